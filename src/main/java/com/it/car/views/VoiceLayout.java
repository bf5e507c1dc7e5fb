/*
 * Animates a speaking icon by showing one of three images at a time, stepping every 200 ms on a
 * Handler. setDirection picks the images and the frame order, startAnimation posts the stepping
 * task and stopAnimation hides all frames and cancels it. voiceFrames holds nulls until
 * setDirection runs, so it has to be called before either animation method.
 */
package com.it.car.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;

public class VoiceLayout extends LinearLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    @InjectView(R.id.voice1)
    ImageView voice1;
    @InjectView(R.id.voice2)
    ImageView voice2;
    @InjectView(R.id.voice3)
    ImageView voice3;

    /**
     * Created with the view, so frames are posted to the looper of the thread that built it.
     */
    Handler handler = new Handler();
    int frameIndex = 0;
    ImageView voiceFrames[] = new ImageView[3];
    ImageView currentVoice;

    public VoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    public void setDirection(int direction) {
        if (direction == DIRECTION_LEFT) {
            voice1.setImageResource(R.drawable.voice_left_big);
            voice2.setImageResource(R.drawable.voice_left_middle);
            voice3.setImageResource(R.drawable.voice_left_small);
            // Left frames run from voice3 to voice1, that is from the small image to the big one.
            voiceFrames = new ImageView[]{voice3, voice2, voice1};
        } else {
            voice1.setImageResource(R.drawable.voice_right_small);
            voice2.setImageResource(R.drawable.voice_right_small);
            voice3.setImageResource(R.drawable.voice_right_big);
            voiceFrames = new ImageView[]{voice1, voice2, voice3};
        }
    }

    public void startAnimation() {
        handler.post(frameTask);
    }

    public void stopAnimation() {
        for (ImageView view : voiceFrames) {
            view.setVisibility(View.INVISIBLE);
        }
        // Resetting the index makes the next start begin again at the first frame.
        frameIndex = 0;
        currentVoice = null;
        handler.removeCallbacks(frameTask);
    }

    Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            // The previous frame is hidden so only one shows; the index then wraps 0, 1, 2, 0.
            if (currentVoice != null) {
                currentVoice.setVisibility(View.INVISIBLE);
            }
            currentVoice = voiceFrames[frameIndex];
            currentVoice.setVisibility(View.VISIBLE);

            frameIndex++;
            if (frameIndex > 2) {
                frameIndex = 0;
            }
            // Reposts itself, so the loop runs until stopAnimation removes it.
            handler.postDelayed(frameTask, 200);
        }
    };

}
