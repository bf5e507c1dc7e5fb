/*
 * Posts and cancels status-bar notifications that open OrderDetailActivity for an order. The
 * NotificationManager is fetched from the first Context passed to either method and reused
 * afterwards.
 */
package com.it.car.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.it.car.R;
import com.it.car.order.OrderDetailActivity;

public class NotificationHelper {
	
	public static NotificationHelper instance = null;

	NotificationManager notificationManager = null;
	
	public static NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}

		return instance;
	}

	public void showNotification(Context context, String title, String content,
			int id, String candidateId) {
		
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = content;
		// Default sound, vibration and lights are added only when AppUtils.isAlertEnabled()
		// returns true.
		if(AppUtils.isAlertEnabled()){
			notification.defaults = Notification.DEFAULT_ALL;
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("orderId", candidateId);
		intent.putExtra("isFromNotification", true);
		// A unique action makes each Intent differ, so with the same request code and
		// FLAG_UPDATE_CURRENT each notification gets its own PendingIntent instead of overwriting
		// an earlier one's orderId.
		intent.setAction(System.currentTimeMillis()+"");
		// Needed to start an activity from a Context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0x01,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, content, contentIntent);
		// Posting again under an id that is already shown replaces that notification.
		notificationManager.notify(id, notification);
	}
	
	public void cancelNotification(Context context, int id){
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		notificationManager.cancel(id);
	}

}
