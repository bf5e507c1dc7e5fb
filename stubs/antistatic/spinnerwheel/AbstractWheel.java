// Replaces antistatic.spinnerwheel.AbstractWheel (a wheel picking one item of an adapter), written from its callers.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {

    protected ArrayWheelAdapter viewAdapter;
    protected int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        viewAdapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped to the ends here, whereas the library's wheel, when not
        // cyclic, ignores them.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }
}
