/*
 * Lists the user's published short videos in a two-column grid, loaded page by page from the
 * server. initData shows the loader and calls getData. getData requests page mpage of "video"
 * content, and renderData either replaces the list (page 1) or appends to it (later pages). The
 * shared state is mpage and mList: the load-more listener raises mpage, while deletion and the
 * finish-video event set it back to 1. Publishing first requests camera, storage and audio
 * permissions and opens PublishVideoActivity only if all are granted.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.VideoAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.EventMessage;
import com.dortatia.agent.bean.PublishData;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    /**
     * A 1-based page number, sent to the server as a string. When it is 1, renderData clears the
     * list before adding.
     */
    private int mpage = 1;
    private VideoAdapter mAdapter;
    /**
     * The list is shared with the adapter. Click positions index straight into it, so it must stay
     * in step with what the adapter shows.
     */
    List<PublishData> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_list;
    }

    @Override
    protected void initTitle() {
        // Both the title-bar text and the floating iv_publish image lead to the same permission
        // check in publishVideo.
        tv_title_right.setBackgroundResource(R.drawable.publish_blue_add);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbarTitle.setText(getResources().getString(R.string.short_video));
        tv_title_right.setOnClickListener(v -> publishVideo());
        iv_publish.setOnClickListener(v -> publishVideo());
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full notifyDataSetChanged refresh in renderData redraws
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new VideoAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // Tapping a card opens that video's lupai URL in the in-app web page.
        mAdapter.setOnItemClickListener((adapter, view, position) -> CommonWebviewActivity.open(this, mList.get(position).getLupai_url()));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the re_del child are handled; other child clicks do nothing.
            if (view.getId() == R.id.re_del) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.tips));
                builder.setMessage(R.string.sure_to_del);
                // The button carrying the confirm label runs the delete. The one carrying the
                // cancel label only dismisses the dialog.
                builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        doDel(mList.get(position).getId());
                    }
                });
                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        // Tapping the error panel retries through initData. That keeps the current mpage and shows
        // the loader again.
        net_error_panel.setOnClickListener(v -> initData());
    }

    /**
     * Deletes one video by id on the server. On code 100 it reloads from page 1 by calling getData
     * directly, so the loader is not shown during that reload.
     */
    final void doDel(String id) {
        // The request runs on the io scheduler and delivers on the main thread. It is dropped when
        // the activity is destroyed, and null responses are filtered out before the subscriber.
        mCSubscription.add(Factory.provideHttpService()
                .getdelVideoList(Utils.getLocal(), id)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(modelBase -> {
                    // Code 100 is the success value here and in getData. Any other code just shows
                    // the server message.
                    if (modelBase.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.delete_success));
                        mpage = 1;
                        getData();
                    } else {
                        ToastHelper.toast(modelBase.getMsg());
                    }
                }, Throwable::printStackTrace));
    }

    private void getData() {
        mCSubscription.add(Factory.provideHttpService()
                .getContentList(Utils.getLocal(), "video", mpage + "")
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(modelBase -> {
                    if (modelBase.getCode() == 100) {
                        // Only the first page's data object is cached as JSON under
                        // "publish_video"; later pages do not overwrite it.
                        if (mpage == 1) {
                            SharedPreferencesUtil.putData("publish_video", new Gson().toJson(modelBase.getData()));
                        }
                        renderData(modelBase.getData().getList());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                    } else {
                        // A non-100 code shows the error panel whatever the page, and unlike the
                        // thrown-error path, mpage keeps its value.
                        ToastHelper.toast(modelBase.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    // If a later page throws, mpage is stepped back so a retry asks for the same
                    // page again, and the adapter marks load-more as failed. If the first page
                    // throws, the error panel is shown instead.
                    if (mpage > 1) {
                        mpage = mpage - 1;
                        mAdapter.loadMoreFail();
                    } else {
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }));
    }

    @Override
    protected void initData() {
        // getData hides the loader on success, on an error code and when the request throws.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    private void renderData(List<PublishData> list) {
        // A null list from the server is treated the same as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 resets the list, the empty view and the header state. Later pages only update the
        // load-more state.
        if (mpage == 1) {
            mList.clear();
            if (null == list || list.isEmpty()) {
                // The empty view has its own publish link, so the floating publish button and the
                // header are hidden while it shows.
                View footer = View.inflate(this, R.layout.layout_publish_empty, null);
                ImageView emptyImage = (ImageView) footer.findViewById(R.id.iv_empty);
                TextView emptyTitle = (TextView) footer.findViewById(R.id.tv_title);
                TextView publishText = (TextView) footer.findViewById(R.id.tv_publish);
                emptyImage.setImageResource(R.drawable.empty_short_video);
                emptyTitle.setText(getResources().getString(R.string.publish_empty_video));
                publishText.setText("+ " + getResources().getString(R.string.dortatia_index_video));
                mAdapter.setEmptyView(footer);
                publishText.setOnClickListener(v -> publishVideo());
                iv_publish.setVisibility(View.GONE);
                tv_head.setVisibility(View.GONE);
            } else {
                tv_head.setVisibility(View.VISIBLE);
                iv_publish.setVisibility(View.VISIBLE);
            }
            // More than 9 items counts as a full page and turns on load more. For example, 10
            // items enables it and calls loadMoreComplete, while 7 items skips this and calls
            // loadMoreEnd(true).
            if (list.size() > 9) {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());
                mAdapter.setEnableLoadMore(true);
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // mpage advances before the request and is changed back if the request
                        // throws.
                        mpage = mpage + 1;
                        getData();
                    }
                });
            }
            if (list.size() < 10) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            // Later pages: an empty result ends with loadMoreEnd(true), fewer than 10 items with
            // plain loadMoreEnd(), and 10 or more calls loadMoreComplete, so the next scroll to
            // the end asks for mpage + 1.
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else {
                if (list.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
        // Adding happens after the branch, so page 1 fills the list that was just cleared, while
        // later pages append to what is already there.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void publishVideo() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean that is true only if all four permissions are granted.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(PublishVideoActivity.class);
                    } else {
                        ToastHelper.toast(getResources().getString(R.string.grant_permission));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Event code 40 triggers a reload from page 1 that shows the loader.
        if (message.getCode() == EventCodeConstant.EVENT_FINISH_VIDEO) {
            // mpage is reset here because initData itself does not change it.
            mpage = 1;
            initData();
        }
    }
}
