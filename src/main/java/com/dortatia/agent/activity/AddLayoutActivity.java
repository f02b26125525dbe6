/*
 * Lets the user build up a list of LayoutBean entries, which arrives in the "layout" extra and
 * goes back to the caller under the same key. LayoutAdapter shows the list in a RecyclerView.
 * Adding or tapping an entry opens LayoutActivity with REQUEST_CODE_LAYOUT, and onActivityResult
 * either appends the returned entry or replaces the one at the returned position. A long press
 * asks for confirmation before removing an entry. The toolbar's save text, shown once the list has
 * entries, returns the list with RESULT_OK, while the navigation icon asks first and then finishes
 * without setting a result.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.gms.analytics.HitBuilders;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.LayoutAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.LayoutBean;
import com.dortatia.agent.utils.ToastHelper;

import java.util.ArrayList;

public class AddLayoutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.add_photos)
    TextView addLayout;
    @BindView(R.id.re_init)
    RelativeLayout reInit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_add)
    RelativeLayout re_add;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    /**
     * This empty list is replaced in initLayout by the caller's list, and an edit in
     * onActivityResult swaps in a new list, so the listeners read this field at click time.
     */
    private ArrayList<LayoutBean> layoutLists = new ArrayList<>();
    private BasicInfoBean basicInfoBean;
    private LayoutAdapter mAdapter;
    /**
     * Used for every LayoutActivity launch from this screen; onActivityResult handles only results
     * that carry this code.
     */
    public static final int  REQUEST_CODE_LAYOUT = 0xA5;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_layout;
    }

    @Override
    protected void initTitle() {
        // Back navigation goes through the doFinish confirmation instead of closing at once.
        toolbar.setNavigationOnClickListener( v -> {
            doFinish();
        });
        vwLine.setVisibility(View.GONE);
        toolbarTitle.setText(getResources().getString(R.string.add_layout));
        tvTitleRight.setText(getResources().getString(R.string.save));
        // Save stays hidden until the list has an entry; initLayout or a returned result makes it
        // visible.
        tvTitleRight.setVisibility(View.GONE);
        tvTitleRight.setOnClickListener( v -> {
            mTracker.send(new HitBuilders.EventBuilder().setCategory(getClass().getSimpleName()).setAction("Add Layout").build());
            forResult();
        });
    }

    @Override
    protected void initView() {
        // Passed unchanged to each LayoutActivity launch.
        basicInfoBean = (BasicInfoBean) getIntent().getSerializableExtra("basicInfoBean");
        addLayout.setOnClickListener( v -> {
            // Both add views launch without an entry or position, so the result is appended rather
            // than replacing an entry.
            LayoutActivity.launcherActivity(this,basicInfoBean,REQUEST_CODE_LAYOUT);
        });
        re_add.setOnClickListener( v -> {
            LayoutActivity.launcherActivity(this,basicInfoBean,REQUEST_CODE_LAYOUT);
        });
    }

    @Override
    protected void initData() {
        initLayout();
    }

    private void initLayout(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        // reInit is the empty-state view and linLayout holds the list; exactly one of them is
        // visible.
        layoutLists = getIntent().getParcelableArrayListExtra("layout");
        if(layoutLists.isEmpty()){
            reInit.setVisibility(View.VISIBLE);
            linLayout.setVisibility(View.GONE);
        }else{
            tvTitleRight.setVisibility(View.VISIBLE);
            reInit.setVisibility(View.GONE);
            linLayout.setVisibility(View.VISIBLE);
        }

        setLayoutAdapter();
    }

    /**
     * Creates a fresh adapter over the current layoutLists and attaches the long-press and tap
     * listeners; onActivityResult calls it again after an edit replaces the list.
     */
    private void setLayoutAdapter(){
        mAdapter = new LayoutAdapter(layoutLists);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                View contentView = LayoutInflater.from(AddLayoutActivity.this).inflate(R.layout.pop_tips, null);

                TextView tvYes = (TextView) contentView.findViewById(R.id.tv_yes);
                TextView tvNo = (TextView) contentView.findViewById(R.id.tv_no);

                CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(AddLayoutActivity.this)
                        .setView(contentView)
                        .enableOutsideTouchableDissmiss(true)
                        .enableBackgroundDark(true)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
                // The dialog is centred on the window, anchored to the toolbar title.
                customPopWindow.showAtLocation(toolbarTitle, Gravity.CENTER,0,0);
                tvYes.setOnClickListener(v -> {
                    mTracker.send(new HitBuilders.EventBuilder().setCategory(getClass().getSimpleName()).setAction("Add Layout Del").build());
                    customPopWindow.dissmiss();
                    // The index is the one captured at the long press, and later entries shift
                    // down, e.g. removing index 1 from [A,B,C] leaves [A,C]. The visibility of the
                    // empty state is not changed here.
                    layoutLists.remove(position);
                    mAdapter.notifyDataSetChanged();
                });
                tvNo.setOnClickListener( view1 -> {
                    customPopWindow.dissmiss();
                });

                return true;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTracker.send(new HitBuilders.EventBuilder().setCategory(getClass().getSimpleName()).setAction("Add Layout Edit").build());
            // Passes the tapped entry and its index; a result carrying a "position" string extra
            // is handled as a replacement.
            LayoutActivity.launcherActivity(this,basicInfoBean,layoutLists.get(position),position,REQUEST_CODE_LAYOUT);
        });
    }

    /**
     * 请求AddLayoutActivity入口
     */
    public static void launcherActivity(Activity context, BasicInfoBean basicInfoBean, ArrayList<LayoutBean> layoutLists, int requestCode) {
        // The extra keys match those read in initView and initLayout, and the caller receives the
        // result under requestCode.
        Intent intent = new Intent();
        intent.setClass(context, AddLayoutActivity.class);
        intent.putExtra("basicInfoBean", basicInfoBean);
        intent.putParcelableArrayListExtra("layout",layoutLists);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * An empty list shows a toast and keeps the screen open; otherwise the list is returned under
     * "layout" and the screen closes.
     */
    private void forResult(){
        if(layoutLists.isEmpty()){
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
        }else{
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("layout",layoutLists);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && intent != null){
            if (requestCode == REQUEST_CODE_LAYOUT) {
                LayoutBean layoutBean = intent.getParcelableExtra("layout");
                // A returned entry means the list is no longer empty, so the list and save are
                // shown.
                reInit.setVisibility(View.GONE);
                linLayout.setVisibility(View.VISIBLE);
                tvTitleRight.setVisibility(View.VISIBLE);
                // Builds a copy with the entry at the parsed index replaced, e.g. "1" over [A,B,C]
                // gives [A,new,C]. An index outside the list copies it unchanged.
                if(intent.getStringExtra("position") != null){
                    ArrayList<LayoutBean> newLayoutLists = new ArrayList<>();
                    for (int i = 0; i < layoutLists.size(); i++) {
                        if(i == Integer.parseInt(intent.getStringExtra("position"))){
                            newLayoutLists.add(layoutBean);
                        }else {
                            newLayoutLists.add(layoutLists.get(i));
                        }
                    }
                    layoutLists = newLayoutLists;
                    // The list object changed, so the adapter is rebuilt over it.
                    setLayoutAdapter();
                }else {
                    // A result without a position is a new entry appended at the end.
                    layoutLists.add(layoutBean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Yes dismisses and finishes without setResult, so the caller sees a cancelled result; No and
     * the close icon only dismiss the dialog.
     */
    private void doFinish(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_review, null);
        TextView popTitle = contentView.findViewById(R.id.tv_title);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancle);
        ImageView tvcolse = contentView.findViewById(R.id.iv_close);
        tvConfirm.setText(getResources().getString(R.string.yes));
        tvCancel.setText(getResources().getString(R.string.no));
        popTitle.setText(getResources().getString(R.string.item_back));
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        customPopWindow.showAtLocation(toolbar, Gravity.CENTER,0,0);
        tvConfirm.setOnClickListener( v -> {
            customPopWindow.dissmiss();
            finish();
        });
        tvCancel.setOnClickListener( v -> {
            customPopWindow.dissmiss();
        });
        tvcolse.setOnClickListener( v -> {
            customPopWindow.dissmiss();
        });
    }
}
