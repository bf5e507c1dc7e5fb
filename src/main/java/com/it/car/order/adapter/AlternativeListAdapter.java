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
  private Handler handler = new Handler();
  private List<AlternativeBean> alternatives = new ArrayList<AlternativeBean>();
  int selectedPosition = -1;

  public AlternativeListAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.activity = ((AlternativeActivity)paramContext);
  }

  public int getCount()
  {
    return this.alternatives.size();
  }

  public Object getItem(int paramInt)
  {
    return this.alternatives.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.alternative_list_item, paramViewGroup, false);
      localViewHolder = new ViewHolder(paramView);
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    localViewHolder.bind(-1, paramInt);
    return paramView;
  }

  /** Loads the quotes of the order (paramString = orderId) as the alternatives to choose from. */
  public void setQuoteIds(final String paramString)
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        final List<RadarItemBean> list = ApiClient.getInstance().getRadarItems(paramString);
        AlternativeListAdapter.this.handler.post(new Runnable()
        {
          public void run()
          {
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
    if (this.selectedPosition != -1)
      return (AlternativeBean)this.alternatives.get(this.selectedPosition);
    return null;
  }

  /** Returns the quote ids of all alternatives, separated by commas. */
  public String getQuoteIds()
  {
    String localObject = "";
    if (this.alternatives != null)
      for (int i = 0; i < this.alternatives.size(); i++)
      {
        localObject = (String)localObject + ((AlternativeBean)this.alternatives.get(i)).getQuotId();
        if (i != -1 + this.alternatives.size())
          localObject = (String)localObject + ",";
      }
    return localObject;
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

    public ViewHolder(View paramView)
    {
      ButterKnife.inject(this, paramView);
    }

    public void bind(int paramInt1, final int paramInt2)
    {
      final AlternativeBean localAlternativeBean = (AlternativeBean)AlternativeListAdapter.this.alternatives.get(paramInt2);
      if (paramInt2 == AlternativeListAdapter.this.selectedPosition)
        this.mSelectIV.setImageResource(R.drawable.ic_choose);
      else
        this.mSelectIV.setImageResource(R.drawable.ic_un_choose);
      ImageLoader.getInstance().displayImage(Constants.RES_HOST + localAlternativeBean.getHead(), this.mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
      this.mTechnicianNameTV.setText(localAlternativeBean.getName());
      this.mTechnicianPhoneTV.setText(localAlternativeBean.getPhone());
      this.mHeadClickLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          if (!StringUtils.isBlank(localAlternativeBean.getTechUserId()))
            TechDetailActivity.start(AlternativeListAdapter.this.context, localAlternativeBean.getTechUserId());
        }
      });
      final String str1 = localAlternativeBean.getAssess();
      final String str2 = localAlternativeBean.getEarnest();
      TextView localTextView1 = this.mAssessTV;
      StringBuilder localStringBuilder1 = new StringBuilder().append("\uFFE5");
      String str3;
      if (StringUtils.isBlank(str1))
        str3 = "0";
      else
        str3 = str1;
      localTextView1.setText(localStringBuilder1.append(str3).toString());
      TextView localTextView2 = this.mEarnestTV;
      StringBuilder localStringBuilder2 = new StringBuilder().append("\uFFE5");
      String localObject;
      if (StringUtils.isBlank(str2))
        localObject = "0";
      else
        localObject = str2;
      localTextView2.setText(localStringBuilder2.append(localObject).toString());
      this.mLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          AlternativeListAdapter.this.selectedPosition = paramInt2;
          AlternativeListAdapter.this.notifyDataSetChanged();
          AlternativeListAdapter.this.activity.showAmounts(str1, str2);
        }
      });
      this.mTechnicianPhoneTV.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          if (!StringUtils.isBlank(localAlternativeBean.getPhone()))
            Utils.showCallDialog(AlternativeListAdapter.this.context, localAlternativeBean.getPhone());
        }
      });
    }
  }
}
