/*
 * Lets the user pick device images from the media store, up to a limit, and hands the picks to
 * PhotoFinal. initView reads the limit and any earlier choices from the intent. initData fills
 * folderList from a single media query and shows folder 0, which holds every image. The grid shows
 * photoList, a copy of the chosen folder's paths, and each tap toggles a path in selectList. Both
 * adapters read the activity's lists directly, so each list change is followed by
 * notifyDataSetChanged, and finishing turns selectList, in tap order, into PhotoInfo items.
 */
package com.dortatia.agent.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册多选：设备图片的网格 + 文件夹列表，选完交给 PhotoFinal 的回调
 */
public class PhotoSelectActivity extends BaseActivity {

    @BindView(R.id.gv_photo_list)
    GridView gv_photo_list;
    @BindView(R.id.lv_folder_list)
    ListView lv_folder_list;
    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_photo_folder)
    TextView tv_photo_folder;
    @BindView(R.id.ll_folder_panel)
    LinearLayout ll_folder_panel;

    /**
     * 这次最多能选几张
     */
    private int maxCount;
    /**
     * Paths chosen on this screen, in tap order. The list never exceeds maxCount and holds no
     * repeats.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    /**
     * 之前已经选过的路径，显示为已选，不能再点
     */
    private final ArrayList<String> pickedList = new ArrayList<>();
    /**
     * Index 0 is the all-images folder; the other folders follow in order of first appearance.
     */
    private final List<PhotoFolder> folderList = new ArrayList<>();
    /**
     * The grid's positions map straight onto this list, which lets the click listener look up the
     * tapped path by position.
     */
    private final List<String> photoList = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private FolderAdapter folderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        // With no limit extra, one image may be picked.
        maxCount = getIntent().getIntExtra(PhotoFinal.EXTRA_MAX_COUNT, 1);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoFinal.EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                // Incoming selections are cut to maxCount and duplicates are dropped; for example,
                // with maxCount 2, the paths a, a, b, c keep a and b.
                if (selectList.size() < maxCount && !selectList.contains(path)) {
                    selectList.add(path);
                }
            }
        }
        ArrayList<String> picked = getIntent().getStringArrayListExtra(PhotoFinal.EXTRA_PICKED);
        if (picked != null) {
            // Picked paths do not count against maxCount; they only show as checked and ignore
            // taps.
            pickedList.addAll(picked);
        }

        photoAdapter = new PhotoAdapter();
        gv_photo_list.setAdapter(photoAdapter);
        gv_photo_list.setEmptyView(tv_empty_view);
        gv_photo_list.setOnItemClickListener((parent, view, position, id) -> toggle(photoList.get(position)));

        folderAdapter = new FolderAdapter();
        lv_folder_list.setAdapter(folderAdapter);
        lv_folder_list.setOnItemClickListener((parent, view, position, id) -> showFolder(position));
        ll_folder_panel.setVisibility(View.GONE);
        // Called once here so the finish button's count and enabled state match the incoming
        // selection before any tap.
        refreshFinishText();
    }

    @Override
    protected void initData() {
        // 查询很快且要在页面出现时就有结果，直接在主线程读媒体库；媒体库为空时网格为空，显示 tv_empty_view
        loadPhotos();
        // Index 0 always exists because loadPhotos adds the all-images folder first, even when the
        // query fails or returns nothing.
        showFolder(0);
    }

    @OnClick({R.id.tv_photo_folder, R.id.iv_back_txt, R.id.tv_select_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_folder:
                ll_folder_panel.setVisibility(ll_folder_panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_back_txt:
                finish();
                break;
            case R.id.tv_select_finish:
                selectFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder panel, and only leaves the screen when the panel is
        // already hidden.
        if (ll_folder_panel != null && ll_folder_panel.getVisibility() == View.VISIBLE) {
            ll_folder_panel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 按时间倒序读取所有图片，第一个文件夹为全部图片，其余按所在目录分组
     */
    private void loadPhotos() {
        folderList.clear();
        PhotoFolder all = new PhotoFolder(getString(R.string.photo_all));
        folderList.add(all);
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            // Only the file path and the folder display name are read; cursor columns 0 and 1 in
            // the loop follow this order.
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with an empty path or a missing file are skipped, so no folder counts them.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                String folderName = cursor.getString(1);
                // Without a display name the parent directory's name is used, or the empty string
                // if there is none, so such images still group under one key.
                if (TextUtils.isEmpty(folderName)) {
                    File parent = new File(path).getParentFile();
                    folderName = parent != null ? parent.getName() : "";
                }
                // Each image goes into the all-images folder and into exactly one other folder, so
                // the other folders' counts add up to the all-images count.
                all.photos.add(path);
                PhotoFolder folder = folders.get(folderName);
                if (folder == null) {
                    folder = new PhotoFolder(folderName);
                    folders.put(folderName, folder);
                }
                folder.photos.add(path);
            }
        } catch (Exception e) {
            // 没有读取权限或没有媒体库时按空相册处理
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Folders enter the list in the order their first image appeared, which with the
        // newest-first query puts the folder holding the most recent image first.
        folderList.addAll(folders.values());
        folderAdapter.notifyDataSetChanged();
    }

    private void showFolder(int position) {
        PhotoFolder folder = folderList.get(position);
        photoList.clear();
        photoList.addAll(folder.photos);
        photoAdapter.notifyDataSetChanged();
        tv_photo_folder.setText(folder.name);
        ll_folder_panel.setVisibility(View.GONE);
    }

    private void toggle(String path) {
        // A picked path is locked: tapping it changes nothing and shows no toast.
        if (pickedList.contains(path)) {
            return;
        }
        if (selectList.contains(path)) {
            selectList.remove(path);
        } else if (selectList.size() >= maxCount) {
            ToastHelper.toast(getString(R.string.photo_select_max, maxCount));
            return;
        } else {
            selectList.add(path);
        }
        photoAdapter.notifyDataSetChanged();
        refreshFinishText();
    }

    private void refreshFinishText() {
        // The finish button is disabled while nothing is selected, and its label adds the count
        // against the limit, such as (2/9), to the done text.
        findViewById(R.id.tv_select_finish).setEnabled(!selectList.isEmpty());
        ((TextView) findViewById(R.id.tv_select_finish))
                .setText(getString(R.string.done) + "(" + selectList.size() + "/" + maxCount + ")");
    }

    /**
     * 没选时等于取消；选了就按选择顺序回调 PhotoFinal 并关闭
     */
    private void selectFinish() {
        if (selectList.isEmpty()) {
            finish();
            return;
        }
        List<PhotoInfo> resultList = new ArrayList<>();
        for (String path : selectList) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(path);
            resultList.add(info);
        }
        // The screen is finished before the list is handed to PhotoFinal.deliverResult, so the
        // callback runs after finish has been requested.
        finish();
        PhotoFinal.deliverResult(resultList);
    }

    private static class PhotoFolder {
        String name;
        List<String> photos = new ArrayList<>();

        PhotoFolder(String name) {
            this.name = name;
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when possible, and every bound field is set again below, so nothing
            // from the previous path remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_select, parent, false);
            }
            ImageView ivPhoto = convertView.findViewById(R.id.iv_photo);
            ImageView ivCheck = convertView.findViewById(R.id.iv_check);
            String path = photoList.get(position);
            Glide.with(PhotoSelectActivity.this).load(new File(path))
                    .apply(RequestOptions.centerCropTransform()).into(ivPhoto);
            // Picked paths show checked and at half opacity; selected ones show checked at full
            // opacity.
            boolean checked = selectList.contains(path) || pickedList.contains(path);
            ivCheck.setImageResource(checked ? R.drawable.btn_checkbox : R.drawable.btn_checkbox_o);
            convertView.setAlpha(pickedList.contains(path) ? 0.5f : 1f);
            return convertView;
        }
    }

    private class FolderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return folderList.size();
        }

        @Override
        public Object getItem(int position) {
            return folderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_folder, parent, false);
            }
            ImageView ivCover = convertView.findViewById(R.id.iv_cover);
            TextView tvName = convertView.findViewById(R.id.tv_folder_name);
            TextView tvCount = convertView.findViewById(R.id.tv_photo_count);
            PhotoFolder folder = folderList.get(position);
            tvName.setText(folder.name);
            tvCount.setText(String.valueOf(folder.photos.size()));
            // Only the all-images folder can be empty, when no images were found, because every
            // other folder is created while adding an image.
            if (folder.photos.isEmpty()) {
                ivCover.setImageResource(R.drawable.default_pic);
            } else {
                // The cover is the folder's first path, which is its newest image given the query
                // order.
                Glide.with(PhotoSelectActivity.this).load(new File(folder.photos.get(0)))
                        .apply(RequestOptions.centerCropTransform()).into(ivCover);
            }
            return convertView;
        }
    }
}
