/*
 * Splash screen that shows the loading layout and, 2000 ms later, starts MainActivity with the
 * main_in/loading_out transition. It then finishes itself, so back from the main screen does not
 * return here.
 */
package com.it.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

public class LoadingActivity extends Activity {

	Handler handler = new Handler();
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				startActivity(new Intent(LoadingActivity.this, MainActivity.class));
				overridePendingTransition(R.anim.main_in, R.anim.loading_out);
				finish();
			}
		}, 2000);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN 
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			
			// A first back press returns false without reaching super.onKeyDown, so the default
			// back handling is skipped and the timer still runs.
			return false;
			
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
