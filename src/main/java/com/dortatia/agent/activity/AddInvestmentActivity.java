/*
 * Edits a payment entry and returns it to the caller: a minimum payment, a deposit, and the
 * deposit's currency unit. launcherActivity passes a BasicInfoBean holding the unit list plus any
 * earlier values. initData prefills the fields and picks the unit whose id matches the passed one,
 * or the first unit when none is passed. Tapping the unit opens a SelectDialog to change it. The
 * save text calls forResult, which refuses incomplete input and otherwise returns the values with
 * RESULT_OK, while the back arrow first asks for confirmation in a popup.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.utils.ToastHelper;

import java.util.ArrayList;

public class AddInvestmentActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;

    @BindView(R.id.et_mini)
    EditText etMini;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private BasicInfoBean basicInfoBean;
    /**
     * Id of the chosen unit, sent back under "deposit_unit". It stays empty until a unit is
     * picked, and forResult rejects it while empty.
     */
    private String deposit_unit = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_investment;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> {
            doFinish();
        });
        toolbarTitle.setText(getResources().getString(R.string.payment_information));
        vwLine.setVisibility(View.GONE);
        tvTitleRight.setText(getResources().getString(R.string.save));
        tvTitleRight.setOnClickListener(v -> {
            forResult();
        });
    }

    @Override
    protected void initView() {
        // This block only runs when a "house_price" extra is present. launcherActivity does not
        // set one, so for screens it opens, initData does the prefilling.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("house_price"))) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("minimum_payment"))) {
                etMini.setText(getIntent().getStringExtra("minimum_payment"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("deposit"))) {
                etDeposit.setText(getIntent().getStringExtra("deposit"));
            }
            tvUnit.setText(getIntent().getStringExtra("deposit_unit_name"));
            deposit_unit = getIntent().getStringExtra("deposit_unit");

        }
    }

    @Override
    protected void initData() {
        basicInfoBean = (BasicInfoBean) getIntent().getSerializableExtra("basicInfoBean");
        // With a passed unit id, the matching unit is shown, and no match leaves the earlier
        // values. With none, every pass picks index 0, so the first unit wins. An empty unit list
        // skips the loop and leaves deposit_unit empty.
        for (int i = 0; i < basicInfoBean.getPrice_unit().size(); i++) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("deposit_unit"))) {
                // The ids are compared as strings, so a passed "2" matches the unit whose id reads
                // "2".
                if (getIntent().getStringExtra("deposit_unit").equals("" + basicInfoBean.getPrice_unit().get(i).getId())) {
                    tvUnit.setText(basicInfoBean.getPrice_unit().get(i).getSymbol());
                    deposit_unit = basicInfoBean.getPrice_unit().get(i).getId();
                }
            } else {
                tvUnit.setText(basicInfoBean.getPrice_unit().get(0).getSymbol());
                deposit_unit = basicInfoBean.getPrice_unit().get(0).getId();
            }
        }
        tvUnit.setOnClickListener(v -> {
            // The dialog's listener updates both the shown symbol and the stored id, so the two
            // stay matched.
            SelectDialog dialog = SelectDialog.newInstance((ArrayList<SelectBean>) basicInfoBean.getPrice_unit(), "currency");
            dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            dialog.setOnSelectedListener(item -> {
                tvUnit.setText(item.getSymbol());
                deposit_unit = item.getId();
            });
        });
        // Runs whether or not "house_price" is present, so values passed by launcherActivity are
        // shown here.
        if (getIntent().getStringExtra("deposit") != null) {
            etDeposit.setText(getIntent().getStringExtra("deposit"));
        }
        if (getIntent().getStringExtra("minimum_payment") != null) {
            etMini.setText(getIntent().getStringExtra("minimum_payment"));
        }
    }


    public static void launcherActivity(Activity activity, BasicInfoBean basicInfoBean, String minimum_payment, String deposit, String depositUnit, String depositUnitName, int request_code) {
        Intent intent = new Intent();
        intent.putExtra("basicInfoBean", basicInfoBean);
        intent.putExtra("minimum_payment", minimum_payment);
        intent.putExtra("deposit", deposit);
        intent.putExtra("deposit_unit", depositUnit);
        intent.putExtra("deposit_unit_name", depositUnitName);
        intent.setClass(activity, AddInvestmentActivity.class);
        activity.startActivityForResult(intent, request_code);
    }

    private void forResult() {

        // Each of the three checks shows the same incomplete-information toast and returns, so
        // nothing goes back until all of them hold.
        if (TextUtils.isEmpty(etMini.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
            return;
        }
        if (TextUtils.isEmpty(etDeposit.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
            return;
        }
        if (TextUtils.isEmpty(deposit_unit)) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("minimum_payment", etMini.getText().toString());
        intent.putExtra("deposit", etDeposit.getText().toString());
        intent.putExtra("deposit_unit", deposit_unit);
        // The unit name is read back from tvUnit, so it is whichever symbol was last shown there.
        intent.putExtra("deposit_unit_name", tvUnit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The popup's confirm button closes the popup and the screen without setting a result. Cancel
     * and the close icon only close the popup.
     */
    private void doFinish() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_review, null);
        TextView tv_title = (TextView) popView.findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) popView.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) popView.findViewById(R.id.tv_cancle);
        ImageView iv_close = (ImageView) popView.findViewById(R.id.iv_close);
        tv_confirm.setText(getResources().getString(R.string.yes));
        tv_cancle.setText(getResources().getString(R.string.no));
        tv_title.setText(getResources().getString(R.string.item_back));
        CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create();
        // Gravity.CENTER with zero offsets centres the popup in the window; the toolbar supplies
        // the window to attach to.
        window.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
        tv_confirm.setOnClickListener(v -> {
            window.dissmiss();
            finish();
        });
        tv_cancle.setOnClickListener(v -> {
            window.dissmiss();
        });
        iv_close.setOnClickListener(v -> {
            window.dissmiss();
        });

    }


}
