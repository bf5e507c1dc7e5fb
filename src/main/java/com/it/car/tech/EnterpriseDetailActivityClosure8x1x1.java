package com.it.car.tech;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class EnterpriseDetailActivityClosure8x1x1
  implements View.OnClickListener
{
  final EnterpriseDetailActivityClosure8x1 outer;
  final ArrayList chainList;

  EnterpriseDetailActivityClosure8x1x1(EnterpriseDetailActivityClosure8x1 outer, ArrayList chainList)
  {
    this.outer = outer;
    this.chainList = chainList;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(outer.outer.activity, ChainListActivity.class);
    intent.putExtra("chainList", chainList);
    outer.outer.activity.startActivity(intent);
  }
}
