/*
 * Loads images into an ImageView with Glide, from a URL or a file, either unchanged,
 * circle-cropped, or with rounded corners. Each call starts a new request bound to the lifecycle
 * of the given context.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide 加载图片：原图、圆形、圆角（radius 单位为 px）
 */
public class GlideUtils {

    public static void loadImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形图片，如头像
     */
    public static void loadImgRoundImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadRoundImg(Context context, ImageView imageView, String url) {
        // Same result as loadImgRoundImg: a circle crop.
        loadImgRoundImg(context, imageView, url);
    }

    /**
     * 本地文件，圆形
     */
    public static void loadImgFileRoundImg(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 本地文件，圆角 5dp
     */
    public static void loadFileRoundCornerImg(Context context, ImageView imageView, File file) {
        // 5 dp is converted here because the transformation takes its radius in pixels; the 0 is
        // the margin.
        Glide.with(context).load(file).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(DisplayUtil.dip2px(5), 0,
                        RoundedCornersTransformation.CornerType.ALL))).into(imageView);
    }

    /**
     * 圆角，不裁剪
     */
    public static void loadRoundCornerImg(Context context, ImageView imageView, String url, int radius) {
        // Corners are cut on the bitmap without cropping, so the ImageView's own scaling can
        // change how large the radius looks.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(radius, 0,
                        RoundedCornersTransformation.CornerType.ALL))).into(imageView);
    }

    /**
     * 先居中裁剪再切圆角
     */
    public static void loadRoundCornerCenterCropImg(Context context, ImageView imageView, String url, int radius) {
        // Order matters: CenterCrop first fits the image to the view's size, then the corners are
        // rounded on that result, so the radius appears at its set size.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0,
                                RoundedCornersTransformation.CornerType.ALL)))).into(imageView);
    }
}
