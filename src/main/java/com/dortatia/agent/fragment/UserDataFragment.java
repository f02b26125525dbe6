/*
 * Shows a user portrait screen: a gender ratio bar, a region table and heat map of China, an
 * education pie chart with a matching list, and bar charts for age and occupation. initView reads
 * a cached period list from shared preferences to label and enable four radio buttons, then loads
 * the province map. initData requests the analysis from the HTTP service and, on code 100, hands
 * the payload to renderData, which passes each part to its own render method. renderHot recolours
 * the map model built in initMap, so the map must be loaded before a response is rendered. Network
 * errors and non-100 codes hide the loading view and show the error panel.
 */
package com.dortatia.agent.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.DataEdcAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.DataCommon;
import com.dortatia.agent.bean.PortraitBean;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.mapview.model.ChinaMapModel;
import com.dortatia.agent.mapview.util.ColorChangeUtil;
import com.dortatia.agent.mapview.util.SvgUtil;
import com.dortatia.agent.mapview.view.ChinaMapView;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.DortatiaAxisValueFormatter;
import com.dortatia.agent.utils.DortatiaIValueFormatter;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.ScaleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户画像页面
 */

public class UserDataFragment extends BaseFragment {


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
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.lin_excel)
    LinearLayout lin_excel;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.barchart_age)
    BarChart barchartAge;
    @BindView(R.id.barchart_occupation)
    BarChart barchartOccupation;
    @BindView(R.id.vw_scale)
    ScaleView vw_scale;
    @BindView(R.id.tv_male_value)
    TextView tv_male_value;
    @BindView(R.id.tv_female_value)
    TextView tv_female_value;
    @BindView(R.id.recycler_view_edc)
    RecyclerView recycler_view_edc;
    @BindView(R.id.china_view)
    ChinaMapView mapview;
    private int mindex;
    /**
     * Province model parsed from SVG in initMap; renderHot passes it to ColorChangeUtil with the
     * region data before asking the map view to repaint.
     */
    private ChinaMapModel myMap;

    /**
     * Day value of the selected period: it starts as "7", is replaced by the first cached entry's
     * day, and then by whichever radio button is checked.
     */
    private String mday = "7";
    /**
     * Periods from the cached common data; indexes 0 to 3 map to rb_7, rb_30, rb_90 and rb_180 in
     * that order, whatever labels the entries carry.
     */
    private ArrayList<SelectBean> radioList = new ArrayList<>();

    /**
     * Slice colours for the education pie; with more than six slices the chart library starts
     * again from the first colour, so a seventh slice shares the first slice's colour.
     */
    public static final int[] PIE_COLORS = {
            Color.rgb(50, 104, 238),
            Color.rgb(50, 238, 152),
            Color.rgb(161, 238, 50),
            Color.rgb(72, 50, 238),
            Color.rgb(38, 33, 228),
            Color.rgb(50, 223, 238)
    };

    public static UserDataFragment newInstance() {
        UserDataFragment fragment = new UserDataFragment();
        return fragment;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(View v){
        // Cached JSON under "common_data". When it is absent or empty, the buttons keep their
        // layout labels and state and get no listener, so mday stays "7".
        String radiolist = (String) SharedPreferencesUtil.getData("common_data", "");
        if (!TextUtils.isEmpty(radiolist)) {
            Gson gson = new Gson();
            DataCommon data = gson.fromJson(radiolist, DataCommon.class);
            radioList = (ArrayList<SelectBean>) data.getData_type();
            // The first cached period is the default selection.
            mday = radioList.get(0).getDay();
            // Relabels only as many buttons as there are entries; with more than four entries no
            // case matches and no button is relabelled.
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
            // Disabling buttons beyond the list size keeps the listener below from indexing past
            // radioList. For example, with two entries only rb_7 and rb_30 can be checked, so
            // get(1) is the highest index reached.
            rb_30.setEnabled(radioList.size() > 1);
            rb_90.setEnabled(radioList.size() > 2);
            rb_180.setEnabled(radioList.size() > 3);
            rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                    // Each change of the checked button starts a new request and a full re-render.
                    initData();
                }
            });
        }

        // Runs whether or not period data was cached, so the map model exists before renderHot
        // needs it.
        initMap();
    }

    private void initMap() {
        // Parses province shapes using the fragment's context, so the fragment must be attached
        // when this runs.
        myMap = new SvgUtil(getContext()).getProvinces();
        mapview.setMap(myMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_data;
    }

    @Override
    protected void initData() {
        // The request runs on the IO scheduler, is disposed when the fragment is destroyed,
        // delivers results on the main thread where the views are touched, and drops null
        // responses before subscribe.
        mCSubscription.add(Factory.provideHttpService().getUserAnalysis("",Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bean -> bean != null)
                .subscribe(bean -> {
                    // Only code 100 with a payload counts as success. Any other code shows the
                    // server message as a toast and shows the error panel.
                    if (bean.getCode() == 100 && bean.getData() != null) {
                        // Both panels are hidden before rendering, so a retry that succeeds clears
                        // an earlier error.
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        renderData(bean.getData());
                    } else {
                        ToastHelper.toast(bean.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
        }, throwable -> {
                    // An error thrown by the request also ends here, as does one thrown inside the
                    // success lambda, such as a parse failure during rendering. RxJava routes such
                    // exceptions to this handler. The error panel is shown without a toast.
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
        }));

    }

    private void renderData(PortraitBean data) {
        // China data feeds both the table and the heat map, and education data feeds both the pie
        // chart and the list below it.
        renderGender(data.getSex());
        renderExcel(data.getChina_data());
        renderPieChart(data.getEducation());
        renderLable(data.getEducation());
        renderAgeChart(data.getAges());
        renderOccupationChart(data.getJobs());
        renderHot(data.getChina_data());

    }


    /**
     * A new adapter is built on each render, replacing the previous list. Nested scrolling is
     * turned off so the list does not take its own nested scroll gestures.
     */
    private void renderLable(List<PortraitBean.EducationBean> data) {
        DataEdcAdapter eduAdapter = new DataEdcAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_edc.setNestedScrollingEnabled(false);
        recycler_view_edc.setLayoutManager(manager);
        recycler_view_edc.setAdapter(eduAdapter);
    }

    /**
     * Skips everything when data is null or the male share is empty. Values are percent strings:
     * male "60" and female "40" become scales {0.4, 0.6}, female first, and the labels read "60%"
     * and "40%".
     */
    private void renderGender(PortraitBean.SexBean data) {
        if (data != null && !TextUtils.isEmpty(data.getMale())) {
            double[] scales = new double[2];
            scales[0] = Double.parseDouble(data.getFemale()) / 100;
            scales[1] = Double.parseDouble(data.getMale()) / 100;
            vw_scale.setScales(scales);
            vw_scale.invalidate();
            tv_male_value.setText(data.getMale() + "%");
            tv_female_value.setText(data.getFemale() + "%");
        }
    }



    private void renderHot(List<PortraitBean.ChinaDataBean> data) {
        ColorChangeUtil.changeMapColors(myMap,data);
        mapview.chingeMapColors();

    }

    /**
     * Styles the age chart: no zoom, legend, description, grid lines or right axis, and at most
     * five bars visible at once.
     */
    private void renderAgeChart(List<PortraitBean.AgesBean> data) {
        barchartAge.setScaleEnabled(false);
        Legend l = barchartAge.getLegend();
        l.setEnabled(false);
        Description description = barchartAge.getDescription();
        description.setEnabled(false);
        //禁用右边轴
        barchartAge.getAxisRight().setDrawLabels(false);
        XAxis xAxis = barchartAge.getXAxis();
        xAxis.setDrawGridLines(false);
        //限制第一次展开柱数量
        barchartAge.setVisibleXRange(1, 5);
        barchartAge.getAxisLeft().setDrawGridLines(false);
        barchartAge.getAxisRight().setDrawGridLines(false);
        barchartAge.getAxisRight().setEnabled(false);
        setAgeData(data);
    }

    /**
     * Each non-zero entry becomes its own single-bar data set at x equal to its list index, with
     * labelMap keyed by the same index. A "0" entry therefore leaves a gap: for scales "20", "0",
     * "35", bars sit at x 0 and 2 and carry the names of entries 0 and 2.
     */
    private void setAgeData(List<PortraitBean.AgesBean> data) {
        if (data != null &&data.size()!=0) {
            // Keeps the chart at least 340 dp wide.
            int dip2px = DisplayUtil.dip2px(340);
            barchartAge.setMinimumWidth(dip2px);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            Map<Float, String> labelMap = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                if (!"0".equals(data.get(i).getScale())){
                    PortraitBean.AgesBean bean = data.get(i);
                    labelMap.put((float) i, bean.getName());
                    BarEntry entry = new BarEntry(i, Float.parseFloat(bean.getScale()));
                    List<BarEntry> values = new ArrayList<>();
                    values.add(entry);
                    BarDataSet dataSet = new BarDataSet(values, "");
                    dataSet.setColor(Color.rgb(51, 152, 219));
                    dataSet.setHighLightColor(Color.rgb(51, 112, 203));
                    dataSets.add(dataSet);
                }
            }

            // Highlighting is on, so a tapped bar takes the darker highlight colour set on its
            // data set; values are drawn with the app's formatter on 0.6-wide bars.
            BarData barData = new BarData(dataSets);
            barData.setHighlightEnabled(true);
            barData.setValueTextSize(12);
            barData.setValueTextColor(Color.rgb(82, 82, 82));
            barData.setValueFormatter(new DortatiaIValueFormatter());
            barData.setBarWidth(0.6f);
            IAxisValueFormatter xValueFormatter = new DortatiaAxisValueFormatter(barchartAge, labelMap);
            XAxis xAxis =  barchartAge.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The label count is the list size, or one less when any entry is "0"; the loop sets
            // size-1 each time it finds one, so two zero entries still give size-1.
            xAxis.setLabelCount(data.size());
            for (PortraitBean.AgesBean bean :data){
                if ("0".equals(bean.getScale())){
                    xAxis.setLabelCount(data.size()-1);
                }
            }
            xAxis.setValueFormatter(xValueFormatter);
            xAxis.setTextColor(Color.rgb(153, 153, 153));
            YAxis axisLeft = barchartAge.getAxisLeft();
            axisLeft.setTextColor(Color.rgb(125, 125, 125));
            axisLeft.setDrawLabels(true);
            barchartAge.setData(barData);
            barchartAge.invalidate();
            // A data set index of -1 lies outside the data sets, so the chart clears its highlight
            // rather than selecting a bar.
            barchartAge.highlightValue(0, -1);
            barchartAge.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consumes a move event (action 2, ACTION_MOVE) only when the text of the X
                    // coordinate lacks ".0". For example, 152.5 is consumed and the chart's own
                    // handling is skipped, while 152.0 passes through. Every other action goes to
                    // the chart.
                    int action = event.getAction();
                    if (action == 2) {
                        if (!(event.getX()+"").contains(".0")&&!(event.getX()+"").contains(".00")&&
                                !(event.getX()+"").contains(".000")) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            });
            barchartAge.invalidate();
            // The chart is shown and animated only when there was data; a null or empty list
            // leaves it as the layout had it.
            barchartAge.setVisibility(View.VISIBLE);
            barchartAge.animateY(1000, Easing.EasingOption.Linear);
        }
    }


    private void renderOccupationChart(List<PortraitBean.JobsBean> data) {
        barchartOccupation.setScaleEnabled(false);
        Legend l = barchartOccupation.getLegend();
        l.setEnabled(false);
        Description description = barchartOccupation.getDescription();
        description.setEnabled(false);
        //禁用右边轴
        barchartOccupation.getAxisRight().setDrawLabels(false);
        XAxis xAxis = barchartOccupation.getXAxis();
        xAxis.setDrawGridLines(false);
        barchartOccupation.getAxisLeft().setDrawGridLines(false);
        barchartOccupation.getAxisRight().setDrawGridLines(false);
        barchartOccupation.getAxisRight().setEnabled(false);
        setOccupationData(data);
    }

    /**
     * Builds bars the same way as setAgeData: "0" entries are skipped while list indexes are kept
     * as x. It uses wider 0.7 bars, a label count equal to the full list size, and labels rotated
     * 70 degrees.
     */
    private void setOccupationData(List<PortraitBean.JobsBean> data) {
        if (data != null &&data.size()!=0) {
            int dip2px = DisplayUtil.dip2px(340);
            barchartOccupation.setMinimumWidth(dip2px);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            Map<Float,String> labelMap = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                if (!"0".equals(data.get(i).getScale())){
                    PortraitBean.JobsBean bean = data.get(i);
                    labelMap.put((float) i,bean.getName());
                    BarEntry entry = new BarEntry(i, Float.parseFloat(bean.getScale()));
                    List<BarEntry> values = new ArrayList<>();
                    values.add(entry);
                    BarDataSet dataSet = new BarDataSet(values, "");
                    dataSet.setColor(Color.rgb(51, 152, 219));
                    dataSet.setHighLightColor(Color.rgb(51, 112, 203));
                    dataSets.add(dataSet);
                }
            }

            BarData barData = new BarData(dataSets);
            barData.setHighlightEnabled(true);
            barData.setValueTextSize(12);
            barData.setValueTextColor(Color.rgb(82, 82, 82));
            barData.setValueFormatter(new DortatiaIValueFormatter());
            barData.setBarWidth(0.7f);

            IAxisValueFormatter xValueFormatter = new DortatiaAxisValueFormatter(barchartAge, labelMap);
            XAxis xAxis = barchartOccupation.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(xValueFormatter);
            // Passing false lets the axis place labels itself instead of forcing exactly this many
            // evenly spaced labels.
            xAxis.setLabelCount(data.size(),false);
            barchartOccupation.getXAxis().setLabelRotationAngle(70f);

            xAxis.setTextColor(Color.rgb(153, 153, 153));
            YAxis axisLeft = barchartOccupation.getAxisLeft();
            axisLeft.setTextColor(Color.rgb(125, 125, 125));
            axisLeft.setDrawLabels(true);
            barchartOccupation.setData(barData);
            barchartOccupation.invalidate();
            barchartOccupation.highlightValue(0, -1);
            barchartOccupation.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == 2) {
                        if (!(event.getX()+"").contains(".0")&&!(event.getX()+"").contains(".00")&&
                                !(event.getX()+"").contains(".000")) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            });
            barchartOccupation.invalidate();
            // Shown and animated only when the list was non-empty, as with the age chart.
            barchartOccupation.setVisibility(View.VISIBLE);
            barchartOccupation.animateY(1000, Easing.EasingOption.Linear);
        }


    }


    /**
     * Sets up a donut chart that shows each slice as a share of the total and that can be rotated
     * and tapped. Data is set before the animation so animateY has slices to animate.
     */
    private void renderPieChart(List<PortraitBean.EducationBean> data) {
        pieChart.setUsePercentValues(true);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        // Replaced by the later setExtraOffsets call, whose values (20, 0, 20, 0) are the ones in
        // effect.
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterText("");
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f); //设置饼状图距离上下左右的偏移量
        pieChart.setDrawHoleEnabled(true); //是否显示中间的洞
        pieChart.setHoleColor(Color.WHITE); //饼状图中间的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);//设置洞和洞外圆圈的颜色
        pieChart.setTransparentCircleAlpha(110);//设置洞外面圆圈的透明度
        pieChart.setHoleRadius(58f); //饼状图中间洞的半径
        pieChart.setTransparentCircleRadius(61f); //设置透明圈的半径
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        setPieChartData(data);
        //设置饼状图的动画效果和执行的时间
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //设置图例的样式
        Legend l = pieChart.getLegend();
        l.setEnabled(false);


    }

    /**
     * Expects a non-null list. Scales are parsed as floats and the chart turns them into shares of
     * their sum, so "30", "50", "20" show as 30%, 50% and 20%, and "1", "1" as 50% each.
     */
    private void setPieChartData(List<PortraitBean.EducationBean> data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(data.get(i).getScale()), data.get(i).getName()));
        }
        //设置饼状图中每个饼剩的间隙
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        //设置数据样式颜色等
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : PIE_COLORS)
            colors.add(c);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //y数值文本与饼状图之间的折线长度
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        //设置数值文本显示在饼状图外面
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //设置饼状图数据的样式
        PieData chartData = new PieData(dataSet);
        chartData.setValueFormatter(new PercentFormatter());//设置显示为百分比
        chartData.setValueTextSize(11f);
        chartData.setValueTextColor(Color.BLACK);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setData(chartData);
        // 不显示文本键名
        pieChart.setDrawSliceText(false);
        // 清除高亮
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    /**
     * Rebuilds the region table from scratch each time: one header row, then one row per region in
     * list order.
     */
    private void renderExcel(List<PortraitBean.ChinaDataBean> data) {
        lin_excel.removeAllViews();
        View head = View.inflate(getContext(), R.layout.item_data_head_two, null);
        TextView tv_head = (TextView) head.findViewById(R.id.tv1);
        TextView tv_head2 = (TextView) head.findViewById(R.id.tv2);
        tv_head.setText(getResources().getString(R.string.data_region));
        tv_head2.setText(getResources().getString(R.string.data_proportion));
        lin_excel.addView(head);
        for (int i = 0; i < data.size(); i++) {
            View item = View.inflate(getContext(), R.layout.item_data_two_content, null);
            TextView tv1 = (TextView) item.findViewById(R.id.tv1);
            TextView tv2 = (TextView) item.findViewById(R.id.tv2);
            tv1.setText(data.get(i).getName());
            tv2.setText(data.get(i).getValue());
            View vw_left = item.findViewById(R.id.vw_left);
            View vw_right = item.findViewById(R.id.vw_right);
            View vw_bottom = item.findViewById(R.id.vw_bottom);
            //奇数色
            if (i % 2 != 0) {
                // Odd rows (second, fourth and so on) get the tinted background and lose all three
                // border views, while even rows keep their side borders and hide only the bottom
                // one.
                RelativeLayout relativeLayout = (RelativeLayout) item.findViewById(R.id.re_bg);
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.color_eef2fb));
                vw_left.setVisibility(View.GONE);
                vw_right.setVisibility(View.GONE);
                vw_bottom.setVisibility(View.GONE);
            } else {
                vw_bottom.setVisibility(View.GONE);
            }
            // The last row always shows its bottom border, which closes the table. With three
            // rows, row 2 shows its sides and bottom, and row 1 is tinted with no borders.
            if (i == data.size() - 1) {
                vw_bottom.setVisibility(View.VISIBLE);
            }
            lin_excel.addView(item);
        }
    }

}
