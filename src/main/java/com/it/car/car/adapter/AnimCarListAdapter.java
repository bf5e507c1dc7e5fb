/*
 * Feeds a RecyclerView with the user's cars followed by one trailing "add" entry, each drawn by
 * its own holder type. loadCars fetches the list on a worker thread, then rebuilds the backing
 * list on the handler's thread and refreshes the view. Each holder sizes its own width from the
 * total item count once it is about to draw, so one, two or more items fill the whole, half or a
 * third of the screen width. Tapping a car publishes it as a ChooseCarEvent and closes the
 * activity, while tapping the add entry opens the brand list.
 */
package com.it.car.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseRecyclerViewViewHolder;
import com.it.car.bean.UserCarBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.car.CarListActivity;
import com.it.car.event.ChooseCarEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class AnimCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Created on the constructing thread and bound to that thread's Looper, so the work posted
     * from loadCars, including every change to cars, runs there rather than on the worker thread.
     */
    Handler handler = new Handler();

    public AnimCarListAdapter(Context context) {
        this.context = context;
    }

    /**
     * After loadCars runs, this holds the fetched cars tagged type 0, followed by exactly one add
     * entry tagged type 1.
     */
    List<UserCarBean> cars = new ArrayList<>();

    /**
     * The type is read from the bean itself, as stamped by loadCars: 0 for a car and 1 for the
     * trailing add entry.
     */
    @Override
    public int getItemViewType(int position) {
        return cars.get(position).getViewHolderType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseRecyclerViewViewHolder viewHolder = null;
        View view = null;
        // Maps the item type to a layout and holder: 0 gives a car row and 1 gives the add row.
        switch (i) {
            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.car_list_item_car, null);
                viewHolder = new ViewHolder_car(view);
                break;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.car_list_item_add, null);
                viewHolder = new ViewHolder_add(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Both holder classes extend BaseRecyclerViewViewHolder, so binding is left to each
        // holder's bindData, which reads cars at that position.
        BaseRecyclerViewViewHolder bViewHolder = (BaseRecyclerViewViewHolder) viewHolder;
        bViewHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * The API call runs on a new thread so the caller is not blocked, and the result is only
     * applied to cars inside the posted runnable.
     */
    public void loadCars() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<UserCarBean> list = ApiClient.getInstance().getUserCarList(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the fetch returns null or an empty list, cars is cleared and ends up
                        // holding only the add entry, so its size is 1.
                        cars.clear();
                        if (list != null && list.size() > 0) {
                            for (UserCarBean car : list) {
                                car.setViewHolderType(0);
                            }
                            cars.addAll(list);
                        }
                        // The add entry is a blank bean whose type alone selects the add holder,
                        // and it is always appended after every car.
                        UserCarBean car = new UserCarBean();
                        car.setViewHolderType(1);
                        cars.add(car);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Holder for one of the user's cars, showing the brand logo and choosing that car when its
     * picture area is tapped.
     */
    class ViewHolder_car extends BaseRecyclerViewViewHolder {

        @InjectView(R.id.item_car_layout)
        RelativeLayout mCarLayout;
        @InjectView(R.id.item_car_picLayout)
        RelativeLayout mPicLayout;
        @InjectView(R.id.item_car_picIV)
        ImageView mPicIV;

        public ViewHolder_car(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bindData(int index) {
            // Values are copied into finals so the click listener below can use them after
            // bindData returns.
            final UserCarBean car = cars.get(index);
            final String carId = car.getCarId();
            final String brandLogo = car.getBrandLogo();
            final String name = car.getBrandName();
            final String plate = car.getPlate();
            final String model = car.getModel();
            // Waits until the row is about to draw so its layout params exist, then sets the width
            // once. The listener removes itself first so it runs only one time. Returning false
            // cancels that frame so the row is drawn again at its new width.
            mCarLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    if (mCarLayout.getViewTreeObserver().isAlive()) {
                        mCarLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCarLayout.getLayoutParams();

                    // The count includes the add entry, so a size of 2 means one car. With a 1080
                    // px wide screen, that car gets 540 px, and with three or more items each gets
                    // 360 px.
                    if (cars.size() == 2) {
                        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 2f);
                    } else {
                        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 3f);
                    }

                    mCarLayout.requestLayout();
                    return false;
                }
            });
            // The logo field is a path that is appended to RES_HOST to form the image URL.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + brandLogo, mPicIV, Constants.LOADING_IMAGE_OPTIONS);
            mPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the chosen car's id, brand name, model and logo on the default
                    // EventBus, then finishes the host. The context must be an
                    // AnimCarsListActivity, or the cast throws.
                    EventBus.getDefault().post(new ChooseCarEvent(carId, name, model, brandLogo));
                    ((AnimCarsListActivity) context).finish();
                }
            });
        }
    }

    /**
     * Holder for the trailing add entry, whose image opens the brand list.
     */
    class ViewHolder_add extends BaseRecyclerViewViewHolder {

        @InjectView(R.id.item_add_layout)
        RelativeLayout mAddLayout;
        @InjectView(R.id.item_add_picIV)
        ImageView mPicIV;

        public ViewHolder_add(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }

        @Override
        public void bindData(int index) {
            mAddLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    if (mAddLayout.getViewTreeObserver().isAlive()) {
                        mAddLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAddLayout.getLayoutParams();

                    // A size of 1 means there are no cars, so the add entry takes the full screen
                    // width. A size of 2 gives half the width, and larger sizes give a third,
                    // matching the car rows.
                    if (cars.size() == 1) {
                        params.width = (context.getResources().getDisplayMetrics().widthPixels);
                    } else if (cars.size() == 2) {
                        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 2f);
                    } else {
                        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 3f);
                    }
                    mAddLayout.requestLayout();
                    return false;
                }
            });

            mPicIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CarListActivity with isFromFastAdd set to true, using the adapter's
                    // context as the starting point.
                    Intent i = new Intent(context, CarListActivity.class);
                    i.putExtra("isFromFastAdd", true);
                    context.startActivity(i);
                }
            });
        }
    }
}
