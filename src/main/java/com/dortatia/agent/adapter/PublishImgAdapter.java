/*
 * Pages through image URLs, one inflated image view per page. A tap on any image opens the
 * add-picture screen with the current image count and the second list.
 */
package com.dortatia.agent.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortatia.agent.R;
import com.dortatia.agent.activity.AddPicActivity;
import com.dortatia.agent.utils.GlideUtils;

import java.util.ArrayList;

public class PublishImgAdapter extends PagerAdapter {

    /**
     * The constructor replaces these empty lists with the caller's own list objects, so both sides
     * share them.
     */
    private ArrayList<String> imgLists = new ArrayList<>();
    private ArrayList<String> imgDesiginLists = new ArrayList<>();
    private Context mContext;

    public PublishImgAdapter(Context mContext, ArrayList<String> imgLists, ArrayList<String> imgDesiginLists) {
        this.mContext = mContext;
        this.imgLists = imgLists;
        this.imgDesiginLists = imgDesiginLists;
    }

    @Override
    public int getCount() {
        return imgLists.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated against the container without attaching it, then added here. That
        // way the returned view is the key that isViewFromObject matches.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_img, container, false);
        ImageView imageView = view.findViewById(R.id.iv_img);
        GlideUtils.loadImg(mContext, imageView, imgLists.get(position));
        // Every page launches with the same arguments whatever its position. The last argument,
        // 0xa2, is passed as given.
        imageView.setOnClickListener(v -> AddPicActivity.launcherActivity(mContext, imgLists.size(), imgDesiginLists, 0xa2));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
