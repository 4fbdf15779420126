/*
 * Fixes the orientation to vertical and swaps the drawable only when one is given; the given
 * drawable is then drawn between every pair of rows.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider under each row of a vertical list. A null divider keeps the theme's list divider.
 */
public class ItemDividerDecoration extends DividerItemDecoration {
    public ItemDividerDecoration(Context context, Drawable divider) {
        super(context, VERTICAL);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
