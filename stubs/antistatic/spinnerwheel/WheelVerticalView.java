// Replaces antistatic.spinnerwheel.WheelVerticalView (a vertical wheel: items in rows, the middle row is the picked one, drag to turn), written from its callers.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

public class WheelVerticalView extends AbstractWheel {

    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    private int downItem;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : textPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null) {
            return;
        }
        float h = itemHeight();
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - h / 2, getWidth(), middle - h / 2, linePaint);
        canvas.drawLine(0, middle + h / 2, getWidth(), middle + h / 2, linePaint);
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            CharSequence text = viewAdapter.getItemText(currentItem + offset);
            if (text == null) {
                continue;
            }
            textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float baseline = middle + offset * h - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // The item follows the finger and stops when it lifts, with no fling or settling
            // animation as in the library.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // dragging up by one row height turns the wheel to the next item
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight()));
                return true;
            default:
                return true;
        }
    }
}
