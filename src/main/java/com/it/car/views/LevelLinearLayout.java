/*
 * Shows a rank as up to five icons drawn from four tiers. setLevel maps a numeric level to a tier
 * and an icon count, using the TYPE_TECH table or, for any other style, a second table.
 * showLevelIcons then applies that pair to the child icons. Each tier spans counts one to five, so
 * a rising level first adds icons and then moves to the next tier with a single icon.
 */
package com.it.car.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.it.car.R;

public class LevelLinearLayout extends LinearLayout {
    public static final int TYPE_TECH = 1;
    public static final int TYPE_EN = 2;
    /**
     * Filled from the child views in onFinishInflate; showLevelIcons touches all five slots, so
     * the layout needs exactly five ImageView children.
     */
    ImageView[] levelIcons = new ImageView[5];
    public LevelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i ++){
            // Each child is cast to ImageView, so a child of any other type fails here.
            levelIcons[i] = (ImageView) getChildAt(i);
        }
    }

    /**
     * Kept for showLevelIcons, which picks the tech icon set or the other set from it.
     */
    public int style;
    /**
     * A level below 1 matches no range, so the icons keep their previous state.
     */
    public void setLevel(int style, int level) {
        this.style = style;
        // In the tech table tier 1 ends at 100, tier 2 at 500 and tier 3 at 2500, and 10001 or
        // more gives five tier-4 icons; e.g. level 120 falls in 101 to 150 and shows one tier-2
        // icon.
        if (style == TYPE_TECH){
            if (level >= 1 && level <= 5) {
                showLevelIcons(1, 1);
            } else if (level >= 6 && level <= 10) {
                showLevelIcons(1, 2);
            } else if (level >= 11 && level <= 20) {
                showLevelIcons(1, 3);
            } else if (level >= 21 && level <= 50) {
                showLevelIcons(1, 4);
            } else if (level >= 51 && level <= 100) {
                showLevelIcons(1, 5);
            } else if (level >= 101 && level <= 150) {
                showLevelIcons(2, 1);
            } else if (level >= 151 && level <= 200) {
                showLevelIcons(2, 2);
            } else if (level >= 201 && level <= 300) {
                showLevelIcons(2, 3);
            } else if (level >= 301 && level <= 400) {
                showLevelIcons(2, 4);
            } else if (level >= 401 && level <= 500) {
                showLevelIcons(2, 5);
            } else if (level >= 501 && level <= 700) {
                showLevelIcons(3, 1);
            } else if (level >= 701 && level <= 1000) {
                showLevelIcons(3, 2);
            } else if (level >= 1001 && level <= 1300) {
                showLevelIcons(3, 3);
            } else if (level >= 1301 && level <= 1800) {
                showLevelIcons(3, 4);
            } else if (level >= 1801 && level <= 2500) {
                showLevelIcons(3, 5);
            } else if (level >= 2501 && level <= 3500) {
                showLevelIcons(4, 1);
            } else if (level >= 3501 && level <= 5000) {
                showLevelIcons(4, 2);
            } else if (level >= 5001 && level <= 7000) {
                showLevelIcons(4, 3);
            } else if (level >= 7001 && level <= 10000) {
                showLevelIcons(4, 4);
            } else if (level >= 10001) {
                showLevelIcons(4, 5);
            }

        } else {
            // Table for every style other than TYPE_TECH, with wider ranges; e.g. level 300 falls
            // in 251 to 500 and shows two tier-2 icons, and 50001 or more shows five tier-4 icons.
            if (level >= 1 && level <= 5) {
                showLevelIcons(1, 1);
            } else if (level >= 6 && level <= 20) {
                showLevelIcons(1, 2);
            } else if (level >= 21 && level <= 40) {
                showLevelIcons(1, 3);
            } else if (level >= 41 && level <= 90) {
                showLevelIcons(1, 4);
            } else if (level >= 91 && level <= 150) {
                showLevelIcons(1, 5);
            } else if (level >= 151 && level <= 250) {
                showLevelIcons(2, 1);
            } else if (level >= 251 && level <= 500) {
                showLevelIcons(2, 2);
            } else if (level >= 501 && level <= 750) {
                showLevelIcons(2, 3);
            } else if (level >= 751 && level <= 1000) {
                showLevelIcons(2, 4);
            } else if (level >= 1000 && level <= 1500) {
                showLevelIcons(2, 5);
            } else if (level >= 1501 && level <= 2000) {
                showLevelIcons(3, 1);
            } else if (level >= 2001 && level <= 3000) {
                showLevelIcons(3, 2);
            } else if (level >= 3001 && level <= 5000) {
                showLevelIcons(3, 3);
            } else if (level >= 5001 && level <= 7000) {
                showLevelIcons(3, 4);
            } else if (level >= 7001 && level <= 10000) {
                showLevelIcons(3, 5);
            } else if (level >= 10001 && level <= 15000) {
                showLevelIcons(4, 1);
            } else if (level >= 15001 && level <= 20000) {
                showLevelIcons(4, 2);
            } else if (level >= 20001 && level <= 30000) {
                showLevelIcons(4, 3);
            } else if (level >= 30001 && level <= 50000) {
                showLevelIcons(4, 4);
            } else if (level >= 50001) {
                showLevelIcons(4, 5);
            }
        }

        invalidate();
    }

    public void showLevelIcons(int level, int levelIconCount) {
        // The default drawable remains only for a tier outside 1 to 4, which setLevel never
        // passes.
        int iconDrawableId = R.drawable.ic_diamond_blue;
        switch (level) {
            case 1:
                iconDrawableId = style == TYPE_TECH ? R.drawable.ic_level_tech_1 : R.drawable.ic_level_en_1;
                break;
            case 2:
                iconDrawableId = style == TYPE_TECH? R.drawable.ic_level_tech_2 : R.drawable.ic_level_en_2;
                break;
            case 3:
                iconDrawableId = style == TYPE_TECH? R.drawable.ic_level_tech_3 : R.drawable.ic_level_en_3;
                break;
            case 4:
                iconDrawableId = style == TYPE_TECH? R.drawable.ic_level_tech_4 : R.drawable.ic_level_en_4;
                break;
        }
        // The first levelIconCount icons show the tier drawable, and the rest are removed from
        // layout with GONE; e.g. a count of 3 shows slots 0 to 2 and hides slots 3 and 4.
        for (int i = 0; i < 5; i++) {
            if (i < levelIconCount) {
                levelIcons[i].setVisibility(View.VISIBLE);
                levelIcons[i].setImageResource(iconDrawableId);
            } else {
                levelIcons[i].setVisibility(View.GONE);
            }
        }
    }
}
