/*
 * A TextView that shrinks its font in half-pixel steps until the current text fits the width
 * between its paddings. The size never goes above the text size the view had at construction, nor
 * below a minimum read from the AutoScaleTextView styleable. Fitting runs again whenever the text
 * changes or the width changes.
 */
package com.it.car.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.it.car.R;

public class AutoScaleTextView extends TextView {

   private Paint paint = new Paint();
	private float maxTextSize;
	private float minTextSize;

   public AutoScaleTextView(Context context) {
      this(context, null);
   }

   public AutoScaleTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyleAttr, 0);
      minTextSize = array.getDimension(0, 5);
      array.recycle();
      // 设置最大字号为控件中设置的textSize
      maxTextSize = getTextSize();
	}

   public void setMinTextSize(float sp) {
      minTextSize = sp;
   }

   private void fitTextToWidth(String text, int width) {
      // Before the first layout the width is 0, so calls made during construction or an early
      // setText return without touching the size.
      if (width <= 0 || text == null || text.length() ==0) {
			return;
		}
		int pxWidth = width - getPaddingRight() - getPaddingLeft();
		paint.set(getPaint());

      float textSize = maxTextSize;
      // Example: max 20 px, min 5 px, text that fits a 150 px area only at 16 px or smaller; sizes
      // 20, 19.5 and so on are tried until 16 fits. If nothing fits, the loop ends at or just
      // below the minimum, and Math.max raises it back to minTextSize.
      for (; textSize > minTextSize; textSize -=0.5) {
         paint.setTextSize(textSize);
         if (paint.measureText(text) <= pxWidth) {
            break;
         }
      }
      // The sizes here are pixels, so the unit is given explicitly as PX instead of the default
      // sp.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(textSize, minTextSize));

	}

   @Override
   protected void onTextChanged(CharSequence text, int start, int before, int after) {
      fitTextToWidth(text.toString(), getWidth());
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only the width affects fitting, so changes to height alone are skipped.
		if (w != oldw) {
         fitTextToWidth(getText().toString(), w);
		}
	}
}
