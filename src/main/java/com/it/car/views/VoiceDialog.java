/*
 * Shows a three-choice dialog for a clip: the first and second choices each dismiss the dialog and
 * then pass the choice to the listener given to setListener, while the third only dismisses.
 * Voice4Layout uses the first to play a clip and the second to delete it.
 */
package com.it.car.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.car.R;

public class VoiceDialog extends Dialog {
	
	private Context context;
	private Handler handler = new Handler();
	VoiceDialogListener listener;
	
	public VoiceDialog(Context context, int theme) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.context = context;
    }

    public VoiceDialog(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are bound by inject, which looks them up in this content, so setContentView
        // must come first.
        setContentView(R.layout.dialog_delete_voice);
        ButterKnife.inject(this);
    }
    
    @OnClick(R.id.layout1)
    public void takePic(){
    	dismiss();
    	// With no listener set the dialog only closes.
    	if(listener != null){
    		listener.onTakePic();
    	}
    }
    
    @OnClick(R.id.layout2)
    public void chooseFromLocal(){
    	dismiss();
    	if(listener != null){
    		listener.onChooseFromLocal();
    	}
    }
    
    /**
     * Overrides the dialog's own cancel so that it only dismisses.
     */
    @Override
    @OnClick(R.id.layout3)
    public void cancel(){
    	dismiss();
    }
    
    public void setListener(VoiceDialogListener listener){
    	this.listener = listener;
    }
    
    public interface VoiceDialogListener{
    	public void onTakePic();
    	public void onChooseFromLocal();
    }
	
}
