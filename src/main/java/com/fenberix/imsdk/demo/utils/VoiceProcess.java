/*
 * Records microphone audio into AMR-NB files under a demo folder, plays a voice message from a
 * path while animating the tapped chat icon, and converts voice files to and from Base64 text. One
 * MediaPlayer per instance is reused across plays; the last item's position, icon and side are
 * remembered so a new tap can return the old icon to its resting image. The static animState map,
 * assigned by the caller, records which list positions are animating. The static FILE_PATH is set
 * by startRecordVoice and also read by base64StringToFile, so decoded files land in that folder
 * only after a recording start has set it.
 */
package com.fenberix.imsdk.demo.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.it.car.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 获取声音类，负责进行底层声音放录，播放，控制
 */
public class VoiceProcess {
	/**
	 * List position to is-animating flag; it stays null until a caller assigns it, and the stop
	 * paths skip it when null.
	 */
	public static Map<Integer, Boolean> animState = null;
	private MediaRecorder recorder;
	AudioManager audioMgr;
	Context mContext;
	MediaPlayer player;
	private File file;
	public static String FILE_PATH = "";
	AnimationDrawable anim = null;
	ImageView imageView = null;
	/**
	 * Path of the clip last started; tapping the same path again is treated as a stop request.
	 */
	String lastVoiceName = "";
	private int lastVoicePos = -1;
	private ImageView lastVoiceImg = null;
	int lastSendType = 0;
	private boolean isStopRecord;
	private static int  voiceSendType;			// 是聊天页面点击还是群成员公告环形点击
	private static String voiceSerialNum;		// 点击的群成员公告序列号
	/** 构造函数 */
	public VoiceProcess(Context context) {
		recorder = null;
        audioMgr = null;
        player = null;
        mContext = context;
		file = null;
		
        if (player == null) {

			// 创建播放对象：MediaPlayer
			player = new MediaPlayer();

		}
	}

	/**
	 * 开始录音
	 * @param voiceNmae
	 */
	public void startRecordVoice(String voiceNmae) {

		 // Without external storage nothing is recorded and the file field keeps its previous
		 // value.
		 if (!CommonUtils.isExitsSdcard()) {
			 
	           return;
		 }
		 
         FILE_PATH = CommonUtils.getSDcardPath() + "/demo/";
			
		File dirFile = new File(FILE_PATH);
			
		if (!dirFile.exists()) {
			
				dirFile.mkdirs();
				
		}
		File f = new File(FILE_PATH + voiceNmae);
		try {

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs the source, then output format, then encoder, then output file,
            // before prepare and start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioEncodingBitRate(8000);
            // 设置输出文件
            recorder.setOutputFile(f.getAbsolutePath());
            recorder.prepare();
            // 开始录音
            recorder.start();
            isStopRecord = false;
        
           } catch (Exception e) {
        
        	e.printStackTrace();
        	// On failure the recorder is released and the method returns before file is assigned,
        	// so getVoiceFile still gives the earlier file or null.
        	isStopRecord = true;
        	if (recorder != null) {
				
              recorder.release();
              recorder = null;
           }
           return;
        }
		this.file = f;
	}

	/**
	 * 停止录音
	 */
	public void stopRecordVoice() {
		
		if (recorder != null) {
			
		    // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, such
		    // as a stop right after start; the finally still releases the recorder so the next
		    // start builds a new one.
		    try {
		        recorder.stop();
		    } finally {
		        recorder.release();
		        recorder = null;
		        isStopRecord = true;
		    }
	    }
	}

