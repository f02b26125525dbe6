/*
 * Renders a link-card chat message from its LinkAttachment. inflateContentView caches the view
 * references that bindContentView then fills with a combined title and description, an optional
 * image and an optional price line, colored by whether the message is outgoing or incoming.
 * Tapping the card does nothing.
 */
package com.dortatia.agent.im.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.dortatia.agent.R;
import com.dortatia.agent.im.DemoCache;
import com.dortatia.agent.im.session.extension.LinkAttachment;
import com.dortatia.agent.utils.GlideUtils;

public class MsgViewHolderLink extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView titleView;
    private TextView tv_unit;
    private TextView describeView;
    private LinkAttachment attachment;


    public MsgViewHolderLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.link_image);
        titleView = (TextView) view.findViewById(R.id.title);
        describeView = (TextView) view.findViewById(R.id.describe);
        tv_unit = (TextView) view.findViewById(R.id.tv_unit);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_image;
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is only given messages carrying a LinkAttachment; any other
        // attachment type throws ClassCastException here.
        attachment = (LinkAttachment) message.getAttachment();
        // 文本和标题
        if (message.getDirect() == MsgDirectionEnum.Out) {
            // Outgoing messages use white title and unit, and a separate color for the price.
            int white = DemoCache.getContext().getResources().getColor(R.color.white);
            titleView.setTextColor(white);
            tv_unit.setTextColor(white);
            int color_f64b59 = DemoCache.getContext().getResources().getColor(R.color.color_f64b59);
            describeView.setTextColor(color_f64b59);
        } else if (message.getDirect() == MsgDirectionEnum.In) {
            int blue0888ff = DemoCache.getContext().getResources().getColor(R.color.color_blue_0888ff);
            int blue3a9ffb = DemoCache.getContext().getResources().getColor(R.color.color_blue_3a9efb);
            titleView.setTextColor(blue0888ff);
            tv_unit.setTextColor(blue0888ff);
            describeView.setTextColor(blue3a9ffb);
        }
        // Describe text shares the title view on a second line, while describeView is used for the
        // price. A null title or describe is printed as the text "null" by string concatenation.
        titleView.setText(attachment.getTitle() + "\n" + attachment.getDescribe());
        // 图片
        if (TextUtils.isEmpty(attachment.getImageUrl())) {
            // Hidden so that no space or earlier image is shown when the attachment has no URL.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(context, imageView, attachment.getImageUrl());
        }
        //价格、类型
        if (TextUtils.isEmpty(attachment.getPrice())) {
            describeView.setVisibility(View.GONE);
        } else {
            // The money type is put in front of the price, so a money type of "¥" and a price of
            // "99" show "¥99".
            describeView.setText(attachment.getMoney_type() + attachment.getPrice());
            describeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onItemClick() {
    }
}
