/*
 * Lists car brands grouped under letter headers for a ListView that has a letter index. loadBrands
 * fetches the brands on a worker thread behind a progress dialog, then on the handler's thread it
 * replaces the list, records the first row of each letter and refreshes. Rows reuse their views
 * through a holder kept in each view's tag, and a header shows only where the letter changes from
 * the row above. getPositionForLetter turns an index letter into the row to scroll to, and tapping
 * a brand name passes its name and id to CarListActivity.selectCar.
 */
package com.it.car.car.adapter;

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
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CarBean;
import com.it.car.bean.CarBrandListBean;
import com.it.car.car.CarListActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarListAdapter extends BaseAdapter {

    Context context;
    Handler handler = new Handler();

    List<CarBean> cars;
    /**
     * Maps each letter to the first row index where it appears. It is filled in by loadBrands and
     * read by getPositionForLetter.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();

    public CarListAdapter(Context context) {
        this.context = context;
        cars = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Object getItem(int i) {
        return getCar(i);
    }

    public CarBean getCar(int i) {
        return cars.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        BaseViewHolder viewHolder = null;
        View view = convertView;
        // A new row is inflated only when no view is offered for recycling, and its holder is
        // stored in the tag so recycled rows fetch it back without repeating the view lookups.
        if (convertView == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.car_list_item, viewGroup, false);
            viewHolder = new ViewHolder_car(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) view.getTag();
        }
        // The adapter has a single row type, so -1 is passed as the view type and only the
        // position matters.
        viewHolder.bind(-1, i);
        return view;
    }

    /**
     * Returns the first row for the letter, or -1 when no brand uses it. For example, with the map
     * {A=0, B=2}, "B" gives 2 and "Z" gives -1.
     */
    public int getPositionForLetter(String letter) {
        if (letterPositions.containsKey(letter)) {
            return letterPositions.get(letter);
        }
        return -1;
    }

    class ViewHolder_car implements BaseViewHolder {

        @InjectView(R.id.letterLayout)
        View letterLayout;
        @InjectView(R.id.letterTV)
        TextView mLetterTV;
        @InjectView(R.id.carNameLayout)
        View mCarNameLayout;
        @InjectView(R.id.carIconIV)
        ImageView mCarIconIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;

        public ViewHolder_car(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int viewType, final int position) {
            final CarBean car = cars.get(position);
            final String name = car.getName();
            final int id = car.getId();
            String letter = car.getLetter();
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + car.getLogo(), mCarIconIV, Constants.LOADING_IMAGE_OPTIONS);
            mCarNameTV.setText(name);
            // The context must be a CarListActivity, or the cast in this listener throws when the
            // name is tapped.
            mCarNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CarListActivity) context).selectCar(name, id);
                }
            });

            mLetterTV.setText(letter);
            // The header is shown on the first row and wherever the letter differs from the
            // previous row's. For letters A, A, B, headers appear at rows 0 and 2 and are hidden
            // at row 1.
            if (position == 0) {
                letterLayout.setVisibility(View.VISIBLE);
            } else {
                CarBean pCar = cars.get(position - 1);
                if (!pCar.getLetter().equals(letter)) {
                    letterLayout.setVisibility(View.VISIBLE);
                } else {
                    letterLayout.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.itemLayout)
        public void onItemClick() {
        }
    }

    public void loadBrands() {
        // The dialog is shown before the thread starts and dismissed in the posted runnable,
        // whether or not the fetch returned a result.
        final ProgressWait progressWait = ProgressWait.show(context);
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final CarBrandListBean carBrandListBean = ApiClient.getInstance().getCarBrands();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if (carBrandListBean != null) {
                            // A null result leaves the existing list and letter map untouched and
                            // skips the refresh.
                            cars = carBrandListBean.getList();
                            for (int i = 0; i < cars.size(); i++) {
                                CarBean car = cars.get(i);
                                String l = car.getLetter();
                                // Only the first index per letter is kept. For rows lettered A, A,
                                // B, the map becomes {A=0, B=2}.
                                if (!letterPositions.containsKey(l)) {
                                    letterPositions.put(l, i);//存储用来让listview当索引字母点击时索引到的item的位置
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        thread.start();
    }
}
