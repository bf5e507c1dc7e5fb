/*
 * Fetches hot keywords from ApiClient on the thread running it, then posts a QAFragment$3$1 to the
 * fragment's handler so that the adapter is changed only there.
 */
package com.it.car.qa.fragment;

import com.it.car.api.ApiClient;
import com.it.car.qa.bean.QAHotKeywordBean;

class QAFragment$3 implements Runnable {
	
	QAFragment$3(QAFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		QAHotKeywordBean keywordBean = ApiClient.getInstance().getHotKeywords();
		final QAHotKeywordBean bean = keywordBean;
		fragment.handler.post(new QAFragment$3$1(this, bean));
	}
	
	final QAFragment fragment;
}
