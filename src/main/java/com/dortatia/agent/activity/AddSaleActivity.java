/*
 * Runs a sales-information form. The user picks a status from a three-item grid, and fills in the
 * brief, tags, appliances, features and developer on separate screens, each opened for a result
 * with its own request code. onActivityResult sends each returned value back to its own row: it
 * either swaps the empty row for a detail row or fills a list. The form state lives in status,
 * tagStr, tagArray and appStr and in the two detail TextViews. forResult reads them and returns
 * them under the same extra keys that launcherActivity accepts, so a caller can pass a saved
 * result back in to reopen the form already filled. Leaving through the toolbar back arrow asks
 * for confirmation first.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.AppliancesSaleAdapter;
import com.dortatia.agent.adapter.FlowTagAdapter;
import com.dortatia.agent.adapter.StatusAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout id, title setup, view setup and data setup come from the getLayoutId, initTitle, initView
 * and initData methods it overrides from BaseActivity.
 */
public class AddSaleActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.lin_init)
    LinearLayout linInit;
    @BindView(R.id.recycler_view_status)
    RecyclerView recyclerViewStatus;
    @BindView(R.id.lin_brif)
    LinearLayout linBrif;
    @BindView(R.id.lin_tag)
    LinearLayout linTag;
    @BindView(R.id.lin_appliances)
    LinearLayout linAppliances;
    @BindView(R.id.lin_feature)
    LinearLayout linFeature;
    @BindView(R.id.lin_develop)
    LinearLayout linDevelop;
    @BindView(R.id.lin_brif_detail)
    LinearLayout lin_brif_detail;
    @BindView(R.id.tv_brif_detail)
    TextView tv_brif_detail;
    @BindView(R.id.lin_feature_detail)
    LinearLayout lin_feature_detail;
    @BindView(R.id.tv_feature_detail)
    TextView tv_feature_detail;

    /**
     * The five request codes only need to differ from one another, because onActivityResult
     * switches on them to decide which row a returned result belongs to.
     */
    public static final int REQUEST_CODE_BRIF = 0x0b1;
    public static final int REQUEST_CODE_TAGS = 0x0b2;
    public static final int REQUEST_CODE_APPLIANCES = 0x0b3;
    public static final int REQUEST_CODE_FEATURES = 0x0b4;
    public static final int REQUEST_CODE_DEVELOPER = 0x0b5;
    /**
     * Comma-separated tag text from the tag screen. It is passed back to that screen when it is
     * reopened, and it must be non-empty before the form can be saved.
     */
    private String tagStr = "";
    /**
     * Comma-separated appliance codes returned by the appliances screen. They are handed back to
     * that screen so earlier choices show as selected.
     */
    private String appStr = "";
    /**
     * Labels shown in the tag flow list. The whole list is replaced, never edited, whenever new
     * tags arrive, so whichever adapter holds it must be rebuilt.
     */
    private ArrayList<String> tagArray = new ArrayList<>();
    /**
     * Status is the 1-based position of the chosen item in the status grid, kept as a string. The
     * initial "1" matches the first item; a reopened form starts from the status it is given.
     */
    private String status = "1";
    private FlowTagAdapter tagAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sale;
    }
    @BindView(R.id.recycler_view_tag)
    RecyclerView recycler_view_tag;
    @BindView(R.id.recycler_view_appliances)
    RecyclerView recycler_view_appliances;

    @Override
    protected void initTitle() {
        // The back arrow goes through the confirmation popup in doFinish instead of closing at
        // once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doFinish();
            }
        });
        vwLine.setVisibility(View.GONE);
        toolbarTitle.setText(getResources().getString(R.string.sales_informaion));
        tvTitleRight.setText(getResources().getString(R.string.save));
        // Save runs the completeness check in forResult, which keeps the screen open and shows a
        // toast when something is missing.
        tvTitleRight.setOnClickListener(view -> forResult());
    }

    @Override
    protected void initView() {
        // The tag list gets its flow layout and spacing here first, so later refreshes only need
        // to swap the adapter and set the height.
        initTagRecycleview();
        // The empty rows open their editors blank. The detail rows below reopen the same editors
        // with the current text so it can be changed.
        linBrif.setOnClickListener(view -> BriefActivity.launcherActivity(AddSaleActivity.this, REQUEST_CODE_BRIF));
        linTag.setOnClickListener(view -> ChooseTagsActivity.launcherActivity(AddSaleActivity.this,tagStr, REQUEST_CODE_TAGS));
        linAppliances.setOnClickListener(view -> AppliancesActivity.launcherActivity(AddSaleActivity.this,appStr, REQUEST_CODE_APPLIANCES));
        linFeature.setOnClickListener(view -> FeaturesActivity.launcherActivity(AddSaleActivity.this, REQUEST_CODE_FEATURES));
        linDevelop.setOnClickListener(view -> AddDeveloperActivity.launcherActivity(AddSaleActivity.this, REQUEST_CODE_DEVELOPER));
        lin_brif_detail.setOnClickListener(view -> {
            BriefActivity.launcherActivity(AddSaleActivity.this,tv_brif_detail.getText().toString(), REQUEST_CODE_BRIF);
        });
        lin_feature_detail.setOnClickListener(view -> {
            FeaturesActivity.launcherActivity(AddSaleActivity.this,tv_feature_detail.getText().toString(), REQUEST_CODE_FEATURES);
        });
        // 带入已有数据时直接显示详情
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            // The prefilled path repeats what onActivityResult does for each returned value: brief
            // and features switch to their detail rows, and tags and appliances fill their lists.
            linBrif.setVisibility(View.GONE);
            lin_brif_detail.setVisibility(View.VISIBLE);
            tv_brif_detail.setText(getIntent().getStringExtra("brief"));
            // status must be a numeric string here, because initData passes
            // Integer.parseInt(status) - 1 to the status adapter as the selected index.
            status = getIntent().getStringExtra("status");
            tagStr = getIntent().getStringExtra("tags");
            tagArray = getIntent().getStringArrayListExtra("tag_array");

            // 前三个tag文字过长时加高列表
            recycler_view_tag.setVisibility(View.VISIBLE);
            // Width is set to match the parent; only the height depends on the tags.
            ViewGroup.LayoutParams layoutParams1 = recycler_view_tag.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The size checks keep each get() in range. For example, first three tags of 15, 12 and 10
            // characters total 37, which is over 32, so the list gets 100dp. With fewer than three
            // tags it stays at 50dp.
            if(tagArray.size()>3
                    && tagArray.get(0).length()+tagArray.get(1).length()+tagArray.get(2).length()+tagArray.get(3).length() > 35){
                // Four tags whose lengths add up to more than 35, for example 10 + 10 + 10 + 6 =
                // 36, get the taller 100dp list.
                layoutParams1.height = DisplayUtil.dip2px(100f);
            }else if(tagArray.size()>2
                    && tagArray.get(0).length()+tagArray.get(1).length()+tagArray.get(2).length()  > 32){
                layoutParams1.height = DisplayUtil.dip2px(100f);
            }else {
                layoutParams1.height = DisplayUtil.dip2px(50f);
            }
            // The params are applied again so the new height takes effect.
            recycler_view_tag.setLayoutParams(layoutParams1);
            // A new adapter is needed because tagArray now points at the list from the intent, not
            // the one given to the adapter in initTagRecycleview.
            tagAdapter = new FlowTagAdapter(tagArray);
            recycler_view_tag.setAdapter(tagAdapter);

            recycler_view_appliances.setVisibility(View.VISIBLE);
            appStr = getIntent().getStringExtra("apps");
            // appStr is split on commas into one grid cell per code, so "2,8,10" gives three cells
            // in the three-column grid.
            ArrayList<String> stringList = new ArrayList<>();
            for (int i = 0; i < appStr.split(",").length; i++) {
                stringList.add(appStr.split(",")[i]);
            }
            // The same grid setup runs again in onActivityResult when the appliances screen
            // returns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(AddSaleActivity.this, 3);
            recycler_view_appliances.setLayoutManager(gridLayoutManager);
            recycler_view_appliances.setNestedScrollingEnabled(false);
            AppliancesSaleAdapter adapter = new AppliancesSaleAdapter(stringList);
            recycler_view_appliances.setAdapter(adapter);
            linFeature.setVisibility(View.GONE);
            lin_feature_detail.setVisibility(View.VISIBLE);
            tv_feature_detail.setText(getIntent().getStringExtra("features"));
        }
    }

    /**
     * tag 流式布局的 recycleview
     */
    private void initTagRecycleview() {
        // Nested scrolling is turned off so the list moves with the page instead of scrolling on
        // its own.
        recycler_view_tag.setNestedScrollingEnabled(false);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // The 5dp spacing decoration is added only once, here; later refreshes replace only the
        // adapter and so do not add more spacing.
        recycler_view_tag.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(5f)));
        recycler_view_tag.setLayoutManager(layoutManager);
        tagAdapter = new FlowTagAdapter(tagArray);
        recycler_view_tag.setAdapter(tagAdapter);
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AddSaleActivity.this, 3);
        recyclerViewStatus.setLayoutManager(gridLayoutManager);
        recyclerViewStatus.setNestedScrollingEnabled(false);
        // Labels are added in status order, so list position i stands for status i + 1. For
        // example, tapping the second label stores "2".
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.for_sale));
        list.add(getResources().getString(R.string.sold_out));
        list.add(getResources().getString(R.string.waiting_for_sale));
        StatusAdapter adapter = new StatusAdapter(list);
        // Highlights the current status by turning the 1-based string into a 0-based index.
        adapter.setSelect(Integer.parseInt(status) - 1);
        recyclerViewStatus.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the field and the highlight change here; the status reaches the caller only
                // when Save succeeds.
                status = i + 1 + "";
                adapter.setSelect(i);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void launcherActivity(Activity activity, String status, String brief, String tags, String apps, String features, ArrayList<String> tags_array, int requestCode) {
        // Each argument is stored under the key that initView reads back. An empty or null status
        // makes the form open blank and ignore all the other extras.
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("brief", brief);
        intent.putExtra("tags", tags);
        intent.putExtra("apps", apps);
        intent.putExtra("features", features);
        intent.putExtra("tag_array", tags_array);
        intent.setClass(activity, AddSaleActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Saves only when brief, features, tags and appliances are all non-empty. Status is not
     * checked because it always starts as "1".
     */
    private void forResult() {
        if (!TextUtils.isEmpty(tv_brif_detail.getText().toString())
                && !TextUtils.isEmpty(tv_feature_detail.getText().toString())
                && !TextUtils.isEmpty(tagStr) && !TextUtils.isEmpty(appStr)
                ) {
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("brief", tv_brif_detail.getText().toString());
            // Both the tag list and the joined tag string are returned, because reopening the form
            // uses the string for the tag screen and the list for the flow list and its height.
            intent.putExtra("tag_array", tagArray);
            intent.putExtra("tags", tagStr);
            intent.putExtra("apps", appStr);
            intent.putExtra("features", tv_feature_detail.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were cancelled or carry no data are ignored, so the form stays as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_BRIF:
                    // A null brief keeps the current row. An empty one still switches to the
                    // detail row with blank text, which forResult then rejects.
                    if (data.getStringExtra("et_content") != null) {
                        linBrif.setVisibility(View.GONE);
                        lin_brif_detail.setVisibility(View.VISIBLE);
                        tv_brif_detail.setText(data.getStringExtra("et_content"));
                    }
                    break;
                case REQUEST_CODE_TAGS:
                    // Empty tags clear both tag fields and hide the list, so forResult refuses to
                    // save until tags are chosen again.
                    if (data.getStringExtra("tagstr") != null && !TextUtils.isEmpty(data.getStringExtra("tagstr"))) {
                        tagStr = data.getStringExtra("tagstr");

                        // The list is rebuilt with the same height rule used in initView.
                        tagArray = data.getStringArrayListExtra("array");
                        recycler_view_tag.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams1 = recycler_view_tag.getLayoutParams();
                        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if(tagArray.size()>3
                                && tagArray.get(0).length()+tagArray.get(1).length()+tagArray.get(2).length()+tagArray.get(3).length() > 35){
                            layoutParams1.height = DisplayUtil.dip2px(100f);
                        }else if(tagArray.size()>2
                                && tagArray.get(0).length()+tagArray.get(1).length()+tagArray.get(2).length()  > 32){
                            layoutParams1.height = DisplayUtil.dip2px(100f);
                        }else {
                            layoutParams1.height = DisplayUtil.dip2px(50f);
                        }
                        recycler_view_tag.setLayoutParams(layoutParams1);
                        tagAdapter = new FlowTagAdapter(tagArray);
                        recycler_view_tag.setAdapter(tagAdapter);
                    } else {
                        tagStr = "";
                        tagArray = new ArrayList<>();
                        recycler_view_tag.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_APPLIANCES:
                    // The appliances screen returns "" when nothing is chosen, which leaves appStr
                    // empty so saving is refused.
                    if (data.getStringExtra("select") != null) {
                        recycler_view_appliances.setVisibility(View.VISIBLE);
                        appStr = data.getStringExtra("select");
                        ArrayList<String> stringList = new ArrayList<>();
                        for (int i = 0; i < appStr.split(",").length; i++) {
                            stringList.add(appStr.split(",")[i]);
                        }
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(AddSaleActivity.this, 3);
                        recycler_view_appliances.setLayoutManager(gridLayoutManager);
                        recycler_view_appliances.setNestedScrollingEnabled(false);
                        AppliancesSaleAdapter adapter = new AppliancesSaleAdapter(stringList);
                        recycler_view_appliances.setAdapter(adapter);
                    }
                    break;
                case REQUEST_CODE_FEATURES:
                    if (data.getStringExtra("et_content") != null) {
                        linFeature.setVisibility(View.GONE);
                        lin_feature_detail.setVisibility(View.VISIBLE);
                        tv_feature_detail.setText(data.getStringExtra("et_content"));
                    }
                    break;
                case REQUEST_CODE_DEVELOPER:
                    // The developer row shows the chosen developer in place of its label.
                    ((TextView) linDevelop.getChildAt(0)).setText(data.getStringExtra("developer"));
                    break;
            }
        }
    }

    /**
     * Shows a centred yes/no popup over the page. Only Yes finishes the activity, and since no
     * result is set, the caller gets a cancelled result and keeps its earlier data.
     */
    private void doFinish() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_review, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        tv_confirm.setText(getResources().getString(R.string.yes));
        tv_cancle.setText(getResources().getString(R.string.no));
        tv_title.setText(getResources().getString(R.string.item_back));
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .create();
        // The popup is anchored on the toolbar and centred on the screen.
        mCustomPopWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
        // The popup is dismissed before finish so its window is not left showing while the
        // activity closes.
        tv_confirm.setOnClickListener(v -> {
            mCustomPopWindow.dissmiss();
            finish();
        });
        // No and the close icon both just dismiss the popup, keeping the form and everything
        // entered.
        tv_cancle.setOnClickListener(v -> mCustomPopWindow.dissmiss());
        iv_close.setOnClickListener(v -> mCustomPopWindow.dissmiss());
    }
}
