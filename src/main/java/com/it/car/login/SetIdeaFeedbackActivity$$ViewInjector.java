/*
 * Binds the feedback screen's views and click handlers to an activity instance. inject first runs
 * the parent title-screen binding. It then looks up the text box, the image row and four delete
 * icons by id, stores them in the activity's fields, and attaches to each clickable view a
 * listener that forwards to the matching activity method. reset nulls the same fields after the
 * parent reset. Each listener holds only the activity and extends the library's debouncing click
 * base, so quick repeat taps are dropped before doClick runs.
 */
package com.it.car.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class SetIdeaFeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.SetIdeaFeedbackActivity target, Object source) {
    // Parent bindings go first so the title-bar fields are set before this screen's own views;
    // reset keeps the same order.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mIdeaEditText = (EditText) finder.findRequiredView(source, R.id.ideaEditText, "field 'mIdeaEditText'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    View view;
    // findRequiredView fails at once if the layout lacks this id; the text string only names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
    target.delete1 = (ImageView) view;
    view.setOnClickListener(new OnDelete1Click(target));
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(new OnDelete2Click(target));
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(new OnDelete3Click(target));
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(new OnDelete4Click(target));
    // The send button is never kept in a field, only wired to onSendClick, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
    view.setOnClickListener(new OnSendClick(target));
  }

  public static void reset(com.it.car.login.SetIdeaFeedbackActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mIdeaEditText = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }

	/**
	 * One listener class per delete icon; each calls a different activity method, and those
	 * methods map to image slots 0 to 3.
	 */
	static final class OnDelete1Click extends DebouncingOnClickListener {
	
		OnDelete1Click(
				SetIdeaFeedbackActivity target) {
			super();
			this.target = target;
		}

	      private final SetIdeaFeedbackActivity target;
      
	      @Override
	      public void doClick(View p0) {
	        target.onDelete1Click();
	      }
	    }

	static final class OnDelete2Click extends DebouncingOnClickListener {

		OnDelete2Click(
				SetIdeaFeedbackActivity target) {
			super();
			this.target = target;
		}

	      private final com.it.car.login.SetIdeaFeedbackActivity target;
      
	      @Override
	      public void doClick(android.view.View p0) {
	        target.onDelete2Click();
	      }
	    }

	static final class OnDelete3Click extends DebouncingOnClickListener {
	
		OnDelete3Click(
				SetIdeaFeedbackActivity target) {
			super();
			this.target = target;
		}

	      private final com.it.car.login.SetIdeaFeedbackActivity target;
      
	      @Override
	      public void doClick(android.view.View p0) {
	        target.onDelete3Click();
	      }
	    }

	static final class OnDelete4Click extends DebouncingOnClickListener {

		OnDelete4Click(
				SetIdeaFeedbackActivity target) {
			super();
			this.target = target;
		}

	      private final com.it.car.login.SetIdeaFeedbackActivity target;
      
	      @Override
	      public void doClick(android.view.View p0) {
	        target.onDelete4Click();
	      }
	    }

	static final class OnSendClick extends DebouncingOnClickListener {

		OnSendClick(
				SetIdeaFeedbackActivity target) {
			super();
			this.target = target;
		}

	      private final com.it.car.login.SetIdeaFeedbackActivity target;
      
	      @Override
	      public void doClick(android.view.View p0) {
	        target.onSendClick();
	      }
	    }
}
