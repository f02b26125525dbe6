/*
 * Renders one customer notice inside a grouped message list. A tap opens CustomerActivity for that
 * notice's customer.
 */
package com.dortatia.agent.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.bean.CustomerMsgItem;

import java.util.List;

public class CustomerItemMsgAdapter extends BaseQuickAdapter<CustomerMsgItem.CustomerMsgBean, BaseViewHolder> {
    public CustomerItemMsgAdapter(List<CustomerMsgItem.CustomerMsgBean> data) {
        super(R.layout.item_new_customer_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerMsgItem.CustomerMsgBean model) {
        // notice_text is parsed as HTML, so any tags it holds are rendered as styling.
        helper.setText(R.id.tv_title, model.getCrm_name()).setText(R.id.tv_content, Html.fromHtml(model.getNotice_text()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is rebound on each convert, so it always uses the current row's
                // customer_id. The literal "2" is passed through unchanged as the activity's
                // second argument.
                CustomerActivity.launcherActivity(mContext,model.getCustomer_id(),"2");
            }
        });
    }
}
