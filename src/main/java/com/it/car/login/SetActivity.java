/*
 * Runs the settings screen. It shows the sound switch from CacheManager, saves its changes, and
 * opens the do-not-disturb time, welcome page, feedback and about screens. The exit button logs
 * out by clearing the cache, posting ExitLoginEvent on the default EventBus, starting
 * LoginActivity and finishing the open activities.
 */
package com.it.car.login;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.ExitLoginEvent;
import com.it.car.switchButton.SwitchButton;
import com.it.car.utils.CacheManager;
import com.it.car.utils.Utils;
import com.it.car.welcome.WelcomeActivity2;

import de.greenrobot.event.EventBus;

public class SetActivity extends BaseTitleActivity {

    @InjectView(R.id.switchBtn)
    SwitchButton mSwitchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.set);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.set));
        initMusicSwitch();
    }

    public void initMusicSwitch() {
        // This runs after inject, so the listener is already attached; any change it fires only
        // stores the value just read from the cache.
        mSwitchBtn.setChecked(CacheManager.getInstance().isMusic());
    }

    @OnCheckedChanged(R.id.switchBtn)
    public void onSwitchChanged(SwitchButton sb) {
        // The state is read from the button rather than passed in, so the stored flag always
        // matches the switch as it is now.
        CacheManager.getInstance().setMusic(sb.isChecked());
    }

    @OnClick(R.id.DoNotDisturbTimeLayout)
    public void openDoNotDisturbTime() {
        // Together with the listener's own debouncing, this check keeps repeated taps from
        // stacking two copies of the screen.
        if (Utils.isDebounceElapsed()) {
            startActivity(new Intent(this, SetNotDisturbTimeActivity.class));
        }
    }

    @OnClick(R.id.welcomePageLayout)
    public void openWelcomePage() {
        Intent intent = new Intent(this, WelcomeActivity2.class);
        intent.putExtra("isFromSet", true);
        startActivity(intent);
    }

    @OnClick(R.id.ideaFeedbackLayout)
    public void openIdeaFeedback() {
        if (Utils.isDebounceElapsed()) {
            startActivity(new Intent(this, SetIdeaFeedbackActivity.class));
        }
    }

    @OnClick(R.id.aboutLayout)
    public void openAbout() {
        if (Utils.isDebounceElapsed()) {
            startActivity(new Intent(this, SetAboutYiXiuMasterActivity.class));
        }
    }

    @OnClick(R.id.exitBtn)
    public void logout() {
        // The cache is cleared before the event is posted and the login screen starts, so anything
        // reacting to them sees the logged-out state.
        CacheManager.getInstance().clear();
        EventBus.getDefault().post(new ExitLoginEvent());
        startActivity(new Intent(this, LoginActivity.class));

        // LoginActivity is started before the open activities are finished, and this activity is
        // finished explicitly afterward.
        MyApplication.getInstance().finishAllActivities();
        finish();
    }
}
