/*
 * Shows the signed-in user's question-and-answer center: a profile header filled from the cache
 * and a server call, and two segments that swap fragments for the myQuestionButton and
 * myAnswerButton tabs. onCreate binds views with ButterKnife before initViews, which starts the
 * user-info load on a background thread and then checks the first segment, so its listener shows
 * the first fragment. The load posts its result through the inherited handler, and the callback
 * returns at once when onDestroy has already set destroyed. Fragments come from
 * QAMyFragmentFactory, are added under a tag and kept in the fragment manager, so switching tabs
 * only hides one and shows another.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseFragment;
import com.it.car.base.BaseTitleActivity;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.qa.bean.QAFaqUserInfoBean;
import com.it.car.qa.bean.QAFaqUserInfoItemBean;
import com.it.car.qa.fragment.QAMyFragmentFactory;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.NumberFormat;

/**
 * @see(功能描述):问答中心
 */
public class QAMyAnswersAcitivity extends BaseTitleActivity {

	@InjectView(R.id.segmented)
	SegmentedGroup segmentedGroup;

	@InjectView(R.id.headIV)
	CircleImageView mHeadIV;
	@InjectView(R.id.userNameTV)
	TextView mUserNameTV;
	@InjectView(R.id.questionNumberTV)
	TextView mQuestionNumberTV;
	@InjectView(R.id.answerNumberTV)
	TextView mAnswerNumberTV;
	@InjectView(R.id.adoptionRateNumberTV)
	TextView mAdoptionRateNumberTV;
	@InjectView(R.id.wealthNumberTV)
	TextView mWealthNumberTV;
	@InjectView(R.id.userVipIM)
	ImageView mUserVipIM;

