/*
 * A horizontally scrolling strip of text tabs kept in step with a ViewPager. setViewPager hooks a
 * private PageListener into the pager and builds one TextView per adapter page in tabsContainer.
 * The listener updates currentPosition and currentPositionOffset while pages scroll, and
 * selectedPosition when a page is chosen; it then redraws, scrolls the strip and forwards each
 * callback to the optional delegate. onDraw paints the indicator, underline and dividers from
 * those fields and the tabs' laid-out positions. setViewPager has to come before a rebuild,
 * because notifyDataSetChanged reads the pager.
 */
package com.dortatia.agent.view.uagent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：标题取自 adapter 的 getPageTitle，点击切页，
 * 当前页下方画指示条并随滑动移动，标签多时横向滚动并让当前标签居中
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * tabsContainer is the single child of this scroll view; each tab is one of its children,
     * indexed by page position.
     */
    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    private int tabCount;
    /**
     * currentPosition and currentPositionOffset follow the finger during a swipe and drive the
     * indicator; selectedPosition changes only on page selection and drives the text colors.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int tabTextSize;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF333333;
    private boolean shouldExpand = false;
    private int stripWidth;
    private int screenWidth;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container across the strip when the tabs are narrower than
        // it. setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // indicator is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        dividerWidth = dp(1);
        tabPadding = dp(12);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    public void setViewPager(ViewPager pager) {
        // The listener is removed from any previous pager, so that pager no longer moves this
        // strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * 按 adapter 重建标签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // tabCount is set before the tabs are added because addTab divides screenWidth by it in
        // expand mode.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        // A rebuild resets the selection to the pager's current item and drops any partial scroll
        // offset.
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        updateTabStyles();
        // This is posted rather than run at once because the new tabs have no positions until they
        // are laid out, so scrollToChild would read left edges of 0.
        post(() -> scrollToChild(currentPosition, 0));
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // Clicking a tab only moves the pager; the selection, colors and indicator then follow
        // from the pager's callbacks.
        tab.setOnClickListener(v -> pager.setCurrentItem(position));
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        LinearLayout.LayoutParams params;
        if (shouldExpand) {
            if (screenWidth > 0 && tabCount > 0) {
                // Example: with a screenWidth of 1080 and 3 tabs, each tab is at least 360 px
                // wide, besides taking an equal weight share.
                tab.setMinWidth(screenWidth / tabCount);
            }
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        // Assumes the container holds at least tabCount children, which is true after
        // notifyDataSetChanged; before setViewPager, tabCount is 0 and this does nothing.
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            v.setPadding(tabPadding, 0, tabPadding, 0);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
            }
        }
    }

    /**
     * 滚动使 position 处的标签尽量居中
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // The visible width is the smaller of the value from setWidth and the measured width,
        // falling back to whichever one is known.
        int visibleWidth = stripWidth > 0 ? Math.min(stripWidth, getWidth() > 0 ? getWidth() : stripWidth) : getWidth();
        // Example: a visible width of 800, a tab left edge of 1200, a tab width of 200 and offset
        // 0 give 1200 - 300 = 900, which puts the tab's center mid-view. Negative results are
        // raised to 0 for tabs near the start.
        int newScrollX = child.getLeft() + offset - (visibleWidth - child.getWidth()) / 2;
        scrollTo(Math.max(newScrollX, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        // 当前标签下的指示条，滑动时向下一个标签插值
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab != null) {
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            // Interpolation is skipped on the last tab, which has no next tab.
            if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentPosition + 1);
                // Example: with offset 0.25, a current tab spanning 0 to 200 and a next tab
                // spanning 200 to 350, the indicator spans 50 to 237.5.
                lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
                lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
            }
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        }

        rectPaint.setColor(underlineColor);
        // The underline runs the full width of the container, not just the visible part, so it
        // scrolls with the tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // A divider is drawn at the right edge of each tab except the last, inset by
        // dividerPadding at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // The strip scrolls by the same fraction of the current tab's width as the page
                // has moved, so the active tab stays near the center during a swipe.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When scrolling settles, the strip snaps to center the pager's current item with
                // no offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // All three position fields are set, so the indicator and colors jump to the selected
            // tab even if no further scroll callback arrives.
            selectedPosition = position;
            currentPosition = position;
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    public void setIndicatorColorResource(int resId) {
        // Setters that take a resource id resolve it through Resources.getColor, while
        // setTextColor takes a color value directly.
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        // Expand mode only affects tabs as they are built, so the tabs are rebuilt when a pager is
        // already set; otherwise the mode applies at setViewPager.
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * 标签栏可见宽度，用于让当前标签居中
     */
    public void setWidth(int width) {
        // The value is only stored and takes effect at the next scrollToChild call.
        this.stripWidth = width;
    }

    /**
     * 屏幕宽度；铺满（shouldExpand）时每个标签至少占 screenWidth / 标签数
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param textSizePx 像素
     */
    public void setTextSize(int textSizePx) {
        // The text size, color and padding setters restyle existing tabs in place without a
        // rebuild.
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTabTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
