/*
 * Shows the signed-in user's profile screen and lets the user change the avatar. initData calls
 * loadInfo, which fetches the profile from the HTTP service, stores it in info and has bindData
 * fill the name, avatar, company, contact and verification rows. To change the avatar, a tap on it
 * opens a popup, then a permission request, then doYourThings, which opens the camera or the
 * gallery. onActivityResult turns the returned image into a file path and passes it to
 * uploadImageTo7niu, which gets an upload token, uploads to Qiniu and saves the new URL as the
 * user's icon. The flag field is shared state: initFileAndUriSuccess sets it, and onActivityResult
 * uses it to decide how to read photo results.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.gms.analytics.HitBuilders;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.AccountData;
import com.dortatia.agent.bean.FileTokenData;
import com.dortatia.agent.bean.MainBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.MineInfoBean;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.FileUtil;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ImageUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.SystemUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * Describe: 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.re_chat)
    RelativeLayout reChat;
    @BindView(R.id.re_saved)
    RelativeLayout reSaved;
    @BindView(R.id.re_appointment)
    RelativeLayout reAppointment;
    @BindView(R.id.re_contact)
    RelativeLayout reContact;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.loading_layout)
    View loading_layout;
    /**
     * Set by the popup's gallery or camera button just before doYourThings runs, and read there to
     * choose the path.
     */
    private boolean isCamera;
    /**
     * Content Uri for mImageFile, built by initFileAndUriSuccess and passed to toCamera.
     */
    private Uri mImageUri;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    /**
     * Empty target file created by initFileAndUriSuccess; uploaded after a camera result (request
     * 1) or deleted when a result is not RESULT_OK.
     */
    private File mImageFile;
    /**
     * True only after initFileAndUriSuccess created the file and Uri; onActivityResult sends photo
     * results to its last branch when true and to the fallback branch when false.
     */
    boolean flag=false;
    /**
     * Public URL of the last successful upload, built in the upload completion handler.
     */
    String img_url = "";
    /**
     * Built once, lazily, by selectPhoto on the first avatar tap, then reused for later taps.
     */
    private CustomPopWindow popWindow;
    /**
     * Request code for the rename screen; onActivityResult pairs it with result code 1114 and
     * keeps it out of the photo branches.
     */
    private static final int REQUEST_CODE_EDIT_USERNAME = 1113;

    //最大进行中进度
    private static final int MAX_PROGRESS = 100;
    /**
     * Path resolved from a camera or gallery result in the fallback branch of onActivityResult.
     */
    private String picPath;
    @BindView(R.id.lin_user)
    LinearLayout linUser;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_saved)
    TextView tvSaved;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_unlogin)
    TextView tvUnlogin;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_lan)
    TextView tvLan;
    @BindView(R.id.re_account_feedback)
    RelativeLayout reAccountFeedback;
    @BindView(R.id.tv_account_feedback)
    TextView tvAccountFeedback;
    @BindView(R.id.tv_username_title)
    TextView tvUsernameTitle;
    @BindView(R.id.re_information)
    RelativeLayout re_information;
    @BindView(R.id.tv_verify_not_yet)
    TextView tvVerifyNotYet;
    @BindView(R.id.tv_verify_ok)
    TextView tvVerifyOk;

    @BindView(R.id.re_account)
    RelativeLayout reAccount;
    @BindView(R.id.vw_holder)
    View vwHolder;
    /**
     * Latest profile from a code-100 response; stays null until the first successful load, and
     * bindData treats null as signed out.
     */
    private MineInfoBean info;
    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected void initTitle() {
        // A tap anywhere on the toolbar, not only the navigation icon, closes the screen.
        toolbar.setOnClickListener((view -> {
            finish();

        }));
    }

    @Override
    protected void initView() {
        reContact.setOnClickListener((view -> LinkPhoneActivity.openActivity(this)));
        reAppointment.setOnClickListener((view -> {
            //修改语言
            startActivity(ChangeLanguageActivity.class);
        }));
        reSaved.setOnClickListener((view -> {
            // Opens the privacy screen with an empty argument.
            PrivacyActivity.openActivity(this, "");
        }));

        tvExit.setOnClickListener((view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.tips));
            // The confirm label sits on the negative button, so that button performs the logout
            // and the cancel-labelled positive button only dismisses the dialog.
            builder.setMessage(R.string.exit).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //退出登录
                    NIMClient.getService(AuthService.class).logout();
                    // 置空用户数据
                    SharedPreferencesUtil.putData("is_login", false);
                    // Logout order: sign out of the NIM chat service, mark is_login false, clear
                    // the stored session, tell the home screen to finish through
                    // EVENT_FINISH_HOME, then close this screen and open login.
                    UserSessionUtil.delUserInfo();
                    EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_FINISH_HOME, ""));
                    finish();
                    startActivity(LoginActivity.class);

                }
            }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();

        }));

    }


    @Override
    protected void initData() {
        loadInfo();

    }

    /**
     * Reloads the profile. It can be called again, for example after a phone-binding event; each
     * call shows the spinner and hides the error panel until the response arrives.
     */
    public void loadInfo() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);

        // The request runs on the io scheduler and the result is handled on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so late
        // responses never touch destroyed views. The request passes Utils.getLocal() so the server
        // can localise its data.
        mCSubscription.add(Factory.provideHttpService().getMineInfo(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<MineInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // 100 is the success code. Any other code, or a failed request, hides the
                    // spinner and shows the error panel.
                    if (base.getCode() == 100) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        info = base.getData();
                        bindData();
                    } else {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, e -> {
                    e.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // 22: a phone was linked (LinkPhoneCodeActivity)
        if (event.getCode() == EventCodeConstant.EVENT_PHONE_BIND) {
            // Fetches the whole profile again so the newly linked phone number appears in tvPhone.
            loadInfo();
        }
    }

    private void bindData() {
        // A null profile or a null user_info is shown as signed out, in the else branch.
        if (info != null && info.getUser_info() != null) {
            tvName.setVisibility(View.VISIBLE);
            tvCompany.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvUnlogin.setVisibility(View.GONE);
            tvName.setText(info.getUser_info().getName());
            GlideUtils.loadImgRoundImg(this, ivAvatar, info.getUser_info().getIcon());
            // The company row stays hidden when identity_type is null, empty or "1". Any other
            // value, for example "2", shows the row with company_name.
            if (info.getUser_info().getIdentity_type() == null ||
                    TextUtils.isEmpty(info.getUser_info().getIdentity_type()) ||
                    "1".equals(info.getUser_info().getIdentity_type())) {
                rl_company.setVisibility(View.GONE);

            } else {
                rl_company.setVisibility(View.VISIBLE);
                tvCompany.setText(info.getUser_info().getCompany_name());
            }

            tvEmail.setText(info.getUser_info().getEmail());
            tvPhone.setText(info.getUser_info().getPhone());

            if (info != null && info.getUser_info() != null) {
                // audit_status "1", compared ignoring case, shows the verified badge. Any other
                // value, including null, shows the not-verified label with the server's
                // audit_status_name text.
                if ("1".equalsIgnoreCase(info.getUser_info().getAudit_status())) {
                    tvVerifyOk.setVisibility(View.VISIBLE);
                    tvVerifyNotYet.setVisibility(View.GONE);
                } else {
                    tvVerifyOk.setVisibility(View.GONE);
                    tvVerifyNotYet.setVisibility(View.VISIBLE);

                    tvVerifyNotYet.setText(info.getUser_info().getAudit_status_name());

                }
            }

        } else {
            //用户未登录
            tvUnlogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);

        }

    }

    /**
     * Attaches click handlers that depend on the account data: the account and avatar rows open
     * the profile editor when signed in and login otherwise, the chat row opens the policy URL,
     * and the saved row replaces the empty-argument privacy handler set in initView.
     */
    private void setEvents(AccountData data) {
        reAccount.setOnClickListener(view -> {
            if (UserSessionUtil.isLogin()) {
                EditProfileActivity.openActivity(this, data);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        reChat.setOnClickListener(view -> {
            if (data != null) {
                CommonWebviewActivity.open(this,data.getPolicy_url());

            }
        });
        reSaved.setOnClickListener((view -> {
            PrivacyActivity.openActivity(this, data.getAbout());
        }));

        reAvatar.setOnClickListener(view -> {
            if (UserSessionUtil.isLogin()) {
                EditProfileActivity.openActivity(this, data);
            } else {
                startActivity(LoginActivity.class);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; every view field above stays null
        // until this runs.
        ButterKnife.bind(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @OnClick({2131296701, 2131297318, 2131297319, 2131297163, 2131297196})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // selectPhoto builds the popup on the first tap only, so popWindow is non-null by the
            // time showAtLocation anchors it to the bottom of the screen.
            case R.id.iv_avatar:
                if (popWindow == null) {
                    selectPhoto();
                }
                popWindow.showAtLocation(ivAvatar, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_username:
                // Result code 1114 from this screen carries the new name back to onActivityResult.
                startActivityForResult(new Intent(this, ChangeUserNameActivity.class), REQUEST_CODE_EDIT_USERNAME);
                break;
            case R.id.re_coin:
                startActivity(SelectCoinActivity.class);
                break;

            case R.id.re_share:
                SystemUtil.shareText(this, getResources().getString(R.string.text_publish_title), getResources().getString(R.string.app_name));
                break;

            case R.id.rl_verify:
                // When the profile is loaded, the current confirm_url goes to the verify screen
                // under request code 2019. onActivityResult ignores that request code unless the
                // screen returns 2020.
                if (info != null && info.getUser_info() != null) {
                    Intent intent = new Intent(this, VerifyActivity.class);
                    intent.putExtra("confirm_url", info.getUser_info().getConfirm_url());
                    startActivityForResult(intent, 2019);
                } else {
                    startActivity(VerifyActivity.class);
                }
                break;

        }
    }

    /**
     * Inflates the gallery/camera/cancel popup. Each option asks for its permissions through
     * RxPermissions and runs doYourThings only when all requested permissions are granted. The
     * popup is dismissed right after the request starts, whatever the answer.
     */
    private void selectPhoto() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_photo, null);
        TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView tvCamera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tvPhoto.setOnClickListener((v) -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe((Boolean granted) -> {
                        if (granted) {
                            isCamera = false;
                            doYourThings();
                        }
                    });
            popWindow.dissmiss();
        });
        tvCamera.setOnClickListener((v) -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The camera option needs both CAMERA and READ_EXTERNAL_STORAGE. RxPermissions emits a
            // single Boolean that is true only if both are granted.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe((Boolean granted) -> {
                        if (granted) {
                            isCamera = true;
                            doYourThings();
                        }
                    });
            popWindow.dissmiss();
        });
        tvCancle.setOnClickListener((v) -> {
            popWindow.dissmiss();
        });
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

    }


    /**
     * @param url:  本地图片路径
     */
    private void uploadImageTo7niu(String url, final int type) {
        //增加本地显示，准备上传
        GlideUtils.loadImgFileRoundImg(UserInfoActivity.this, ivAvatar, new File(url));
        mCSubscription.add(Factory.provideHttpService().getFileToken().subscribeOn(Schedulers.io()).compose(this.<ModelBase<FileTokenData>>bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).filter(base -> base != null).subscribe(base -> {
            if (base.getCode() == 100) {
                UploadManager uploadManager = new UploadManager();

                // The upload stores compressImage(url) under the server-chosen key with the
                // server-issued token. The completion handler runs as a callback after the upload
                // finishes, not inline.
                uploadManager.put(compressImage(url), base.getData().getUrl_key(), base.getData().getUp_token(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.statusCode == 200) {
                            //真正上传的地址
                            String url = base.getData().getImg_domain() + "/" + key;
                            img_url = url;
                            // Only after the server accepts the new icon is the session copy
                            // updated, so the stored session matches the server.
                            updateUserInfo("icon", url, new UpdateInfoCallback() {
                                @Override
                                public void onSuccess(MainBean bean) {
                                    // 更换头像
                                    UserSessionUtil.setUserIcon(url);

                                }

                                @Override
                                public void onFail() {

                                }
                            });

                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        //进度条
                        Log.i("qiniu", key + ": " + percent);
                    }
                }, null));


            }

        }, e -> e.printStackTrace()));
    }

    /**
     * Sends an analytics event with the activity's class name as category and "Camera" or
     * "Picture" as action. It then prefers toCamera/toGallery when a target file and Uri could be
     * created, and falls back to doCamera/doPicture when they could not.
     */
    private void doYourThings() {
        if (isCamera) {//如果是拍照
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
     * 创建图片地址uri
     */
    private boolean initFileAndUriSuccess() {

        // Reset first so a failed attempt leaves flag false, which sends later results to the
        // fallback branch of onActivityResult.
        flag=false;
        Long timeStamp = System.currentTimeMillis();

        //以时间戳保存图片
        mImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + timeStamp + ".jpg");
        try {
            mImageFile.createNewFile();

            mImageUri = FileUtil.getOriginalUriFromFile(this, mImageFile);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Returning from finally hands back flag whether or not an exception was thrown; any
            // exception from createNewFile or the Uri helper leaves it false.
            return flag;
        }

    }

    /**
     * 打开相机
     */
    private void doCamera() {
        String status = Environment.getExternalStorageState();
        // Only opens the camera when external storage is mounted; otherwise it shows a toast.
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            // The output Uri is kept in the static ImageUtils.imageUriFromCamera because the
            // camera may return a null Intent; onActivityResult then rebuilds the path from this
            // field.
            ImageUtils.imageUriFromCamera = ImageUtils.createImagePathUri(this);//生成一个路径
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.imageUriFromCamera);
            startActivityForResult(intent, 5001);
        } else {
            ToastHelper.toast("没有SD卡");
        }
    }

    /**
     * 打开相册
     */
    private void doPicture() {

        FunctionConfig config = initConfig();
        // Opens the PhotoFinal picker with the config from initConfig, passing 0 as the request
        // code. Results arrive in mOnHandlerResultCallback, not in onActivityResult.
        PhotoFinal.openMuti(config, mOnHandlerResultCallback, 0);
    }

    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {


        @Override
        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only results tagged 1001 are uploaded, one upload per returned photo path. Failures
            // show the picker's error message as a toast.
            if (reqeustCode == 1001) {
                for (PhotoInfo photoInfo : resultList) {
                    uploadImageTo7niu(photoInfo.getPhotoPath(), 0);
                }
            }
        }

        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {
            ToastHelper.toast(errorMsg);
        }

    };

    /**
     * 初始化配置
     */
    private FunctionConfig initConfig() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMaxSize(1) // 最大选择数
                .setContext(this)
                .setTakePhotoFolder(null)
                .build();
        // PhotoFinal.init must see the config before openMuti uses it, which is why doPicture
        // calls this first.
        PhotoFinal.init(functionConfig);
        return functionConfig;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before requestCode, so any screen returning 2020 stores its img_url extra as the
        // profile's confirm_url.
        if (resultCode == 2020) {
            //进行实名认证成功
            info.getUser_info().setConfirm_url(data.getStringExtra("img_url"));

        } else if (requestCode == REQUEST_CODE_EDIT_USERNAME && resultCode == 1114) {//修改了用户名
            //更新了用户名称
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("user_name"))) {
                // An empty or missing user_name leaves the label unchanged. Only the on-screen
                // text changes here.
                String username = data.getStringExtra("user_name");
                tvName.setText(username);
            }
        } else if (requestCode == 2019) {
            // Returning from the verify screen is not a photo result.
        } else if (!flag && requestCode != REQUEST_CODE_EDIT_USERNAME) {
            if (requestCode == 101) {


            } else if (resultCode == 0) {

                ToastHelper.toast(getResources().getString(R.string.cancle_upload));

            } else {
                if (data == null) {
                    Uri fileUri = Uri.parse("content://media" + ImageUtils.imageUriFromCamera.getPath());
                    picPath = getRealPathFromUri(this.getApplicationContext(), fileUri);
                } else {
                    picPath = getRealPathFromUri(this.getApplicationContext(), data.getData());
                }
                uploadImageTo7niu(picPath, 0);
            }
        } else if (requestCode != REQUEST_CODE_EDIT_USERNAME) {
            // While flag is true, any result other than RESULT_OK removes the empty file created
            // in initFileAndUriSuccess, so no blank images stay in Pictures.
            if (resultCode != Activity.RESULT_OK) {
                mImageFile.delete();
                return;
            }

            switch (requestCode) {
                case 1: // 调用相机拍照
                    // Request 1 means the camera wrote into mImageFile, so its absolute path is
                    // uploaded directly.
                    uploadImageTo7niu(mImageFile.getAbsolutePath(), 0);
                    break;

                case 2: // 直接从相册获取
                    // Request 2 means a gallery pick; the returned content Uri is resolved to a
                    // file path before upload.
                    Uri uri = data.getData();
                    String path = getRealPathFromUri(this.getApplicationContext(), uri);
                    uploadImageTo7niu(path, 0);
                    break;
            }
        }
    }

}
