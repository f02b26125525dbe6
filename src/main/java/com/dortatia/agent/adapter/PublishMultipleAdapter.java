/*
 * Binds a mixed feed of published items and picks one of four layouts by type code. Type 1 is a
 * house card with an optional selection mark. Type 2 is a dated trend post with a nested image
 * grid. Type 4 is an article with one cover, and type 5 is an article with three image slots.
 * convert reads the PublishData wrapped in each item and branches on the holder's view type, so
 * each item's reported type must be one registered here.
 */
package com.dortatia.agent.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.PhotoDetailActivity;
import com.dortatia.agent.bean.PublishData;
import com.dortatia.agent.bean.PublishMultipleData;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishMultipleAdapter extends BaseMultiItemQuickAdapter<PublishMultipleData, BaseViewHolder> {

    /**
     * Registers a layout for each type code. The switch in convert handles exactly these four
     * codes.
     */
    public PublishMultipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_house);
        addItemType(2, R.layout.item_trends);
        addItemType(4, R.layout.item_article);
        addItemType(5, R.layout.item_article_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishMultipleData item) {
        PublishData data = item.getData();
        // Switching on the holder's type, not on the item, keeps the binding in step with the
        // layout that was inflated.
        switch (helper.getItemViewType()) {
            case 1:
                // The setters chain on the holder. The tenement follows the city after a bar, and
                // tv_time receives the status string.
                helper.setText(R.id.tv_title, data.getTitle())
                        .setText(R.id.tv_house, data.getCity_name() + " | " + data.getTenement())
                        .setText(R.id.tv_status, data.getBeds())
                        .setText(R.id.tv_time, data.getStatus())
                        .setText(R.id.tv_value, data.getPrice());
                ImageView iv_cover = helper.getView(R.id.iv_cover);

                TextView tv_show = helper.getView(R.id.tv_show);

                // The corner radius is 2dp converted to pixels.
                GlideUtils.loadRoundCornerImg(mContext, iv_cover, data.getImg(), DisplayUtil.dip2px(2));
                RelativeLayout re_select = helper.getView(R.id.re_select);
                ImageView iv_check = helper.getView(R.id.iv_check);
                // The selection area shows only in edit mode, and only rows with is_check equal to
                // 1 can be toggled. Other rows show a transparent mark and drop any listener left
                // over from recycling.
                if (data.isEdit()) {
                    re_select.setVisibility(View.VISIBLE);
                    if (data.getIs_check() == 1) {
                        tv_show.setText("yes");
                        iv_check.setBackgroundResource(R.drawable.ic_edit_grey);
                        // The text of tv_show doubles as the toggle state: "yes" means unselected,
                        // so a tap will select, and "no" means selected. It is seeded from
                        // isSelect, so a recycled row starts in step with its bean.
                        if (data.isSelect()) {
                            tv_show.setText("no");
                            iv_check.setBackgroundResource(R.drawable.ic_edit_right);
                        } else {
                            tv_show.setText("yes");
                            iv_check.setBackgroundResource(R.drawable.ic_edit_grey);
                        }

                        re_select.setOnClickListener(v -> {
                            if (tv_show.getText().toString().equals("yes")) {
                                data.setSelect(true);
                                tv_show.setText("no");
                                iv_check.setBackgroundResource(R.drawable.ic_edit_right);
                            } else {
                                tv_show.setText("yes");
                                data.setSelect(false);
                                iv_check.setBackgroundResource(R.drawable.ic_edit_grey);
                            }
                        });
                    } else {
                        iv_check.setBackgroundResource(R.drawable.bg_shape_transparent);
                        re_select.setOnClickListener(null);
                        re_select.setClickable(false);
                    }
                } else {
                    re_select.setVisibility(View.GONE);
                }
                // Taps on iv_del go to the host's child-click listener, and the trend rows
                // register the same id.
                helper.addOnClickListener(R.id.iv_del);
                break;
            case 2:
                helper.setText(R.id.tv_title, data.getDate())
                        .setText(R.id.tv_tag, data.getType())
                        .setText(R.id.tv_sub, data.getTitle())
                        .setText(R.id.tv_detail, data.getContent());
                LinearLayout lin_zk = helper.getView(R.id.lin_zk);
                LinearLayout lin_sq = helper.getView(R.id.lin_sq);
                View mline = helper.getView(R.id.v_line);
                View mlines = helper.getView(R.id.v_lines);

                RecyclerView rv_img = helper.getView(R.id.recycler_view);
                // getImgs must not be null here. When there are images, each bind builds a fresh
                // three-column staggered grid and adapter. Animations and nested scrolling are
                // turned off so the outer list does the scrolling.
                if (!data.getImgs().isEmpty()) {
                    rv_img.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    rv_img.setItemAnimator(null);
                    rv_img.setNestedScrollingEnabled(false);
                    TrendsImgAdapter refitAdapter = new TrendsImgAdapter(data.getImgs());
                    rv_img.setAdapter(refitAdapter);
                    // A thumbnail tap opens the photo viewer at that index. The image list is cast
                    // to ArrayList, so getImgs must return one for this to work.
                    refitAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                        intent.putStringArrayListExtra("pics", (ArrayList<String>) data.getImgs());
                        intent.putExtra("index", position);
                        intent.putExtra("weituo", true);
                        mContext.startActivity(intent);
                    });

                    // With images, v_lines and lin_sq show while v_line and lin_zk are hidden. The
                    // else branch does the reverse.
                    rv_img.setVisibility(View.VISIBLE);
                    mline.setVisibility(View.GONE);
                    mlines.setVisibility(View.VISIBLE);
                    lin_zk.setVisibility(View.GONE);
                    lin_sq.setVisibility(View.VISIBLE);

                } else {
                    mline.setVisibility(View.VISIBLE);
                    mlines.setVisibility(View.GONE);
                    lin_zk.setVisibility(View.VISIBLE);

                    lin_sq.setVisibility(View.GONE);
                    lin_sq.setVisibility(View.GONE);
                }
                // lin_zk is hidden again after both branches, so it ends up gone on every trend
                // row.
                lin_zk.setVisibility(View.GONE);

                helper.addOnClickListener(R.id.iv_del);

                break;
            case 4:
                ImageView iv_image = helper.getView(R.id.image);
                GlideUtils.loadRoundCornerImg(mContext, iv_image, data.getCover(), DisplayUtil.dip2px(2));
                helper.setText(R.id.title, data.getTitle());
                helper.setText(R.id.pv, data.getPv());
                helper.setText(R.id.time, data.getDate());
                TextView tv_status = helper.getView(R.id.tv_status);
                tv_status.setText(data.getState_str());
                // State 2 uses the color_275ee7 text on the e9effd background. Every other state
                // uses the color_666 text on the f6f6f6 background.
                if (data.getState() == 2) {
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_275ee7));
                    tv_status.setBackgroundResource(R.drawable.bg_shape_e9effd_corner2);
                } else {
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_666));
                    tv_status.setBackgroundResource(R.drawable.bg_shape_f6f6f6_corner2);
                }

                break;
            case 5:
                ImageView iv_img1 = helper.getView(R.id.iv_img1);
                ImageView iv_img2 = helper.getView(R.id.iv_img2);
                ImageView iv_img3 = helper.getView(R.id.iv_img3);
                // All three slots load the same getCover URL.
                GlideUtils.loadRoundCornerImg(mContext, iv_img1, data.getCover(), DisplayUtil.dip2px(2));
                GlideUtils.loadRoundCornerImg(mContext, iv_img2, data.getCover(), DisplayUtil.dip2px(2));
                GlideUtils.loadRoundCornerImg(mContext, iv_img3, data.getCover(), DisplayUtil.dip2px(2));
                helper.setText(R.id.tv_title, data.getTitle());
                helper.setText(R.id.pv, data.getPv());
                helper.setText(R.id.time, data.getDate());
                TextView tv_statuss = helper.getView(R.id.tv_status);
                tv_statuss.setText(data.getState_str());
                // Uses the same state-2 styling rule as the single-cover article.
                if (data.getState() == 2) {
                    tv_statuss.setTextColor(mContext.getResources().getColor(R.color.color_275ee7));
                    tv_statuss.setBackgroundResource(R.drawable.bg_shape_e9effd_corner2);
                } else {
                    tv_statuss.setTextColor(mContext.getResources().getColor(R.color.color_666));
                    tv_statuss.setBackgroundResource(R.drawable.bg_shape_f6f6f6_corner2);
                }
                break;
        }
    }
}
