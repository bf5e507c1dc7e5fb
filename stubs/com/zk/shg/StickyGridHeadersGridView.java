// Replaces com.zk.shg.StickyGridHeadersGridView (a grid whose items are grouped under full-width section headers), written from its callers.
package com.zk.shg;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A list of rows: a header row for each section, then rows of numColumns items. */
public class StickyGridHeadersGridView extends ListView {

    /**
     * Section headers here are plain list rows that scroll away with their items; nothing pins the
     * current header at the top as the library's sticky grid does.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private int numColumns = 3;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numColumns = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "numColumns", numColumns));
        setDivider(null);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    /** Fills the empty cells of a section's last row. */
    private static class Filler extends View {
        Filler(Context context) {
            super(context);
        }
    }

    private class RowAdapter extends BaseAdapter {
        final ListAdapter items;
        /** each row: {first item position, item count}; count 0 means the header of the section of that item */
        final List<int[]> rows = new ArrayList<int[]>();

        RowAdapter(ListAdapter items) {
            this.items = items;
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    buildRows();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    buildRows();
                    notifyDataSetInvalidated();
                }
            });
            buildRows();
        }

        void buildRows() {
            rows.clear();
            boolean headers = items instanceof StickyGridHeadersSimpleAdapter;
            int position = 0;
            while (position < items.getCount()) {
                int end = position + 1;
                if (headers) {
                    long id = ((StickyGridHeadersSimpleAdapter) items).getHeaderId(position);
                    while (end < items.getCount() && ((StickyGridHeadersSimpleAdapter) items).getHeaderId(end) == id) {
                        end++;
                    }
                    rows.add(new int[]{position, 0});
                } else {
                    end = items.getCount();
                }
                for (int start = position; start < end; start += numColumns) {
                    rows.add(new int[]{start, Math.min(numColumns, end - start)});
                }
                position = end;
            }
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int row) {
            return rows.get(row);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int row) {
            return rows.get(row)[1] == 0 ? 0 : 1;
        }

        /**
         * Every row reports itself disabled, so the list's own item click and selection never fire
         * for cells in this stub, unlike the library's grid, where items take item clicks.
         */
        @Override
        public boolean isEnabled(int row) {
            return false;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            int[] r = rows.get(row);
            if (r[1] == 0) {
                return ((StickyGridHeadersSimpleAdapter) items).getHeaderView(r[0], convertView, parent);
            }
            LinearLayout rowLayout = (LinearLayout) convertView;
            if (rowLayout == null) {
                rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            for (int column = 0; column < numColumns; column++) {
                View old = column < rowLayout.getChildCount() ? rowLayout.getChildAt(column) : null;
                View cell;
                if (column < r[1]) {
                    cell = items.getView(r[0] + column, old instanceof Filler ? null : old, rowLayout);
                } else {
                    cell = old instanceof Filler ? old : new Filler(getContext());
                }
                if (cell != old) {
                    if (old != null) {
                        rowLayout.removeViewAt(column);
                    }
                    rowLayout.addView(cell, column);
                }
                cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            return rowLayout;
        }
    }
}
