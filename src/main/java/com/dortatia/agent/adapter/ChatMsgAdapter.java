/*
 * Renders one chat entry: an unread dot, an avatar, the sender name, HTML-formatted text and a
 * time. A tap opens a one-to-one IM session only when the entry carries a usable accid; otherwise
 * it shows a toast.
 */
package com.dortatia.agent.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.NoticeBean;
import com.dortatia.agent.im.session.SessionHelper;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ToastHelper;

import java.util.List;

public class ChatMsgAdapter extends BaseQuickAdapter<NoticeBean.ChatListBean, BaseViewHolder> {
    public ChatMsgAdapter(List<NoticeBean.ChatListBean> data) {
        super(R.layout.item_message_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.ChatListBean model) {
        View viewRedDot = helper.getView(R.id.red_dot);
        // Only is_read == 1 counts as read. Any other value, such as 0 or 2, shows the red dot.
        // Both branches set the visibility, so recycled rows do not keep a stale dot.
        if (model.getIs_read() == 1) {
            viewRedDot.setVisibility(View.GONE);
        } else {
            viewRedDot.setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideUtils.loadImgRoundImg(mContext, imageView, model.getIcon());
        // Html.fromHtml renders markup in the message text, so tags show as styling rather than
        // literal text.
        helper.setText(R.id.tv_name, model.getCrm_name()).setText(R.id.tv_content, Html.fromHtml(model.getText()))
                .setText(R.id.tv_time, model.getTime());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both an empty accid and the literal "0" are treated as having no IM account, so
                // neither starts a session.
                if (!TextUtils.isEmpty(model.getAccid()) && !"0".equals(model.getAccid())) {
                    SessionHelper.startP2PSession(mContext, model.getAccid());
                } else {
                    ToastHelper.toast(mContext.getResources().getString(R.string.im_tip));
                }
            }
        });
    }
}
