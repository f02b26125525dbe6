/*
 * Fills a WordWrapView with one clickable, single-line TextView per string, in list order and
 * styled alike, and the parent class wraps them into lines. Each tag's click reports its index and
 * the group type given to initViews.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.view.uagent.WordWrapView;

import java.util.List;

/**
 * 搜索页的一组提示标签（热门国家、城市、楼盘、历史），点击回调标签位置和组类型
 */
public class SearchTipsGroupView extends WordWrapView {

    public SearchTipsGroupView(Context context) {
        super(context);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用 items 重建标签
     *
     * @param type        组类型，点击时原样回传
     * @param onItemClick 点击回调
     */
    public void initViews(List<String> items, final int type, final OnItemClick onItemClick) {
        // Existing tags are removed first, so calling initViews again replaces the group instead
        // of appending to it.
        removeAllViews();
        int paddingH = dp(12);
        int paddingV = dp(6);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the index is made for the click lambda to capture. The listener is
            // checked at click time, so a null one leaves the tags inert.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(items.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.rgb(77, 77, 77));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            textView.setBackgroundResource(R.drawable.bg_shape_f6f6f6_corner2);
            textView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onClick(position, type);
                }
            });
            addView(textView);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates the result, so 12 dp at density 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
