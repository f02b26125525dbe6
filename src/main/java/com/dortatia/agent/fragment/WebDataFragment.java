/*
 * Shows flow-analysis figures for the house id stored in shared preferences: a trend caption, a
 * line chart of one series (total, pc or mobile), and a three-row table. initView reads the cached
 * common_data to fill the series selector and the period radio buttons, and picks the first entry
 * of each. initData then fetches data for mday, stores the chart points in echartBeanList, and
 * renders the caption, chart and table. Changing the period sends a new request, while changing
 * the series only redraws the chart from echartBeanList.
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
import com.dortatia.agent.bean.FlowDataBean;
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

public class WebDataFragment extends BaseFragment {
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
     * Period value sent to getFlowAnalysis. It is set from the first data_type entry and then by
     * the radio group.
     */
    private String mday="";
    /**
     * Series key (total, pc or mobile) that renderChart plots and that the point listener uses to
     * choose the stored value.
     */
    private String mType="";

    private ArrayList<SelectBean> typeList = new ArrayList<>();
    private ArrayList<SelectBean> radioList = new ArrayList<>();
    /**
     * Chart points from the last successful response, kept so that a series change can redraw
     * without a request.
     */
    private List<FlowDataBean.EchartBean> echartBeanList=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static WebDataFragment newInstance() {
        return new WebDataFragment();
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(View view) {
        //先初始化选择框
        String data = (String) SharedPreferencesUtil.getData("common_data", "");
        // Without cached common_data, both lists stay empty and the selector gets no text or
        // listener. With it, the first client entry and the first data_type entry are selected;
        // get(0) throws if either list is empty.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            DataCommon base = gson.fromJson(data, DataCommon.class);
            typeList= (ArrayList<SelectBean>) base.getClient();
            radioList=(ArrayList<SelectBean>) base.getData_type();
            tv_type_select.setText(typeList.get(0).getName());
            mType=typeList.get(0).getType();
            mday=base.getData_type().get(0).getDay();
            tv_type_select.setOnClickListener(view1 -> {
                SelectDialog dialog=SelectDialog.newInstance(typeList);
                dialog.show(getFragmentManager(),"SelectCountryDialog");
                // Picking a series only redraws from echartBeanList; mday and the fetched data
                // stay as they are.
                dialog.setOnSelectedListener(bean -> {
                    tv_type_select.setText(bean.getName());
                    mType=bean.getType();
                    renderChart(echartBeanList,mType);
                });
            });
        }

        // Sizes 1 to 4 label that many buttons in order. Any other size falls to default and then
        // into case 0, which leaves every label as laid out.
        switch (radioList.size()){
            default:
            case 0:
                break;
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
        // Each button maps to the radioList entry at its position, and every change refetches
        // through initData.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_7:
                        mday=radioList.get(0).getDay();
                        break;
                    case R.id.rb_30:
                        mday=radioList.get(1).getDay();
                        break;
                    case R.id.rb_90:
                        mday=radioList.get(2).getDay();
                        break;
                    case R.id.rb_180:
                        mday=radioList.get(3).getDay();
                        break;
                }
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        // Sends the stored mhouse_id ("0" when none is saved), the chosen period and the locale;
        // the request is dropped once the fragment is destroyed.
        mCSubscription.add(Factory.provideHttpService().getFlowAnalysis((String) SharedPreferencesUtil.getData("mhouse_id","0"),mday,Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(listModelBase -> listModelBase != null)
                .subscribe(listModelBase -> {
                    // Success needs both code 100 and a data body. Anything else toasts the server
                    // message and shows the error panel.
                    if(listModelBase.getCode()==100&&listModelBase.getData()!=null){
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        // Stored before renderChart so that later series changes reuse these
                        // points.
                        echartBeanList=listModelBase.getData().getEchart();
                        renderTrends(mday);
                        renderChart(echartBeanList,mType);
                        renderExcel(listModelBase.getData().getData());
                    }else{
                        ToastHelper.toast(listModelBase.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                })
        );

    }

    private void renderTrends(String type){
        // Formats web_data_day with the period followed by the data_day string; for example, mday
        // "30" becomes the argument "30" plus that suffix.
        tv_trends.setText(String.format(getResources().getString(R.string.web_data_day),type+getResources().getString(R.string.data_day)));

    }
    /**
     * Builds one line series from echart. Point i has x = i and y = the chosen field parsed as an
     * integer, so a field that is not a whole number throws NumberFormatException. map keeps i →
     * time label for the x-axis formatter. A null or empty list clears the chart. An mType other
     * than the three keys adds no points but still fills map.
     */
    private void renderChart(final List<FlowDataBean.EchartBean> echart,String mType) {
        linChart.setVisibility(View.VISIBLE);

        linChart.getDescription().setEnabled(false);
        linChart.getLegend().setEnabled(false);
        Map<Float, String> map = new HashMap<>();
        ArrayList<Entry> values = new ArrayList<>();
        if (echart != null && !echart.isEmpty()) {
            int i = 0;
            for (FlowDataBean.EchartBean echartBean : echart) {
                switch (mType){
                    case "total":
                        values.add(new Entry(i, Integer.parseInt(echartBean.getTotal()+"")));
                        break;
                    case "pc":
                        values.add(new Entry(i, Integer.parseInt(echartBean.getPc()+"")));
                        break;
                    case "mobile":
                        values.add(new Entry(i, Integer.parseInt(echartBean.getMobile()+"")));
                        break;
                }
                // Keyed by the same float x as the entry, so the formatter can find each point's
                // time label.
                map.put((float) i, echartBean.getTime());
                i++;
            }

            LineDataSet set1 = new LineDataSet(values, "");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setColor(Color.rgb(50, 104, 238));
            set1.setCircleColor(Color.rgb(50, 104, 238));
            set1.setDrawCircleHole(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            linChart.setScaleEnabled(false);
            linChart.getAxisRight().setDrawLabels(false);


            DortatiaAxisValueFormatter xAxisFormatter = new DortatiaAxisValueFormatter(linChart, map);
            XAxis xAxis = linChart.getXAxis();
            xAxis.setDrawGridLines(false);// 不绘制x轴网格线
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(8f);//设置字体大小
            // Asks the axis for four x labels, whatever the point count.
            xAxis.setLabelCount(4);//设置x轴显示标签数量
            xAxis.setValueFormatter(xAxisFormatter);


            LineData data = new LineData(set1);
            // set data
            linChart.setData(data);


            linChart.getAxisLeft().setDrawGridLines(false);// 隐藏Y轴网格线
            linChart.getAxisRight().setDrawGridLines(false);// 隐藏Y轴网格线
            linChart.getAxisRight().setEnabled(false);

            // Marker shown at a highlighted point, inflated from data_marker_view.
            LineMarkerView mv = new LineMarkerView(getContext(), R.layout.data_marker_view);
            linChart.setMarker(mv);

            // With more than 9 points, per-point value labels are hidden; for example, 30 points
            // show only the line.
            if(data.getEntryCount()>9){
                linChart.getLineData().setDrawValues(false);
            }


            // The listener captures this call's echart and mType, so it reads the same list the
            // chart was drawn from.
            linChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // x is the index as a float, so 3.0 becomes "3.0", then "3", then 3. The
                    // plotted series' value of that point is stored under "data_content".
                    int position= Integer.parseInt(String.valueOf(e.getX()).replace(".0",""));
                    SharedPreferencesUtil.putData("data_content","total".equals(mType)?echart.get(position).getTotal():"mobile".equals(mType)?echart.get(position).getMobile():echart.get(position).getPc());

                }

                @Override
                public void onNothingSelected() {

                }
            });

            // The y axis is pinned at zero; the chart is then redrawn and animated along x over
            // 1000 ms.
            linChart.getAxisLeft().setAxisMinimum(0f);
            linChart.invalidate();
            linChart.animateX(1000);



        } else {
            // Removes the previous data, so an empty response leaves no earlier line on screen.
            linChart.clear();
        }
    }


    /**
     * Rebuilds the table on every response: a header row, then pc, mobile and total rows, each
     * with its value and scale from data. removeAllViews keeps repeated loads from stacking rows.
     * The pc row hides vw_bottom, the mobile row gets a tinted background and hides vw_left,
     * vw_right and vw_bottom, and the total row keeps all three.
     */
    private void renderExcel(FlowDataBean.DataBean data) {
        lin_excel.removeAllViews();

        View topView = View.inflate(getContext(), R.layout.item_data_top, null);

        TextView tv_des1 = topView.findViewById(R.id.tv1);
        TextView tv_des2 = topView.findViewById(R.id.tv2);
        TextView tv_des3 = topView.findViewById(R.id.tv3);

        tv_des1.setText(getResources().getString(R.string.data_chanel));
        tv_des2.setText(getResources().getString(R.string.data_pv));
        tv_des3.setText(getResources().getString(R.string.data_proportion));

        lin_excel.addView(topView);


        View pcView = View.inflate(getContext(), R.layout.item_data_content, null);

        TextView tv_des1_pc = pcView.findViewById(R.id.tv1);
        TextView tv_des2_pc = pcView.findViewById(R.id.tv2);
        TextView tv_des3_pc = pcView.findViewById(R.id.tv3);

        tv_des1_pc.setText(getResources().getString(R.string.data_pc));
        tv_des2_pc.setText(data.getPc());
        tv_des3_pc.setText(data.getPc_scale());
        View vw_left = pcView.findViewById(R.id.vw_left);
        View vw_right = pcView.findViewById(R.id.vw_right);
        View vw_bottom = pcView.findViewById(R.id.vw_bottom);
        vw_bottom.setVisibility(View.GONE);
        lin_excel.addView(pcView);

        View mobileView = View.inflate(getContext(), R.layout.item_data_content, null);

        TextView tv_des1_mobile = mobileView.findViewById(R.id.tv1);
        TextView tv_des2_mobile = mobileView.findViewById(R.id.tv2);
        TextView tv_des3_mobile = mobileView.findViewById(R.id.tv3);

        tv_des1_mobile.setText(getResources().getString(R.string.data_mobile));
        tv_des2_mobile.setText(data.getMobile());
        tv_des3_mobile.setText(data.getMobile_scale());

        RelativeLayout re_bg = mobileView.findViewById(R.id.re_bg);
        re_bg.setBackgroundColor(getResources().getColor(R.color.color_eef2fb));
        View vw_left_mobile = mobileView.findViewById(R.id.vw_left);
        View vw_right_mobile = mobileView.findViewById(R.id.vw_right);
        View vw_bottom_mobile = mobileView.findViewById(R.id.vw_bottom);
        vw_left_mobile.setVisibility(View.GONE);
        vw_right_mobile.setVisibility(View.GONE);
        vw_bottom_mobile.setVisibility(View.GONE);
        lin_excel.addView(mobileView);

        View totalView = View.inflate(getContext(), R.layout.item_data_content, null);

        TextView tv_des1_total = totalView.findViewById(R.id.tv1);
        TextView tv_des2_total = totalView.findViewById(R.id.tv2);
        TextView tv_des3_total = totalView.findViewById(R.id.tv3);

        tv_des1_total.setText(getResources().getString(R.string.data_total));
        tv_des2_total.setText(data.getTotal());
        tv_des3_total.setText(data.getTotal_scale());

        lin_excel.addView(totalView);
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_data;
    }
}
