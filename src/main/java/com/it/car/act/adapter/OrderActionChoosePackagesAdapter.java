/*
 * Feeds the package list. loadPackages fetches an activity's packages on a background thread, then
 * replaces the suits list and refreshes on the handler's thread. getView reuses each row's holder,
 * whose bind fills in the number, name, intro, remaining stock and prices for that position.
 * Tapping a row sends a logged-out user to login and rejects sold-out packages. Otherwise it
 * either posts the chosen package on the event bus and closes the page in edit mode, or opens the
 * submit page with it.
 */
package com.it.car.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.act.ActSubmitActivity;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ActListInfoBean;
import com.it.car.bean.ActListInfoItemBean;
import com.it.car.bean.ActSuitBean;
import com.it.car.login.LoginActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderActionChoosePackagesAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty so that no rows show before loading; loadPackages replaces it wholesale rather
     * than appending.
     */
    List<ActSuitBean> suits = new ArrayList<ActSuitBean>();
    /**
     * Bound to the looper of the thread that builds the adapter, so results posted through it
     * touch the list on that thread.
     */
    Handler handler = new Handler();
    boolean editMode;

    public OrderActionChoosePackagesAdapter(Context context, boolean editMode) {
        this.context = context;
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return suits.size();
    }

    @Override
    public Object getItem(int i) {
        return suits.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change whenever the list is reloaded.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder holder;
        // A new row gets a fresh holder stored in its tag; a recycled row reuses the holder from
        // its tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_action_choose_packages_item, viewGroup, false);
            holder = new ViewHolder_Bank(view);
            view.setTag(holder);
        } else {
            holder = (BaseViewHolder) view.getTag();
        }
        // This holder ignores the first argument and uses only the position.
        holder.bind(-1, i);
        return view;
    }

    public void loadPackages(final String activityId) {
        // Shown on the calling thread before the background request starts.
        final ProgressWait progress = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking API call on the worker thread; the result may be null.
                final ActListInfoBean result = ApiClient.getInstance().getActivityInfo(activityId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity is finishing, nothing runs, not even the progress
                        // dismissal.
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        progress.dismiss();
                        // Success needs status exactly "1" and non-null info. Any other outcome
                        // shows the server message, or the generic failure text when that message
                        // is blank or the result is null.
                        if (result != null && result.getStatus().equals("1") && result.getInfo() != null) {
                            ActListInfoItemBean bean = result.getInfo();
                            OrderActionChoosePackagesAdapter.this.suits = bean.getSuitList();
                            OrderActionChoosePackagesAdapter.this.notifyDataSetChanged();
                        } else {
                            if (result != null && !StringUtils.isBlank(result.getMesage())) {
                                ToastMaster.showShort(OrderActionChoosePackagesAdapter.this.context, result.getMesage());
                            } else {
                                ToastMaster.showShort(OrderActionChoosePackagesAdapter.this.context, "请求失败");
                            }
                        }
                    }
                });
            }
        }).start();
    }

    class ViewHolder_Bank implements BaseViewHolder {
        @InjectView(R.id.ActNameTV) TextView mActNameTV;
        @InjectView(R.id.PackageNameTV) TextView mPackageNameTV;
        @InjectView(R.id.PackageInfoTV) TextView mPackageInfoTV;
        @InjectView(R.id.lastPackagesTV) TextView mLastPackagesTV;
        @InjectView(R.id.lastPackagesNumberTV) TextView mLastPackagesNumberTV;
        @InjectView(R.id.PackagesPriceTV1) TextView mPackagesPriceTV1;
        @InjectView(R.id.PackagesPriceTV2) TextView mPackagesPriceTV2;
        @InjectView(R.id.orderActionChooseLayout) View mOrderActionChooseLayout;

        public ViewHolder_Bank(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int bank, int currentPosition) {
            try {
                final ActSuitBean suitBean = suits.get(currentPosition);
                // Numbering is 1-based: position 0 shows 【套餐1】.
                mActNameTV.setText("【套餐" + (currentPosition + 1) + "】");
                String SuitName = suitBean.getSuitName();
                mPackageNameTV.setText(SuitName);
                String suitIntro = suitBean.getSuitIntro();
                mPackageInfoTV.setText(suitIntro);
                String totalLimitNum = "";
                //套餐总数
                int iLast = 1;
                int lastPackagesNumber = 0;
                try {
                    totalLimitNum = suitBean.getTotalLimitNum();
                    String totalNum = suitBean.getTotalNum();
                    //如果服务器没有传总数就是无上限
                    if (!StringUtils.isBlank(totalLimitNum) && !totalLimitNum.equals("0")) {
                        mLastPackagesTV.setVisibility(View.VISIBLE);
                        mLastPackagesNumberTV.setVisibility(View.VISIBLE);
                        iLast = Integer.valueOf(totalLimitNum);
                        // Both strings go through Integer.valueOf. Non-numeric text throws and is
                        // caught below, which leaves lastPackagesNumber at 0.
                        lastPackagesNumber = iLast - Integer.valueOf(totalNum);
                        mLastPackagesNumberTV.setText(lastPackagesNumber + "/" + iLast);
                        mLastPackagesNumberTV.setBackgroundResource(lastPackagesNumber > 0 ? R.drawable.ic_packages_backbround_red : R.drawable.ic_packages_backbround_gray);
                    } else {
                        mLastPackagesTV.setVisibility(View.INVISIBLE);
                        mLastPackagesNumberTV.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String countPrice = suitBean.getAssess();//划线价
                mPackagesPriceTV1.setText("￥" + countPrice + "");
                // setFlags replaces all of the paint's flags with strike-through alone.
                mPackagesPriceTV1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String total = suitBean.getTotal();//优惠总价
                mPackagesPriceTV2.setText("￥" + total + "");
                // True only when a limit is set and remaining is zero or less. If number parsing
                // failed after totalLimitNum was read, remaining stays 0, so the package counts as
                // invalid.
                final boolean invalid = !StringUtils.isBlank(totalLimitNum) && !totalLimitNum.equals("0") && lastPackagesNumber <= 0 ? true : false;
                // The listener is reset on every bind, so it captures this position's bean and
                // invalid flag.
                mOrderActionChooseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login is checked at tap time, not at bind time.
                        if (AppUtils.isLogin() == false) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            if (invalid) {
                                ToastMaster.showShort(context, "您所选的活动套餐无效或已结束");
                            } else {
                                if (editMode) {
                                    // Edit mode hands the chosen bean to its event-bus subscribers
                                    // and then casts context to Activity, so the adapter must be
                                    // built with an Activity.
                                    EventBus.getDefault().post(suitBean);
                                    ((Activity) context).finish();
                                } else {
                                    Intent i = new Intent(context, ActSubmitActivity.class);
                                    // The bean travels as an intent extra under "GoToOrderAct" for
                                    // the submit page.
                                    i.putExtra("GoToOrderAct", suitBean);
                                    context.startActivity(i);
                                }

                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
