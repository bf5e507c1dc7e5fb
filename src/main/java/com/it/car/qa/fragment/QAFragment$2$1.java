/*
 * Applies a hot questions response on the handler's thread. It acts only on a non-null bean whose
 * status is "1" and whose list is non-empty. That list is converted, stored in the fragment's
 * questions field and passed to the adapter's addTopTen; any other response changes nothing.
 */
package com.it.car.qa.fragment;

import com.it.car.qa.bean.QAHotQuestionBean;
import com.it.car.qa.bean.QAHotQuestionListBean;

import java.util.List;

class QAFragment$2$1
	implements Runnable {

	final QAFragment$2 owner;
	final QAHotQuestionBean bean;

	QAFragment$2$1(QAFragment$2 task, QAHotQuestionBean result) {
		owner = task;
		bean = result;
	}

	public void run() {
		if (bean != null && "1"
				.equals(bean.getStatus())) {
			List<QAHotQuestionListBean> list = bean
					.getList();
			if (list != null && list.size() > 0) {
				owner.fragment.questions = owner.fragment
						.convertToListBeans(list);
				owner.fragment.adapter
						.addTopTen(owner.fragment.questions);
			}
		}
	}
}
