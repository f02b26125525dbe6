/*
 * Makes items of one view type fill a whole row in grid and staggered-grid lists. The grid path
 * replaces the layout manager's SpanSizeLookup with one that delegates to the old lookup, so the
 * layout manager must already be set. The staggered path marks each matching holder's layout
 * params as full span as it attaches.
 */
package com.dortatia.agent.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 让某一种 item（如分组标题）在网格、瀑布流中占满一整行
 */
public class FullSpanUtil {

    /**
     * 网格布局：该类型的 item 占满全部列；其他类型交回原来的规则
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int pinnedHeaderType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Keeps the previous lookup so other item types keep their spans; calling this twice
            // just wraps the wrapper, and spans stay the same.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == pinnedHeaderType) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (oldLookup != null) {
                        return oldLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * 瀑布流：该类型的 item 设为 full span
     */
    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int pinnedHeaderType) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            int position = holder.getLayoutPosition();
            // Skips holders without a valid layout position, such as -1 while an item is being
            // removed.
            if (position >= 0 && position < adapter.getItemCount()
                    && adapter.getItemViewType(position) == pinnedHeaderType) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
