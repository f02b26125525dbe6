package com.dortatia.agent.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照用的图片路径
 */
public class ImageUtils {

    /**
     * 最近一次拍照的输出 Uri，相机可能不返回 data，onActivityResult 里从这里取
     */
    public static Uri imageUriFromCamera;

    /**
     * 在媒体库里登记一张新图片，返回它的 content://media/... Uri；登记不了时退回图片目录下的 file://
     */
    public static Uri createImagePathUri(Context context) {
        // Locale.US keeps the digits ASCII whatever the device language; names are unique only to
        // the second, so two calls in the same second give the same name.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String name = "IMG_" + time + ".jpg";
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.TITLE, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri == null) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            uri = Uri.fromFile(new File(dir, name));
        }
        return uri;
    }
}
