/*
 * Dialog with a DatePicker that reports the chosen day to an OnEnsureListener as a yyyy-MM-dd
 * string. The setters only store values; onCreate reads them when the dialog is first shown, so
 * they must be called before show().
 */
package com.it.car.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.it.car.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期（yyyy-MM-dd）
 */
public class ChooseDateDialog extends Dialog {

    private static final String FORMAT = "yyyy-MM-dd";

    private boolean limitToToday = false;
    private String initialDate;
    private OnEnsureListener onEnsureListener;

    public ChooseDateDialog(Context context) {
        super(context, R.style.ChoosePhotoDialogStyle);
    }

    /**
     * @param limitToToday true-不能选今天以后的日期
     */
    public void setLimitToToday(boolean limitToToday) {
        this.limitToToday = limitToToday;
    }

    public void setInitialDate(String date) {
        this.initialDate = date;
    }

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.views_choose_date_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final DatePicker datePicker = (DatePicker) findViewById(R.id.views_datePicker);
        Calendar calendar = Calendar.getInstance();
        if (initialDate != null) {
            try {
                // An unparseable date is printed and leaves the calendar at today, as does a null
                // one, so the picker then opens on the current day.
                calendar.setTime(new SimpleDateFormat(FORMAT).parse(initialDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (limitToToday) {
            // The cap is taken once, at the moment the dialog is created.
            datePicker.setMaxDate(System.currentTimeMillis());
        }
        // No change listener is passed; the picker is only read when the ensure button is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);

        findViewById(R.id.views_cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.views_ensureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass through
                // unchanged; the time of day left in the Calendar is dropped by the date-only
                // format.
                selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                Date date = selected.getTime();
                // The dialog closes before the callback, which receives the formatted string
                // rather than a Date.
                dismiss();
                if (onEnsureListener != null) {
                    onEnsureListener.onEnsure(new SimpleDateFormat(FORMAT).format(date));
                }
            }
        });
    }

    public interface OnEnsureListener {
        public void onEnsure(String date);
    }
}
