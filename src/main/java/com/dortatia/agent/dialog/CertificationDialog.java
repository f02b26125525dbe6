/*
 * Shows a bottom sheet asking the user to complete real-name verification. It takes no arguments,
 * so newInstance only constructs it. The two buttons are wired in initData with lambdas, which is
 * why onClick stays empty. The close icon just dismisses, while the check text dismisses and then
 * starts VerifyActivity.
 */
package com.dortatia.agent.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.activity.VerifyActivity;

/**
 * Description：验证实名制弹框
 */
public class CertificationDialog extends BaseDialogFragment implements View.OnClickListener{

    private ImageView iv_close;
    private TextView tv_check;


    public static CertificationDialog newInstance() {
        CertificationDialog fragment = new CertificationDialog();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is called in onCreate rather than
        // later.
        setStyle(STYLE_NO_TITLE, R.style.DialogCommonStyle);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Placement and cancelability are applied each time the fragment starts, after the dialog
        // has been created.
        setDialogGravity(Gravity.BOTTOM);
        setDialogSizePercent(1.f);
        setCancelable(true);
    }
    @Override
    protected void parseBundle(Bundle bundle) {

    }

    @Override
    protected void findViews() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_check = (TextView) findViewById(R.id.tv_check);
    }

    @Override
    protected void initObjects() {
    }

    @Override
    protected void initData() {
        // The close icon only dismisses; nothing is reported back to the caller.
        iv_close.setOnClickListener(v -> dismiss());
        tv_check.setOnClickListener(v -> {
            dismiss();
            startActivity(new Intent(getContext(), VerifyActivity.class));
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_certification;
    }

    @Override
    public void onClick(View v) {

    }
}
