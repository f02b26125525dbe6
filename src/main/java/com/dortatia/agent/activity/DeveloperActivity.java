/*
 * Collects one name and returns it to the screen that started it. launcherActivity starts this
 * screen for a result, and initTitle and initView find the views and wire the back and save
 * actions. save checks the trimmed text before handing it back through setResult. Leaving through
 * the toolbar finishes the screen without setting a result.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.ToastHelper;

/**
 * 新增开发商：a name is typed and saved; the caller gets RESULT_OK with the name under "name".
 */
public class DeveloperActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private EditText etName;
    private TextView tvSave;

    /**
     * The caller gets this requestCode back in its own onActivityResult.
     */
    public static void launcherActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, DeveloperActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_developer;
    }

    @Override
    protected void initTitle() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(R.string.title_add_developer);
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    /**
     * The text is trimmed first, so a name of only spaces counts as empty: it shows the
     * incomplete-information toast and the screen stays open.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // The result is set before finish, which is what lets the caller's onActivityResult
        // receive it.
        setResult(RESULT_OK, intent);
        finish();
    }
}
