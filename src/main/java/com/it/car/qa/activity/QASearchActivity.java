/*
 * Shows a question search page as one pull-to-refresh list whose QAListAdapter holds default
 * sections plus hot keywords and hot questions fetched from the server. setupViews disables
 * pulling, attaches the adapter and starts two independent background loads. Each load posts its
 * result to uiHandler, which is created with the activity, so adapter updates run on that thread.
 * The two loads may finish in either order, and each is skipped when its response is missing, not
 * status "1", or empty.
 */
package com.it.car.qa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.qa.adapter.QAListAdapter;
import com.it.car.qa.bean.QAHotKeywordBean;
import com.it.car.qa.bean.QAHotQuestionBean;
import com.it.car.qa.bean.QAHotQuestionListBean;
import com.it.car.qa.bean.QAListBean;

import java.util.ArrayList;
import java.util.List;

public class QASearchActivity extends BaseTitleActivity {

	@InjectView(R.id.ptrListView)
	PullToRefreshListView mPtrListView;

	QAListAdapter adapter;
	/**
	 * Created during field initialization, so it posts to the thread that builds the activity.
	 */
	Handler uiHandler = new Handler();
	/**
	 * Holds the converted hot questions; replaced, not appended to, when they arrive.
	 */
	List<QAListBean> items = new ArrayList<QAListBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_qa);
		ButterKnife.inject(this);
		setTitle("问答搜索");
		setupViews();
	}

	public void setupViews() {
		// Pulling starts disabled, and the refresh callbacks below do nothing.
		mPtrListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPtrListView.setShowIndicator(false);
		mPtrListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> view) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> view) {
					}
				});

		ListView listView = mPtrListView.getRefreshableView();

		// The adapter also gets the list view; default sections are loaded before either network
		// result arrives.
		adapter = new QAListAdapter(this, mPtrListView);
		listView.setAdapter(adapter);
		adapter.loadDefaultSections();
		
		loadHotKeywords();
		loadHotQuestions();
	}

	public void loadHotQuestions() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the UI thread; only the posted runnable touches the adapter.
				final QAHotQuestionBean hotQuestionsZKBean = ApiClient
						.getInstance().getHotQuestions();
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						// "1".equals tolerates a null status; a failed or empty response leaves
						// the list as it was.
						if (hotQuestionsZKBean != null
								&& "1".equals(hotQuestionsZKBean.getStatus())) {
							List<QAHotQuestionListBean> list = hotQuestionsZKBean
									.getList();
							if (list != null && list.size() > 0) {
								items = toListBeans(list);
								adapter.addTopTen(items);
							}
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Copies each hot question field by field into a new QAListBean marked with type 3, keeping
	 * input order; an empty input gives an empty list.
	 */
	public List<QAListBean> toListBeans(List<QAHotQuestionListBean> list) {
		List<QAListBean> listBeans = new ArrayList<QAListBean>();
		QAListBean qaListBean = null;
		for (int i = 0; i < list.size(); i++) {
			QAHotQuestionListBean qaHotQuestionZKBean = list.get(i);
			String questionId = qaHotQuestionZKBean.getQuestionId();//问题编号
			String title = qaHotQuestionZKBean.getTitle();//标题
			String carId = qaHotQuestionZKBean.getCarId();//车型编号
			String carBrand = qaHotQuestionZKBean.getCarBrand();//汽车品牌
			String carModel = qaHotQuestionZKBean.getCarModel();//汽车型号
			String tag = qaHotQuestionZKBean.getTag();//标签
			String userId = qaHotQuestionZKBean.getUserId();//用户编号
			String anonymity = qaHotQuestionZKBean.getAnonymity();//是否匿名
			String view = qaHotQuestionZKBean.getView();//浏览量
			String titleImg = qaHotQuestionZKBean.getTitleImg();//题图片地址
			String acceptAnswerId = qaHotQuestionZKBean.getAcceptAnswerId();//采纳回答编号
			String acceptTime = qaHotQuestionZKBean.getAcceptTime();//被采纳的时间
			String reward = qaHotQuestionZKBean.getReward();//悬赏积分
			String atTime = qaHotQuestionZKBean.getAtTime();//发布时间
			
			String state = qaHotQuestionZKBean.getState();

			qaListBean = new QAListBean();
			qaListBean.setType(3);
			qaListBean.setQuestionId(questionId);
			qaListBean.setTitle(title);
			qaListBean.setCarId(carId);
			qaListBean.setCarBrand(carBrand);
			qaListBean.setCarModel(carModel);
			qaListBean.setTag(tag);
			qaListBean.setUserId(userId);
			qaListBean.setAnonymity(anonymity);
			qaListBean.setView(view);
			qaListBean.setTitleImg(titleImg);
			qaListBean.setAcceptAnswerId(acceptAnswerId);
			qaListBean.setAcceptTime(acceptTime);
			qaListBean.setReward(reward);
			qaListBean.setAtTime(atTime);
			qaListBean.setState(state);
			listBeans.add(qaListBean);
		}
		return listBeans;
	}

	public void loadHotKeywords() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				final QAHotKeywordBean bean = ApiClient.getInstance().getHotKeywords();
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						// Same success rule as the hot questions: status "1" and a non-empty list,
						// otherwise nothing is added.
						if(bean != null && "1".equals(bean.getStatus())){
							List<String> info = bean.getInfo();
							if(info != null && info.size() > 0){
								adapter.addHotKeywords(info);
							}
						}
					}
				});
			}
		}).start();
	}

}
