// Stand-in for the DKVideoPlayer (dueeeke) class of the same name (not served for this support-library app): a plain
// FrameLayout (no decoding) that keeps the url, the player engine from its PlayerFactory, the position
// and the play state, and tells its controller of each state change.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.ijk.IjkPlayer;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * No call in this stub sets this state, unlike the library, which enters it when playback
     * reaches the end.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    protected String mUrl;
    protected AbstractPlayer mMediaPlayer;
    protected PlayerFactory mPlayerFactory;
    protected BaseVideoController mVideoController;
    protected int mCurrentPlayState = STATE_IDLE;
    protected long mCurrentPosition;

    public VideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.mPlayerFactory = playerFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setPlayState(mCurrentPlayState);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * From idle (or error, or the end) this makes the engine, opens the url and plays; from pause it
     * plays on. Without a url the state becomes STATE_ERROR.
     */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED && mMediaPlayer != null) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mCurrentPlayState == STATE_PLAYING) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = mPlayerFactory != null ? mPlayerFactory.createPlayer() : new IjkPlayer(getContext());
            mMediaPlayer.initPlayer();
            mMediaPlayer.setOptions();
        }
        // Preparing, prepared and playing are set one after another at once; the library prepares
        // the engine asynchronously and moves on only when it reports ready.
        setPlayState(STATE_PREPARING);
        mMediaPlayer.setDataSource(mUrl);
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            mMediaPlayer.seekTo(mCurrentPosition);
        }
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mMediaPlayer != null && mCurrentPlayState == STATE_PAUSED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        mCurrentPosition = position;
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
        }
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : mCurrentPosition;
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /**
     * True when the controller used the back press.
     */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
