/*
 * Displays one media item, a cover image plus a video badge, taken from a DetailHeaderItem passed
 * in the arguments. Tapping the cover opens PhotoAlbumActivity for the item's house id, starting
 * at the item's index. The views are bound with ButterKnife right after super.onCreateView
 * produces the layout, and they are unbound in onDestroyView. initView depends on that binding,
 * because it writes to ivCover and icVideo.
 */
package com.dortatia.agent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatia.agent.R;
import com.dortatia.agent.activity.PhotoAlbumActivity;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.DetailHeaderItem;
import com.dortatia.agent.utils.GlideUtils;

public class ItemViewerFragment extends BaseFragment {


    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ic_video)
    ImageView icVideo;
    /**
     * Returned by ButterKnife.bind and kept so that onDestroyView can release the view fields; it
     * is replaced on each onCreateView.
     */
    Unbinder unbinder;

    @Override
    protected void initTitle() {
    }

    /**
     * 新建一个fragment
     *
     * @param detailHeaderItem item to show
     * @return instance
     */
    public static ItemViewerFragment newInstance(DetailHeaderItem detailHeaderItem) {
        ItemViewerFragment f = new ItemViewerFragment();
        Bundle args = new Bundle();
        // Stored under "item", which initView later reads back with getSerializable.
        args.putSerializable("item", detailHeaderItem);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen after super.onCreateView, because the views it looks up exist only
        // once the layout has been inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls ivCover and icVideo, so no code may touch them after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected void initView(View root) {
        if (getArguments() != null) {
            DetailHeaderItem detailHeaderItem = (DetailHeaderItem) getArguments().getSerializable("item");
            // When the item is missing, both views keep their layout defaults and the cover gets
            // no click listener.
            if (detailHeaderItem == null) return;
            // The badge is shown only for video items and is removed from the layout otherwise.
            if (detailHeaderItem.isVideo()) {
                icVideo.setVisibility(View.VISIBLE);
            } else {
                icVideo.setVisibility(View.GONE);
            }
            GlideUtils.loadImg(getContext(), ivCover, detailHeaderItem.getImage());
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reuses the item captured when initView ran, so it always opens the
                    // album at that item's house id and index.
                    PhotoAlbumActivity.openActivity(getContext(), detailHeaderItem.getHouse_id(), detailHeaderItem.getIndex());
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_viewer;
    }
}
