/*
 * Shows a list of projects that arrives in the fragment's arguments, laid out as a vertical
 * RecyclerView with a "no data" empty view. newInstance packs the list and a page index into a
 * Bundle. onCreateView later reads that list back, builds a ProjectListAdapter over it and
 * attaches the adapter to the layout's recyclerView. If the fragment has no arguments, the
 * recycler is left without a layout manager or an adapter.
 */
package com.dortatia.agent.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.ProjectListAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.ProjectData;

import java.io.Serializable;
import java.util.List;

public class IndexPageFragment extends BaseFragment {

    /**
     * 新建一个fragment
     *
     * @param s    list of projects
     * @param type page index
     * @return instance
     */
    public static IndexPageFragment newInstance(List<ProjectData.HousesArrayBean.DataBean> s, int type) {
        IndexPageFragment f = new IndexPageFragment();
        Bundle args = new Bundle();
        // The caller's List must really be a Serializable implementation such as ArrayList;
        // otherwise this cast throws ClassCastException before anything is stored.
        args.putSerializable("list", (Serializable) s);
        // The int is boxed to an Integer and stored through putSerializable; onCreateView reads it
        // back with getInt, which returns 0 when the key is absent.
        args.putSerializable("index", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by super.onCreateView must contain R.id.recyclerView, or the adapter
        // setup below fails with a null recycler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (getArguments() != null) {
            // This is an unchecked cast of whatever is stored under "list"; it can be null when
            // the key is missing.
            List<ProjectData.HousesArrayBean.DataBean> list = (List<ProjectData.HousesArrayBean.DataBean>) getArguments().getSerializable("list");
            int type = 0;
            type = getArguments().getInt("index");

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ProjectListAdapter projectListAdapter = new ProjectListAdapter(list);
            // Inflated with no parent because the adapter takes ownership of it as its empty-state
            // view; its text is replaced with the no_data string.
            View emptyView = View.inflate(getContext(), R.layout.empty_schedule_list, null);
            TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
            tv_empty.setText(getResources().getString(R.string.no_data));

            projectListAdapter.setEmptyView(emptyView);
            // The adapter is set last, after its empty view has been configured.
            recyclerView.setAdapter(projectListAdapter);

        }
        return view;
    }

    /**
     * The fragment_index_page layout is reported to BaseFragment through this override.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_page;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void initData() {

    }


}
