/*
 * Shows a web page named by the launching Intent, titled by its "fromWhich" extra. initViews reads
 * the extras, sets or hides the title bar, installs a WebViewClient and then loads the "url"
 * extra. A page start at Constants.SFT_SHOW_PAGE_URL is taken as a finished payment:
 * PaySuccessEvent is posted and the screen closes. A finished page hides the progress bar, and
 * back walks the web history before leaving.
 */
package com.it.car.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.PaySuccessEvent;
import com.it.car.views.MyWebView;

import de.greenrobot.event.EventBus;

public class WebActivity extends BaseTitleActivity {
    public static final int FROM_YIXIU_PROTOCOL = 1;
    public static final int FROM_COPYRIGHT = 2;
    public static final int FROM_SHARE_ORDER = 3;

    /**
     * Holds the "fromWhich" extra; 0, the default when it is absent, or any value other than the
     * three constants hides the title bar.
     */
    public int sourceType =  0;
    @InjectView(R.id.publicTittle)
    View mTitleLayout;

    @InjectView(R.id.webView)
    MyWebView mWebView;

    @InjectView(R.id.progressBar)
    ProgressBar pb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {

        Intent intent = getIntent();

        sourceType = intent.getIntExtra("fromWhich", 0);

        if(sourceType == FROM_YIXIU_PROTOCOL){
            setTitle(getResources().getString(R.string.yiXiuProtocol));
        }else if(sourceType == FROM_COPYRIGHT){
            setTitle(getResources().getString(R.string.copyRightInfo));
        }else if(sourceType == FROM_SHARE_ORDER){
            String orderId = intent.getStringExtra("orderId");
            String url = intent.getStringExtra("url");
            String shareTittle = intent.getStringExtra("shareTittle");
            String shareContent = intent.getStringExtra("shareContent");
            // For shared orders no title text is set; the URL, share title, share text and order
            // icon go to share.
            share(url,shareTittle,shareContent, R.drawable.ic_share_order);

        }else{
            mTitleLayout.setVisibility(View.GONE);
        }
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Matched on page start, so the screen closes as soon as that page begins loading.
                if(url.equals(Constants.SFT_SHOW_PAGE_URL)){
                    EventBus.getDefault().post(new PaySuccessEvent());
                    WebActivity.this.finish();
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden after the first finished page and is not shown again here, so
                // later navigations show no progress.
                if (pb != null && pb.getVisibility() == View.VISIBLE) {
                    pb.setVisibility(View.GONE);
                }
            }
        });
        mWebView.loadUrl(intent.getStringExtra("url"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        // Only the first down event is handled here; a held back key with repeat count 2 goes to
        // super, so holding it does not pop several pages.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
            else {
                finish();
            }
            handle = true;
        }
        else {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }
}
