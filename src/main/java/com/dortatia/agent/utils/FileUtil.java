package com.dortatia.agent.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件与 Uri 的转换（拍照、裁剪用）
 */
public class FileUtil {

    /**
     * 拍照输出用的 Uri：7.0 以下直接用 file://，7.0 起不能把 file:// 交给别的应用，改用 FileProvider 的 content://
     */
    public static Uri getOriginalUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        return getContentUriFromFile(context, file);
    }

    /**
     * 文件的 content:// Uri（清单里的 FileProvider）
     */
    public static Uri getContentUriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
