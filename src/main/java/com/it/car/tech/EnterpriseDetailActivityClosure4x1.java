package com.it.car.tech;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.bean.TechListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class EnterpriseDetailActivityClosure4x1 implements Runnable
{
    final EnterpriseDetailActivityClosure4 outer;
    final TechListBean bean;

    EnterpriseDetailActivityClosure4x1(EnterpriseDetailActivityClosure4 outer, TechListBean bean)
    {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void run()
    {
        if ((bean != null) && (bean.getStatus().equals("1"))) {
            ArrayList techList = bean.getTechList();
            if ((techList != null) && (techList.size() > 0))
            {
                outer.activity.mTechCountTV.setText(techList.size() + outer.activity.getResources().getString(R.string.person));
                LinearLayout itemsLayout = (LinearLayout) outer.activity.mTechListLayout2.getChildAt(1);
                int count = Math.min(itemsLayout.getChildCount(), techList.size());
                for (int i = 0; i < count; i++)
                {
                    View itemView = itemsLayout.getChildAt(i);
                    itemView.setVisibility(0);
                    ImageLoader.getInstance().displayImage(Constants.RES_HOST + ((TechInfoItemBean) techList.get(i)).getHeadImg(), (ImageView) itemView.findViewById(R.id.headIV), Constants.HEAD_IMAGE_OPTIONS);
                    ((TextView) itemView.findViewById(R.id.nameTV)).setText(((TechInfoItemBean) techList.get(i)).getName());
                    String userId = ((TechInfoItemBean) techList.get(i)).getUserId();
                    itemView.setOnClickListener(new EnterpriseDetailActivityClosure4x1x1(this, userId));
                }
                if (outer.activity.mTechListLayout2.getVisibility() == 8) {
                    outer.activity.techListHelper.show();
                }
                outer.activity.mTechListLayout1.setOnClickListener(new EnterpriseDetailActivityClosure4x1x2(this, techList));
            }
            else
            {
                if (outer.activity.mTechListLayout2.getVisibility() == 0) {
                    outer.activity.mTechListLayout2.setVisibility(8);
                }
                outer.activity.mTechCountTV.setText("0" + outer.activity.getResources().getString(R.string.person));
            }
        }
    }
}
