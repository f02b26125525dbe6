/*
 * Builds an Android feedback screen where the user picks a feedback type, enters text and a
 * contact, and attaches up to five images before submitting. Images come either from the
 * PhotoFinal multi-picker or from the camera, and both paths first pass the storage permission
 * check. Each chosen local path is appended to strLists1, which the three-column grid shows. Each
 * image is compressed, a token is fetched, and the image is uploaded through the Qiniu
 * UploadManager; the resulting URL is appended to imgLists. Submission needs both text fields
 * filled and one URL for every shown path, then posts the URLs joined by commas.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.permission.PermissionHelper;
import com.dortatia.agent.permission.callback.OnPermissionCallback;
import com.dortatia.agent.utils.BitmapUtils;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.KeyboardUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ScrollGridLayoutManager;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.view.SelectSheet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the bottom-sheet choice callback and the permission callback, so a camera or gallery
 * choice always runs through doPermissionCheck before doYourThings starts either flow.
 */
public class FeedbackActivity extends BaseActivity implements SelectSheet.onClickBottomListener,
        OnPermissionCallback{

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.rb_complain) RadioButton rb_complain;
    @BindView(R.id.tv_submit) TextView tv_submit;
    @BindView(R.id.recycler_view1) RecyclerView recycler_view;
    @BindView(R.id.rg_suggested) RadioGroup rg_suggested;
    @BindView(R.id.feedback_context) EditText feedback_context;
    @BindView(R.id.feedback_contact) EditText feedback_contact;
    @BindView(R.id.pic_load) ImageView pic_load;
    @BindView(R.id.re_upimg) RelativeLayout re_upimg;
    /**
     * Written only by doDiGui(List), which keeps the last uploaded URL there and loads it into
     * pic_load.
     */
    String imgStr = "";
    private ImgAdapter imgAdapter1;
    /**
     * Set by onSlectClick and read later in doYourThings, after permission is granted, to choose
     * between the camera and the multi-picker.
     */
    private boolean isCamera;
    /**
     * Local file path of the latest camera or content result, resolved in onActivityResult and
     * then uploaded.
     */
    private String picPath;
    /**
     * Reused by getImage and overwritten on every grid bind, so it holds only the most recently
     * decoded preview.
     */
    private Bitmap bitmap;
    /**
     * Request code checked both in onActivityResult and in the picker result callback.
     */
    private static final int IMAGE = 1001;
    /**
     * Passed to the picker config as the preselected list and cleared on each successful pick.
     */
    private ArrayList<String> sekectList = new ArrayList<>();
    /**
     * Local paths shown in the grid, in display order; the adapter holds this same list, so adding
     * to it and calling notifyDataSetChanged is enough to show a new image.
     */
    private ArrayList<String> strLists1 = new ArrayList<>();
    /**
     * Position in the current upload batch that doDiGui is working on; reset to 0 for each new
     * batch.
     */
    int photoindex = 0;
    /**
     * Uploaded image URLs, kept parallel to strLists1 and joined by commas on submit.
     */
    List<String> imgLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initToolbar();
        setEvents();
        initPicture();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    private void initPicture() {
        // Three columns, with scrolling of the grid switched off through the manager.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(getApplicationContext(), 3);
        manager.setScrollEnabled(false);
        manager.setSmoothScrollbarEnabled(false);
        recycler_view.setLayoutManager(manager);
        // The adapter receives strLists1 itself rather than a copy, so every later change to that
        // list reaches the grid.
        imgAdapter1 = new ImgAdapter(strLists1);
        recycler_view.setAdapter(imgAdapter1);
    }


    private void setEvents() {

        rg_suggested.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Stores the index of the checked button within the group, as a string; for
                // example, checking the second child gives "1". Until any button is checked, mtype
                // stays "".
                mtype = group.indexOfChild(group.findViewById(checkedId)) +"";
            }
        });
        // The extra comes from openFeedbackActivity. Any nonzero value pre-checks rb_complain, and
        // because the listener is attached first, this also sets mtype.
        int position=	getIntent().getIntExtra("position",0);
        if (position!=0){
            rb_complain.setChecked(true);
        }
        tv_submit.setOnClickListener(v -> getFeedback());
    }

    private FunctionConfig initConfig() {
        // Caps the picker at five images and registers the config globally with PhotoFinal before
        // the picker opens.
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSize(5)
                .setSelected(sekectList)
                .setContext(this)
                .setTakePhotoFolder(null)
                .build();

        PhotoFinal.init(config);
        return config;
    }

    private void doPicture() {
        KeyboardUtils.isSoftInputShow(FeedbackActivity.this);
        // Passes the number of images already shown; results arrive in mOnHandlerResultCallback.
        PhotoFinal.openMuti(initConfig(),mOnHandlerResultCallback,strLists1.size());
    }

    /**
     * 判断举报还是建议
     */
