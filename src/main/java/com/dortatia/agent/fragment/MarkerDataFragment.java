/*
 * Shows market insight data: a line chart of daily counts plus developer, city and house lists,
 * filtered by country and by a day range. initView reads a cached "common_data" JSON string from
 * SharedPreferences, fills the country picker and up to four range buttons from it, and picks the
 * first country and the first range. The country picker and the range group share mCountry_id and
 * mday, and every change to either one calls initData. initData shows the loading panel and
 * requests getInsight. A response with code 100 and non-null data is passed to renderData; any
 * other response shows a toast and the error panel, and a failed request shows the error panel
 * without a toast.
 */
package com.dortatia.agent.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dortatia.agent.adapter.DataCityAdapter;
import com.dortatia.agent.adapter.DataDeveloperAdapter;
import com.dortatia.agent.adapter.DataHouseAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.DataCommon;
import com.dortatia.agent.bean.InsightBean;
import com.dortatia.agent.bean.SelectBean;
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

public class MarkerDataFragment extends BaseFragment {


    @BindView(R.id.tv_trends)
    TextView tv_trends;
    @BindView(R.id.tv_type_select)
    TextView tv_type_select;
    @BindView(R.id.lin_chart)
    LineChart linChart;
    @BindView(R.id.tv_tip_develop)
    TextView tv_tip_develop;
    @BindView(R.id.tv_tip_city)
    TextView tv_tip_city;
    @BindView(R.id.recycler_view_develop)
    RecyclerView recyclerViewDevelop;
    @BindView(R.id.recycler_view_city)
    RecyclerView recyclerViewCity;
    @BindView(R.id.tv_chart_tips)
    TextView tvChartTips;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.tv_tip_house)
    TextView tv_tip_house;
    @BindView(R.id.recycler_view_house)
    RecyclerView recyclerViewHouse;

    @BindView(R.id.rb_7)
    RadioButton rb_7;
    @BindView(R.id.rb_30)
    RadioButton rb_30;
    @BindView(R.id.rb_90)
    RadioButton rb_90;
    @BindView(R.id.rb_180)
    RadioButton rb_180;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;

    /**
     * The day range sent with each request. It starts at "7" and becomes the first data type's day
     * when common data is present.
     */
    private String mday = "7";
    /**
     * The country sent with each request. It stays empty unless the cached common data supplies a
     * first country.
     */
    private String mCountry_id = "";
    private ArrayList<SelectBean> typeList = new ArrayList<>();
    private ArrayList<SelectBean> countryList = new ArrayList<>();
    /**
     * Day-range options; entry i backs the i-th radio button, in the order rb_7, rb_30, rb_90,
     * rb_180.
     */
    private ArrayList<SelectBean> radioList = new ArrayList<>();

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {
        //获取类型
        String common_data = (String) SharedPreferencesUtil.getData("common_data", "");
        // The country and data-type lists must both be non-empty here, since the first entry of
        // each is read. The casts depend on Gson building these lists as ArrayList.
        if (!TextUtils.isEmpty(common_data)) {
            DataCommon dataCommon = new Gson().fromJson(common_data, DataCommon.class);
            countryList = (ArrayList<SelectBean>) dataCommon.getCountry();
            radioList = (ArrayList<SelectBean>) dataCommon.getData_type();
            tv_type_select.setText(countryList.get(0).getName());
            mCountry_id = countryList.get(0).getId();
            mday = dataCommon.getData_type().get(0).getDay();
            // Picking a country updates the label and mCountry_id, then refetches with the current
            // mday.
            tv_type_select.setOnClickListener(v -> {
                SelectDialog selectDialog = SelectDialog.newInstance(countryList);
                selectDialog.show(getFragmentManager(), "SelectCountryDialog");
                selectDialog.setOnSelectedListener(country -> {
                    tv_type_select.setText(country.getName());
                    mCountry_id = country.getId();
                    initData();
                });
            });
        }
        //数据天数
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to its radioList index. For example, checking rb_90 sets
                // mday to radioList.get(2).getDay() and then refetches.
                switch (i) {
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
        // Shows the loading panel and hides the error panel before each request, so a retry after
        // a failure starts from the loading state.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        // The request is made on the io scheduler and stops at the fragment's DESTROY event; its
        // result is handled on the main thread, where the views are touched.
        mCSubscription.add(Factory.provideHttpService()
                .getInsight(mCountry_id, mday, Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(headResultBase -> headResultBase != null)
                .subscribe(insightBeanModelBase -> {
                    // Success requires code 100 and non-null data; any other response shows the
                    // server message and then the error panel.
                    if (insightBeanModelBase.getCode() == 100 && insightBeanModelBase.getData() != null) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        renderData(insightBeanModelBase.getData());
                    } else {
                        ToastHelper.toast(insightBeanModelBase.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    private void renderData(InsightBean dataBean) {
        // The describe_date value is formatted into the dortatia_insight string shown above the
        // chart.
        tvChartTips.setText(String.format(getResources().getString(R.string.dortatia_insight), dataBean.getDescribe_date()));
        renderChart(dataBean.getReturn_date_arr());
        renderDevelop(dataBean.getDeveloper_data());
        renderCity(dataBean.getCity_data());
        renderHouse(dataBean.getFour_data());
    }

    private void renderDevelop(List<InsightBean.DeveloperDataBean> developer_data) {
        // An empty list hides its title and clears the recycler. The same holds for the city and
        // house lists.
        if (developer_data.isEmpty()) {
            tv_tip_develop.setVisibility(View.GONE);
            recyclerViewDevelop.setAdapter(null);
            return;
        }
        tv_tip_develop.setVisibility(View.VISIBLE);

        DataDeveloperAdapter dataAdapter = new DataDeveloperAdapter(developer_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // With nested scrolling turned off, this list does not scroll by itself; the city and
        // house lists are set up the same way.
        recyclerViewDevelop.setNestedScrollingEnabled(false);
        recyclerViewDevelop.setLayoutManager(linearLayoutManager);

        recyclerViewDevelop.setAdapter(dataAdapter);

        if (!developer_data.isEmpty()) {
            // A header row is added after the adapter is set; the city list does the same, while
            // the house list gets no header.
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_data_head, null);
            dataAdapter.addHeaderView(headView);
        }


    }

    private void renderCity(List<InsightBean.CityDataBean> city_data) {
        if (city_data.isEmpty()) {
            tv_tip_city.setVisibility(View.GONE);
            recyclerViewCity.setAdapter(null);
            return;
        }
        tv_tip_city.setVisibility(View.VISIBLE);

        DataCityAdapter dataAdapter = new DataCityAdapter(city_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewCity.setNestedScrollingEnabled(false);
        recyclerViewCity.setLayoutManager(linearLayoutManager);

        recyclerViewCity.setAdapter(dataAdapter);

        if (!city_data.isEmpty()) {
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_city_head, null);
            dataAdapter.addHeaderView(headView);
        }
    }

    private void renderHouse(List<InsightBean.FourDataBean> four_data) {
        if (four_data.isEmpty()) {
            tv_tip_house.setVisibility(View.GONE);
            recyclerViewHouse.setAdapter(null);
            return;
        }
        tv_tip_house.setVisibility(View.VISIBLE);

        DataHouseAdapter dataAdapter = new DataHouseAdapter(four_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewHouse.setNestedScrollingEnabled(false);
        recyclerViewHouse.setLayoutManager(linearLayoutManager);

        recyclerViewHouse.setAdapter(dataAdapter);
    }

    private void renderChart(List<InsightBean.ReturnDateArrBean> echart) {
        linChart.setVisibility(View.VISIBLE);
        linChart.getDescription().setEnabled(false);
        linChart.getLegend().setEnabled(false);
        // Maps each point's x position to its date, so the axis formatter can label positions with
        // dates.
        Map<Float, String> map = new HashMap<>();
        List<Entry> values = new ArrayList<>();
        // For a null or empty list the method stops here, leaving the chart visible with the data
        // and listener it already had.
        if (echart == null || echart.isEmpty()) return;
        int count = 0;

        for (InsightBean.ReturnDateArrBean bean : echart) {
            // x is the point's position and y is the count parsed as an int. For example, a third
            // point with count 15 becomes Entry(2, 15), and 2.0f maps to its date. A count whose
            // text is not an integer throws NumberFormatException.
            Entry ent = new Entry(count, Integer.parseInt(bean.getCount() + ""));
            values.add(ent);
            int z = count;
            map.put((float) z, bean.getDate());
            count++;
        }

        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setColor(Color.rgb(50, 104, 238));
        set1.setCircleColor(Color.rgb(50, 104, 238));
        set1.setDrawCircleHole(false);

        linChart.setScaleEnabled(false);
        linChart.getAxisRight().setDrawLabels(true);
        linChart.getXAxis().setGranularity(1f);
        linChart.getXAxis().setLabelCount(echart.size(), true);
        DortatiaAxisValueFormatter formatter = new DortatiaAxisValueFormatter(linChart, map);

        XAxis xAxis = linChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // This call replaces the forced count set a few lines above, so the axis asks for 4 labels
        // without forcing them.
        xAxis.setLabelCount(4);
        xAxis.setTextSize(8f);
        xAxis.setValueFormatter(formatter);


        LineData data = new LineData(set1);

        linChart.setData(data);
        linChart.getAxisLeft().setDrawGridLines(false);
        linChart.getAxisRight().setDrawGridLines(false);
        linChart.getAxisRight().setEnabled(false);

        LineMarkerView lineMarkerView = new LineMarkerView(getContext(), R.layout.data_marker_view);

        linChart.setMarker(lineMarkerView);

        // Point values are drawn only for 9 or fewer points; a 30-point range, for example, shows
        // just the line and its markers.
        if (data.getEntryCount() > 9) {
            linChart.getLineData().setDrawValues(false);
        }

        linChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Turns the selected x back into a list index, for example 3.0f gives "3.0", then
                // "3", then 3. It then stores that point's count under "data_content".
                int position = Integer.parseInt(String.valueOf(e.getX()).replace(".0", ""));
                SharedPreferencesUtil.putData("data_content", echart.get(position).getCount());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The left axis always starts at zero, so small counts are not drawn near the bottom of a
        // cropped range.
        linChart.getAxisLeft().setAxisMinimum(0);
        linChart.invalidate();
        linChart.animateX(1000);
    }

    /**
     * 新建一个fragment
     *
     * @return instance
     */
    public static MarkerDataFragment newInstance() {
        // No arguments are needed, because the country and range come from the cached common data.
        MarkerDataFragment f = new MarkerDataFragment();
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_data;
    }

}
