/*
 * Shows up to four recorded voice clips as slots, each a layout with an image that plays the clip
 * and a text with its length. Clips enter one at a time through addVoice or all at once through
 * loadVoices, and each slot's image tag holds the clip path, so a null or blank tag marks a free
 * slot. A click on an image plays the clip at once or, when showDialog is set, opens a VoiceDialog
 * to play or delete it, and deleting packs the remaining clips into the leading slots.
 * getVoicePathList and getTimeList read the slots back in order.
 */
package com.it.car.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.utils.RecordUtils;
import com.it.car.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Voice4Layout extends LinearLayout {
	
	@InjectView(R.id.voiceLayout1)
	View mVoiceLayout1;
	@InjectView(R.id.voiceLayout2)
	View mVoiceLayout2;
	@InjectView(R.id.voiceLayout3)
	View mVoiceLayout3;
	@InjectView(R.id.voiceLayout4)
	View mVoiceLayout4;
	@InjectView(R.id.voiceIV1)
	ImageView mVoiceIV1;
	@InjectView(R.id.voiceIV2)
	ImageView mVoiceIV2;
	@InjectView(R.id.voiceIV3)
	ImageView mVoiceIV3;
	@InjectView(R.id.voiceIV4)
	ImageView mVoiceIV4;
	@InjectView(R.id.voiceTV1)
	TextView mVoiceTV1;
	@InjectView(R.id.voiceTV2)
	TextView mVoiceTV2;
	@InjectView(R.id.voiceTV3)
	TextView mVoiceTV3;
	@InjectView(R.id.voiceTV4)
	TextView mVoiceTV4;
	View playingView;//当前播放录音的imageview
	View animRecordLayout;//有录音时使用的录音按钮
	
	/**
	 * The arrays list the four slots in order so loops can use one index for layout, image and
	 * text; they are filled in onFinishInflate.
	 */
	View voiceLayouts[];
	ImageView voiceImages[];
	TextView voiceTexts[];
	
	Context context;
	
	public Voice4Layout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// inject fills the slot fields, so the arrays below must be built after it, or they would
		// hold nulls.
		ButterKnife.inject(this);
		
		voiceLayouts = new View[]{mVoiceLayout1, mVoiceLayout2, mVoiceLayout3, mVoiceLayout4};
		voiceImages = new ImageView[]{mVoiceIV1, mVoiceIV2, mVoiceIV3, mVoiceIV4};
		voiceTexts = new TextView[]{mVoiceTV1, mVoiceTV2, mVoiceTV3, mVoiceTV4};
	}
	
	/**
	 * 将录音添加到显示区
	 * @param time
	 * @param path
	 */
	public void addVoice(String time, String path){
		// Slots are tried in order and the first whose tag is null or blank takes the clip; when
		// the first three are taken, the fourth gets it whatever its tag holds, and the record
		// button is hidden since no slot is left. The length gets a ″ mark, so "12" is shown as
		// "12″".
		if(mVoiceIV1.getTag() == null || StringUtils.isBlank(mVoiceIV1.getTag().toString())){
			mVoiceLayout1.setVisibility(View.VISIBLE);
			mVoiceIV1.setTag(path);
			mVoiceIV1.setOnClickListener(itemClickListener);
			mVoiceTV1.setText(time + "″");
		}
		else if(mVoiceIV2.getTag() == null || StringUtils.isBlank(mVoiceIV2.getTag().toString())){
			mVoiceLayout2.setVisibility(View.VISIBLE);
			mVoiceIV2.setTag(path);
			mVoiceIV2.setOnClickListener(itemClickListener);
			mVoiceTV2.setText(time + "″");
		}
		else if(mVoiceIV3.getTag() == null || StringUtils.isBlank(mVoiceIV3.getTag().toString())){
			mVoiceLayout3.setVisibility(View.VISIBLE);
			mVoiceIV3.setTag(path);
			mVoiceIV3.setOnClickListener(itemClickListener);
			mVoiceTV3.setText(time + "″");
		}
		else{
			mVoiceLayout4.setVisibility(View.VISIBLE);
			mVoiceIV4.setTag(path);
			mVoiceIV4.setOnClickListener(itemClickListener);
			mVoiceTV4.setText(time + "″");
			if(animRecordLayout != null){
				animRecordLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 播放录音
	 * @param view
	 */
	public void playVoice(final View view){
		// A view with no tag or a blank path does nothing.
		if(view.getTag() != null){
			String path = view.getTag().toString();
			if(!StringUtils.isBlank(path)){

				// Only one clip shows the playing animation: the previous view is set back to the
				// still icon before this one takes over.
				if(playingView != null){
					playingView.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice));
				}
				playingView = view;
				
				//播放语音
				final AnimationDrawable drawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_voice);
				view.setBackgroundDrawable(drawable);
				drawable.start();
				// When playback completes, the animation stops and this view gets the still icon
				// back.
				RecordUtils.getInstance().playAudio(path, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						drawable.stop();
						view.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice));
					}
				});
				
			}
		}
	}
	
	/**
	 * showDialog is read at click time, so setShowDialog can be called after the listener has been
	 * attached.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {
		@Override
		public void onClick(final View view) {
			if(showDialog){
				VoiceDialog dialog = new VoiceDialog(context);
				dialog.setListener(new VoiceDialog.VoiceDialogListener() {
					@Override
					public void onTakePic() {
						playVoice(view);
					}
					@Override
					public void onChooseFromLocal() {
						// Deleting stops playback first and resets the icon of the view that was
						// playing; the clips still present are then gathered in slot order.
						RecordUtils.getInstance().stopPlaying();
						if(playingView != null){
							playingView.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice));
						}
						
						List<String> paths = new ArrayList<String>();
						List<String> times = new ArrayList<String>();
						
						for(int i = 0 ; i < voiceImages.length ; i++){
							if(voiceImages[i].getTag() != null && !StringUtils.isBlank(voiceImages[i].getTag().toString())){
								paths.add(voiceImages[i].getTag().toString());
								times.add(voiceTexts[i].getText().toString());
							}
						}
						
						// The clicked image's id gives the slot to remove, and an id outside the
						// four maps to 0. Example: slots 1 to 3 hold p1, p2, p3 and voiceIV2 is
						// clicked, so deleteIndex is 1 and paths becomes [p1, p3].
						int deleteIndex = 0;
						switch (view.getId()) {
						case R.id.voiceIV1:
							deleteIndex = 0;
							break;
						case R.id.voiceIV2:
							deleteIndex = 1;
							break;
						case R.id.voiceIV3:
							deleteIndex = 2;
							break;
						case R.id.voiceIV4:
							deleteIndex = 3;
							break;
						}
						
						// The bounds checks skip the removal when the index is past the gathered
						// clips.
						if(deleteIndex < paths.size()){
							paths.remove(deleteIndex);
						}
						if(deleteIndex < times.size()){
							times.remove(deleteIndex);
						}
						
						// Rewrites every slot from the packed lists: in the example slots 1 and 2
						// get p1 and p3, slots 3 and 4 are cleared and made invisible, and the
						// record button is shown again since a slot is free. Invisible slots still
						// keep their space.
						for(int i = 0 ; i < voiceImages.length ; i++){
							if(i < paths.size()){
								voiceLayouts[i].setVisibility(View.VISIBLE);
								voiceImages[i].setOnClickListener(itemClickListener);
								voiceImages[i].setTag(paths.get(i));
								voiceTexts[i].setText(times.get(i));
							}
							else{
								voiceLayouts[i].setVisibility(View.INVISIBLE);
								voiceImages[i].setOnClickListener(null);
								voiceImages[i].setTag(null);
								voiceTexts[i].setText("");
								if(animRecordLayout != null){
									animRecordLayout.setVisibility(View.VISIBLE);
								}
							}
						}
						
						// With no clip left the whole view is hidden.
						if(paths.size() == 0){
							setVisibility(View.GONE);
						}
					}
				});
				dialog.show();
			}
			else{
				playVoice(view);
			}
		}
	};
	
	public void setAnimRecordLayout(View recordLayout){
		this.animRecordLayout = recordLayout;
	}
	
	/**
	 * False means a click plays the clip straight away without the dialog.
	 */
	boolean showDialog = false;
	
	public void setShowDialog(boolean showDialog){
		this.showDialog = showDialog;
	}
	
	/**
	 * Each comma separated item is "path#time" and goes to the slot with the same index, so a
	 * blank item leaves its slot unset and items past the fourth are ignored. A missing part is
	 * caught and left empty: "a.amr" gives path "a.amr" and time "". The path is prefixed with
	 * Constants.RES_HOST and the time is shown as given. A blank string changes nothing.
	 */
	public void loadVoices(String voices){
		if(!StringUtils.isBlank(voices)){
			setVisibility(View.VISIBLE);
			String voiceItem[] = voices.split(",");
			for(int i = 0 ; i < voiceItem.length ; i++){
				if(!StringUtils.isBlank(voiceItem[i]) && i < voiceLayouts.length){
					String voiceTime[] = voiceItem[i].split("#");
					String path = "";
					try {
						path = voiceTime[0];
					} catch (Exception e) {
						e.printStackTrace();
					}
					String time = "";
					try {
						time = voiceTime[1];
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					String fullPath = Constants.RES_HOST + path;
					
					voiceLayouts[i].setVisibility(View.VISIBLE);
					voiceImages[i].setTag(fullPath);
					voiceImages[i].setOnClickListener(itemClickListener);
					voiceTexts[i].setText(time);
					
					// Filling the fourth slot hides the record button, as addVoice does.
					if(i == voiceTexts.length - 1 && animRecordLayout != null){
						animRecordLayout.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	/**
	 * Collects the tag of every slot that has one, in slot order; cleared slots have null tags and
	 * are skipped.
	 */
	public List<String> getVoicePathList(){
		List<String> voicePaths = new ArrayList<String>();
		for(int i = 0 ; i < voiceImages.length ; i++){
			if(voiceImages[i].getTag() != null){
				voicePaths.add(voiceImages[i].getTag().toString());
			}
		}
		return voicePaths;
	}
	
	/**
	 * Collects each non-blank length text in slot order; entries added by addVoice keep their ″
	 * mark.
	 */
	public List<String> getTimeList(){
		List<String> times = new ArrayList<String>();
		for(int i = 0 ; i < voiceTexts.length ; i++){
			String time = voiceTexts[i].getText().toString();
			if(!StringUtils.isBlank(time)){
				times.add(time);
			}
		}
		return times;
	}
	
}
