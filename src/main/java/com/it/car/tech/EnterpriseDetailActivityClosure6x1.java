package com.it.car.tech;

import com.it.car.R;
import com.it.car.bean.CommentListBean;
import com.it.car.bean.CommentListItemBean;

import java.util.List;

class EnterpriseDetailActivityClosure6x1
  implements Runnable
{
  final EnterpriseDetailActivityClosure6 outer;
  final CommentListBean bean;

  EnterpriseDetailActivityClosure6x1(EnterpriseDetailActivityClosure6 outer, CommentListBean bean)
  {
    this.outer = outer;
    this.bean = bean;
  }

  @Override
  public void run()
  {
    if ((bean != null) && (bean.getStatus().equals("1"))) {
      List<CommentListItemBean> comments = bean.getList();
      if ((comments != null) && (comments.size() > 0))
      {
        outer.activity.mCommentLayout.setVisibility(0);
        outer.activity.mCommentCountTV.setText(String.format(outer.activity.getResources().getString(R.string.carFriendCommentFormat), new Object[] { bean.getCount() }));
        outer.activity.mGoodPercentTV.setText("好评率：" + outer.goodPercent);
        outer.activity.mCommentTopLayout.setOnClickListener(new EnterpriseDetailActivityClosure6x1x1(this));
        outer.activity.bindCommentItem(outer.activity.mCommentItem1Layout, comments.get(0));
        if (comments.size() >= 2)
        {
          outer.activity.bindCommentItem(outer.activity.mCommentItem2Layout, comments.get(1));
          outer.activity.mCommentItem2Layout.findViewById(R.id.bottomDotLine).setVisibility(4);
        }
        else
        {
          outer.activity.mCommentItem2Layout.setVisibility(8);
        }
      }
    }
  }
}
