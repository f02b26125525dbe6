// Stand-in for the TwinklingRefreshLayout library class of the same name (not served for this support-library app): the refresh header, a spinning progress circle.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {
    private final ProgressBar mProgressBar;

    public ProgressLayout(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
    }

    /** The circle takes the first colour. */
    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }
}
