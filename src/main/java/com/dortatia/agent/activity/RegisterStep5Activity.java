/*
 * Runs the last registration step: the user picks one photo from the album or the camera, the
 * photo is uploaded to Qiniu storage, and the registration request is sent with the resulting
 * image URL. Tapping the select row opens a popup. Once RxPermissions grants access, doYourThings
 * starts either a route that uses a pre-created file and URI or a fallback route. Picked images
 * come back through onActivityResult or the PhotoFinal callback, which pass the path to
 * uploadImageTo7niu. That method fetches an upload token, uploads the file, and fills img_url and
 * the progress bar. doNext goes ahead only when both show a finished upload; it then saves the
 * session and opens MainActivity.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.view.ViewGroup;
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
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.bean.RegisterInfoBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.FileUtil;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户注册第5步
 *         <p>
 *         1.上传照片
 *         <p>
 *         注释：在选择照片之前需要弹框，来提示选择从相册还是拍照
 *         2.上传文件的进度条
 *         3.点击完成的话，需要检测用户是否上传信息完整
 */
public class RegisterStep5Activity extends BaseActivity {
    
    /**
     * The progress bar is scaled to percent, so the upload handler maps a fraction such as 0.42 to
     * 42 and a finished upload to exactly this value.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Set by initFileAndUriSuccess and read in onActivityResult to decide which result branch
     * applies: the pre-created mImageFile route (true) or the fallback camera/picker route
     * (false).
     */
    boolean flag = false;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    private RegisterInfoBean registerInfo;
    /**
     * 上传到云端的图片的URL
     */
    String img_url = "";
    /**
     * 拍照获得图片的位置
     */
    private File mImageFile;
    /**
     * 拍照获得的图片转化为的URI地址
     */
    private Uri mImageUri;
    private CustomPopWindow popWindow;
    /**
     * Must be set before doYourThings runs, because that method branches on it to pick the camera
     * route or the album route.
     */
    private boolean isCamera;
    
    private String picPath;
    
