/*
 * Grid layout manager whose vertical scrolling can be switched off; when off, canScrollVertically
 * returns false and the grid no longer scrolls itself.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可以关掉滑动的网格布局，放在可滚动的页面里时关掉，由外层滚动
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is left as the parent class decides.
        return isScrollEnabled && super.canScrollVertically();
    }
}
