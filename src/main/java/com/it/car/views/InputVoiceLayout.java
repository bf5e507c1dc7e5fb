/*
 * Composite view that records short voice clips and lists them in a Voice4Layout. A tap on the
 * pulsing record entry or on the close icon toggles between the edit panel and the record panel.
 * Holding the start icon records through RecordUtils, while a handler counts down from 60 seconds
 * and both VoiceLayout views animate. On release the recording stops; a clip over three seconds
 * with a non-blank path is added to the list, and the view switches back to the edit panel. When
 * the countdown runs out, the handler sends a synthetic ACTION_UP to the start icon, so the same
 * release path ends the recording.
 */
package com.it.car.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseAnimationListener;
import com.it.car.utils.RecordUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;

import java.util.List;

public class InputVoiceLayout extends LinearLayout {

    @InjectView(R.id.animRecordLayout)
    View mAnimRecordLayout;
    @InjectView(R.id.animRecordIV)
    ImageView mAnimRecordIV;
    @InjectView(R.id.voice4Layout)
    Voice4Layout mVoice4Layout;
    @InjectView(R.id.editLayout)
    View mEditLayout;
    @InjectView(R.id.recordLayout)
    View mRecordLayout;

    @InjectView(R.id.closeRecordIV)
    ImageView mCloseRecordIV;
    @InjectView(R.id.startRecordIV)
    ImageView mStartRecordIV;

    @InjectView(R.id.voiceLayoutLeft)
    VoiceLayout mVoiceLayoutLeft;
    @InjectView(R.id.voiceLayoutRight)
    VoiceLayout mVoiceLayoutRight;
    @InjectView(R.id.countTimeTV)
    TextView mCountTimeTV;

    /**
     * Both helpers are always toggled together, so one panel shows while the other hides.
     */
    ShowHideHelper recordHelper, editHelper;
    Context context;

    Animation dimAnimation, brightenAnimation;
    private AnimationDrawable recordAnimation;

    /**
     * Wall-clock start of the current press, used to measure the clip length on release.
     */
    long recordStartTime;


    public InputVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are bound before initViews, which uses all of them.
        ButterKnife.inject(this);
        initViews();
    }

    public void initViews() {


        // The dim and brighten animations start each other when they end, pulsing the icon between
        // full and half opacity, one second each way, with no stop.
        dimAnimation = new AlphaAnimation(1, 0.5f);
        dimAnimation.setFillAfter(true);
        dimAnimation.setDuration(1000);
        dimAnimation.setAnimationListener(new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRecordIV.startAnimation(brightenAnimation);
            }
        });

        brightenAnimation = new AlphaAnimation(0.5f, 1);
        brightenAnimation.setFillAfter(true);
        brightenAnimation.setDuration(1000);
        brightenAnimation.setAnimationListener(new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRecordIV.startAnimation(dimAnimation);
            }
        });

        mAnimRecordIV.startAnimation(dimAnimation);

        editHelper = new ShowHideHelper(mEditLayout);
        recordHelper = new ShowHideHelper(mRecordLayout);

        mAnimRecordLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editHelper.toggle();
                recordHelper.toggle();
            }
        });
        mCloseRecordIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editHelper.toggle();
                recordHelper.toggle();
            }
        });
        mVoiceLayoutLeft.setDirection(0);
        mVoiceLayoutRight.setDirection(1);
        recordAnimation = (AnimationDrawable) getResources().getDrawable(
                R.drawable.imsdk_record_state_anim);

        // Registering a click listener makes the icon clickable, so its own touch handling
        // consumes the press and later UP and CANCEL events still reach the touch listener, which
        // returns false.
        mStartRecordIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mStartRecordIV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utils.logDebug("开始录音");
                        startRecording();


                        // Recording starts after the countdown begins; the press time is taken
                        // right afterwards for the length check.
                        RecordUtils.getInstance().startRecording();
                        recordStartTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Utils.logDebug("录音结束");
                        stopRecording();



                        String path = RecordUtils.getInstance().stopRecording();
                        // Length in milliseconds; a clip of 3000 ms or less is refused with a
                        // toast, and the panels stay as they are.
                        long length = Math.abs(System.currentTimeMillis() - recordStartTime);
                        if (length > 3000) {
                            if (!StringUtils.isBlank(path)) {
                                mVoice4Layout.setVisibility(View.VISIBLE);
                                // The duration label is in seconds with one decimal, e.g. 4500 ms
                                // gives 4.5.
                                mVoice4Layout.addVoice(String.format("%.1f", length / 1000F), path);
                                editHelper.toggle();
                                recordHelper.toggle();
                            }
                        } else {
                            //录音时间太短
                            ToastMaster.showShort(context,getResources().getString(R.string.recordTimeTooShort));
                        }
                        break;

                }
                return false;
            }
        });
        mVoice4Layout.setAnimRecordLayout(mAnimRecordLayout);
        mVoice4Layout.setShowDialog(true);
    }

    /**
     * Seconds still to show; both start and stop reset it to the maximum.
     */
    int countdown;
    private final int MAX_RECORD_SECONDS = 60;

    public void startRecording() {
        countdown = MAX_RECORD_SECONDS;
        // Clearing pending ticks first keeps a repeated start from running two countdowns.
        countdownHandler.removeMessages(0);
        countdownHandler.sendEmptyMessage(0);
        mVoiceLayoutLeft.startAnimation();
        mVoiceLayoutRight.startAnimation();
        mCountTimeTV.setVisibility(View.VISIBLE);
    }

    public void stopRecording() {
        // Removing the pending tick stops the countdown before it can send the automatic release.
        countdownHandler.removeMessages(0);
        countdown = MAX_RECORD_SECONDS;
        mVoiceLayoutLeft.stopAnimation();
        mVoiceLayoutRight.stopAnimation();
        mCountTimeTV.setVisibility(View.INVISIBLE);
    }


    public void addVoice(String json) {
        mVoice4Layout.loadVoices(json);
    }

    public List<String> getVoicePathList() {
        return mVoice4Layout.getVoicePathList();
    }

    public List<String> getTimeList(){
        return mVoice4Layout.getTimeList();
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCountTimeTV.setText(countdown + "秒");
            countdown--;
            if (countdown >= 0) {
                sendEmptyMessageDelayed(0, 1000);
            } else {
                //超过60秒时，自动停止录音
                mStartRecordIV.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1.0f, 1.0f, 0));
            }
        }
    };
}