    /**
     * Only results tagged PhotoFinal.REQUEST_CODE_MUTI are handled. Each path is uploaded in turn,
     * and each call resets the progress bar and replaces the preview. With the picker capped at
     * one image, at most one upload starts.
     */
    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {
        @Override
        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (reqeustCode == PhotoFinal.REQUEST_CODE_MUTI) {
                //第一个参数为请求码，1001表示相册多选
                //第二个参数为已选择的图片
                for (PhotoInfo info : resultList) {
                    uploadImageTo7niu(info.getPhotoPath(), 0);
                }
            }
        }
        
        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {
            // Picker failures only show the message; img_url and the progress bar are left as they
            // were.
            ToastHelper.toast(errorMsg);
        }
    };
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step5;
    }
    
    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.dortatia_user_register_upload_photo_title);
    }
    
    @Override
    protected void initView() {
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) rlPhoto.getLayoutParams();
        // The photo frame spans the screen width minus 60dp, at a 5:3 aspect ratio. For example,
        // on a 1080px-wide screen where 60dp is 180px, the width is 900px and the height is 900 *
        // 3 / 5 = 540px.
        l.width = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(60);
        l.height = l.width * 3 / 5;
    }
    
    @Override
    protected void initData() {
        // If the previous step passed no bean, an empty one is used, so the later getter calls in
        // doNext never run on null.
        registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("RegisterInfo");
        if (registerInfo == null) {
            registerInfo = new RegisterInfoBean();
        }
        progressBar.setMax(MAX_PROGRESS);
    }
    
    @OnClick({R.id.tv_next, R.id.ll_select_photo, R.id.iv_delete})
    public void onButterKnifeBtnClick(View view) {
        if (view.getId() == R.id.tv_next) {
            doNext();
        }
        if (view.getId() == R.id.ll_select_photo) {
            // The popup is built lazily on the first tap and reused afterwards. selectPhoto
            // assigns popWindow, so the show call below always has a window.
            if (popWindow == null) {
                selectPhoto();
            }
            popWindow.showAtLocation(ivPhoto, Gravity.BOTTOM, 0, 0);
        }
        if (view.getId() == R.id.iv_delete) {
            // Clearing img_url is enough to block doNext until a new upload finishes, even though
            // the progress bar keeps its old value.
            rlPhoto.setVisibility(View.GONE);
            img_url = "";
        }
    }
    
    /**
     * 点击了下一步的按钮
     * 将所有信息发送到后台，然后
     * 跳转到主页
     */
    private void doNext() {
        // Both checks are needed. img_url is only set when an upload completes with status 200.
        // The progress is reset to 0 at the start of every new upload, so a URL left over from an
        // earlier photo cannot be submitted while a replacement is still uploading.
        if (TextUtils.isEmpty(img_url) || progressBar.getProgress() < progressBar.getMax()) {
            ToastHelper.toast(R.string.dortatia_user_register_upload_photo_first);
            return;
        }
        // Dismissed when a non-null response or an error arrives.
        final ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        dialog.show();
        // The request joins the activity's subscription container and is cut off on DESTROY, so no
        // callback touches the views after the activity is gone.
        mCSubscription.add(Factory.provideHttpService()
                .userReg(registerInfo.getName(), registerInfo.getEmail(), registerInfo.getPassword(),
                        registerInfo.getCompany_name(), registerInfo.getCountry_id(), registerInfo.getPrefix(), registerInfo.getPhone(),
                        registerInfo.getInvitation_code(), img_url, registerInfo.getIdentity_type())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    dialog.dismiss();
                    // Only code 100 with a data payload counts as success. Any other response
                    // keeps the user on this screen and shows the server's message.
                    if (base.getCode() == 100 && base.getData() != null) {
                        ToastHelper.toast(R.string.dortatia_user_register_ok);
                        // 保存用户信息
                        UserSessionUtil.saveUserInfo(base.getData());
                        // Posts a login event with an empty payload so EventBus subscribers
                        // elsewhere can react to the new session.
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_LOGIN, ""));
                        // 跳转到主页
                        startActivity(MainActivity.class);
                        // 通知注册页面可以销毁
                        setResult(RESULT_OK);
                        // Setting RESULT_OK before finishing lets the caller, which started this
                        // screen with request code 1000, close itself as well.
                        finish();
                    } else {
                        ToastHelper.toast(base.getMsg());
                    }
                }, e -> {
                    e.printStackTrace();
                    dialog.dismiss();
                    // Some exceptions carry no message, so the exception's toString is shown
                    // instead.
                    ToastHelper.toast(e.getMessage() != null ? e.getMessage() : e.toString());
                }));
    }
    
    /**
     * 选择拍照或者选择照片
     */
    private void selectPhoto() {
        // Builds the three-action popup (album, camera, cancel). The listeners read popWindow only
        // when clicked, by which point the assignment at the end of this method has run.
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_select_photo, null);
        TextView photo = (TextView) layout.findViewById(R.id.tv_photo);
        TextView camera = (TextView) layout.findViewById(R.id.tv_camera);
        TextView cancle = (TextView) layout.findViewById(R.id.tv_cancle);
        photo.setOnClickListener(v -> {
            // 相册
            new RxPermissions(RegisterStep5Activity.this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {
                        // RxPermissions emits true only when every requested permission is
                        // granted. If the user denies one, nothing is opened.
                        if (b) {
                            //申请了权限
                            isCamera = false;
                            doYourThings();
                        }
                    });
            // The popup closes right after the request is issued, without waiting for the
            // permission answer.
            popWindow.dissmiss();
        });
        camera.setOnClickListener(v -> {
            // 拍照
            new RxPermissions(RegisterStep5Activity.this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {
                        if (b) {
                            //申请了权限
                            isCamera = true;
                            doYourThings();
                        }
                    });
            popWindow.dissmiss();
        });
        cancle.setOnClickListener(v -> {
            popWindow.dissmiss();
        });
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(layout)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        
    }
    
    /**
     * 向7牛上传图片
     *
     * @param path 图片的路径
     */
    private void uploadImageTo7niu(String path, int type) {
        // Shows the preview frame and puts the progress bar back to 0 before anything is sent.
        // This keeps doNext blocked until this upload finishes.
        rlPhoto.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        GlideUtils.loadFileRoundCornerImg(this, ivPhoto, new File(path));
        // 向后台请求图片上传的Token
        mCSubscription.add(Factory.provideHttpService()
                .getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // 获取到了Token
                    if (base.getCode() == 100) {
                        // The token response supplies the upload key and token. The file passed in
                        // is the result of compressImage on the picked path, not the original
                        // file.
                        UploadManager uploadManager = new UploadManager();
                        // 将凭证、key（文件名）、压缩后的图片上传
                        // 开始上传图片
                        uploadManager.put(compressImage(path), base.getData().getUrl_key(), base.getData().getUp_token(),
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        //response包含hash、key等信息，具体字段取决于上传策略的设置
                                        if (info.statusCode == 200) {
                                            // 拼接上传到云端之后得到的图片路径
                                            String imageUrl = base.getData().getImg_domain() + "/" + key;
                                            img_url = imageUrl;
                                            progressBar.setProgress(MAX_PROGRESS);
                                        }
                                    }
                                }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    public void progress(String key, double percent) {
                                        Log.i("qiniu", key + ": " + percent);
                                        // The SDK reports progress as a fraction from 0 to 1,
                                        // which is scaled to the bar's 0–100 range.
                                        progressBar.setProgress((int) (percent * 100));
                                    }
                                }, null));
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastHelper.toast(e.getMessage() != null ? e.getMessage() : e.toString());
                }));
    }
    
    private void doYourThings() {
        if (isCamera) {
            // 统计事件
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getClass().getSimpleName())
                    .setAction("Camera")
                    .build());
            // If the output file and its URI could be created, the camera writes into mImageUri.
            // Otherwise doCamera falls back to a URI made by ImageUtils.
            if (initFileAndUriSuccess()) {
                toCamera(mImageUri);
            } else {
                doCamera();
            }
        } else {
            // 统计事件
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getClass().getSimpleName())
                    .setAction("Picture")
                    .build());
            // On the album route the pre-created file still decides the path taken: on success
            // toGallery runs, otherwise the PhotoFinal picker opens.
            if (initFileAndUriSuccess()) {
                toGallery();
            } else {
                doPicture();
            }
        }
    }
    
    /**
     * 生成图片文件，以及将图片文件转化为URI路径
     *
     * @return 是否成功
     */
    private boolean initFileAndUriSuccess() {
        // The flag is cleared first so an earlier success cannot carry over if this attempt
        // throws.
        flag = false;
        Long time = System.currentTimeMillis();
        //用于保存拍照后的原图
        mImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + time + ".jpg");
        try {
            mImageFile.createNewFile();
            mImageUri = FileUtil.getOriginalUriFromFile(this, mImageFile);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            // Returning from finally yields the flag on both paths: true only when file creation
            // and URI conversion both ran without an exception.
            return flag;
        }
    }
    
    /**
     * 拍照上传
     */
    private void doCamera() {
        // 如果SDCARD挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The URI is kept in a static field of ImageUtils so onActivityResult can rebuild it
            // when the camera returns no data.
            ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.imageUriFromCamera);
            // Request code 5001 reaches the fallback branch of onActivityResult, because flag is
            // false whenever this method is used.
            startActivityForResult(cameraIntent, 5001);
        } else {
            ToastHelper.toast("没有SD卡");
        }
    }
    
    /**
     * 从本地选择图片
     */
    private void doPicture() {
        FunctionConfig config = initConfig();
        // initConfig also initialises PhotoFinal with at most one selectable image. The 0 is the
        // count of images already chosen; the picker answers with PhotoFinal.REQUEST_CODE_MUTI.
        PhotoFinal.openMuti(config, mOnHandlerResultCallback, 0);
    }
    
    /**
     * Returns the same config instance it passes to PhotoFinal.init, so the init call and the
     * later openMuti call share one configuration.
     */
    private FunctionConfig initConfig() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSize(1)//最多选择1张图
                .setContext(this)//设置context对象（当前activity）
                .setTakePhotoFolder(null)//设置拍照后保存的目录  可选项
                .build();
        PhotoFinal.init(config);
        return config;
    }
    
    // 拍照、相册选择图片之后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是关闭activity，直接消失
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 通知注册页面可以销毁
            setResult(RESULT_OK);
            finish();
        } else if (!flag && requestCode != 1113) {
            // Request code 101 is ignored on the fallback route before any cancel check, so it
            // never shows a toast.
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
        } else if (requestCode != 1113) {
            // A cancelled or failed result removes the empty file that initFileAndUriSuccess
            // created, so no blank files pile up in Pictures.
            if (resultCode != RESULT_OK) {
                //发生了取消操作，直接删除文件
                mImageFile.delete();
                return;
            }
            // 选择图片
            switch (requestCode) {
                // Request code 2 carries the picked image's URI in data. Request code 1 means the
                // camera wrote straight into mImageFile, so its own path is uploaded.
                case 2:// 相册上传指定Activity
                    //记录原始图片路径
                    Uri dat = data.getData();
                    uploadImageTo7niu(getRealPathFromUri(getApplicationContext(), dat), 0);
                    break;
                case 1:
                    uploadImageTo7niu(mImageFile.getAbsolutePath(), 0);
                    break;
                default:
                    break;
            }
        }
        
    }
}
