/*
 * Feeds a sectioned list on a technician detail screen. Each section has a header showing the
 * technician and their enterprise, followed by rows of customer comments. loadTechInfo fetches the
 * technician and the first page of comments on a worker thread, then on the handler's thread
 * builds a section in comments, refreshes the list and computes the good-review percentage.
 * loadMoreComments appends later pages to section 0. Both share page, which advances only on a
 * successful response, and both switch pulling off once a page brings fewer than ten comments.
 */
package com.it.car.tech.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CommentListBean;
import com.it.car.bean.CommentListItemBean;
import com.it.car.bean.ImageDataBean;
import com.it.car.bean.TechInfoBean;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.tech.EnterpriseDetailActivity;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.LevelLinearLayout;
import com.it.car.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class TechDetailAdapter extends SectionedBaseAdapter {

	/**
	 * Bound to the looper of the thread that constructs the adapter; both loaders post their
	 * results through it, so comments and the views change on that thread rather than on the
	 * worker.
	 */
	Handler handler = new Handler();
	String techId;
	Context context;
	TechDetailActivity activity;
	PullToRefreshListView listView;
	/**
	 * Next comment page to request; starts at 1 and is incremented after each successful fetch.
	 */
	int page = 1;
	/**
	 * loadTechInfo adds one entry per successful technician fetch. Comment pages are always
	 * appended to the list of entry 0.
	 */
	List<CommentListBean> comments = new ArrayList<CommentListBean>();
	/**
	 * Shown as is until loadTechInfo derives a percentage from the technician's grade counts.
	 */
	String goodPercent = "100%";
	/**
	 * Total comment count from the first page; while it is blank, the count line of the first row
	 * is left untouched.
	 */
	String commentCount;

	/**
	 * context must be a TechDetailActivity, or the cast below throws ClassCastException.
	 */
	public TechDetailAdapter(Context context, PullToRefreshListView listView,
			String techId) {
		this.context = context;
		this.activity = (TechDetailActivity) context;
		this.listView = listView;
		this.techId = techId;
	}

	@Override
	public Object getItem(int section, int position) {
		return comments.get(section).getList().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public int getSectionCount() {
		return comments.size();
	}

	@Override
	public int getCountForSection(int section) {
		return comments.get(section).getList().size();
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; its holder lives in the view's
		// tag, and bind rereads comments each time so recycled rows show current data.
		BaseViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tech_detail_comment_item, parent, false);
			holder = new ViewHolder_item(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(section, position);
		return convertView;
	}

	class ViewHolder_item implements BaseViewHolder {
		@InjectView(R.id.itemTopLayout) View mTopLayout;
		@InjectView(R.id.commentCountTV) TextView mCommentCountTV;
		@InjectView(R.id.goodPercentTV) TextView mGoodPercentTV;

		@InjectView(R.id.headIV) ImageView mHeadIV;
		@InjectView(R.id.nameTV) TextView mNameTV;
		@InjectView(R.id.goodBadIV) ImageView mGoodBadIV;
		@InjectView(R.id.goodBadTV) TextView mGoodBadTV;
		@InjectView(R.id.contentTV) TextView mContentTV;
		@InjectView(R.id.imagesLayout) LinearLayout mImagesLayout;

		public ViewHolder_item(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			CommentListItemBean commentItem = comments.get(section).getList().get(position);
			UserInfoItemBean userInfo = commentItem.getUserInfo();
			String userName = userInfo.getNickName();
			String headImgUrl = userInfo.getHeadImg();
			String good = commentItem.getGrade();
			String content = commentItem.getGradeText();
			String images = commentItem.getGradeImgs();
			// Only the first comment row of a section shows the summary strip; hiding it elsewhere
			// matters because a recycled view may have shown it before.
			if (position == 0) {
				mTopLayout.setVisibility(View.VISIBLE);
				if (!StringUtils.isBlank(commentCount))
					mCommentCountTV.setText(String.format(context.getResources().getString(R.string.carFriendCommentFormat), commentCount));
				mGoodPercentTV.setText("好评率：" + goodPercent);
			} else {
				mTopLayout.setVisibility(View.GONE);
			}
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + headImgUrl, mHeadIV, Constants.HEAD_IMAGE_OPTIONS);
			mNameTV.setText(userName);
			mContentTV.setText(content);
			// A grade of "1" shows the good icon and text; any other value shows the bad ones.
			if (good.equals("1")) {
				mGoodBadIV.setImageResource(R.drawable.good1);
				mGoodBadTV.setText(context.getResources().getString(R.string.youGood));
			} else {
				mGoodBadIV.setImageResource(R.drawable.bad1);
				mGoodBadTV.setText(context.getResources().getString(R.string.unHappy));
			}
			// gradeImgs is a comma-separated URL list. The layout's fixed children take URLs by
			// index: with 5 children and "a,b", children 0 and 1 show images and 2 to 4 are
			// cleared; URLs beyond the child count are not shown.
			if (!StringUtils.isBlank(images)) {
				mImagesLayout.setVisibility(View.VISIBLE);
				final String[] urls = images.split(",");
				for (int i = 0; i < mImagesLayout.getChildCount(); i ++) {
					SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
					if (i < urls.length) {
						String url = urls[i];
						// Target size is a quarter of the screen width, truncated: 1080 gives 270.
						AppUtils.getInstance().displayImage(url, imageView, (int)(MyApplication.screenWidth / 4.0f));
						// The URL kept in the tag is what the click handler reads back to build
						// the gallery.
						imageView.setTag(url);
						final int imageIndex = i;
						imageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Only tagged children join the gallery. These are always the
								// first children, so imageIndex equals the clicked image's
								// position in datas.
								ArrayList<ImageDataBean> datas = new ArrayList<ImageDataBean>();
								List<View> views = new ArrayList<View>();
								for (int j = 0; j < mImagesLayout.getChildCount(); j ++) {
									SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(j);
									if (imageView.getTag() != null) {
										ImageDataBean data = new ImageDataBean();
										data.setPicPath(imageView.getTag().toString());
										data.setUrlType(1);
										datas.add(data);
										views.add(imageView);
									}
								}
								((TechDetailActivity)context).openImage(v, datas, imageIndex, views);
							}
						});
					} else {
						// Clears the image, tag and listener a recycled row may still carry, which
						// also keeps this child out of the gallery.
						imageView.setImageBitmap(null);
						imageView.setTag(null);
						imageView.setOnClickListener(null);
					}
				}
			} else {
				mImagesLayout.setVisibility(View.GONE);
			}
		}
	}

	class ViewHolder_section implements BaseViewHolder {
		@InjectView(R.id.technicianHeadIV) ImageView mTechnicianHeadIV;
		@InjectView(R.id.technicianNameTV) TextView mTechnicianNameTV;
		@InjectView(R.id.levelLayout) LevelLinearLayout mLevelLayout;
		@InjectView(R.id.experienceTV) TextView mExperienceTV;
		@InjectView(R.id.techLevelTV) TextView mTechLevelTV;
		@InjectView(R.id.phoneLayout) View mPhoneLayout;
		@InjectView(R.id.techPhoneTV) TextView mTechPhoneTV;
		@InjectView(R.id.enterpriseHeadIV) ImageView mEnterpriseHeadIV;
		@InjectView(R.id.enterpriseNameTV) TextView mEnterpriseNameTV;
		@InjectView(R.id.enterpriseLayout) RelativeLayout mEnterpriseLayout;
		
		public ViewHolder_section(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			// position is not read; the header only needs the section's technician info.
			TechInfoItemBean tech = comments.get(section).getTechInfo();
			String name = tech.getName();
			String headImgUrl = tech.getHeadImg();
			String phoneNum = tech.getPhone();
			String enterpriseName = tech.getShortName();
			final String comId = tech.getComId();
			final String enterpriseLogoUrl = tech.getComLogo();
			
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + headImgUrl, mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
			mTechnicianNameTV.setText(name);
			mTechPhoneTV.setText(phoneNum);
			final String phone = phoneNum;
			mPhoneLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utils.showCallDialog(context, phone);
				}
			});
			// A grade that fails to parse leaves levelCount at 0.
			int levelCount = 0;
			try {
				levelCount = Integer.parseInt(tech.getGrade());
			} catch (Exception e) {
				e.printStackTrace();
			}
			mLevelLayout.setLevel(1, levelCount);
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + enterpriseLogoUrl, mEnterpriseHeadIV, Constants.DEFAULT_LOGO_OPTIONS);
			mEnterpriseNameTV.setText(enterpriseName);
			mEnterpriseLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, EnterpriseDetailActivity.class);
					// EnterpriseDetailActivity receives the company id under the key
					// "enterpriseId".
					intent.putExtra("enterpriseId", comId);
					context.startActivity(intent);
				}
			});
		}

		@OnClick(R.id.layout)
		public void onLayoutClick() {
		}
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		BaseViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tech_detail_header, parent, false);
			holder = new ViewHolder_section(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// Headers have no row position, so -1 is passed.
		holder.bind(section, -1);
		return convertView;
	}

	/**
	 * Shows a progress dialog, then fetches on a new thread. On success it adds a technician
	 * section even when the comment request fails, so the header still appears. Each call that
	 * succeeds adds another section.
	 */
	public void loadTechInfo() {
		final ProgressWait progressWait = ProgressWait.show(context);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final TechInfoBean techInfo = ApiClient.getInstance().getTechInfo(techId);
				// Success requires status "1" and non-null user info. On failure no section is
				// added and a toast shows the server message, or a generic one when nothing came
				// back.
				if (techInfo == null || !techInfo.getStatus().equals("1") || techInfo.getUserInfo() == null) {
					progressWait.dismiss();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (techInfo != null) {
								ToastMaster.showShort(context, techInfo.getMesage());
							} else {
								ToastMaster.showShort(context, context.getResources().getString(R.string.getTechInfoFailed));
							}
						}
					});
					return;
				}
				// Requests ten comments at the current page; a null result is handled on the
				// handler's thread.
				final CommentListBean commentList = ApiClient.getInstance().getTechComments(techId, page, 10);
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressWait.dismiss();
						CommentListBean techInfoBean = new CommentListBean();
						techInfoBean.setTechInfo(techInfo.getUserInfo());
						techInfoBean.setList(new ArrayList<CommentListItemBean>());
						comments.add(techInfoBean);
						if (commentList != null && commentList.getStatus().equals("1")) {
							commentCount = commentList.getCount();
							page ++;
							List<CommentListItemBean> list = commentList.getList();
							if (list != null && list.size() > 0) {
								comments.get(0).getList().addAll(list);
							}
							// A short page means no more data: receiving 7 of 10, or a null list,
							// switches the pull mode off.
							if (list == null || list.size() < 10) {
								listView.setMode(Mode.DISABLED);
							}
						} else {
							ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
						}
						notifyDataSetChanged();
						try {
							// Truncates the ratio: grade 3 and badGrade 1 give 75%, and 2 and 1
							// give 66%. With no grades, or counts that fail to parse, goodPercent
							// keeps its previous value.
							int grade = Integer.parseInt(techInfo.getUserInfo().getGrade());
							int badGrade = Integer.parseInt(techInfo.getUserInfo().getBadGrade());
							int total = grade + badGrade;
							if (total > 0) {
								goodPercent = (int)(((float)grade / (float)total) * 100) + "%";
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// The technician's name is what gets passed to share; any exception
							// from it is caught and printed.
							String shareUrl = techInfo.getUserInfo().getName();
							activity.share(shareUrl);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Fetches the next page on a new thread without a progress dialog and appends it to section 0
	 * on the handler's thread.
	 */
	public void loadMoreComments() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final CommentListBean commentList = ApiClient.getInstance().getTechComments(techId, page, 10);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Ends the pull-to-refresh indicator whatever the outcome.
						listView.onRefreshComplete();
						if (commentList != null && commentList.getStatus().equals("1")) {
							page ++;
							List<CommentListItemBean> list = commentList.getList();
							// The isEmpty check skips appending when no technician section exists
							// yet; page still advances in that case.
							if (list != null && list.size() > 0 && !comments.isEmpty()) {
								comments.get(0).getList().addAll(list);
							}
							if (list == null || list.size() < 10) {
								listView.setMode(Mode.DISABLED);
							}
						} else {
							ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
						}
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

}
