/*
 * Shows toasts through one static Toast, cancelling the previous one first so only the newest
 * stays on screen.
 */
package com.it.car.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMaster {
	private static Toast toast;

	public static void showShort(Context context, Object text, Object... args) {
		cancel();
		// A null text still cancels the old toast but shows nothing new.
		if (text != null)
		{
			// The text is a String.format pattern, so a literal % must be escaped here, unlike
			// show, which uses its text as is.
			toast = Toast.makeText(context, String.format(text.toString(), args), Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	public static void showLong(Context context, Object text, Object... args) {
		cancel();
		if(text != null)
		{
			toast = Toast.makeText(context, String.format(text.toString(), args), Toast.LENGTH_LONG);
			toast.show();
		}
	}
	public static void show(Context context, String text) {
		cancel();
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showPrompt(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void cancel(){
		if(toast!=null)
			toast.cancel();
	}
}