private String  mtype="";
    /**
     * Checks the content field first, then the contact field. Each failure shows a toast and
     * returns before any dialog appears.
     */
    private void getFeedback(){
        if (TextUtils.isEmpty(feedback_context.getText().toString())){
            ToastHelper.toast(getResources().getString(R.string.input_feedback));
            return;
        }
        if (TextUtils.isEmpty(feedback_contact.getText().toString())){
            ToastHelper.toast(getResources().getString(R.string.leave_contact));
            return;
        }
        KeyboardUtils.isSoftInputShow(FeedbackActivity.this);
        // Every path below this point dismisses this dialog: the size check, a server reply or an
        // error.
        ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.input_feedbacking));
        dialog.show();
        StringBuilder builder = new StringBuilder();
        // Paths join strLists1 when chosen, but URLs join imgLists only when an upload returns
        // 200. Submission continues only when every shown image has an uploaded URL. While uploads
        // are still pending the sizes differ and this says so and returns.
        if (strLists1.size()!=imgLists.size()){
            dialog.dismiss();
            ToastHelper.toast(getResources().getString(R.string.upload_imging));
            return;
        }
        // Joins the URLs with commas and no trailing comma; for example, a, b and c give "a,b,c",
        // and a single URL gives just "a". With no images, an empty string is sent.
        for (int i = 0; i <imgLists.size() ; i++) {
                if (imgLists.size()==1||i==imgLists.size()-1){
                    builder.append(imgLists.get(i));
                }else {
                    builder.append(imgLists.get(i)+",");
                }
        }
        // Sends type, content, contact and the joined URLs. The call runs on the io scheduler, its
        // result is handled on the main thread, and the subscription ends when the activity is
        // destroyed. Null responses are filtered out before subscribe.
        mCSubscription.add(Factory.provideHttpService().getFeedback(mtype, feedback_context.getText().toString(), feedback_contact.getText().toString(),builder.toString()
        ).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(
                        baseModelBase -> baseModelBase != null)
                .subscribe(baseModelBase ->  {dialog.dismiss();
                    // Code 100 means success, and the screen closes; any other code shows the
                    // server's message.
                    if (baseModelBase.getCode()==100){
                    ToastHelper.toast(getResources().getString(R.string.submit_ok));
                    finish();
                }else {
                    ToastHelper.toast(baseModelBase.getMsg());
                }
                }, throwable -> {
                    dialog.dismiss();
                    throwable.printStackTrace();
                    // String.valueOf turns a null message into the text "null" rather than
                    // failing.
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                }));

    }

    @OnClick({R.id.btn_back_white, R.id.iv_cancel, R.id.iv_rule, R.id.btn_leftPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_white:
                break;

            case R.id.iv_cancel:
                break;
            case R.id.iv_rule:
                break;
            case R.id.btn_leftPic:
                break;

        }
    }

    private void initToolbar() {
        // Navigation press closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.isSoftInputShow(FeedbackActivity.this);
                finish();
            }
        });
        toolbar_title.setText(getResources().getString(R.string.feedbacck));
    }


    /**
     * 上传文件
     */
    private void uploadImageToQiniu(String filename,int type) {
        // Single-image upload used after the camera. It makes one token request followed by one
        // upload. The dialog closes on the upload result, on a refused token or on an error.
        ProgressDialog progressDialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.upload_imging));
        progressDialog.show();
        /**
         * 获取七牛上传token
         */
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(
                        baseModelBase ->
                                baseModelBase != null
                ).subscribe(baseModelBase -> {
                    if (baseModelBase.getCode() ==100) {
                        UploadManager uploadManager = new UploadManager();
                        // Uploads the compressed bytes under the token's url_key, using up_token.
                        // complete runs once the transfer ends.
                        uploadManager.put(compressImage(filename), baseModelBase.getData().getUrl_key(), baseModelBase.getData().getUp_token(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                progressDialog.dismiss();
                                // Only a 200 status with type 0 stores a URL; the only caller
                                // passes 0. For example, domain "img" and key "k1" give "img/k1".
                                if (info.statusCode == 200&&type==0) {

                                      String imageUrl =  baseModelBase.getData().getImg_domain() + "/" + key;
                                      imgLists.add(imageUrl);
                                } else if (info.statusCode != 200) {
                                    // A failed upload removes the path, so no shown image is left
                                    // without a URL.
                                    dropPhoto(filename);
                                }

                            }
                        }, null);
                    } else {
                        progressDialog.dismiss();
                        dropPhoto(filename);
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    dropPhoto(filename);
                    throwable.printStackTrace();
                }));
    }

    /**
     * Takes a photo whose upload failed off the grid, so every shown photo has its URL in
     * imgLists, in the same order.
     */
    private void dropPhoto(String path) {
        strLists1.remove(path);
        imgAdapter1.notifyDataSetChanged();
    }

    /**
     * 逐张上传所选图片到七牛
     * @param photoInfoList
     */
    private void uploadImageToQiniu(List<PhotoInfo> photoInfoList,int type) {
        // Shows the uploading banner and restarts the batch from the first image.
        re_upimg.setVisibility(View.VISIBLE);
        photoindex = 0;
              doDiGui(photoindex,photoInfoList,type);
    }



    /**
     * 上传第photoindex张图片，成功后递归上传下一张
     */
    final void doDiGui(int index,List<PhotoInfo> list,int type){
        // Each image gets its own token request before its upload. The index argument is not read;
        // the field photoindex picks the image. Every status moves on to the next image; a 200 adds
        // its URL and any other status takes the image off the grid, so imgLists keeps the order
        // of the shown images. A refused token, like an error, takes this and the later images off.
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(
                        baseModelBase -> baseModelBase != null
                ).subscribe(baseModelBase -> {
                    // Code 100 means the token was granted.
                    if (baseModelBase.getCode() == 100) {
                        UploadManager uploadManager = new UploadManager();
                        // Reads the image through the field photoindex, which only advances inside
                        // complete, so only one image in the batch is uploading at a time.
                        uploadManager.put(compressImage(list.get(photoindex).getPhotoPath()), baseModelBase.getData().getUrl_key(), baseModelBase.getData().getUp_token(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.statusCode==200){
                                      String imageUrl =  baseModelBase.getData().getImg_domain() + "/" + key;
                                    imgLists.add(imageUrl);
                                } else {
                                    dropPhoto(list.get(photoindex).getPhotoPath());
                                }
                                    // Stops after the last image and otherwise recurses. For
                                    // example, with three images, indexes 0, 1 and 2 run in turn;
                                    // after index 2 completes, 3 equals 2 + 1 and the banner
                                    // hides.
                                    if (list.size()==photoindex+1){
                                        re_upimg.setVisibility(View.GONE);
                                    } else {
                                        photoindex++;
                                        doDiGui(photoindex,list,type);
                                    }

                            }
                        },null);
                    } else {
                        re_upimg.setVisibility(View.GONE);
                        // Removes the current image and every later image in the batch; earlier
                        // images keep the URLs they already got.
                        for (int i = photoindex; i < list.size(); i++) {
                            dropPhoto(list.get(i).getPhotoPath());
                        }
                    }
                },throwable -> {
                    re_upimg.setVisibility(View.GONE);
                    for (int i = photoindex; i < list.size(); i++) {
                        dropPhoto(list.get(i).getPhotoPath());
                    }
                    throwable.printStackTrace();
                }));
    }

    /**
     * Uploads the image at photoindex of the given list as one picture. On success, the URL goes
     * into imgStr and is loaded into pic_load; on any other status, pic_load shows the upload
     * placeholder. imgLists and strLists1 are left as they are.
     */
    private void doDiGui(List<PhotoInfo> list ){
        re_upimg.setVisibility(View.VISIBLE);
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(
                        baseModelBase -> baseModelBase != null
                ).subscribe(baseModelBase -> {
                    if (baseModelBase.getCode() == 100&&baseModelBase.getData()!=null) {
                        // The banner hides as soon as the token arrives, before the upload itself
                        // has run.
                        re_upimg.setVisibility(View.GONE);
                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(compressImage(list.get(photoindex).getPhotoPath()), baseModelBase.getData().getUrl_key(), baseModelBase.getData().getUp_token(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.statusCode==200){
                                    imgStr = baseModelBase.getData().getImg_domain() + "/" + key;
                                      GlideUtils.loadImg(FeedbackActivity.this, pic_load,imgStr);
                                }else {
                                    pic_load.setImageResource(R.drawable.pic_upload);
                                }
                            }
                        },null);
                    }else {
                        re_upimg.setVisibility(View.GONE);
                    }
                }));
    }


    /**
     * 图片压缩
     *
     * @param filename
     * @return
     */
    @Override
    public byte[] compressImage(String filename) {
        // Overrides a BaseActivity method. It builds a thumbnail with the argument 300, compresses
        // it, and converts the result to the bytes that put uploads.
        Bitmap thumbBmp = BitmapUtils.createThumbnail(filename, 300 );
        Bitmap icon = BitmapUtils.compressImage(thumbBmp);
        return BitmapUtils.convertIconToByte(icon);
    }

    @Override
    public void onSlectClick(int position, int type) {

        // Position 0 in the sheet means camera; any other position means the gallery picker.
        if (position == 0) {
            isCamera = true;
        } else {
            isCamera = false;
        }
        doPermissionCheck();
    }

    /**
     * 加载并且做图片缩放
     *
     * @param path
     * @return
     */
    public  Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes at a quarter of the width and height, so 4000x3000 becomes
        // 1000x750. decodeFile returns null when the file cannot be decoded, and that null is
        // returned.
        options.inSampleSize = 4;
        bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private PermissionHelper permissionHelper;
    /**
     * Request code for the app-settings screen; onActivityResult compares it as the literal 10.
     */
    private final int REQUEST_SETTING = 10;

    /**
     * The permission list and permissionInfo are read by the same index, so message i explains
     * permission i.
     */
    final String[] permissionArrays = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    final int permissionSize = permissionArrays.length;
    final int[] permissionInfo = new int[]{
            R.string.open_storage_permit,
    };
    final int infoSize = permissionInfo.length;

    private void doPermissionCheck() {
        // The results come back through the OnPermissionCallback methods below.
        permissionHelper = PermissionHelper.getInstance(this);
        permissionHelper.setForceAccepting(true)
                .request(permissionArrays);
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {
        // Goes ahead only when the last granted name matches the last requested permission; with
        // the single entry here, that means storage was granted. Otherwise it asks again.
        if (permissionName[permissionName.length - 1].equals(permissionArrays[permissionSize - 1])) {
            doYourThings();
        } else {
            doPermissionCheck();
        }

    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {
        doYourThings(); // already granted
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        permissionHelper.requestAfterExplanation(permissionName);
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {
        // Collects the message of the declined permission and of every entry after it. The
        // declined flag stays set once it matches, and a newline separates messages. The generic
        // toast is used only if nothing was collected.
        StringBuilder builder = new StringBuilder();
        boolean declined = false;
        int length = permissionArrays.length;
        for (int i = 0; i < length; i++) {
            if (permissionArrays[i].equals(permissionName) || declined) {
                declined = true;
                if (i < infoSize)
                    builder.append(getString(permissionInfo[i]));
            }
            if (i == length - 1) {
                if ("".equals(builder.toString()))
                    ToastHelper.toast("请打开权限");
                else
                    ToastHelper.toast(builder.toString());
            } else {
                if (!"".equals(builder.toString()))
                    builder.append("\n");
            }
        }
        // Opens this app's details page in system settings; coming back with code 10 leads
        // onActivityResult to check again.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_SETTING);
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {
    }

    /**
     * No request is needed, so the chosen flow starts at once.
     */
    @Override
    public void onNoPermissionNeeded() {
        doYourThings();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void doYourThings() {
    if (isCamera){
        doCamera();
    }else {
        doPicture();
    }
    }
   private void doCamera(){
       // Requires mounted external storage. The output Uri is kept in the static
       // ImageUtils.imageUriFromCamera so the result handler can find the photo when no data comes
       // back. 5001 is the camera request code.
       if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
           //用于保存调用相机拍照后所生成的文件
           //加载路径
           ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);
           Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
           takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.imageUriFromCamera);
           startActivityForResult(takePictureIntent, 5001);
       } else {
           ToastHelper.toast("没有SD卡");
       }
   }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before the permission helper, the settings re-check and the
        // camera path.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Lets the helper react to a return from its own requests.
        permissionHelper.onActivityForResult(requestCode);

    if (requestCode==10){
        doPermissionCheck();
    }
        // Gallery result: reads the file path from the DATA column. With no cursor, the Uri path
        // is used only if it contains one of the four listed extensions. Either way, the path is
        // only added to the grid here; no upload starts.
        if (requestCode == IMAGE && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) {
                if (selectedImage.getPath().contains(".jpg")||selectedImage.getPath().contains(".png")||selectedImage.getPath().contains(".JPEG")||selectedImage.getPath().contains(".PNG")) {
                    showImage(selectedImage.getPath());
                }
            } else {
                cursor.moveToFirst();
                String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                showImage(picturePath);
                cursor.close();
            }
        } else {
            if (data == null){
                Uri	 uri = Uri.parse("content://media"+ ImageUtils.imageUriFromCamera.getPath());
                picPath = getRealPathFromUri(getApplicationContext(), uri);
            }else {
                picPath = getRealPathFromUri(getApplicationContext(), data.getData());
            }
            // The upload starts first, but its token callback is delivered on the main thread
            // after this method returns, so the path is already in strLists1 by the time a failure
            // could remove it.
            uploadImageToQiniu(picPath,0);
            strLists1.add(picPath);
            imgAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * 显示图片并添加到存放图片地址的list中
     *
     */
    private void showImage(String picPath) {
        strLists1.add(picPath);
        imgAdapter1.notifyDataSetChanged();
    }

    /**
     * Queries the DATA column, moves to the first row and returns its path. The finally block
     * closes the cursor even though the method returns from inside the try.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }


        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the screen hides the soft keyboard when a view has focus and reports whether
        // it was hidden; otherwise default handling applies.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows one cell per path plus a trailing add cell. With five paths there is no add cell.
     */
    public class ImgAdapter extends RecyclerView.Adapter {

        private List<String> houseDatas;

        public ImgAdapter(List<String> houseDatas) {
            this.houseDatas = houseDatas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_img, parent, false);
            HouseItem houseItem = new HouseItem(view);
            return houseItem;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // A cell at index 5 is always hidden, so no more than five cells are visible.
            HouseItem houseItem = (HouseItem) holder;
            if (position==5){
                houseItem.re_img.setVisibility(View.GONE);
                return;
            }else {
                houseItem.re_img.setVisibility(View.VISIBLE);
            }
            // The cell just after the last path is the add cell: it has no delete button and shows
            // the upload placeholder.
            if (houseDatas.size() == 0||position==houseDatas.size()) {
                houseItem.image_del.setVisibility(View.GONE);
                houseItem.imageView.setImageResource(R.drawable.pic_upload);
            } else {
                houseItem.image_del.setVisibility(View.VISIBLE);
            }
            //有选择那么就显示选择的图片
            if (!strLists1.isEmpty() && position < strLists1.size()) {
                // The preview is decoded from the file again on every bind.
                houseItem.imageView.setImageBitmap(getImage(strLists1.get(position)));
            }

            // The listener captures the position at bind time; notifyDataSetChanged rebinds every
            // cell, so positions stay current after a delete.
            houseItem.image_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists when a URL exists at that index.
                    if (position < imgLists.size()) {
                        imgLists.remove(position);
                    }
                    // Removes by the path's value, which removes the first occurrence of that
                    // path.
                    strLists1.remove(strLists1.get(position));
                    notifyDataSetChanged();
                }
            });
            houseItem.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add cell opens the selection sheet with type 0, and the user's choice
                    // comes back through onSlectClick. Any other cell opens the photo viewer with
                    // all paths and the tapped index.
                    if (position == strLists1.size()) {
                        SelectSheet fmBottomSheetDialog = new SelectSheet();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        fmBottomSheetDialog.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().add(fmBottomSheetDialog, "bottomSheet").commit();
                    } else {
                        Intent intent = new Intent(FeedbackActivity.this, PhotoDetailActivity.class);
                        intent.putStringArrayListExtra("pics", strLists1);
                        intent.putExtra("index", position);
                        intent.putExtra("weituo",true);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Five paths give exactly five cells; otherwise there is one cell more than the paths.
            // For example, two paths give three cells, the last being the add cell.
            if (houseDatas.size() == 5) {
                return 5;
            } else if (houseDatas != null) {
                return houseDatas.size() + 1;
            } else {
                return 0;
            }

        }

        public class HouseItem extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView image_del;
            RelativeLayout re_img;

            public HouseItem(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image);
                image_del = (ImageView) itemView.findViewById(R.id.image_del);
                re_img = (RelativeLayout) itemView.findViewById(R.id.re_img);
            }
        }

    }
    /**
     * On a gallery result, appends every picked path and refreshes the grid before the batch
     * upload starts, so any upload failure can remove its path again.
     */
    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {
        @Override
        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (reqeustCode == IMAGE) {
                sekectList.clear();
                for (PhotoInfo photoInfo : resultList) {
                    strLists1.add(photoInfo.getPhotoPath());
                }
                            imgAdapter1.notifyDataSetChanged();
                uploadImageToQiniu(resultList,0);
            }

        }

        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {

            // Shows the picker's error text as a short toast.
            Toast.makeText(FeedbackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Starts the screen; a nonzero position opens it with the complaint option already checked.
     */
    public static void openFeedbackActivity(Context context , int position) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);

    }

}
