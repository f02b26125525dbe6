/*
 * Renders navigation message entries in four registered view types. Type 1 shows a contact name
 * and text, type 2 a customer's name and phone, and types 3 and 4 share the review layout. Each
 * type first sets its own icon as the background of iv_type, then fills the text fields from the
 * entry's NewsData. Review types turn the status text green when the verify type is "1" and
 * restore the saved default color otherwise.
 */
package com.dortatia.agent.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.NavMultipleItemData;
import com.dortatia.agent.bean.NewsData;

import java.util.List;

public class NavMultipleAdapter extends BaseMultiItemQuickAdapter<NavMultipleItemData, BaseViewHolder> {
    /**
     * No layout is registered for view type 0, and convert has no case for it, so only types 1 to
     * 4 are bound.
     */
    public NavMultipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_message_leave);
        addItemType(2, R.layout.item_message_customer);
        addItemType(3, R.layout.item_message_review);
        addItemType(4, R.layout.item_message_review);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavMultipleItemData item) {
        NewsData data = item.getData();
        switch (helper.getItemViewType()) {
            case 1:
                ImageView messageLeave = helper.getView(R.id.iv_type);
                // The icon is set on every bind because rows of types 3 and 4 share one layout and
                // differ only in icon and notice text.
                messageLeave.setBackgroundResource(R.drawable.ic_message_message);
                helper.setText(R.id.tv_notice, data.getCrm_name())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, mContext.getString(R.string.intentional_house) + data.getIntention_house())
                        .setText(R.id.tv_phone, data.getText());
                break;
            case 2:
                ImageView customer = helper.getView(R.id.iv_type);
                customer.setBackgroundResource(R.drawable.ic_messag_customer);
                helper.setText(R.id.tv_notice, data.getName())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, mContext.getString(R.string.message_house) + data.getTitle())
                        .setText(R.id.tv_phone, mContext.getString(R.string.messae_phone) + data.getMobile());
                TextView mTxtDetail = helper.getView(R.id.tv_detail);
                // The detail link is hidden on every bind, and no tap handler is attached to it
                // here.
                mTxtDetail.setVisibility(View.GONE);
                break;
            case 3:
                ImageView review = helper.getView(R.id.iv_type);
                review.setBackgroundResource(R.drawable.ic_message_house);
                helper.setText(R.id.tv_notice, mContext.getString(R.string.listing_notice))
                        .setText(R.id.tv_notice_content, data.getVerify_condition())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, data.getNow_title_content());

                // The verify type is compared by calling equals on the returned string, so it must
                // be non-null. Only "1" turns the status green.
                if (data.getVerify_condition_type().equals("1")) {
                    TextView mVerifyConditionContent = helper.getView(R.id.tv_notice_content);
                    setVerifyColor(mVerifyConditionContent, true);
                } else {
                    setVerifyColor(helper.getView(R.id.tv_notice_content), false);
                }

                // For this review, both purpose and content come from getNow_title_content() and
                // getNow_content_content(), and no failure reason is shown.
                helper.setText(R.id.tv_phone, data.getNow_content_content());
                break;
            case 4:
                ImageView videoReview = helper.getView(R.id.iv_type);
                videoReview.setBackgroundResource(R.drawable.ic_message_leave);
                helper.setText(R.id.tv_notice, mContext.getString(R.string.notice_video))
                        .setText(R.id.tv_notice_content, data.getVerify_condition())
                        .setText(R.id.tv_time, data.getTime_rule())
                        .setText(R.id.tv_purpose, data.getNow_title_content());

                if (data.getVerify_condition_type().equals("1")) {
                    TextView mVerifyConditionContent = helper.getView(R.id.tv_notice_content);
                    setVerifyColor(mVerifyConditionContent, true);
                } else {
                    setVerifyColor(helper.getView(R.id.tv_notice_content), false);
                }
                helper.setText(R.id.tv_phone, data.getNow_content_content());
                break;
        }
    }

    /**
     * Saves the view's original ColorStateList in a tag on first use, keyed by
     * R.id.tv_notice_content, so a recycled row that was turned green can be reset to its layout
     * color. When approved is true, the green color resource is applied instead.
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
