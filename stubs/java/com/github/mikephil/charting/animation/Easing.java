// Stand-in for the MPAndroidChart class of the same name (not served for this support-library app): the
// easing options an animation is asked for; the plain charts draw their final state at once.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInQuad,
        EaseOutQuad,
        EaseInOutQuad
    }
}
