/*
 * Collects photos for a list of image URLs. The user adds pictures from a gallery picker or the
 * camera and sees them in a three-column grid. Each pick is compressed and uploaded to Qiniu
 * storage, using a token fetched from the app's HTTP service. Two lists are kept side by side:
 * designList holds what the grid shows (starting URLs and local paths, with a null kept last), and
 * imgLists holds the starting URLs plus each successful upload's URL, which Save hands back under
 * "design". Tapping a grid entry opens SetCoverActivity, whose results either store a cover in
 * SharedPreferences under "cover_img" or delete the entry.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.PicAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.BitmapUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.KeyboardUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ScrollGridLayoutManager;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.view.SelectSheet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements SelectSheet's listener so that the bottom sheet added in setPicture reports the
 * chosen source through onSlectClick.
 */
public class AddPicActivity extends BaseActivity implements SelectSheet.onClickBottomListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.vw_line)
    View vwLine;

    @BindView(R.id.tv_pic_publish)
    TextView tvPicPublish;

    @BindView(R.id.recycler_view_design)
    RecyclerView recycler_view_design;

    @BindView(R.id.re_upimg)
    RelativeLayout re_upimg;

    private PicAdapter designAdapter;
    /**
     * Entries shown by the grid, in the order they were added; after initLists a single null is
     * kept as the last entry.
     */
    private List<String> designList = new ArrayList<>();
    /**
     * Position of the photo now uploading within a picked batch; doDiGui's completion handler
     * reads and advances this field.
     */
    int photoindex = 0;
    /**
     * Starting URLs from the caller plus the URL of each successful upload; forResult filters this
     * list to entries containing "http" and returns it, and setDel and the cover lookup assume it
     * lines up by position with designList.
     */
    ArrayList<String> imgLists = new ArrayList<>();

    private ArrayList<String> sekectList = new ArrayList<>();
    private ArrayList<String> strLists1 = new ArrayList<>();

    /**
     * Request code matched both by the picker callback and by one branch of onActivityResult.
     */
    private static final int IMAGE = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pic;
    }

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText(getResources().getString(R.string.upload_pic));
        tvTitleRight.setText(getResources().getString(R.string.save));
        // Save runs forResult, which may close the screen or only show a dialog.
        tvTitleRight.setOnClickListener(view -> {
            forResult();
        });
    }

    /**
     * Builds the result from imgLists. The count must be 5 to 100 for the screen to close with a
     * result; under 5 asks the user first, over 100 only shows a notice.
     */
    private void forResult(){
        Intent intent = new Intent();
        // Removes the first null entry so that contains() in the loop below is not called on it.
        imgLists.remove(null);
        // Drops each entry without "http" in it, such as a local path; remove() shifts later
        // entries down, so i-- makes the next pass re-read the same index.
        for(int i=0;i<imgLists.size();i++){
            if(!imgLists.get(i).contains("http")){
                imgLists.remove(imgLists.get(i));
                i--;
            }
        }
        intent.putStringArrayListExtra("design", imgLists);
        // A cover chosen among this visit's picks is a local path: keep its uploaded address
        // (uploads are added to imgLists in the order the picks were added to designList).
        int cover = designList.indexOf((String) SharedPreferencesUtil.getData("cover_img", ""));
        if (cover >= 0 && cover < imgLists.size()) {
            SharedPreferencesUtil.putData("cover_img", imgLists.get(cover));
        }

        // Example: 3 URLs show the leave prompt, 120 show the 100-limit notice, and 40 return the
        // list.
        int imgSize = imgLists.size();
        if (imgSize < 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddPicActivity.this);
            builder.setTitle(getResources().getString(R.string.tips));
            // "Continue uploading" only closes the dialog; "confirm leave" finishes without
            // calling setResult, so the caller gets RESULT_CANCELED and no list.
            builder.setMessage(R.string.upload_tips).setNegativeButton(R.string.continue_uploading, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton(R.string.confirm_leave, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AddPicActivity.this.finish();
                }
            }).show();
        } else if(imgSize>100){
            AlertDialog.Builder builder = new AlertDialog.Builder(AddPicActivity.this);
            builder.setTitle(getResources().getString(R.string.tips));
            // Both buttons of this notice only close it, and the screen stays open.
            builder.setMessage(R.string.upload_publish_100).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        } else if(imgSize<=100) {
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    protected void initView() {
        // initLists must run before renderDesin, because initLists may replace the designList
        // instance that the adapter is built around.
        initLists();
        renderDesin();
    }

    private void initLists() {
        // A null or empty "design" extra leaves both lists empty; otherwise each list gets its own
        // copy, so both start with the same entries in the same order.
        if (getIntent().getStringArrayListExtra("design") != null) {
            if (!getIntent().getStringArrayListExtra("design").isEmpty()) {
                designList = new ArrayList<>(getIntent().getStringArrayListExtra("design"));
                imgLists = new ArrayList<>(getIntent().getStringArrayListExtra("design"));
            }
        }
        // Every later add removes this null and appends it again, so it stays last.
        designList.add(null);
        // Shows the already-published count only when the caller passed a positive img_size; the
        // count fills the string's placeholder.
        if(getIntent().getIntExtra("img_size",0)>0) {
            tvPicPublish.setVisibility(View.VISIBLE);
            tvPicPublish.setText(String.format(getResources().getString(R.string.already_pic), ""+getIntent().getIntExtra("img_size",0)));
        } else {
            tvPicPublish.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {

    }

    private void renderDesin() {
        // Three columns, with scrolling turned off on the layout manager.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(getApplicationContext(), 3);
        layoutManager.setScrollEnabled(false);
        layoutManager.setSmoothScrollbarEnabled(false);
        recycler_view_design.setLayoutManager(layoutManager);
        designAdapter = new PicAdapter(designList);
        recycler_view_design.setAdapter(designAdapter);
        designAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a tap on the iv_upload child opens the source sheet.
            if (view.getId() == R.id.iv_upload) {
                mindex = 0;
                setPicture();
            }
        });
        designAdapter.setOnItemClickListener((adapter, view, position) -> {
            mindex = 0;
            // Passes the tapped entry and its position with request code 201; onActivityResult
            // maps result codes 202 and 203 to setCover and setDel.
            SetCoverActivity.launcherActivity(AddPicActivity.this, designList.get(position), position, 201);
        });

    }

    private void setPicture() {
        SelectSheet selectSheet = new SelectSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        selectSheet.setArguments(bundle);
        // Adds the sheet as a fragment with no container; the user's choice comes back through
        // onSlectClick.
        getSupportFragmentManager().beginTransaction().add(selectSheet, "bottomSheet").commit();
    }

    /**
     * context must be an Activity, because it is cast in order to start the screen for a result.
     */
    public static void launcherActivity(Context context, ArrayList<String> list, int requestCode) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("design", list);
        intent.setClass(context, AddPicActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the method above, plus img_size, which initLists shows as an already-published count
     * when it is positive.
     */
    public static void launcherActivity(Context context, int img_size,ArrayList<String> list, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("img_size",img_size);
        intent.putStringArrayListExtra("design", list);
        intent.setClass(context, AddPicActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Source chosen by the last sheet tap; set in onSlectClick and read in doSelect.
     */
    private boolean isCamera;

    @Override
    public void onSlectClick(int type, int position) {
        // Type 0 means the camera; any other type opens the gallery picker.
        if (type == 0) {
            isCamera = true;
        } else {
            isCamera = false;
        }
        doSelect();
    }

    /**
     * 动态申请权限
     */
    private void doSelect() {
        // RxPermissions emits true only when every requested permission is granted; otherwise a
        // toast asks the user to grant them.
        RxPermissions rxPermissions = new RxPermissions(this);

        if (isCamera) {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                    subscribe(granted -> {
                        if (granted) {
                            doCamera();
                        } else {
                            ToastHelper.toast(getResources().getString(R.string.grant_permission));
                        }
                    });

        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            doPicture();
                        } else {
                            ToastHelper.toast(getResources().getString(R.string.grant_permission));
                        }
                    });
        }
    }

    private void doCamera() {
        // Resets the batch cursor; a camera shot is uploaded on its own through the single-path
        // upload.
        photoindex = 0;
        // Nothing happens when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The output URI is kept in a static field so that onActivityResult can rebuild the
            // path when the camera returns no data.
            ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.imageUriFromCamera);
            // 5001 is not matched by name in onActivityResult; the result falls into the final
            // else branch there.
            startActivityForResult(intent, 5001);
        }
    }

    private void doPicture() {
        KeyboardUtils.isSoftInputShow(AddPicActivity.this);
        PhotoFinal.openMuti(
                initConfig(),
                mOnHandlerResultCallback, strLists1.size());
    }

    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {

        @Override
        public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only IMAGE results are handled: each picked path is appended, then the null is moved
            // back to the end.
            if (requestCode == IMAGE) {
                sekectList.clear();
                for (PhotoInfo photoInfo : resultList) {
                    designList.add(photoInfo.getPhotoPath());
                }
                designList.remove(null);
                designList.add(null);
                designAdapter.notifyDataSetChanged();
                // Uploads the batch in order, from its first photo.
                photoindex = 0;
                uploadImageToQiniu(resultList, 0);


            }
        }

        @Override
        public void onHandlerFailure(int requestCode,String errorMsg) {
            Toast.makeText(AddPicActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private FunctionConfig initConfig() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMaxSize(100)
                .setSelected(sekectList)
                .setContext(AddPicActivity.this)
                .setTakePhotoFolder(null)
                .build();
        // init must happen before openMuti; doPicture gets this order by calling this method as
        // openMuti's argument.
        PhotoFinal.init(functionConfig);
        return functionConfig;
    }

    /**
     * 压缩图片
     *
     * @param filePath 照片文件路径
     */

    @Override
    public byte[] compressImage(String filePath) {
        // Builds a thumbnail through createThumbnail with 300, compresses that bitmap and returns
        // its bytes; these bytes, not the original file, are what get uploaded.
        Bitmap thumbBitmap = BitmapUtils.createThumbnail(filePath, 300);
        thumbBitmap = BitmapUtils.compressImage(thumbBitmap);
        return BitmapUtils.convertIconToByte(thumbBitmap);
    }

    private void uploadImageToQiniu(List<PhotoInfo> list, int result) {
        // Shows the upload overlay; it is hidden after the last photo of the batch completes or a token request errors.
        re_upimg.setVisibility(View.VISIBLE);
        doDiGui(photoindex, list,result);
    }

    /**
     * Uploads the photo at the field photoindex, then calls itself for the next one from the
     * completion handler, so photos go up one at a time, each with a newly requested token.
     */
    final void doDiGui(int photoindex, List<PhotoInfo> list, int result) {
        // The token request runs on the io scheduler and its result arrives on the main thread;
        // the subscription ends when the activity is destroyed, and null responses are filtered
        // out.
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // Only code 100 leads to an upload; for any other code the chain stops here.
                    if (base.getCode() == 100) {
                        UploadManager uploadManager = new UploadManager();
                        // Falls back to the first photo when the index lies outside this batch.
                        if (AddPicActivity.this.photoindex >= list.size()) {
                            AddPicActivity.this.photoindex = 0;
                        }
                        // The object key and the upload token both come from the token response.
                        uploadManager.put(compressImage(list.get(AddPicActivity.this.photoindex).getPhotoPath()), base.getData().getUrl_key(), base.getData().getUp_token(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Only a 200 response records the URL as img_domain + "/" + key;
                                // every response moves on to the next photo.
                                if (info.statusCode == 200) {
                                    String img_url = base.getData().getImg_domain() + "/" + key;
                                    imgLists.add(img_url);
                                }
                                try {
                                    // Example with 3 photos: indexes 0 and 1 each move on to the
                                    // next photo; after index 2, size 3 equals 2+1 and the overlay
                                    // is hidden.
                                    if (list.size() == AddPicActivity.this.photoindex+1) {
                                        re_upimg.setVisibility(View.GONE);
                                    } else {
                                        AddPicActivity.this.photoindex = AddPicActivity.this.photoindex + 1;
                                        doDiGui(AddPicActivity.this.photoindex, list, result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, null);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    re_upimg.setVisibility(View.GONE);
                }));
    }


    private String picPath;
    private int mindex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so a cancelled camera, picker or cover screen changes nothing.
        if (resultCode == 0) {
            //取消操作 不处理
            return;
        }
        // SetCoverActivity results: 202 sets the cover and 203 deletes; the index extra defaults
        // to 0.
        if (requestCode == 201 && resultCode == 202) {
            setCover(data.getStringExtra("img_url"), data.getIntExtra("index", 0));
        } else if (requestCode == 201 && resultCode == 203) {
            setDel(data.getStringExtra("img_url"), data.getIntExtra("index", 0));
        } else if (requestCode == IMAGE && resultCode == RESULT_OK) {//照片选择器以外的选择照片操作
            // Resolves the picked item's path through the MediaStore DATA column; when the query
            // returns no cursor, the URI path is used directly if it contains one of the listed
            // image extensions.
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            if (cursor == null) {
                if (selectedImage.getPath().contains(".jpg") || selectedImage.getPath().contains(".png") || selectedImage.getPath().contains(".JPEG") || selectedImage.getPath().contains(".PNG")) {
                    // showImage only adds the path to the grid; this branch starts no upload.
                    showImage(selectedImage.getPath());
                }
            } else {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                showImage(picturePath);
            }
        } else {
            if (data == null) {
                Uri uri = Uri.parse("content://media" + ImageUtils.imageUriFromCamera.getPath());
                picPath = getRealPathFromUri(getApplicationContext(), uri);
            } else {
                Uri uri = data.getData();
                picPath = getRealPathFromUri(getApplicationContext(), uri);
            }
            // Starts the single upload, then inserts the path before the trailing null.
            uploadImageToQiniu(picPath, 0);
            designList.remove(null);
            designList.add(picPath);
            designList.add(null);
            designAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends the path, then removes the null and appends it again so it stays last.
     */
    private void showImage(String image_path) {
        designList.add(image_path);
        designList.remove(null);
        designList.add(null);
        designAdapter.notifyDataSetChanged();
    }

    /**
     * Single-photo upload behind a progress dialog; the URL is added to imgLists only on a 200
     * response and only when result is 0.
     */
    private void uploadImageToQiniu(String picPath, int result) {
        final ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.upload_imging));
        dialog.show();
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(compressImage(picPath), base.getData().getUrl_key(), base.getData().getUp_token(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // The dialog is dismissed on every completion, successful or not,
                                // and also on a token error.
                                dialog.dismiss();
                                if (info.statusCode == 200) {
                                    if (result == 0) {
                                        String img_url = base.getData().getImg_domain() + "/" + key;
                                        imgLists.add(img_url);
                                    }
                                }
                            }
                        }, null);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    dialog.dismiss();
                }));

    }

    /**
     * Returns the DATA column of the first row; the finally block closes the cursor even when
     * reading it throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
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

    /**
     * Removes the first entry equal to the path, and the upload at the same position in imgLists;
     * the index is not used.
     */
    private void setDel(String stringExtra, int intExtra) {
        // Uploads are added to imgLists in the order the picks were added to designList.
        int i = designList.indexOf(stringExtra);
        if (i >= 0 && i < imgLists.size()) {
            imgLists.remove(i);
        }
        // remove(Object) deletes only the first equal entry, so a duplicate path stays in the
        // grid.
        designList.remove(stringExtra);
        designAdapter.notifyDataSetChanged();
    }

    private void setCover(String url, int index) {
        // forResult reads this value back and swaps a local path for its uploaded URL.
        SharedPreferencesUtil.putData("cover_img", url);
        designAdapter.notifyDataSetChanged();
    }
}
