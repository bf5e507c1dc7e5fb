/*
 * Feeds a grid of local photos to a ChoosePhotoActivity and tracks which of them the user has
 * selected, capped at three. loadPhotos reads the photo list on a background thread, then posts to
 * the handler, which replaces the shared list and refreshes the grid. getView reuses or inflates
 * each row and binds it by index. Each bind installs a click listener that toggles that item,
 * redraws the grid and reports the new selected count to the activity. Selection state lives in
 * the ChoosePhotoBean items, and the two path getters read it out.
 */
package com.it.car.chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ChoosePhotoBean;
import com.it.car.chat.ChoosePhotoActivity;
import com.it.car.utils.PhotoUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	List<ChoosePhotoBean> photos = new ArrayList<>();
	Context context;
    /**
     * Created on the thread that builds the adapter, so posted work runs on that thread's looper.
     */
    Handler handler = new Handler();
	ChoosePhotoActivity activity;
    /**
     * The context must be a ChoosePhotoActivity, or this cast throws.
     */
    public ChoosePhotoAdapter(Context context) {
		this.context = context;
        this.activity = (ChoosePhotoActivity) context;
    	this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	BaseViewHolder holder;
        if(convertView == null){
        	convertView = inflater.inflate(R.layout.choose_photo_item, parent, false);
        	// Inflated rows keep their holder in the view tag, so recycled views skip the view
        	// lookup.
        	holder = new MyViewHolder(convertView);
        	convertView.setTag(holder);
        }else{
        	holder = (BaseViewHolder) convertView.getTag();
        }
        // The holder reads the row index from the second argument; the first is not used.
        holder.bind(-1, position);
        return convertView;
	}
	/**
	 * Linear scan over every photo; with no photos loaded the result is 0.
	 */
	public int countSelected(){
		int count = 0;
		for(int i=0; i<photos.size(); i++){
			if(photos.get(i).isSelected()){
				count++;
			}
		}
		return count;
	}
	/** 选中照片的路径 */
	public List<String> getSelectedPhotos() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < photos.size(); i++) {
			if (photos.get(i).isSelected()) {
				list.add(photos.get(i).getPicPath());
			}
		}
		return list;
	}
    class MyViewHolder implements BaseViewHolder {
		@InjectView(R.id.layout)
		View mLayout;
		@InjectView(R.id.photoIV)
		SquareCenterImageView mPhotoIV;
		@InjectView(R.id.clickLayout)
		View mClickLayout;
    	public MyViewHolder(View view) {
    		ButterKnife.inject(this, view);
    	}
    	@Override
    	public void bind(final int position, final int extra) {
    		// Path and selection are captured at bind time; notifyDataSetChanged rebinds the
    		// visible rows, so their listeners are rebuilt with the new state.
    		final String path = photos.get(extra).getPicPath();
    		final boolean selected = photos.get(extra).isSelected();
    		ImageLoader.getInstance().displayImage("file://" + path, mPhotoIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
    		if(selected){
                mClickLayout.setVisibility(View.VISIBLE);
            }else{
                mClickLayout.setVisibility(View.INVISIBLE);
            }
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// The count is taken before toggling and then adjusted by one, so the activity
					// gets the total after the click: two selected plus a new pick reports 3.
					int count = countSelected();
                	if(selected){
						photos.get(extra).setSelected(false);
                        notifyDataSetChanged();
						count--;
					}else{
						// at most 3 photos may be selected
						if(count >= 3){
							ToastMaster.showShort(context, context.getResources().getString(R.string.atMost3));
						}else{
							photos.get(extra).setSelected(true);
							notifyDataSetChanged();
							count++;
						}
					}
                    activity.updateSelectedCount(count);
                }
            });
    	}
    }
	public void loadPhotos(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<ChoosePhotoBean> pics = PhotoUtils.getInstance().loadPhotos(context);
                // A null or empty result keeps whatever list is already shown.
                if(pics != null && pics.size() > 0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
							// Clearing and refilling on the handler's thread keeps the list change
							// and the refresh in the same step.
							photos.clear();
							photos.addAll(pics);
                            notifyDataSetChanged();
                        }
                    });
                }
			}
		}).start();
	}
    /**
     * Gives the same result as getSelectedPhotos: selected paths in list order.
     */
    public List<String> getSelectedPaths() {
		List<String> list = new ArrayList<>();
		for(int i=0; i<photos.size(); i++){
			if(photos.get(i).isSelected()){
				list.add(photos.get(i).getPicPath());
			}
		}
        return list;
    }
}
