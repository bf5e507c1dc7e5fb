/*
 * A themed dialog built in two stages: callers chain setters that only store the title, content,
 * button labels and optional tweaks. onCreate, run when the dialog is first shown, inflates the
 * layout, binds the views and applies every stored value once. Buttons are made from the label
 * array, tagged with their index, and styled by their count and position. A click reads the tag
 * back and hands it, with the dialog, to the ButtonClickListener. Settings changed after the first
 * show are not applied again, and the view getters return null until onCreate has run.
 */
package com.it.car.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.utils.SoftKeyboardUtil;
import com.it.car.utils.StringUtils;

public class CustomDialog extends Dialog implements View.OnClickListener {

    /**
     * buttonIndex is the position of the clicked label in the buttons array passed to setup.
     */
    public interface ButtonClickListener {
        public void onButtonClick(CustomDialog dialog, int buttonIndex);
    }

    private String title;
    private String content;
    private ButtonClickListener listener;
    private String[] buttons;
    @InjectView(R.id.titleTV)
    AutoScaleTextView mTitleTV;
    @InjectView(R.id.deleteLine)
    View mDeleteLine;
    @InjectView(R.id.contentLayout)
    View mContentLayout;
    @InjectView(R.id.contentTV)
    TextView mContentTV;
    @InjectView(R.id.inputET)
    EditText mInputET;
    @InjectView(R.id.btnLayout)
    LinearLayout mBtnLayout;

    /**
     * -1 marks "not set" for the int settings below; onCreate then leaves the layout's own value
     * in place.
     */
    private int titleGravity = -1;
    private int contentGravity = -1;
    /**
     * Opaque white is also -1 as an int (0xFFFFFFFF), so passing that color leaves the layout's
     * content color unchanged.
     */
    private int contentColor = -1;
    private boolean showInput = false;
    private String inputHint = "";
    private int inputType = -1;
    private int inputMaxLength = -1;
    private boolean showDeleteLine;

    private Context context;

    public CustomDialog(Context context) {
        super(context, R.style.UIAlertView);
        this.context = context;
    }

    /**
     * A null or empty title or content hides its view, and null buttons means no buttons are
     * added. The listener may be null, in which case clicks do nothing.
     */
    public CustomDialog setup(String title, String content, final ButtonClickListener listener, String... buttons) {
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.buttons = buttons;
        return this;
    }

    public CustomDialog setDialogContent(String title, String content, ButtonClickListener listener, String... buttons) {
        return setup(title, content, listener, buttons);
    }

    public CustomDialog setTitleGravity(int gravity) {
        this.titleGravity = gravity;
        return this;
    }

    public CustomDialog setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public CustomDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    public CustomDialog setShowDeleteLine(boolean showDeleteLine){
        this.showDeleteLine = showDeleteLine;
        return this;
    }

    public CustomDialog enableInput() {
        showInput = true;
        return this;
    }

    public CustomDialog setInputHint(String hint) {
        this.inputHint = hint;
        return this;
    }

    public CustomDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public CustomDialog setInputMaxLength(int inputMaxLength) {
        this.inputMaxLength = inputMaxLength;
        return this;
    }

    public EditText getInputView() {
        return mInputET;
    }

    public TextView getTitleView() {
        return mTitleTV;
    }

    public TextView getContentView() {
        return mContentTV;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog);
        ButterKnife.inject(this);

        // The title is always set and then hidden when empty, so a missing title takes up no
        // space.
        this.mTitleTV.setText(title != null ? title : "");
        this.mTitleTV.setVisibility(TextUtils.isEmpty(this.title) ? View.GONE : View.VISIBLE);

        if(showDeleteLine){
            // Narrows the title to the width of its text; this cast requires the title's parent in
            // the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitleTV.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDeleteLine.setVisibility(View.VISIBLE);
        }

        // Lets content taller than the text view scroll inside it.
        this.mContentTV.setMovementMethod(new ScrollingMovementMethod());
        if (!TextUtils.isEmpty(content)) {
            this.mContentLayout.setVisibility(View.VISIBLE);
            this.mContentTV.setText(content);
        } else {
            this.mContentLayout.setVisibility(View.GONE);
        }

        if (buttons != null) {
            // One or two labels sit side by side, three or more stack vertically. Example: two
            // labels get the alert_btn_left and alert_btn_right backgrounds; three labels get two
            // actionsheet_middle backgrounds and one actionsheet_bottom.
            boolean multiLine = buttons.length >= 3;
            mBtnLayout.setOrientation(multiLine ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            for (int i = 0; i < buttons.length; i++) {
                I18NTextView btn = createButton(buttons[i]);
                // This index tag is what onClick parses to tell the buttons apart.
                btn.setTag(i);
                if (!multiLine) {
                    if (buttons.length > 1) {
                        if (i == 0) {
                            btn.setBackgroundResource(R.drawable.alert_btn_left);
                        } else if (i == buttons.length - 1) {
                            btn.setBackgroundResource(R.drawable.alert_btn_right);
                        }
                    } else {
                        btn.setBackgroundResource(R.drawable.actionsheet_bottom);
                    }
                } else {
                    if (i == buttons.length - 1) {
                        btn.setBackgroundResource(R.drawable.actionsheet_bottom);
                    } else {
                        btn.setBackgroundResource(R.drawable.actionsheet_middle);
                    }
                }
                mBtnLayout.addView(btn);

                // In the horizontal row a divider is added after every button, including the last.
                if (!multiLine) {
                    View div = createDivider(multiLine);
                    mBtnLayout.addView(div);
                }

            }
        }

        if (titleGravity != -1) {
            mTitleTV.setGravity(titleGravity);
        }
        if (contentGravity != -1) {
            mContentTV.setGravity(contentGravity);
        }
        if (contentColor != -1) {
            mContentTV.setTextColor(contentColor);
        }

        if (showInput) {
            mInputET.setVisibility(View.VISIBLE);

            // The keyboard is requested as soon as the dialog is created, and only when input was
            // enabled.
            SoftKeyboardUtil.showSoftKeyboard(mInputET, this.context);

            // Blank hints are ignored, which keeps the hint set in the layout.
            if (!StringUtils.isBlank(inputHint)) {
                mInputET.setHint(inputHint);
            }
            if(inputType != -1){
                mInputET.setInputType(inputType);
            }
            if(inputMaxLength != -1){
                // setFilters replaces any filters already on the field with this single length
                // limit.
                mInputET.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(inputMaxLength) });
            }
        }
    }

    private I18NTextView createButton(String title) {
        // Inflated with mBtnLayout as the parent but not attached, so it gets layout params for
        // the row; the caller adds it.
        I18NTextView btn = (I18NTextView) getLayoutInflater().inflate(R.layout.common_widgets_alertview_cancel, mBtnLayout, false);
        btn.setText(title);
        btn.setOnClickListener(this);
        return btn;
    }

    private View createDivider(boolean multi) {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.dialog_gray);
        // Multi mode gives a full-width line one divider thickness tall; otherwise the line is
        // full height and one divider thickness wide.
        int width = multi ? ViewGroup.LayoutParams.MATCH_PARENT : (int) getContext().getResources().getDimension(R.dimen.dialogBase_divider_width);
        int height = multi ? (int) getContext().getResources().getDimension(R.dimen.dialogBase_divider_width) : ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, height);
        divider.setLayoutParams(llp);
        return divider;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the Integer index set in onCreate and is read back through its string
        // form. The dialog is not dismissed here, so the listener must dismiss it if needed.
        int index = Integer.parseInt(v.getTag().toString());
        if (listener != null)
            listener.onButtonClick(this, index);
    }
}
