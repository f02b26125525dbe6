/*
 * Renders city ranking rows with a name, a score, a trend arrow and a rank marker. The arrow
 * follows the bean's big_or_small string. The rank marker depends only on the row's adapter
 * position, not on any field of the city bean.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.InsightBean;

import java.util.List;

public class DataCityAdapter extends BaseQuickAdapter<InsightBean.CityDataBean, BaseViewHolder> {

    public DataCityAdapter(@Nullable List<InsightBean.CityDataBean> dataBeans) {
        super(R.layout.item_data_city, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsightBean.CityDataBean ie) {

        helper.setText(R.id.tv_brand, ie.getName())
                .setText(R.id.tv_score, ie.getScore());

        ImageView ivDevelop = helper.getView(R.id.iv_develop);
        ImageView ivScore = helper.getView(R.id.iv_score);
        ImageView ivRanking = helper.getView(R.id.iv_ranking);

        // ">" selects the up arrow and "<" the down arrow. Every other value gets the equal sign.
        if (ie.getBig_or_small().equals(">")) {
            ivScore.setImageResource(R.drawable.data_up);
        } else if (ie.getBig_or_small().equals("<")) {
            ivScore.setImageResource(R.drawable.data_down);
        } else {
            ivScore.setImageResource(R.drawable.data_equal);
        }

        //名次处理
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        // The text is cleared first because crown rows never set it. Without this, a recycled view
        // could keep the number from an earlier row.
        tvRanking.setText("");
        Log.e("mira--city", helper.getAdapterPosition() + "--");

        // Positions 1 to 3 get the three crown images and no number. Any other position clears the
        // crown and prints the position itself as text.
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
                // Single digits are padded with a zero: position 7 prints "07" and position 12
                // prints "12".
                if (helper.getAdapterPosition() < 10) {
                    tvRanking.setText("0" + helper.getAdapterPosition());
                } else {
                    tvRanking.setText("" + helper.getAdapterPosition());
                }
                break;
        }
    }
}
