/*
 * Shows a project's feature text, which open passes in as an HTML string under the "content"
 * extra. initData writes that same string twice: as plain text into tv_feature and as HTML into
 * the web view. initTitle sets a fixed title.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.view.CommonWebView;

/**
 * 楼盘特点
 */

public class ProjectFeatureActivity extends BaseActivity {

    @BindView(R.id.cwv_feature)
    CommonWebView cwvFeature;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_feature)
    TextView tv_feature;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.text_house_feature);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tv_feature.setText(getIntent().getStringExtra("content"));
        cwvFeature.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The "content" key must match the one initData reads; a null string leaves both views without
     * content.
     */
    public static void open(Context context, String content) {
        Intent intent  = new Intent(context, ProjectFeatureActivity.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }
}
