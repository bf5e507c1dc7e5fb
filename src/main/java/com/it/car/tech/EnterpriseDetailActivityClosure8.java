package com.it.car.tech;

import com.it.car.api.ApiClient;
import com.it.car.bean.ChainListBean;

class EnterpriseDetailActivityClosure8
  implements Runnable
{
  final EnterpriseDetailActivity activity;
  final String userId;

  EnterpriseDetailActivityClosure8(EnterpriseDetailActivity activity, String userId)
  {
    this.activity = activity;
    this.userId = userId;
  }

  @Override
  public void run()
  {
    ChainListBean chainListBean = ApiClient.getInstance().getChainStores(userId);
    activity.handler.post(new EnterpriseDetailActivityClosure8x1(this, chainListBean));
  }
}
