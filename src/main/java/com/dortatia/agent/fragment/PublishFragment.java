/*
 * Lists the user's own published items of a single kind, chosen at creation as "house", "dynamic",
 * "article" or "video". It can delete items one at a time, or list, unlist or refresh the selected
 * items as a batch. initData first shows a page cached in SharedPreferences for the kind, and only
 * goes to the network through getData when no cache exists. getData stores a successful first page
 * back into that cache and hands every page to renderData. renderData rebuilds mLists on page 1
 * and appends to it on later pages, and mLists also feeds item clicks and selection. Edit mode is
 * toggled from the house header and announced over EventBus with the EDIT and CLOSE codes. Every
 * successful batch action ends by resetting mpage to 1 and reloading.
 */
package com.dortatia.agent.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.SetUpListingActivity;
import com.dortatia.agent.adapter.PublishMultipleAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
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
 * 我的发布--fragment
 */
public class PublishFragment extends BaseFragment {


    /**
     * The adapter is built directly on mLists, so changing mLists and then notifying the adapter
     * is how the screen updates. Click positions are used as indexes into mLists.
     */
    private PublishMultipleAdapter mAdapter;
    List<PublishMultipleData> mLists = new ArrayList<>();
    /**
     * The 1-based page number sent to the server. Page 1 replaces the list, and a higher page
     * appends to it. Load-more raises it by one and a failed load-more lowers it again, so every
     * reload must first set it back to 1.
     */
    private int mpage = 1;
    /**
     * Read from the arguments in onCreate. Each switch and equals call branches on it, so it must
     * not be null once the view is set up.
     */
    private String mtype;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;

    /**
     * True while house items are in edit mode. addData copies it onto newly loaded house items, so
     * a page loaded during edit mode matches the items already shown.
     */
    private boolean isEdit;

