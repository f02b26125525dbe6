// Stand-in for the NetEase NIM UIKit interface of the same name (not served for this support-library
// app): what the host of RecentContactsFragment is told and asked.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {

    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /**
     * The digest shown for a message with an attachment; null for the default.
     */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /**
     * The digest shown for a tip message; null for the default.
     */
    String getDigestOfTipMsg(RecentContact recent);

    void onImClick();
}
