/*
 * Shows published videos in a two-column staggered grid that is paged from the server, and lets
 * the user open or delete an item. initData either renders the page-1 JSON cached in shared
 * preferences or calls getData. getData fetches page mpage and hands the list to renderData, which
 * rebuilds or extends mList and sets the adapter's empty view and load-more footer. Every path
 * shares mpage and mList: load-more raises mpage, a failed later page lowers it, and a successful
 * delete resets it to 1 and refetches.
 */
package com.dortatia.agent.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.adapter.VideoAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.PublishAllData;
import com.dortatia.agent.bean.PublishData;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    private VideoAdapter mAdapter;
    /**
     * Page that was just requested or is about to be; when it is 1, renderData rebuilds the list
     * from scratch.
     */
    private int mpage = 1;

    /**
     * Backing list handed to the adapter, so item and child clicks read the same positions the
     * grid shows.
     */
    List<PublishData> mList=new ArrayList<>();


    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
    }

    private void initRecyclerView(){
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter=new VideoAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // Passes the tapped item's getLupai_url to CommonWebviewActivity.open.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            CommonWebviewActivity.open(getContext(),mList.get(i).getLupai_url());
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the child with id re_del reacts. The dialog's negative button, which carries
            // the confirm label, deletes the item at that position; the positive button, labelled
            // cancel, does nothing.
            if(view.getId()==R.id.re_del)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.tips));
                builder.setMessage(R.string.sure_to_del).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDel(mList.get(position).getId());
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消
                    }
                }).show();
            }
        });


        // Retry goes through initData, so when a cached page 1 exists it is shown again instead of
        // sending a new request.
        net_error_panel.setOnClickListener(view -> {
            initData();
        });
    }

    /**
     * Asks the server to delete the video with this id; the request is dropped when the fragment
     * is destroyed, and null results are filtered out.
     */
    final void doDel(String id){
        mCSubscription.add(Factory.provideHttpService().getdelVideoList(Utils.getLocal(),id)
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(listModelBase -> listModelBase != null)
                .subscribe(videoDelModelBase -> {
                    // Code 100 means success: going back to page 1 and refetching makes renderData
                    // clear mList and rebuild the grid, and getData rewrites the cache. Any other
                    // code only shows the server's message, and network errors are only printed.
                    if(videoDelModelBase.getCode()==100){
                        ToastHelper.toast(getResources().getString(R.string.delete_success));
                        mpage=1;
                        getData();
                    }else {
                        ToastHelper.toast(videoDelModelBase.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                })
        );
    }


    @Override
    protected void initData() {

        // Page 1 cached as JSON by getData. When present, it is rendered without any request,
        // including the load-more setup in renderData.
        String data = (String) SharedPreferencesUtil.getData("publish_video", "");
        if(!TextUtils.isEmpty(data))
        {
            Gson gson = new Gson();
            PublishAllData mBase = gson.fromJson(data, PublishAllData.class);
            renderData(mBase.getList());
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
        }else{
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);
            getData();
        }


    }

    private void getData()
    {
        // Requests content of type "video" for page mpage, with the locale from Utils.getLocal and
        // the page number sent as a string.
        mCSubscription.add(Factory.provideHttpService().getContentList(Utils.getLocal(),"video",mpage+"")
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(listModelBase -> listModelBase != null)
                .subscribe(listModelBase -> {
                    if(listModelBase.getCode()==100) {

                        // Only page 1 is cached, and it overwrites what initData will read next
                        // time.
                        if(mpage==1)
                        {
                            SharedPreferencesUtil.putData("publish_video",new Gson().toJson(listModelBase.getData()));
                        }

                        renderData(listModelBase.getData().getList());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                    }else {
                        ToastHelper.toast(listModelBase.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    // A failed later page steps mpage back and lets the footer offer a retry; a
                    // failed page 1 shows the error panel.
                    throwable.printStackTrace();
                    if(mpage>1) {
                        mpage--;
                        mAdapter.loadMoreFail();
                    }else {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                })
        );
    }

    /**
     * Merges one page into mList and sets the footer state. Page 1 clears mList, shows the no-data
     * view when the page is empty, and turns load-more on at ten or more items: 10 items leave
     * loading open, while 4 items end it. On later pages, 0 items end loading with true (the
     * library's flag to hide the end footer), 1 to 9 end it with the footer shown, and 10 or more
     * leave it open.
     */
    private void renderData(List<PublishData> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if(mpage==1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                View view = View.inflate(getContext(), R.layout.empty_schedule_list, null);
                TextView textView = view.findViewById(R.id.tv_empty);
                textView.setText(getResources().getString(R.string.no_data));
                mAdapter.setEmptyView(view);
            }

            if(list.size()>9) {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());
                mAdapter.setEnableLoadMore(true);
                // Each load-more advances mpage before fetching, which is why getData's error path
                // steps it back.
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mpage++;
                        getData();
                    }
                });
            }

            if(list.size()<10)
                mAdapter.loadMoreEnd(true);
            else
                mAdapter.loadMoreComplete();
        }else{
            if (list.isEmpty())
                mAdapter.loadMoreEnd(true);
            else if(list.size()<10)
                mAdapter.loadMoreEnd();
            else
                mAdapter.loadMoreComplete();
        }

        // Both page 1 and later pages end in the same append and full refresh, after the footer
        // state is set.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }






    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }
}
