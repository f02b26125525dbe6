/*
 * Plays the video file whose path arrives in the "filepath" extra, looping it, and can show a
 * "next" button that passes the same path on to PublishShortActivity. The static start methods put
 * the two extras in the intent. initTitle, initView and initData then set up the screen; initData
 * reads the extras and relies on tvNext and videoView from initView, so initView must run first.
 * Playback restarts in onResume, pauses in onPause and stops in onDestroy.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;

/**
 * 视频预览：plays the video file in a loop. Opened from the recorder, it also shows "next", which
 * opens PublishShortActivity with the file path; opened from PublishShortActivity it only plays.
 */
public class PlaybackActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private VideoView videoView;
    private TextView tvNext;

    /**
     * Null when the intent carries no "filepath" extra; initData and onResume check it so that
     * playback never starts without a path.
     */
    private String filepath;

    /**
     * Preview only.
     */
    public static void start(Context context, String filepath) {
        // Passes next = false, so the "next" button stays hidden.
        start(context, filepath, false);
    }

    /**
     * With next, the "next" button leads on to publishing.
     */
    public static void start(Context context, String filepath, boolean next) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra("filepath", filepath);
        intent.putExtra("next", next);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playback;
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
        videoView = findViewById(R.id.video_view);
        tvNext = findViewById(R.id.tv_next);
        // The lambda reads filepath when the button is tapped, so it sees the value that initData
        // stores after this listener is set; the last argument is an empty string.
        tvNext.setOnClickListener(v -> PublishShortActivity.openActivity(this, filepath, ""));
    }

    @Override
    protected void initData() {
        filepath = getIntent().getStringExtra("filepath");
        // The extra defaults to false, so an intent without "next" hides the button.
        tvNext.setVisibility(getIntent().getBooleanExtra("next", false) ? View.VISIBLE : View.GONE);
        if (filepath == null) {
            return;
        }
        // The listener is set before setVideoPath so that it is in place once the player is
        // prepared, and looping is switched on through the MediaPlayer that the callback passes
        // in.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoPath(filepath);
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when there is a path and the video is not already playing.
        if (filepath != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before super.onDestroy.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
