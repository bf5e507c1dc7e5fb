/*
 * Helpers for audio: one takes or releases transient audio focus on the music stream and reports
 * whether the request was granted; the other plays a raw sound resource once.
 */
package com.fenberix.imsdk.demo.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class VoiceUtil {

	/** 播放语音时取得音频焦点（让其它应用暂停），播完后释放 */
	public static boolean muteAudioFocus(Context context, boolean mute) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (mute) {
			return am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		return am.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}

	/** 播放一段提示音（raw 资源） */
	public static void playNotifyRing(Context context, int rawId) {
		MediaPlayer player = MediaPlayer.create(context, rawId);
		// MediaPlayer.create returns null when the resource cannot be prepared, and in that case
		// nothing plays.
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player is released when playback completes, because no other reference to it
				// is kept.
				mp.release();
			}
		});
		player.start();
	}
}
