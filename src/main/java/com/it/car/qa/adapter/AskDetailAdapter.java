/*
 * Shows one question and its paged answers as a sectioned list, with the question as the section
 * header and each answer as a row. loadData fetches the question and then a page of 10 answers on
 * a worker thread. It posts the results through the handler to rebuild or extend the single
 * section, switch the pull-to-refresh modes and notify the list. Two view holders bind the header
 * and the rows, and small static listeners hold a holder to open screens or start background
 * tasks. The holders share adapter state: questionUserId is written only by the header's bind and
 * read by each answer bind, and hasAccepted is set by loading, binding and acceptAnswer.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.AnswerInfoBean;
import com.it.car.bean.AnswerListBean;
import com.it.car.bean.AskDetailBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.RepInfoBean;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.qa.activity.AddReplenishActivity;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.QAChatListActivity;
import com.it.car.qa.bean.QAUserInfoBean;
import com.it.car.qa.bean.QuestionDetailBean;
import com.it.car.qa.bean.QuestionInfoBean;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Section count equals details.size(). loadData clears and re-adds on page 1, so details holds at
 * most one section.
 */
public class AskDetailAdapter extends SectionedBaseAdapter {
	Context context;
	AskDetailActivity activity;
	/**
	 * acceptAnswer and addReplenish read index 0 directly, so they need a completed first-page
	 * load before they are called.
	 */
	List<QuestionDetailBean> details = new ArrayList<QuestionDetailBean>();
	String questionId;

	/**
	 * Created on the constructing thread, so that thread's Looper runs the posted UI work;
	 * construct the adapter on the main thread.
	 */
	Handler handler = new Handler();
	/**
	 * Next answer page to request. It starts at 1, rises only after a successful answer fetch, and
	 * refresh() resets it.
	 */
	int page = 1;

	PullToRefreshListView listView;

	/**
	 * The context is cast to AskDetailActivity, so any other context type throws
	 * ClassCastException here.
	 */
	public AskDetailAdapter(Context context, PullToRefreshListView listView,
			String questionId) {
		super();
		this.context = context;
		activity = (AskDetailActivity) context;
		this.listView = listView;
		this.questionId = questionId;
	}

	@Override
	public int getCountForSection(int section) {
		// The answer list is set only in loadData's page-1 UI step, so sections must come from
		// loadData.
		return details.get(section).getAnswerList().size();
	}

	@Override
	public int getSectionCount() {
		return details.size();
	}

	@Override
	public Object getItem(int section, int position) {
		return getAnswer(section, position);
	}

	public AnswerInfoBean getAnswer(int section, int position) {
		return details.get(section).getAnswerList().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Every row reports id 0; no stable ids are offered.
		return 0;
	}

