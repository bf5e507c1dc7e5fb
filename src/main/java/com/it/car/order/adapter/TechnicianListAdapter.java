/*
 * Fills a list of technician quotes for one order and opens a chat screen when a row is tapped.
 * Each row shows the technician's photo, name and two prices. updateData stores the order's
 * details at once, then swaps the list in on the handler's thread and notifies the list view.
 * getView reuses rows through a ViewHolder kept on the view's tag, and its bind reads the current
 * item together with the order fields the adapter shares.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.chat.ChatActivity;
import com.it.car.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TechnicianListAdapter extends BaseAdapter {

    Context context;
    List<RadarItemBean> items = new ArrayList<>();
    /**
     * Created with the adapter, so posted work runs on the looper of the thread that constructed
     * it.
     */
    private Handler handler = new Handler();

    /**
     * These order details are shared by every row. The click handler reads them when tapped, so it
     * passes whatever the latest updateData set.
     */
    String orderId;
    String carName;
    String carLogo;
    String orderType;

    public TechnicianListAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle. The holder rides on the
        // view's tag, so a recycled row skips the id lookups.
        if(convertView ==  null){
            convertView = LayoutInflater.from(context).inflate(R.layout.accept_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.bind(-1,position);
        return convertView;
    }

    /**
     * The four order fields change right away on the caller's thread, but the list changes only
     * when the posted task runs. For a moment, rows can pair new order details with old items. The
     * caller's list becomes the adapter's list itself, so later edits by the caller show through.
     */
    public void updateData(String orderId, String carName, String carLogo, String orderType, final List<RadarItemBean> list) {
        this.orderId = orderId;
        this.carName = carName;
        this.carLogo = carLogo;
        this.orderType = orderType;

        // An empty or missing list keeps the items shown so far.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(list==null || list.size()<=0){
                    return;
                }

                items = list;
                // Must follow the swap so getCount and getView see the new list's size.
                TechnicianListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    class ViewHolder implements BaseViewHolder {

        @InjectView(R.id.layout)
        View mLayout;
        @InjectView(R.id.headIV)
        ImageView mHeadIV;
        @InjectView(R.id.nameTV)
        TextView mNameTV;
        @InjectView(R.id.line1)
        View mLine1;
        @InjectView(R.id.line2)
        View mLine2;
        @InjectView(R.id.assessTV)
        TextView mAssessTV;
        @InjectView(R.id.earnestTV)
        TextView mEarnestTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int viewType, final int position) {
            // position must lie within items. The bean and its tech info are captured as finals
            // for the click handler below.
            final RadarItemBean bean = items.get(position);
            final String quotId = bean.getQuotId();
            final RadarItemTechBean techInfo = bean.getTechInfo();
            String name = techInfo.getName();
            String headImg = techInfo.getHeadImg();
            String assess = bean.getAssess();
            String earnest = bean.getEarnest();
            // The photo URL is the resource host prefix joined with the stored image path.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST+headImg,mHeadIV, Constants.HEAD_IMAGE_OPTIONS);

            mNameTV.setText(name);

            // A blank price shows as zero: a blank assess gives ￥0, while "120" gives ￥120.
            mAssessTV.setText("￥"+(StringUtils.isBlank(assess)?"0":assess));
            mEarnestTV.setText("￥"+(StringUtils.isBlank(earnest)?"0":earnest));

            // The listener is set on every bind and replaces the one from the row's previous item,
            // so a recycled row opens the chat for its current item.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("chatId",techInfo.getChatId());
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("techUserId",techInfo.getUserId());
                    intent.putExtra("technicianName",techInfo.getName());
                    intent.putExtra("technicianHeadUrl",techInfo.getHeadImg());
                    intent.putExtra("technicianPhoneNumber",techInfo.getPhone());
                    intent.putExtra("quotId",quotId);
                    intent.putExtra("carName", carName);
                    intent.putExtra("carLogo",carLogo);
                    intent.putExtra("orderType",orderType);
                    // The extras carry the raw price strings, not the zero-filled text shown in
                    // the row.
                    intent.putExtra("earnest",bean.getEarnest());
                    intent.putExtra("assess",bean.getAssess());
                    context.startActivity(intent);
                }
            });

            // Only the last row shows the second line, and the others show the first. With three
            // items, position 2 shows mLine2 while positions 0 and 1 show mLine1. INVISIBLE keeps
            // the hidden line's space.
            if(position == items.size()-1){
                mLine2.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.INVISIBLE);
            } else {
                mLine2.setVisibility(View.INVISIBLE);
                mLine1.setVisibility(View.VISIBLE);
            }
        }

    }
}
