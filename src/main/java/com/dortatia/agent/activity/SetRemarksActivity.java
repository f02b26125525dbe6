/*
 * Edits a free-text note for a CRM record, saves it to the server, and returns the saved text to
 * the caller on success. initView reads the record, a type string and any starting text from the
 * launching intent. A watcher keeps a character counter in step with the field. The toolbar's
 * right-hand button calls addRemarks, which posts the note. If the server answers with code 100,
 * the screen closes with result code 202 and the trimmed text; otherwise it stays open and shows
 * the server's or the error's message.
 */
package com.dortatia.agent.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.KeyboardUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SetRemarksActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Set from the data extra in initView; addRemarks reads its ID, so saving needs that extra to
     * have been supplied.
     */
    private CrmDetailBean detailBean;
    private String type;

    @Override
    protected void initTitle() {
        toolbarTitle.setText(getResources().getString(R.string.customer_add_notes));
        toolbar.setNavigationOnClickListener(view -> finish());
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText(R.string.save);
        tv_title_right.setOnClickListener(view -> addRemarks());
    }

    /**
     * Runs the request on an IO thread and handles the reply on the main thread. The stream is
     * tied to DESTROY, so it stops if the screen closes first, and it is also added to
     * mCSubscription.
     */
    private void addRemarks() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.please_input_remarks));
            return;
        }
        KeyboardUtils.isSoftInputShow(SetRemarksActivity.this);
        ProgressDialog progressDialog = ProgressDialogUtil.getInstance().progressDialog(SetRemarksActivity.this, getResources().getString(R.string.loading));
        progressDialog.show();
        // The action is fixed to update_note, the type is passed on unchanged from the launching
        // intent, and the content is sent trimmed, so '  hi ' is sent as 'hi'.
        Map<String, String> maps = new HashMap<>();
        maps.put("lang", Utils.getLocal());
        maps.put("action", "update_note");
        maps.put("id", detailBean.getId());
        maps.put("type", type);
        maps.put("content", etContent.getText().toString().trim());
        mCSubscription.add(Factory.provideHttpService().crmActionDetail(maps)
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> null != modelBase)
                .subscribe(modelBase -> {
                    progressDialog.dismiss();
                    // Only code 100 counts as success. The text sent back is read again from the
                    // field and trimmed the same way as in the request.
                    if (modelBase.getCode() == 100) {
                        Intent intent = new Intent();
                        intent.putExtra("remarks", etContent.getText().toString().trim());
                        setResult(202, intent);
                        finish();
                    } else {
                        ToastHelper.toast(modelBase.getMsg());
                    }
                }, throwable -> {
                    // The dialog is dismissed on both paths so a failed request does not leave it
                    // over the screen; a throwable with no message shows no toast.
                    progressDialog.dismiss();
                    throwable.printStackTrace();
                    if (throwable.getMessage() != null) {
                        ToastHelper.toast(throwable.getMessage());
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_rearks;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        detailBean = (CrmDetailBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        // When the remarks extra is present, the field and the counter start from it, so a
        // 12-character note shows 12/500.
        if (getIntent().getStringExtra("remarks") != null) {
            etContent.setText(getIntent().getStringExtra("remarks"));
            tv_num.setText(getIntent().getStringExtra("remarks").length()+"/500");
        }
        // Runs after the remarks block, so a brief extra, when present, replaces any remarks text.
        initContent();
        // The watcher is attached only after the starting text is set, which is why both blocks
        // above update tv_num by hand.
        addWatcher();
    }

    private void initContent() {
        if (getIntent().getStringExtra("brief") != null) {
            String brief = getIntent().getStringExtra("brief");
            etContent.setText(brief);
            tv_num.setText(brief.length()+"/500");
        }
    }

    private void addWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter follows every change, including empty text.
                tv_num.setText(editable.length()+"/500");
            }
        });
    }
}
