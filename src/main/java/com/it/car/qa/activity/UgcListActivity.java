/*
 * Lists shared posts in a paged, refreshable list built on BaseRefreshListActivity. The adapter
 * made in createAdapter fetches pages of 10 items through ApiClient.getScrollMessages, appends
 * each page to items, and turns off further loading when a page comes back short. Rows are
 * inflated from main_list_item_ugc and filled by a view holder that passes the item's fields to
 * bindItem.
 */
package com.it.car.qa.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.it.car.R;
import com.it.car.adapter.BaseUgcViewHolder;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.BaseBean;
import com.it.car.bean.ScrollMessageBean;
import com.it.car.bean.ScrollMessageItemBean;
import com.it.car.qa.adapter.BaseRefreshAdapter;

import java.util.List;

public class UgcListActivity extends BaseRefreshListActivity {
    @Override
    public void initViews() {
        setTitle("精选分享");
    }
    @Override
    public void createAdapter() {
        adapter = new MyAdapter(this);
    }

    class MyAdapter extends BaseRefreshAdapter {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseBean requestData() {
            // The page size of 10 must match the threshold in handleResult.
            return ApiClient.getInstance().getScrollMessages(page, 10);
        }

        @Override
        public void handleResult() {
            ScrollMessageBean bean = (ScrollMessageBean) result;
            List<ScrollMessageItemBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                items.addAll(list);
            }
            // A page of 7 items, or no list at all, marks the end of data; a full page of 10
            // leaves paging on.
            if (list == null || list.size() < 10) {
                refreshLayout.setHasMoreData(false);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseViewHolder holder;
            // The holder is stored in the row's tag so recycled rows skip inflating and lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_ugc, parent, false);
                holder = new MainListUgcViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BaseViewHolder) convertView.getTag();
            }
            holder.bindData(-1, position);
            return convertView;
        }

        class MainListUgcViewHolder extends BaseUgcViewHolder {
            public MainListUgcViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bindData(int type, int position) {
                // The type argument is not used; the item is read from the adapter's items by
                // position, and its comma-separated tag string is split into separate tags.
                final ScrollMessageItemBean item = (ScrollMessageItemBean) MyAdapter.this.items.get(position);
                bindItem(item.getTrendId(), item.getShareTitle(), item.getShareIntro(),
                        item.getText(), item.getImg(), item.getTag().split(","), "", item.getExt());
            }
        }
    }
}
