/*
 * Lets the user view their account details and replace the avatar, and links out to a rename
 * screen. initData fills the views from the AccountData that openActivity passes in. Tapping the
 * avatar row opens a bottom popup that asks for permissions, and doYourThings then starts either a
 * file-and-crop flow or a fallback camera/gallery picker. Every image flow ends in
 * uploadImageToQiniu, which gets an upload token, sends the compressed image to Qiniu storage and
 * on success calls doEdit to save the new icon URL. The flag field, set by initFileAndUriSuccess,
 * tells onActivityResult which of the two flows produced a result.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.gms.analytics.HitBuilders;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.AccountData;
import com.dortatia.agent.bean.MainBean;
import com.dortatia.agent.bean.FileTokenData;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.permission.PermissionHelper;
import com.dortatia.agent.utils.FileUtil;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.re_edit)
    RelativeLayout reEdit;
    @BindView(R.id.re_name)
    RelativeLayout reName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    private final int REQUEST_SETTING = 10;
    private CustomPopWindow mpopWindow;
    private PermissionHelper permissionHelper;
    final String[] permissionArrays = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    final int permissionSize = permissionArrays.length;
    final int[] permissionInfo = new int[]{R.string.open_storage_permit,};
    final int infoSize = permissionInfo.length;
    /**
     * Files made by initFileAndUriSuccess for the original and the cropped photo. They share one
     * timestamp, so Origin_1700.jpg and Crop_1700.jpg belong to the same attempt.
     */
    private File mImageFile;
    private File mCropFile;
    private Uri mImageUri;
    private Uri mCropUri;
    private ArrayList<String> strLists1 = new ArrayList<>();
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Set by the popup just before doYourThings runs; true chooses the camera, false the gallery.
     */
    private boolean isCamera;
    private String picPath;
    /**
     * True once initFileAndUriSuccess has created both files, which makes onActivityResult treat
     * request codes 1, 2 and 3 as the crop flow. It stays true until the next
     * initFileAndUriSuccess call resets it, so it also decides how later results are routed.
     */
    boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbarTitle.setText(R.string.user_information);
    }

    /**
     * Saves img_url as the account icon, so it must run only after uploadImageToQiniu has stored
     * the uploaded URL there.
     */
    final void doEdit() {
        ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        Map<String, String> stringLocalDateMap = new HashMap<>();

        stringLocalDateMap.put("icon", img_url);
        dialog.show();
        // The request is bound to the DESTROY event, so a response that arrives after the screen
        // closes is dropped and never reaches the views.
        mCSubscription.add(Factory.provideHttpService().updateInfo(stringLocalDateMap)
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<MainBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(modelBase -> {
                    dialog.dismiss();
                    // Only code 100 counts as success; any other code shows the server message.
                    // Request errors close the dialog and show the error message.
                    if (modelBase.getCode() == 100) {
                        // On success the new icon is cached in the session, and a refresh event is
                        // posted on the default EventBus so subscribers can reload the profile.
                        UserSessionUtil.setUserIcon(img_url);
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERSH_ME, ""));
                    } else {
                        ToastHelper.toast(modelBase.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    dialog.dismiss();
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                }));
    }

    @Override
    protected void initView() {
        setEvents();
    }

    /**
     * The name row starts ChangeUserNameActivity with request code 1113. onActivityResult reads
     * its "user_name" extra when that screen finishes with result code 1114.
     */
    private void setEvents() {
        reName.setOnClickListener(view -> {
            Intent intent = new Intent(EditProfileActivity.this, ChangeUserNameActivity.class);
            startActivityForResult(intent, 1113);
        });
    }

    @Override
    protected void initData() {
        // Expects the AccountData that openActivity puts under "data". An intent without it gives
        // null here, and the first getter call then throws.
        AccountData accountData = (AccountData) getIntent().getSerializableExtra("data");
        GlideUtils.loadRoundImg(this, ivAvatar, accountData.getIcon());
        tvName.setText(accountData.getName());
        tvAccount.setText(accountData.getEmail());
        tvCompany.setText(accountData.getDevelop_name());
    }

    /**
     * Builds a fresh popup on each tap. The option listeners use mpopWindow, which is only
     * assigned further down; this works because they can only fire after showAtLocation has shown
     * it.
     */
    @OnClick({R.id.re_edit})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.re_edit:
                View popupView = LayoutInflater.from(this).inflate(R.layout.pop_select_photo, null);
                TextView tvPhoto = (TextView) popupView.findViewById(R.id.tv_photo);
                TextView tvCamera = (TextView) popupView.findViewById(R.id.tv_camera);
                TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancle);
                tvPhoto.setOnClickListener(view1 -> {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // The popup closes as soon as the request is made, without waiting for the
                    // user's answer. doYourThings runs only when permission is granted, and a
                    // refusal does nothing.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            isCamera = false;
                            doYourThings();
                        }
                    });
                    mpopWindow.dissmiss();
                });
                tvCamera.setOnClickListener(view12 -> {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // RxPermissions emits one combined value for several permissions, true only
                    // when both camera and storage read are granted.
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            isCamera = true;
                            doYourThings();
                        }
                    });
                    mpopWindow.dissmiss();
                });
                tvCancel.setOnClickListener(view12 -> {
                    mpopWindow.dissmiss();
                });
                mpopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popupView)//显示的布局，还可以通过设置一个View
                        .enableOutsideTouchableDissmiss(true)
                        .enableBackgroundDark(true)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .create();
                mpopWindow.showAtLocation(reEdit, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Logs the chosen source to analytics, then prefers the flow that writes into the files from
     * initFileAndUriSuccess. If those files can't be created, it falls back to doCamera or
     * doPicture, and flag stays false.
     */
    private void doYourThings() {
        if (isCamera) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getClass().getSimpleName())
                    .setAction("Camera")
                    .build());

            if (initFileAndUriSuccess()) {
                toCamera(mImageUri);
            } else {
                doCamera();
            }
        } else {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(getClass().getSimpleName())
                    .setAction("Picture")
                    .build());

            if (initFileAndUriSuccess()) {
                toGallery();
            } else {
                doPicture();
            }
        }
    }

    /**
     * Fallback capture: the camera writes to a URI kept in the static
     * ImageUtils.imageUriFromCamera, which onActivityResult reads back when the camera returns no
     * intent. Without mounted external storage it only shows a toast.
     */
    private void doCamera() {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    ImageUtils.imageUriFromCamera);
            startActivityForResult(intent, 5001);
        } else {
            ToastHelper.toast("没有SD卡");
        }

    }

    /**
     * Fallback gallery: opens the PhotoFinal picker, and the chosen paths reach
     * mOnHandlerResultCallback.
     */
    private void doPicture() {
        PhotoFinal.openMuti(initConfig(), mOnHandlerResultCallback, strLists1.size());
    }

    //配置基础信息
    private FunctionConfig initConfig() {
        // Limits the picker to one photo. initConfig is called inside the openMuti argument list,
        // so PhotoFinal.init runs before openMuti starts.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMaxSize(1)
                .setSelected(selectList)
                .setContext(this)
                .setTakePhotoFolder(null)
                .build();
        PhotoFinal.init(functionConfig);
        return functionConfig;
    }

    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {
        @Override
        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only results for REQUEST_CODE_MUTI are uploaded. Each returned photo is sent, which
            // with a maximum of one means a single upload.
            if (reqeustCode == PhotoFinal.REQUEST_CODE_MUTI) {
                for (PhotoInfo photoInfo : resultList) {
                    uploadImageToQiniu(photoInfo.getPhotoPath(), 0);
                }
            }
        }

        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {
            ToastHelper.toast(errorMsg);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1113 && resultCode == 1114) {
            if (data.getStringExtra("user_name") != null) {
                tvName.setText(data.getStringExtra("user_name"));
            }
            return;
        }
        if (!flag) {
            if (requestCode == 1113) {
                return;
            }
            // Requests 1113 and 101 are skipped here, so they never reach the upload.
            if (requestCode == 101) {
                return;
            }
            // Result code 0 is RESULT_CANCELED, meaning the user backed out of the camera or the
            // picker.
            if (resultCode == 0) {
                ToastHelper.toast(getResources().getString(R.string.cancle_upload));
                return;
            }
            if (data == null) {
                Uri imgUri = Uri.parse("content://media" + ImageUtils.imageUriFromCamera.getPath());
                picPath = getRealPathFromUri(getApplicationContext(), imgUri);
                uploadImageToQiniu(picPath, 0);
            } else {
                Uri imgUri = data.getData();
                picPath = getRealPathFromUri(getApplicationContext(), imgUri);
                uploadImageToQiniu(picPath, 0);
            }
        } else {
            if (requestCode == 1113) {
                return;
            }
            // -1 is RESULT_OK. Any other result abandons the attempt and deletes both files
            // created for it.
            if (resultCode != -1) {

                mImageFile.delete();
                mCropFile.delete();
                return;
            }

            // Request 1 crops the captured file through its content URI, 2 crops the URI of the
            // picked image, and 3 means cropping finished, so only the cropped file is kept and
            // uploaded.
            switch (requestCode) {
                case 1:
                    toCrop(FileUtil.getContentUriFromFile(this, mImageFile), mCropUri);
                    break;
                case 2:
                    toCrop(data.getData(), mCropUri);
                    break;
                case 3:
                    try {
                        mImageFile.delete();
                        uploadImageToQiniu(mCropFile.getAbsolutePath(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Creates empty Origin_ and Crop_ files in the public Pictures directory plus their URIs, and
     * sets flag and the result to true only if every step succeeds. The return sits in finally, so
     * any failure along the way just yields false.
     */
    private boolean initFileAndUriSuccess() {
        boolean result = false;
        flag = false;
        Long timestamp = System.currentTimeMillis();
        mImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + timestamp + ".jpg");
        mCropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Crop_" + timestamp + ".jpg");
        try {
            mImageFile.createNewFile();
            mCropFile.createNewFile();

            mImageUri = FileUtil.getOriginalUriFromFile(this, mImageFile);
            mCropUri = Uri.fromFile(mCropFile);

            flag = true;
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            flag = false;
        } finally {
            return result;
        }
    }

    /**
     * Written by the upload completion handler and read by doEdit.
     */
    String img_url = "";


    /**
     * Shows the local file in the avatar at once, then asks the server for an upload token. With
     * code 100 the compressed image is put to Qiniu under the key the server supplies. On status
     * 200 the URL is built as img_domain + "/" + key: domain "img.host" with key "a1.jpg" gives
     * "img.host/a1.jpg", and doEdit then saves it. Any other upload status toasts the error. A
     * token reply with a code other than 100 shows nothing.
     */
    private void uploadImageToQiniu(String path, int type) {
        GlideUtils.loadImgFileRoundImg(this, ivAvatar, new File(path));
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<FileTokenData>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(modelBase -> {
                    if (modelBase.getCode() == 100) {

                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(compressImage(path), modelBase.getData().getUrl_key(),
                                modelBase.getData().getUp_token(), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.statusCode == 200) {
                                            img_url = modelBase.getData().getImg_domain() + "/" + key;
                                            doEdit();
                                        } else {
                                            ToastHelper.toast(String.valueOf(info.error));
                                        }
                                    }
                                }, null);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                }));
    }

    /**
     * Starts the screen with the "data" extra that initData needs.
     */
    public static void openActivity(Context context, AccountData accountData) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("data", accountData);
        context.startActivity(intent);
    }
}
