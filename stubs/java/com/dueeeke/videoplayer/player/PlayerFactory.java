// Stand-in for the DKVideoPlayer (dueeeke) class of the same name (not served for this support-library app): makes the
// player engine a VideoView uses.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {

    public abstract AbstractPlayer createPlayer();
}
