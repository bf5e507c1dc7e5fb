/*
 * Lists an order's progress entries as rows joined by lines. getView inflates or reuses a
 * progress_item row, and its ViewHolder binds the entry at that position: text, time, a marker
 * chosen by trace type, and connecting lines hidden at the ends. setItems replaces the list and
 * addItem adds to its front, each triggering a redraw.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ProgressItemBean;
import com.it.car.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends BaseAdapter
{
    class ViewHolder
        implements BaseViewHolder
    {

        @InjectView(R.id.bottomLine)
        View mBottomLine;
        @InjectView(R.id.carPoint)
        View mCarPoint;
        @InjectView(R.id.grayPoint)
        View mGrayPoint;
        @InjectView(R.id.textTV)
        TextView mTextTV;
        @InjectView(R.id.timeTV)
        TextView mTimeTV;
        @InjectView(R.id.verticalTopLine)
        View mVerticalTopLine;

        @Override
        public void bind(int i, int position)
        {
            ProgressItemBean bean = (ProgressItemBean)items.get(position);
            String content = bean.getContent();
            String traceTime = bean.getTraceTime();
            String traceType = bean.getTraceType();
            mTextTV.setText(content);
            mTimeTV.setText(traceTime);
            int color;
            // Trace type "1" uses redText and shows the car point instead of the gray point; blank
            // or any other type uses the gray style. INVISIBLE keeps each point's space, so
            // swapping them doesn't shift the row.
            if(!StringUtils.isBlank(traceType) && traceType.equals("1"))
            {
                color = context.getResources().getColor(R.color.redText);
                mGrayPoint.setVisibility(View.INVISIBLE);
                mCarPoint.setVisibility(View.VISIBLE);
            } else
            {
                color = context.getResources().getColor(R.color.grayText);
                mGrayPoint.setVisibility(View.VISIBLE);
                mCarPoint.setVisibility(View.INVISIBLE);
            }
            mTextTV.setTextColor(color);
            // With three items, position 0 hides the top line, 2 hides the bottom line and 1 shows
            // both; a single item hides both.
            if(position == 0)
                mVerticalTopLine.setVisibility(View.INVISIBLE);
            else
                mVerticalTopLine.setVisibility(View.VISIBLE);
            if(position == items.size() - 1)
                mBottomLine.setVisibility(View.INVISIBLE);
            else
                mBottomLine.setVisibility(View.VISIBLE);
        }

        public ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }


    private Context context;
    private Handler handler;
    private List<ProgressItemBean> items;

    public ProgressAdapter(Context context)
    {
        items = new ArrayList<ProgressItemBean>();
        handler = new Handler();
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        BaseViewHolder holder;
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.progress_item, viewgroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
        {
            holder = (BaseViewHolder)view.getTag();
        }
        holder.bind(-1, position);
        return view;
    }

    /**
     * Keeps the given list itself rather than a copy, so addItem later inserts into that same
     * list.
     */
    public void setItems(List<ProgressItemBean> list)
    {
        items = list;
        notifyDataSetChanged();
    }

    public void addItem(ProgressItemBean progressitembean)
    {
        // Inserting at index 0 puts the newest entry first, which also gives it the hidden top
        // line on redraw.
        items.add(0, progressitembean);
        notifyDataSetChanged();
    }
}
