/*
 * Backs a list of enterprises, one inflated chain_list_item row per ChainItemBean. getView
 * inflates a row once, keeps a ViewHolder in the view's tag and calls bind on every pass. bind
 * reads the item at that position and fills the logo, name, type icon, main-brand logos and grade
 * level. It also wires a tap that opens EnterpriseDetailActivity for that item's comId. The shown
 * list only changes when setItems replaces it and then refreshes the list.
 */
package com.it.car.tech.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CarBean;
import com.it.car.bean.ChainItemBean;
import com.it.car.tech.EnterpriseDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.views.LevelLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChainListAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty; setItems swaps in the caller's list object itself, so later changes the caller
     * makes to that list appear here too.
     */
    private List<ChainItemBean> items = new ArrayList<ChainItemBean>();
    private Handler handler = new Handler();

    public ChainListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means nothing can be recycled, so a row is inflated and its holder is stored
        // as the tag; recycled rows reuse the stored holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.chain_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // bind never reads its first argument in this adapter, so -1 only fills the slot.
        viewHolder.bind(-1, i);

        return view;
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.layout)
        View mLayout;
        @InjectView(R.id.enterpriseHeadIV)
        ImageView mEnterpriseHeadIV;
        @InjectView(R.id.enterpriseTypeLogoIV)
        ImageView mEnterpriseTypeLogoIV;
        @InjectView(R.id.enterpriseNameTV)
        TextView mEnterpriseNameTV;
        @InjectView(R.id.mainBrandLayout)
        LinearLayout mMainBrandLayout;
        @InjectView(R.id.levelLayout)
        LevelLinearLayout mLevelLayout;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int conditionType, final int position) {
            ChainItemBean item = items.get(position);
            final String comId = item.getComId();
            String logo = item.getLogo();
            String comName = item.getComName();
            String comType = item.getComType();
            // The item's logo is a path appended to RES_HOST to form the full image address.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + logo,
                    mEnterpriseHeadIV, Constants.DEFAULT_LOGO_OPTIONS);
            mEnterpriseNameTV.setText(comName);

            // A null or non-numeric comType leaves 0, so the type icon still gets whatever logo
            // AppUtils returns for 0, e.g. "3" gives 3, "abc" gives 0.
            int comTypeInt = 0;
            try {
                comTypeInt = Integer.parseInt(comType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int comTypeLogo = AppUtils.getEnterpriseTypeLogo(comTypeInt);
            mEnterpriseTypeLogoIV.setImageResource(comTypeLogo);

            List<CarBean> mainBrandList = item.getMainBrandList();
            if (mainBrandList != null && mainBrandList.size() > 0) {
                mMainBrandLayout.setVisibility(View.VISIBLE);
                // preset image slots in the layout, filled with main brands in order
                for (int i = 0; i < mMainBrandLayout.getChildCount(); i++) {
                    // Every child of the brand layout is cast to ImageView, so the layout must
                    // hold only image views.
                    ImageView c = (ImageView) mMainBrandLayout.getChildAt(i);
                    // With four slots and two brands, slots 0 and 1 show logos and slots 2 and 3
                    // are hidden; brands beyond the slot count are not shown.
                    if (i < mainBrandList.size()) {
                        c.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(Constants.RES_HOST + mainBrandList.get(i).getLogo(),
                                c, Constants.LOADING_IMAGE_OPTIONS);
                    } else {
                        c.setVisibility(View.GONE);
                    }
                }
            } else {
                mMainBrandLayout.setVisibility(View.GONE);
            }

            // An unparsable grade falls back to level 0 instead of failing the bind.
            int level = 0;
            try {
                level = Integer.parseInt(item.getGrade());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mLevelLayout.setLevel(2, level);

            // The listener is set again on every bind, so a recycled row opens the comId of its
            // current item, not the one it first showed.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EnterpriseDetailActivity.class);
                    intent.putExtra("enterpriseId", comId);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setItems(ArrayList<ChainItemBean> list) {
        // A null or empty list is ignored, so the rows already on screen stay and no refresh
        // happens.
        if (list != null && list.size() > 0) {
            items = list;
            this.notifyDataSetChanged();
        }
    }

}
