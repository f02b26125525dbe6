/*
 * Player that keeps an ordered map of quality name to URL and the current name; switching releases
 * the player, loads the new URL and restores position and play state.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 可切换清晰度的播放器：清晰度名称 -> 地址，默认播放第一个
 */
public class DefinitionVideoView extends VideoView {

    private LinkedHashMap<String, String> mDefinitionMap;
    private String mCurrentDefinition;

    public DefinitionVideoView(Context context) {
        super(context);
    }

    public DefinitionVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefinitionVideos(LinkedHashMap<String, String> videos) {
        this.mDefinitionMap = videos;
        if (videos != null && !videos.isEmpty()) {
            // The first key in insertion order becomes current; a null or empty map leaves the
            // current name and URL unchanged.
            mCurrentDefinition = videos.keySet().iterator().next();
            setUrl(videos.get(mCurrentDefinition));
        }
    }

    public List<String> getDefinitions() {
        // Returns a copy, so callers cannot alter the map's keys through it.
        return mDefinitionMap == null ? new ArrayList<>() : new ArrayList<>(mDefinitionMap.keySet());
    }

    public String getCurrentDefinition() {
        return mCurrentDefinition;
    }

    /**
     * 切换到另一清晰度，从当前进度接着播
     */
    public void switchDefinition(String definition) {
        if (mDefinitionMap == null || !mDefinitionMap.containsKey(definition)
                || definition.equals(mCurrentDefinition)) {
            return;
        }
        // Position and play state are read before release() so they reflect the old stream.
        long position = getCurrentPosition();
        boolean playing = isPlaying();
        release();
        mCurrentDefinition = definition;
        setUrl(mDefinitionMap.get(definition));
        seekTo(position);
        if (playing) {
            start();
        }
    }
}
