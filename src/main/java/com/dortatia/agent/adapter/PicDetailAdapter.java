/*
 * Pages through full-screen zoomable photos, one page for each entry in pics. The PicDetailBean at
 * the same index decides whether that page offers a VR link or a video button. Each page is
 * inflated fresh in instantiateItem and added to the container. The view is also returned as the
 * page's key object, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.dortatia.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.PlayVideoActivity;
import com.dortatia.agent.bean.PicDetailBean;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PicDetailAdapter extends PagerAdapter {

    /**
     * Only this list sets the page count. Because data is read at the same position, data needs at
     * least as many entries as pics.
     */
    private List<String> pics;
    private List<PicDetailBean> data;
    private Context mContext;

    public PicDetailAdapter(List<String> pics, List<PicDetailBean> data, Context mContext) {
        this.pics = pics;
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null pics list gives zero pages instead of throwing.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;

        // The view is inflated with no parent and attached by hand further down, so the pager
        // controls when it is added and removed.
        view = View.inflate(mContext, R.layout.item_photo_detail, null);
        ImageView play_video = view.findViewById(R.id.play_video);
        ImageView play_vr = view.findViewById(R.id.play_vr);
        PhotoView imageView = view.findViewById(R.id.img);
        // The same default picture is shown while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic);
        Glide.with(mContext).load(pics.get(position)).apply(options).into(imageView);

        // A null or empty VR URL hides the VR badge. Otherwise, tapping the photo itself opens
        // that URL in the web view activity.
        if (data.get(position).getVr_url() == null || TextUtils.isEmpty(data.get(position).getVr_url())) {
            play_vr.setVisibility(View.GONE);
        } else {
            play_vr.setVisibility(View.VISIBLE);
            imageView.setOnPhotoTapListener((view1, v, v1) -> CommonWebviewActivity.open(mContext, data.get(position).getVr_url()));
        }
        // The video works the same way. When a video URL is present, the play button starts the
        // video activity with that URL and passes the bean's url as img_url.
        if (data.get(position).getVideo() == null || TextUtils.isEmpty(data.get(position).getVideo())) {
            play_video.setVisibility(View.GONE);
        } else {
            play_video.setVisibility(View.VISIBLE);
            play_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    intent.putExtra("url", data.get(position).getVideo());
                    intent.putExtra("img_url", data.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            });
        }

        // Because the added view is the same object that is returned, destroyItem can remove it
        // directly.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
