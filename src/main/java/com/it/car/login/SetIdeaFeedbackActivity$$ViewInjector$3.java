package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class SetIdeaFeedbackActivity$$ViewInjector$3 extends DebouncingOnClickListener {
	
	SetIdeaFeedbackActivity$$ViewInjector$3(
			SetIdeaFeedbackActivity target) {
		super();
		this.target = target;
	}

      private final com.it.car.login.SetIdeaFeedbackActivity target;
      
      @Override
      public void doClick(android.view.View p0) {
        target.setupWeixinSso();
      }
    }
