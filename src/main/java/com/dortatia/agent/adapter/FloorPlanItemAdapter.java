/*
 * Binds one floor-plan room to a row. The row shows a cover from the room's first picture, the
 * name, the feature text, the RMB price and a horizontal strip of tenement tags. The tag strip is
 * built by a nested CommonTagAdapter that is created anew on each bind.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.RoomsBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//floor  plan 里面的每一条目
public class FloorPlanItemAdapter extends BaseQuickAdapter<RoomsBean, BaseViewHolder> {


    public FloorPlanItemAdapter(@Nullable List<RoomsBean> list) {
        super(R.layout.item_floorplan_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomsBean ie) {

        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Reads index 0 of getPics(), so each room needs at least one picture. An empty list
        // throws IndexOutOfBoundsException here.
        GlideUtils.loadImg(mContext, ivCover, ie.getPics().get(0).getImg());
        helper.setText(R.id.tv_title, ie.getName())
                .setText(R.id.tv_feature, ie.getFeature())
                .setText(R.id.tv_value, ie.getPrice_rmb_show());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The tags are copied into a new ArrayList. Adding to or removing from the nested
        // adapter's list therefore leaves the bean's own tag list unchanged.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(ie.getTags_tenement());

        CommonTagAdapter tagAdapter = new CommonTagAdapter(list);
        recyclerView.setAdapter(tagAdapter);
    }
}
