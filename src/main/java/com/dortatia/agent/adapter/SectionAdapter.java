/*
 * Drives an alphabetic section list of Contacts rows, all of one content type inflated from
 * item_image_section, and acts as its section indexer. getSections walks every item once and opens
 * an image section for each item flagged top and a letter section whenever the header letter
 * changes. It records section-to-first-position and position-to-section maps, so it must run after
 * data changes and before the lookup methods are queried. Binding sets the contact name and then
 * calls setHeaderLogic, a hook left empty here for subclasses.
 */
package com.dortatia.agent.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.camnter.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.camnter.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.Contacts;
import com.dortatia.agent.view.EasyImageSection;
import com.dortatia.agent.view.EasyRecyclerSectionIndexer;
import com.dortatia.agent.view.EasySection;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends EasyRecyclerViewAdapter implements EasyRecyclerSectionIndexer<EasySection> {


    public static final int ITEM_TYPE_BOTTOM = 2;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_HEADER = 0;

    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_image_section};
    }


    /**
     * This method work as onbindViewHolder on a normal recyclerview
     *
     * @param easyRecyclerViewHolder This is a provided class that basically holds the views as the onBindViewHolder does
     * @param position               This is the position of the view
     */
    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder easyRecyclerViewHolder, int position) {
        // onCreateViewHolder builds only ViewHolder, so every row takes the content branch.
        if (easyRecyclerViewHolder instanceof HeaderViewHolder) {
        } else {
            Contacts item = (Contacts) getItem(position);
            if (item == null) {
                return;
            }

            TextView section_header_tv = easyRecyclerViewHolder.findViewById(R.id.section_header_tv);
            ImageView section_iv = easyRecyclerViewHolder.findViewById(R.id.section_iv);
            TextView section_name_tv = easyRecyclerViewHolder.findViewById(R.id.section_name_tv);
            TextView tvTop = easyRecyclerViewHolder.findViewById(R.id.tv_top);
            View vwLine = easyRecyclerViewHolder.findViewById(R.id.vw_line);

            // An empty name is cleared explicitly so a recycled row never shows a previous
            // contact.
            if (!TextUtils.isEmpty(item.name)) {
                section_name_tv.setText(item.name);
            } else {
                section_name_tv.setText("");
            }

            setHeaderLogic(item, section_header_tv, easyRecyclerViewHolder, position);
        }

    }



    /**
     * 判断是否要显示 Header
     * @param isDisplay
     * @param header_tv
     * @param headerStr
     * @param easyRecyclerViewHolder
     * @param position
     */

    public void setHeader(boolean isDisplay, TextView header_tv, String headerStr, EasyRecyclerViewHolder easyRecyclerViewHolder, int position) {
        // Sets one row's header area to one of three states. An empty header string shows the
        // popular-countries banner with the hot icon and hides the letter. "A" shows the
        // all-countries banner plus the letter. Any other letter shows only the letter. When
        // isDisplay is false every header part is hidden; headerStr must be non-null when it is
        // true.
        TextView tvTop = easyRecyclerViewHolder.findViewById(R.id.tv_top);
        TextView tvLocation = easyRecyclerViewHolder.findViewById(R.id.tv_location);
        View vwLine = easyRecyclerViewHolder.findViewById(R.id.vw_line);


        if (isDisplay) {
            if (headerStr.equals("")) {
                tvTop.setVisibility(View.VISIBLE);
                vwLine.setVisibility(View.VISIBLE);
                header_tv.setVisibility(View.GONE);
                Drawable drawable = easyRecyclerViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_search_hot);
                tvTop.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//必须设置图片大小，否则不显示
                tvTop.setText(R.string.popular_contries);
                tvLocation.setVisibility(View.INVISIBLE);
            } else {
                if (headerStr.equals("A")) {
                    tvTop.setVisibility(View.VISIBLE);
                    vwLine.setVisibility(View.VISIBLE);
                    Drawable drawable = easyRecyclerViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_world);
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//必须设置图片大小，否则不显示
                    tvTop.setText(R.string.all_contries);
                    tvLocation.setVisibility(View.INVISIBLE);
                } else {
                    tvTop.setVisibility(View.GONE);
                    vwLine.setVisibility(View.GONE);
                    tvLocation.setVisibility(View.INVISIBLE);
                }
                header_tv.setVisibility(View.VISIBLE);
                header_tv.setText(headerStr);
            }
        } else {
            tvTop.setVisibility(View.GONE);
            vwLine.setVisibility(View.GONE);
            header_tv.setVisibility(View.GONE);
            tvLocation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * You can overwrite this method, when you want to set header logic to the header
     *
     * @param item
     * @param header_tv
     * @param easyRecyclerViewHolder
     * @param position
     */
    public void setHeaderLogic(Contacts item, TextView header_tv, EasyRecyclerViewHolder easyRecyclerViewHolder, int position) {
    }

    public boolean isHeadView(int recycleViewItemPosition) {
        return recycleViewItemPosition == 0;
    }

    @Override
    public List<EasySection> getSections() {

        // Empties both maps and the section list first, so each call rebuilds from scratch and no
        // stale sections survive.
        resetSectionCache();
        int itemCount = getItemCount();
        // With no items the result is an empty list, and the lookups then return the
        // SparseIntArray default of 0.
        if (itemCount < 1) {
            return easySections;
        }
        int sectionIndex;
        for (int i = 0; i < itemCount; i++) {
            Contacts item = (Contacts) getItem(i);
            String header = item.getHeader();
            if (easySections.size() == 0) {
                sectionIndex = 0;
            } else {
                sectionIndex = easySections.size() - 1;
            }

            // A top item always opens its own image section: index 0 at position 0, otherwise the
            // index after the last section. That section stores resId, getEasyImageSection() and
            // the position.
            if (item.top) {
                if (i == 0){
                }else {
                    sectionIndex = sectionIndex + 1;
                }
                positionOfSection.put(sectionIndex, i);
                easySections.add(new EasyImageSection(item.resId,getEasyImageSection(),i));
            } else {
                // A letter item opens a new section after an image section or when its letter
                // differs from the last section; otherwise it joins that section. For headers A,
                // A, B this gives sections A and B, positions 0 and 1 map to section 0, position 2
                // maps to section 1, and section 1 starts at position 2.
                if (sectionIndex < easySections.size()) {
                    EasySection easySection = easySections.get(sectionIndex);
                    if (easySection instanceof EasyImageSection) {
                        easySections.add(new EasySection(header));
                        sectionIndex = sectionIndex + 1;
                        positionOfSection.put(sectionIndex, i);
                    } else if (!easySections.get(sectionIndex).letter.equals(header)) {
                        easySections.add(new EasySection(header));
                        sectionIndex = sectionIndex + 1;
                        positionOfSection.put(sectionIndex, i);
                    }
                } else if (sectionIndex == 0) {
                    easySections.add(new EasySection(header));
                    positionOfSection.put(sectionIndex, i);
                }
            }

            sectionOfPosition.put(i, sectionIndex);
        }
        return easySections;
    }


    private SparseIntArray positionOfSection;
    private SparseIntArray sectionOfPosition;
    private List<EasySection> easySections;

    /**
     * Creates each cache lazily, then empties it, keeping the same instances across calls.
     */
    private void resetSectionCache() {
        if (easySections == null) {
            easySections = new ArrayList<>();
        }
        if (easySections.size() > 0) {
            easySections.clear();
        }


        if (sectionOfPosition == null) {
            sectionOfPosition = new SparseIntArray();
        }
        if (sectionOfPosition.size() > 0) {
            sectionOfPosition.clear();
        }


        if (positionOfSection == null) {
            positionOfSection = new SparseIntArray();
        }
        if (positionOfSection.size() > 0) {
            positionOfSection.clear();
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // getSections must have run first, because it creates this map; an unmapped section yields
        // position 0.
        return positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Same precondition as above; an unmapped position yields section 0.
        return sectionOfPosition.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_section, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getRecycleViewItemType(int position) {
        return ITEM_TYPE_CONTENT;
    }

    public class HeaderViewHolder extends EasyRecyclerViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends EasyRecyclerViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Counts sections, not rows: 0 before getSections has run, then the number of image and letter
     * sections.
     */
    public int getContentItemCount() {
        return easySections == null ? 0 : easySections.size();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    public int getEasyImageSection(){
        // The value each image section is built with in getSections; a subclass can override it.
        return 2602;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_CONTENT;
    }


}
