/*
 * Lists houses with image, title, city, tenement and price. An audit status pill is colored by the
 * audit code, and each row has a collapsible action bar. Delete and edit taps go to the host
 * through the base adapter's child-click listener.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SellHouseBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class PropertyAdapter extends BaseQuickAdapter<SellHouseBean.HousesBean, BaseViewHolder> {

    public PropertyAdapter(List<SellHouseBean.HousesBean> data) {
        super(R.layout.item_property, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SellHouseBean.HousesBean bean) {
        ImageView iv_img = helper.getView(R.id.iv_property);
        ImageView iv_up = helper.getView(R.id.iv_up);
        ImageView iv_down = helper.getView(R.id.iv_down);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        RelativeLayout re_edit = helper.getView(R.id.re_edit);
        LinearLayout lin_delete = helper.getView(R.id.lin_delet);
        LinearLayout lin_edit = helper.getView(R.id.lin_edit);
        GlideUtils.loadImg(mContext, iv_img, bean.getImg());

        helper.setText(R.id.tv_title, bean.getTitle());
        helper.setText(R.id.tv_location, bean.getCity_name());

        helper.setText(R.id.tv_feature, bean.getTenement());
        helper.setText(R.id.tv_value, bean.getPrice_rmb());

        TextView tv_status = helper.getView(R.id.tv_tag);
        tv_status.setText(bean.getAudit_text());
        // The audit code picks the pill background: 1 is green, 2 and 4 are red, 3 is orange and 0
        // is grey. Any other code leaves the background unchanged.
        switch (bean.getAudit()) {
            case 1:
                tv_status.setBackgroundResource(R.drawable.bg_tuoyuan_green);
                break;
            case 2:
            case 4:
                tv_status.setBackgroundResource(R.drawable.bg_tuoyuan_red);
                break;
            case 3:
                tv_status.setBackgroundResource(R.drawable.bg_tuoyuan_orange);
                break;
            case 0:
                tv_status.setBackgroundResource(R.drawable.bg_tuoyuan_grey);
                break;
        }

        // Code 3 shows the delete group in place of the edit group. Every other code shows the
        // edit group.
        if (bean.getAudit() == 3) {
            lin_delete.setVisibility(View.VISIBLE);
            lin_edit.setVisibility(View.GONE);
        } else {
            lin_delete.setVisibility(View.GONE);
            lin_edit.setVisibility(View.VISIBLE);
        }

        //编辑、删除
        iv_down.setVisibility(View.GONE);
        // Each bind resets the bar to expanded, so a row that was collapsed before recycling opens
        // again. iv_up collapses the bar and iv_down expands it. Both change only views, not the
        // bean, so the collapsed state is not kept across binds.
        re_edit.setVisibility(View.VISIBLE);
        iv_up.setOnClickListener(v -> {
            iv_down.setVisibility(View.VISIBLE);
            re_edit.setVisibility(View.GONE);
        });

        iv_down.setOnClickListener(v -> {
            iv_down.setVisibility(View.GONE);
            re_edit.setVisibility(View.VISIBLE);
        });

        // The host's item-child-click listener receives these three ids and tells them apart by
        // view id.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete_list);
    }
}
