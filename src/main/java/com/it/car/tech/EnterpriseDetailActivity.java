/*
 * Shows one enterprise's profile: it reads the enterpriseId intent extra, fetches the enterprise
 * record on a new thread and fills the injected views once the result is posted to the inherited
 * handler. Binding that record starts three more background fetches, for technicians, the first
 * comments and chain-store links; each is a static Runnable that posts a matching Show task to the
 * handler, which fills its own section and adds click listeners that open other screens. Beside
 * the views, the state shared between these steps is enterpriseId, showImgs, picViews and
 * techListHelper, so views must be injected and enterpriseId and techListHelper set before any
 * result is posted. The three follow-up fetches may finish in any order; each touches its own
 * views.
 */
package com.it.car.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.CarBean;
import com.it.car.bean.ChainItemBean;
import com.it.car.bean.ChainListBean;
import com.it.car.bean.CommentListBean;
import com.it.car.bean.CommentListItemBean;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.bean.TechListBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.LevelLinearLayout;
import com.it.car.views.SquareCenterImageView;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息
 * 
 */

public class EnterpriseDetailActivity extends BaseScanActivity {
    @InjectView(R.id.enterpriseHeadIV)
    ImageView mEnterpriseHeadIV;// 企业头像
    @InjectView(R.id.enterpriseTypeLogoIV)
    ImageView mEnterpriseTypeLogoIV;// 企业类型标志
    @InjectView(R.id.enterpriseNameTV)
    TextView mEnterpriseNameTV;// 名称

    @InjectView(R.id.mainBrandLayout)
    View mMainBrandLayout;// 主营品牌布局
    @InjectView(R.id.mainBrandLogoLayout)
    LinearLayout mMainBrandLogoLayout;// 主营品牌LOGO

    @InjectView(R.id.levelLayout)
    LevelLinearLayout mLevelLayout;// 等级图标

    @InjectView(R.id.techCountTV)
    TextView mTechCountTV;// 技师数量

    @InjectView(R.id.techListLayout1)
    View mTechListLayout1;// 技师列表布局
    @InjectView(R.id.techListLayout2)
    LinearLayout mTechListLayout2;// 技师列表布局

    @InjectView(R.id.choosePicLayout)
    LinearLayout mChoosePicLayout;// 查看企业图片布局
    @InjectView(R.id.choosePicChildLayout)
    LinearLayout mChoosePicChildLayout;// 查看企业图片布局内部子布局

    @InjectView(R.id.locationLayout)
    View mLocationLayout;// 企业地址布局
    @InjectView(R.id.locationTV)
    TextView mLocationTV;// 企业地址

    @InjectView(R.id.enterprisePhoneLayout)
    View mEnterprisePhoneLayout;// 企业电话布局
    @InjectView(R.id.enterprisePhoneTV)
    TextView mEnterprisePhoneTV;// 企业联系电话

    @InjectView(R.id.commentLayout)
    View mCommentLayout;// 商家评价
    @InjectView(R.id.commentTopLayout)
    View mCommentTopLayout;// 商家评价头部布局
    @InjectView(R.id.commentCountTV)
    TextView mCommentCountTV;// 商家评价头部提示文字
    @InjectView(R.id.goodPercentTV)
    TextView mGoodPercentTV;// 好评率
    @InjectView(R.id.commentItem1Layout)
    View mCommentItem1Layout;// 商家评价1
    @InjectView(R.id.commentItem2Layout)
    View mCommentItem2Layout;// 商家评价2

    @InjectView(R.id.introduceLayout)
    View mIntroduceLayout;// 企业简介布局
    @InjectView(R.id.introduceTV)
    TextView mIntroduceTV;// 企业简介

    @InjectView(R.id.createTimeTV)
    TextView mCreateTimeTV;// 营业时间或者创建时间
    @InjectView(R.id.mainBusinessTV)
    TextView mMainBusinessTV;// 主营项目
    @InjectView(R.id.operatingAreaTV)
    TextView mOperatingAreaTV;// 营业面积/位
    @InjectView(R.id.workSpaceCountTV)
    TextView mWorkSpaceCountTV;// 工位数量

