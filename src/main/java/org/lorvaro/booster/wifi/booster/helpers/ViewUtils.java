/*
 * Stateless helpers for activities and views: toolbar setup, visibility, integer clamping and
 * colour lookup.
 */
package org.lorvaro.booster.wifi.booster.helpers;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ViewUtils {
    /**
     * The toolbar becomes the action bar, with the up arrow when homeAsUp is true and the
     * subtitle.
     */
    public static void setupToolbar(AppCompatActivity activity, int toolbarId, boolean homeAsUp, int subtitleRes) {
        // A view with that id that is not a Toolbar makes the cast throw; setSupportActionBar must
        // come first so that getSupportActionBar returns this toolbar.
        activity.setSupportActionBar((Toolbar) activity.findViewById(toolbarId));
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            actionBar.setSubtitle(subtitleRes);
        }
    }

    /**
     * A hidden view is GONE, so it takes no space.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int clamp(int value, int min, int max) {
        // min wins when min exceeds max: clamp(5, 10, 0) returns 10, while clamp(15, 0, 10)
        // returns 10 and clamp(-3, 0, 10) returns 0.
        return Math.max(min, Math.min(max, value));
    }

    public static int getColor(int colorRes, Context context) {
        // Takes its arguments in the reverse order of ContextCompat.getColor.
        return ContextCompat.getColor(context, colorRes);
    }
}
