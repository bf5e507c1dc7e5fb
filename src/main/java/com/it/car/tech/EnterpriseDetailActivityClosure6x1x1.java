package com.it.car.tech;

import android.content.Intent;
import android.view.View;

class EnterpriseDetailActivityClosure6x1x1
  implements View.OnClickListener
{
  final EnterpriseDetailActivityClosure6x1 outer;

  EnterpriseDetailActivityClosure6x1x1(EnterpriseDetailActivityClosure6x1 outer)
  {
    this.outer = outer;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(outer.outer.activity, EnterpriseCommentListActivity.class);
    intent.putExtra("enterpriseId", outer.outer.enterpriseId);
    outer.outer.activity.startActivity(intent);
  }
}
