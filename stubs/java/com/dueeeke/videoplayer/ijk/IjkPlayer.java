// Stand-in for the DKVideoPlayer (dueeeke) class of the same name (not served for this support-library app): the ijk
// engine can't be had here (no decoding); it keeps the data source, options, position and play state.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class IjkPlayer extends AbstractPlayer {

    /**
     * The options of the engine, as set in setOptions (category, name, value).
     */
    public static class IjkMediaPlayer {
        private final Map<String, Object> options = new LinkedHashMap<>();
        private String dataSource;

        public void setOption(int category, String name, long value) {
            options.put(category + ":" + name, value);
        }

        public Map<String, Object> getOptions() {
            return options;
        }

        public String getDataSource() {
            return dataSource;
        }
    }

    protected Context mAppContext;
    protected IjkMediaPlayer mMediaPlayer;
    private boolean playing;
    private long position;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setDataSource(String path) {
        mMediaPlayer.dataSource = path;
        position = 0;
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void seekTo(long time) {
        position = time;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        playing = false;
        mMediaPlayer = null;
    }
}
