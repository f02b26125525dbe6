/*
 * Renders a CRM contact row. The avatar is either a loaded image or a coloured letter badge,
 * chosen by whether icon_url is empty.
 */
package com.dortatia.agent.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.CrmItemBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class CrmItemAdapter extends BaseQuickAdapter<CrmItemBean, BaseViewHolder> {

    public CrmItemAdapter(List<CrmItemBean> data) {
        super(R.layout.item_crm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrmItemBean item) {
        // tv_head's text (first_str) is set even when the image path below hides it, so the badge
        // is ready if the row is later reused for a contact without an icon.
        helper.setText(R.id.tv_head, item.getFirst_str())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getHouse_title())
                .setText(R.id.tv_date, item.getCreated_at())
                .setText(R.id.tv_status, item.getStatus());
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_head = helper.getView(R.id.tv_head);
        if (!TextUtils.isEmpty(item.getIcon_url())) {
            iv_head.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            GlideUtils.loadImgRoundImg(mContext, iv_head, item.getIcon_url());
        } else {
            iv_head.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            // mutate() gives this view its own copy of the background drawable. Without it,
            // changing the stroke would also recolour other badges that share the same drawable
            // state. The cast requires tv_head's background to be a GradientDrawable, such as a
            // shape resource.
            GradientDrawable myGrad = (GradientDrawable)tv_head.getBackground().mutate();
            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
            // anything else, so crm_color must be a valid colour string here. The stroke width is
            // 2 pixels.
            myGrad.setStroke(2, Color.parseColor(item.getCrm_color()));
            tv_head.setTextColor(Color.parseColor(item.getCrm_color()));
        }
    }
}
