/*
 * Chart marker that sets its text from local storage or the entry's y value, then lets MarkerView
 * lay it out, and offsets itself to sit above the point.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 折线图选中点上方的提示框。内容为页面在 onValueSelected 里存入 "data_content" 的值，没有时显示该点的 y 值
 */
public class LineMarkerView extends MarkerView {

    private TextView tvContent;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Object content = SharedPreferencesUtil.getData("data_content", "");
        String text = content == null ? "" : content.toString();
        if (TextUtils.isEmpty(text)) {
            float y = e.getY();
            // Whole values drop the decimal: 12.0 shows as 12, 12.5 stays 12.5.
            text = y == (int) y ? String.valueOf((int) y) : String.valueOf(y);
        }
        tvContent.setText(text);
        // Called after setText so the parent measures the marker with its new text.
        super.refreshContent(e, highlight);
    }

    /**
     * 提示框水平居中，底边对着选中点
     */
    @Override
    public MPPointF getOffset() {
        // A marker 120 wide and 40 high is shifted by (-60, -40).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
