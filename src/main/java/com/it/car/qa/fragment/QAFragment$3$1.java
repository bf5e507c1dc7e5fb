/*
 * Runs on the handler's thread and passes hot keywords to the fragment's adapter. It does so only
 * when the bean is non-null, its status equals "1" and its info list is non-empty; otherwise it
 * does nothing.
 */
package com.it.car.qa.fragment;

import com.it.car.qa.bean.QAHotKeywordBean;

import java.util.List;

class QAFragment$3$1
	implements Runnable {

	final QAFragment$3 owner;
	final QAHotKeywordBean keywordBean;

	QAFragment$3$1(QAFragment$3 task, QAHotKeywordBean result) {
		owner = task;
		keywordBean = result;
	}

	public void run() {
		if (keywordBean != null && "1"
				.equals(keywordBean.getStatus())) {
			List<String> keywords = keywordBean
					.getInfo();
			if (keywords != null && keywords
					.size() > 0) {
				owner.fragment.adapter
						.addHotKeywords(keywords);

			}
		}
	}
}
