/*
 * Shows tag groups, each with a title and a nested flow-layout list of tags the user can toggle.
 * Selected tag ids and tag names are kept as comma-terminated strings shared across all groups.
 * Each change writes them to SharedPreferences under "tagstr" and "tagnamestr". A counter of
 * selected tags, also shared across groups, limits new picks.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.TagBean;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;

import java.util.List;

public class TagsAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    /**
     * Ids of selected tags, each followed by a comma, for example "12,3,".
     */
    private String tagStr = "";
    /**
     * Count of tags currently marked selected, summed over every group bound so far.
     */
    private int total;
    /**
     * Names of selected tags, each followed by a comma, kept in step with tagStr.
     */
    private String temStr = "";

    public TagsAdapter(@Nullable List<TagBean> data, String str) {
        super(R.layout.item_choose_tags, data);
        tagStr = str;
        temStr = str;
        if (TextUtils.isEmpty(str)) {
            SharedPreferencesUtil.putData("tagstr", str + ",");
        } else {
            tagStr = str + ",";
            temStr = "";
            for (TagBean group : getData()) {
                for (int i = 0; i < group.getTags().size(); i++) {
                    // Wrapping both sides in commas matches whole ids only: with tagStr "12,3,"
                    // the test string ",12,3," contains ",3," but not ",2,".
                    if (("," + tagStr).contains("," + group.getTags().get(i).getId() + ",")) {
                        temStr += group.getTags().get(i).getTag() + ",";
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        TextView title = helper.getView(R.id.tv_title);
        RecyclerView recyclerViewTag = helper.getView(R.id.recycler_view_tag);
        title.setText(item.getName());
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Row views are recycled, so the spacing decoration is added only once; adding it on every
        // bind would stack the spacing.
        if (recyclerViewTag.getItemDecorationCount() == 0) {
            recyclerViewTag.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(5)));
        }
        recyclerViewTag.setLayoutManager(flowLayoutManager);
        FlowAdapter flowAdapter = new FlowAdapter(item.getTags());
        recyclerViewTag.setAdapter(flowAdapter);
        // Preselects tags whose ids appear in tagStr. The isSelect check keeps a rebind of the
        // same group from counting a tag twice.
        for (int i = 0; i < item.getTags().size(); i++) {
            for (int i1 = 0; i1 < tagStr.split(",").length; i1++) {
                if (item.getTags().get(i).getId().equals(tagStr.split(",")[i1])
                        && !item.getTags().get(i).isSelect()) {
                    item.getTags().get(i).setSelect(true);
                    total++;
                }
            }

        }
        flowAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (item.getTags().get(position).isSelect()) {
                //取消选择
                item.getTags().get(position).setSelect(false);
                total--;
                tagStr = tagStr.replace(item.getTags().get(position).getId() + ",", "");
                temStr = temStr.replace(item.getTags().get(position).getTag() + ",", "");
            } else {
                // The check comes before the increment, so picks are allowed while total is 0 to 3
                // and refused at 4, for a maximum of four selected tags.
                if (total > 3) {
                    ToastHelper.toast(mContext.getResources().getString(R.string.tags_total));
                    return;
                }
                total++;
                tagStr += item.getTags().get(position).getId() + ",";
                temStr += item.getTags().get(position).getTag() + ",";
                item.getTags().get(position).setSelect(true);
            }
            SharedPreferencesUtil.putData("tagstr", tagStr);
            SharedPreferencesUtil.putData("tagnamestr", temStr);
            flowAdapter.notifyDataSetChanged();
        });
    }
}
