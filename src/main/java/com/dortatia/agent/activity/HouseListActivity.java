/*
 * Shows the agent's house listings as a paged list with a header that switches an edit mode, in
 * which selected entries can be listed, unlisted or refreshed, and any entry can be deleted. Every
 * request runs on the io scheduler, is delivered on the main thread and is cut off at DESTROY. In
 * every handler, only a response code of 100 takes the success branch. mpage and mLists are shared
 * by all paths: page 1 clears and rebuilds the rows and header, later pages append, and each
 * successful change resets mpage to 1 and reloads. isEdit carries the edit state onto pages loaded
 * after the toggle.
 */
package com.dortatia.agent.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.PublishMultipleAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.PublishAllData;
import com.dortatia.agent.bean.PublishData;
import com.dortatia.agent.bean.PublishMultipleData;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的楼盘 列表
 */
public class HouseListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_refersh)
    TextView tv_refersh;

    /**
     * Built over mLists itself, so rows change by mutating mLists and then notifying this adapter.
     */
    private PublishMultipleAdapter mAdapter;

    /**
     * One entry per loaded item, each wrapped with item type 1; it is never reassigned because the
     * adapter holds this same list.
     */
    List<PublishMultipleData> mLists = new ArrayList<>();
    /**
     * 1-based page of the latest list request; incremented before a load-more request and rolled
     * back if that request fails.
     */
    private int mpage = 1;
    /**
     * True while header edit mode is on; addData copies it onto items loaded later.
     */
    private boolean isEdit;

    @Override
    protected void initTitle() {
        tv_title_right.setBackgroundResource(R.drawable.publish_blue_add);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(getResources().getString(R.string.listings));
        // Opens SetUpListingActivity without an id, unlike a row click, which passes the item's
        // id.
        tv_title_right.setOnClickListener(v -> startActivity(SetUpListingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_list2;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        setShelf();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PublishMultipleAdapter(mLists);
        recyclerView.setAdapter(mAdapter);
        // Opens the tapped item's id in SetUpListingActivity with an empty second argument.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SetUpListingActivity.open(HouseListActivity.this, mLists.get(position).getData().getId(), "");
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_del:
                    // The negative button, labelled confirm, runs the delete; the positive button,
                    // labelled cancel, only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.tips));
                    builder.setMessage(R.string.sure_to_del).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is the one captured when the delete icon was tapped and is
                            // read again when the button is pressed.
                            doDel(mLists.get(position).getData().getId());

                        }
                    }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    break;
            }
        });
        // Retry reruns initData, which shows the loading overlay and requests the current mpage
        // again.
        net_error_panel.setOnClickListener(view -> initData());
    }

    /**
     * On code 100 it toasts and reloads from page 1, so both the rows and the header count reflect
     * the removal; other codes toast the server message, and errors are only printed.
     */
    final void doDel(String id) {
        mCSubscription.add(Factory.provideHttpService().delHouse(id, Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.delete_success));
                        mpage = 1;
                        getData();
                    } else {
                        ToastHelper.toast(base.getMsg());
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                })
        );
    }


    @Override
    protected void initData() {
        // The overlay stays up until getData's success, non-100 or error branch hides it.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);

        getData();
    }

    /**
     * Requests the "house" content list for the device locale, passing mpage as a string. Success
     * caches, hides both overlays and renders; a non-100 code shows the error panel whatever the
     * page; an error is handled per page below.
     */
    private void getData() {
        mCSubscription.add(Factory.provideHttpService().getContentList(Utils.getLocal(), "house", mpage + "")
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        saveData(base.getData());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        renderData(base.getData().getCount(), base.getData().getList());


                    } else {
                        ToastHelper.toast(base.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    // Example: if page 3 fails, mpage goes from 3 back to 2 and loadMoreFail lets
                    // the adapter retry, so the next load-more increments to 3 again instead of
                    // skipping it.
                    if (mpage > 1) {
                        mpage--;
                        mAdapter.loadMoreFail();
                    } else {
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                })
        );
    }

    /**
     * Stores the whole response as JSON plus its count under fixed keys; every successful page
     * overwrites them, so they hold the latest page rather than the accumulated list.
     */
    private void saveData(PublishAllData data) {
        SharedPreferencesUtil.putData("publish_house", new Gson().toJson(data));
        SharedPreferencesUtil.putData("publish_house_num", data.getCount());
    }

    /**
     * Page 1 rebuilds from scratch: header, load-more wiring and rows, or the empty view. Later
     * pages only append and update the load-more state. Fewer than 10 items is treated as the last
     * page.
     */
    private void renderData(String count, List<PublishData> result) {
        /**
         * 第一页
         * 重置MultiLayoutAdapter
         * 初始化MultiLayoutAdapter
         */
        if (mpage == 1) {
            // Clearing first makes a reload from page 1 replace the rows instead of appending
            // duplicates.
            mLists.clear();
            if (result != null && !result.isEmpty()) {
                iv_publish.setVisibility(View.VISIBLE);
                iv_publish.setOnClickListener(v -> startActivity(SetUpListingActivity.class));
                addHouseHeadView(count);
                // Load-more is wired only when the first page brings 10 or more items. Example: 10
                // items enables it and calls loadMoreComplete, so reaching the bottom increments
                // mpage to 2 and fetches again; 7 items skips this and ends paging.
                if (result.size() > 9) {
                    mAdapter.setLoadMoreView(new CustomLoadMoreView());
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mpage++;
                            getData();
                        }
                    });
                }
                addData(result);
                // With fewer than 10 items, loadMoreEnd(true) ends paging with its end view
                // hidden.
                if (result.size() < 10) {
                    //第一页如果不够一页就不显示没有更多数据布局
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {//显示空页面
                // The rows were cleared above, so the adapter shows this inflated view with its
                // own publish link, and the floating publish button is hidden.
                View emptyView = View.inflate(this, R.layout.layout_publish_empty, null);
                ImageView empty_iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
                TextView empty_tv = (TextView) emptyView.findViewById(R.id.tv_title);
                TextView empty_add = (TextView) emptyView.findViewById(R.id.tv_publish);
                empty_iv.setImageResource(R.drawable.empty_house_list);
                empty_tv.setText(getResources().getString(R.string.publish_empty_house));


                empty_add.setText("+ " + getResources().getString(R.string.publish_listing));
                empty_add.setOnClickListener(v -> startActivity(SetUpListingActivity.class));
                mAdapter.setEmptyView(emptyView);
                iv_publish.setVisibility(View.GONE);
            }

        } else {
            /**
             * 下一页
             */

            addData(result);
            // An empty page ends paging with no end view; 1 to 9 items end it with the end view
            // shown; 10 or more leave it ready for the next page.
            if (result.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else if (result.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }

        }
    }

    /**
     * Removes any earlier header so a reload leaves exactly one, then shows count followed by the
     * project label. Its icon and text controls switch edit mode on and off and swap visibility
     * with each other.
     */
    private void addHouseHeadView(String count) {
        mAdapter.removeAllHeaderView();
        View headerView = View.inflate(this, R.layout.item_head_view, null);
        TextView tv_num = headerView.findViewById(R.id.tv_num);
        TextView tv_action = headerView.findViewById(R.id.tv_action);
        ImageView iv_action = headerView.findViewById(R.id.iv_action);
        tv_num.setText(count + getResources().getString(R.string.num_project));
        // Entering edit mode hides the publish button, sets isEdit, posts EVENT_PUBLISH_EDIT,
        // shows the bottom action bar and marks every loaded item as editable before redrawing.
        iv_action.setOnClickListener(view -> {
            iv_publish.setVisibility(View.GONE);
            isEdit = true;
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
            lin_bottom.setVisibility(View.VISIBLE);
            for (int i = 0; i < mLists.size(); i++) {
                mLists.get(i).getData().setEdit(true);
            }
            mAdapter.notifyDataSetChanged();
            iv_action.setVisibility(View.GONE);
            tv_action.setVisibility(View.VISIBLE);
        });

        // Leaving edit mode reverses each step, posting EVENT_PUBLISH_CLOSE and clearing the edit
        // flag on every loaded item.
        tv_action.setOnClickListener(view -> {
            lin_bottom.setVisibility(View.GONE);
            iv_publish.setVisibility(View.VISIBLE);
            isEdit = false;
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_CLOSE, ""));
            for (int i = 0; i < mLists.size(); i++) {
                mLists.get(i).getData().setEdit(false);
            }
            mAdapter.notifyDataSetChanged();
            iv_action.setVisibility(View.VISIBLE);
            tv_action.setVisibility(View.GONE);
        });


        mAdapter.addHeaderView(headerView);

    }

    /**
     * Each item's edit flag is set from isEdit, so a page loaded while editing matches the rows
     * already shown. Items are wrapped with type 1, appended to mLists, and the whole adapter is
     * redrawn.
     */
    private void addData(List<PublishData> result) {
        for (int i = 0; i < result.size(); i++) {
            if (isEdit) {
                result.get(i).setEdit(true);
            } else {
                result.get(i).setEdit(false);
            }
            mLists.add(new PublishMultipleData(1, result.get(i)));
        }


        mAdapter.notifyDataSetChanged();


    }

    /**
     * Wires the bottom bar to the list, unlist and refresh actions; each one does nothing when no
     * row is selected.
     */
    private void setShelf() {
        tv_up.setOnClickListener(v -> {
            setUpdata();
        });
        tv_down.setOnClickListener(v -> {
            onDown();
        });
        tv_refersh.setOnClickListener(v -> {
            onRefersh();
        });
    }

    /**
     * Sends the selected ids to getUpperShelf. The list is hidden behind the loading overlay
     * meanwhile. On code 100 edit mode ends and page 1 reloads, and getData then hides the
     * overlay; otherwise the list is restored.
     */
    private void setUpdata() {
        StringBuilder sb = getIds();
        if (TextUtils.isEmpty(sb.toString())) {
            return;
        }
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);


        // getIds ends every id with a comma, so the last character is dropped, e.g. "12,34,"
        // becomes "12,34"; the empty case already returned above.
        mCSubscription.add(Factory.provideHttpService().getUpperShelf(sb.deleteCharAt(sb.length() - 1).toString(), Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.list_ok));
                        lin_bottom.setVisibility(View.GONE);
                        isEdit = false;
                        mpage = 1;
                        getData();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        ToastHelper.toast(getResources().getString(R.string.list_failed));
                        loading_layout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                })
        );

    }

    /**
     * Same flow as setUpdata, but sends the ids to getLowerShelf and shows the unlist toasts.
     */
    public void onDown() {
        StringBuilder sb = getIds();
        if (TextUtils.isEmpty(sb.toString())) {
            return;
        }

        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        mCSubscription.add(Factory.provideHttpService().getLowerShelf(sb.deleteCharAt(sb.length() - 1).toString(), Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.unlist_ok));
                        lin_bottom.setVisibility(View.GONE);
                        mpage = 1;
                        isEdit = false;
                        getData();
                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        ToastHelper.toast(getResources().getString(R.string.unlist_failed));
                        loading_layout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                })
        );
    }

    /**
     * Collects the id of each selected row in mLists order, each followed by a comma; it stays
     * empty when nothing is selected.
     */
    private StringBuilder getIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).getData().isSelect()) {
                sb.append(mLists.get(i).getData().getId() + ",");
            }
        }
        return sb;
    }

    /**
     * Same flow as setUpdata, but sends the ids to getRefresh and shows the refresh toasts.
     */
    public void onRefersh() {
        StringBuilder sb = getIds();
        if (TextUtils.isEmpty(sb.toString())) {
            return;
        }

        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        mCSubscription.add(Factory.provideHttpService().getRefresh(sb.deleteCharAt(sb.toString().length() - 1).toString(), Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.refersh_ok));
                        lin_bottom.setVisibility(View.GONE);
                        mpage = 1;
                        isEdit = false;
                        getData();
                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        ToastHelper.toast(getResources().getString(R.string.refersh_failed));
                        loading_layout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                })
        );
    }

    /**
     * Runs on the main thread when an EVENT_REFERSH_HOUSE event is delivered, reloading from page
     * 1 behind the loading overlay; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == EventCodeConstant.EVENT_REFERSH_HOUSE) {
            mpage = 1;
            initData();
        }
    }

}
