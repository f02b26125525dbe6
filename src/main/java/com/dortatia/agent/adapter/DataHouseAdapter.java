/*
 * Renders property ranking cards with a rounded cover image, English title, a "country|city" line,
 * RMB price, score, trend arrow and rank marker. Unlike the city and developer lists, crowns start
 * at adapter position 0. From position 3 on, rows show the bean's own ranking string rather than a
 * number computed from the position.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.InsightBean;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class DataHouseAdapter extends BaseQuickAdapter<InsightBean.FourDataBean, BaseViewHolder> {

    public DataHouseAdapter(@Nullable List<InsightBean.FourDataBean> dataBeans) {
        super(R.layout.item_data_house, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsightBean.FourDataBean ie) {

        TextView tvScore = helper.getView(R.id.tv_score);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        tvScore.setText(ie.getScore());
        // The second line joins the two names with a bar: country "A" and city "B" give "A|B".
        helper.setText(R.id.tv_title, ie.getTitle_en())
                .setText(R.id.tv_content, ie.getCountry_name() + "|" + ie.getCity_name())
                .setText(R.id.tv_price, ie.getPrice_rmb());

        ImageView ivScore = helper.getView(R.id.iv_score);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        GlideUtils.loadRoundCornerImg(mContext, ivCover, ie.getImg(), DisplayUtil.dip2px(2.0f));
        // ">" maps to the up arrow and "<" to the down arrow. Every other value maps to the equal
        // sign.
        if (ie.getBig_or_small().equals(">")) {
            ivScore.setImageResource(R.drawable.data_up);
        } else if (ie.getBig_or_small().equals("<")) {
            ivScore.setImageResource(R.drawable.data_down);
        } else {
            ivScore.setImageResource(R.drawable.data_equal);
        }

        //名次处理
        TextView tvRank = helper.getView(R.id.tv_rank);
        // Cleared up front so crown rows show no ranking text left over from a recycled view.
        tvRank.setText("");
        // Position 0 gets wangguan1, 1 gets wangguan2 and 2 gets wangguan3. A row at position 5
        // clears the crown and shows getRanking() exactly as supplied, with no padding.
        switch (helper.getAdapterPosition()) {
            case 0:
                ivRank.setBackgroundResource(R.drawable.wangguan1);
                break;
            case 1:
                ivRank.setBackgroundResource(R.drawable.wangguan2);
                break;
            case 2:
                ivRank.setBackgroundResource(R.drawable.wangguan3);
                break;
            default:
                ivRank.setBackgroundResource(0);
                tvRank.setText(ie.getRanking());
                break;
        }
    }
}
