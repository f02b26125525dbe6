/*
 * Draws a copy of the current section header over the top of a RecyclerView. onDrawOver finds the
 * first visible position, walks back to the nearest item of headerType, and binds that position
 * into a single private ViewHolder made by the adapter. It rebinds only when that position
 * changes. An observer on the adapter resets the cached position on any data change, so the next
 * draw rebinds. When the next header reaches the top, it pushes the copy up.
 */
package com.dortatia.agent.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 吸顶的分组标题：列表顶部始终画出当前分组的标题（viewType 为 headerType 的 item），
 * 下一个标题顶上来时把它推上去
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerType;

    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder pinnedHolder;
    /**
     * -1 means nothing is bound, which forces bindViewHolder on the next draw.
     */
    private int pinnedPosition = -1;

    // 数据变化后需要重新绑定吸顶标题
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedPosition = -1;
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        this.headerType = builder.headerType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter currentAdapter = parent.getAdapter();
        if (currentAdapter == null || currentAdapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            return;
        }
        // On the first draw or after the adapter changes, moves the observer to the new adapter
        // and drops the holder, because the old adapter created it.
        if (currentAdapter != adapter) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter = currentAdapter;
            adapter.registerAdapterDataObserver(dataObserver);
            pinnedHolder = null;
            pinnedPosition = -1;
        }
        int firstPosition = findFirstVisiblePosition(parent);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = findHeaderPosition(firstPosition);
        if (headerPosition < 0) {
            return;
        }
        View header = getHeaderView(parent, headerPosition);
        if (header == null) {
            return;
        }

        // 下一个标题进入吸顶区域时，当前标题随之上移
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Only items after the pinned header can be the next header.
            if (position == RecyclerView.NO_POSITION || position <= headerPosition) {
                continue;
            }
            if (adapter.getItemViewType(position) == headerType) {
                int top = child.getTop();
                // Pushes the copy up only while the next header overlaps it: a 60 px copy with the
                // next header at top 40 gives offset -20.
                if (top < header.getHeight() && top > 0) {
                    offset = top - header.getHeight();
                }
                // Only the first later header among the children is checked.
                break;
            }
        }

        int save = c.save();
        // Draws at the list's padded top-left, shifted by the offset; save and restore keep the
        // translation from leaking into later drawing.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restoreToCount(save);
    }

    private int findFirstVisiblePosition(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // Other layout managers use the first child's adapter position, which can be NO_POSITION
        // while items change.
        return parent.getChildAdapterPosition(parent.getChildAt(0));
    }

    private int findHeaderPosition(int fromPosition) {
        // Clamps the start to the last item and scans backward; -1 means no header comes before
        // the first visible item, so nothing is drawn.
        for (int position = Math.min(fromPosition, adapter.getItemCount() - 1); position >= 0; position--) {
            if (adapter.getItemViewType(position) == headerType) {
                return position;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, int headerPosition) {
        if (pinnedHolder == null) {
            // The holder is created once per adapter and reused; resetting to -1 ensures it is
            // bound before first use.
            pinnedHolder = adapter.createViewHolder(parent, headerType);
            pinnedPosition = -1;
        }
        View header = pinnedHolder.itemView;
        if (pinnedPosition != headerPosition) {
            adapter.bindViewHolder(pinnedHolder, headerPosition);
            pinnedPosition = headerPosition;
        }
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec;
        // A positive fixed height is measured exactly; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so those headers size themselves up to the list's height.
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        }
        header.measure(widthSpec, heightSpec);
        // The header is never added to the list, so it must be measured and laid out here or it
        // would draw at zero size.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    public static class Builder {
        private final int headerType;

        /**
         * @param headerType 分组标题 item 的 viewType
         */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
