/*
 * Draws a line chart with one series per network taken from an AppComponent, showing only the
 * networks that AppPrefs marks as selected, and lets the user change that selection in a
 * multi-choice dialog. The host activity, cast to ChartComponentProvider, supplies the component.
 * A WifiWarning built in onCreateView switches the chart layout according to the Wi-Fi state on
 * each resume. Each showChartData call rebuilds all data sets from scratch and hands out palette
 * colors in order to the selected series only.
 */
package org.lorvaro.booster.wifi.booster.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Map;

import org.lorvaro.booster.wifi.booster.R;
import org.lorvaro.booster.wifi.booster.helpers.AppComponent;
import org.lorvaro.booster.wifi.booster.helpers.AppPrefs;
import org.lorvaro.booster.wifi.booster.helpers.ChartSeries;
import org.lorvaro.booster.wifi.booster.helpers.ViewUtils;
import org.lorvaro.booster.wifi.booster.helpers.WifiWarning;

public class ChartFragment extends Fragment {
    @Bind(R.id.chart) LineChart mChart;
    @Bind(R.id.chart_connected_layout) RelativeLayout mChartLayout;

    /**
     * Twelve colors handed out by position among the selected series, so a series' color can
     * change when the selection changes.
     */
    private int[] chartColors = {Color.parseColor("#6639b6"),
            Color.parseColor("#8ac249"),
            Color.parseColor("#f34235"),
            Color.parseColor("#2095f2"),
            Color.parseColor("#feea3a"),
            Color.parseColor("#00bbd3"),
            Color.parseColor("#785447"),
            Color.parseColor("#ccdb38"),
            Color.parseColor("#3e50b4"),
            Color.parseColor("#fec006"),
            Color.parseColor("#e81d62"),
            Color.parseColor("#fe9700")};

    /**
     * Set in onAttach and cleared in onDetach; the network picker needs it to be non-null.
     */
    ChartComponentProvider componentProvider;
    /**
     * Created in onCreateView. Its isNetworkSelected answer, keyed by series key, decides which
     * series are drawn and which picker items start checked.
     */
    AppPrefs networkFilter;
    private WifiWarning chartController;

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, view);

        networkFilter = new AppPrefs(getContext());
        // Built after binding because it takes the inflated view and the bound chart layout.
        chartController = new WifiWarning(view, mChartLayout, new ChartFragmentWifiProvider(this));

        setupChart();

        return view;
    }

    private void setupChart() {
        mChart.getLegend().setWordWrapEnabled(true);
        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);

        int textColor = ViewUtils.getColor(R.color.textSecondary, getContext());

        mChart.getAxisLeft().setTextColor(textColor);
        mChart.getXAxis().setTextColor(textColor);

        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);

        mChart.getAxisRight().setDrawLabels(false);

        // Only the left axis shows labels, formatted by ChartYAxisFormatter; the right axis has
        // neither labels nor grid lines.
        mChart.getAxisLeft().setValueFormatter(new ChartYAxisFormatter());
    }

    public void showChartData(AppComponent component) {
        // Clears the no-networks state before drawing, even if building the data below then fails.
        chartController.setNoNetworks(false);

        try {
            // The x values come from the component and are shared by every data set.
            LineData data = new LineData(component.getXValues(), buildDataSets(component));
            mChart.setData(data);
            mChart.invalidate();
        }
        catch (Exception ex) {
            // If building the data throws, setData is never called and the chart keeps what it
            // had; the error goes to the log and to Crashlytics.
            ex.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(ex);
        }
    }

    /**
     * Walks every series in the component's order and calls prepareSeries on each one, selected or
     * not, then calls onSeriesBuilt once at the end. Only selected series get a data set.
     */
    private ArrayList<LineDataSet> buildDataSets(AppComponent component) {
        int colorPosition = 0;
        ArrayList<LineDataSet> dataSets = new ArrayList<>();

        for (Map.Entry<String, ChartSeries> series : component.getSeries()) {
            component.prepareSeries(series);

            if (networkFilter.isNetworkSelected(series.getKey())) {
                dataSets.add(createDataSet(series.getValue(), colorPosition));
                // Advances only for added series. For example, if series A is unselected and B is
                // selected, B takes the first palette color.
                colorPosition++;
            }
        }
        component.onSeriesBuilt();
        return dataSets;
    }

    private LineDataSet createDataSet(ChartSeries series, int colorPosition) {
        LineDataSet d = new LineDataSet(series.entries, series.label);
        d.setDrawValues(false);
        d.setDrawCircles(false);
        d.setColor(colorAt(colorPosition));
        return d;
    }

    // Colors repeat once every palette entry is used
    private int colorAt(int position) {
        // Subtracts the palette length until the position is in range, the same as position % 12
        // for non-negative input; for example, 13 becomes 1.
        while (position >= chartColors.length) {
            position -= chartColors.length;
        }
        return chartColors[position] ;
    }

    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View view) {
        // Needs an attached componentProvider. The arrays are sized from getSeriesCount, which
        // must equal the number of entries the loop below visits.
        AppComponent component  = componentProvider.getComponent();
        ArrayList<Integer> selectedIndices = new ArrayList<>();
        String[] networks = new String[component.getSeriesCount()];
        String[] bssids = new String[component.getSeriesCount()];
        // A single index keeps networks, bssids and selectedIndices aligned, so picker item i
        // corresponds to bssids[i].
        int i = 0;
        for (Map.Entry<String, ChartSeries> series : component.getSeries()) {
            networks[i] = series.getValue().label;
            bssids[i] = series.getKey();
            // Pre-checks the picker items for networks that are currently selected.
            if (networkFilter.isNetworkSelected(series.getKey())) {
                selectedIndices.add(i);
            }
            i++;
        }
        showNetworkPicker(networks, bssids, selectedIndices);
    }

    private void showNetworkPicker(String[] networks, String[] bssids, ArrayList<Integer> selectedIndices) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(networks)
                .itemsCallbackMultiChoice(selectedIndices.toArray(new Integer[selectedIndices.size()]), new ChartSelectionListener(this, bssids))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecks the Wi-Fi state on every resume, with the activity passed in.
        chartController.checkWifiState(getActivity());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ChartComponentProvider.
        componentProvider = (ChartComponentProvider) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        componentProvider = null;
    }
}
