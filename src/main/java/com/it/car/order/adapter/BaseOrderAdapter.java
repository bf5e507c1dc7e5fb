/*
 * Shared base for paged order lists shown in a pull-to-refresh list. loadOrders calls requestOrder
 * on a worker thread, then on the handler's thread clears the list on page 1, appends a successful
 * page, advances page, and narrows the pull mode when a page is short. Here requestOrder and
 * getView return null, so a working list relies on a subclass overriding both. Deleting goes
 * through a confirm dialog and a server call, removeOrder drops an order by id locally, and each
 * change ends with updateEmptyView toggling the fragment's placeholder background.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.event.DeleteSuccessEvent;
import com.it.car.order.fragment.BaseOrderFragment;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaseOrderAdapter extends BaseAdapter
{
  public Context context;
  public BaseOrderFragment fragment;
  public Handler handler = new Handler();
  public PullToRefreshListView listView;
  /**
   * The next page to fetch: it starts at 1, rises after each successful load and is set back to 1
   * by refresh.
   */
  public int page = 1;
  public List<OrderItemBean> orders = new ArrayList<OrderItemBean>();

  public BaseOrderAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView listView)
  {
    this.context = context;
    this.fragment = fragment;
    this.listView = listView;
  }

  public int getCount()
  {
    return this.orders.size();
  }

  public Object getItem(int position)
  {
    return this.orders.get(position);
  }

  public long getItemId(int position)
  {
    // Every item reports id 0, so the list has no stable ids.
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    return null;
  }

  /**
   * showProgress only decides whether the fragment's loading view is hidden when the result
   * arrives; showing it is up to the caller.
   */
  public void loadOrders(final boolean showProgress)
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        // requestOrder runs on the worker thread, so an override must not touch views.
        final OrderBean orderBean = BaseOrderAdapter.this.requestOrder();
        BaseOrderAdapter.this.handler.post(new Runnable()
        {
          public void run()
          {
            // The refresh spinner is stopped on success and on failure alike.
            BaseOrderAdapter.this.listView.onRefreshComplete();
            if (showProgress)
              BaseOrderAdapter.this.fragment.hideLoading();
            // Page 1 is a fresh load, so old orders are cleared even if this request failed, and
            // pulling from both ends is re-enabled after an earlier short page limited it.
            if (BaseOrderAdapter.this.page == 1)
            {
              BaseOrderAdapter.this.orders.clear();
              BaseOrderAdapter.this.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // A null response or any status other than "1" counts as failure: a toast is shown and
            // page is not advanced.
            if ((orderBean != null) && (orderBean.getStatus().equals("1")))
            {
              BaseOrderAdapter.this.page = (1 + BaseOrderAdapter.this.page);
              List<OrderItemBean> orderList = orderBean.getList();
              // Example: page 2 returns 7 orders, so they are appended, page becomes 3, and
              // because 7 is under 10 the list allows only pull-from-start; an empty successful
              // page still advances page.
              if ((orderList != null) && (orderList.size() > 0))
                BaseOrderAdapter.this.orders.addAll(orderList);
              // fewer than a full page: nothing more to load
              if ((orderList == null) || (orderList.size() < 10))
                BaseOrderAdapter.this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            else
            {
              ToastMaster.showShort(BaseOrderAdapter.this.context, BaseOrderAdapter.this.context.getResources().getString(R.string.requestDataFailed));
            }
            BaseOrderAdapter.this.notifyDataSetChanged();
            // The placeholder is updated after every load so an empty result shows it.
            BaseOrderAdapter.this.updateEmptyView(BaseOrderAdapter.this.orders);
          }
        });
      }
    }).start();
  }

  /**
   * Returning null makes loadOrders treat every load as failed.
   */
  public OrderBean requestOrder()
  {
    return null;
  }

  /**
   * Starting over from page 1 also clears the current orders once the response is applied.
   */
  public void refresh()
  {
    this.page = 1;
    loadOrders(false);
  }

  /**
   * position is captured when the dialog opens and used after the server call, so it must still
   * point at orderId's row when removal happens.
   */
  public void showDeleteConfirm(String msgHint, final String orderId, final int position)
  {
    new UIAlertView(this.context).configure(msgHint, null, true, new UIAlertView.UIAlertViewDelegate()
    {
      public void onButtonClicked(UIAlertView alertView, int buttonIndex)
      {
        // Only button index 1 starts the deletion; any other index closes the dialog with nothing
        // deleted.
        if (buttonIndex == 1)
        {
          // The wait dialog is shown on the main thread before the worker starts and is dismissed
          // first in the posted result.
          final ProgressWait wait = ProgressWait.show(BaseOrderAdapter.this.context);
          new Thread(new Runnable()
          {
            public void run()
            {
              final String str = ApiClient.getInstance().deleteOrder(orderId);
              BaseOrderAdapter.this.handler.post(new Runnable()
              {
                public void run()
                {
                  wait.dismiss();
                  // "1" means the order was deleted; anything else is an error message
                  if (str.equals("1"))
                  {
                    BaseOrderAdapter.this.orders.remove(position);
                    BaseOrderAdapter.this.updateEmptyView(BaseOrderAdapter.this.orders);
                    // Other subscribers learn of the deletion through the event, for example so
                    // other lists can drop the same order.
                    EventBus.getDefault().post(new DeleteSuccessEvent(orderId));
                    BaseOrderAdapter.this.notifyDataSetChanged();
                  }
                  else if (!StringUtils.isBlank(str))
                  {
                    // A non-blank reply other than "1" is shown to the user as it is.
                    ToastMaster.showShort(BaseOrderAdapter.this.context, str);
                  }
                  else
                  {
                    ToastMaster.showShort(BaseOrderAdapter.this.context, BaseOrderAdapter.this.context.getResources().getString(R.string.delFailed));
                  }
                }
              });
            }
          }).start();
        }
      }

      public void onDismissed(UIAlertView alertView)
      {
      }
    }
    , this.context.getResources().getString(R.string.sure), this.context.getResources().getString(R.string.cancel)).show();
  }

  /**
   * Removes only the first order whose id matches and stops; with no match the list and view are
   * left unchanged.
   */
  public void removeOrder(String orderId)
  {
    for (int i = 0; i < this.orders.size(); i++)
      if (((OrderItemBean)this.orders.get(i)).getOrderId().equals(orderId))
      {
        this.orders.remove(i);
        notifyDataSetChanged();
        updateEmptyView(this.orders);
        break;
      }
  }

  /**
   * A null or empty list shows the placeholder background, and a list with any orders hides it.
   */
  public void updateEmptyView(List<OrderItemBean> items)
  {
    if ((items != null) && (items.size() > 0))
      this.fragment.setDefaultBgVisible(false);
    else
      this.fragment.setDefaultBgVisible(true);
  }
}
