/*
 * Draws an order's progress as a five-step track: five point views joined by four line views, with
 * one status label per step. Once inflation finishes, the views are injected, then initViews sets
 * the track's side margins and gathers points, lines and labels into arrays indexed by step.
 * setCurrentStatus maps an order state string to a step index, and setSelectPoint recolours every
 * point, line and label around that step. setOrderType changes only the texts of the first and
 * third labels. The coloring methods depend on initViews having run first.
 */
package com.it.car.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.utils.DensityUtil;

public class OrderStatusLayout extends RelativeLayout
{

    private Context context;

    @InjectView(R.id.linePointLayout)
    View mLinePointLayout;
    @InjectView(R.id.point1)
    View mPoint1;
    @InjectView(R.id.point2)
    View mPoint2;
    @InjectView(R.id.point3)
    View mPoint3;
    @InjectView(R.id.point4)
    View mPoint4;
    @InjectView(R.id.point5)
    View mPoint5;

    @InjectView(R.id.line1)
    View mLine1;
    @InjectView(R.id.line2)
    View mLine2;
    @InjectView(R.id.line3)
    View mLine3;
    @InjectView(R.id.line4)
    View mLine4;
    @InjectView(R.id.statusTV1)
    TextView mStatusTV1;
    @InjectView(R.id.statusTV2)
    TextView mStatusTV2;
    @InjectView(R.id.statusTV3)
    TextView mStatusTV3;
    @InjectView(R.id.statusTV4)
    TextView mStatusTV4;
    @InjectView(R.id.statusTV5)
    TextView mStatusTV5;

    /**
     * Index i in each array is step i, in the order set in initViews; these arrays are null until
     * onFinishInflate runs.
     */
    private View[] pointViews;
    private View[] lineViews;
    private TextView[] statusViews;

    /**
     * The only constructor takes an AttributeSet, so the view is built by inflating layout XML;
     * the context is kept for the dp conversion in initViews.
     */
    public OrderStatusLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Injection must come before initViews, which reads mLinePointLayout and copies the
        // injected fields into the step arrays.
        ButterKnife.inject(this);
        initViews();
    }

    /**
     * 初始化视图
     */
    public void initViews()
    {
        //点和点的margin
        int smallCircleDiameter = DensityUtil.dp2px(context, 17.0F);
        // Half of one fifth of the screen width, minus the point radius, so the outer points are
        // centred in five equal columns. Example: width 1080px at density 3 gives a diameter of
        // 51px, and 1080/5/2 - 25.5 = 82.5, which truncates to 82px.
        int pointMargin = (int) (getResources().getDisplayMetrics().widthPixels / 5f / 2f - smallCircleDiameter / 2f);
        // The cast requires the container's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams pointParams = (LinearLayout.LayoutParams) mLinePointLayout.getLayoutParams();
        pointParams.setMargins(pointMargin, 0, pointMargin, 0);
        pointViews = new View[]{mPoint1, mPoint2, mPoint3, mPoint4, mPoint5};
        lineViews = new View[]{mLine1, mLine2, mLine3, mLine4};
        statusViews = new TextView[]{mStatusTV1, mStatusTV2, mStatusTV3, mStatusTV4, mStatusTV5};
    }

    /**
     * 设置订单状态
     */
    public void setCurrentStatus(String state)
    {
        // Compares the string form of each state: waiting for or having selected an offer gives
        // step 1, fixing gives 2, balance or pay gives 3, and grade or end gives 4. A state that
        // matches none, null included, leaves all views unchanged. Step 0 is never selected here.
        if (Constants.OrderState.WAIT_OFFER.toString().equals(state) ||
                Constants.OrderState.SELECTED_OFFER.toString().equals(state))
        {
            setSelectPoint(1);
        }
        else if (Constants.OrderState.FIXING.toString().equals(state))
        {
            setSelectPoint(2);
        }
        else if (Constants.OrderState.BALANCE.toString().equals(state) ||
                Constants.OrderState.PAY.toString().equals(state))
        {
            setSelectPoint(3);
        }
        else if (Constants.OrderState.GRADE.toString().equals(state))
        {
            setSelectPoint(4);
        }
        else if (Constants.OrderState.END.toString().equals(state))
        {
            setSelectPoint(4);
            // With step 4 selected, the last point shows the "current" drawable. For END it is
            // then overwritten with red, so all five points show as done, while label 4 keeps its
            // red text.
            pointViews[pointViews.length - 1].setBackgroundResource(R.drawable.ic_status_red);
        }
    }

    /**
     * 设置被选中的状态
     */
    public void setSelectPoint(int select)
    {
        // Points before select are red, the one at select shows the current drawable, and later
        // ones are gray. Example: select = 2 gives red, red, current, gray, gray. A select of 5 or
        // more makes every point red; a negative value makes every point gray.
        for (int i = 0; i < pointViews.length; i++)
        {
            if (i < select)
                pointViews[i].setBackgroundResource(R.drawable.ic_status_red);
            else if (i == select)
            {
                pointViews[i].setBackgroundResource(R.drawable.ic_status_now);
            }
            else
            {
                pointViews[i].setBackgroundResource(R.drawable.ic_status_gray);
            }
        }

        for (int i = 0; i < lineViews.length; i++)
        {
            if (i < select)
                lineViews[i].setBackgroundColor(getResources().getColor(R.color.redBadge));
            else
                lineViews[i].setBackgroundColor(getResources().getColor(R.color.grayLine2));
        }

        for (int i = 0; i < statusViews.length; i++)
        {
            // Only the label at the selected step gets red text, so a select outside 0–4 leaves
            // every label black.
            if (i == select)
                statusViews[i].setTextColor(getResources().getColor(R.color.redBadge));
            else
                statusViews[i].setTextColor(getResources().getColor(R.color.blackText));
        }
    }

    /**
     * 设置订单类型
     */
    public void setOrderType(String orderType)
    {
        // The check calls equals on orderType, so a null orderType throws. "0" selects the
        // maintenance texts, "1" the fix texts, and any other value the service texts; the other
        // three labels keep their XML text.
        if (orderType.equals("0"))
        {
            mStatusTV1.setText(getResources().getString(R.string.needMaintenance));
            mStatusTV3.setText(getResources().getString(R.string.onMaintenance));
        }
        else if (orderType.equals("1"))
        {
            mStatusTV1.setText(getResources().getString(R.string.needFix));
            mStatusTV3.setText(getResources().getString(R.string.onFix));
        }
        else
        {
            mStatusTV1.setText(getResources().getString(R.string.needService));
            mStatusTV3.setText(getResources().getString(R.string.onService));
        }
    }
}
