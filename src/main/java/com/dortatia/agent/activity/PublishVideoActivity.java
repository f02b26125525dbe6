package com.dortatia.agent.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍视频：the recorder screen. The camera recorder is not available here, so "record" picks a
 * video as well; "pick" chooses a video (ACTION_PICK, else ACTION_GET_CONTENT, video/*). The chosen
 * video is turned into a file path and previewed in PlaybackActivity, whose "next" leads on to
 * PublishShortActivity.
 */
public class PublishVideoActivity extends BaseActivity {

    private static final int REQUEST_PICK_VIDEO = 1;

    private Toolbar toolbar;
    private TextView toolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initTitle() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(R.string.publish_short_video);
    }

    @Override
    protected void initView() {
        // 录制：此处没有录像机，改为选择视频
        findViewById(R.id.tv_record).setOnClickListener(v -> pickVideo());
        findViewById(R.id.tv_pick).setOnClickListener(v -> pickVideo());
    }

    @Override
    protected void initData() {
    }

    private void pickVideo() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        try {
            startActivityForResult(pick, REQUEST_PICK_VIDEO);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("video/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(content, REQUEST_PICK_VIDEO);
            } catch (ActivityNotFoundException e1) {
                ToastHelper.toast(getResources().getString(R.string.video_pick_failed));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = getVideoPath(data.getData());
        if (path == null) {
            ToastHelper.toast(getResources().getString(R.string.video_pick_failed));
            return;
        }
        PlaybackActivity.start(this, path, true);
    }

    /**
     * A file uri gives its path; a media uri gives its DATA column when that names a readable file;
     * any other content is copied into the cache folder. null when nothing can be read.
     */
    private String getVideoPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // no DATA column: copy the content below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
