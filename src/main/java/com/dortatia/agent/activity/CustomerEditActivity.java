/*
 * Lets the user edit a customer record's name, email and avatar, then sends the changes to the
 * server. initView fills the form from a CrmDetailBean passed in the intent, splitting the stored
 * mobile into a country code and a locked phone number. Tapping the avatar opens a popup that
 * requests permissions. It then starts either a camera or gallery flow with crop files, or, if
 * those files cannot be created, a direct capture or PhotoFinal picker; the image paths lead to
 * uploadImageToQiniu, which stores the uploaded URL in img_url. The save button's doEdit posts the
 * fields plus img_url and, on success, returns result code 203 and closes.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.gms.analytics.HitBuilders;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.BitmapUtils;
import com.dortatia.agent.utils.FileUtil;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CustomerEditActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.re_code)
    RelativeLayout reCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    /**
     * The customer being edited, read from the "data" intent extra. doEdit takes the record id
     * from it, so it must be non-null before save is pressed.
     */
    private CrmDetailBean detailBean;
    /**
     * mImageUri, mImageFile, mCropFile and mCropUri are the original-image and crop-output
     * locations created together by initFileAndUriSuccess. onActivityResult crops from, uploads
     * from and deletes these files.
     */
    private Uri mImageUri;
    private File mImageFile;
    private File mCropFile;
    private Uri mCropUri;
    /**
     * Set by the popup's options just before doYourThings, which reads it to choose the camera or
     * gallery path.
     */
    private boolean isCamera;
    private CustomPopWindow mpopWindow;
    private String type;
    private String picPath;


    private ArrayList<String> strLists1 = new ArrayList<>();
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * True only after initFileAndUriSuccess has created both files. onActivityResult uses it to
     * choose between the crop-file branch and the branch that resolves a path from the returned
     * URI.
     */
    boolean flag = false;
    /**
     * Starts as the customer's stored icon and is replaced after a successful upload; doEdit sends
     * it as "icon" only when non-empty.
     */
    String img_url = "";
    /**
     * Country code shown in tvCode as "+" plus this value; doEdit does not send it.
     */
    private String mCode = "";

    /**
     * Receives results from the PhotoFinal picker opened by doPicture.
     */
    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {
        @Override
        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only REQUEST_CODE_MUTI results are handled. Each picked photo is uploaded in turn,
            // and initConfig sets a maximum selection size of 1.
            if (reqeustCode == PhotoFinal.REQUEST_CODE_MUTI) {
                for (PhotoInfo photoInfo : resultList)
                    uploadImageToQiniu(photoInfo.getPhotoPath(), 0);
            }
        }

        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {
            ToastHelper.toast(errorMsg);
        }
    };


    @Override
    protected void initTitle() {
        toolbarTitle.setText(getResources().getString(R.string.edit_customer_detail));
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        tvTitleRight.setText(getResources().getString(R.string.save));
        tvTitleRight.setOnClickListener(view -> {
            doEdit();
        });
    }

    /**
     * Requires a non-empty name and email; each failure shows its own toast and returns before any
     * dialog or request. The phone is neither checked nor sent.
     */
    private void doEdit() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.please_input_name));
            return;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.please_input_email));
            return;
        }
        // The dialog is dismissed in both the success and error callbacks below.
        ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("lang", Utils.getLocal());
        map.put("id", detailBean.getId());
        map.put("type", type);
        // The "update" action with id and type identifies the record; type is passed on unchanged
        // from the intent's "type" extra.
        map.put("action", "update");
        map.put("name", etName.getText().toString().trim());
        if (!TextUtils.isEmpty(img_url)) {
            map.put("icon", img_url);
        }
        map.put("email", etEmail.getText().toString().trim());
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so the callbacks
        // do not touch views after that; results are handled on the main thread.
        mCSubscription.add(Factory.provideHttpService()
                .crmActionDetail(map)
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseModel -> baseModel != null)
                .subscribe(baseModel -> {
                    dialog.dismiss();
                    // Code 100 means success here, as in uploadImageToQiniu, and the caller then
                    // receives result code 203 with an empty intent. The server's message is
                    // toasted whatever the code.
                    if (baseModel.getCode() == 100) {
                        setResult(203, new Intent());
                        finish();
                    }
                    ToastHelper.toast(baseModel.getMsg());

                }, throwable -> {
                    dialog.dismiss();
                    throwable.printStackTrace();
                }));
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        detailBean = (CrmDetailBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");

        if (detailBean != null) {
            etName.setText(detailBean.getName());
            // The mobile is stored as code-dash-number. For example, "86-13800000000" gives mCode
            // "86" and phone "13800000000", while "-123" gives an empty code, so the bean's prefix
            // is used instead.
            if (detailBean.getMobile().contains("-")) {
                mCode = detailBean.getMobile().split("-")[0];
                if (TextUtils.isEmpty(mCode)) {
                    mCode = detailBean.getPrefix();
                }
                tvCode.setText("+" + mCode);
                etPhone.setText(detailBean.getMobile().split("-")[1]);
            } else {
                // Without a dash the whole mobile is the number, and the code comes from the
                // prefix, defaulting to "86" when the prefix is empty.
                mCode = detailBean.getPrefix();
                if (TextUtils.isEmpty(mCode)) {
                    mCode = "86";
                }
                tvCode.setText("+" + mCode);
                etPhone.setText(detailBean.getMobile());
            }
            // The phone is shown but cannot be edited.
            etPhone.setEnabled(false);
            etEmail.setText(detailBean.getEmail());
            // Seeding img_url with the stored icon means a save without a new photo resends the
            // existing icon.
            img_url = detailBean.getIcon();
            //加载头像
            if (img_url != null && !TextUtils.isEmpty(img_url)) {
                GlideUtils.loadImgRoundImg(this, iv_img, img_url);
            }
        }


        reCode.setOnClickListener(view -> {
        });

        iv_img.setOnClickListener(view -> {
            editImg();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_edit;
    }

    /**
     * Builds and shows the bottom popup with gallery, camera and cancel options; mpopWindow is
     * reassigned on every avatar tap.
     */
    private void editImg() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_photo, null);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);

        tvPhoto.setOnClickListener(v -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one boolean that is true only if all requested permissions are
            // granted; on denial nothing further happens.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            isCamera = false;
                            doYourThings();
                        }
                    });
            // The popup closes at once while the permission request is still pending; the choice
            // continues in the subscriber.
            mpopWindow.dissmiss();

        });

        tvCamera.setOnClickListener(v -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The camera option needs both camera and read-storage permission, whereas the gallery
            // option needs read-storage only.
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            isCamera = true;
                            doYourThings();
                        }
                    });
            mpopWindow.dissmiss();
        });
        tvCancel.setOnClickListener(v -> {
            mpopWindow.dissmiss();
        });

        // Full width, wrapped height, dimmed background, closes on outside touch, shown at the
        // bottom of the window that holds toolbarTitle.
        mpopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
        mpopWindow.showAtLocation(toolbarTitle, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Logs an analytics event with this class's simple name and "Camera" or "Picture". It then
     * prefers the crop flow (toCamera or toGallery with the files just created). When the files
     * cannot be created, it falls back to doCamera or doPicture; flag is then false, so
     * onActivityResult takes the non-crop branch.
     */
    private void doYourThings() {
        if (isCamera) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(this.getClass().getSimpleName())
                    .setAction("Camera")
                    .build());
            if (initFileAndUriSuccess()) {
                toCamera(mImageUri);
            } else {
                doCamera();
            }
        } else {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(this.getClass().getSimpleName())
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
     * Direct capture without cropping, started only when external storage is mounted; otherwise a
     * toast is shown.
     */
    private void doCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The output URI is kept in the static ImageUtils.imageUriFromCamera because the
            // capture result can return null data; onActivityResult then rebuilds the URI from
            // this path.
            ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.imageUriFromCamera);
            // Request code 5001 is not matched explicitly. With flag false, its result falls into
            // the branch that resolves the image path and uploads it.
            startActivityForResult(intent, 5001);
        } else {
            ToastHelper.toast("没有SD卡");
        }
    }

    /**
     * initConfig also registers the config through PhotoFinal.init before openMuti is called with
     * it.
     */
    private void doPicture() {
        FunctionConfig functionConfig = initConfig();
        PhotoFinal.openMuti(functionConfig, mOnHandlerResultCallback, strLists1.size());
    }

    /**
     * Single selection, preselected entries from selectList, this activity as context, and no
     * take-photo folder.
     */
    private FunctionConfig initConfig() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSize(1)
                .setSelected(selectList)
                .setContext(this)
                .setTakePhotoFolder(null)
                .build();
        PhotoFinal.init(config);
        return config;
    }

    /**
     * Shows the local file in the avatar view at once, then asks the server for an upload token.
     * On code 100 it uploads the compressed bytes under the returned key with the returned token.
     */
    private void uploadImageToQiniu(String imgUrl, int position) {
        GlideUtils.loadImgFileRoundImg(this, iv_img, new File(imgUrl));
        mCSubscription.add(Factory.provideHttpService()
                .getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(CustomerEditActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseModel -> baseModel != null)
                .subscribe(baseModel -> {
                    if (baseModel.getCode() == 100) {
                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(compressImage(imgUrl), baseModel.getData().getUrl_key(),
                                baseModel.getData().getUp_token(), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.statusCode == 200) {
                                            // On HTTP 200 the URL becomes img_domain + "/" + key;
                                            // for example, domain "img" and key "a.jpg" give
                                            // "img/a.jpg". On other statuses only the error is
                                            // toasted and img_url keeps its old value, so a save
                                            // made before the upload completes sends the previous
                                            // URL.
                                            img_url = baseModel.getData().getImg_domain() + "/" + key;
                                        } else {
                                            ToastHelper.toast(info.error);
                                        }
                                    }
                                }, null);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Shrinks the file with createThumbnail (argument 300), compresses the bitmap and converts it
     * to the byte array passed to UploadManager.put.
     */
    @Override
    public byte[] compressImage(String imgPath) {
        Bitmap bitmap = BitmapUtils.createThumbnail(imgPath, 300);
        Bitmap bitmapCompress = BitmapUtils.compressImage(bitmap);
        return BitmapUtils.convertIconToByte(bitmapCompress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 204 is checked first, whatever the request code, and carries a chosen
        // country code in the "code" extra.
        if (resultCode == 204) {
            mCode = data.getStringExtra("code");
            tvCode.setText("+" + data.getStringExtra("code"));
        } else if (!flag && requestCode != 1113) {
            if (requestCode == 101) {
                return;
            }
            // A result code of 0 (RESULT_CANCELED) toasts a cancel message and uploads nothing.
            if (resultCode == 0) {
                ToastHelper.toast(getResources().getString(R.string.cancle_upload));
                return;
            }
            if (data == null) {
                Uri uri = Uri.parse("content://media" + ImageUtils.imageUriFromCamera.getPath());
                picPath = getRealPathFromUri(getApplicationContext(), uri);
            } else {
                picPath = getRealPathFromUri(getApplicationContext(), data.getData());
            }
            uploadImageToQiniu(picPath, 0);
        } else {
            if (requestCode != 1113) {
                // In the crop flow, any non-OK result deletes both timestamped files and stops, so
                // a cancelled capture leaves no empty files behind.
                if (resultCode != RESULT_OK) {
                    mImageFile.delete();
                    mCropFile.delete();
                    return;
                }

                // Request code 1 crops the captured original through its content URI into
                // mCropUri, and 2 crops the returned image URI. Request code 3 means the crop is
                // done: the original is deleted and the crop file uploaded. These codes must match
                // the ones used by toCamera, toGallery and toCrop.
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
    }


    /**
     * Creates a pair of empty files in the public Pictures directory named Origin_ and Crop_ plus
     * the same millisecond value, so each original has a matching crop name. The original's URI
     * comes from FileUtil and the crop's is a plain file URI.
     */
    private boolean initFileAndUriSuccess() {
        // Reset first so a failed attempt cannot leave a true value from an earlier call.
        flag = false;
        Long timestemp = System.currentTimeMillis();
        mImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + timestemp + ".jpg");
        mCropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Crop_" + timestemp + ".jpg");
        try {
            mImageFile.createNewFile();
            mCropFile.createNewFile();

            mImageUri = FileUtil.getOriginalUriFromFile(this, mImageFile);
            mCropUri = Uri.fromFile(mCropFile);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            // Returning from finally yields flag whether or not an exception was thrown.
            return flag;
        }
    }


    /**
     * Queries the URI for the MediaStore DATA column and returns the first row's value; the cursor
     * is closed in finally even when a lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null,
                    null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
