/*
 * Draws a ChinaMapModel as a grid of rounded square cells, each filled with its province's color
 * and labeled with its name. setMap swaps in a new model and redraws; after colors change inside
 * the same model, chingeMapColors triggers the redraw. onDraw fits the largest square cell into
 * the padded area and centers the grid.
 */
package com.dortatia.agent.mapview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dortatia.agent.mapview.model.ChinaMapModel;

import java.util.Locale;

/**
 * 省份热力图：每个省份画成一个圆角格子，填充 ChinaMapModel 中的颜色并标上名称
 */
public class ChinaMapView extends View {

    private ChinaMapModel map;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ChinaMapView(Context context) {
        super(context);
        init();
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMap(ChinaMapModel map) {
        this.map = map;
        invalidate();
    }

    /**
     * 模型里的颜色改变后调用，按新颜色重画
     */
    public void chingeMapColors() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null || map.getColumns() <= 0 || map.getRows() <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking the smaller fit keeps cells square: an 800 by 600 content area with 8 columns and
        // 9 rows gives min(100, 66.7) = 66.7.
        float cell = Math.min(width / map.getColumns(), height / map.getRows());
        if (cell <= 0) {
            return;
        }
        // Centers the grid in the leftover space: 8 cells of 66.7 take 533.3 of 800, leaving 133.3
        // on each side.
        float left = getPaddingLeft() + (width - cell * map.getColumns()) / 2;
        float top = getPaddingTop() + (height - cell * map.getRows()) / 2;
        float gap = cell * 0.06f;
        float corner = cell * 0.12f;
        // Uses the Chinese name only when the default locale's language is zh; otherwise it uses
        // the romanized name at a smaller text size.
        boolean chinese = "zh".equals(Locale.getDefault().getLanguage());
        for (ChinaMapModel.ProvinceModel province : map.getProvinceslist()) {
            float x = left + province.getColumn() * cell;
            float y = top + province.getRow() * cell;
            rect.set(x + gap, y + gap, x + cell - gap, y + cell - gap);
            fillPaint.setColor(province.getColor());
            canvas.drawRoundRect(rect, corner, corner, fillPaint);

            String label = chinese ? province.getName() : province.getEnName();
            textPaint.setColor(isDark(province.getColor()) ? Color.WHITE : Color.rgb(82, 82, 82));
            textPaint.setTextSize(cell * (chinese ? 0.26f : 0.17f));
            float textWidth = textPaint.measureText(label);
            float maxWidth = rect.width() * 0.92f;
            // Shrinks a long label in proportion so it fits within 92% of the cell's inner width.
            if (textWidth > maxWidth) {
                textPaint.setTextSize(textPaint.getTextSize() * maxWidth / textWidth);
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the glyphs vertically on the cell,
            // rather than putting the baseline at the center.
            canvas.drawText(label, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private boolean isDark(int color) {
        // Weighted luminance below 150 counts as dark and gets white text: DARK_COLOR scores about
        // 103, LIGHT_COLOR about 220.
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 < 150;
    }
}
