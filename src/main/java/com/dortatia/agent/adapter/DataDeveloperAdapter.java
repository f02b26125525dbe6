/*
 * Renders developer ranking rows with the short name, score, logo, trend arrow and rank marker.
 * The logo is loaded through GlideUtils. Ranking follows the same position rules as the city list:
 * crowns at adapter positions 1 to 3, and numbers everywhere else.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.InsightBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class DataDeveloperAdapter extends BaseQuickAdapter<InsightBean.DeveloperDataBean, BaseViewHolder> {

    public DataDeveloperAdapter(@Nullable List<InsightBean.DeveloperDataBean> dataBeans) {
        super(R.layout.item_data_develop, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsightBean.DeveloperDataBean ie) {

        helper.setText(R.id.tv_brand, ie.getEasyname())
                .setText(R.id.tv_score, ie.getScore());

        ImageView ivDevelop = helper.getView(R.id.iv_develop);
        ImageView ivScore = helper.getView(R.id.iv_score);
        ImageView ivRanking = helper.getView(R.id.iv_ranking);

        GlideUtils.loadImg(mContext, ivDevelop, ie.getLogo());
        // ">" gives the up arrow and "<" the down arrow. Anything else shows the equal sign.
        if (ie.getBig_or_small().equals(">")) {
            ivScore.setImageResource(R.drawable.data_up);
        } else if (ie.getBig_or_small().equals("<")) {
            ivScore.setImageResource(R.drawable.data_down);
        } else {
            ivScore.setImageResource(R.drawable.data_equal);
        }

        //名次处理
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        tvRanking.setText("");
        // The adapter position decides the marker, not any bean field. In the default branch,
        // setBackgroundResource(0) removes a crown that a recycled view may still carry.
        switch (helper.getAdapterPosition()) {
            case 1:
                ivRanking.setBackgroundResource(R.drawable.wangguan1);
                break;
            case 2:
                ivRanking.setBackgroundResource(R.drawable.wangguan2);
                break;
            case 3:
                ivRanking.setBackgroundResource(R.drawable.wangguan3);
                break;
            default:
                ivRanking.setBackgroundResource(0);
                // Position 4 prints "04" and position 10 prints "10". Padding only applies below
                // 10.
                if (helper.getAdapterPosition() < 10) {
                    tvRanking.setText("0" + helper.getAdapterPosition());
                } else {
                    tvRanking.setText("" + helper.getAdapterPosition());
                }
                break;
        }
    }
}
