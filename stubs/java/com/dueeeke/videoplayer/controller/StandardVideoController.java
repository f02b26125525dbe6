// Stand-in for the DKVideoPlayer (dueeeke) class of the same name (not served for this support-library app): a plain
// controller with a thumbnail (shown until playback starts), a title and a play/pause toggle.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends BaseVideoController {

    protected ImageView mThumb;
    protected TextView mTitle;

    public StandardVideoController(Context context) {
        super(context);
        init();
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mThumb = new ImageView(getContext());
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(getContext());
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // A tap here only toggles play and pause; the library controller also has seek bar, time
        // and full-screen controls, which this stub leaves out.
        setOnClickListener(v -> {
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView getThumb() {
        return mThumb;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mThumb.setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
