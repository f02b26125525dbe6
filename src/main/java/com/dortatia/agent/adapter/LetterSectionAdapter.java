/*
 * Decides for each contact whether its section header is shown, so that only the first contact of
 * each header group displays the letter.
 */
package com.dortatia.agent.adapter;

import android.widget.TextView;

import com.camnter.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.dortatia.agent.bean.Contacts;

public class LetterSectionAdapter extends SectionAdapter {

    @Override
    public void setHeaderLogic(Contacts shopType, TextView tvHeader, EasyRecyclerViewHolder holder, int position) {

        if(position==0){
            setHeader(true, tvHeader, shopType.getHeader(), holder, position);
        }else {
            // Compares with the item at position - 1. Headers are matched with equals, so
            // getHeader() must not return null.
            Contacts nextShopType = (Contacts) getItem(position - 1);
            if (!shopType.getHeader().equals(nextShopType.getHeader())) {
                setHeader(true, tvHeader, shopType.getHeader(), holder, position);
            } else {
                setHeader(false, tvHeader, null, holder, position);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
