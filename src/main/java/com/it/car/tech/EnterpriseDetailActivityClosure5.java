package com.it.car.tech;

import android.view.View;
import android.widget.ImageView;

import com.it.car.bean.ImageDataBean;
import com.it.car.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class EnterpriseDetailActivityClosure5
  implements View.OnClickListener
{
  final EnterpriseDetailActivity activity;
  final int index;

  EnterpriseDetailActivityClosure5(EnterpriseDetailActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onClick(View view)
  {
    if ((!Utils.isDebounceElapsed()) || (activity.picViews[index].getTag() == null)) {
      return;
    }
    List<View> views = new ArrayList<>();
    ArrayList<ImageDataBean> images = new ArrayList<>();
    for (int i = 0; ; i++)
    {
      if (i < activity.picViews.length)
      {
        ImageView picView = activity.picViews[i];
        if (picView.getTag() != null)
        {
          ImageDataBean imageData = new ImageDataBean();
          imageData.setPicPath(picView.getTag().toString());
          imageData.setUrlType(1);
          images.add(imageData);
          views.add(picView);
          continue;
        }
      }
      else
      {
        // position among the filled slots only: skip empty slots before the clicked one
        int position = index;
        for (int offset = 1; index - offset >= 0; offset++)
          if (activity.picViews[(index - offset)].getTag() == null) {
            position--;
          }
        activity.openImage(view, images, position, views);
        return;
      }
    }
  }
}
