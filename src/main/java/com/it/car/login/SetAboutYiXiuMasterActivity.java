package com.it.car.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.pay.WebActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.Utils;

public class SetAboutYiXiuMasterActivity extends BaseTitleActivity {

    @InjectView(R.id.versionTV)
    TextView mVersionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.set_about_yixiu_master);
        ButterKnife.inject(this);
        setTitle(this.getResources().getString(R.string.aboutYiXiuMaster));
        showVersion();
    }

    private void showVersion() {
        // The label is followed by the version name that AppUtils reads for this context.
        mVersionTV.setText("版本号："+ AppUtils.getVersionName((Context) this));
    }

    @OnClick(R.id.CopyrightInformationLayout)
    public void openCopyrightInformation() {
        // This second debounce check adds to the listener's own, so a quick repeat tap does not
        // open a second page.
        if (Utils.isDebounceElapsed()) {
            Intent intent = new Intent(this, WebActivity.class);
            // The page is passed to WebActivity as extras on the intent rather than loaded here.
            intent.putExtra("fromWhich", 2);
            intent.putExtra("url", "http://www.app.example/Public/banquan.html");
            startActivity(intent);
        }
    }
}
