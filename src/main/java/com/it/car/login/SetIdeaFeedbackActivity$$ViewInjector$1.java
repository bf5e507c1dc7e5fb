package com.it.car.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SetIdeaFeedbackActivity$$ViewInjector$1 extends DebouncingOnClickListener {
	
	SetIdeaFeedbackActivity$$ViewInjector$1(
			SetIdeaFeedbackActivity target) {
		super();
		this.target = target;
	}

      private final SetIdeaFeedbackActivity target;
      
      @Override
      public void doClick(View p0) {
        target.setupSinaSso();
      }
    }
