// Stand-in for the DKVideoPlayer (dueeeke) class of the same name (not served for this support-library app): the
// controller view laid over a VideoView; it is told the VideoView and every play state change.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

public abstract class BaseVideoController extends FrameLayout {

    protected VideoView mMediaPlayer;
    protected int mCurrentPlayState = VideoView.STATE_IDLE;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(VideoView player) {
        this.mMediaPlayer = player;
    }

    public void setPlayState(int playState) {
        this.mCurrentPlayState = playState;
    }

    public int getPlayState() {
        return mCurrentPlayState;
    }

    /**
     * True when the controller used the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }
}