    /**
     * The type is the only argument. onCreate reads it back from the arguments, so this fragment
     * has to be created through newInstance.
     */
    public static PublishFragment newInstance(String type) {
        PublishFragment fragment = new PublishFragment();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("type", type);
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was created through newInstance.
        // Otherwise this line throws.
        mtype = getArguments().getString("type");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(View rootView) {


        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        mAdapter = new PublishMultipleAdapter(mLists);
        recyclerView.setAdapter(mAdapter);
        // Only house items open a screen when tapped. The id passed to that screen comes from the
        // entry at the tapped position in mLists.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mtype.equals("house")) {
                SetUpListingActivity.open(getContext(), mLists.get(position).getData().getId(), "");
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.tips));
                // Only the button labelled confirm calls doDel. The button labelled cancel does
                // nothing beyond closing the dialog.
                builder.setMessage(R.string.sure_to_del).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDel(mLists.get(position).getData().getId());
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

            }
        });
        // Tapping the error panel retries from page 1 through initData. If a cache exists it is
        // shown and no request is made.
        net_error_panel.setOnClickListener(v -> {
            mpage = 1;
            initData();
        });
    }

    /**
     * House items are deleted through delHouse, and all other kinds through the content delete
     * call. Both replies are cast to ModelBase so that one subscriber handles either. Code 100
     * counts as success and reloads page 1. Any other code shows the server's message, and network
     * errors are only printed. bindUntilEvent(DESTROY) ends the request when the fragment is
     * destroyed.
     */
    final void doDel(String id) {
        mCSubscription.add(("house".equals(mtype) ? Factory.provideHttpService().delHouse(id, Utils.getLocal()).map(ModelBase.class::cast) : Factory.provideHttpService().getdelContentList(Utils.getLocal(), id).map(ModelBase.class::cast))
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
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
                }, Throwable::printStackTrace));
    }

    @Override
    protected void initData() {

        // When a cached page exists it is rendered, and no network request is made on this path.
        // The "video" branch neither renders nor fetches anything, so that kind stays empty here.
        // renderData reads mpage, so the cached page is treated as page 1 only while mpage is 1.
        switch (mtype) {
            case "house":
                // Each kind uses its own cache key, and these keys match the ones saveData writes.
                String house = (String) SharedPreferencesUtil.getData("publish_house", "");
                if (!TextUtils.isEmpty(house)) {
                    PublishAllData data = new Gson().fromJson(house, PublishAllData.class);
                    renderData(data.getCount(), data.getList());
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.GONE);
                } else {
                    loading_layout.setVisibility(View.VISIBLE);
                    net_error_panel.setVisibility(View.GONE);
                    getData();
                }
                break;
            case "dynamic":
                String dynamic = (String) SharedPreferencesUtil.getData("publish_dynamic", "");
                if (!TextUtils.isEmpty(dynamic)) {
                    PublishAllData data = new Gson().fromJson(dynamic, PublishAllData.class);
                    renderData(data.getCount(), data.getList());
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.GONE);
                } else {
                    loading_layout.setVisibility(View.VISIBLE);
                    net_error_panel.setVisibility(View.GONE);
                    getData();
                }
                break;
            case "article":
                String article = (String) SharedPreferencesUtil.getData("publish_article", "");

                if (!TextUtils.isEmpty(article)) {
                    PublishAllData data = new Gson().fromJson(article, PublishAllData.class);
                    renderData(data.getCount(), data.getList());
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.GONE);
                } else {
                    loading_layout.setVisibility(View.VISIBLE);
                    net_error_panel.setVisibility(View.GONE);
                    getData();
                }
                break;
            case "video":
                break;
        }
    }

    private void getData() {
        // Requests page mpage of the current kind, with the page number sent as a string. The same
        // call serves first loads, reloads and load-more; mpage alone decides which one it is.
        mCSubscription.add(Factory.provideHttpService().getContentList(Utils.getLocal(), mtype, "" + mpage)
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<PublishAllData>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        // A successful first-page response replaces the cached copy for the type.
                        if (mpage == 1) {
                            saveData(base.getData());
                        }
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        renderData(base.getData().getCount(), base.getData().getList());
                    } else {
                        ToastHelper.toast(base.getMsg());
                        recyclerView.setVisibility(View.VISIBLE);
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    recyclerView.setVisibility(View.VISIBLE);
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                    // On a failed load-more the page counter is rolled back, so the next attempt
                    // asks for the same page. For example, if mpage rose from 2 to 3 and the
                    // request failed, mpage returns to 2 and the next scroll asks for page 3
                    // again.
                    if (mpage > 1) {
                        mpage--;
                        mAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Only the kind's latest first page is stored, because getData calls this only when mpage is
     * 1. House also stores its count under a separate key. Video is never cached, so nothing is
     * saved for it.
     */
    private void saveData(PublishAllData data) {
        String dataString = new Gson().toJson(data);
        switch (mtype) {
            case "house":
                SharedPreferencesUtil.putData("publish_house", dataString);
                SharedPreferencesUtil.putData("publish_house_num", data.getCount());
                break;
            case "dynamic":
                SharedPreferencesUtil.putData("publish_dynamic", dataString);
                break;
            case "article":
                SharedPreferencesUtil.putData("publish_article", dataString);
                break;
        }
    }

    /**
     * Page 1 clears mLists and then either shows an empty view or adds a header and the items.
     * Load-more is turned on only when page 1 holds 10 or more items. With 7 items the listener is
     * never set and loadMoreEnd(true) ends paging; with 10 the listener is set and
     * loadMoreComplete waits for the next scroll. On later pages, 0 items call loadMoreEnd(true),
     * 1 to 9 items call loadMoreEnd(), and 10 call loadMoreComplete.
     */
    private void renderData(String count, List<PublishData> list) {
        if (mpage == 1) {
            mLists.clear();
            if (list == null || list.isEmpty()) {
                View view = View.inflate(getContext(), R.layout.empty_schedule_list, null);
                TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
                tv_empty.setText(getResources().getString(R.string.no_data));
                mAdapter.setEmptyView(view);
            } else {
                // House gets a header with the item count and dynamic gets a plain header;
                // articles get no header. Each header method removes the old headers first, so
                // repeated page-1 renders never stack headers.
                if ("house".equals(mtype)) {
                    addHouseHeadView(count);
                } else if ("dynamic".equals(mtype)) {
                    addHouseHeadView();
                }
                addData(list);
                if (list.size() > 9) {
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
                if (list.size() < 10) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // Only page 1 checks for a null list. Here a null list would throw inside addData.
            addData(list);
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else if (list.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Adds the plain header used by the dynamic kind. Any headers already present are removed
     * first.
     */
    private void addHouseHeadView() {
        mAdapter.removeAllHeaderView();
        View headView = View.inflate(getContext(), R.layout.item_holder_view, null);
        mAdapter.addHeaderView(headView);
    }

    /**
     * These are the edit-toggle views of the house header. They stay null until
     * addHouseHeadView(String) builds that header, and setCanEdit reads them to reset the header.
     */
    private TextView tv_action;
    private ImageView iv_action;

    /**
     * The count text is the server's count followed by a localized suffix. iv_action turns edit
     * mode on: it sets isEdit, posts EDIT, flags every loaded item and swaps the two buttons.
     * tv_action does the reverse and posts CLOSE instead.
     */
    private void addHouseHeadView(String count) {
        mAdapter.removeAllHeaderView();
        View headView = View.inflate(getContext(), R.layout.item_head_view, null);
        TextView tvNum = (TextView) headView.findViewById(R.id.tv_num);
        tv_action = (TextView) headView.findViewById(R.id.tv_action);
        iv_action = (ImageView) headView.findViewById(R.id.iv_action);
        tvNum.setText(count + getResources().getString(R.string.num_project));
        iv_action.setOnClickListener(v -> {
            isEdit = true;
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
            for (int i = 0; i < mLists.size(); i++) {
                mLists.get(i).getData().setEdit(true);
            }
            mAdapter.notifyDataSetChanged();
            iv_action.setVisibility(View.GONE);
            tv_action.setVisibility(View.VISIBLE);

        });
        tv_action.setOnClickListener(v -> {
            isEdit = false;
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_CLOSE, ""));
            for (int i = 0; i < mLists.size(); i++) {
                mLists.get(i).getData().setEdit(false);
            }
            mAdapter.notifyDataSetChanged();

            iv_action.setVisibility(View.VISIBLE);
            tv_action.setVisibility(View.GONE);
        });
        mAdapter.addHeaderView(headView);
    }

    /**
     * Wraps each item together with a kind code for the adapter: house 1, dynamic 2, video 3, and
     * article 5 when content_img is non-empty or 4 otherwise. Only house items receive the edit
     * flag, taken from isEdit. Calls the adapter once, after the whole batch has been added.
     */
    private void addData(List<PublishData> list) {
        for (int i = 0; i < list.size(); i++) {
            switch (mtype) {
                case "house":
                    if (isEdit) {
                        list.get(i).setEdit(true);
                    } else {
                        list.get(i).setEdit(false);
                    }
                    mLists.add(new PublishMultipleData(1, list.get(i)));
                    break;
                case "dynamic":
                    mLists.add(new PublishMultipleData(2, list.get(i)));
                    break;
                case "video":
                    mLists.add(new PublishMultipleData(3, list.get(i)));
                    break;
                case "article":
                    // articles with images use a different item layout
                    if (!list.get(i).getContent_img().isEmpty()) {
                        mLists.add(new PublishMultipleData(5, list.get(i)));
                    } else {
                        mLists.add(new PublishMultipleData(4, list.get(i)));
                    }
                    break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * onUp, onDown and onRefersh are called from outside this fragment. Each one sends the
     * selected ids to a different endpoint and reloads page 1 when the call succeeds.
     */
    public void onUp() {
        setUpdata();
    }

    private void setUpdata() {
        // With nothing selected, only EDIT is posted and no request is sent, so edit mode stays
        // on.
        StringBuilder ids = getIds();
        if (ids != null && !TextUtils.isEmpty(ids.toString())) {
            // CLOSE is posted before the request is sent. Both failure paths post EDIT again to
            // return to edit mode.
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_CLOSE, ""));
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            // deleteCharAt removes the trailing comma that getIds leaves. For example, "12,15,"
            // becomes "12,15".
            mCSubscription.add(Factory.provideHttpService().getUpperShelf(ids.deleteCharAt(ids.toString().length() - 1).toString(), Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(base -> base != null)
                    .subscribe(base -> {
                        if (base.getCode() == 100) {
                            ToastHelper.toast(getResources().getString(R.string.list_ok));
                            // Leaves edit mode, then refetches from page 1.
                            setCanEdit();
                            mpage = 1;
                            getData();
                        } else {
                            ToastHelper.toast(getResources().getString(R.string.list_failed));
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastHelper.toast(getResources().getString(R.string.list_failed));
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
                    }));
        } else {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
        }
    }

    /**
     * Follows the same steps as setUpdata but calls the unlist endpoint and shows the unlist
     * messages.
     */
    public void onDown() {
        StringBuilder ids = getIds();
        if (ids != null && !TextUtils.isEmpty(ids.toString())) {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_CLOSE, ""));
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            mCSubscription.add(Factory.provideHttpService().getLowerShelf(ids.deleteCharAt(ids.toString().length() - 1).toString(), Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(base -> base != null)
                    .subscribe(base -> {
                        if (base.getCode() == 100) {
                            ToastHelper.toast(getResources().getString(R.string.unlist_ok));
                            setCanEdit();
                            mpage = 1;
                            getData();
                        } else {
                            ToastHelper.toast(getResources().getString(R.string.unlist_failed));
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastHelper.toast(getResources().getString(R.string.unlist_failed));
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
                    }));
        } else {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));

        }
    }

    /**
     * Returns the ids of the selected items in mLists order, each followed by a comma. It returns
     * an empty builder when nothing is selected and never returns null.
     */
    private StringBuilder getIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).getData().isSelect()) {
                ids.append(mLists.get(i).getData().getId() + ",");
            }
        }
        return ids;
    }

    /**
     * Follows the same steps as setUpdata but calls the refresh endpoint and shows the refresh
     * messages.
     */
    public void onRefersh() {
        StringBuilder ids = getIds();
        if (ids != null && !TextUtils.isEmpty(ids.toString())) {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_CLOSE, ""));
            recyclerView.setVisibility(View.GONE);
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);
            mCSubscription.add(Factory.provideHttpService().getRefresh(ids.deleteCharAt(ids.toString().length() - 1).toString(), Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(base -> base != null)
                    .subscribe(base -> {
                        if (base.getCode() == 100) {
                            ToastHelper.toast(getResources().getString(R.string.refersh_ok));
                            setCanEdit();
                            mpage = 1;
                            getData();
                        } else {
                            ToastHelper.toast(getResources().getString(R.string.refersh_failed));
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastHelper.toast(getResources().getString(R.string.refersh_failed));
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
                    }));
        } else {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PUBLISH_EDIT, ""));
        }
    }

    /**
     * Turns edit mode off and puts the header's buttons back. Both button fields are set together
     * in addHouseHeadView(String), so either one is null only when both are. Item edit flags are
     * not cleared here; the page-1 reload that follows rebuilds house items through addData with
     * isEdit now false.
     */
    private void setCanEdit() {
        isEdit = false;
        if (tv_action != null) {
            iv_action.setVisibility(View.VISIBLE);
        }
        if (iv_action != null) {
            tv_action.setVisibility(View.GONE);
        }
    }

    /**
     * Event 49 reloads dynamic and 51 reloads house. mpage is reset first so renderData treats the
     * result as page 1. The list is always requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Each reload happens only when the event matches this fragment's kind. Fragments of the
        // other kinds ignore the event.
        switch (messageEvent.getCode()) {
            case EventCodeConstant.EVENT_PUBLISH_REFERSH:
                if (mtype.equals("dynamic")) {
                    mpage = 1;
                    getData();
                }
                break;
            case EventCodeConstant.EVENT_REFERSH_HOUSE:
                if (mtype.equals("house")) {
                    mpage = 1;
                    getData();
                }
                break;
        }
    }
}
