/*
 * Fills a question-answer row from plain values the caller passes to bindData. The picture, answer
 * and time views are hidden when their value is blank. The whole row opens the question detail
 * screen with the question and user ids.
 */
package com.it.car.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseQAViewHolder implements BaseViewHolder {

	@InjectView(R.id.layout)
	View layout;

	@InjectView(R.id.titleTV)
	TextView titleTV;
	@InjectView(R.id.picIV)
	ImageView picIV;
	@InjectView(R.id.answerTV)
	TextView answerTV;

	@InjectView(R.id.answerCountTV)
	TextView answerCountTV;
	@InjectView(R.id.timeTV)
	TextView timeTV;

	public BaseQAViewHolder(View convertView) {
		ButterKnife.inject(this, convertView);
	}

	/**
	 * Empty, so this holder shows data only after bindData is called.
	 */
	@Override
	public void bind(int viewType, int position) {

	}

	public void bindData(String title, String picUrl, String answer,
			String time, final String questionId, final String userId,
			String answerCount) {
		titleTV.setText(title);
		if (!StringUtils.isBlank(picUrl)) {
			picIV.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(Constants.RES_HOST + picUrl, picIV,
					Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
		} else {
			picIV.setVisibility(View.GONE);
		}
		if (!StringUtils.isBlank(answer)) {
			answerTV.setVisibility(View.VISIBLE);
			try {
				// When the marker is present, only the text after its first occurrence is shown.
				// The -1 limit keeps trailing empty parts, so "x" followed by the marker gives an
				// empty answer instead of an index error.
				if (answer.contains("&lt;@█@&gt;")) {
					String[] split = answer.split("&lt;@█@&gt;", -1);
					answer = split[1];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			answerTV.setText("答：" + answer);
		} else {
			answerTV.setVisibility(View.GONE);
		}
		if (!StringUtils.isBlank(time)) {
			timeTV.setVisibility(View.VISIBLE);
			// Times are shown as "yyyy-MM-dd HH:mm".
			JCalendar calendar = Utils.parseCalendar(time);
			String format = calendar.format("yyyy-MM-dd HH:mm");
			timeTV.setText(format);
		} else {
			timeTV.setVisibility(View.GONE);
		}
		// A blank count shows "0".
		answerCountTV.setText(StringUtils.isBlank(answerCount) ? "0"
				: answerCount);

		// The listener is replaced on each call, so a reused row opens the question it currently
		// shows.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(layout.getContext(),
						AskDetailActivity.class);
				intent.putExtra("questionId", questionId);
				intent.putExtra("userId", userId);
				layout.getContext().startActivity(intent);
			}
		});

	}

}
