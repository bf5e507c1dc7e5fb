package com.it.car.order;

import com.it.car.R;
import com.it.car.bean.AlternativeBean;
import com.it.car.bean.EditQuotationBean;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class AlternativeActivity$2$1$1 implements Runnable {
	final AlternativeActivity$2$1 outer;
	final String response;
	final String orderIds;

	AlternativeActivity$2$1$1(AlternativeActivity$2$1 outer, String response, String orderIds) {
		this.outer = outer;
		this.response = response;
		this.orderIds = orderIds;
	}

	@Override
	public void run() {
		outer.wait.dismiss();
		if (StringUtils.isBlank(response)) {
			ToastMaster.showShort(outer.outer.activity, outer.outer.activity.getResources()
					.getString(R.string.requestDataFailed));
		}
		else {
			try {
				JSONObject json = new JSONObject(response);
				String status = json.optString("status");
				if (StringUtils.isBlank(status) || !status.equals("1")) {
					String msg = json.optString("mesage");

					if (!StringUtils.isBlank(msg)) {
						ToastMaster.showShort(outer.outer.activity, msg);
					}
					else {
						ToastMaster.showShort(outer.outer.activity, outer.outer.activity.getResources().getString(
								R.string.requestDataFailed));
					}
				}
				else {
					JSONObject list = json.optJSONObject("list");
					String[] ids = orderIds.split(",");
					List<AlternativeBean> data = new ArrayList<AlternativeBean>();
					for (String id : ids) {
						if (StringUtils.isBlank(id))
							continue;
						String obj = list.optString(id);
						if (!StringUtils.isBlank(obj)) {
							try {
								EditQuotationBean parseEditQuotationBean = ParseUtils.parseEditQuotationBean(obj);
								TechInfoItemBean tech = parseEditQuotationBean.getTechInfo();
								AlternativeBean bean = new AlternativeBean(parseEditQuotationBean.getTechId(), id, tech.getHeadImg(),
										tech.getName(), tech.getPhone(), parseEditQuotationBean.getEarnest(),
										parseEditQuotationBean.getAssess());
								data.add(bean);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					outer.outer.activity.adapter.setQuoteIds(outer.outer.activity.orderId);
					outer.outer.activity.showAmounts("", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
