/*
 * Lets the user pick or take a verification photo, upload it to Qiniu storage and submit the
 * resulting URL. A popup offers gallery or camera; after the runtime permission is granted,
 * doYourThings routes to a capture or picker flow, and the chosen file reaches uploadImageTo7niu.
 * That method fetches an upload token from the app's HTTP service, uploads a compressed copy,
 * stores the resulting URL in img_url and drives progressBar. img_url and a full progress bar
 * together mean a photo is ready, and doNext submits only in that state, returning the URL with
 * result code 2020. A confirm_url extra starts the screen in the ready state.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.gms.analytics.HitBuilders;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.bean.RegisterInfoBean;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.FileUtil;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VerifyActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set from the RegisterInfo extra in initData, or to a fresh bean when none is passed, so it
     * is not null once initData has run.
     */
    private RegisterInfoBean registerInfo;
    /**
     * Local path resolved in the last branch of onActivityResult just before upload.
     */
    private String picPath;
    /**
     * Remote URL of the uploaded photo; empty means nothing to submit. initView sets it from
     * confirm_url, a successful upload overwrites it and the delete button clears it.
     */
    String img_url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.dortatia_user_register_upload_photo_title);
        tvTitleRight.setText(R.string.save);
    }

    @Override
    protected void initView() {
        //根据屏幕宽度设置显示的照片高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPhoto.getLayoutParams();
        // Photo box spans the screen width minus 60 dp, at a 5:3 ratio; with a 1080 px screen and
        // 60 dp equal to 180 px, this gives 900 x 540.
        layoutParams.width = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(60);
        layoutParams.height = layoutParams.width * 3 / 5;
        // Without a confirm_url extra nothing is preloaded and img_url stays empty, so doNext
        // refuses until an upload finishes.
        if (getIntent().getStringExtra("confirm_url") == null || TextUtils.isEmpty(getIntent().getStringExtra("confirm_url"))) {
            return;
        }
        img_url=getIntent().getStringExtra("confirm_url");
        rlPhoto.setVisibility(View.VISIBLE);
        GlideUtils.loadImg(this, ivPhoto, getIntent().getStringExtra("confirm_url"));
        // A preloaded URL counts as a finished upload: progress 100 equals MAX_PROGRESS, so
        // doNext's full-bar check passes.
        progressBar.setProgress(100);
    }

    @Override
    protected void initData() {
        //获取从前个页面传递过来的RegisterInfo
        registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("RegisterInfo");
        if (registerInfo == null) {
            registerInfo = new RegisterInfoBean();
        }
        // The bar runs from 0 to MAX_PROGRESS; the upload handler scales its fraction by the same
        // constant.
        progressBar.setMax(MAX_PROGRESS);
    }

    /**
     * Created on the first select-photo click and reused afterwards.
     */
    private CustomPopWindow popWindow;

    @OnClick({R.id.ll_select_photo, R.id.tv_next, R.id.iv_delete, R.id.tv_title_right})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_photo:
                // selectPhoto assigns popWindow, so the show call below always has a window.
                if (popWindow == null) {
                    selectPhoto();
                }
                popWindow.showAtLocation(ivPhoto, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_title_right:
            // The title-bar save button and the next button both submit.
            case R.id.tv_next:
                doNext();
                break;
            case R.id.iv_delete:
                rlPhoto.setVisibility(View.GONE);
                img_url="";
            default:
                break;
        }
    }

    private void doNext() {
        // Requires both a URL and a full bar; a new upload resets the bar to 0 without clearing
        // img_url, so the old URL cannot be submitted mid-upload.
        if (TextUtils.isEmpty(img_url)||progressBar.getProgress() < progressBar.getMax()) {
            ToastHelper.toast(R.string.dortatia_user_register_upload_photo_first);
            return;
        }
        final ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        dialog.show();
        //网络请求
        HashMap<String, String> params = new HashMap<>();
        params.put("confirm_url", img_url);
        // The request is tied to the activity's DESTROY event and its result is handled on the
        // main thread; null responses are filtered out.
        mCSubscription.add(Factory.provideHttpService().submitAttest(params)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter((base) -> base != null)
                .subscribe(base -> {
                    dialog.dismiss();
                    // Only code 100 is treated as success; then the URL is returned to the caller
                    // under result code 2020 and the screen closes.
                    if (base.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.pending_approval));
                        Intent intent = new Intent();
                        intent.putExtra("img_url", img_url);
                        setResult(2020, intent);
                        finish();
                    } else {
                        ToastHelper.toast(base.getMsg());
                    }
                }, throwable -> {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than failing inside the error handler.
                    dialog.dismiss();
                    throwable.printStackTrace();
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                }));

    }


    /**
     * File and URI created by initFileAndUriSuccess for the capture or pick flow; onActivityResult
     * uploads or deletes this file.
     */
    private Uri mImageUri;
    private File mImageFile;
    /**
     * Records which popup option was granted; doYourThings reads it to choose camera or gallery.
     */
    private boolean isCamera;
    private static final int MAX_PROGRESS = 100;

    private void selectPhoto() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_photo, null);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        // Gallery needs only storage read permission, camera also needs CAMERA. The popup closes
        // right away, before the permission result arrives, and a denial does nothing.
        tv_photo.setOnClickListener((v) -> {
            RxPermissions request = new RxPermissions(this);
            request.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    isCamera = false;
                    doYourThings();
                }
            });

            popWindow.dissmiss();
        });
        tv_camera.setOnClickListener((v) -> {
            RxPermissions request = new RxPermissions(this);
            request.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    isCamera = true;
                    doYourThings();
                }
            });


            popWindow.dissmiss();
        });
        tv_cancle.setOnClickListener((v) -> {
            popWindow.dissmiss();
        });
        // Built after the listeners are set; the lambdas read the field, which is assigned by the
        // time any option can be tapped.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();

    }

    /**
     * Shows the local file at once and resets progress to 0, which blocks doNext until this upload
     * ends. The token response supplies the key, token and image domain; the final URL is domain,
     * "/", then the key the upload returns, so domain d and key k give d/k.
     */
    private void uploadImageTo7niu(String picPath, int flag) {
        rlPhoto.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        //显示照片到界面上
        GlideUtils.loadFileRoundCornerImg(this, ivPhoto, new File(picPath));
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter((base) -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(compressImage(picPath), base.getData().getUrl_key(), base.getData().getUp_token(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Only HTTP 200 stores the URL and fills the bar; any other status
                                // leaves img_url as it was and shows the error text.
                                if (info.statusCode == 200) {
                                    img_url = base.getData().getImg_domain() + "/" + key;
                                    progressBar.setProgress(MAX_PROGRESS);
                                } else {
                                    ToastHelper.toast(info.error != null ? info.error : info.toString());
                                }
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                Log.i("qiniu", key + ": " + percent);
                                // percent is a 0 to 1 fraction; 0.42 becomes 42. The int cast
                                // truncates, so 0.999 shows 99 until completion sets 100.
                                progressBar.setProgress((int) (percent * MAX_PROGRESS));
                            }
                        }, null));
                    } else {
                        ToastHelper.toast(base.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                }));
    }

    /**
     * Uses toCamera or toGallery when a file can be created in the public Pictures folder, and
     * falls back to the system camera intent or the PhotoFinal picker otherwise. Each choice is
     * also sent as an analytics event.
     */
    private void doYourThings() {
        if (isCamera) {
            mTracker.send(new HitBuilders.EventBuilder().setCategory(getClass().getSimpleName()).setAction("Camera").build());
            if (initFileAndUriSuccess()) {
                toCamera(mImageUri);
            } else {
                doCamera();
            }
        } else {
            mTracker.send(new HitBuilders.EventBuilder().setCategory(getClass().getSimpleName()).setAction("Picture").build());
            if (initFileAndUriSuccess()) {
                toGallery();
            } else {
                doPicture();
            }
        }
    }

    /**
     * Outcome of the last initFileAndUriSuccess call; onActivityResult uses it to choose which
     * branch handles returned data.
     */
    boolean flag = false;

    /**
     * Creates an empty timestamp-named file under the public Pictures directory plus a URI for it;
     * any exception gives false. The return in finally makes the method return flag on every path.
     */
    private boolean initFileAndUriSuccess() {
        flag = false;
        Long time = System.currentTimeMillis();
        mImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + time + ".jpg");
        try {
            mImageFile.createNewFile();
            mImageUri = FileUtil.getOriginalUriFromFile(this, mImageFile);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            return flag;
        }
    }

    /**
     * Does nothing when external storage is not mounted. The output URI is kept in a static field
     * of ImageUtils so onActivityResult can rebuild the path when the camera returns no data.
     */
    private void doCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.imageUriFromCamera);
            startActivityForResult(intent, 5001);
        }
    }

    private void doPicture() {
        // Picker results arrive through mOnHandlerResultCallback, not onActivityResult.
        PhotoFinal.openMuti(initConfig(), mOnHandlerResultCallback, 0);
    }

    /**
     * PhotoFinal.init receives the same config that is passed to openMuti.
     */
    private FunctionConfig initConfig() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSize(1)
                .setContext(this)
                .setTakePhotoFolder(null)
                .build();
        PhotoFinal.init(config);
        return config;
    }

    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {
        @Override
        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only request code 1001 is handled; each returned photo is passed to the upload in
            // turn.
            if (reqeustCode == 1001) {
                for (PhotoInfo info : resultList) {
                    uploadImageTo7niu(info.getPhotoPath(), 0);
                }
            }
        }

        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {
            ToastHelper.toast(errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 with OK closes this screen, passing OK on.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (flag || requestCode == 1113) {

            if (requestCode == 1113) {
                return;
            }

            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1:
                        uploadImageTo7niu(mImageFile.getAbsolutePath(), 0);
                        break;
                    case 2:
                        Uri newUri = data.getData();
                        uploadImageTo7niu(getRealPathFromUri(getApplicationContext(), newUri), 0);
                        break;
                }
            } else {
                mImageFile.delete();
            }


        } else {
            if (requestCode == 101) {
                return;
            }
            if (resultCode == RESULT_CANCELED) {
                ToastHelper.toast(getResources().getString(R.string.cancle_upload));
                return;
            }
            if (data == null) {
                Uri uri = Uri.parse("content://media" + ImageUtils.imageUriFromCamera.getPath());
                picPath = getRealPathFromUri(getApplicationContext(), uri);
            } else {
                picPath = getRealPathFromUri(getApplicationContext(), data.getData());
            }

            uploadImageTo7niu(picPath, 0);
        }
    }

    /**
     * Starts the screen with an existing photo URL, which initView loads; it is started without
     * requesting a result.
     */
    public static void openActivity(Context context, String confirm_url) {
        Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtra("confirm_url", confirm_url);
        context.startActivity(intent);
    }
}
