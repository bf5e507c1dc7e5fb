/*
 * Lists featured questions page by page on top of BaseRefreshListActivity and BaseRefreshAdapter,
 * which supply the inherited page counter, items list, result object and refreshLayout used here.
 * Each request asks getZkQaList for ten rows, handleResult appends the returned QAItemBean entries
 * to items and turns off further loading once a page comes back short. Rows are drawn by a view
 * holder that reads its bean from items by position and passes the question's first answer image
 * and text to the shared bindData.
 */
package com.it.car.qa.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.it.car.R;
import com.it.car.adapter.BaseQAViewHolder;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.BaseBean;
import com.it.car.bean.ZKQAListBean;
import com.it.car.qa.adapter.BaseRefreshAdapter;
import com.it.car.qa.bean.QAItemAnswerBean;
import com.it.car.qa.bean.QAItemBean;
import com.it.car.utils.StringUtils;

import java.util.List;

public class QAListActivity extends BaseRefreshListActivity {

	@Override
	public void initViews() {
		setTitle("精选问答");
	}

	@Override
	public void createAdapter() {
		adapter = new MyAdapter(this);
	}

	class MyAdapter extends BaseRefreshAdapter {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseViewHolder viewHolder = null;
			// A new holder is inflated and stored in the view's tag only when no recycled view is
			// given; recycled rows reuse the holder from their tag.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_qa, parent, false);
				viewHolder = new MainListQAViewHolder(convertView);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (BaseViewHolder) convertView.getTag();
			}
		    // The view type is passed as -1; MainListQAViewHolder.bind uses only the position.
		    viewHolder.bind(-1, position);
			return convertView;
		}

		@Override
		public BaseBean requestData() {
			// The page size 10 must match the threshold in handleResult, or paging would stop
			// early or never stop.
			return ApiClient.getInstance().getZkQaList(page, 10, "", "", "");
		}

		@Override
		public void handleResult() {
			List<QAItemBean> list = ((ZKQAListBean)result).getList();
			if(list != null && list.size() > 0){
				items.addAll(list);
			}
			// A short page ends paging: 7 rows appends 7 and sets no more data, a null list stops
			// it as well, and exactly 10 keeps loading on.
			if(list == null || list.size() < 10){
				refreshLayout.setHasMoreData(false);
			}
		}
		
		class MainListQAViewHolder extends BaseQAViewHolder{
			
			public MainListQAViewHolder(View itemView) {
				super(itemView);
			}

			@Override
			public void bind(int viewType, int i) {
				// The position indexes the adapter's items, so every entry must be a QAItemBean
				// appended by handleResult.
				QAItemBean itemBean = (QAItemBean) items.get(i);
				String title = itemBean.getTitle();
				String atTime = itemBean.getAtTime();
				String affixImg = "";
				String content = "";
				QAItemAnswerBean answerIntro = itemBean.getAnswerIntro();
				// Without an answer intro the image and content stay empty strings.
				if(answerIntro != null){
					affixImg = answerIntro.getAffixImg();
					try{
						if(!StringUtils.isBlank(affixImg)){
							// Only the first comma-separated image is shown, so "a.jpg,b.jpg"
							// becomes "a.jpg"; the try block only logs any exception from this
							// step.
							String[] split = affixImg.split(",");
							affixImg = split[0];
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					content = answerIntro.getContent();
				}
				bindData(title, affixImg, content, atTime, itemBean.getQuestionId(), itemBean.getUserId(), itemBean.getAnswerCount());
			}
			
		}
		
	}
	

}
