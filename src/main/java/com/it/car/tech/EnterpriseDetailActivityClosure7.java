package com.it.car.tech;

import android.view.View;
import android.widget.LinearLayout;

import com.it.car.bean.ImageDataBean;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

class EnterpriseDetailActivityClosure7
  implements View.OnClickListener
{
  final EnterpriseDetailActivity activity;
  final LinearLayout layout;
  final int index;

  EnterpriseDetailActivityClosure7(EnterpriseDetailActivity activity, LinearLayout layout, int index)
  {
    this.activity = activity;
    this.layout = layout;
    this.index = index;
  }

  @Override
  public void onClick(View view)
  {
    ArrayList<ImageDataBean> images = new ArrayList<>();
    List<View> views = new ArrayList<>();
    for (int i = 0; i < layout.getChildCount(); i++)
    {
      SquareCenterImageView imageView = (SquareCenterImageView)layout.getChildAt(i);
      if (imageView.getTag() != null)
      {
        ImageDataBean imageData = new ImageDataBean();
        imageData.setPicPath(imageView.getTag().toString());
        imageData.setUrlType(1);
        images.add(imageData);
        views.add(imageView);
      }
    }
    activity.openImage(view, images, index, views);
  }
}