	/**
	 * 播放录音
	 * @param path ：云语音唯一路径
	 * @param viceImg：语音动画播放
	 * @param type：语音状态（双工状态下：0 接收：1发送）
	 * @param pos：哪一条信息（List中存储时  ：position）
	 * @param voiceType ：是聊天页面点击还是群成员公告环形点击
	 * @param serialNum ：点击的群成员公告序列号
	 * @param viewRoundimage 环形语音点击
	 */
	public int playRecordVoice(String path, ImageView viceImg, int type, int pos, int voiceType, String serialNum, ImageView viewRoundimage) {
		
		// Returns 1 once the source is prepared; 0 when there is no player, the same path is
		// tapped again, or type is neither 0 nor 1; and -1 when setting the source or preparing
		// fails. The two static fields hold the last call's values for every instance.
		voiceSendType = voiceType;
		voiceSerialNum = serialNum;
		if (null == player) {
			return 0;
		} else {
			imageView = viceImg;
			sendType = type;					// 两边背景动画变化
			
			// A clip still playing is stopped first, so only one plays at a time.
			if(player != null && player.isPlaying()){
				player.stop();
				player.reset();
			}
			
			if (anim != null) {
				
				anim.stop();
				anim = null;
				if (null != lastVoiceImg) {
					
					ImageView item_voiceImg_anim = lastVoiceImg;
					// The previous icon returns to its resting image by its side: lastSendType 0
					// uses speak_s_03, any other value speak_r_03. With no previous icon, the
					// tapped one is reset instead.
					if (lastSendType == 0) {
						item_voiceImg_anim
								.setBackgroundResource(R.drawable.speak_s_03);

					} else {
						item_voiceImg_anim
								.setBackgroundResource(R.drawable.speak_r_03);
					}
				} else {
					if (lastSendType == 0) {
						viceImg.setBackgroundResource(R.drawable.speak_s_03);

					} else {
						viceImg.setBackgroundResource(R.drawable.speak_r_03);
					}
				}
				if (null != VoiceProcess.animState) {

					if (lastVoicePos > -1) {
						
						VoiceProcess.animState.put(lastVoicePos, false);
					}
				}
			}

			// These are saved before the same-path check, so even a stop tap becomes the last
			// item.
			lastVoicePos = pos;
			lastVoiceImg = viceImg;
			lastSendType = sendType;

			// 获取系统音量

			audioMgr = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			
			// A second tap on the playing path clears lastVoiceName and returns, since playback
			// and animation were already halted above; a third tap plays it again.
			if (lastVoiceName.equals(path)) {
				
				lastVoiceName = "";
				return 0;
				
			} else {
				
				lastVoiceName = path;
				
			}

			// Type 0 uses the left animation and 1 the right; other values return 0 after any
			// earlier playback was already stopped.
			if (sendType == 0) {
				
				// 接收左边那条
				imageView.setBackgroundResource(R.drawable.speak_l_animation);
						
			} else if (sendType == 1){
				
				// 接收右边那条
				imageView.setBackgroundResource(R.drawable.speak_r_animation);
			}else{
				return 0;
			
			}

			audioMgr.setSpeakerphoneOn(false);
			audioMgr.setRouting(AudioManager.MODE_NORMAL,
					AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
			audioMgr.setSpeakerphoneOn(true);

			// The background set just above is cast to AnimationDrawable, so both animation
			// drawables must be animation-list resources or the cast throws.
			anim = (AnimationDrawable) imageView.getBackground();

			// The listeners read imageView, sendType and anim when they fire, not when registered,
			// and each captures this call's pos.
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

						@Override
						public boolean onError(MediaPlayer mp, int what,
								int extra) {
							if (null != player) {
								player.reset();
							}
							if (anim != null) {
								anim.stop();
								anim = null;
								if (sendType == 0) {

									imageView
											.setBackgroundResource(
													R.drawable.speak_s_03);

								} else {
									imageView
											.setBackgroundResource(
													R.drawable.speak_r_03);
								}
								if (null != VoiceProcess.animState) {
									
									VoiceProcess.animState.put(
											pos, false);
								}
							}
							return false;
						}
					});

			// Sound and animation start only once the player reports it is prepared, and pos is
			// then marked as animating.
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					if (null != player) {
						player.start();
						if (anim != null) {
							anim.start();
							VoiceProcess.animState.put(
									pos, true);
						}
					}
				}
			});

			// On completion a notify sound plays, the player is reset for reuse, the icon returns
			// to its resting image and the tracking fields are cleared, so the same path plays
			// again with a single tap.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {

					// 播放提示声音
					VoiceUtil.playNotifyRing(mContext,
							R.raw.play_completed);
					if (null != player) {
						player.reset();
					}
					if (anim != null) {
						
						anim.stop();
						anim = null;
						if (sendType == 0) {
							
							imageView.setBackgroundResource(R.drawable.speak_s_03);
							
						} else {
							
							imageView.setBackgroundResource(R.drawable.speak_r_03);
						}
						if (null != VoiceProcess.animState) {
							
							VoiceProcess.animState.put(pos, false);
						}
					}

					audioMgr = null;
					imageView = null;
					sendType = -1;
					lastVoiceName = "";
					lastSendType = 0;
					if (null != audioMgr) {
						
						audioMgr.setMode(AudioManager.MODE_NORMAL);
					}
				}
			});
			try {
				player.setDataSource(path);
				player.setAudioStreamType(AudioManager.STREAM_SYSTEM);
				// 设置播放音量
				player.setVolume(maxVolume * 8 / 10,
						maxVolume * 8 / 10);
				player.prepare();
				
				// The round image view is hidden after a successful prepare unless the serial
				// number is empty or the view is null.
				if(!"".equals(voiceSerialNum) && null != viewRoundimage){
					
					// 语音动画播放
					viewRoundimage.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				
				// A failed source or prepare resets the player so it can take a new data source,
				// and undoes the animation and flag for pos.
				if (null != player) {
					
					player.reset();
					
				}
				if (null != anim) {
					
					anim.stop();
					anim = null;
					if (sendType == 0) {
						
						imageView.setBackgroundResource(R.drawable.speak_s_03);
					} else {
						imageView.setBackgroundResource(R.drawable.speak_r_03);
					}
					if (null != VoiceProcess.animState) {
						
						VoiceProcess.animState.put(pos, false);
					}
				}
				return -1;
			}
		}
		return 1;
	}

	/**
	 * 释放播放资源
	 */
	public void releaseRecordVoice() {
		// After release player is null, so later playRecordVoice calls on this instance return 0
		// at once.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
		}
		if (null != player) {

			player.release();
			player = null;
		}
		if (null != anim) {

			anim.stop();
			anim = null;
			if (sendType == 0) {
				imageView.setBackgroundResource(R.drawable.speak_s_03);
			} else {
				imageView.setBackgroundResource(R.drawable.speak_r_03);
			}
		}
	}

	/**
	 * 获取录音文件
	 * @return
	 */
	public File getVoiceFile() {
		return file;
	}

	/**
	 * 删除录音文件
	 */
	public void deleteVoiceFile() {
		// Deleting also clears the reference, so getVoiceFile returns null afterward.
		if (null != file) {
			if (file.exists()) {
				file.delete();
			}
			file = null;
		}
	}
	public void setVoiceAnimation(AnimationDrawable anim) {
		this.anim = anim;
	}
	/**
	 * Side of the clip now playing: 0 or 1 while active, -1 before any play and after completion.
	 */
	int sendType = -1;
	
	/**
	 * 将文件转化为Base64
	 */
	public static String fileToBase64String(File file){
		FileInputStream fileInputStream = null;;
		try {
			String encodeString = "";
			fileInputStream = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The whole file is buffered in memory before encoding, and Base64.DEFAULT wraps the
			// output with line breaks. A read failure returns null.
			byte[] buf = new byte[1892];
			int b;
			while ((b = fileInputStream.read(buf)) > -1) {
				out.write(buf, 0, b);
			}
			 encodeString = new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
		      return encodeString;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if(fileInputStream != null){
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * 将Base64转换为文件
	 */
	public static File base64StringToFile(String base64String, String voicePath){
		
		File file = null;
		// Returns null for null or empty input or when external storage is not mounted; otherwise
		// the File is returned even if writing failed.
		if(base64String != null && 
				!base64String.equals("") 
				&& Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
				File dirFile = new File(FILE_PATH);
				if (!dirFile.exists()) {
					
					dirFile.mkdirs();
				}
				BufferedOutputStream stream = null;
		        file = new File(FILE_PATH + voicePath);
		        ByteArrayInputStream in = null;
		        try {
		            FileOutputStream fstream = new FileOutputStream(file);
		            stream = new BufferedOutputStream(fstream);
		            // Malformed Base64 makes decode throw IllegalArgumentException, which only
		            // IOException handling here does not catch.
		            byte[] voiceData=Base64.decode(base64String, Base64.DEFAULT);
			        in = new ByteArrayInputStream(voiceData);
			        byte[] buf = new byte[1892];
			        int b;
			        while ((b = in.read(buf)) > -1)
			        {
			        	stream.write(buf, 0, b);
			        }
		        } catch (IOException e) {
		        	e.printStackTrace();
		        }finally{
		        	try {
						if(in != null){
							in.close();
						}
						if(stream != null){
							stream.flush();
					        stream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
		        }
		}
        return file;
        
	}
}
