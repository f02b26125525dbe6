/*
 * Shows each new-customer notice as the customer's name and HTML-formatted notice text, and opens
 * that customer's page on a tap.
 */
package com.dortatia.agent.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.bean.NewCustomerItem;

import java.util.List;

public class NewCustomerItemMsgAdapter extends BaseQuickAdapter<NewCustomerItem.NewCustomerBean, BaseViewHolder> {
    public NewCustomerItemMsgAdapter(List<NewCustomerItem.NewCustomerBean> data) {
        super(R.layout.item_new_customer_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCustomerItem.NewCustomerBean model) {
        // Html.fromHtml renders the notice markup as styled text rather than showing the raw tags.
        helper.setText(R.id.tv_title, model.getCrm_name())
                .setText(R.id.tv_content, Html.fromHtml(model.getNotice_text()));

        // The listener is replaced on every bind, so a recycled row always opens the customer of
        // the model it now shows. The extra "1" is passed to the launcher as given.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerActivity.launcherActivity(mContext, model.getCustomer_id(), "1");
            }
        });

    }
}
