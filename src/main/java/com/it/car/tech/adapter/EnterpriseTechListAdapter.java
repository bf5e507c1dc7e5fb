/*
 * Feeds a list widget with technician rows, each showing a name and a head image, and opens that
 * technician's detail screen on tap. setItems swaps in the backing list and triggers a redraw.
 * getView then inflates a row or reuses one, keeps its ViewHolder in the view's tag, and has the
 * holder bind the item at that position. The holder reads the adapter's items and context
 * directly, so each bind uses the list that was set last.
 */
package com.it.car.tech.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.tech.TechDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseTechListAdapter extends BaseAdapter {
    Context context;
    private List<TechInfoItemBean> items = new ArrayList<>();
    private Handler handler = new Handler();

    public EnterpriseTechListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tech_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(-1, position);
        return convertView;
    }

    public void setItems(ArrayList<TechInfoItemBean> novelBeans) {
        // A null or empty list is ignored, so the rows shown before stay. Otherwise the given list
        // object itself becomes the backing list.
        if (novelBeans != null && novelBeans.size() > 0) {
            items = novelBeans;
            notifyDataSetChanged();
        }
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.layout)
        View mLayout;
        @InjectView(R.id.technicianHeadIV)
        ImageView mTechnicianHeadIV;
        @InjectView(R.id.technicianNameTV)
        TextView mTechnicianNameTV;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bind(int action, int position) {
            final TechInfoItemBean bean = items.get(position);
            mTechnicianNameTV.setText(bean.getName());
            // The full URL is the resource host prefix followed by the bean's head image path.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + bean.getHeadImg(), mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            // The id goes into a final local for the listener. Each rebind sets a new listener, so
            // a recycled row opens the technician it now shows rather than an earlier one.
            final String userId = bean.getUserId();
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechDetailActivity.start(context, userId);
                }
            });
        }
    }
}