	/**
	 * Created lazily on the first switchFragment call.
	 */
	private QAMyFragmentFactory fragmentFactory;
	/**
	 * The fragment currently shown; null until the first switch.
	 */
	private BaseFragment currentFragment;
	/**
	 * Set in onDestroy and checked by the load callback so a late response touches no views.
	 */
	private volatile boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qa_my_answers);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.myQA));
		initViews();
		setRightTopText(getResources().getString(R.string.responder));
		setRightTopVisible(true);
	}

	@Override
	protected void onDestroy() {
		// Set before super.onDestroy so any callback that runs afterwards sees the flag.
		destroyed = true;
		super.onDestroy();
	}

	/** 设置 在这里填充初始化View */
	private void initViews() {
		loadUserInfo();
		segmentedGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.myQuestionButton:
							switchFragment(R.id.myQuestionButton);
							break;
						case R.id.myAnswerButton:
							switchFragment(R.id.myAnswerButton);
							break;
						default:
							break;
						}

					}
				});
		// Checking the first child fires the listener set above, which must therefore already be
		// attached; the child must be a RadioButton or the cast fails.
		RadioButton rb = (RadioButton) segmentedGroup.getChildAt(0);
		rb.setChecked(true);

		mUserVipIM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(QAMyAnswersAcitivity.this, QAIntegralRuleActivity.class));
			}
		});
	}

	public void switchFragment(int resId) {
		if (fragmentFactory == null) {
			fragmentFactory = new QAMyFragmentFactory();
		}
		// The same tag is used for lookup and for adding, so a fragment already in the manager is
		// found instead of being added twice.
		String tag = QAMyFragmentFactory.getFragmentClassName(resId);
		Fragment fb = getSupportFragmentManager().findFragmentByTag(tag);
		BaseFragment bf = null;
		if (fb != null) {
			bf = (BaseFragment) fb;
		} else {
			bf = fragmentFactory.getFragment(resId);
		}

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Only the previously shown fragment is hidden; on the first call nothing is.
		if (currentFragment != null) {
			ft.hide(currentFragment);
		}
		// A fragment not yet added is added with its tag so later lookups find it; one already
		// added is just shown again.
		if (!bf.isAdded()) {
			ft.add(R.id.qa_fragmentLayout, bf, tag);
		} else {
			ft.show(bf);
		}

		// commit runs later on the main thread, but currentFragment is updated now so the next
		// switch hides this fragment.
		ft.commit();
		currentFragment = bf;
	}

	@Override
	public void onRightTopClick() {
		if(Utils.isDebounceElapsed()){
			Intent listInt = new Intent(this, QuestionListActivity.class);
			startActivity(listInt);
		}
	}

	/** 填充初始化View中的基本数据 */
	public void loadUserInfo() {
		// The user id is read here on the UI thread and captured for the worker thread.
		final String userId = CacheManager.getInstance().getUserId();
		final ProgressWait progress = ProgressWait.show(this);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The network call blocks the worker thread; its result goes back through handler
				// so the views are updated on the handler's thread.
				final QAFaqUserInfoBean bean = ApiClient.getInstance()
						.getFaqUserInfo(userId, "1");
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (destroyed) {
							return;
						}
						progress.dismiss();
						// Only a response with status "1" fills the header; otherwise only the
						// wait dialog is dismissed.
						if (bean != null && bean.getStatus().equals("1")) {
							QAFaqUserInfoItemBean user = bean.getUser();
							// Head image and name come from CacheManager, not from this response.
							showHeadImage();
							showUserName();

							try {
								if (user != null
										&& !StringUtils.isBlank(user
												.getFaqExp())) {
									// A non-numeric experience makes parseInt throw; the catch
									// leaves experience and the vip icon unchanged.
									experience = Integer.parseInt(user
											.getFaqExp());
								} else {
									// Missing experience falls back to 1, which selects the first
									// vip icon.
									experience = 1;
								}
								showVipIcon(experience);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (user != null) {
								// Blank counts are shown as "0".
								mQuestionNumberTV.setText(StringUtils.isBlank(user
										.getQuestCount()) ? "0" : user
										.getQuestCount());
								mAnswerNumberTV
										.setText(StringUtils.isBlank(user
												.getAnswerCount()) ? "0" : user
												.getAnswerCount());
								// Passes the raw strings; showAdoptionRate parses and guards them
								// itself.
								showAdoptionRate(user.getAceptCount(),
										user.getAnswerCount());
								mWealthNumberTV.setText(StringUtils.isBlank(user
										.getScore()) ? "0" : user.getScore());
							}
						}
					}
				});
			}
		}).start();
	}

	/** 设置头像 */
	public void showHeadImage() {
		String headUrl = CacheManager.getInstance().getHeadUrl();
		if (!StringUtils.isBlank(headUrl)) {
			// The cached path is appended to Constants.RES_HOST; a blank path leaves the current
			// image.
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + headUrl,
					mHeadIV, Constants.HEAD_IMAGE_OPTIONS);
		}
	}

	/**
	 * Experience from the last successful load, 1 until one arrives.
	 */
	int experience = 1;

	/** 设置用户名 */
	public void showUserName() {
		String userName = CacheManager.getInstance().getName();
		if (!StringUtils.isBlank(userName)) {
			mUserNameTV.setText(userName);
		}
	}

	/** 设置采纳率 */
	public void showAdoptionRate(String acceptCount, String answerCount) {
		// A null, blank or non-numeric count throws in parseInt and is caught, leaving the rate
		// text unchanged.
		try {
			int acceptCount2 = Integer.parseInt(acceptCount);
			int answerCount2 = Integer.parseInt(answerCount);
			// Zero in either count shows "0.00%", which also avoids dividing by zero answers.
			if (acceptCount2 == 0 || answerCount2 == 0) {
				mAdoptionRateNumberTV.setText("0.00%");
			} else {
				// Uses the default-locale format with at most two fraction digits: 3 accepted of 7
				// answers gives 42.857… shown as "42.86%".
				NumberFormat numberFormat = NumberFormat.getInstance();
				numberFormat.setMaximumFractionDigits(2);
				String result = numberFormat.format((float) acceptCount2
						/ (float) answerCount2 * 100)
						+ "%";
				mAdoptionRateNumberTV.setText(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 设置用户图标 */
	public void showVipIcon(int experience) {
		// Maps experience ranges to ten icons, for example 150 falls in 100 to 199 and gets
		// ic_vip4; negative values or values above 999999 match no branch and leave the background
		// as it was.
		if (experience >= 0 && experience <= 9) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip1);
		} else if (experience >= 10 && experience <= 49) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip2);
		} else if (experience >= 50 && experience <= 99) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip3);
		} else if (experience >= 100 && experience <= 199) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip4);
		} else if (experience >= 200 && experience <= 499) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip5);
		} else if (experience >= 500 && experience <= 999) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip6);
		} else if (experience >= 1000 && experience <= 4999) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip7);
		} else if (experience >= 5000 && experience <= 9999) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip8);
		} else if (experience >= 10000 && experience <= 99999) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip9);
		} else if (experience >= 100000 && experience <= 999999) {
			mUserVipIM.setBackgroundResource(R.drawable.ic_vip10);
		}
	}

}