    @InjectView(R.id.chainLayout)
    View mChainLayout;// 外部链接布局
    @InjectView(R.id.chainTV)
    TextView mChainTV;// 外部链接文本

    String enterpriseId;// 企业Id
    /**
     * Created in initTechListHelper around mTechListLayout2, before any fetch starts;
     * ShowTechListTask calls its show() when a non-empty list arrives and mTechListLayout2 is
     * still GONE.
     */
    ShowHideHelper techListHelper;
    /**
     * Rebuilt by initPicViews from the children of mChoosePicChildLayout. A slot's tag holds its
     * picture URL; a null tag marks a slot with no picture, and OnPicClick relies on that.
     */
    ImageView picViews[];// 图签图片列表

    /**
     * setContentView has to come before ButterKnife.inject, because injection looks up required
     * views and throws if the layout is not yet inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_detail);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.enterpriseDetail));
        // Runs after injection, since everything it starts ends up writing to the injected views.
        loadData();
    }

    /**
     * enterpriseId is read first because the helper setup, the fetch and the share link all depend
     * on it being set.
     */
    private void loadData() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        initTechListHelper();
        loadEnterprise();
        // The share link joins the API host, the enterprise id and the cached user id as query
        // values; if the intent had no "enterpriseId" extra, string concatenation inserts the text
        // null here.
        share(Constants.API_HOST + "index.php?s=com&comId=" + enterpriseId
                + "&fxuserId=" + CacheManager.getInstance().getUserId(),
                getResources().getString(R.string.yiXiuShopShareTitle),
                getResources().getString(R.string.yiXiuShopShareContent),
                R.drawable.ic_share_shop);
    }

    /**
     * Must run before ShowTechListTask executes, because that task calls show() on this helper.
     */
    public void initTechListHelper() {
        techListHelper = new ShowHideHelper(mTechListLayout2);
    }

    /**
     * 获取企业信息
     */
    public void loadEnterprise() {
        // The progress dialog is shown on the calling thread before the network call and dismissed
        // in the posted result.
        final ProgressWait progressWait = ProgressWait.show(this);
        // The API call blocks, so it runs on a new thread; only the result handling is posted back
        // through handler, where the views are changed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final EnterpriseBean enterpriseBean = ApiClient.getInstance()
                        .getEnterpriseInfo(enterpriseId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before any branch, so it closes whether the
                        // fetch succeeds, returns an error or returns null.
                        if (progressWait != null && progressWait.isShowing()) {
                            progressWait.dismiss();
                        }
                        // Three outcomes: status "1" binds the record; any other non-null reply
                        // with a non-blank message shows that message; a null reply, or one with a
                        // blank message, shows the generic failure string.
                        if (enterpriseBean != null
                                && enterpriseBean.getStatus().equals("1")) {
                            EnterpriseItemBean enterpriseItemBean = enterpriseBean
                                    .getComInfo();
                            bindEnterprise(enterpriseItemBean);
                        } else if (enterpriseBean != null
                                && !StringUtils.isBlank(enterpriseBean
                                        .getMesage())) {
                            ToastMaster.showShort(EnterpriseDetailActivity.this,
                                    enterpriseBean.getMesage());
                        } else {
                            ToastMaster
                                    .showShort(
                                            EnterpriseDetailActivity.this,
                                            getResources()
                                                    .getString(
                                                            R.string.getEnterpriseInfoFailed));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Set from the record in bindEnterprise and passed unchanged to EnPicActivity by
     * shopPicLayout; it stays null until a successful fetch has been bound.
     */
    String showImgs;// 图签图片链接，多个用逗号“,”分开。

    /**
     * 显示数据
     * 
     * @param enterpriseItemBean
     */
    public void bindEnterprise(EnterpriseItemBean enterpriseItemBean) {
        // Fills every section in a fixed order and starts the three follow-up fetches
        // (technicians, comment summary, chain stores) along the way. Sections whose source value
        // is blank, zero or missing keep their layout defaults or are hidden.
        final String comName = enterpriseItemBean.getComName();
        final String shortName = enterpriseItemBean.getShortName();
        String logo = enterpriseItemBean.getLogo();
        String comType = enterpriseItemBean.getComType();
        showImgs = enterpriseItemBean.getShowImgs();
        String intro = enterpriseItemBean.getIntro();
        String regTime = enterpriseItemBean.getRegTime();
        String placeArea = enterpriseItemBean.getPlaceArea();
        String workers = enterpriseItemBean.getWorkers();
        String mainBusiness = enterpriseItemBean.getMainBusiness();
        final String address = enterpriseItemBean.getAddress();
        final String telephone = enterpriseItemBean.getTelephone();

        mEnterpriseNameTV.setText(comName);
        // The head image is loaded only for a non-blank logo path, and the full URL is also kept
        // as the view's tag.
        if (!StringUtils.isBlank(logo)) {
            ImageLoader.getInstance().displayImage(
                    Constants.RES_HOST + logo, mEnterpriseHeadIV,
                    Constants.DEFAULT_LOGO_OPTIONS);
            mEnterpriseHeadIV.setTag(Constants.RES_HOST + logo);
        }
        // A missing or non-numeric comType leaves type at 0, which is then passed to
        // getTypeLogoRes like any other value.
        int type = 0;
        try {
            type = Integer.parseInt(comType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int logoRes = AppUtils.getTypeLogoRes(type);// 获取logo
        mEnterpriseTypeLogoIV.setImageResource(logoRes);

        // Only as many logos as there are slots are shown: for example 5 brands and 3 child
        // ImageViews load the first 3. A null or empty list hides the whole brand section.
        List<CarBean> mainBrandList = enterpriseItemBean.getMainBrandList();
        if (mainBrandList != null && mainBrandList.size() > 0) {
            int brandSize = Math.min(mainBrandList.size(), mMainBrandLogoLayout
                    .getChildCount());
            for (int i = 0; i < brandSize; i++) {
                ImageView imageView = (ImageView) mMainBrandLogoLayout
                        .getChildAt(i);
                ImageLoader.getInstance().displayImage(
                        Constants.RES_HOST
                                + mainBrandList.get(i).getLogo(), imageView,
                        Constants.LOADING_IMAGE_OPTIONS);
            }
        } else {
            mMainBrandLayout.setVisibility(View.GONE);
        }
        // Parse failure, including a null grade, is caught and leaves level at 0.
        int level = 0;// 等级
        try {
            level = Integer.parseInt(enterpriseItemBean.getGrade());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        mLevelLayout.setLevel(2, level);

        // Started here rather than in loadData, so technicians are fetched only after the
        // enterprise record has loaded successfully.
        loadTechList(enterpriseId);// 获取技师列表

        // The slot array must exist before the loop below indexes into it and sets tags.
        initPicViews();
        if (!StringUtils.isBlank(showImgs)) {
            try {
                String img[] = showImgs.split(",");
                // Pictures beyond the slot count are dropped: "a,b,c" with 4 slots fills slots 0
                // to 2, and slot 3 keeps no tag. The section is made visible only when at least
                // one URL is placed.
                int size = Math.min(picViews.length, img.length);
                for (int i = 0; i < size; i++) {
                    if (mChoosePicLayout.getVisibility() == View.GONE) {
                        mChoosePicLayout.setVisibility(View.VISIBLE);
                    }
                    String picUrl = img[i];
                    picViews[i].setTag(picUrl);
                    // The requested size is a quarter of the screen width truncated to int, e.g. a
                    // width of 1080 gives 270.
                    AppUtils.getInstance().displayImage(
                            picUrl,
                            picViews[i],
                            (int) (MyApplication.screenWidth / 4f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The location row gets a click listener only when an address is present. The coordinates
        // are captured here as strings and passed to the map screen with isOnlyLook set and the
        // short name as the label.
        if (!StringUtils.isBlank(address)) {
            mLocationTV.setText(address);

            final String longititude = enterpriseItemBean.getLongititude();
            final String latitude = enterpriseItemBean.getLatitude();
            mLocationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EnterpriseDetailActivity.this,
                            GDMapActivity.class);
                    intent.putExtra("isOnlyLook", true);
                    intent.putExtra("lon", longititude);
                    intent.putExtra("la", latitude);
                    intent.putExtra("enName", shortName);
                    startActivity(intent);
                }
            });
        }

        // With a blank telephone, the phone row gets neither text nor a click listener.
        if (!StringUtils.isBlank(telephone)) {
            mEnterprisePhoneTV.setText(telephone);
            mEnterprisePhoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showCallDialog(EnterpriseDetailActivity.this,
                            telephone);
                }
            });
        }

        // "100%" is kept when there are no graded comments or either count fails to parse.
        // Otherwise good * 100 / (good + bad) is truncated, e.g. good "3" and bad "1" give 0.75,
        // so "75%"; good "2" and bad "1" give "66%".
        String goodPercent = "100%";// 好评率
        try {
            String goodGrade = enterpriseItemBean.getGoodGrade();// 好评数量
            String badGrade = enterpriseItemBean.getBadGrade();// 差评数量
            int goodCount = Integer.parseInt(goodGrade);
            int commentCount = goodCount + Integer.parseInt(badGrade);
            if (commentCount > 0) {
                goodPercent = (int) (((float) goodCount / commentCount) * 100)
                        + "%";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The computed percentage is handed to the summary task, which shows it only if the
        // enterprise has at least one comment.
        loadCommentSummary(enterpriseId, goodPercent);//获取评价信息
        if (!StringUtils.isBlank(intro)) {
            mIntroduceLayout.setVisibility(View.VISIBLE);
            mIntroduceTV.setText(intro.trim());
        }
        // An all-zero timestamp counts as empty. When parseCalendar returns null, the raw string
        // is shown instead of the formatted date.
        if (!StringUtils.isBlank(regTime)
                && !"0000-00-00 00:00:00".equals(regTime)) {
            JCalendar jCalendar = Utils.parseCalendar(regTime);
            if (jCalendar != null) {
                mCreateTimeTV.setText(jCalendar.format("yyyy-MM-dd"));
            } else {
                mCreateTimeTV.setText(regTime);
            }
        }
        if (!StringUtils.isBlank(mainBusiness)) {
            mMainBusinessTV.setText(mainBusiness);
        }
        // A value of "0" is treated like a missing value and leaves the field unchanged. Otherwise
        // a unit suffix is appended to the text.
        if (!StringUtils.isBlank(placeArea) && !"0".equals(placeArea)) {
            mOperatingAreaTV.setText(placeArea + "\u5e73\u7c73");
        }
        if (!StringUtils.isBlank(workers) && !"0".equals(workers)) {
            mWorkSpaceCountTV.setText(workers + "\u4e2a");
            // The raw count, without its suffix, is kept as the view's tag.
            mWorkSpaceCountTV.setTag(workers);
        }

        // This starts the chain-store fetch (LoadChainStoresTask), not a comment fetch; comment
        // rows come from loadCommentSummary.
        loadComments(enterpriseId);
    }

    /**
     * 获取技师列表
     * 
     * @param enterpriseId
     */
    public void loadTechList(final String enterpriseId) {
        // A blank id skips the fetch, and the technician section keeps its layout defaults.
        if (!StringUtils.isBlank(enterpriseId)) {
            new Thread(new LoadTechListTask(this, enterpriseId)).start();
        }
    }

    /**
     * 初始化可点击的图片
     */
    public void initPicViews() {
        // One slot per child of mChoosePicChildLayout; every child must be an ImageView or the
        // cast throws. Each slot gets a listener that knows its own index.
        picViews = new ImageView[mChoosePicChildLayout.getChildCount()];
        for (int i = 0; i < picViews.length; i++) {
            picViews[i] = (ImageView) mChoosePicChildLayout.getChildAt(i);
            picViews[i].setOnClickListener(new OnPicClick(this, i));
        }
    }

    /**
     * 获取评价基本信息
     * 
     * @param enterpriseId
     */
    public void loadCommentSummary(final String enterpriseId,
            final String goodPercent) {
        // A blank id skips the fetch, so the comment section stays as laid out.
        if (!StringUtils.isBlank(enterpriseId)) {
            new Thread(new LoadCommentSummaryTask(this, enterpriseId, goodPercent)).start();
        }
    }

    /**
     * 显示单条评价
     * 
     * @param itemLayout
     * @param commentListItemBean
     */
    public void bindCommentItem(View itemLayout,
            CommentListItemBean commentListItemBean) {
        // Fills one comment row that was passed in. Every image slot is either given a URL tag or
        // has its tag cleared, so that OnCommentPicClick, which collects only tagged slots, sees
        // exactly this comment's pictures.
        ImageView userHeadIV = (ImageView) itemLayout
                .findViewById(R.id.headIV);// 头像
        TextView userNameTV = (TextView) itemLayout.findViewById(R.id.nameTV);// 用户名
        ImageView goodBadIV = (ImageView) itemLayout
                .findViewById(R.id.goodBadIV);// 好评或者差评图标
        TextView goodBadTV = (TextView) itemLayout.findViewById(R.id.goodBadTV);// 好评或者差评文字
        TextView contentTV = (TextView) itemLayout
                .findViewById(R.id.contentTV);// 内容
        LinearLayout imageLayout = (LinearLayout) itemLayout
                .findViewById(R.id.imagesLayout);// 图片布局
        UserInfoItemBean userInfoItemBean = commentListItemBean.getUserInfo();
        if (userInfoItemBean != null) {
            String userName = userInfoItemBean.getNickName();
            String userHead = userInfoItemBean.getHeadImg();
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + userHead,
                    userHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            userNameTV.setText(userName);
        }
        String content = commentListItemBean.getGradeText();// 评论内容
        String images = commentListItemBean.getGradeImgs();// 评论图片
        // Only grade "1" counts as good; every other value gets the bad icon and text. A null
        // grade throws here.
        if (commentListItemBean.getGrade().equals("1")) {
            goodBadIV.setImageResource(R.drawable.good1);
            goodBadTV.setText(getResources().getString(R.string.youGood));
        } else {
            goodBadIV.setImageResource(R.drawable.bad1);
            goodBadTV.setText(getResources().getString(R.string.unHappy));
        }
        contentTV.setText(content);
        // Image slots are filled by position: with "u1,u2" and 3 slots, slots 0 and 1 load and get
        // listeners, and slot 2 has its bitmap and tag cleared.
        if (!StringUtils.isBlank(images)) {
            imageLayout.setVisibility(View.VISIBLE);
            String[] imageArray = images.split(",");
            for (int i = 0; i < imageLayout.getChildCount(); i++) {
                SquareCenterImageView tempImageView = (SquareCenterImageView) imageLayout
                        .getChildAt(i);
                if (i < imageArray.length) {
                    String tmpUrl = imageArray[i];
                    AppUtils.getInstance()
                            .displayImage(
                                    tmpUrl,
                                    tempImageView,
                                    (int) (MyApplication.screenWidth / 4f));
                    tempImageView.setTag(tmpUrl);

                    tempImageView
                            .setOnClickListener(new OnCommentPicClick(this, imageLayout, i));
                } else {
                    // Clearing the tag keeps an emptied slot out of the viewer list built by
                    // OnCommentPicClick.
                    tempImageView.setImageBitmap(null);
                    tempImageView.setTag(null);
                }
            }
        } else {
            // With no images, the whole image strip is hidden.
            imageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取评价列表
     * 
     * @param enterpriseId
     */
    public void loadComments(final String enterpriseId) {
        // A blank id skips the fetch; mChainLayout is made visible only by ShowChainStoresTask.
        if (!StringUtils.isBlank(enterpriseId)) {
            new Thread(new LoadChainStoresTask(this, enterpriseId)).start();
        }
    }

    @OnClick(R.id.shopPicLayout)
    public void shopPicLayout(View v) {
        Intent intent = new Intent(EnterpriseDetailActivity.this,
                EnPicActivity.class);
        intent.putExtra("images", showImgs);
        startActivity(intent);
    }

  /**
   * Fetches the technician list off the main flow and posts the result, which may be null, to the
   * activity's handler for display.
   */
  static class LoadTechListTask
    implements Runnable
  {
    final EnterpriseDetailActivity activity;
    final String enterpriseId;

    LoadTechListTask(EnterpriseDetailActivity activity, String enterpriseId)
    {
      this.activity = activity;
      this.enterpriseId = enterpriseId;
    }

    @Override
    public void run()
    {
      TechListBean techListBean = ApiClient.getInstance().getEnterpriseTechs(enterpriseId);
      activity.handler.post(new ShowTechListTask(this, techListBean));
    }
  }

  /**
   * Fills the technician section from a reply with status "1"; any other reply, including null,
   * leaves the section untouched.
   */
  static class ShowTechListTask implements Runnable
  {
      final LoadTechListTask outer;
      final TechListBean bean;

      ShowTechListTask(LoadTechListTask outer, TechListBean bean)
      {
          this.outer = outer;
          this.bean = bean;
      }

      @Override
      public void run()
      {
          // Only a status of "1" is acted on. A non-empty list fills the rows, and an empty or
          // null list hides mTechListLayout2 and shows a count of 0.
          if ((bean != null) && (bean.getStatus().equals("1"))) {
              ArrayList techList = bean.getTechList();
              if ((techList != null) && (techList.size() > 0))
              {
                  outer.activity.mTechCountTV.setText(techList.size() + outer.activity.getResources().getString(R.string.person));
                  // The layout must have the row container as the second child of
                  // mTechListLayout2, holding one child view per technician slot.
                  LinearLayout itemsLayout = (LinearLayout) outer.activity.mTechListLayout2.getChildAt(1);
                  // Rows beyond the list size keep their layout visibility; rows beyond the slot
                  // count are not shown here but are reachable through the full list opened from
                  // mTechListLayout1.
                  int count = Math.min(itemsLayout.getChildCount(), techList.size());
                  for (int i = 0; i < count; i++)
                  {
                      View itemView = itemsLayout.getChildAt(i);
                      itemView.setVisibility(View.VISIBLE);
                      ImageLoader.getInstance().displayImage(Constants.RES_HOST + ((TechInfoItemBean) techList.get(i)).getHeadImg(), (ImageView) itemView.findViewById(R.id.headIV), Constants.HEAD_IMAGE_OPTIONS);
                      ((TextView) itemView.findViewById(R.id.nameTV)).setText(((TechInfoItemBean) techList.get(i)).getName());
                      String userId = ((TechInfoItemBean) techList.get(i)).getUserId();
                      itemView.setOnClickListener(new OnTechClick(this, userId));
                  }
                  // 8 is View.GONE, so show() runs only while the list layout is hidden. In the
                  // else branch, 0 is View.VISIBLE.
                  if (outer.activity.mTechListLayout2.getVisibility() == 8) {
                      outer.activity.techListHelper.show();
                  }
                  // The whole list is handed to the click listener, so the full-list screen
                  // receives every technician, not just the visible rows.
                  outer.activity.mTechListLayout1.setOnClickListener(new OnTechListClick(this, techList));
              }
              else
              {
                  if (outer.activity.mTechListLayout2.getVisibility() == 0) {
                      outer.activity.mTechListLayout2.setVisibility(View.GONE);
                  }
                  outer.activity.mTechCountTV.setText("0" + outer.activity.getResources().getString(R.string.person));
              }
          }
      }
  }

  /**
   * Opens the technician detail screen for the user id captured when the row was bound.
   */
  static class OnTechClick implements View.OnClickListener {
      final ShowTechListTask callback;
      final String techId;

      OnTechClick(
              ShowTechListTask callback, String techId) {
          this.callback = callback;
          this.techId = techId;
      }

      @Override
      public void onClick(View view) {
          TechDetailActivity
                  .start(callback.outer.activity, techId);
      }
  }

  /**
   * Sends the raw ArrayList through the Serializable putExtra overload, so its elements must be
   * serializable as well.
   */
  static class OnTechListClick implements View.OnClickListener {
      final ShowTechListTask callback;
      final ArrayList list;

      OnTechListClick(
              ShowTechListTask callback, ArrayList list) {
          this.callback = callback;
          this.list = list;
      }

      @Override
      public void onClick(View v) {
          Intent intent = new Intent(
                  callback.outer.activity,
                  EnterpriseTechListActivity.class);
          intent.putExtra("techList", list);
          callback.outer.activity.startActivity(intent);
      }
  }

  /**
   * Opens the image viewer over every enterprise picture slot that has a URL tag, starting at the
   * clicked picture.
   */
  static class OnPicClick
    implements View.OnClickListener
  {
    final EnterpriseDetailActivity activity;
    final int index;

    OnPicClick(EnterpriseDetailActivity activity, int index)
    {
      this.activity = activity;
      this.index = index;
    }

    @Override
    public void onClick(View view)
    {
      // Nothing happens when the debounce check fails or the clicked slot has no URL, so empty
      // slots cannot open the viewer.
      if ((!Utils.isDebounceElapsed()) || (activity.picViews[index].getTag() == null)) {
        return;
      }
      List<View> views = new ArrayList<>();
      ArrayList<ImageDataBean> images = new ArrayList<>();
      // Collects tagged slots in order and skips untagged ones without adding them. The loop ends
      // only through the return, once i passes the last slot.
      for (int i = 0; ; i++)
      {
        if (i < activity.picViews.length)
        {
          ImageView picView = activity.picViews[i];
          if (picView.getTag() != null)
          {
            ImageDataBean imageData = new ImageDataBean();
            imageData.setPicPath(picView.getTag().toString());
            imageData.setUrlType(1);
            images.add(imageData);
            views.add(picView);
            continue;
          }
        }
        else
        {
          // position among the filled slots only: skip empty slots before the clicked one
          int position = index;
          // Example: slots 0 to 3 with tags on 0 and 2 only, and slot 2 clicked: slot 1 is
          // untagged, so position goes from 2 to 1, which is the second entry of images.
          for (int offset = 1; index - offset >= 0; offset++)
            if (activity.picViews[(index - offset)].getTag() == null) {
              position--;
            }
          activity.openImage(view, images, position, views);
          return;
        }
      }
    }
  }

  /**
   * Fetches the enterprise's comments with the arguments 1 and 2 and posts the reply, with the
   * good-rate text worked out earlier, to the handler.
   */
  static class LoadCommentSummaryTask
    implements Runnable
  {
    final EnterpriseDetailActivity activity;
    final String enterpriseId;
    final String goodPercent;

    LoadCommentSummaryTask(EnterpriseDetailActivity activity, String enterpriseId, String goodPercent)
    {
      this.activity = activity;
      this.enterpriseId = enterpriseId;
      this.goodPercent = goodPercent;
    }

    @Override
    public void run()
    {
      // The display task uses only the first two entries of the list returned here, because there
      // are just two item layouts.
      CommentListBean commentListBean = ApiClient.getInstance().getEnterpriseComments(enterpriseId, 1, 2);
      activity.handler.post(new ShowCommentSummaryTask(this, commentListBean));
    }
  }

  static class ShowCommentSummaryTask
    implements Runnable
  {
    final LoadCommentSummaryTask outer;
    final CommentListBean bean;

    ShowCommentSummaryTask(LoadCommentSummaryTask outer, CommentListBean bean)
    {
      this.outer = outer;
      this.bean = bean;
    }

    @Override
    public void run()
    {
      // Anything but status "1" with a non-empty list leaves the comment section as laid out,
      // which includes not showing the good rate.
      if ((bean != null) && (bean.getStatus().equals("1"))) {
        List<CommentListItemBean> comments = bean.getList();
        if ((comments != null) && (comments.size() > 0))
        {
          outer.activity.mCommentLayout.setVisibility(View.VISIBLE);
          // The header text formats bean.getCount() into the carFriendCommentFormat resource
          // string.
          outer.activity.mCommentCountTV.setText(String.format(outer.activity.getResources().getString(R.string.carFriendCommentFormat), new Object[] { bean.getCount() }));
          outer.activity.mGoodPercentTV.setText("好评率：" + outer.goodPercent);
          outer.activity.mCommentTopLayout.setOnClickListener(new OnCommentTopClick(this));
          outer.activity.bindCommentItem(outer.activity.mCommentItem1Layout, comments.get(0));
          // With two or more comments, the second row is filled and its bottom divider hidden.
          // INVISIBLE rather than GONE keeps the divider's space. With a single comment, the
          // second row is removed with GONE.
          if (comments.size() >= 2)
          {
            outer.activity.bindCommentItem(outer.activity.mCommentItem2Layout, comments.get(1));
            outer.activity.mCommentItem2Layout.findViewById(R.id.bottomDotLine).setVisibility(View.INVISIBLE);
          }
          else
          {
            outer.activity.mCommentItem2Layout.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * Opens the full comment list for the enterprise id held by the summary fetch task.
   */
  static class OnCommentTopClick
    implements View.OnClickListener
  {
    final ShowCommentSummaryTask outer;

    OnCommentTopClick(ShowCommentSummaryTask outer)
    {
      this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
      Intent intent = new Intent(outer.outer.activity, EnterpriseCommentListActivity.class);
      intent.putExtra("enterpriseId", outer.outer.enterpriseId);
      outer.outer.activity.startActivity(intent);
    }
  }

  /**
   * Opens the image viewer over one comment's tagged image slots. Because bindCommentItem tags
   * slots from 0 without gaps, the clicked index is also the picture's position in the list.
   */
  static class OnCommentPicClick
    implements View.OnClickListener
  {
    final EnterpriseDetailActivity activity;
    final LinearLayout layout;
    final int index;

    OnCommentPicClick(EnterpriseDetailActivity activity, LinearLayout layout, int index)
    {
      this.activity = activity;
      this.layout = layout;
      this.index = index;
    }

    @Override
    public void onClick(View view)
    {
      ArrayList<ImageDataBean> images = new ArrayList<>();
      List<View> views = new ArrayList<>();
      for (int i = 0; i < layout.getChildCount(); i++)
      {
        SquareCenterImageView imageView = (SquareCenterImageView)layout.getChildAt(i);
        if (imageView.getTag() != null)
        {
          ImageDataBean imageData = new ImageDataBean();
          imageData.setPicPath(imageView.getTag().toString());
          imageData.setUrlType(1);
          images.add(imageData);
          views.add(imageView);
        }
      }
      activity.openImage(view, images, index, views);
    }
  }

  /**
   * Fetches chain-store links and posts the reply to the handler. The userId field actually
   * receives the enterprise id passed by loadComments.
   */
  static class LoadChainStoresTask
    implements Runnable
  {
    final EnterpriseDetailActivity activity;
    final String userId;

    LoadChainStoresTask(EnterpriseDetailActivity activity, String userId)
    {
      this.activity = activity;
      this.userId = userId;
    }

    @Override
    public void run()
    {
      ChainListBean chainListBean = ApiClient.getInstance().getChainStores(userId);
      activity.handler.post(new ShowChainStoresTask(this, chainListBean));
    }
  }

  /**
   * Shows the chain-link row only for status "1" with at least one entry; otherwise mChainLayout
   * keeps its layout visibility.
   */
  static class ShowChainStoresTask
    implements Runnable
  {
    final LoadChainStoresTask outer;
    final ChainListBean bean;

    ShowChainStoresTask(LoadChainStoresTask outer, ChainListBean bean)
    {
      this.outer = outer;
      this.bean = bean;
    }

    @Override
    public void run()
    {
      if ((bean != null) && (bean.getStatus().equals("1"))) {
        ArrayList<ChainItemBean> chainInfo = bean.getChainInfo();
        if ((chainInfo == null) || (chainInfo.size() <= 0)) {
          return;
        }
        outer.activity.mChainLayout.setVisibility(View.VISIBLE);
        // The hasNLink string is formatted with the number of entries, e.g. 3 links puts 3 into
        // the text.
        outer.activity.mChainTV.setText(String.format(outer.activity.getResources().getString(R.string.hasNLink), new Object[] { Integer.valueOf(chainInfo.size()) }));
        outer.activity.mChainLayout.setOnClickListener(new OnChainClick(this, chainInfo));
      }
    }
  }

  /**
   * Sends the raw chain list through the Serializable putExtra overload to ChainListActivity.
   */
  static class OnChainClick
    implements View.OnClickListener
  {
    final ShowChainStoresTask outer;
    final ArrayList chainList;

    OnChainClick(ShowChainStoresTask outer, ArrayList chainList)
    {
      this.outer = outer;
      this.chainList = chainList;
    }

    @Override
    public void onClick(View view)
    {
      Intent intent = new Intent(outer.outer.activity, ChainListActivity.class);
      intent.putExtra("chainList", chainList);
      outer.outer.activity.startActivity(intent);
    }
  }
}
