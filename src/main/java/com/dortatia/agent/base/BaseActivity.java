/*
 * Base for the app's activities: onCreate sets the layout from getLayoutId, binds the views,
 * reports the screen to analytics and registers with EventBus, then calls initTitle, initView and
 * initData in that order, so all three can use bound views. It also gives camera, gallery and crop
 * intents that answer in onActivityResult with request codes 1, 2 and 3, image compression for
 * uploads and a one-field profile update. Requests go into mCSubscription and are also bound to
 * the DESTROY event; onDestroy unregisters, clears them and unbinds the views.
 */
package com.dortatia.agent.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatia.agent.activity.FeedbackActivity;
import com.dortatia.agent.bean.MainBean;
import com.dortatia.agent.language.MultiLanguageUtil;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.BitmapUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 所有页面的基类：getLayoutId 给布局，然后依次 initTitle、initView、initData。
 * Binds the views with ButterKnife, registers the EventBus subscribers and sends a screen hit.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Holds the request subscriptions of this page; onDestroy clears it so their callbacks stop
     * with the page.
     */
    protected CompositeDisposable mCSubscription = new CompositeDisposable();
    protected Tracker mTracker;
    private Unbinder unbinder;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources of every subclass come from the context MultiLanguageUtil returns for newBase.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mTracker = App.getInstance().getDefaultTracker();
        // The screen name is the concrete subclass's simple name, e.g. an activity class named
        // MainActivity reports "MainActivity".
        mTracker.setScreenName(getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的页面不需要注册
        }
        // Runs only after binding and registration; initData comes last, so it can rely on what
        // initView set up.
        initTitle();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Simply finishes the page; it is a separate method from the framework's onBackPressed, so
     * back key presses don't call it.
     */
    public void onBackPress() {
        finish();
    }

    /**
     * 拍照，结果在 onActivityResult 的 requestCode 1
     */
    public void toCamera(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes the photo into uri, so the caller reads that uri once request 1
        // returns, not the result Intent.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    /**
     * 相册，结果在 requestCode 2
     */
    public void toGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * 裁剪，结果写到 outUri，requestCode 3
     */
    public void toCrop(Uri uri, Uri outUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Asks for a square 1:1 crop scaled to 300 by 300 pixels, written to outUri rather than
        // returned in the Intent, since return-data is false.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        startActivityForResult(intent, 3);
    }

    /**
     * 图片压缩成上传用的字节
     */
    public byte[] compressImage(String filename) {
        // The calls run inside out: a thumbnail with size argument 300 is made from the file,
        // compressed, then turned into bytes.
        return BitmapUtils.convertIconToByte(BitmapUtils.compressImage(BitmapUtils.createThumbnail(filename, 300)));
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Delegates to FeedbackActivity so every page resolves content URIs the same way.
        return FeedbackActivity.getRealPathFromUri(context, contentUri);
    }

    /**
     * 修改一项用户资料（plus/my_create），如 "icon" 或 "name"
     */
    public void updateUserInfo(String key, String value, UpdateInfoCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Each call sends one field; changing two fields takes two requests.
        params.put(key, value);
        // The request runs on the io scheduler, is cut off once the activity reaches DESTROY, and
        // delivers on the main thread so the callback can touch views.
        mCSubscription.add(Factory.provideHttpService().updateInfo(params)
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    // Only a non-null reply with code 100 counts as success; any other code, a
                    // null reply or an error calls onFail.
                    if (base != null && base.getCode() == 100) {
                        callback.onSuccess(base.getData());
                    } else {
                        callback.onFail();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callback.onFail();
                }));
    }

    /**
     * Answer of updateUserInfo, delivered on the main thread; onSuccess gets the data of the
     * reply.
     */
    public interface UpdateInfoCallback {
        void onSuccess(MainBean bean);

        void onFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate and drops every request still running.
        EventBus.getDefault().unregister(this);
        mCSubscription.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
