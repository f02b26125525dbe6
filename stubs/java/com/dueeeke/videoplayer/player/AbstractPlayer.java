// Stand-in for the DKVideoPlayer (dueeeke) class of the same name (not served for this support-library app): the
// player engine behind a VideoView.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {

    public abstract void initPlayer();

    /**
     * Called after initPlayer, before the data source is set.
     */
    public abstract void setOptions();

    public abstract void setDataSource(String path);

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract long getCurrentPosition();

    public abstract boolean isPlaying();

    public abstract void release();
}
