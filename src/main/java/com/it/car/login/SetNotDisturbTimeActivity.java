/*
 * Lets the user turn do-not-disturb on or off and pick its start and end hours on two wheels.
 * There is no save step: every change is written straight to CacheManager. The switch stores the
 * flag, and each wheel listener updates its label and stores the chosen text. On opening, the
 * stored values set the switch, labels and wheel positions, with 20:00 and 8:00 used when nothing
 * is stored.
 */
package com.it.car.login;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.switchButton.SwitchButton;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;

public class SetNotDisturbTimeActivity extends BaseTitleActivity {

    @InjectView(R.id.switchBtn)
    SwitchButton mSwitchBtn;
    @InjectView(R.id.startTimeTV)
    TextView mStartTimeTV;
    @InjectView(R.id.endTimeTV)
    TextView mEndTimeTV;
    /**
     * These three views are found with findViewById in initViews instead of being injected.
     */
    LinearLayout wheelLayout;
    WheelVerticalView leftWheel;
    WheelVerticalView rightWheel;

    private ArrayWheelAdapter startAdapter;
    private ArrayWheelAdapter endAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_not_disturb_time);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.doNotDisturbTime));
        initViews();
    }

    private void initViews() {
        mSwitchBtn.setChecked(CacheManager.getInstance().isDisturb());
        wheelLayout = (LinearLayout) findViewById(R.id.wheelLayout);
        leftWheel = (WheelVerticalView) findViewById(R.id.leftWheel);
        rightWheel = (WheelVerticalView) findViewById(R.id.rightWheel);
        // Start choices run from 18:00 to 24:00 and end choices from 6:00 to 12:00, one per hour;
        // the listeners index these same arrays, so a wheel position equals an array index.
        final String[] items1 = new String[]{"18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
        final String[] items2 = new String[]{"6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00"};
        startAdapter = new ArrayWheelAdapter(this,items1);
        endAdapter = new ArrayWheelAdapter(this,items2);
        leftWheel.setViewAdapter(startAdapter);
        rightWheel.setViewAdapter(endAdapter);
        leftWheel.addChangingListener(new StartTimeWheelListener(this, items1));
        rightWheel.addChangingListener(new EndTimeWheelListener(this, items2));

        String startTime = CacheManager.getInstance().getDisturbStartTime();
        String endTime = CacheManager.getInstance().getDisturbEndTime();
        // Empty stored values fall back to defaults, and both defaults appear in the arrays above.
        if (StringUtils.isEmpty(startTime))
            startTime = "20:00";
        if (StringUtils.isEmpty(endTime))
            endTime = "8:00";
        mStartTimeTV.setText(startTime);
        mEndTimeTV.setText(endTime);
        // Matches by exact text, e.g. 20:00 selects start item 2 and 8:00 selects end item 2; a
        // stored value not in the list sets no item, while the label still shows it.
        for (int i = 0; i < items1.length; i++) {
            if (items1[i].equals(startTime)) {
                leftWheel.setCurrentItem(i);
                break;
            }
        }
        for (int i = 0; i < items2.length; i++) {
            if (items2[i].equals(endTime)) {
                rightWheel.setCurrentItem(i);
                break;
            }
        }
    }

    @OnCheckedChanged(R.id.switchBtn)
    public void onSwitchCheckedChanged(SwitchButton btn) {
        // Stores the button's current state each time it changes.
        CacheManager.getInstance().setDisturb(btn.isChecked());
    }

	static class StartTimeWheelListener implements OnWheelChangedListener {
		String[] items1;
		SetNotDisturbTimeActivity mActivity;
		StartTimeWheelListener(SetNotDisturbTimeActivity activity, String[] items) {
			this.mActivity = activity;
			this.items1 = items;
		}
		@Override
		public void onChanged(AbstractWheel wheel, int oldValue,
				int newValue) {
	        // newValue indexes items1 directly; e.g. newValue 4 gives 22:00, which is shown and
	        // stored at once.
	        Utils.logDebug("左边mLeftWheel:------wheel:" + wheel + ",oldValue:" + oldValue + ",newValue:" + newValue);
			Utils.logDebug(""+items1[newValue]);
	        String startTime = items1[newValue];
	        mActivity.mStartTimeTV.setText(startTime);
	        CacheManager.getInstance().setDisturbStartTime(startTime);
		}
	}

	static class EndTimeWheelListener implements OnWheelChangedListener {
		String[] items2;
		SetNotDisturbTimeActivity mActivity;
		EndTimeWheelListener(SetNotDisturbTimeActivity activity, String[] items) {
			this.mActivity = activity;
			this.items2 = items;
		}
		@Override
		public void onChanged(AbstractWheel wheel, int oldValue,
				int newValue) {
	        Utils.logDebug("右边mRightWheel:------wheel:" + wheel + ",oldValue:" + oldValue + ",newValue:" + newValue);
	        // Works like the start listener, for the end wheel: e.g. newValue 0 shows and stores
	        // 6:00.
	        String endTime = items2[newValue];
	        mActivity.mEndTimeTV.setText(endTime);
	        CacheManager.getInstance().setDisturbEndTime(endTime);
		}
	}
}
