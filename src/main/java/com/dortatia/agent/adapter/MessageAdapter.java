/*
 * Builds a list of message groups, each row showing a time and a nested vertical list of that
 * group's entries. The type string given to the constructor applies to every group. It picks the
 * view type each entry gets in MessageMultipleAdapter and decides what a tap on an entry opens.
 * Each bind creates a fresh layout manager, entry list and inner adapter for the row.
 */
package com.dortatia.agent.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.activity.PublishActivity;
import com.dortatia.agent.bean.MessageBean;
import com.dortatia.agent.bean.MessageMultipleItemData;
import com.dortatia.agent.im.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * This value is switched on directly in convert, so it must be non-null. The handled values
     * are "system", "chat", "user", "house" and "video".
     */
    private String type;

    public MessageAdapter(List<MessageBean> data, String type) {
        super(R.layout.item_message_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_time, item.getTime());
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        List<MessageMultipleItemData> multipleItem = new ArrayList<>();
        MessageMultipleAdapter messageMultiAdapter = new MessageMultipleAdapter(multipleItem);
        // View types 0 to 4 match the ones registered in MessageMultipleAdapter. Any other type
        // string falls back to 3, which uses the review layout.
        switch (type) {
            case "system":
                for (int i = 0; i < item.getData().size(); i++) {
                    multipleItem.add(new MessageMultipleItemData(0, item.getData().get(i)));
                }
                break;
            case "chat":
                for (int i = 0; i < item.getData().size(); i++) {
                    multipleItem.add(new MessageMultipleItemData(1, item.getData().get(i)));
                }
                break;
            case "user":
                for (int i = 0; i < item.getData().size(); i++) {
                    multipleItem.add(new MessageMultipleItemData(2, item.getData().get(i)));
                }
                break;
            case "house":
                for (int i = 0; i < item.getData().size(); i++) {
                    multipleItem.add(new MessageMultipleItemData(3, item.getData().get(i)));
                }
                break;
            case "video":
                for (int i = 0; i < item.getData().size(); i++) {
                    multipleItem.add(new MessageMultipleItemData(4, item.getData().get(i)));
                }
                break;
            default:
                for (int i = 0; i < item.getData().size(); i++) {
                    multipleItem.add(new MessageMultipleItemData(3, item.getData().get(i)));
                }
                break;
        }
        mRecyclerView.setAdapter(messageMultiAdapter);
        // The listener reads the same entry list by position, so a position maps straight to a
        // data entry. Chat opens a peer-to-peer session with the entry's accid, and user opens the
        // customer page by id. Video and house open the publish screen with 2 and 0. System and
        // any unhandled type do nothing on tap.
        messageMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type.equals("system")) {
                // system messages have no click action
            } else if (type.equals("chat")) {
                SessionHelper.startP2PSession(mContext, multipleItem.get(position).getData().getAccid());
            } else if (type.equals("user")) {
                CustomerActivity.launcherActivity(mContext, multipleItem.get(position).getData().getId());
            } else if (type.equals("video")) {
                PublishActivity.launcherActivity(mContext, 2);
            } else if (type.equals("house")) {
                PublishActivity.launcherActivity(mContext, 0);
            }
        });
    }
}
