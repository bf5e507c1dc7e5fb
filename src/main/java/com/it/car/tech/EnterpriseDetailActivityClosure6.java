package com.it.car.tech;

import com.it.car.api.ApiClient;
import com.it.car.bean.CommentListBean;

class EnterpriseDetailActivityClosure6
  implements Runnable
{
  final EnterpriseDetailActivity activity;
  final String enterpriseId;
  final String goodPercent;

  EnterpriseDetailActivityClosure6(EnterpriseDetailActivity activity, String enterpriseId, String goodPercent)
  {
    this.activity = activity;
    this.enterpriseId = enterpriseId;
    this.goodPercent = goodPercent;
  }

  @Override
  public void run()
  {
    CommentListBean commentListBean = ApiClient.getInstance().getEnterpriseComments(enterpriseId, 1, 2);
    activity.handler.post(new EnterpriseDetailActivityClosure6x1(this, commentListBean));
  }
}