	/**
	 * Inflates once per recycled view and keeps the holder in the tag. It passes -1 as the
	 * position because the header is not an answer row.
	 */
	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		// 问题相关的信息
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ask_item_askinfo, parent, false);
			holder = new ViewHolder_section_ask(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(section, -1);
		return convertView;
	}

	/**
	 * Each answer row reuses its holder from the view tag and rebinds it to the given section and
	 * position.
	 */
	@Override
	public View getItemView(final int section, final int position, View convertView,
			ViewGroup parent) {
		// 每一个答案
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.question_detail_item, parent, false);
			holder = new ViewHolder_section_answer(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(section, position);
		return convertView;
	}

	/**
	 * Splits the comma-separated URLs across the layout's existing children, each of which must be
	 * a SquareCenterImageView. URLs beyond the child count are dropped. With 3 URLs and 4
	 * children, children 0–2 load and child 3 is cleared.
	 */
	public void loadImages(final LinearLayout layout, String affixImg) {
		if (!StringUtils.isEmpty(affixImg)) {
			layout.setVisibility(View.VISIBLE);
			final String[] images = affixImg.split(",");
			for (int i = 0; i < layout.getChildCount(); i++) {
				final SquareCenterImageView image = (SquareCenterImageView) layout
						.getChildAt(i);
				if (i < images.length) {
					final int index = i;
					String imageUrl = images[i];
					// The image is decoded at a quarter of the screen width, matching a
					// four-across row.
					AppUtils.getInstance().loadImage(imageUrl, image, (int) (MyApplication.screenWidth / 4.0f));
					// The URL tag marks the slot as filled; the click handler collects only tagged
					// children.
					image.setTag(imageUrl);
					image.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Rebuilds the gallery from tags at click time. Filled slots run
							// contiguously from 0, so index is also this image's position in
							// imageInfos.
							ArrayList<ImageDataBean> imageInfos = new ArrayList<ImageDataBean>();
							List<View> images = new ArrayList<View>();
							for (int i = 0; i < layout.getChildCount(); i++) {
								SquareCenterImageView child = (SquareCenterImageView) layout
										.getChildAt(i);
								if (child.getTag() != null) {
									ImageDataBean bean = new ImageDataBean();
									bean.setPicPath(child.getTag().toString());
									bean.setUrlType(1);
									imageInfos.add(bean);
									images.add(child);
								}
							}
							activity.openImage(v, imageInfos, index, images);
						}
					});
				} else {
					// A recycled row would otherwise keep the previous item's bitmap and URL tag.
					image.setImageBitmap(null);
					image.setTag(null);
				}
			}
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Requests the answers only after the question request succeeds. The refresh flag only
	 * controls hiding the activity's progress bar.
	 */
	public void loadData(final boolean refresh) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				final AskDetailBean response = ApiClient.getInstance()
						.getQuestionDetail(questionId);
				if (response != null && response.getStatus().equals("1")) {
					// Assigned on the worker thread and read later in the posted runnable and in
					// openChat.
					questionDetail = new QuestionDetailBean();
					questionDetail.setQuestionInfoBean(response.getInfo());

					String acceptId = response.getInfo().getAcceptAnswerId();
					// An empty id or "0" means no answer is accepted. This method only ever sets
					// the flag to true.
					if (!StringUtils.isEmpty(acceptId) && !acceptId.equals("0")) {
						hasAccepted = true;
					}

					// Uses whatever page holds now, with a page size of 10.
					final AnswerListBean response1 = ApiClient.getInstance()
							.getAnswerList(questionId, page, 10);

					handler.post(new Runnable() {

						@Override
						public void run() {
							// The pull indicator is stopped whether or not the answer request
							// succeeded.
							listView.onRefreshComplete();

							if (refresh) {
								activity.hideProgressBar();
							}

							// Page 1 replaces the section with the newly fetched question and an
							// empty answer list, and re-enables loading from the end. On later
							// pages the freshly fetched question is not used, and answers append
							// to the existing section.
							if (page == 1) {
								questionDetail.setAnswerList(new ArrayList<AnswerInfoBean>());
								details.clear();
								details.add(questionDetail);
								listView.setMode(PullToRefreshBase.Mode.BOTH);
							}

							if (response1 != null
									&& response1.getStatus().equals("1")) {
								// Advancing only on success means a failed page is requested again
								// on the next load.
								page++;

								List<AnswerInfoBean> answerList = response1
										.getList();

								if (answerList != null && answerList.size() > 0) {
									details.get(0).getAnswerList()
											.addAll(answerList);
								}

								// A short page marks the end. For example, 7 answers on page 2
								// leave only pull-from-start, so no page 3 is requested.
								if (answerList == null
										|| answerList.size() < 10) {
									listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								}

							} else {
								// On page 1 the section has already been rebuilt, so it shows the
								// question with no answers.
								ToastMaster.showShort(
										context,
										context.getResources().getString(
												R.string.requestDataFailed));
							}

							notifyDataSetChanged();
						}
					});
				} else {
					// When the question request fails, the list data is left untouched and only a
					// toast is shown.
					handler.post(new Runnable() {

						@Override
						public void run() {
							ToastMaster.showShort(
									context,
									context.getResources().getString(
											R.string.requestDataFailed));
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Written on the worker thread and read on the main thread by row binding and openChat.
	 */
	QuestionDetailBean questionDetail;
	/**
	 * Set by the header's bind and compared by every answer bind to decide whether the current
	 * user asked the question.
	 */
	private String questionUserId;
	boolean hasAccepted;

	/**
	 * Resetting page makes the next load rebuild the section. It passes false, so the activity's
	 * progress bar is not hidden.
	 */
	public void refresh() {
		page = 1;
		loadData(false);
	}

	class ViewHolder_section_ask implements BaseViewHolder {
		final AskDetailAdapter adapter = AskDetailAdapter.this;
		/**
		 * Recomputed on every bind. The two replenish fields keep the first replenish entry so the
		 * edit click can prefill it.
		 */
		boolean isAsker;
		String replenishContent;
		String replenishAffixImg;

		@InjectView(R.id.askTitleTV)
		TextView askTitle;
		@InjectView(R.id.timeTV)
		TextView mTime;
		@InjectView(R.id.picLayout)
		View mPicLayout;
		@InjectView(R.id.labelLayout)
		RelativeLayout mLabelLayout;
		@InjectView(R.id.answerNumTV)
		TextView mAnswerNumTV;
		@InjectView(R.id.imagesLayout)
		LinearLayout mImagesLayout;
		@InjectView(R.id.floatLayout)
		TagFlowLayout mFlowLayout;
		
		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;
		
		@InjectView(R.id.replenishInfoLayout)
		LinearLayout mReplenishInfoLayout;
		@InjectView(R.id.replenishContentTV)
		TextView mReplenishContentTV;
		@InjectView(R.id.replenishPicLayout)
		View mReplenishPicLayout;
		@InjectView(R.id.imagesLayout1)
		LinearLayout mImagesLayout1;
		
		
		@InjectView(R.id.addReplenishLayout)
		RelativeLayout mAddReplenishLayout;
		@InjectView(R.id.addReplenish)
		RelativeLayout mAddReplenish;
		@InjectView(R.id.editReplenish)
		TextView mEditReplenish;

		public ViewHolder_section_ask(View convertView) {
			// ButterKnife fills the annotated fields from view ids inside this header view.
			ButterKnife.inject(this, convertView);
		}

		@Override
		public void bind(int section, int position) {
			// Any exception in binding is printed and the rest of the header keeps its previous
			// contents. The listeners below are still attached.
			try {
				QuestionInfoBean bean = details.get(section)
						.getQuestionInfoBean();
				// Writes the adapter-level field, not a holder field, so answer rows see it.
				questionUserId = bean.getUserId();
				//判断一下问题是不是自己提的
				if (CacheManager.getInstance().getUserId().equals(questionUserId)) {
					isAsker = true;
				}else{
					isAsker = false;
				}
				askTitle.setText(bean.getContent());
				mTime.setText(Utils.stripPort(bean.getAtTime()));

				String affixImg = bean.getAffixImg();
				String carName = bean.getCarBrand() + bean.getCarModel();
				mCarNameTV.setText(carName);
				if (!StringUtils.isEmpty(affixImg)) {
					mPicLayout.setVisibility(View.VISIBLE);
					loadImages(mImagesLayout, affixImg);
				} else {
					mPicLayout.setVisibility(View.GONE);
				}
				
				
				// 有补充的信息
				List<RepInfoBean> replenishInfos = bean.getRepInfo();
				// When a replenish exists, the add entry is hidden and only the asker sees edit.
				// When none exists, only the asker sees add.
				if (replenishInfos != null && replenishInfos.size() > 0) {
					mReplenishInfoLayout.setVisibility(View.VISIBLE);
					mAddReplenishLayout.setVisibility(View.GONE);
					if(isAsker){
						mEditReplenish.setVisibility(View.VISIBLE);
					}else{
						mEditReplenish.setVisibility(View.GONE);
					}
					
					// Only the first replenish entry is displayed and kept for editing.
					RepInfoBean replenish = replenishInfos.get(0);
					
					replenishContent = replenish.getContent();
					//设置补充信息内容
					mReplenishContentTV.setText(replenish.getContent());
					replenishAffixImg = replenish.getAffixImg();
					//是否有图片
					if (!StringUtils.isEmpty(replenish.getAffixImg())) {
						mReplenishPicLayout.setVisibility(View.VISIBLE);
						loadImages(mImagesLayout1, replenish.getAffixImg());
					} else {
						mReplenishPicLayout.setVisibility(View.GONE);
					}
					
				}else{
					mReplenishInfoLayout.setVisibility(View.GONE);
					//如果是提问者自己，那么显示补充问题信息。
					if(isAsker){
						mAddReplenishLayout.setVisibility(View.VISIBLE);
					}else{
						mAddReplenishLayout.setVisibility(View.GONE);
					}
				}

				if (!StringUtils.isEmpty(bean.getTag())) {
					mLabelLayout.setVisibility(View.VISIBLE);

					// Comma-split tags; the same list serves as the adapter items and as the
					// lookup list in getView.
					final List<String> tagList = Arrays.asList(bean.getTag()
							.split(","));

					mFlowLayout.setAdapter(new QuestionTagAdapter(this, tagList, tagList));
				} else {
					mLabelLayout.setVisibility(View.GONE);
				}

				// An empty count is shown as "0" inside the answerNum format string.
				String answerCount = StringUtils
						.isEmpty(bean.getAnswerCount()) ? "0"
						: bean.getAnswerCount();
				mAnswerNumTV.setText(String.format(activity.getResources()
						.getString(R.string.answerNum), answerCount));

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// New listeners are created on each bind. The edit listener reads the holder's
			// replenish fields at click time, so it always sees the latest bind.
			mAddReplenish.setOnClickListener(new OnAddReplenishClick(this));
			
			mEditReplenish.setOnClickListener(new OnEditReplenishClick(this));
		}
	}

	class ViewHolder_section_answer implements BaseViewHolder {
		final AskDetailAdapter adapter = AskDetailAdapter.this;
		/**
		 * Only ever set to true in this holder, and holders are reused across rows.
		 */
		boolean isAsker;

		@InjectView(R.id.userNameTV)
		TextView mUserName;
		@InjectView(R.id.timeTV)
		TextView mTimeTV;
		@InjectView(R.id.topTV)
		TextView mTopTV;
		@InjectView(R.id.userVipIM)
		ImageView mUserVipIM;
		@InjectView(R.id.adoptAskTV)
		TextView mAdoptAsk;
		@InjectView(R.id.askTV)
		TextView mAskTV;
		@InjectView(R.id.replenishTV)
		TextView mReplenishTV;
		@InjectView(R.id.replenishTV1)
		TextView mReplenishTV1;
		@InjectView(R.id.replenishTV2)
		TextView mReplenishTV2;
		@InjectView(R.id.adoptTV)
		TextView mAdoptTV;
		@InjectView(R.id.headIV)
		CircleImageView mHeadIV;
		@InjectView(R.id.adoptIV)
		ImageView mAdoptIV;
		@InjectView(R.id.picLayout)
		LinearLayout mPicLayout;
		@InjectView(R.id.imagesLayout)
		LinearLayout mImagesLayout;
		@InjectView(R.id.replenishLayout)
		LinearLayout mReplenishLayout;

		/**
		 * Starts the chat screen for one answer. The asker's display name is the nickname when
		 * userType is "1", otherwise the name. Asker details come from questionDetail, so a load
		 * must have completed first.
		 */
		public void openChat(AnswerInfoBean answerBean) {
			Intent intent = new Intent(context, QAChatListActivity.class);
			intent.putExtra("questionId", answerBean.getQuestionId());
			intent.putExtra("answerId", answerBean.getAnswerId());
			intent.putExtra("askUserId", questionDetail.getQuestionInfoBean()
					.getUserId());
			intent.putExtra("answerUserId", answerBean.getUserId());
			QAUserInfoBean questionUserInfo = questionDetail
					.getQuestionInfoBean().getUserInfo();
			if (questionUserInfo != null) {
				intent.putExtra(
						"askName",
						"1".equals(questionUserInfo.getUserType()) ? questionUserInfo
								.getNickName() : questionUserInfo.getName());
				intent.putExtra("askHeadUrl", questionUserInfo.getHeadImg());
			}
			intent.putExtra("answerName", answerBean.getUserInfo()
					.getNameByUserType());
			intent.putExtra("answerHeadUrl", answerBean.getUserInfo()
					.getHeadImg());
			intent.putExtra("hasAccept", hasAccepted);
			context.startActivity(intent);
		}

		public ViewHolder_section_answer(View convertView) {
			ButterKnife.inject(this, convertView);
		}

		@Override
		public void bind(final int section, final int position) {
			final AnswerInfoBean bean = details.get(section).getAnswerList()
					.get(position);

			// Both the replenish button and the replenish area open the chat for this answer.
			mReplenishTV.setOnClickListener(new OnReplenishClick(this, bean));
			mReplenishLayout.setOnClickListener(new OnReplenishLayoutClick(this, bean));

			// For non-askers the accept button is hidden. This method only ever hides that button
			// and never makes it visible.
			if (!CacheManager.getInstance().getUserId().equals(questionUserId)) {
				mAdoptTV.setVisibility(View.GONE);
			} else {
				isAsker = true;
			}

			final String url = bean.getUserInfo().getHeadImg();
			// Head image paths are relative and are prefixed with RES_HOST.
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + url,
					mHeadIV, Constants.HEAD_IMAGE_OPTIONS);
			mUserName.setText(bean.getUserInfo().getNameByUserType());
			setVipLevel(bean.getUserInfo().getFaqExp());
			mTimeTV.setText(Utils.stripPort(bean.getAtTime()));
			// 引用的内容与回答内容以分隔符连接
			if (bean.getContent().contains("&lt;@█@&gt;")) {
				mAdoptAsk.setVisibility(View.VISIBLE);
				String content = bean.getContent();
				String[] contents = content.split("&lt;@█@&gt;", -1);
				mAdoptAsk.setText("“" + contents[0] + "”");
				mAskTV.setText(contents[1]);
			} else {
				mAdoptAsk.setVisibility(View.GONE);
				mAskTV.setText(bean.getContent());
			}

			String affixImg = bean.getAffixImg();
			if (!StringUtils.isEmpty(affixImg)) {
				mPicLayout.setVisibility(View.VISIBLE);
				loadImages(mImagesLayout, affixImg);
			} else {
				mPicLayout.setVisibility(View.GONE);
			}

			List<RepInfoBean> replenishInfo = bean.getRepInfo();
			if (replenishInfo != null && replenishInfo.size() > 0) {
				mReplenishLayout.setVisibility(View.VISIBLE);

				// At most two replenish lines are shown. For example, 3 entries show the first
				// two, and 1 entry shows the first while the loop below hides the second.
				int count = Math.min(2, replenishInfo.size());
				TextView[] tvs = { mReplenishTV1, mReplenishTV2 };
				for (int i = 0; i < count; i++) {
					tvs[i].setVisibility(View.VISIBLE);

					RepInfoBean replenish = replenishInfo.get(i);
					// An attachment replaces the content with the "[图片]" placeholder. Types other
					// than "1" and "2" leave the text view visible with its previous text.
					if (replenish.getRepType().equals("1")) {
						if (!StringUtils.isEmpty(replenish.getAffixImg())) {
							String content = String.format(activity.getResources()
									.getString(R.string.replenishAskInfo), "[图片]");
							tvs[i].setText(Html.fromHtml(content));
						}else{
							String content = String.format(activity.getResources()
									.getString(R.string.replenishAskInfo), replenish.getContent());
							tvs[i].setText(Html.fromHtml(content));
						}
						
					} else if (replenish.getRepType().equals("2")) {
						if (!StringUtils.isEmpty(replenish.getAffixImg())) {
							String content =  String.format(activity.getResources()
									.getString(R.string.replenishAnswerInfo), "[图片]");
							tvs[i].setText(Html.fromHtml(content));
						}else{
							String content =  String.format(activity.getResources()
									.getString(R.string.replenishAnswerInfo), replenish.getContent());
							tvs[i].setText(Html.fromHtml(content));
						}
					}
				}

				for (int i = count; i < 2; i++) {
					tvs[i].setVisibility(View.GONE);
				}
			} else {
				mReplenishLayout.setVisibility(View.GONE);
			}

			// 是否有评论的权限
			if (isAsker) {
				mReplenishTV.setVisibility(View.VISIBLE);
				Drawable drawable = ContextCompat.getDrawable(
						context, R.drawable.ic_replenish_ask);
				// setCompoundDrawables draws nothing unless bounds are set, so they are set to the
				// drawable's minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				mReplenishTV.setCompoundDrawables(drawable, null, null, null);
				mReplenishTV.setText(R.string.replenishAsk);
			}else{
				//判断评论的是不是这个用户
				if(CacheManager.getInstance().getUserId().equals(bean.getUserId())){
					mReplenishTV.setVisibility(View.VISIBLE);
					Drawable drawable = ContextCompat.getDrawable(
							context, R.drawable.ic_replenish_answer);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					mReplenishTV.setCompoundDrawables(drawable, null, null, null);
					mReplenishTV.setText(R.string.replenishAnswer);
				}else{
					mReplenishTV.setVisibility(View.GONE);
				}
				
				
			}

			// An accepted answer shows the badge instead of the button and sets hasAccepted, which
			// hides the accept button on rows bound afterwards.
			if (bean.getIsAccept() != null && bean.getIsAccept().equals("1")) {
				mAdoptIV.setVisibility(View.VISIBLE);
				mAdoptTV.setVisibility(View.GONE);
				hasAccepted = true;
			} else {
				mAdoptIV.setVisibility(View.GONE);
				// The empty branch leaves the accept button at its current visibility.
				if (isAsker && !hasAccepted) {
					// 提问者且尚未采纳时保留采纳按钮
				} else {
					mAdoptTV.setVisibility(View.GONE);
				}
			}

			mTopTV.setText(bean.getAgree());
			// A vote of type "1" uses the red icon and color; no vote or any other type falls back
			// to black.
			if (bean.getMyVote() != null
					&& !StringUtils.isEmpty(bean.getMyVote().getVoteType())
					&& bean.getMyVote().getVoteType().equals("1")) {
				Drawable drawable = ContextCompat.getDrawable(context,
						R.drawable.ic_red_top);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				mTopTV.setCompoundDrawables(drawable, null, null, null);
				mTopTV.setTextColor(Color.parseColor("#b23434"));
			} else {
				Drawable drawable = ContextCompat.getDrawable(context,
						R.drawable.ic_black_top);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				mTopTV.setCompoundDrawables(drawable, null, null, null);
				mTopTV.setTextColor(context.getResources().getColor(
						R.color.blackText));
			}

			// The vote listener acts only when the user has not voted yet; see OnVoteAnswerClick.
			mAdoptTV.setOnClickListener(new OnAcceptAnswerClick(this, bean));

			mTopTV.setOnClickListener(new OnVoteAnswerClick(this, bean));
		}

		/**
		 * Maps experience to ten badge tiers; for example, 75 falls in 50–99 and shows ic_vip3.
		 * Zero, negative values and 1,000,000 or more clear the background with resource 0.
		 */
		public void setVipLevel(int score) {
			if (score >= 1 && score <= 9) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip1);
			} else if (score >= 10 && score <= 49) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip2);
			} else if (score >= 50 && score <= 99) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip3);
			} else if (score >= 100 && score <= 199) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip4);
			} else if (score >= 200 && score <= 499) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip5);
			} else if (score >= 500 && score <= 999) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip6);
			} else if (score >= 1000 && score <= 4999) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip7);
			} else if (score >= 5000 && score <= 9999) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip8);
			} else if (score >= 10000 && score <= 99999) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip9);
			} else if (score >= 100000 && score <= 999999) {
				mUserVipIM.setBackgroundResource(R.drawable.ic_vip10);
			} else {
				mUserVipIM.setBackgroundResource(0);
			}
		}
	}

	public void acceptAnswer(String answerId) {
		// Set even when no answer matches the id. Only the first matching answer in section 0 is
		// marked.
		hasAccepted = true;
		for (int i = 0; i < details.get(0).getAnswerList().size(); i++) {
			if (details.get(0).getAnswerList().get(i).getAnswerId()
					.equals(answerId)) {
				details.get(0).getAnswerList().get(i).setIsAccept("1");
				break;
			}
		}

		notifyDataSetChanged();
	}

	// 更新对应回答下面的补充信息
	public void addReplenish(String answerId, String content, String img,
			String type) {

		// Appends a locally built replenish entry to the first answer with a matching id, creating
		// the list if it is null, so the row shows it without a reload.
		List<AnswerInfoBean> answerList = details.get(0).getAnswerList();
		for (int i = 0; i < answerList.size(); i++) {
			if (answerList.get(i).getAnswerId().equals(answerId)) {

				if (answerList.get(i).getRepInfo() == null) {
					answerList.get(i).setRepInfo(new ArrayList<RepInfoBean>());
				}

				RepInfoBean repInfo = new RepInfoBean();
				repInfo.setContent(content);
				repInfo.setAffixImg(img);
				repInfo.setRepType(type);
				answerList.get(i).getRepInfo().add(repInfo);
				break;
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Static, so it reaches the context and the flow layout through the holder's adapter field.
	 */
	static class QuestionTagAdapter extends TagAdapter<String> {
	    final AskDetailAdapter.ViewHolder_section_ask holder;
	    final List tags;

	    QuestionTagAdapter(AskDetailAdapter.ViewHolder_section_ask holder, List items, List list) {
	        super(items);
	        this.holder = holder;
	        this.tags = list;
	    }

	    @Override
	    public View getView(FlowLayout parent, int position, String s) {
	        // Inflated with attachToRoot false so the flow layout can add the view itself.
	        TextView textView = (TextView) LayoutInflater.from(this.holder.adapter.context).inflate(R.layout.key_words_item, this.holder.mFlowLayout, false);
	        textView.setText((CharSequence) this.tags.get(position));
	        return textView;
	    }
	}

	/**
	 * Opens the replenish screen with repType "0" and the question id, with no prior content.
	 */
	static class OnAddReplenishClick implements View.OnClickListener {
	    final AskDetailAdapter.ViewHolder_section_ask holder;

	    OnAddReplenishClick(AskDetailAdapter.ViewHolder_section_ask holder) {
	        this.holder = holder;
	    }

	    @Override
	    public void onClick(View view) {
	        Intent intent = new Intent(this.holder.adapter.context, AddReplenishActivity.class);
	        intent.putExtra("repType", "0");
	        intent.putExtra("questionId", this.holder.adapter.questionId);
	        this.holder.adapter.activity.startActivity(intent);
	    }
	}

	/**
	 * Same as adding, but prefilled with the first replenish entry saved by the holder's latest
	 * bind.
	 */
	static class OnEditReplenishClick implements View.OnClickListener {
	    final AskDetailAdapter.ViewHolder_section_ask holder;

	    OnEditReplenishClick(AskDetailAdapter.ViewHolder_section_ask holder) {
	        this.holder = holder;
	    }

	    @Override
	    public void onClick(View view) {
	        Intent intent = new Intent(this.holder.adapter.context, AddReplenishActivity.class);
	        intent.putExtra("repType", "0");
	        intent.putExtra("questionId", this.holder.adapter.questionId);
	        intent.putExtra("fromContent", this.holder.replenishContent);
	        intent.putExtra("fromImages", this.holder.replenishAffixImg);
	        this.holder.adapter.activity.startActivity(intent);
	    }
	}

	/**
	 * Opens the chat for the answer captured when the row was bound.
	 */
	static class OnReplenishClick implements View.OnClickListener {
	    final AskDetailAdapter.ViewHolder_section_answer holder;
	    final AnswerInfoBean answer;

	    OnReplenishClick(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
	        this.holder = holder;
	        this.answer = answer;
	    }

	    @Override
	    public void onClick(View view) {
	        this.holder.openChat(this.answer);
	    }
	}

	/**
	 * The same chat action as the replenish button, attached to the replenish area.
	 */
	static class OnReplenishLayoutClick implements View.OnClickListener {
	    final AskDetailAdapter.ViewHolder_section_answer holder;
	    final AnswerInfoBean answer;

	    OnReplenishLayoutClick(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
	        this.holder = holder;
	        this.answer = answer;
	    }

	    @Override
	    public void onClick(View view) {
	        this.holder.openChat(this.answer);
	    }
	}

	/**
	 * The progress dialog is shown on the main thread before the task thread starts, and it is
	 * handed to the task.
	 */
	static class OnAcceptAnswerClick implements View.OnClickListener {
	    final AskDetailAdapter.ViewHolder_section_answer holder;
	    final AnswerInfoBean answer;

	    OnAcceptAnswerClick(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
	        this.holder = holder;
	        this.answer = answer;
	    }

	    @Override
	    public void onClick(View view) {
	        new Thread(new AcceptAnswerTask(this, ProgressWait.show(this.holder.adapter.context))).start();
	    }
	}

	/**
	 * A click is ignored once the user has voted on this answer; otherwise a dialog is shown and
	 * the vote runs on a new thread.
	 */
	static class OnVoteAnswerClick implements View.OnClickListener {
	    final AskDetailAdapter.ViewHolder_section_answer holder;
	    final AnswerInfoBean answer;

	    OnVoteAnswerClick(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
	        this.holder = holder;
	        this.answer = answer;
	    }

	    @Override
	    public void onClick(View view) {
	        if (this.answer.getMyVote() == null) {
	            ProgressWait progressWait = ProgressWait.show(this.holder.adapter.context);
	            new Thread(new VoteAnswerTask(this, progressWait)).start();
	        }
	    }
	}
}
