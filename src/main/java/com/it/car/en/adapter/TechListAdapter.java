/*
 * Lists a shop's technicians. loadData fetches them by shop id on a worker thread, then, on the
 * handler's thread, replaces the list, toggles the fragment's empty background and refreshes the
 * view. getView reuses item views through ViewHolder, whose bind fills in the name and head image
 * and opens the technician detail screen on tap. The items list is read by getView and bind and
 * written only inside the posted runnable, so when the adapter is built on the main thread both
 * run there.
 */
package com.it.car.en.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.bean.TechListBean;
import com.it.car.en.fragment.TechFragment;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情-技师列表（同 EnterpriseTechListAdapter，数据按商家id从服务器取）
 */
public class TechListAdapter extends BaseAdapter {
    TechFragment fragment;
    ListView listView;
    private List<TechInfoItemBean> items = new ArrayList<TechInfoItemBean>();
    /**
     * Created with the adapter, so it posts to the looper of the thread that constructs it;
     * loadData relies on this to touch views and items after the fetch.
     */
    private Handler handler = new Handler();

    public TechListAdapter(TechFragment fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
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
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.tech_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first argument is not used by bind; position indexes items, so it must stay below
        // getCount.
        holder.bind(-1, position);
        return convertView;
    }

    public void loadData(final String shopId) {
        // The dialog is shown on the calling thread before the fetch starts. It is dismissed in
        // the posted runnable on every path, including when the fragment is detached.
        final ProgressWait wait = ProgressWait.show(fragment.getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TechListBean response = ApiClient.getInstance().getEnterpriseTechs(shopId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (wait != null && wait.isShowing()) {
                            wait.dismiss();
                        }
                        // With the dialog gone, a fragment no longer attached to an activity stops
                        // here, since the toasts and resources below need the activity.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // Only status "1" replaces the list. On failure the previous items and
                        // empty background stay as they were, and the server message, if not
                        // blank, is shown instead of the generic text.
                        if (response != null && "1".equals(response.getStatus())) {
                            items.clear();
                            if (response.getTechList() != null) {
                                items.addAll(response.getTechList());
                            }
                            fragment.setDefaultBgVisible(items.isEmpty());
                        } else if (response != null && !StringUtils.isBlank(response.getMesage())) {
                            ToastMaster.showShort(fragment.getActivity(), response.getMesage());
                        } else {
                            ToastMaster.showShort(fragment.getActivity(),
                                    fragment.getActivity().getResources().getString(R.string.requestDataFailed));
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    class ViewHolder implements BaseViewHolder {
        View mLayout;
        ImageView mTechnicianHeadIV;
        TextView mTechnicianNameTV;

        public ViewHolder(View itemView) {
            mLayout = itemView.findViewById(R.id.layout);
            mTechnicianHeadIV = (ImageView) itemView.findViewById(R.id.technicianHeadIV);
            mTechnicianNameTV = (TextView) itemView.findViewById(R.id.technicianNameTV);
        }

        @Override
        public void bind(int action, int position) {
            final TechInfoItemBean bean = items.get(position);
            mTechnicianNameTV.setText(bean.getName());
            // Passes a quarter of the screen width as the size, for example 270 on a screen 1080
            // wide.
            AppUtils.getInstance().displayImage(bean.getHeadImg(), mTechnicianHeadIV, (int) (MyApplication.screenWidth / 4f));
            // Copied into a final local so the listener opens the technician bound now; when the
            // view is reused for another row, bind sets a new listener.
            final String userId = bean.getUserId();
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechDetailActivity.start(fragment.getActivity(), userId);
                }
            });
        }
    }
}
