/*
 * List adapter for choosing one technician quote among an order's alternatives. setQuoteIds
 * fetches radar items on a background thread, turns each into an AlternativeBean, and on the
 * handler's thread replaces the list, clears the selection and redraws. Each row shows the
 * technician, the assess and earnest amounts and a selection mark; tapping a row stores its
 * position, redraws every row and passes the row's amounts to the host AlternativeActivity.
 * getSelectedAlternative and getQuoteIds read the current list.
 */
package com.it.car.order.adapter;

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
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.AlternativeBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.order.AlternativeActivity;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlternativeListAdapter extends BaseAdapter
{
  AlternativeActivity activity;
  Context context;
  /**
   * Handler() binds to the looper of the thread that builds the adapter, so list updates posted by
   * setQuoteIds run on that thread.
   */
  private Handler handler = new Handler();
  private List<AlternativeBean> alternatives = new ArrayList<AlternativeBean>();
  /**
   * -1 means no row is selected; it is reset to -1 each time the list is replaced.
   */
  int selectedPosition = -1;

  public AlternativeListAdapter(Context context)
  {
    this.context = context;
    // The cast means the adapter must be created with an AlternativeActivity as its context, or
    // construction throws ClassCastException.
    this.activity = ((AlternativeActivity)context);
  }

  public int getCount()
  {
    return this.alternatives.size();
  }

  public Object getItem(int position)
  {
    return this.alternatives.get(position);
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.alternative_list_item, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    // bind ignores its first argument.
    holder.bind(-1, position);
    return convertView;
  }

  /** Loads the quotes of the order orderId as the alternatives to choose from. */
  public void setQuoteIds(final String orderId)
  {
    // The network call runs on a new thread and only the posted runnable writes alternatives and
    // selectedPosition, so list state is changed on the handler's thread alone.
    new Thread(new Runnable()
    {
      public void run()
      {
        final List<RadarItemBean> list = ApiClient.getInstance().getRadarItems(orderId);
        AlternativeListAdapter.this.handler.post(new Runnable()
        {
          public void run()
          {
            // A new list replaces the old one, and the selection is reset so a stale position
            // cannot index it; a null result leaves an empty list and zero rows.
            alternatives = new ArrayList<AlternativeBean>();
            selectedPosition = -1;
            if (list != null)
              for (RadarItemBean item : list)
                alternatives.add(new AlternativeBean(item.getTechId(), item.getQuotId(), item.getTechInfo().getHeadImg(),
                    item.getTechInfo().getName(), item.getTechInfo().getPhone(), item.getEarnest(), item.getAssess()));
            notifyDataSetChanged();
          }
        });
      }
    }).start();
  }

  public AlternativeBean getSelectedAlternative()
  {
    // With no selection this returns null rather than indexing the list.
    if (this.selectedPosition != -1)
      return (AlternativeBean)this.alternatives.get(this.selectedPosition);
    return null;
  }

  /** Returns the quote ids of all alternatives, separated by commas. */
  public String getQuoteIds()
  {
    // Commas go after every id except the last: quote ids a, b, c give "a,b,c", one id gives just
    // that id, and an empty list gives "".
    String quoteIds = "";
    if (this.alternatives != null)
      for (int i = 0; i < this.alternatives.size(); i++)
      {
        quoteIds = quoteIds + ((AlternativeBean)this.alternatives.get(i)).getQuotId();
        if (i != -1 + this.alternatives.size())
          quoteIds = quoteIds + ",";
      }
    return quoteIds;
  }

  class ViewHolder
    implements BaseViewHolder
  {

    @InjectView(R.id.assessTV)
    TextView mAssessTV;

    @InjectView(R.id.earnestTV)
    TextView mEarnestTV;

    @InjectView(R.id.headClickLayout)
    View mHeadClickLayout;

    @InjectView(R.id.layout)
    View mLayout;

    @InjectView(R.id.selectIV)
    ImageView mSelectIV;

    @InjectView(R.id.technicianHeadIV)
    ImageView mTechnicianHeadIV;

    @InjectView(R.id.technicianNameTV)
    TextView mTechnicianNameTV;

    @InjectView(R.id.technicianPhoneTV)
    TextView mTechnicianPhoneTV;

    public ViewHolder(View view)
    {
      ButterKnife.inject(this, view);
    }

    public void bind(int type, final int position)
    {
      // position comes from getView, so it lies within alternatives for the list the adapter last
      // reported.
      final AlternativeBean alternative = (AlternativeBean)AlternativeListAdapter.this.alternatives.get(position);
      // Only the row at selectedPosition shows the chosen icon; every other row is reset to
      // unchosen, which recycled views need.
      if (position == AlternativeListAdapter.this.selectedPosition)
        this.mSelectIV.setImageResource(R.drawable.ic_choose);
      else
        this.mSelectIV.setImageResource(R.drawable.ic_un_choose);
      ImageLoader.getInstance().displayImage(Constants.RES_HOST + alternative.getHead(), this.mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
      this.mTechnicianNameTV.setText(alternative.getName());
      this.mTechnicianPhoneTV.setText(alternative.getPhone());
      this.mHeadClickLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // A blank technician user id makes the head tap do nothing.
          if (!StringUtils.isBlank(alternative.getTechUserId()))
            TechDetailActivity.start(AlternativeListAdapter.this.context, alternative.getTechUserId());
        }
      });
      final String assess = alternative.getAssess();
      final String earnest = alternative.getEarnest();
      // Blank or null amounts are shown as zero after the fullwidth yen sign, for example a null
      // assess shows "￥0".
      this.mAssessTV.setText("\uFFE5" + (StringUtils.isBlank(assess) ? "0" : assess));
      this.mEarnestTV.setText("\uFFE5" + (StringUtils.isBlank(earnest) ? "0" : earnest));
      this.mLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // notifyDataSetChanged redraws every row so the old mark clears; showAmounts gets the
          // raw strings, which can still be blank even though the row displays "0".
          AlternativeListAdapter.this.selectedPosition = position;
          AlternativeListAdapter.this.notifyDataSetChanged();
          AlternativeListAdapter.this.activity.showAmounts(assess, earnest);
        }
      });
      this.mTechnicianPhoneTV.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // With a blank phone number the tap opens no call dialog.
          if (!StringUtils.isBlank(alternative.getPhone()))
            Utils.showCallDialog(AlternativeListAdapter.this.context, alternative.getPhone());
        }
      });
    }
  }
}
