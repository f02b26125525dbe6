/*
 * Publishes a recorded short video. It uploads the video file and a thumbnail, then posts the
 * story text together with the URLs the uploads produced. The work runs as a chain of callbacks:
 * initData fetches a video upload token, and uploadImg makes a thumbnail that upLoadtoQiniu
 * uploads to set imgUrl. Next, getSelecType loads the project and column choices, and renderSelect
 * wires those pickers and then starts the video upload, whose success callback sets mp4Path.
 * doPublish needs both imgUrl and mp4Path and stops silently until both are set. A failed token
 * request, image upload or choice request hides the loading layout and shows the error panel, and
 * tapping that panel reruns initData from the start.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.EventMessage;
import com.dortatia.agent.bean.FileTokenData;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.VideoSelectBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.BitmapUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the short-video uploader's progress and result listeners itself, so uploadVideo can
 * register this activity as both.
 */
public class PublishShortActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_column)
    TextView tv_column;
    @BindView(R.id.tv_project)
    TextView tv_project;
    /**
     * Selected project id. While it is empty, doPublish sends no house_id. It is set from draft
     * extras, from the project picker or from a 201 result.
     */
    private String mhouse_id = "";
    /**
     * Selected column id. While it is empty, doPublish sends type "1" instead.
     */
    private String mtype = "";
    /**
     * Sent with every publish as text, so 0 becomes "0". The toolbar publish button resets it to 0
     * before each publish.
     */
    private int is_draft = 0;

    /**
     * Held so that both doPublish callbacks can dismiss the progress popup opened by
     * popPublishing. It stays null until the first publish.
     */
    private CustomPopWindow mpublishingWindow;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBarDeterminate;
    @BindView(R.id.tv_uplo)
    TextView tv_uplo;
    /**
     * Passed to the video-token request and also used as the prefix of mp4Path, so the stored URL
     * always starts with the domain the token was requested for.
     */
    private String domainStr = "https://video.example";

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only builds and configures the uploader and registers the listeners. The upload itself
     * starts later in upVideo, so this must run before upVideo.
     */
    private void uploadVideo() {
        PLUploadSetting setting = new PLUploadSetting();
        setting.setChunkSize(100000).setPutThreshhold(2000000000).setConnectTimeout(120).setResponseTimeout(120);
        mVideoUploadManager = new PLShortVideoUploader(this, setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        tv_uplo.setText(getResources().getString(R.string.video_upload) + " 0%");
    }

    /**
     * Uploads the file named by the filepath extra as "shortvideo_" plus a 14-digit timestamp plus
     * ".mp4". mVideo_token must already hold the token fetched by initData.
     */
    private void upVideo() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = simpleDateFormat.format(new Date());

        mVideoUploadManager.startUpload(getIntent().getStringExtra("filepath"), "shortvideo_" + str + ".mp4", mVideo_token);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_short;
    }

    /**
     * Created in uploadVideo during initView; upVideo uses it with no null check.
     */
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Empty until onUploadVideoSuccess stores the video URL. doPublish returns without a message
     * while it is empty.
     */
    private String mp4Path = "";

    @Override
    protected void initTitle() {
    }


    @Override
    protected void initView() {
        uploadVideo();
        initToolbar();
        addListener();
        setSelectEvents();
        setPublish();
        setVideoEvents();
        initDraft();
    }

    /**
     * Prefills a draft being edited. The project and column extras are read only when content is
     * present, so a house_id passed on its own is not applied here.
     */
    private void initDraft() {
        if (getIntent().getStringExtra("content") != null) {
            et_content.setText(getIntent().getStringExtra("content"));
            // Puts the cursor after the restored text.
            et_content.setSelection(et_content.getText().toString().length());
            if (getIntent().getStringExtra("house_id") != null){
                mhouse_id  = getIntent().getStringExtra("house_id");
                tv_project.setText(getIntent().getStringExtra("house_name"));
            }
            if (getIntent().getStringExtra("type") != null){
                mtype  = getIntent().getStringExtra("type");
                tv_column.setText(getIntent().getStringExtra("type_name"));
            }
        }
    }

    /**
     * Requests an image upload token, then sends the compressed thumbnail bytes with the returned
     * key and token. On status 200 the public URL is built as img_domain + "/" + key, so a domain
     * D and key k give D/k, and the chain moves on to getSelecType.
     */
    private void upLoadtoQiniu(Bitmap bitmap){
        Factory.provideHttpService().getFileToken().subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<FileTokenData>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> {
                    // Drops null responses before they reach the code checks below.
                    return base != null;
                })
                .subscribe(base -> {
                            // Only code 100 goes on. Any other code, or a failed upload, ends the
                            // chain with the error panel.
                            if (base.getCode() == 100) {

                                UploadManager uploadManager = new UploadManager();
                                // The final null argument is the upload options, so the upload
                                // runs with default options.
                                uploadManager.put(compressImage(bitmap), base.getData().getUrl_key(), base.getData().getUp_token(), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // The completion handler runs whether the upload succeeded
                                        // or not, so the status code decides between going on and
                                        // showing the error panel.
                                        if (info.statusCode == 200) {
                                            imgUrl = base.getData().getImg_domain() + "/" + key;
                                            Log.e("upload--url",imgUrl);
                                            getSelecType();
                                        } else {
                                            loading_layout.setVisibility(View.GONE);
                                            net_error_panel.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }, null);
                            } else {
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        });
    }

    /**
     * Loads the project and column choices, using a JSON copy cached under video_select in
     * SharedPreferences when one exists and the network otherwise. Both paths end in renderSelect,
     * which starts the video upload. A code-100 response with null data skips renderSelect, so the
     * video upload never starts.
     */
    final void getSelecType() {
        if(!TextUtils.isEmpty((String)SharedPreferencesUtil.getData("video_select",""))){
            // The cached string is read again here and parsed with Gson into the same bean type
            // the network returns.
            VideoSelectBean bean = new Gson().fromJson((String)SharedPreferencesUtil.getData("video_select",""),VideoSelectBean.class);
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
            renderSelect(bean);
        }
        else {
            mCSubscription.add(Factory.provideHttpService()
                    .getVideoSelect(Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(this.<ModelBase<VideoSelectBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(base -> {
                        return base != null;
                    })
                    .subscribe(base -> {
                                if (base.getCode() == 100) {
                                    loading_layout.setVisibility(View.GONE);
                                    net_error_panel.setVisibility(View.GONE);
                                    if (base.getData() != null){
                                        renderSelect(base.getData());
                                    }

                                } else {
                                    loading_layout.setVisibility(View.GONE);
                                    net_error_panel.setVisibility(View.VISIBLE);
                                }


                            }
                            , throwable -> {
                                throwable.printStackTrace();
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }));
        }

    }

    private void setVideoEvents() {
        iv_img.setOnClickListener(view -> {
            // Tapping the thumbnail plays the local file named by the filepath extra.
            PlaybackActivity.start(this,getIntent().getStringExtra("filepath"));
        });
    }

    /**
     * Validates the text, then builds the form map and posts it. The checks run in order: empty
     * text, fewer than 5 characters after trimming, missing mp4Path, then missing imgUrl. Only the
     * first two show a message, so a publish tapped before both uploads finish does nothing
     * visible.
     */
    private void doPublish() {
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.video_story));
            return;
        }
        Map<String, String> map = new HashMap<>();

        // The text is trimmed here but not in the check above, so "ab   " passes the empty check,
        // trims to 2 characters and is rejected.
        if (et_content.getText().toString().trim().length() < 5) {
            ToastHelper.toast(getResources().getString(R.string.least_five_words));
            return;
        }
        map.put("lang", Utils.getLocal());
        // The untrimmed text is what gets sent as the title.
        map.put("title", et_content.getText().toString());
        if (mp4Path == null || TextUtils.isEmpty(mp4Path)) {
            return;
        }
        map.put("url", mp4Path);
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        map.put("img", imgUrl);
        if (!TextUtils.isEmpty(mhouse_id)) {
            map.put("house_id", mhouse_id);
        }
        if (!TextUtils.isEmpty(mtype)) {
            map.put("type", mtype);
        } else {
            // Falls back to column "1" when none was chosen.
            map.put("type", "1");
        }
        map.put("is_draft", is_draft + "");
        // The id extra is set only by the nine-argument openActivity. When it is non-empty it goes
        // into the map as id.
        if (getIntent().getStringExtra("id") != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            map.put("id", getIntent().getStringExtra("id"));
        }
        // Opens the progress popup only after every check has passed, so an early return never
        // leaves the popup open.
        popPublishing();
        mCSubscription.add(Factory.provideHttpService()
                .publishVideo(map)
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> {
                    return base != null;
                })
                .subscribe(base -> {
                            // Closes the progress popup before acting on the result, on success
                            // and on error alike.
                            if(mpublishingWindow != null) {
                                mpublishingWindow.dissmiss();
                            }
                            if (base.getCode() == 100) {
                                popSuccess();
                            } else {
                                // Any code other than 100 shows the server's message and keeps the
                                // activity open for another try.
                                ToastHelper.toast(base.getMsg());
                            }


                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            if (mpublishingWindow != null) {
                                mpublishingWindow.dissmiss();
                            }
                            // The throwable's message is shown only when it is non-null; otherwise
                            // the popup just closes.
                            if (throwable.getMessage() != null) {
                                ToastHelper.toast(throwable.getMessage());
                            }
                        }));
    }

    private void setPublish() {
    }
    
    /**
     * Shows a centered success popup anchored on the toolbar. Its button dismisses the popup and
     * calls jumpMyPublish, which leaves this screen.
     */
    private void popSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_publish_success, null);
        TextView tv_got = view.findViewById(R.id.tv_got);
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .setFocusable(false)//是否获取焦点
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .create()
                .showAtLocation(toolbar, Gravity.CENTER, 0, 0);


        tv_got.setOnClickListener(s -> {
            mCustomPopWindow.dissmiss();
            jumpMyPublish();

        });
    }

    /**
     * Posts EVENT_FINISH_VIDEO on the default EventBus, then opens the short video list and
     * finishes this activity.
     */
    private void jumpMyPublish() {
        SharedPreferencesUtil.getData("publish_video", "");
        EventBus.getDefault().post(new EventMessage(EventCodeConstant.EVENT_FINISH_VIDEO, ""));
        startActivity(ShortVideoListActivity.class);
        finish();
    }

    /**
     * Works the same way as popSuccess but with the draft layout, and also ends in jumpMyPublish.
     */
    private void popDraft() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_publish_draft, null);
        TextView tv_got = view.findViewById(R.id.tv_got);
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .setFocusable(false)//是否获取焦点
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .create()
                .showAtLocation(toolbar, Gravity.CENTER, 0, 0);


        tv_got.setOnClickListener(s -> {
            mCustomPopWindow.dissmiss();
            jumpMyPublish();
        });
    }

    /**
     * Outside touches are disabled, so the popup stays up until a publish callback calls dissmiss.
     */
    private void popPublishing() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_publishing, null);
        mpublishingWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).enableOutsideTouchableDissmiss(false).enableBackgroundDark(true).create();
                mpublishingWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);

    }

    /**
     * Tapping the error panel restarts the whole chain through initData, which includes fetching a
     * new video token and uploading the thumbnail again.
     */
    private void setSelectEvents() {
        net_error_panel.setOnClickListener(view -> {
            initData();
        });
    }

    private void addListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the text at 50 characters. The setText call fires this watcher again with
                // exactly 50 characters, which takes the else branch. So pasting 60 characters
                // keeps the first 50 and shows 50/50.
                if (editable.toString().length() > 50) {
                    ToastHelper.toast(getResources().getString(R.string.enter_upto_50));
                    et_content.setText(editable.toString().substring(0, 50));
                    et_content.setSelection(50);
                    tv_num.setText("50/50");
                } else {
                    tv_num.setText(editable.toString().length() + "/50");
                }
            }
        });


    }

    private void initToolbar() {
        toolbar_title.setText(getResources().getString(R.string.publish_short_video));
        toolbar.setNavigationOnClickListener(v -> finish());
        tvRight.setText(getResources().getString(R.string.publish));
        // This publish path always sends is_draft 0, and every tap runs all of doPublish's checks
        // again.
        tvRight.setOnClickListener(view -> {
            is_draft = 0;
            doPublish();

        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Starts the upload chain. It shows the loading layout and requests a video token with the
     * argument lupai and domainStr. On code 100 it stores the token and moves to the thumbnail
     * step; other codes and errors show the error panel.
     */
    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        Factory.provideHttpService().getFiletoken("lupai",domainStr).subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<FileTokenData>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> {
                    return base != null;
                })
                .subscribe(base -> {
                            if (base.getCode() == 100) {
                                // Kept for upVideo, which runs only after the thumbnail and choice
                                // steps have finished.
                                mVideo_token = base.getData().getUp_token();
                                getPictureToken();


                            } else {
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        });

    }

    private String mVideo_token = "";

    /**
     * Only forwards to uploadImg; the image token itself is requested later, in upLoadtoQiniu.
     */
    private void getPictureToken() {
        uploadImg();
    }

    /**
     * Wires the project and column pickers to the lists in bean, then starts the video upload, so
     * the video uploads only after the choices have loaded. Each pick replaces the shown name and
     * the stored id.
     */
    private void renderSelect(VideoSelectBean bean) {
        tv_project.setOnClickListener(view -> {
            SelectDialog selectDialog = SelectDialog.newInstance((ArrayList) bean.getHouse_select());
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(item -> {
                tv_project.setText(item.getName());
                mhouse_id = item.getHouse_id();
            });
        });
        tv_column.setOnClickListener(view -> {
            // Column items supply mtype through getId, while project items supply mhouse_id
            // through getHouse_id.
            SelectDialog selectDialog = SelectDialog.newInstance((ArrayList) bean.getType());
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(item -> {
                tv_column.setText(item.getName());
                mtype = item.getId();
            });
        });
        upVideo();

    }

    /**
     * Public URL of the uploaded thumbnail. doPublish stops while it is empty.
     */
    String imgUrl = "";

    /**
     * Without a filepath extra nothing is shown or uploaded, and the chain ends here.
     */
    private void uploadImg() {
        if (getIntent().getStringExtra("filepath") == null || TextUtils.isEmpty(getIntent().getStringExtra("filepath"))) {
            return;
        }
        // The thumbnail is decoded twice, once for the preview and once for the upload, with kind
        // 1 in both calls.
        iv_img.setImageBitmap(ThumbnailUtils.createVideoThumbnail(getIntent().getStringExtra("filepath"), 1));
        upLoadtoQiniu(ThumbnailUtils.createVideoThumbnail(getIntent().getStringExtra("filepath"), 1));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 201 and 202 carry a picked project or column as name and id extras. Any
        // other result code changes nothing.
        if (resultCode == 201) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_property_dark);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_project.setCompoundDrawables(drawable, null, null, null);
            tv_project.setText(data.getStringExtra("name"));
            mhouse_id = data.getStringExtra("id");
        } else if (resultCode == 202) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_tag_dark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_column.setCompoundDrawables(drawable, null, null, null);
            tv_column.setText(data.getStringExtra("name"));
            mtype = data.getStringExtra("id");
        }

    }


    /**
     * Opens the screen with only a house_id. With no filepath, uploadImg returns early so nothing
     * is uploaded, and initDraft ignores house_id because content is absent.
     */
    public static void openActivity(Context context, String houseId) {
        Intent intent = new Intent(context, PublishShortActivity.class);
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a new video. filepath is the recording that gets a thumbnail and is
     * uploaded; imgpath is put on the intent as well.
     */
    public static void openActivity(Context context,String filepath,String path) {
        Intent intent = new Intent(context, PublishShortActivity.class);
        intent.putExtra("filepath", filepath);
        intent.putExtra("imgpath",path);
        context.startActivity(intent);
    }

    /**
     * Opens the screen to edit a draft. initDraft uses these extras to prefill the text and
     * choices, and doPublish sends id.
     */
    public static void openActivity(Context context,String filepath,String path,String id,String content,String house_id,String house_name,String type,String type_name) {
        Intent intent = new Intent(context, PublishShortActivity.class);
        intent.putExtra("filepath", filepath);
        intent.putExtra("imgpath",path);
        intent.putExtra("id", id);
        intent.putExtra("content",content);
        intent.putExtra("house_id",house_id);
        intent.putExtra("house_name",house_name);
        intent.putExtra("type",type);
        intent.putExtra("type_name",type_name);
        context.startActivity(intent);
    }




    /**
     * Multiplies v by 100 for display, so 0.42 becomes 42 on the bar and in the label. Any v
     * outside the open range 0 to 100 shows 100% instead.
     */
    @Override
    public void onUploadProgress(String s, double v) {
        if (v > 0 && v < 100) {
            mProgressBarDeterminate.setProgress((int) (v * 100));
            tv_uplo.setText(getResources().getString(R.string.video_upload) + " " + (int) (v * 100) + "%");
        } else {
            tv_uplo.setText(getResources().getString(R.string.video_upload) + " 100%");
        }
    }

    /**
     * Builds mp4Path from domainStr and the returned key, so key k gives domainStr/k. If the key
     * is missing, the exception is printed and mp4Path stays empty.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            mp4Path = domainStr + "/" + jsonObject.getString("key");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the thumbnail through BitmapUtils' compressVideoImage and then
     * convertVideoIconToByte. The resulting bytes are what upLoadtoQiniu sends.
     */
    public byte[] compressImage(Bitmap image) {
        return BitmapUtils.convertVideoIconToByte(BitmapUtils.compressVideoImage(image));

    }

    /**
     * Does nothing, so after a failed video upload mp4Path stays empty and doPublish returns
     * without a message.
     */
    @Override
    public void onUploadVideoFailed(int i, String s) {

    }
}
