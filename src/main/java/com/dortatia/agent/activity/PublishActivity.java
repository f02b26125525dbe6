/*
 * Hosts the publish screen: a three-page pager (house listings, dynamic posts, short video) with a
 * tab strip, plus buttons that open the creation screens. initView resets three stored entries,
 * then builds the tabs and pages, wires the create buttons, and wires the bottom bar's
 * up/down/refresh buttons. Those buttons act on publishFragment, the house-page fragment, which
 * the pager adapter keeps current. EventBus messages show or hide that bottom bar or jump back to
 * the house page. A result from another screen jumps to the dynamic page and broadcasts a refresh.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.fragment.PublishFragment;
import com.dortatia.agent.fragment.VideoFragment;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布
 */
public class PublishActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;//标题
    @BindView(R.id.toolbar)
    Toolbar mtoolbar;//标题菜单

    @BindView(R.id.tv_listings)
    TextView tvListings;
    @BindView(R.id.tv_trends)
    TextView tvTrends;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    /**
     * Not read anywhere in this class.
     */
    private String ids = "";
    /**
     * Points at page 0's fragment. It is set when the pages are created and replaced in
     * instantiateItem, so the bottom-bar buttons reach the fragment actually shown.
     */
    private     PublishFragment publishFragment;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;//指示器

    @BindView(R.id.vp_company)
    ViewPager vp_pin;

    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;

    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_refersh)
    TextView tv_refersh;

    /**
     * Index of the selected page; the tab whose index equals it is drawn in fake bold. It starts
     * at 0, so the first tab is bold before any page change.
     */
    private int select;
    /**
     * Tab titles in page order; also passed to the pager adapter as page titles, so its length
     * must match the fragment list (three each).
     */
    private String[] titleDatas;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Empties the three publish_* entries every time initView runs, so earlier values are not
        // carried into this screen.
        mtoolbar.setNavigationOnClickListener(view -> finish());
        toolbar_title.setText(getResources().getString(R.string.publish));

        SharedPreferencesUtil.putData("publish_house", "");
        SharedPreferencesUtil.putData("publish_dynamic", "");
        SharedPreferencesUtil.putData("publish_video", "");

        // Called in this order: setShelf's listeners read publishFragment, which intMagic assigns,
        // although they only read it when clicked.
        intMagic();
        setEvents();
        setShelf();

    }

    /**
     * Wires the bottom bar's up, down and refresh buttons to page 0's fragment. Each click is
     * ignored while no such fragment is held.
     */
    private void setShelf() {
        tv_up.setOnClickListener(view -> {
            if (publishFragment != null) {
                publishFragment.onUp();
            }
        });

        tv_down.setOnClickListener(view -> {
            if (publishFragment != null) {
                publishFragment.onDown();
            }
        });


        tv_refersh.setOnClickListener(view -> {
            if (publishFragment != null) {
                publishFragment.onRefersh();
            }
        });
    }

    private void setEvents() {
        tvListings.setOnClickListener(view -> startActivity(SetUpListingActivity.class));
        tvTrends.setOnClickListener(view -> PropertyListActivity.launcherActivity(this));
        tvVideo.setOnClickListener(view -> {

            /**
             * 申请权限
             */
            RxPermissions rxPermission = new RxPermissions(this);
            // RxPermissions emits a single boolean, true only when all four permissions are
            // granted, so one denial shows the toast instead of opening the video screen.
            rxPermission.request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (granted) {
                            startActivity(PublishVideoActivity.class);
                        } else {
                            ToastHelper.toast(getResources().getString(R.string.grant_permission));
                        }
                    });
        });
    }

    /**
     * Builds the tab strip and pager, binds them together, and selects the page given by the
     * launching intent.
     */
    private void intMagic() {

        titleDatas = new String[]{
                getResources().getString(R.string.listings), getResources().getString(R.string.trends), getResources().getString(R.string.short_video)
        };
        magic_indicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleDatas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleDatas[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the strip follows through the
                        // ViewPagerHelper binding.
                        vp_pin.setCurrentItem(index);
                    }
                });
                // Bold is decided when the title view is built, so it only changes when the
                // adapter is replaced in onPageSelected.
                if (select == index) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exactly mode draws a fixed-width line (24dp wide, 4dp high, 3dp corner radius)
                // under the selected title instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));

                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#225ae5"));
                return indicator;
            }
        });

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        //房源
        publishFragment = PublishFragment.newInstance("house");
        fragmentList.add(publishFragment);
        //动态
        fragmentList.add(PublishFragment.newInstance("dynamic"));
        //视频
        fragmentList.add(VideoFragment.newInstance());


        MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), titleDatas, fragmentList);
        vp_pin.setAdapter(myViewPageAdapter);
        magic_indicator.setNavigator(commonNavigator);
        // Binding adds its own page-change listener to the pager, so it keeps working alongside
        // the single listener set below.
        ViewPagerHelper.bind(magic_indicator, vp_pin);

        // setOnPageChangeListener keeps only one listener of this kind; a later call here would
        // replace this one, but not the one added by the binding above.
        vp_pin.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new index, then installs a fresh adapter so every title view is
                // rebuilt and the bold check compares against the new value. This adapter uses
                // #4d4d4d for both normal and selected colours, unlike the initial one.
                select = position;
                CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titleDatas.length;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                        simplePagerTitleView.setText(titleDatas[index]);
                        simplePagerTitleView.setNormalColor(Color.parseColor("#4d4d4d"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#4d4d4d"));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vp_pin.setCurrentItem(index);
                            }
                        });
                        if (select == index) {
                            simplePagerTitleView.getPaint().setFakeBoldText(true);
                        } else {
                            simplePagerTitleView.getPaint().setFakeBoldText(false);
                        }
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineHeight(UIUtil.dip2px(context, 4));
                        indicator.setLineWidth(UIUtil.dip2px(context, 24));
                        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                        indicator.setColors(Color.parseColor("#225ae5"));
                        return indicator;
                    }
                };
                commonNavigator.setAdapter(commonNavigatorAdapter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the listener is set, so a non-zero index such as 2 fires onPageSelected and
        // bolds the video tab. An index of 0 fires nothing, which is fine because select already
        // starts at 0. ViewPager clamps indexes outside 0 to 2.
        vp_pin.setCurrentItem(getIntent().getIntExtra("index",0));

    }

    @Override
    protected void initData() {
    }

    /**
     * Delivered on the main thread, because each case changes views. Edit shows the bottom bar,
     * close hides it, and the house-refresh event returns to page 0; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case EventCodeConstant.EVENT_PUBLISH_EDIT:
                lin_bottom.setVisibility(View.VISIBLE);
                break;
            case EventCodeConstant.EVENT_PUBLISH_CLOSE:
                lin_bottom.setVisibility(View.GONE);
                break;

            case EventCodeConstant.EVENT_REFERSH_HOUSE:
                vp_pin.setCurrentItem(0);
                break;
            default:
        }
    }

    /**
     * Viewpage的适配器
     */
    public class MyViewPageAdapter extends FragmentPagerAdapter {
        private String[] titleList;
        private ArrayList<Fragment> fragmentList;

        public MyViewPageAdapter(FragmentManager fm, String[] titleList, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the fragment manager can hand back a restored
            // fragment instead of calling getItem, so page 0's instance is captured here to keep
            // publishFragment current.
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof PublishFragment) {
                publishFragment = (PublishFragment) item;
            }
            return item;
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titleList[position];
        }
    }

    /**
     * Starts this screen on the page at index (0 listings, 1 trends, 2 video), read back in
     * intMagic.
     */
    public static void launcherActivity(Context context,int index){
        Intent intent = new Intent();
        intent.putExtra("index",index);
        intent.setClass(context,PublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled: it moves to the dynamic page and
        // posts a refresh event for subscribers.
        if (requestCode==101&&resultCode==102){
            vp_pin.setCurrentItem(1);
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_REFERSH,""));
        }
    }
}
