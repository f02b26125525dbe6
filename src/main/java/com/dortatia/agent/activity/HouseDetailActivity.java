/*
 * Shows one house listing, chosen by the "house_id" intent extra, as a collapsing header with a
 * media carousel, text fields, tag chips and two tabbed fragments, plus a flow for signing up for
 * the listing. initView reads the id, wires the app-bar fade and builds the lower tabs. initData
 * then calls refreshData, which fetches the detail over HTTP and passes it through bindData into
 * initHeader. The fetched detailInfo is the shared state that the click handlers, doSignPoject and
 * isSign read. Signing goes from the bottom button through doSignPoject to an overlay, whose
 * commit button calls signProject and, on success, signSuccess, which reloads the detail quietly.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.ItemViewerPagerAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmReportBean;
import com.dortatia.agent.bean.DetailHeaderItem;
import com.dortatia.agent.bean.HouseDetailBean;
import com.dortatia.agent.bean.HouseTagBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.dialog.CertificationDialog;
import com.dortatia.agent.fragment.HouseDetailIntroduceFragment;
import com.dortatia.agent.fragment.HouseDetailSignFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.SystemUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.uagent.WordWrapView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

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

public class HouseDetailActivity extends BaseActivity {
    @BindView(R.id.vp_head)
    ViewPager vp_head;
    @BindView(R.id.indicator_head)
    MagicIndicator indicator_head;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.iv_parallax)
    ImageView iv_parallax;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_house_title)
    TextView tv_house_title;
    @BindView(R.id.tv_sign_limit)
    TextView tv_sign_limit;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pre_pay)
    TextView tv_pre_pay;
    @BindView(R.id.tv_sale_condition)
    TextView tv_sale_condition;
    @BindView(R.id.wwv)
    WordWrapView wwv;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_title_1)
    RelativeLayout rl_title_1;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;

    @BindView(R.id.tv_bottom_record)
    TextView tv_bottom_record;
    @BindView(R.id.rl_bottom_sign)
    RelativeLayout rl_bottom_sign;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Null until a response with code 100 and non-null data arrives; most click handlers check it
     * before reading.
     */
    private HouseDetailBean detailInfo;
    /**
     * Read once in initView and used by every request, by both tab fragments and by each header
     * item.
     */
    private String house_id;
    /**
     * Labels for the lower tabs; its length is the tab count reported by the navigator adapters.
     */
    private String[] titleDatas;
    /**
     * Position of the selected lower tab; the adapters use it to decide which title is drawn bold.
     */
    private int select=0;
    /**
     * Index of the header section (VR, video, pictures, in that order of presence) that contains
     * the carousel's current page.
     */
    private int select_head = 0;
    /**
     * Divisor for the title fade: a scroll of 125 px gives 125 / 250 = 0.5.
     */
    private static final int MAX_SCROLL_HEIGHT = 250;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // Tapping the error panel retries through initData, so the loading layout is shown again.
        net_error_panel.setOnClickListener(v -> initData());
        // Must run before initMagic, which passes house_id into both tab fragments.
        house_id = getIntent().getStringExtra("house_id");
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // Moves the parallax image by the same offset the bar has scrolled.
                iv_parallax.setTranslationY(verticalOffset);
                // The offset is 0 when the bar is fully expanded and negative as it collapses, so
                // its absolute value is the distance scrolled.
                int alpha = Math.abs(verticalOffset);
                // Under 10 px only rl_title_1 shows, over 250 px only rl_title shows, and in
                // between the two cross-fade. For example, an offset of -100 gives percent 0.4, so
                // rl_title is at 0.4 and rl_title_1 is at 0.6.
                if (alpha < 10) {
                    rl_title.setAlpha(0);
                    rl_title_1.setAlpha(1);
                } else if (alpha > 250) {
                    rl_title.setAlpha(1);
                    rl_title_1.setAlpha(0);
                } else
                {

                    float percent = (float) alpha * 1f / MAX_SCROLL_HEIGHT;
                    rl_title.setAlpha(percent);
                    rl_title_1.setAlpha(1-percent);
                }
            }
        });
        // The name and company come from the stored session, not from the house detail.
        initMagic();
        tvName.setText(UserSessionUtil.getUserName());
        tvCompany.setText(UserSessionUtil.getCompanyName());
    }

    @Override
    protected void initData() {
        refreshData(true);
    }

    /**
     * With init true the loading layout is shown while the request runs. With false, as after a
     * successful sign, the data reloads without it and the current views stay on screen.
     */
    private void refreshData(boolean init) {
        net_error_panel.setVisibility(View.GONE);
        if (init)
            loading_layout.setVisibility(View.VISIBLE);
        // The request is dropped when the activity is destroyed, and results arrive on the main
        // thread. Null responses are filtered out, so the panels keep their current state; a
        // thrown error is printed and shows the error panel.
        mCSubscription.add(Factory.provideHttpService()
            .getHouseDetail(house_id, Utils.getLocal())
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
            .filter(it -> it != null)
            .subscribe(it -> {
                net_error_panel.setVisibility(View.GONE);
                loading_layout.setVisibility(View.GONE);
                // Only code 100 with non-null data counts as success. Any exception thrown by
                // bindData is printed, and the views bound before it stay as they are. Every other
                // code shows the error panel.
                if (it.getCode() == 100 && it.getData() != null) {
                    try {
                        detailInfo = it.getData();
                        bindData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    net_error_panel.setVisibility(View.VISIBLE);
                    loading_layout.setVisibility(View.GONE);
                }
            }, e -> {
                e.printStackTrace();
                net_error_panel.setVisibility(View.VISIBLE);
                loading_layout.setVisibility(View.GONE);
            })
            );
    }

    /**
     * Sends the sign request for house_id. On code 100 it posts EVENT_REFERSH_SIGN so other
     * subscribers can refresh, then calls signSuccess. Any other code shows the server's message
     * in a toast. A thrown error is only printed.
     */
    private void signProject() {
        mCSubscription.add(Factory.provideHttpService()
            .applySignHouse(house_id)
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
            .filter(it -> it != null)
            .subscribe(it -> {
                loading_layout.setVisibility(View.GONE);
                if (it.getCode() == 100) {
                    EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERSH_SIGN,""));
                    signSuccess();
                } else {
                    ToastHelper.toast(it.getMsg());
                }
            }, Throwable::printStackTrace)
        );
    }

    /**
     * The quiet reload updates isUserSigned, which makes bindData swap the bottom sign button for
     * the record button. The overlay stays open and switches from the pre-sign panel to the
     * success panel.
     */
    private void signSuccess() {
        refreshData(false);
        rl_pre_sign.setVisibility(View.GONE);
        rl_sign_success.setVisibility(View.VISIBLE);
    }

    /**
     * Can run more than once, as after signing, so it rebuilds the header and clears the tag views
     * each time. When house_feature is null, the description, price and prepayment keep whatever
     * text they had.
     */
    private void bindData() {
        if (detailInfo == null)
            return;
        initHeader();
        tvProtocol.setText(detailInfo.getHouse_agreement_title());
        tv_title.setText(detailInfo.getTitle());
        tv_house_title.setText(detailInfo.getTitle());
        tv_sign_limit.setText(getResources().getString(R.string.text_house_sign_limit, detailInfo.getMax_signed_num()));
        tv_position.setText(detailInfo.getCity());
        if (detailInfo.getHouse_feature() != null) {
            tv_desc.setText(detailInfo.getHouse_feature().getFeature());
            tv_price.setText(detailInfo.getHouse_feature().getPrice_rmb());
            tv_pre_pay.setText(detailInfo.getHouse_feature().getPayment_rate());
        }
        tv_location.setText(detailInfo.getAddress());
        // Signed users get the record button, and everyone else gets the sign button.
        if (detailInfo.isUserSigned()) {
            rl_bottom_sign.setVisibility(View.GONE);
            tv_bottom_record.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_sign.setVisibility(View.VISIBLE);
            tv_bottom_record.setVisibility(View.GONE);
        }
        // Sale condition is hidden when empty or null, rather than shown as a blank line.
        if(!TextUtils.isEmpty(detailInfo.getSale_condition())){
            tv_sale_condition.setVisibility(View.VISIBLE);
            tv_sale_condition.setText(detailInfo.getSale_condition());
        }else {
            tv_sale_condition.setVisibility(View.GONE);
        }

        // Existing tags are removed first, so a repeated bind does not add duplicates.
        wwv.removeAllViews();
        if(detailInfo.getTags() != null && detailInfo.getTags().size() > 0){
            for (HouseTagBean item : detailInfo.getTags()){
                View v = LayoutInflater.from(this).inflate(R.layout.item_tag, null);
                TextView tv = v.findViewById(R.id.tv_txt);
                tv.setText(item.getTag_name());
                // A malformed font color throws out of bindData and is caught in refreshData, so
                // the tags after it are not added. Background colors are parsed inside their own
                // try instead.
                if (!TextUtils.isEmpty(item.getFont_color())) {
                    tv.setTextColor(Color.parseColor(item.getFont_color()));
                }
                // The rounded corner of radius 5 is applied only when the item has its own
                // background color; the white fallback keeps square corners. If parsing fails, the
                // tag is still added, but without this background.
                GradientDrawable gd = new GradientDrawable();
                try {
                    if (!TextUtils.isEmpty(item.getBackground_color())) {
                        gd.setCornerRadius(5);
                        gd.setColor(Color.parseColor(item.getBackground_color()));
                    } else
                        gd.setColor(Color.parseColor("#ffffff"));
                    tv.setBackgroundDrawable(gd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                wwv.addView(v);
            }
        }
    }

    /**
     * Opens on tab 0, the sign tab, the first entry in titleDatas.
     */
    public static void open(Context context, String house_id) {
        open(context, house_id, 0);
    }

    /**
     * index is read back at the end of initMagic to choose the starting lower tab.
     */
    public static void open(Context context, String house_id, int index) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("house_id", house_id);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_close, R.id.tv_check, R.id.rl_bottom_sign, R.id.tv_bottom_contact, R.id.tv_bottom_record,R.id.tv_location ,R.id.tv_commit ,R.id.iv_close_sign ,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPress();
                break;
            // All three close controls simply hide the sign overlay, whichever panel inside it is
            // showing.
            case R.id.iv_close:
            case R.id.tv_check:
            case R.id.iv_close_sign:
                rlSign.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                // Shares the listing's title and URL, separated by a space, as plain text.
                if (detailInfo != null && detailInfo.getShare() != null) {
                    SystemUtil.shareText(HouseDetailActivity.this, detailInfo.getShare().getTitle() + " " + detailInfo.getShare().getUrl());
                }
                break;
            case R.id.rl_bottom_sign:
                doSignPoject();
                break;
            case R.id.tv_bottom_contact:
                if(detailInfo != null)
                    SystemUtil.mailTo(HouseDetailActivity.this, detailInfo.getBd_email());
                break;
            // When the detail has not loaded, the report screen opens with an empty bean, with no
            // house id or title.
            case R.id.tv_bottom_record:
                CrmReportBean info = new CrmReportBean();
                if(detailInfo != null){
                    info.setHouse_id(house_id);
                    info.setTitle(detailInfo.getTitle());
                }
                AddCrmReportActivity.open(HouseDetailActivity.this,info);
                break;
            // The agreement checkbox must be ticked first; otherwise a toast naming the agreement
            // title is shown. The request is also skipped when house_id is empty.
            case R.id.tv_commit:
                if(!checkBox.isChecked()){
                    ToastHelper.toast(getResources().getString(R.string.toast_message_agree_first, detailInfo.getHouse_agreement_title()));
                    break;
                }
                if (!TextUtils.isEmpty(house_id))
                    signProject();
                break;
            // A locale of "cn" opens MapDetailActivity, and any other locale opens
            // PeripheralMapActivity. Coordinates, name and id are added only once the detail has
            // loaded.
            case R.id.tv_location:
                Intent intent ;
                if(Utils.getLocal().equals("cn")){
                    intent = new Intent(HouseDetailActivity.this, MapDetailActivity.class);
                }else {
                    intent = new Intent(HouseDetailActivity.this, PeripheralMapActivity.class);
                }
                if(detailInfo != null){
                    intent.putExtra("lat", detailInfo.getLatitude());
                    intent.putExtra("lng", detailInfo.getLongitude());
                    intent.putExtra("house_name", detailInfo.getTitle());
                    intent.putExtra("house_id", house_id);
                }
                startActivity(intent);
                break;
            case R.id.tv_protocol:
                if(detailInfo != null)
                    CommonWebviewActivity.open(HouseDetailActivity.this, detailInfo.getHouse_agreement_url());
                break;

        }
    }

    /**
     * rlSign is the overlay container, and rl_pre_sign and rl_sign_success are the two states it
     * shows.
     */
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;

    @BindView(R.id.rl_pre_sign)
    RelativeLayout rl_pre_sign;
    @BindView(R.id.rl_sign_success)
    RelativeLayout rl_sign_success;

    /**
     * Reached from the bottom sign button and from the EVENT_SIGN_POJECT event. A positive
     * is_audio_status opens the overlay in its pre-sign state; zero or less shows the
     * certification dialog instead.
     */
    private void doSignPoject() {
        if(detailInfo.getIs_audio_status()>0){
            rlSign.setVisibility(View.VISIBLE);
            rl_pre_sign.setVisibility(View.VISIBLE);
            rl_sign_success.setVisibility(View.GONE);
        }else {
            CertificationDialog dialog = CertificationDialog.newInstance();
            dialog.show(getSupportFragmentManager(),"SelectRegionDialog");
        }

    }

    /**
     * Returns false until the detail has loaded.
     */
    public boolean isSign(){
        return (detailInfo != null && detailInfo.isUserSigned());
    }

    /**
     * Builds the lower tab strip from two titles and two fragments, both created with house_id.
     * The fragment list order must match titleDatas, since the adapter uses one position for both.
     */
    private void initMagic() {
        titleDatas = new String[]{getResources().getString(R.string.text_house_sign), getResources().getString(R.string.text_house_introduce)};

        magic_indicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width rather than letting them scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleDatas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleDatas[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                // Bold marks the selected title. Title views are built once per adapter, so
                // onPageSelected installs a new adapter to move the bold.
                if (select == index) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                }

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 24 dp by 4 dp line with rounded ends, drawn under the
                // selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#225ae5"));

                return indicator;
            }

        });


        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        Fragment fragment = HouseDetailSignFragment.newInstance(house_id);
        fragmentArrayList.add(fragment);
        Fragment fragment2 = HouseDetailIntroduceFragment.newInstance(house_id);
        fragmentArrayList.add(fragment2);
        MyViewPageAdapter adapter = new MyViewPageAdapter(getSupportFragmentManager(), titleDatas, fragmentArrayList);
        viewPager.setAdapter(adapter);
        magic_indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection to the indicator, so the line follows
        // swipes.
        ViewPagerHelper.bind(magic_indicator, viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stores the new position, then replaces the navigator adapter so the titles are
                // rebuilt with the bold on the new tab. The replacement uses #4d4d4d for both
                // colors, so after the first swipe only the bold weight marks the selected tab.
                select = i;
                CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titleDatas.length;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                        simplePagerTitleView.setText(titleDatas[index]);
                        simplePagerTitleView.setNormalColor(Color.parseColor("#4d4d4d"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#4d4d4d"));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index);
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
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Uses the "index" extra from open, defaulting to the first tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("index",0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(HouseDetailActivity.this);
    }

    /**
     * Flattens VR items (type 0), videos (type 1) and pictures (type 2), in that order, into one
     * carousel list with running positions. Each picture uses its image as both thumbnail and
     * target. Empty sections get no title and no boundary. For example, 2 VRs, no videos and 3
     * pictures give titles [VR, Image], indexs [0, 2, 5] and total 5.
     */
    private void initHeader() {
        final List<String> titles = new ArrayList();
        List<DetailHeaderItem> dataList = new ArrayList();
        // page offsets where each header section (VR, video, pictures) ends
        final List<Integer> indexs = new ArrayList<>();
        indexs.add(0);
        int total = 0;
        if (detailInfo.getVrs() != null && detailInfo.getVrs().size() > 0) {
            titles.add(getResources().getString(R.string.tab_title_vr));
            for (HouseDetailBean.VrsBean item : detailInfo.getVrs()) {
                DetailHeaderItem info = new DetailHeaderItem(house_id, total, 0, item.getImg(), item.getVr_url());
                dataList.add(info);
                total++;
            }
            indexs.add(total);
        }

        if (detailInfo.getVideos() != null && detailInfo.getVideos().size() > 0) {
            titles.add(getResources().getString(R.string.tab_title_video));
            for (HouseDetailBean.VideosBean item : detailInfo.getVideos()) {
                DetailHeaderItem info = new DetailHeaderItem(house_id, total, 1, item.getImg(), item.getVideo_url());
                dataList.add(info);
                total++;
            }
            indexs.add(total);
        }

        if (detailInfo.getPics() != null && detailInfo.getPics().size() > 0) {
            titles.add(getResources().getString(R.string.msg_type_image));
            for (HouseDetailBean.PicsBean item : detailInfo.getPics()) {
                DetailHeaderItem info = new DetailHeaderItem(house_id, total, 2, item.getImg(), item.getImg());
                dataList.add(info);
                total++;
            }
            indexs.add(total);
        }

        // The counter starts at "1/total", and the section strip is 45 dp wide per section title.
        // With no media at all, both the strip and the counter are hidden.
        if(total > 0){
            indicator_head.setVisibility(View.VISIBLE);
            tv_indicator.setVisibility(View.VISIBLE);
            tv_indicator.setText("1/" + total);
            indicator_head.getLayoutParams().width =  DisplayUtil.dip2px(45) * titles.size();
        }else{
            indicator_head.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
        }


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(10);
                simplePagerTitleView.setPadding(10, 0, 10, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2F3849"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a section title jumps to that section's first page; with indexs
                        // [0, 2, 5], tapping Image jumps to page 2.
                        vp_head.setCurrentItem(indexs.get(index));
                    }
                });
                // The selected section gets a rounded white background and dark bold text, and the
                // others get white text with no background.
                if(select_head == index){
                    simplePagerTitleView.setBackgroundResource(R.drawable.bg_white_circle10);
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                    simplePagerTitleView.setTextColor(Color.parseColor("#2F3849"));
                }else {
                    simplePagerTitleView.setBackgroundResource(0);
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                    simplePagerTitleView.setTextColor(Color.parseColor("#ffffff"));
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

        });
        ItemViewerPagerAdapter adapter = new ItemViewerPagerAdapter(getSupportFragmentManager(), dataList);
        vp_head.setAdapter(adapter);
        indicator_head.setNavigator(commonNavigator);

        // A final copy of total, so the listener can read it.
        final int finalTotal = total;
        vp_head.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The counter is one-based, so page 0 of 5 reads "1/5".
                tv_indicator.setText((i + 1) + "/" + finalTotal);
                // Counts the section boundaries, after the leading 0, that page i has reached.
                // With indexs [0, 2, 5], page 1 gives 0 (VR) and page 3 gives 1 (Image). The last
                // boundary equals total and is never reached, because the last page is total - 1.
                select_head = 0;
                for (Integer item : indexs.subList(1,indexs.size())){
                    if(i >= item)
                        select_head = select_head + 1;
                }
                // A new adapter is installed because each title view's highlight is fixed when it
                // is built.
                CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titles.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                        simplePagerTitleView.setText(titles.get(index));
                        simplePagerTitleView.setTextSize(10);
                        simplePagerTitleView.setPadding(10, 0, 10, 0);
                        simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#2F3849"));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vp_head.setCurrentItem(indexs.get(index));
                            }
                        });


                        if(select_head == index){
                            simplePagerTitleView.setBackgroundResource(R.drawable.bg_white_circle10);
                            simplePagerTitleView.getPaint().setFakeBoldText(true);
                            simplePagerTitleView.setTextColor(Color.parseColor("#2F3849"));
                        }else {
                            simplePagerTitleView.setBackgroundResource(0);
                            simplePagerTitleView.getPaint().setFakeBoldText(false);
                            simplePagerTitleView.setTextColor(Color.parseColor("#ffffff"));
                        }
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        return indicator;
                    }

                };
                commonNavigator.setAdapter(commonNavigatorAdapter);

                // Moves the indicator's own selection to the section, since the carousel is not
                // bound to it page by page.
                indicator_head.onPageSelected(select_head);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Resets the carousel to its first page on every bind, including the quiet reload after
        // signing.
        vp_head.setCurrentItem(0);
    }

    /**
     * Delivered on the main thread. EVENT_REFERSH_ME closes this screen, and EVENT_SIGN_POJECT
     * starts the same sign flow as the bottom button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case EventCodeConstant.EVENT_REFERSH_ME:
                finish();
                break;
            case EventCodeConstant.EVENT_SIGN_POJECT:
                doSignPoject();
                break;
        }
    }

    /**
     * A fixed pager over the given fragments. Its count comes from the fragment list, and titles
     * are read at the same position, so the two must be the same length.
     */
    public class MyViewPageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragmentList;
        private String[] titleList;

        public MyViewPageAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragmentArrayList) {
            super(fm);
            this.titleList = titles;
            this.fragmentList = fragmentArrayList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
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
}
