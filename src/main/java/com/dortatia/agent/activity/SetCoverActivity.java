/*
 * Shows one house picture full-size and lets the user either make it the cover or delete it, then
 * reports that choice back to the caller as an activity result. The caller starts it through
 * launcherActivity with the image URL and its index. Each of the two action rows opens a
 * confirmation dialog. Confirming returns result code 202 for cover or 203 for delete, and echoes
 * the same URL and index so the caller can find the picture.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.GlideUtils;

public class SetCoverActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.lin_cover)
    LinearLayout linCover;
    @BindView(R.id.lin_del)
    LinearLayout linDel;

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.house_picture);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_cover;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The URL comes from the img_url extra set in launcherActivity; if that extra is missing,
        // null is passed to the loader.
        GlideUtils.loadImg(this,ivCover,getIntent().getStringExtra("img_url"));
        linCover.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SetCoverActivity.this);
            builder.setTitle(getResources().getString(R.string.tips));
            // The confirming action is on the negative button; the positive button is labelled
            // cancel, and its empty handler just lets the dialog close.
            builder.setMessage(R.string.sure_to_cover)
                    .setNegativeButton(R.string.house_set_cover, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            forCoverResult();
                        }
                    })
                    .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        });
        linDel.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SetCoverActivity.this);
            builder.setTitle(getResources().getString(R.string.tips));
            builder.setMessage(R.string.sure_to_del)
                    .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            forDelResult();
                        }
                    })
                    .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        });
    }

    /**
     * 设为封面
     */
    void forCoverResult() {
        Intent intent = new Intent();
        intent.putExtra("img_url", getIntent().getStringExtra("img_url"));
        intent.putExtra("index", getIntent().getIntExtra("index", 0));
        // Result code 202 marks set-as-cover. The index defaults to 0 when the extra is absent,
        // and the caller cannot tell that from a real first picture.
        setResult(202, intent);
        finish();
    }

    /**
     * 点击删除
     */
    void forDelResult() {
        Intent intent = new Intent();
        intent.putExtra("img_url", getIntent().getStringExtra("img_url"));
        intent.putExtra("index", getIntent().getIntExtra("index", 0));
        // Code 203 marks deletion, which sets it apart from the cover result that carries the same
        // two extras.
        setResult(203, intent);
        finish();
    }

    /**
     * 启动这个Activity的Intent
     *
     * @param context
     */
    public static void launcherActivity(Context context, String url, int index, int requestCode) {
        // context must be an Activity, since the cast below throws ClassCastException otherwise.
        // The result comes back to that activity tagged with requestCode, as either 202 or 203
        // from the methods above.
        Intent intent = new Intent();
        intent.putExtra("index", index);
        intent.putExtra("img_url", url);
        intent.setClass(context, SetCoverActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

}
