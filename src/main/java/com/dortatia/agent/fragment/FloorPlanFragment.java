/*
 * Shows a house's rooms as a vertical list built from the fragment's arguments, with refresh and
 * load-more both switched off. The lifecycle calls onAttach before initView, so the room list is
 * already taken from the arguments when the adapter is built from it. Tapping a room that has
 * pictures opens the photo album for the house at that room's first picture.
 */
package com.dortatia.agent.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.PhotoAlbumActivity;
import com.dortatia.agent.adapter.FloorPlanItemAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.HouseRoomBean;
import com.dortatia.agent.bean.RoomsBean;

import java.util.ArrayList;
import java.util.List;

public class FloorPlanFragment extends BaseFragment {
    private int type;
    @BindView(R.id.iv_saved_empty)
    ImageView ivSavedEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.recycler_view_like)
    RecyclerView recyclerViewLike;
    @BindView(R.id.re_empty)
    RelativeLayout reEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;

    private FloorPlanItemAdapter mAdapter;
    /**
     * Replaced in onAttach by the rooms from the "data" argument. The adapter and the click
     * handler both use whatever list this holds when initRecycleView runs.
     */
    private List<RoomsBean> mlist = new ArrayList<>();
    /**
     * Passed to the photo album; an empty string when the "house_id" argument is absent.
     */
    private String mhouse_id;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Both overlays are hidden straight away because this screen fetches nothing; its data
        // arrives through the arguments.
        loading_layout.setVisibility(View.GONE);
        net_error_panel.setVisibility(View.GONE);
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new FloorPlanItemAdapter(mlist);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rooms without pictures ignore the tap. The first picture's index is lowered by one
            // for the album, so index 3 opens position 2.
            if (!mlist.get(position).getPics().isEmpty())
                PhotoAlbumActivity.openActivity(getContext(), mhouse_id, mlist.get(position).getPics().get(0).getIndex() - 1);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the arguments must exist and hold a HouseRoomBean under "data", because
        // the cast result is used without a null check.
        type = getArguments().getInt("type", 0);
        mhouse_id = getArguments().getString("house_id", "");
        HouseRoomBean houseRoomBean = (HouseRoomBean) getArguments().get("data");
        mlist = houseRoomBean.getRooms();
    }

    public void initRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(getContext());
        //设置下拉头部的颜色渐变
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        // With both gestures disabled, the header set above is configured but the list never
        // reloads from a pull.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_saved_item;
    }


}
