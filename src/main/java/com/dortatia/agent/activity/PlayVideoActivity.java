/*
 * Plays one video from the url extra, with a rounded thumbnail from the img_url extra shown in the
 * player's controller. getLayoutId, initView, initData and initTitle override the base activity's
 * hooks. In initData the player is built: an IJK-based player comes from a factory, the single URL
 * is registered as the only definition, and playback starts. The lifecycle callbacks pause, resume
 * and release the player so it follows the activity.
 */
package com.dortatia.agent.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.view.DefinitionController;
import com.dortatia.agent.view.DefinitionVideoView;

import java.util.LinkedHashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.player)
    DefinitionVideoView mVideoView;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_play;
    }

    @Override
    protected void initView() {
        ivFinish.setOnClickListener(v->{finish();});
    }

    @Override
    protected void initData() {
        DefinitionController controller = new DefinitionController(this);
        controller.setTitle("");
        // The thumbnail gets 2 dp rounded corners on all four sides with no margin.
        Glide.with(this).load(getIntent().getStringExtra("img_url")).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(DisplayUtil.dip2px(2), 0, RoundedCornersTransformation.CornerType.ALL)
        )).into(controller.getThumb());
        // Each player the view creates turns on accurate seeking through its options.
        mVideoView.setPlayerFactory(new PlayerFactory() {
            @Override
            public AbstractPlayer createPlayer() {
                return new IjkPlayer(PlayVideoActivity.this) {
                    @Override
                    public void setOptions() {
                        //精准seek
                        mMediaPlayer.setOption(4, "enable-accurate-seek", 1L);
                    }
                };
            }
        });
        // A LinkedHashMap keeps the definition labels in insertion order. Only one entry is added
        // here: the standard-definition label, mapped to the url extra.
        LinkedHashMap<String, String> videos = new LinkedHashMap<>();
        videos.put("标清", getIntent().getStringExtra("url"));
        mVideoView.setDefinitionVideos(videos);
        mVideoView.setVideoController(controller);
        mVideoView.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks let these callbacks run even if the view field was never set.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Released in onDestroy so the player's resources are freed along with the activity.
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The video view gets the back press first, and the activity closes only if the view
            // does not consume it. Any exception is printed and the press is dropped.
            if (!mVideoView.onBackPressed()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {

    }
}
