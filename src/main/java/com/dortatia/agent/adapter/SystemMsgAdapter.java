/*
 * Binds system messages to one card layout and chooses the title, content, button text and tap
 * target from the message's object type (1 to 4). Each bind first resets the icon, price and
 * status colour, because a recycled view may still carry the look of its last message. Type 1
 * fills in a house card with image and price. Types 2 to 4 use fixed titles from resources. The
 * click listener built in the same bind opens the screen that matches the type.
 */
package com.dortatia.agent.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.HouseListActivity;
import com.dortatia.agent.activity.ProjectDetailsActivity;
import com.dortatia.agent.activity.ShortVideoListActivity;
import com.dortatia.agent.activity.UserInfoActivity;
import com.dortatia.agent.activity.VerifyActivity;
import com.dortatia.agent.bean.SystemMsgItem;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgItem,BaseViewHolder> {

    public SystemMsgAdapter(List<SystemMsgItem> data) {
        super(R.layout.item_system_message,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgItem item) {
        TextView priceTxt = helper.getView(R.id.tv_price);
        ImageView ivIcon =  helper.getView(R.id.iv_icon);
        // Both views are hidden here and shown again only in case 1, so non-house messages never
        // show stale images or prices.
        ivIcon.setVisibility(View.GONE);
        priceTxt.setVisibility(View.GONE);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // On the first bind of a view, the layout's original text colours are stored in the view's
        // tag, keyed by its own id, so that later binds can restore them.
        if (tvStatus.getTag(R.id.tv_status) == null)
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        // An empty colour restores the layout's colour instead, because Color.parseColor throws
        // IllegalArgumentException on text it can't parse.
        if (!TextUtils.isEmpty(item.getStatus_name_color()))
            tvStatus.setTextColor(Color.parseColor(item.getStatus_name_color()));
        else
            tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
        tvStatus.setText(item.getStatus_name());
        String title = "";
        String content =item.getContent();
        int btnTxt = R.string.text_view_detail;
        int type = item.getObj_type();
        switch (type)
        {
            // House messages clear the status text that was set just above and build the content
            // as city, a line break, then tenement and beds joined by " · ".
            case 1:
                priceTxt.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
                title=item.getHouse_name();
                btnTxt=R.string.text_view_detail_house;
                GlideUtils.loadRoundCornerImg(mContext,ivIcon,item.getImg(),2);
                priceTxt.setText(item.getPrice());
                tvStatus.setText("");
                content = item.getCity()+"\n"+item.getTenement()+" · "+item.getBeds();
                break;
            case 2:
                title=mContext.getResources().getString(R.string.text_sys_msg_verify);
                // A verification message with status 1 gets the project-details button text; any
                // other status gets the verify text.
                btnTxt=item.getStatus()==1 ? R.string.text_view_detail_project : R.string.text_view_detail_verify;
                break;
            case 3:
                title=mContext.getResources().getString(R.string.text_sys_msg_house);
                break;
            case 4:
                title=mContext.getResources().getString(R.string.text_sys_msg_video);
                break;
        }
        // A type outside 1 to 4 leaves the title empty and keeps the default button text and the
        // message's own content.
        helper.setText(R.id.tv_title,title)
                .setText(R.id.tv_time,item.getTime())
                .setText(R.id.tv_view_detail,btnTxt)
                .setText(R.id.tv_content,content);
        final int finalType = type;
        // A new listener replaces the previous one on each bind, so a tap always uses the current
        // item and type.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (finalType)
                {
                    case 1:
                        ProjectDetailsActivity.openActivity(mContext,item.getHouse_id());
                        break;
                    // This mirrors the button text from the bind: status 1 opens the user info
                    // screen, and anything else opens verification.
                    case 2:
                        if (item.getStatus()==1)
                            mContext.startActivity(new Intent(mContext, UserInfoActivity.class));
                        else
                            mContext.startActivity(new Intent(mContext, VerifyActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, HouseListActivity.class));
                        break;
                    case 4:
                        mContext.startActivity(new Intent(mContext, ShortVideoListActivity.class));
                        break;
                }
            }
        });
    }
}
