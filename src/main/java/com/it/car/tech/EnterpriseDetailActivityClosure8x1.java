package com.it.car.tech;

import com.it.car.R;
import com.it.car.bean.ChainItemBean;
import com.it.car.bean.ChainListBean;

import java.util.ArrayList;

class EnterpriseDetailActivityClosure8x1
  implements Runnable
{
  final EnterpriseDetailActivityClosure8 outer;
  final ChainListBean bean;

  EnterpriseDetailActivityClosure8x1(EnterpriseDetailActivityClosure8 outer, ChainListBean bean)
  {
    this.outer = outer;
    this.bean = bean;
  }

  @Override
  public void run()
  {
    if ((bean != null) && (bean.getStatus().equals("1"))) {
      ArrayList<ChainItemBean> chainInfo = bean.getChainInfo();
      if ((chainInfo == null) || (chainInfo.size() <= 0)) {
        return;
      }
      outer.activity.mChainLayout.setVisibility(0);
      outer.activity.mChainTV.setText(String.format(outer.activity.getResources().getString(R.string.hasNLink), new Object[] { Integer.valueOf(chainInfo.size()) }));
      outer.activity.mChainLayout.setOnClickListener(new EnterpriseDetailActivityClosure8x1x1(this, chainInfo));
    }
  }
}
