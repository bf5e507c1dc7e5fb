/*
 * Shows an activity web page with a join button whose state comes from intent extras. initViews
 * sets the title and sharing, then sets up the button: hidden when pageOnly is "1", disabled when
 * end is "1", disabled when hasStart is false, and otherwise active. Tapping the button opens the
 * package list for the activity id. The WebView runs JavaScript and hides the progress bar once a
 * page finishes, and the back key walks the page history before leaving the screen.
 */
package com.it.car.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.utils.StringUtils;

/**
 * 活动页面：显示活动网页，可分享；活动进行中可参加（选择活动套餐）
 */
public class ActWebActivity extends BaseTitleActivity {

    WebView mWebView;
    ProgressBar pb;
    Button mJoinBtn;
    String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        ButterKnife.inject(this);
        mWebView = (WebView) findViewById(R.id.webView);
        pb = (ProgressBar) findViewById(R.id.progressBar);
        mJoinBtn = (Button) findViewById(R.id.joinBtn);
        initViews();
    }

    public void initViews() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        String shareTitle = intent.getStringExtra("shareTitle");
        String shareUrl = intent.getStringExtra("shareUrl");
        // Uses the generic activity title when no share title is given.
        setTitle(StringUtils.isBlank(shareTitle) ? getResources().getString(R.string.act) : shareTitle);
        // Sharing is set up only when a share URL is present.
        if (!StringUtils.isBlank(shareUrl)) {
            shareWithImageUrl(shareTitle, intent.getStringExtra("shareIntro"), shareUrl, intent.getStringExtra("shareLogo"));
        }

        // 只有页面的活动没有参加按钮
        if ("1".equals(intent.getStringExtra("pageOnly"))) {
            // The checks run in order, so pageOnly wins over end and end wins over hasStart; a
            // missing hasStart counts as started.
            mJoinBtn.setVisibility(View.GONE);
        } else if ("1".equals(intent.getStringExtra("end"))) {
            mJoinBtn.setEnabled(false);
            mJoinBtn.setText("活动已结束");
        } else if (!intent.getBooleanExtra("hasStart", true)) {
            mJoinBtn.setEnabled(false);
            mJoinBtn.setText("活动未开始");
        }
        // The listener is attached on every path, but a disabled or hidden button cannot be
        // tapped, so only the active state opens the list.
        mJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ActWebActivity.this, ActPackageListActivity.class);
                it.putExtra("activityId", activityId);
                startActivity(it);
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The visibility check makes later page loads leave the already hidden bar alone.
                if (pb != null && pb.getVisibility() == View.VISIBLE) {
                    pb.setVisibility(View.GONE);
                }
            }
        });
        mWebView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page; only when there is none
        // does the key close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
