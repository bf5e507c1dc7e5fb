/*
 * Activity base with an optional title bar and a share button. The bar's views are injected by id
 * and may be absent, so every setter checks for null before touching them. share and
 * shareWithImageUrl each create the social service, add an inflated share icon to the right of the
 * bar, register the Sina, QQ and WeChat handlers, and fill one content object per platform. A
 * click on that icon then opens the share panel through doShare. doShare depends on one of those
 * two calls having run first, because it uses the socialService they set.
 */
package com.it.car.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.it.car.R;
import com.it.car.utils.ToastMaster;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 带title的界面
 */
public class BaseTitleActivity extends BaseActivity {
    @InjectView(R.id.backBtn)
    @Optional
    View mBackBtn;

    @InjectView(R.id.titleTV)
    @Optional
    TextView mTitleTV;

    @InjectView(R.id.rightTopTV)
    @Optional
    TextView mRightTopTV;
    @InjectView(R.id.titleRightLayout)
    @Optional
    RelativeLayout mRightLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.backBtn)
    @Optional
    public void onBackClick() {
        // Finishes only when the layout actually had a back button.
        if (mBackBtn != null) {
            finish();
        }
    }

    /**
     * Empty hook; subclasses override it to react to taps on the right-top text.
     */
    @OnClick(R.id.rightTopTV)
    @Optional
    public void onRightTopClick() {

    }


    /**
     * Overloads Activity's CharSequence setTitle, so only String arguments reach the custom title
     * view instead of the window title.
     */
    public void setTitle(String title) {
        if (mTitleTV != null) {
            mTitleTV.setText(title);
        }

    }

    /**
     * Shows the right-hand container and adds the view at content width and full height, centred
     * through a rule on its layout params.
     */
    public void addTopRightView(View view) {
        if (mRightLayout != null) {
            mRightLayout.setVisibility(View.VISIBLE);
            mRightLayout.addView(view,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    public void setRightTopVisible(boolean visible) {
        if (mRightTopTV != null) {
            // GONE also frees the space the text took in the bar.
            mRightTopTV.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    public void setRightTopText(String text) {
        if (mRightTopTV != null) {
            mRightTopTV.setText(text);
        }
    }

    /**
     * Created by share or shareWithImageUrl; doShare and the setup helpers read it.
     */
    UMSocialService socialService;
    public ImageView shareButton;

    /**
     * Each call adds another share button to the bar. icon is a drawable resource id and must not
     * be -1, because fillShareContents treats -1 as a request for the image URL.
     */
    public void share(final String url, final String title, final String content, final int icon) {

        socialService = UMServiceFactory.getUMSocialService("com.it.car");
        shareButton = (ImageView) getLayoutInflater().inflate(R.layout.share, null);
        addTopRightView(shareButton);
        setupShareHandlers();
        fillShareContents(title, content, url, icon, "");
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
    }

    /**
     * Same as share, but with a different parameter order; it passes -1 as the icon, so every
     * platform's image comes from imageUrl.
     */
    public void shareWithImageUrl(final String title, final String content, final String url, final String imageUrl) {
        socialService = UMServiceFactory.getUMSocialService("com.it.car");
        shareButton = (ImageView) getLayoutInflater().inflate(R.layout.share, null);
        addTopRightView(shareButton);
        setupShareHandlers();
        fillShareContents(title, content, url, -1, imageUrl);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
    }

    private void setupShareHandlers() {
        setupSinaSso();
        setupQqSso();
        setupWeixinSso();
    }

    private void setupSinaSso() {
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());
    }

    private void setupQqSso() {
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
    }

    private void setupWeixinSso() {
        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();
        // A second handler with setToCircle(true) registers WeChat Moments alongside plain WeChat
        // chat.
        UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * Builds one content object for each of the four platforms with the same text, link and image,
     * and passes each to setShareMedia in turn.
     */
    private void fillShareContents(final String title, final String content, final String url, final int icon, String imageUrl) {
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setTargetUrl(url);
        weixinContent.setTitle(title);
        weixinContent.setShareTitle(title);
        // An icon of -1 selects the image URL; any other value is used as a resource id.
        weixinContent.setShareImage(icon != -1 ? new UMImage(this, icon) : new UMImage(this, imageUrl));
        socialService.setShareMedia(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTargetUrl(url);
        circleMedia.setTitle(title);
        circleMedia.setShareTitle(title);
        circleMedia.setShareImage(icon != -1 ? new UMImage(this, icon) : new UMImage(this, imageUrl));
        socialService.setShareMedia(circleMedia);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTargetUrl(url);
        qqShareContent.setTitle(title);
        qqShareContent.setShareTitle(title);
        qqShareContent.setShareImage(icon != -1 ? new UMImage(this, icon) : new UMImage(this, imageUrl));
        socialService.setShareMedia(qqShareContent);

        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(content);
        // Unlike the other three platforms, Sina gets the title appended to the link as its target
        // URL.
        sinaShareContent.setTargetUrl(url + title);
        sinaShareContent.setTitle(title);
        sinaShareContent.setShareTitle(title);
        sinaShareContent.setShareImage(icon != -1 ? new UMImage(this, icon) : new UMImage(this, imageUrl));
        socialService.setShareMedia(sinaShareContent);


    }

    public void doShare() {
        // Limits the share panel to the four platforms configured above, in this order.
        socialService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);
        socialService.openShare(this,
                new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                  SocializeEntity entity) {
                        // Only code 200 counts as success; any other code shows the failure toast.
                        if (eCode == 200) {
                            ToastMaster.showShort(BaseTitleActivity.this, "分享成功");
                        } else {
                            ToastMaster.showShort(BaseTitleActivity.this, "分享失败");
                        }
                    }
                });
    }
}
