/*
 * Converts dp to px with the app's screen density, adding 0.5 before truncating so it rounds: 10
 * dp at density 2.75 gives 28.
 */
package com.dortatia.agent.utils;

import com.dortatia.agent.base.App;

/**
 * dp 与 px 的转换，按应用当前的屏幕密度
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
