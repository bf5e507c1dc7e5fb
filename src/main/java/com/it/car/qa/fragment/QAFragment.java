/*
 * Q&A landing screen: once the activity exists, it binds its views, sets up a title bar with an
 * ask label and fills a QAListAdapter with default sections. Two worker threads then fetch hot
 * keywords and hot questions from ApiClient and post their results through the handler, so adapter
 * changes happen on the handler's thread. The two requests run independently and may finish in
 * either order. Hot questions are copied into QAListBean rows before they are added, and tapping
 * the top-right label opens AskActivity.
 */
package com.it.car.qa.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseFragment;
import com.it.car.qa.activity.AskActivity;
import com.it.car.qa.adapter.QAListAdapter;
import com.it.car.qa.bean.QAHotKeywordBean;
import com.it.car.qa.bean.QAHotQuestionBean;
import com.it.car.qa.bean.QAHotQuestionListBean;
import com.it.car.qa.bean.QAListBean;
import com.it.car.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QAFragment extends BaseFragment {

	/**
	 * Set from getActivity in onActivityCreated; the adapter and the ask Intent both use it.
	 */
	private Context context;
	@InjectView(R.id.backBtn)
	View mBackBtn;
	@InjectView(R.id.titleTV)
	TextView mTitleTV;
	@InjectView(R.id.rightTopTV)
	TextView mRightTopTV;
	@InjectView(R.id.ptrListView)
	PullToRefreshListView mPtrListView;
	/**
	 * new Handler() binds to the looper of the thread that builds the fragment, which is the main
	 * thread when the fragment is built there; worker threads post their results back through it.
	 */
	Handler handler = new Handler();
	/**
	 * Latest converted hot questions; each non-empty response replaces the whole list instead of
	 * appending to it.
	 */
	List<QAListBean> questions = new ArrayList<QAListBean>();
	QAListAdapter adapter;

	public QAFragment() {
		super(R.layout.fragment_qa);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ButterKnife.inject(this, getView());
		// context must be set before setupViews, because the adapter built there and onAskClick's
		// Intent both read it.
		context = getActivity();
		setupViews();
	}

	public void setupViews() {
		mBackBtn.setVisibility(View.GONE);
		mTitleTV.setText(getResources().getString(R.string.qa));
		// Fixed label for the ask entry point; the back button is hidden on this screen.
		mRightTopTV.setText("我要提问");
		mRightTopTV.setVisibility(View.VISIBLE);
		
		// Pulling stays disabled and the listener's callbacks are empty, so this list never
		// reloads from a pull.
		mPtrListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPtrListView.setShowIndicator(false);
		mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				
			}
			
		});
		ListView actualListView = mPtrListView.getRefreshableView();
		// The adapter is given the list view itself as well as the context.
		adapter = new QAListAdapter(context, mPtrListView);
		actualListView.setAdapter(adapter);
		// Default sections go in first; the keyword and question results arrive later through the
		// handler and go into the same adapter.
		adapter.loadDefaultSections();
		loadHotKeywords();
		loadHotQuestions();
	}
	
	@OnClick(R.id.rightTopTV)
	public void onAskClick() {
		// A tap opens AskActivity only when Utils.isDebounceElapsed returns true; a tap it rejects
		// is dropped, not queued.
		if (Utils.isDebounceElapsed()) {
			startActivity(new Intent(context, AskActivity.class));
		}
	}

	public void loadHotQuestions() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The network call runs on this worker thread; views and the adapter are not
				// touched here, which is why the result is posted below.
				final QAHotQuestionBean bean = ApiClient.getInstance().getHotQuestions();
				handler.post(new Runnable() {

					@Override
					public void run() {
						// A null response, a status other than "1", or a null or empty list leaves
						// both questions and the adapter unchanged.
						if (bean != null && "1".equals(bean.getStatus())) {
							final List<QAHotQuestionListBean> list = bean.getList();
							if (list != null && list.size() > 0) {
								// Example: a response with two items yields two type-3 rows, which
								// replace questions and are handed to addTopTen.
								questions = convertToListBeans(list);
								adapter.addTopTen(questions);
							}
						}
					}

				});
			}

		}).start();
	}
	
	/**
	 * Copies all fifteen shown fields of each hot question, in input order, into a new QAListBean
	 * marked with the hot-question type. An empty input yields an empty list, and a null input
	 * throws NullPointerException at list.size().
	 */
	public List<QAListBean> convertToListBeans(List<QAHotQuestionListBean> list) {
		List<QAListBean> listbeans = new ArrayList<QAListBean>();
		QAHotQuestionListBean bean;
		QAListBean listbean;
		for (int i = 0; i < list.size(); i++) {
			bean = list.get(i);
			String questionId = bean.getQuestionId();
			String title = bean.getTitle();
			String carId = bean.getCarId();
			String carBrand = bean.getCarBrand();
			String carModel = bean.getCarModel();
			String tag = bean.getTag();
			String userId = bean.getUserId();
			String anonymity = bean.getAnonymity();
			String view = bean.getView();
			String titleImg = bean.getTitleImg();
			String acceptAnswerId = bean.getAcceptAnswerId();
			String acceptTime = bean.getAcceptTime();
			String reward = bean.getReward();
			String atTime = bean.getAtTime();
			String state = bean.getState();
			listbean = new QAListBean();
			// list item type used for hot question rows
			listbean.setType(3);
			listbean.setQuestionId(questionId);
			listbean.setTitle(title);
			listbean.setCarId(carId);
			listbean.setCarBrand(carBrand);
			listbean.setCarModel(carModel);
			listbean.setTag(tag);
			listbean.setUserId(userId);
			listbean.setAnonymity(anonymity);
			listbean.setView(view);
			listbean.setTitleImg(titleImg);
			listbean.setAcceptAnswerId(acceptAnswerId);
			listbean.setAcceptTime(acceptTime);
			listbean.setReward(reward);
			listbean.setAtTime(atTime);
			listbean.setState(state);
			listbeans.add(listbean);
		}
		return listbeans;
	}

	public void loadHotKeywords() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Same pattern as loadHotQuestions: fetch on this worker thread, then post so that
				// the adapter is only changed on the handler's thread.
				QAHotKeywordBean keywordBean = ApiClient.getInstance().getHotKeywords();
				final QAHotKeywordBean bean = keywordBean;
				handler.post(new Runnable() {

					@Override
					public void run() {
						// Keywords reach the adapter only when the bean is non-null, its status is
						// "1" and its info list is non-empty.
						if (bean != null && "1".equals(bean.getStatus())) {
							List<String> keywords = bean.getInfo();
							if (keywords != null && keywords.size() > 0) {
								adapter.addHotKeywords(keywords);
							}
						}
					}

				});

			}

		}).start();
	}

}
