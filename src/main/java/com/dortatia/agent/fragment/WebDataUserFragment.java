/*
 * Shows visitor statistics for one house over one day span, as a trend title, a line chart and a
 * table. initView reads cached common data from SharedPreferences to fill the house selector and
 * the four radio buttons. Both the house dialog and the radio group update the shared fields
 * mhouse_id and mday, then call initData. initData requests the customer analysis for those two
 * values and, on success, hands the response to renderTrends, renderChart and renderExcel. The
 * chart's selection listener writes the picked point's total back to SharedPreferences under
 * "data_content".
 */
package com.dortatia.agent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.DataCommon;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.bean.UserFlowDataBean;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.DortatiaAxisValueFormatter;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.LineMarkerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebDataUserFragment extends BaseFragment {


    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.lin_excel)
    LinearLayout lin_excel;


    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.rb_7)
    RadioButton rb_7;
    @BindView(R.id.rb_30)
    RadioButton rb_30;
    @BindView(R.id.rb_90)
    RadioButton rb_90;
    @BindView(R.id.rb_180)
    RadioButton rb_180;
    @BindView(R.id.tv_trends)
    TextView tv_trends;
    @BindView(R.id.tv_type_select)
    TextView tv_type_select;

    @BindView(R.id.lin_chart)
    LineChart linChart;

    /**
     * Span sent as the day parameter; replaced in initView by the first data type's day when
     * common data exists, and by the radio listener afterwards.
     */
    private String mday = "7";
    /**
     * House id sent with each request; "0" means no house has been saved yet, and initView then
     * labels the selector with the first house.
     */
    private String mhouse_id = "0";

    /**
     * Houses offered by the selector dialog; stays empty when no common data is cached.
     */
    private ArrayList<SelectBean> typeList = new ArrayList<>();
    /**
     * Day spans mapped by index onto rb_7, rb_30, rb_90 and rb_180: each entry's name labels a
     * button and its day becomes mday.
     */
    private ArrayList<SelectBean> radioList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_data;
    }


    @Override
    protected void initTitle() {


    }

    /**
     * No arguments are put in a bundle; all state comes from SharedPreferences in initView.
     */
    public static WebDataUserFragment newInstance() {
        WebDataUserFragment fragment = new WebDataUserFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mhouse_id = (String) SharedPreferencesUtil.getData("mhouse_id", "0");
        String common_data = (String) SharedPreferencesUtil.getData("common_data", "");

        // With no cached common data both lists stay empty, the selector gets no click listener,
        // no button label is set, and only rb_7 stays enabled.
        boolean bIsData = !TextUtils.isEmpty(common_data);
        if (bIsData) {
            DataCommon commonBean = new Gson().fromJson(common_data, DataCommon.class);


            typeList = (ArrayList<SelectBean>) commonBean.getHouse_select();
            radioList = (ArrayList<SelectBean>) commonBean.getData_type();
            // This gives the first house as a default label; the loop below still overrides it
            // when some house id equals mhouse_id, and with several matches the last one wins.
            if ("0".equals(mhouse_id)) {
                tv_type_select.setText(typeList.get(0).getName());
            }
            for (int i = 0; i < typeList.size(); i++) {
                if (mhouse_id.equals(typeList.get(i).getHouse_id())) {
                    tv_type_select.setText(typeList.get(i).getName());
                }
            }
            // Taken from index 0 so the first request matches rb_7, which the radio listener also
            // maps to index 0.
            mday = commonBean.getData_type().get(0).getDay();
            // Fixed text shown until the first successful response, when renderTrends replaces it
            // with text built from mday.
            tv_trends.setText("访客数近7日趋势图");


            tv_type_select.setOnClickListener(v -> {
                SelectDialog selectCountryDialog = SelectDialog.newInstance(typeList);
                selectCountryDialog.show(getFragmentManager(), "SelectCountryDialog");
                // A pick updates the label and mhouse_id, then reloads with the mday that is
                // current at that moment.
                selectCountryDialog.setOnSelectedListener(item -> {
                    SelectBean name = item;
                    tv_type_select.setText(name.getName());
                    mhouse_id = item.getHouse_id();
                    initData();
                });
            });
        }
        // Sizes 1 to 4 label that many buttons in order; for example, size 2 labels rb_7 and rb_30
        // and leaves the other two with their layout text. Size 0 or above 4 matches no case, so
        // no label changes.
        switch (radioList.size()) {
            case 1:
                rb_7.setText(radioList.get(0).getName());
                break;
            case 2:
                rb_7.setText(radioList.get(0).getName());
                rb_30.setText(radioList.get(1).getName());
                break;
            case 3:
                rb_7.setText(radioList.get(0).getName());
                rb_30.setText(radioList.get(1).getName());
                rb_90.setText(radioList.get(2).getName());
                break;
            case 4:
                rb_7.setText(radioList.get(0).getName());
                rb_30.setText(radioList.get(1).getName());
                rb_90.setText(radioList.get(2).getName());
                rb_180.setText(radioList.get(3).getName());
                break;
        }
        // A button without an entry in radioList cannot be chosen, since the listener reads it.
        rb_30.setEnabled(radioList.size() > 1);
        rb_90.setEnabled(radioList.size() > 2);
        rb_180.setEnabled(radioList.size() > 3);
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button reads a fixed index, 0 to 3, into radioList, and the reload then
                // keeps the current house.
                switch (checkedId) {
                    case R.id.rb_7:

                        mday = radioList.get(0).getDay();
                        break;
                    case R.id.rb_30:

                        mday = radioList.get(1).getDay();
                        break;
                    case R.id.rb_90:

                        mday = radioList.get(2).getDay();
                        break;
                    case R.id.rb_180:

                        mday = radioList.get(3).getDay();
                        break;
                }
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Loading is shown and any earlier error panel hidden before each request, so a retry
        // starts from a clean state.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);

        // The request runs on the io scheduler and its result is handled on the main thread. It is
        // dropped once the fragment is destroyed. Null responses are filtered out without a
        // message. On an error the stack trace is printed, the loading layout is hidden and the
        // error panel is shown.
        mCSubscription.add(Factory.provideHttpService().
                getCustomerAnalysis(mhouse_id, mday, Utils.getLocal()).
                subscribeOn(Schedulers.io()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).
                observeOn(AndroidSchedulers.mainThread()).filter(modelBase -> modelBase != null)
                .subscribe(modelBase -> {
                            // Only code 100 with non-null data counts as success; any other code
                            // shows the server's message and the error panel.
                            if (modelBase.getCode() == 100 && modelBase.getData() != null) {
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.GONE);
                                // Reads mday when the response arrives, so the title follows the
                                // span in effect then.
                                renderTrends(mday);
                                renderChart(modelBase.getData().getEchart());
                                renderExcel(modelBase.getData().getTable());
                            } else {
                                ToastHelper.toast(modelBase.getMsg());
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }

                        },
                        throwable -> {
                            throwable.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        }));

    }

    /**
     * For a day of "30", str becomes "30" followed by the data_day string, and that text is the
     * argument formatted into the web_data_day string.
     */
    private void renderTrends(String day) {
        CharSequence str;
        str = day + getResources().getString(R.string.data_day);
        tv_trends.setText(String.format(getResources().getString(R.string.web_data_day), str));

    }

    /**
     * X values are positions 0 to n-1 in list order, not times; listAxisUp maps each position to
     * its time text, and the formatter receives that map with the chart.
     */
    private void renderChart(List<UserFlowDataBean.EchartBean> echart) {
        linChart.setVisibility(View.VISIBLE);
        linChart.getDescription().setEnabled(false);
        linChart.getLegend().setEnabled(false);
        Map<Float, String> listAxisUp = new HashMap<>();

        ArrayList<Entry> values = new ArrayList<>();
        // Returns before setData, so for a null or empty list the chart is cleared first.
        if (echart == null || echart.isEmpty()) {
            linChart.clear();
            return;
        }
        int i = 0;
        for (UserFlowDataBean.EchartBean userFlowBean : echart) {
            float init = i;
            // The total is turned into text and parsed as an int, so it must be integer text or a
            // NumberFormatException is thrown.
            values.add(new Entry(init, Integer.parseInt(userFlowBean.getTotal() + "")));
            listAxisUp.put(init, userFlowBean.getTime());
            i++;
        }
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(Color.rgb(50, 104, 238));
        dataSet.setCircleColor(Color.rgb(50, 104, 238));
        dataSet.setDrawCircleHole(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        linChart.setScaleEnabled(false);
        linChart.getAxisRight().setDrawLabels(false);

        DortatiaAxisValueFormatter dortatiaAxisValueFormatter = new DortatiaAxisValueFormatter(linChart, listAxisUp);
        XAxis xAxis = linChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setLabelCount(3);
        xAxis.setValueFormatter(dortatiaAxisValueFormatter);

        LineData lineData = new LineData(dataSet);

        linChart.setData(lineData);

        linChart.getAxisLeft().setDrawGridLines(false);
        linChart.getAxisRight().setDrawGridLines(false);
        linChart.getAxisRight().setEnabled(false);

        LineMarkerView mv = new LineMarkerView(getContext(), R.layout.data_marker_view);
        linChart.setMarker(mv);


        // Point values are drawn only for up to 9 entries; a 30-entry span, for example, shows the
        // line without numbers.
        if (lineData.getEntryCount() > 9) {
            linChart.getLineData().setDrawValues(false);
        }

        linChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The x value is a float position such as 3.0: it becomes "3.0", then "3", then
                // index 3 into the echart list of this call, whose total is stored.
                String s = String.valueOf(e.getX());
                s = s.replace(".0", "");
                int point = Integer.parseInt(s);
                SharedPreferencesUtil.putData("data_content", echart.get(point).getTotal());

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Pins the left axis at zero so small totals are not drawn from a raised baseline.
        linChart.getAxisLeft().setAxisMinimum(0);

        linChart.invalidate();
        // Animates the line along the x axis over 1000 ms each time data is loaded.
        linChart.animateX(1000);
    }


    /**
     * Old rows are removed first so each load replaces the table rather than adding to it; an
     * empty table leaves it empty, with no header row.
     */
    private void renderExcel(List<UserFlowDataBean.TableBean> table) {
        lin_excel.removeAllViews();
        if (table.isEmpty()) {
            return;
        }
        // Header row with the three column titles, added above the data rows.
        View topView = null;
        if (!table.isEmpty()) {
            topView = View.inflate(getContext(), R.layout.item_data_top, null);
            TextView tv1 = topView.findViewById(R.id.tv1);
            TextView tv2 = topView.findViewById(R.id.tv2);
            TextView tv3 = topView.findViewById(R.id.tv3);
            tv1.setText(getResources().getString(R.string.data_projct));
            tv2.setText(getResources().getString(R.string.get_customer));
            tv3.setText(getResources().getString(R.string.data_proportion));
            lin_excel.addView(topView);
        }


        for (int i = 0; i < table.size(); i++) {
            View childView = View.inflate(getContext(), R.layout.item_data_content, null);
            View vw_left = childView.findViewById(R.id.vw_left);
            View vw_right = childView.findViewById(R.id.vw_right);
            View vw_bottom = childView.findViewById(R.id.vw_bottom);

            TextView tv1 = childView.findViewById(R.id.tv1);
            TextView tv2 = childView.findViewById(R.id.tv2);
            TextView tv3 = childView.findViewById(R.id.tv3);
            tv1.setText(table.get(i).getName());
            tv2.setText(table.get(i).getCount());
            tv3.setText(table.get(i).getScale());
            // Odd rows get the tinted background and hide all three divider views; even rows hide
            // only the bottom one. With 3 rows, index 1 is tinted and index 2, the last, shows its
            // bottom divider again.
            if (i % 2 != 0) {
                RelativeLayout re_bg = childView.findViewById(R.id.re_bg);
                re_bg.setBackgroundColor(getResources().getColor(R.color.color_eef2fb));
                vw_left.setVisibility(View.GONE);
                vw_right.setVisibility(View.GONE);
                vw_bottom.setVisibility(View.GONE);
            } else {
                vw_bottom.setVisibility(View.GONE);
            }
            // Runs after the odd/even choice so the last row always ends with a bottom divider.
            if (i == table.size() - 1) {
                vw_bottom.setVisibility(View.VISIBLE);
            }
            lin_excel.addView(childView);
        }

    }

}
