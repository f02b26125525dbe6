/*
 * Shows pictures whose URLs arrive in the "pics" string list extra, one zoomable PhotoView per
 * page loaded by Glide. It opens at the "index" extra and keeps a one-based counter current
 * through onPageSelected. The adapter inflates a page on demand and removes it when the pager
 * releases it, using the page view itself as the key object.
 */
package com.dortatia.agent.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailActivity extends BaseActivity {

    @BindView(R.id.picpager)
    ViewPager picpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_num)
    TextView txt_num;

    private ArrayList<String> picsList;

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getIntent().getStringExtra("house_id");
        picsList = getIntent().getStringArrayListExtra("pics");
        // The counter is filled at start only for two or more pictures; with one or none the text
        // keeps its layout value.
        if (picsList != null && picsList.size() > 1) {
            txt_num.setText("1/" + picsList.size());
        }
        ViewPagerAdapters adapter = new ViewPagerAdapters(picsList);
        picpager.setAdapter(adapter);
        picpager.setOnPageChangeListener(onPageChangeListener);
        // ViewPager clamps the index into the page range, so an out-of-range extra opens the
        // nearest end.
        picpager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Turns the zero-based page into a one-based label: page 2 of 6 reads "3/6".
            txt_num.setText((i + 1) + "/" + picsList.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    /**
     * Pager adapter over a list of picture URLs; a null list yields zero pages.
     */
    class ViewPagerAdapters extends PagerAdapter {

        private ArrayList<String> viewPagerList;

        public ViewPagerAdapters(ArrayList<String> picsList) {
            this.viewPagerList = picsList;
        }

        @Override
        public int getCount() {
            return viewPagerList == null ? 0 : viewPagerList.size();
        }

        //是否是同一个view
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent, so the item root's layout_ attributes are ignored and the
            // container supplies default layout params when the view is added.
            View ImageView = View.inflate(getApplicationContext(), R.layout.layout_photo_item, null);
            PhotoView image_item = ImageView.findViewById(R.id.img);
            // default_pic shows immediately; the request options keep it as placeholder and error
            // image, and centerCrop fills the view.
            image_item.setImageResource(R.drawable.default_pic);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic);
            if (getIntent().getBooleanExtra("weituo", false)) {
                Glide.with(PhotoDetailActivity.this)
                        .load(viewPagerList.get(position))
                        .apply(requestOptions)
                        .into(image_item);
            } else {
                Glide.with(PhotoDetailActivity.this)
                        .load(viewPagerList.get(position))
                        .apply(requestOptions)
                        .into(image_item);
            }
            // The view must be added to the container and returned, since isViewFromObject matches
            // pages by identity with this returned object.
            container.addView(ImageView);
            return ImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
