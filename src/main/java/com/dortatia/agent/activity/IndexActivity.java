/*
 * Shows a first-run guide as a horizontal list of four full-page images chosen by language, then
 * leaves it for the login screen. initData sets up the layout manager, picks and stores the
 * locale, fills the adapter and attaches a PagerSnapHelper so the list settles on one image at a
 * time. The guide can be left through the layout's skip text or through a tv_skip child inside an
 * image item. Both paths record first_showed and start LoginActivity in a cleared task.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.IndexAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.view.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */


public class IndexActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        setEvents();
    }

    @Override
    protected void initData() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollEnabled(false);
        recycler_view.setLayoutManager(layoutManager);

        List<Integer> listData = new ArrayList<>();
        // A device language ending in "zh" always wins and stores "cn". "ja" is chosen from the
        // "language" that the splash screen stored. Everything else stores "en". "local" is
        // rewritten on every launch of this screen.
        if (getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
            SharedPreferencesUtil.putData("local", "cn");
            listData.add(R.drawable.firtst_cn_one);
            listData.add(R.drawable.firtst_cn_two);
            listData.add(R.drawable.firtst_cn_three);
            listData.add(R.drawable.firtst_cn_four);
        } else if ("ja".equals((String) SharedPreferencesUtil.getData("language", ""))) {
            SharedPreferencesUtil.putData("local", "ja");
            listData.add(R.drawable.firtst_ja_one);
            listData.add(R.drawable.firtst_ja_two);
            listData.add(R.drawable.firtst_ja_three);
            listData.add(R.drawable.firtst_ja_four);
        } else {
            SharedPreferencesUtil.putData("local", "en");
            listData.add(R.drawable.first_en_one);
            listData.add(R.drawable.first_en_two);
            listData.add(R.drawable.first_en_three);
            listData.add(R.drawable.first_en_four);
        }
        // Each Integer is a drawable resource id given to IndexAdapter, one page per id.
        IndexAdapter adapter = new IndexAdapter(listData);

        recycler_view.setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes the list settle on one page at a time, like a pager.
        pagerSnapHelper.attachToRecyclerView(recycler_view);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_skip:
                        // Same steps as the skip text in setEvents: first_showed is saved before
                        // leaving.
                        SharedPreferencesUtil.putData("first_showed", true);

                        Intent intent = new Intent(IndexActivity.this, LoginActivity.class);
                        // CLEAR_TASK, which has an effect only together with NEW_TASK, makes
                        // LoginActivity the root of a fresh task, so Back cannot return to this
                        // guide.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                        break;
                }
            }
        });
    }

    private void setEvents() {
        tvSkip.setOnClickListener(view -> {
            SharedPreferencesUtil.putData("first_showed", true);

            Intent intent = new Intent(IndexActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
