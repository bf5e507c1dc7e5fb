package com.it.car.tech;

import com.it.car.api.ApiClient;
import com.it.car.bean.TechListBean;

class EnterpriseDetailActivityClosure4
  implements Runnable
{
  final EnterpriseDetailActivity activity;
  final String enterpriseId;

  EnterpriseDetailActivityClosure4(EnterpriseDetailActivity activity, String enterpriseId)
  {
    this.activity = activity;
    this.enterpriseId = enterpriseId;
  }

  @Override
  public void run()
  {
    TechListBean techListBean = ApiClient.getInstance().getEnterpriseTechs(enterpriseId);
    activity.handler.post(new EnterpriseDetailActivityClosure4x1(this, techListBean));
  }
}
