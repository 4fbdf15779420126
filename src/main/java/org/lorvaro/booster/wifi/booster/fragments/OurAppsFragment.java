/*
 * Shows a screen of three app rows. onCreateView inflates the layout and binds each row by its
 * view id. bindAppView builds an OurAppInfo from that id, fills the row's icon, name and
 * description views, and attaches an OurAppClickListener that shares the same info.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.lorvaro.booster.wifi.booster.R;

public class OurAppsFragment extends Fragment {

    public static OurAppsFragment newInstance() {
        return new OurAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_our_apps, container, false);

        // Each row's id selects its content in OurAppInfo, and any id not listed there silently
        // shows the cleaner app.
        bindAppView(view.findViewById(R.id.our_app_cleaner_layout));
        bindAppView(view.findViewById(R.id.our_app_scanner_layout));
        bindAppView(view.findViewById(R.id.our_app_hacker_layout));

        return view;
    }

    /**
     * Each row must contain the icon, name and description views, because a missing one makes
     * findViewById return null and the next call throw.
     */
    private void bindAppView(View appViewLayout) {
        final OurAppInfo appInfo = new OurAppInfo(this, appViewLayout.getId());
        final ImageView iconImageView = (ImageView) appViewLayout.findViewById(R.id.our_app_icon);
        iconImageView.setImageResource(appInfo.iconRes);
        final TextView nameTextView = (TextView) appViewLayout.findViewById(R.id.our_app_name);
        nameTextView.setText(appInfo.nameRes);
        final TextView descTextView = (TextView) appViewLayout.findViewById(R.id.our_app_desc);
        descTextView.setText(appInfo.descRes);

        appViewLayout.setOnClickListener(new OurAppClickListener(this, appInfo));
    }
}
