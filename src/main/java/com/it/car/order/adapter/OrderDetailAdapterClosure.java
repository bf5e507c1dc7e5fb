/*
 * Click handler for a row of thumbnails. On a click it collects each tagged child image as an
 * image bean with URL type 1 and passes the list, the matching views and the stored index to the
 * adapter listener's openImage.
 */
package com.it.car.order.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.it.car.bean.ImageDataBean;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

class OrderDetailAdapterClosure implements View.OnClickListener
{
  final OrderDetailAdapter adapter;
  final LinearLayout finalLayout;
  final int index;

  OrderDetailAdapterClosure(OrderDetailAdapter adapter, LinearLayout finalLayout, int index)
  {
    this.adapter = adapter;
    this.finalLayout = finalLayout;
    this.index = index;
  }

  @Override
  public void onClick(View v)
  {
    ArrayList<ImageDataBean> imgInfoList = new ArrayList<>();
    List<View> params = new ArrayList<>();

    // Each child is cast to SquareCenterImageView, so the layout must hold only those. Untagged
    // children are skipped, which keeps imgInfoList and params the same length and in step: three
    // children with the middle one untagged give two entries each.
    for (int j = 0; j < this.finalLayout.getChildCount(); j++)
    {
      SquareCenterImageView img = (SquareCenterImageView)this.finalLayout.getChildAt(j);
      if (img.getTag() != null)
      {
        ImageDataBean b = new ImageDataBean();
        b.setPicPath(img.getTag().toString());
        b.setUrlType(1);
        imgInfoList.add(b);
        params.add(img);
      }
    }

    this.adapter.mListener.openImage(v, imgInfoList, this.index, params);
  }
}
