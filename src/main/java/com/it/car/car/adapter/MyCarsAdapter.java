/*
 * Drives a sectioned list of the user's cars. `loadCars` fetches the cars on a worker thread, then
 * posts back through `handler` to rebuild a single section: the fetched cars followed by a
 * placeholder bean of type 2 that renders as an "add" row. The first fetched car is recorded in
 * `CacheManager` as the top car. `getItemView` picks a layout and holder from each bean's type,
 * and each holder's `bind` wires click handlers. Delete and switch clicks also call the server on
 * a worker thread and apply the result to `sections` inside a runnable posted to `handler`,
 * followed by `notifyDataSetChanged`.
 */
package com.it.car.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.UserCarBean;
import com.it.car.bean.UserCarListBean;
import com.it.car.car.AddCarActivity;
import com.it.car.event.SetTopCarEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.UIAlertView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCarsAdapter extends SectionedBaseAdapter {

    /**
     * Used to start activities, build dialogs and progress views, show toasts and create header
     * views; row inflation uses the parent's context instead.
     */
    Context context;

    /**
     * Empty until `loadCars` finishes, then holds exactly one entry whose car list ends with the
     * add placeholder.
     */
    List<UserCarListBean> sections;

    /**
     * Bound to the looper of the thread that constructs the adapter; worker threads post here so
     * list changes and UI calls run on that thread.
     */
    Handler handler = new Handler();

    public MyCarsAdapter(Context context) {
        this.context = context;
        sections = new ArrayList<UserCarListBean>();
    }

    @Override
    public Object getItem(int section, int position) {
        return getCar(section, position);
    }

    public UserCarBean getCar(int section, int position) {
        // No bounds check: indices outside the current list throw `IndexOutOfBoundsException`.
        return sections.get(section).getCarList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Every row reports id 0, so the list cannot tell rows apart by id.
        return 0;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int section) {
        // The count includes the add placeholder, so three cars give four rows.
        return sections.get(section).getCarList().size();
    }

    @Override
    public int getItemViewType(int section, int position) {
        // The bean's own type field is the view type (1 top car, 0 other car, 2 add row), so
        // changing a bean's type changes which layout it gets on the next refresh.
        return getCar(section, position).getType();
    }

    @Override
    public int getItemViewTypeCount() {
        // Must cover every type value a bean can carry, since view types are expected to fall in
        // the range zero to this count minus one.
        return 3;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        // The holder is stored as the view's tag, so a recycled view skips inflation and view
        // lookup and only rebinds.
        BaseViewHolder holder = null;
        if (convertView == null) {
            int type = getItemViewType(section, position);
            //1为首选车，0为其他车，2为添加按钮
            if (type == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_cars_list_item_top, parent, false);
                holder = new ViewHolder_top(convertView);
            } else if (type == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_cars_list_item_other, parent, false);
                holder = new ViewHolder_other(convertView);
            } else if (type == 2) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_cars_list_item_add, parent, false);
                holder = new ViewHolder_add(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Runs for new and recycled views alike, so listeners are replaced with ones that capture
        // the current section, position and bean.
        holder.bind(section, position);

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The single section has no title, so the header is an empty plain view that is reused
            // once created.
            convertView = new View(context);
        }
        return convertView;
    }

    /**
     * Top-car row: shows the brand logo and model only; tapping it opens the edit screen.
     */
    class ViewHolder_top implements BaseViewHolder {

        @InjectView(R.id.carLogoIV)
        ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.layout)
        View mLayout;

        public ViewHolder_top(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {

            final UserCarBean bean = sections.get(section).getCarList().get(position);

            String carLogo = bean.getBrandLogo();
            String carName = bean.getModel();

            // The logo path from the bean is appended to `RES_HOST` to form the image URL.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
            mCarNameTV.setText(carName);

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddCarActivity.class);
                    // Keys and values differ in name: "carName" receives the brand name and
                    // "carThirdName" the model.
                    intent.putExtra("isEdit", true);
                    intent.putExtra("carId", bean.getCarId());
                    intent.putExtra("brandId", bean.getBrandId());
                    intent.putExtra("carName", bean.getBrandName());
                    intent.putExtra("carThirdName", bean.getModel());
                    intent.putExtra("plate", bean.getPlate());
                    intent.putExtra("vin", bean.getVIN());
                    intent.putExtra("odometer",bean.getOdometer());
                    intent.putExtra("buyDate",bean.getBuyDate());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Non-preferred car row: shows brand and model, opens the edit screen on tap, and offers
     * delete and make-preferred buttons.
     */
    class ViewHolder_other implements BaseViewHolder {

        @InjectView(R.id.layout)
        View mLayout;
        @InjectView(R.id.carLogoIV)
        ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.delBtn)
        View mDelBtn;
        @InjectView(R.id.switchBtn)
        View mSwitchBtn;

        public ViewHolder_other(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(final int section, final int position) {

            final UserCarBean bean = sections.get(section).getCarList().get(position);

            final String carId = bean.getCarId();
            String carLogo = bean.getBrandLogo();
            String carName = bean.getBrandName();

            ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
            // Brand and model are joined by a single space, unlike the top row, which shows the
            // model alone.
            mCarNameTV.setText(carName + " " + bean.getModel());

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddCarActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("carId", bean.getCarId());
                    intent.putExtra("brandId", bean.getBrandId());
                    intent.putExtra("carName", bean.getBrandName());
                    intent.putExtra("carThirdName", bean.getModel());
                    intent.putExtra("plate", bean.getPlate());
                    intent.putExtra("vin", bean.getVIN());
                    intent.putExtra("odometer",bean.getOdometer());
                    intent.putExtra("buyDate",bean.getBuyDate());
                    context.startActivity(intent);
                }
            });

            mDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for confirmation; only `buttonIndex` 1 proceeds, and any
                    // other button does nothing.
                    new UIAlertView(context)
                        .configure(context.getResources().getString(R.string.isDelete),
                                null,
                                true,
                                new UIAlertView.UIAlertViewDelegate() {
                                    @Override
                                    public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
                                        if (buttonIndex == 1) {
                                            // The progress view is shown on the UI thread before
                                            // the worker starts and dismissed in the posted
                                            // runnable, whatever the outcome.
                                            final ProgressWait wait = ProgressWait.show(context);
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The server answer is a string: "1" means success,
                                                    // and any other non-blank text is shown as a toast.
                                                    // A blank answer falls back to the `delFailed`
                                                    // message.
                                                    final String message = ApiClient.getInstance().deleteCar(carId);
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            wait.dismiss();
                                                            if (message.equals("1")) {
                                                                //从列表中删除
                                                                sections.get(section).getCarList().remove(position);
                                                                notifyDataSetChanged();
                                                            } else {
                                                                if (!StringUtils.isBlank(message)) {
                                                                    ToastMaster.showShort(context, message);
                                                                } else {
                                                                    ToastMaster.showShort(context, context.getResources().getString(R.string.delFailed));
                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            }).start();
                                        }
                                    }

                                    @Override
                                    public void onDismissed(UIAlertView alertView) {
                                    }
                                },
                                context.getResources().getString(R.string.sure),
                                context.getResources().getString(R.string.cancel)
                        ).show();
                }
            });

            mSwitchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes this car the preferred one on the server; the list and cache are
                    // reordered only after a "1" reply.
                    final ProgressWait wait = ProgressWait.show(context);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String message = ApiClient.getInstance().setDefaultCar(carId);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    wait.dismiss();
                                    //成功
                                    if (message.equals("1")) {
                                        //把第一个列表设为普通，然后把当前的列表项设为第一个列表，最后通知数据列表更新
                                        sections.get(section).getCarList().get(0).setType(0);
                                        // Index 0 is the current top car, because `loadCars` puts
                                        // the first car first and this swap keeps it there.
                                        // Example: [A(top), B, C, add] with C tapped at position
                                        // 2: A becomes type 0, C type 1, C is removed to give [A,
                                        // B, add], then inserted at 0 to give [C, A, B, add].
                                        UserCarBean bean = sections.get(section).getCarList().get(position);
                                        bean.setType(1);
                                        sections.get(section).getCarList().remove(position);
                                        sections.get(section).getCarList().add(0, bean);
                                        notifyDataSetChanged();
                                        //重置缓存中的数据
                                        CacheManager.getInstance().setTopCarId(bean.getCarId());
                                        CacheManager.getInstance().setTopCarName(bean.getBrandName());
                                        CacheManager.getInstance().setTopCarThirdName(bean.getModel());
                                        CacheManager.getInstance().setTopCarThirdLogo(bean.getBrandLogo());
                                        CacheManager.getInstance().setTopCarOdometer(bean.getOdometer());
                                        CacheManager.getInstance().setTopCarBuyDate(bean.getBuyDate());
                                        // Posted after all cache writes, so subscribers reading
                                        // the cache see the new top car.
                                        EventBus.getDefault().post(new SetTopCarEvent());
                                    } else {
                                        if (!StringUtils.isBlank(message)) {
                                            ToastMaster.showShort(context, message);
                                        } else {
                                            ToastMaster.showShort(context, context.getResources().getString(R.string.switchFailed));
                                        }
                                    }
                                }
                            });
                        }
                    }).start();
                }
            });

        }
    }

    class ViewHolder_add implements BaseViewHolder {

        public ViewHolder_add(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {

        }

        @OnClick(R.id.layout)
        public void onAddClick() {
            // Starts `AddCarActivity` with no extras, unlike the edit taps, which pass "isEdit"
            // and the car's fields.
            context.startActivity(new Intent(context, AddCarActivity.class));
        }
    }

    public void loadCars() {
        // Runs on the calling thread, since it shows a progress view before the worker starts.
        final ProgressWait wait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // May return null, which the posted runnable treats the same as an empty list.
                final List<UserCarBean> cars = ApiClient.getInstance().getUserCarList(context);
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        wait.dismiss();
                        // The list is rebuilt inside the posted runnable, so `sections` changes
                        // only on the handler's thread, right before `notifyDataSetChanged`.
                        sections.clear();
                        UserCarListBean list = new UserCarListBean();
                        list.setCarList(new ArrayList<UserCarBean>());
                        sections.add(list);
                        // With no cars, the section holds only the add row and the cache is not
                        // written.
                        if (cars != null && cars.size() > 0) {
                            sections.get(0).getCarList().addAll(cars);
                            //第一个车作为首选车
                            CacheManager.getInstance().setTopCarId(cars.get(0).getCarId());
                            CacheManager.getInstance().setTopCarName(cars.get(0).getBrandName());
                            CacheManager.getInstance().setTopCarThirdName(cars.get(0).getModel());
                            CacheManager.getInstance().setTopCarThirdLogo(cars.get(0).getBrandLogo());
                            CacheManager.getInstance().setTopCarOdometer(cars.get(0).getOdometer());
                            CacheManager.getInstance().setTopCarBuyDate(cars.get(0).getBuyDate());
                            EventBus.getDefault().post(new SetTopCarEvent());
                        }
                        // The placeholder carries only type 2 and is always appended last, so two
                        // fetched cars give rows [car, car, add].
                        UserCarBean addBean = new UserCarBean();
                        addBean.setType(2);
                        sections.get(0).getCarList().add(addBean);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
