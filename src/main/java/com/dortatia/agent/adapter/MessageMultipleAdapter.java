/*
 * Renders one message entry in one of four layouts, keyed by the view type stored in each item.
 * Types 0 and 1 share the leave-message layout, 2 uses the customer layout, and 3 and 4 share the
 * review layout. Type 1 shows a contact name, time, intended house and text. Type 2 shows a
 * customer's name, house and phone. Types 3 and 4 show a review notice whose status text turns
 * green when approved. Type 0 inflates its layout but binds nothing to it.
 */
package com.dortatia.agent.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.bean.MessageMultipleItemData;
import com.dortatia.agent.bean.NewsData;

import java.util.List;

public class MessageMultipleAdapter extends BaseMultiItemQuickAdapter<MessageMultipleItemData, BaseViewHolder> {


    private RequestOptions options;

    /**
     * Two pairs of types reuse one layout each, so convert tells them apart by view type, not by
     * layout.
     */
    public MessageMultipleAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_messagelist_leave);
        addItemType(1, R.layout.item_messagelist_leave);
        addItemType(2, R.layout.item_messagelist_customer);
        addItemType(3, R.layout.item_messagelist_review);
        addItemType(4, R.layout.item_messagelist_review);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageMultipleItemData item) {
        NewsData data = item.getData();
        switch (helper.getItemViewType()) {

            case 0:

                break;
            case 1:
                RelativeLayout rlDot=helper.getView(R.id.re_dot);

                helper.setText(R.id.tv_notice, data.getCrm_name())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, mContext.getString(R.string.intentional_house) + data.getIntention_house())
                        .setText(R.id.tv_phone, data.getText());
                break;
            case 2:
                helper.setText(R.id.tv_notice, data.getName())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, mContext.getString(R.string.message_house) + data.getTitle())
                        .setText(R.id.tv_phone, mContext.getString(R.string.messae_phone) + data.getMobile());
                // A tap handler that opens the customer page by id is attached, and the link is
                // then hidden on every bind.
                TextView mTxtDetail = helper.getView(R.id.tv_detail);
                mTxtDetail.setOnClickListener(v -> CustomerActivity.launcherActivity(mContext, data.getId()));
                mTxtDetail.setVisibility(View.GONE);

                break;
            case 3:
                // Unlike type 4, the purpose line is the house-title prefix followed by
                // getTitle().
                helper.setText(R.id.tv_notice, mContext.getString(R.string.listing_notice))
                        .setText(R.id.tv_notice_content, data.getVerify_condition())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, mContext.getString(R.string.message_house) + data.getTitle());

                // This runs before the branch below, so a failure reason replaces this text.
                helper.setText(R.id.tv_phone, data.getNow_content_content());

                // getVerify_condition_type() must be non-null. "1" turns the status text green,
                // and any other value restores the default color and writes the failure reason into tv_phone.
                if (data.getVerify_condition_type().equals("1")) {
                    TextView mVerifyConditionContent = helper.getView(R.id.tv_notice_content);
                    setVerifyColor(mVerifyConditionContent, true);
                } else {
                    setVerifyColor(helper.getView(R.id.tv_notice_content), false);
                    helper.setText(R.id.tv_phone, mContext.getString(R.string.failure_reason) + data.getReason());
                }

                break;
            case 4:
                helper.setText(R.id.tv_notice, mContext.getString(R.string.notice_video))
                        .setText(R.id.tv_notice_content, data.getVerify_condition())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, data.getNow_title_content());

                // Only "1" recolours the status. Other values restore the default text color.
                if (data.getVerify_condition_type().equals("1")) {
                    TextView mVerifyConditionContent = helper.getView(R.id.tv_notice_content);
                    setVerifyColor(mVerifyConditionContent, true);
                } else {
                    setVerifyColor(helper.getView(R.id.tv_notice_content), false);
                }


                // Here the content line is set after the color branch, so for type 4 it shows the
                // same text whatever the verify result.
                helper.setText(R.id.tv_phone, data.getNow_content_content());
                break;
        }
    }

    /**
     * Toggles the status text between green and its layout color. On the first call for a view,
     * its original ColorStateList is saved as a tag keyed by R.id.tv_notice_content, and later
     * calls restore from that tag. A recycled row that was green for an approved item therefore
     * returns to its own color for a pending or rejected one. The id serves only as a tag key and
     * is not used to look up a view.
     */
    private void setVerifyColor(TextView view, boolean approved) {
        if (view.getTag(R.id.tv_notice_content) == null) {
            view.setTag(R.id.tv_notice_content, view.getTextColors());
        }
        if (approved) {
            view.setTextColor(mContext.getResources().getColor(R.color.color_7ed321));
        } else {
            view.setTextColor((ColorStateList) view.getTag(R.id.tv_notice_content));
        }
    }


}
