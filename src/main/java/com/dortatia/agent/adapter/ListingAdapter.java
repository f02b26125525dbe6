/*
 * Lists the steps of a listing form as rows, each with a title, a subtitle and a completed or
 * not-finished marker. For rows 0 to 5, the title and subtitle come from string resources picked
 * by position, not from the item. The item supplies only a fallback title and the completed flag.
 * The divider under each row is hidden on the last one.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.ListInfoEditBean;

import java.util.List;

public class ListingAdapter extends BaseQuickAdapter<ListInfoEditBean, BaseViewHolder> {
    private List<ListInfoEditBean> data;

    public ListingAdapter(List<ListInfoEditBean> data) {
        super(R.layout.item_listing, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListInfoEditBean item) {
        // Rows past position 5 keep this title, because the switch below only overwrites positions
        // 0 to 5. Their subtitle is not set in this method.
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView mIvStatus = helper.getView(R.id.iv_status);
        TextView mTxtTitle = helper.getView(R.id.tv_title);
        TextView mTxtSub = helper.getView(R.id.tv_sub);
        TextView mNotFinish = helper.getView(R.id.tv_not_finish);
        ImageView mOk = helper.getView(R.id.iv_ok);
        // The position is compared with the size of the list stored at construction. With 6 items,
        // only row 5 hides its divider.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.getView(R.id.vw_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.vw_line).setVisibility(View.VISIBLE);
        }
        switch (helper.getAdapterPosition()) {
            case 0:
                mTxtTitle.setText(mContext.getString(R.string.basic_information));
                mTxtSub.setText(mContext.getString(R.string.basic_information_more));
                break;
            case 1:
                mTxtTitle.setText(mContext.getString(R.string.address_listing));
                mTxtSub.setText(mContext.getString(R.string.address_more));
                break;
            case 2:
                mTxtTitle.setText(mContext.getString(R.string.pay_information));
                mTxtSub.setText(mContext.getString(R.string.pay_information_more));
                break;
            case 3:
                mTxtTitle.setText(mContext.getString(R.string.layout));
                mTxtSub.setText(mContext.getString(R.string.layout_more));
                break;
            case 4:
                mTxtTitle.setText(mContext.getString(R.string.supporting_facilities));
                mTxtSub.setText(mContext.getString(R.string.supporting_facilities_listing));
                break;
            case 5:
                mTxtTitle.setText(mContext.getString(R.string.publish_detail));
                mTxtSub.setText(mContext.getString(R.string.publish_detail_more));
                break;
        }
        // Exactly one of the two markers is made visible on each bind, so a recycled row never
        // shows both.
        if (item.isCompleted()) {
            mOk.setVisibility(View.VISIBLE);
            mNotFinish.setVisibility(View.GONE);
        } else {
            mOk.setVisibility(View.GONE);
            mNotFinish.setVisibility(View.VISIBLE);
        }
    }
}
