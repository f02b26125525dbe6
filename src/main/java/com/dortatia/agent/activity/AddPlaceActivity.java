/*
 * Lets the user type or edit a single address of at most 200 characters, prefilled from the
 * caller's "address" extra, with a live character counter. Save returns the trimmed text as
 * "address" under result code 1017 and closes the screen; empty input shows a toast instead.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.ToastHelper;

public class AddPlaceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.vw_line)
    View vwLine;

    @BindView(R.id.et_place)
    EditText et_place;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_place;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText(getResources().getString(R.string.add_address));
        tvTitleRight.setText(getResources().getString(R.string.save));
        tvTitleRight.setOnClickListener(view -> {
            // The empty check uses the trimmed text, so whitespace-only input is rejected.
            if(et_place.getText().toString().trim().isEmpty()){
                ToastHelper.toast(getResources().getString(R.string.add_address));
            } else {
                Intent intent = new Intent();
                intent.putExtra("address",et_place.getText().toString().trim());
                // The result code is 1017, not RESULT_OK, so the caller has to check for 1017.
                setResult(1017, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The prefill is set before the watcher below is attached.
        if(getIntent().getStringExtra("address")!=null){
            et_place.setText(getIntent().getStringExtra("address"));
        }
        et_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 250 characters shows a toast, keeps the first 200, puts the
                // cursor at 200 and shows "200/200". The setText call runs this watcher again, and
                // the 200-character text then takes the else branch.
                if(s.toString().length()>200){
                    ToastHelper.toast(getResources().getString(R.string.enter_upto_200));
                    et_place.setText(s.toString().substring(0,200));
                    et_place.setSelection(200);
                    tvNum.setText("200/200");
                } else {
                    tvNum.setText(s.toString().length()+"/200");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the screen for a result; if adress is null the field starts empty.
     */
    public static void launcherActivity(Activity context, String adress, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("address",adress);
        intent.setClass(context, AddPlaceActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
