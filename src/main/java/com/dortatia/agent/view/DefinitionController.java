/*
 * Player controller that adds a text label in the bottom-right corner showing the current quality
 * name and cycling through qualities on click. It works only when the attached player is a
 * DefinitionVideoView; otherwise the label stays empty and clicks do nothing. The label is
 * refreshed when a player is attached, on every play state change and after each switch.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.List;

/**
 * 带清晰度按钮的控制器：右下角显示当前清晰度，有多个清晰度时点击切到下一个
 */
public class DefinitionController extends StandardVideoController {

    private TextView mDefinition;

    public DefinitionController(Context context) {
        super(context);
        mDefinition = new TextView(context);
        mDefinition.setTextColor(Color.WHITE);
        mDefinition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mDefinition.setPadding(padding, padding, padding, padding);
        mDefinition.setOnClickListener(v -> switchToNext());
        addView(mDefinition, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setMediaPlayer(VideoView player) {
        super.setMediaPlayer(player);
        refreshDefinition();
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        refreshDefinition();
    }

    private void refreshDefinition() {
        // mDefinition is assigned only after super(context) returns, so a call to the overrides
        // made during the parent constructor finds it null.
        if (mDefinition == null) {
            return;
        }
        if (mMediaPlayer instanceof DefinitionVideoView) {
            String current = ((DefinitionVideoView) mMediaPlayer).getCurrentDefinition();
            mDefinition.setText(current == null ? "" : current);
        } else {
            mDefinition.setText("");
        }
    }

    private void switchToNext() {
        if (!(mMediaPlayer instanceof DefinitionVideoView)) {
            return;
        }
        DefinitionVideoView videoView = (DefinitionVideoView) mMediaPlayer;
        List<String> definitions = videoView.getDefinitions();
        if (definitions.size() < 2) {
            return;
        }
        // Wraps around: with qualities [HD, SD, LD] and LD current, index 2 becomes (2+1)%3 = 0,
        // HD; an unknown current gives -1, then index 0.
        int index = definitions.indexOf(videoView.getCurrentDefinition());
        videoView.switchDefinition(definitions.get((index + 1) % definitions.size()));
        refreshDefinition();
    }
}
