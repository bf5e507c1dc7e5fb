// Replaces com.zk.material.checkbox.MCheckBox (a material-style checkbox), written from its callers: a plain CheckBox.
package com.zk.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MCheckBox extends CheckBox {

    public MCheckBox(Context context) {
        super(context);
    }

    public MCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
