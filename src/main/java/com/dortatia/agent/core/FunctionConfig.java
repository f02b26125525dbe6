/*
 * Holds the photo-picker settings, built once through Builder. build() copies the builder's four
 * fields into a new instance that has no setters, so the config keeps what it was built with.
 * Builder sets maxSize to 1 by default and leaves the other fields null. Each setter returns the
 * builder, so calls chain, for example new Builder().setMaxSize(9).setContext(ctx).build().
 */
package com.dortatia.agent.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册选图的配置：最多选几张、预先选中的图片、发起的页面、拍照保存目录
 */
public class FunctionConfig {

    private int maxSize;
    private ArrayList<String> selected;
    private Context context;
    private File takePhotoFolder;

    private FunctionConfig(Builder builder) {
        this.maxSize = builder.maxSize;
        // The list is kept by reference, not copied, so changes the caller makes after build()
        // show through getSelected().
        this.selected = builder.selected;
        this.context = builder.context;
        this.takePhotoFolder = builder.takePhotoFolder;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * 预先选中的图片路径，可能为空
     */
    public ArrayList<String> getSelected() {
        return selected;
    }

    public Context getContext() {
        return context;
    }

    public File getTakePhotoFolder() {
        return takePhotoFolder;
    }

    public static class Builder {
        /**
         * Defaults to a single picture when setMaxSize is never called.
         */
        private int maxSize = 1;
        private ArrayList<String> selected;
        private Context context;
        private File takePhotoFolder;

        /**
         * Any int is stored as given; there is no range check here.
         */
        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 拍照后保存的目录，null 表示默认目录
         */
        public Builder setTakePhotoFolder(File takePhotoFolder) {
            this.takePhotoFolder = takePhotoFolder;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
