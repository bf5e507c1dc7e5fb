/*
 * Shows a modal alert dialog with an optional title, an optional scrollable message, and a row or
 * column of buttons that report clicks to a delegate. Callers construct it, call configure to
 * store the texts, buttons and delegate, and then call show. The views are built in onCreate from
 * those stored fields, so configure must run before the first show. Each button's tag holds its
 * index: extra buttons use 0..n-1 and the cancel button uses n. onClick reads that tag back for
 * the delegate.
 */
package com.it.car.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.it.car.R;

public class UIAlertView extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener,
        View.OnClickListener
{
    
    /**
     * Receives button clicks by index and dismissal notices; a click is followed by a dismiss, so
     * onDismissed also arrives after onButtonClicked.
     */
    public static interface UIAlertViewDelegate
    {
        void onDismissed(UIAlertView alertView);
        
        /**
         * @param alertView
         * @param buttonIndex
         *            取消按钮为列表的最后一个
         */
        void onButtonClicked(UIAlertView alertView, int buttonIndex);
    }
    
    /**
     * Applied through setCancelable only in onCreate; it defaults to true when configure is never
     * called.
     */
    private boolean cancelable = true;
    
    /** The title. */
    private String title;
    
    /** The message. */
    private String message;
    
    /** 定制标题 */
    public String customTitle;
    
    /** 定制消息 */
    public String customMessage;
    
    /** 定制按钮名 */
    public String customButton;
    
    private String cancelButtonText;
    
    /**
     * A varargs call with no extra titles stores an empty array rather than null, so onCreate then
     * takes the non-null branch with length 0.
     */
    private String[] otherButtons;
    
    private UIAlertViewDelegate delegate;
    
    private AutoScaleTextView titleView = null;
    
    private I18NTextView messageView = null;
    
    private LinearLayout buttonLayout = null;
    
    /**
     * Registers the dialog as its own cancel and dismiss listener so that both events can be
     * forwarded to the delegate.
     */
    public UIAlertView(Context context)
    {
        super(context, R.style.UIAlertView);
        setOnCancelListener(this);
        setOnDismissListener(this);
    }
    
    /**
     * Passes no extra button titles, so the dialog gets a single cancel button with tag 0 and no
     * delegate; tapping it only dismisses.
     */
    public static UIAlertView showAlert(Context context, String title, String message)
    {
        UIAlertView alertView =
                new UIAlertView(context).configure(title,
                        message,
                        true,
                        null,
                        "\u786e\u5b9a");
        alertView.show();
        return alertView;
    }
    
    /**
     * 功能描述: 设置Alert 参数
     * 
     * @param title
     * @param message
     * @param cancelable
     * @param delegate
     * @param cancelButtonTitle
     * @param otherButtonTitles
     * @return
     */
    public UIAlertView configure(String title, String message, boolean cancelable, UIAlertViewDelegate delegate,
            String cancelButtonTitle, String... otherButtonTitles)
    {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.delegate = delegate;
        this.cancelButtonText = cancelButtonTitle;
        this.otherButtons = otherButtonTitles;
        // Returning this allows chaining, as showAlert does with new
        // UIAlertView(context).configure(...).
        return this;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_widgets_alertview);
        // The views must be looked up before addOtherButtons and createButton run, because both
        // add children to buttonLayout.
        messageView = (I18NTextView)findViewById(R.id.dialogText);
        titleView = (AutoScaleTextView)findViewById(R.id.dialogTitle);
        messageView.setMovementMethod(new ScrollingMovementMethod());
        buttonLayout = (LinearLayout)findViewById(R.id.btnLayout);
        
        if (!TextUtils.isEmpty(message))
        {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        else
        {
            messageView.setVisibility(View.GONE);
        }
        titleView.setText(title == null ? "" : title);
        // A null or empty title hides the title view entirely rather than leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        setCancelable(this.cancelable);
        
        boolean isVertical = false;
        
        if (otherButtons != null)
        {
            // 两个及以上下方按钮竖排
            isVertical = otherButtons.length > 1;
            // A single extra button gives a horizontal layout, and two or more give a vertical
            // stack.
            addOtherButtons();
        }
        
        if (!TextUtils.isEmpty(cancelButtonText))
        {
            I18NTextView cancelButton = createButton(cancelButtonText);
            // Tagging with otherButtons.length places cancel after the others; for example, with
            // two extra buttons it gets tag 2.
            cancelButton.setTag(otherButtons != null ? otherButtons.length : 0);
            buttonLayout.addView(cancelButton);
            
            if (!isVertical)
            {
                // The background depends on how the buttons are stacked: in a stack of extra
                // buttons cancel takes the middle style, and otherwise it takes the bottom style.
                cancelButton.setBackgroundResource(R.drawable.actionsheet_bottom);
            }
            else
            {
                cancelButton.setBackgroundResource(R.drawable.actionsheet_middle);
            }
            
        }
    }
    
    /** 添加其他按钮到alertview中 */
    private void addOtherButtons()
    {
        boolean isVertical = otherButtons.length > 1;
        buttonLayout.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (int i = 0; i < otherButtons.length; i++)
        {
            // A divider is built for every button, but it is added only in horizontal mode, right
            // after that button.
            View divider = createDivider(isVertical);
            
            I18NTextView button = createButton(otherButtons[i]);
            buttonLayout.addView(button);
            if (!isVertical)
            {
                buttonLayout.addView(divider);
            }
            button.setTag(i);
            if (otherButtons.length > 1 && i == 0 && (!isVertical))
            {
                button.setBackgroundResource(R.drawable.alert_btn_left);
            }
            else if (i == otherButtons.length - 1)
            {
                // With one extra button, i is 0 and also the last index, so it gets the bottom
                // background.
                button.setBackgroundResource(R.drawable.actionsheet_bottom);
            }
            else if (otherButtons.length > 1)
            {
                button.setBackgroundResource(R.drawable.actionsheet_middle);
            }
            else
            {
                button.setBackgroundResource(R.drawable.actionsheet_middle);
            }
            
        }
    }
    
    /** 功能描述: 创建按钮 */
    private I18NTextView createButton(String text)
    {
        LayoutInflater inflater = getLayoutInflater();
        I18NTextView cancelButton =
                (I18NTextView)inflater.inflate(R.layout.common_widgets_alertview_cancel, buttonLayout, false);
        cancelButton.setText(text);
        cancelButton.setOnClickListener(this);
        return cancelButton;
    }
    
    /** 功能描述: 创建分栏 */
    private View createDivider(boolean isVertical)
    {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.dialog_gray);
        // A vertical divider spans the full width and is one divider-dimension tall. A horizontal
        // divider swaps the two, and the float dimension is truncated by the int cast.
        int width =
                (int)(isVertical ? LinearLayout.LayoutParams.MATCH_PARENT
                        : getContext().getResources().getDimension(R.dimen.dialogBase_divider_width));
        int height =
                (int)(isVertical ? getContext().getResources().getDimension(R.dimen.dialogBase_divider_width)
                        : LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        divider.setLayoutParams(layoutParams);
        return divider;
    }
    
    @Override
    public void onClick(View v)
    {
        
        // The tag is the Integer set in onCreate or addOtherButtons, parsed back to recover the
        // button index.
        int btnTag = Integer.parseInt(v.getTag().toString());
        if (delegate != null)
        {
            delegate.onButtonClicked(this, btnTag);
        }
        // dismiss fires onDismiss, so the delegate gets onDismissed right after onButtonClicked.
        dismiss();
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Forwards cancels such as the back key, which are only possible when cancelable was true.
        if (delegate != null)
        {
            delegate.onDismissed(this);
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (delegate != null)
        {
            delegate.onDismissed(this);
        }
    }
    
}
