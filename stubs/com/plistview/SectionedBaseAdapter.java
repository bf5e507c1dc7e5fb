// Replaces com.plistview.SectionedBaseAdapter (sectioned list adapter of PinnedHeaderListView), written from its 17 subclasses.
package com.plistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Flat list positions: each section is its header row followed by its items. */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public int getItemViewType(int section, int position) {
        return 0;
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionHeaderViewTypeCount() {
        return 1;
    }

    @Override
    public final int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    /** Section of a flat position. */
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                return i;
            }
            start = end;
        }
        return 0;
    }

    /** Index inside its section of a flat position; -1 for the section header. */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                return position - start - 1;
            }
            start = end;
        }
        return 0;
    }

    public final boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public final Object getItem(int position) {
        int section = getSectionForPosition(position);
        int index = getPositionInSectionForPosition(position);
        // A header row gives null here and id -1 below. PinnedHeaderListView's adapter instead
        // passes index -1 on to getItem(section, position) and getItemId(section, position).
        return index == -1 ? null : getItem(section, index);
    }

    @Override
    public final long getItemId(int position) {
        int section = getSectionForPosition(position);
        int index = getPositionInSectionForPosition(position);
        return index == -1 ? -1 : getItemId(section, index);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int index = getPositionInSectionForPosition(position);
        if (index == -1) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, index, convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        int index = getPositionInSectionForPosition(position);
        if (index == -1) {
            return getItemViewTypeCount() + getSectionHeaderViewType(section);
        }
        return getItemViewType(section, index);
    }

    @Override
    public final int getViewTypeCount() {
        return getItemViewTypeCount() + getSectionHeaderViewTypeCount();
    }
}
