/*
 * Runs a phone-number sign-in screen: the user enters a number or picks a previously used one,
 * requests an SMS code, types it or has it filled from an incoming SMS, and confirms to register.
 * Network calls run on plain background threads and hand their results back through the
 * main-thread handler. That handler also receives codes parsed by the SMS receiver and drives the
 * resend countdown. The request time and phone list live in the CacheManager singleton, so the
 * countdown carries over when the screen is stopped and resumed.
 */
package com.it.car.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.RegisterBean;
import com.it.car.event.SetMainFragmentChooseEvent;
import com.it.car.pay.WebActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.VerificationUtils;
import com.rey.material.widget.Spinner;
import com.walnutlabs.android.ProgressWait;
import com.zk.material.checkbox.MCheckBox;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseTitleActivity {

    @InjectView(R.id.phoneET)
    EditText mPhoneET;
    @InjectView(R.id.verificationET)
    EditText mVerificationET;
    @InjectView(R.id.getCodeTV)
    TextView mGetCodeTV;
    @InjectView(R.id.ensureBtn)
    View mEnsureBtn;
    @InjectView(R.id.checkBox)
    MCheckBox mCheckbox;
    @InjectView(R.id.arrow)
    View mArrow;
    @InjectView(R.id.spinner)
    Spinner mSpinner;

    int type;

    public static final int STATE_1 = 1, STATE_2 = 2, STATE_3 = 3, STATE_4 = 4, STATE_5 = 5,
            STATE_6 = 6, STATE_7 = 7, STATE_8 = 8, STATE_9 = 9, STATE_10 = 10,
            STATE_11 = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Injection must follow setContentView so the views exist, and must precede initViews,
        // which uses the injected fields.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.signIn));

        initViews();
    }

    public void initViews() {
        // Caller-supplied value, 0 when the extra is absent. It is only carried into the
        // RegisterBean posted after a successful registration.
        type = getIntent().getIntExtra("type",0);

        // The confirm button is clickable only while the box is checked. Its starting state comes
        // from the layout.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEnsureBtn.setClickable(true);
                    mEnsureBtn.setBackgroundResource(R.drawable.red_btn_bg);
                } else {
                    mEnsureBtn.setClickable(false);
                    mEnsureBtn.setBackgroundResource(R.drawable.unclick_btn_bg);
                }
            }
        });

        // The cached value is a comma-separated list of numbers, so "a,b" gives two spinner rows.
        // With nothing cached, the picker and its arrow are hidden.
        String phoneStr = CacheManager.getInstance().getPhones();
        if (!StringUtils.isBlank(phoneStr)) {
            final String[] phones = phoneStr.split(",");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_spn, phones);
            adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
            mSpinner.setAdapter(adapter);
            mSpinner.setOnItemClickListener(new Spinner.OnItemClickListener() {
                @Override
                public boolean onItemClick(Spinner parent, View view, int position, long id) {
                    // Picking a row copies that number into the phone field and puts the cursor at
                    // its end.
                    mPhoneET.setText(phones[position]);
                    mPhoneET.setSelection(phones[position].length());
                    return false;
                }
            });
            mArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow only opens the spinner's drop-down.
                    mSpinner.performClick();
                }
            });
        } else {
            mArrow.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
        }

        registerSmsReceiver();
    }

    public void registerSmsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority asks to receive the SMS broadcast ahead of receivers with lower
        // priority.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Each PDU is decoded separately. A missing extra or a bad PDU throws and is
                    // caught below, which drops the rest of that broadcast.
                    Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                    for (Object p : pdus) {
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) p);
                        String msgBody = sms.getMessageBody();
                        String num = sms.getOriginatingAddress();
                        // Messages with no sender address are ignored. Any code found is handed to
                        // the handler as MSG_SMS_CODE, with the code stored under the "code" key.
                        if (!TextUtils.isEmpty(num)) {
                            String code = extractCode(msgBody);
                            if (!TextUtils.isEmpty(code)) {
                                android.os.Message msgm = new android.os.Message();
                                msgm.what = MSG_SMS_CODE;
                                Bundle b = new Bundle();
                                b.putString("code", code);
                                msgm.setData(b);
                                handler.sendMessage(msgm);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        registerReceiver(smsReceiver, filter);
    }

    /**
     * The look-behind and look-ahead reject digits that sit inside a longer run. For example,
     * "code 123456." yields 123456, while "1234567" yields nothing because every 4 to 6 digit
     * window touches another digit.
     */
    private String codePattern = "(?<!\\d)\\d{4,6}(?!\\d)";

    // Pulls a standalone 4-6 digit code out of an SMS that carries the app's signature
    final String extractCode(String c) {
        try {
            // Only messages containing the fixed signature text are searched. The first qualifying
            // digit run wins, and "" means no code was found.
            boolean flag = !TextUtils.isEmpty(c) && (c.contains("一修大师"));
            if (flag) {
                Matcher matcher = Pattern.compile(codePattern).matcher(c);
                if (matcher.find()) {
                    return matcher.group();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private BroadcastReceiver smsReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before initViews registered it. Unregistering a receiver
        // that was never registered would throw.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    private static final int MSG_SMS_CODE = 1;
    /**
     * Created with the activity, so it is bound to the main thread's looper. View updates from
     * background work and from the SMS receiver go through it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            String code = "";
            switch (msg.what) {
                case MSG_SMS_CODE: {
                    try {
                        Bundle b = msg.getData();
                        code = b.getString("code");
                        // Fills the code field and places the cursor after the code.
                        mVerificationET.setText(code);
                        mVerificationET.setSelection(code.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }

        }
    };

    private boolean codeRequested = false;

    @OnClick(R.id.getCodeTV)
    public void getCode() {
        // Set before validation, so any tap of the get-code view, even with an invalid number,
        // satisfies the check in ensure().
        codeRequested = true;
        final String phone = mPhoneET.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputPhoneNumber));
        } else if (!VerificationUtils.isValidPhone(phone)) {
            ToastMaster.showShort(this, getResources().getString(R.string.phoneNumberWrong));
        } else {
            final ProgressWait wait = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocking network call on its own thread. The result is posted back so that
                    // views are only touched on the main thread.
                    final String result = ApiClient.getInstance().sendVerifyCode(phone);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            wait.dismiss();
                            // A reply of exactly "1" is success. Any other non-blank reply is
                            // shown as the error text, and a blank one gets the generic failure
                            // message.
                            if (!StringUtils.isBlank(result) && result.equals("1")) {
                                ToastMaster.showLong(LoginActivity.this, getResources().getString(R.string.haveSendMessagePleaseCheck));
                                CacheManager.getInstance().setVerificationCode(phone);
                                CacheManager.getInstance().setVerificationCodeTime(System.currentTimeMillis());
                                // Clearing any pending tick before posting keeps a single
                                // countdown chain running.
                                handler.removeCallbacks(countdownRunnable);
                                handler.post(countdownRunnable);
                            } else {
                                if (!StringUtils.isBlank(result)) {
                                    ToastMaster.showLong(LoginActivity.this, result);
                                } else {
                                    ToastMaster.showLong(LoginActivity.this, getResources().getString(R.string.getFailedPleaseRetry));
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    // A new code may be requested 180 seconds after the last request; ticks once per second until then
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed seconds are recomputed from the stored request time on every tick, so the
            // count stays correct after the screen was stopped. For example, a request made 45 s
            // ago leaves 180 - 45 = 135.
            long verificationCodeTime = CacheManager.getInstance().getVerificationCodeTime();
            final long detal = (System.currentTimeMillis() - verificationCodeTime) / 1000;
            final long canGetCodeInTime = 180 - Math.abs(detal);
            // At zero or below, the get-code view is re-enabled and no further tick is scheduled.
            // Otherwise it shows the remaining seconds and reschedules this runnable one second
            // later.
            if (canGetCodeInTime <= 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mGetCodeTV.setClickable(true);
                        mGetCodeTV.setText(getResources().getString(R.string.getVerificationCode));
                        handler.removeCallbacks(countdownRunnable);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mGetCodeTV.setClickable(false);
                        mGetCodeTV.setText(String.format(getResources().getString(R.string.canGetAgain), canGetCodeInTime));
                        handler.postDelayed(countdownRunnable, 1000);
                    }
                });
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stops rescheduling while the screen is hidden; onResume restarts the chain.
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the countdown display when the last request is under 180 s old. Otherwise it
        // returns the view to its clickable label.
        handler.post(countdownRunnable);
        // A stored number replaces whatever the field holds, and the cursor moves to the end.
        String phone = CacheManager.getInstance().getPhoneNumber();
        if(!StringUtils.isBlank(phone)) {
            mPhoneET.setText(phone);
            mPhoneET.setSelection(mPhoneET.getText().toString().length());
        }
    }

    ProgressWait progressWait;
    @OnClick(R.id.ensureBtn)
    public void ensure() {
        final String phone = mPhoneET.getText().toString();
        // Checks run in order: phone present, phone valid, a code requested on this screen, code
        // entered. Only the first failing check is reported.
        if (StringUtils.isBlank(phone)) {
            ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputPhoneNumber));
        } else if (!VerificationUtils.isValidPhone(phone)) {
            ToastMaster.showShort(this, getResources().getString(R.string.phoneNumberWrong));
        } else if(!codeRequested) {
            ToastMaster.showShort(this, "请先获取验证码");
        } else {
            final String code = mVerificationET.getText().toString();
            if (StringUtils.isBlank(code)) {
                ToastMaster.showShort(this, getResources().getString(R.string.pleaseInputVerificationCode));
            } else {
                progressWait = ProgressWait.show(this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the main thread and reports back through handler, the same way
                        // getCode does.
                        final String result = ApiClient.getInstance().registerByPhone(phone, code);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressWait.dismiss();
                                // On success the number joins the cached list offered by the
                                // spinner, the session is cleared and the main screen is opened. A
                                // RegisterBean carrying this screen's type is then posted before
                                // the screen closes.
                                if (result.equals("1")) {
                                    ToastMaster.showLong(LoginActivity.this, getResources().getString(R.string.registerSuccess));
                                    CacheManager.getInstance().addPhone(phone);
                                    AppUtils.getInstance().clearSession();
                                    AppUtils.getInstance().jumpToMain(LoginActivity.this);
                                    RegisterBean rb = new RegisterBean();
                                    rb.setType(type);
                                    EventBus.getDefault().post(rb);
                                    finish();
                                } else {
                                    if (!StringUtils.isBlank(result)) {
                                        ToastMaster.showShort(LoginActivity.this, result);
                                    } else {
                                        ToastMaster.showLong(LoginActivity.this, getResources().getString(R.string.registerFailed));
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @OnClick(R.id.protocolTV)
    public void protocolTV() {
        // Opens WebActivity on a fixed page URL, with fromWhich set to 1.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("fromWhich", 1);
        intent.putExtra("url", "http://app.example/Public/user.html");
        startActivity(intent);
    }

    @Override
    public void onBackClick() {
        // Routes the title bar's back button through onKeyDown by synthesizing a back key press,
        // so both paths close the screen the same way.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so holding the key does not post
        // repeated events. The screen closes and SetMainFragmentChooseEvent is posted.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            EventBus.getDefault().post(new SetMainFragmentChooseEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
