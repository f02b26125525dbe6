/*
 * Loads a house's pictures from the server by house_id and the value from Utils.getLocal. It shows
 * them in a swipeable pager with a one-based "current/total" counter and switches between a
 * loading panel, the pager and an error panel. The start page comes either from the "pic" extra,
 * matched as a substring of each URL, or from the "index" extra. Page changes update the counter
 * through onPageChangeListener, which reads the same urllist the adapter was given.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.PicDetailAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.PhotoViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PhotoAlbumActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.picpager)
    PhotoViewPager viewPager;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    /**
     * Filled from the response; entries are appended rather than replaced, so the list matches the
     * server only after a single successful load.
     */
    ArrayList<String> urllist = new ArrayList<>();

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The loading panel shows until the reply or an error decides which panel replaces it.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        mCSubscription.add(Factory.provideHttpService().getDetailPics(getIntent().getStringExtra("house_id"), Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(base -> base != null)
                .subscribe(base -> {
                    // Success needs code 100 and non-null data; the URLs are copied in server
                    // order, matching the data list handed to the adapter.
                    if (base.getCode() == 100 && base.getData() != null) {

                        for (int i = 0; i < base.getData().size(); i++) {
                            urllist.add(base.getData().get(i).getUrl());
                        }
                        if (urllist != null) {
                            PicDetailAdapter adapter = new PicDetailAdapter(urllist, base.getData(), this);
                            viewPager.setAdapter(adapter);
                            viewPager.setOnPageChangeListener(onPageChangeListener);
                            viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
                            tvIndex.setText((getIntent().getIntExtra("index", 0) + 1) + "/" + urllist.size());
                        }
                        // When a pic is given, the last URL that contains it wins: with matches at
                        // positions 2 and 5, page 5 is shown. No match leaves the page set from
                        // the index extra, which is 0 for the pic opener.
                        if (getIntent().getStringExtra("pic") != null) {
                            for (int i = 0; i < urllist.size(); i++) {
                                if (urllist.get(i).contains(getIntent().getStringExtra("pic"))) {
                                    viewPager.setCurrentItem(i);
                                }
                            }
                        } else {
                            // An index past the end falls back to page 0: with 4 pictures, index 6
                            // > 3 shows the first. With no pictures, size minus one is -1, so any
                            // index goes to 0.
                            if ((getIntent().getIntExtra("index", 0)) > urllist.size() - 1) {
                                viewPager.setCurrentItem(0);
                            } else {
                                viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
                            }
                        }
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);

                    } else {
                        // A reply with another code or no data shows the server message and the
                        // error panel instead of the pager content.
                        ToastHelper.toast(base.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);

                    }
                }, throwable -> {
                    // Errors are only printed and switch to the error panel; there is no retry.
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The counter is one-based: page 0 of 5 reads "1/5".
            tvIndex.setText((i + 1) + "/" + urllist.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Opens the album on a page chosen by position.
     */
    public static void openActivity(Context context, String house_id, int index) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        intent.putExtra("house_id", house_id);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Opens the album on the page whose URL contains pic.
     */
    public static void openActivity(Context context, String house_id, String pic) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        intent.putExtra("house_id", house_id);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_album;
    }
}
