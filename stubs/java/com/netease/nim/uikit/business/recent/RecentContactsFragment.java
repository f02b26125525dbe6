// Stand-in for the NetEase NIM UIKit fragment of the same name (not served for this support-library
// app): a plain list of the in-memory recent contacts (name, digest, unread count), refreshed on
// changes, reporting loads, unread totals and clicks to its callback.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {

    private RecentContactsCallback callback;
    private final List<RecentContact> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final Observer<List<RecentContact>> contactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            refresh();
        }
    };

    public static RecentContactsFragment newInstance() {
        return new RecentContactsFragment();
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public List<RecentContact> getItems() {
        return items;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null && position < items.size()) {
                callback.onItemClick(items.get(position));
            }
        });
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, true);
        refresh();
        if (callback != null) {
            callback.onRecentContactsLoaded();
        }
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, false);
        super.onDestroyView();
    }

    private void refresh() {
        MsgService service = NIMClient.getService(MsgService.class);
        items.clear();
        items.addAll(service.queryRecentContactsBlock());
        if (adapter != null) {
            List<String> rows = new ArrayList<>();
            for (RecentContact recent : items) {
                // Each row is built from the raw contact id, the digest and the unread count in
                // brackets, with no display name, avatar or time, unlike the UIKit fragment's own
                // item layout.
                String row = recent.getContactId() + "\n" + digestOf(recent);
                if (recent.getUnreadCount() > 0) {
                    row += "  (" + recent.getUnreadCount() + ")";
                }
                rows.add(row);
            }
            adapter.clear();
            adapter.addAll(rows);
            adapter.notifyDataSetChanged();
        }
        if (callback != null) {
            callback.onUnreadCountChange(service.getTotalUnreadCount());
        }
    }

    private String digestOf(RecentContact recent) {
        String digest = null;
        if (callback != null) {
            if (recent.getMsgType() == MsgTypeEnum.tip) {
                digest = callback.getDigestOfTipMsg(recent);
            } else if (recent.getAttachment() != null) {
                digest = callback.getDigestOfAttachment(recent, recent.getAttachment());
            }
        }
        if (digest == null) {
            digest = recent.getContent();
        }
        return digest == null ? "" : digest;
    }
}
