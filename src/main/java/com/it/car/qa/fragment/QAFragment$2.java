/*
 * Fetches hot questions from ApiClient on the thread that runs it, then posts the result to the
 * fragment's handler, where QAFragment$2$1 checks and applies it.
 */
package com.it.car.qa.fragment;

import com.it.car.api.ApiClient;
import com.it.car.qa.bean.QAHotQuestionBean;

class QAFragment$2 implements Runnable {
	
	QAFragment$2(QAFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		final QAHotQuestionBean bean = ApiClient.getInstance().getHotQuestions();
		fragment.handler.post(new QAFragment$2$1(this, bean));
	}
	
	final QAFragment fragment;
}
