/*
 * Base for list adapters that load pages of data on a worker thread and apply them on the
 * handler's thread. loadData calls the subclass's requestData off that thread, then posts the
 * result back. There a page-1 response replaces the list and resets the refresh layout, while a
 * later page only stops the loading indicator. On status "1" the page advances and handleResult
 * runs, reading result. setRefreshLayout must be called before any response arrives.
 */
package com.it.car.qa.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.it.car.R;
import com.it.car.bean.BaseBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;
import com.zk.refreshLayout.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshAdapter extends BaseAdapter {

    public List<Object> items = new ArrayList<Object>();

    public Context context;

    public MyRefreshLayout refreshLayout;

    /**
     * Next page to load; it starts at 1 and advances only after a response with status "1".
     */
    public int page = 1;

    public BaseRefreshAdapter(Context context) {
        this.context = context;
    }

    public void setRefreshLayout(MyRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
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
        return position;
    }

    public BaseBean result;

    ProgressWait progressWait;

    public Handler handler = new Handler();

    /**
     * Counts started loads so that only the newest response is applied.
     */
    private int loadToken;

    public void loadData(boolean showProgress) {

        if (showProgress) {
            page = 1;
            progressWait = ProgressWait.show(context);
        }

        // Example: a refresh takes token 1, and a second load takes token 2 before the first
        // returns. When response 1 arrives, loadToken is 2, so it is dropped.
        final int token = ++loadToken;

        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean data = requestData();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token != loadToken) {
                            return;
                        }
                        result = data;
                        // items is cleared only when a page-1 response arrives, so the old rows
                        // stay visible while a refresh runs.
                        if (page == 1) {
                            items.clear();
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setLoading(false);
                            refreshLayout.setHasMoreData(true);
                        } else {
                            refreshLayout.setLoading(false);
                        }

                        if (progressWait != null && progressWait.isShowing()) {
                            progressWait.dismiss();
                        }

                        if (result != null && result.getStatus().equals("1")) {
                            page += 1;
                            handleResult();
                        } else {
                            if (result != null && !StringUtils.isBlank(result.getMesage())) {
                                ToastMaster.showShort(context, result.getMesage());
                            } else {
                                ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Unlike loadData(true), this resets the page without showing the progress dialog.
     */
    public void refresh() {
        page = 1;
        loadData(false);
    }

    public abstract BaseBean requestData();

    public abstract void handleResult();
}
