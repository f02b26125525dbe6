/*
 * Static helpers that decode, re-encode and convert Android bitmaps. They cover decoding a
 * thumbnail from a file, JPEG round trips that hand back a decoded bitmap, and PNG and Base64
 * conversions, plus a file read. The methods share no state; each builds its own streams.
 */
package com.dortatia.agent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    public static Bitmap createThumbnail(String filePath,int targetWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // scale can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        Bitmap temp = BitmapFactory.decodeFile(filePath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        // The ratio is truncated to an int: a 3000-pixel-wide file with targetWidth 1000 gives 3,
        // which the decoder rounds down to a power of two, 2. A file narrower than twice the
        // target gives 1 or 0, and both mean no subsampling.
        options.inSampleSize = (int) ((float) outWidth / targetWidth);

        // RGB_565 stores two bytes per pixel with no alpha, half the memory of the default
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }


    public static Bitmap compressImage(Bitmap image) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps JPEG loss small, but the round trip still drops any alpha channel.
            // If encoding or decoding throws, the original bitmap is returned unchanged.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
            return bitmap;
        }catch (Exception e){
            e.printStackTrace();
        }
        return image;
    }


    /**
     * 把bitmap转成byte[]
     *
     */
    public static byte[] convertIconToByte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 把String转成bitmap
     *
     * @param st
     */
    public static Bitmap convertStringToIcon(String st) {
        try {
            // Both kinds of failure end in null: an invalid Base64 string throws and the exception
            // is swallowed, and bytes that are not an image make decodeByteArray return null.
            byte[] bitmapArray = Base64.decode(st, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        }catch (Exception e){

        }
        return null;
    }


    /**
     * 读取文件内容，始终返回 null
     *
     */
    public static String file2String(File file) {
        try{
            InputStream in = new FileInputStream(file);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return  null;
    }

    public static Bitmap compressVideoImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);//质量压缩方法，这里70表示质量为70，把压缩后的数据存放到baos中
        // Trace: the first pass encodes at 70; while the output stays over the limit, retries use
        // 90, 80 and so on down to 0, at most ten more encodes. Because of the integer division,
        // the loop stops once the output is under 101 × 1024 bytes.
        int options = 90;
        while ( baos.toByteArray().length / 1024>100 && options >= 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里按质量options压缩，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return  bitmap;
    }

    /**
     * 把bitmap转成byte[]
     *
     */
    public static byte[] convertVideoIconToByte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 70 is ignored and the bytes come out the same as
        // from convertIconToByte.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
        return baos.toByteArray();
    }

}
