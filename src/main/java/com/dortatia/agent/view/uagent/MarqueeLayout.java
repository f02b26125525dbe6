/*
 * Cycles through a list of strings by sliding two stacked TextViews vertically, one leaving upward
 * while the other enters from below. setData installs the list, startAnim queues the first tick on
 * the handler, and each handled tick runs doAnim and queues the next, so the loop keeps going
 * until stopAnim clears the queue. The flag isLayout1Anim, the current index and the list are
 * shared between setData and doAnim, and the flag decides which view moves out on each tick.
 */
package com.dortatia.agent.view.uagent;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatia.agent.R;

import java.lang.ref.WeakReference;
import java.util.List;

// 跑马灯
public class MarqueeLayout extends FrameLayout implements View.OnClickListener {

    private static final long DURATION = 500;
    /**
     * Copied into the handler when it is built, so changing it later only affects the first delay
     * that startAnim posts.
     */
    private static int DELAY_TIME = 5000;

    private Interpolator mInterpolator = new DecelerateInterpolator();

    /**
     * Slide distance in pixels, taken from a dimension resource: the outgoing view moves up by
     * this much and the incoming one starts this far below.
     */
    private int mHeight;
    private List<String> mList;
    private int mCurrentIndex;

    private TextView mTextView1;
    private TextView mTextView2;
    /**
     * True while mTextView1 holds the visible item and will be the one sliding out on the next
     * tick.
     */
    private boolean isLayout1Anim = true;

    private MyHandler mHandler;

    /**
     * Set on the first setData only; later calls replace the list but keep the current index and
     * texts.
     */
    private boolean isInit;

    public MarqueeLayout(Context context) {
        super(context);
        init(context);
    }

    public MarqueeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarqueeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mHeight = getResources().getDimensionPixelOffset(R.dimen.default_25);
        mHandler = new MyHandler(this, DELAY_TIME);
        initView(context);
        setOnClickListener(this);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_marquee_text, this);
        mTextView1 = (TextView) findViewById(R.id.tv);
        mTextView2 = (TextView) findViewById(R.id.tv2);
    }

    public void setData(List<String> list) {
        this.mList = list;
        // Resetting happens once, so calling setData again with a new list does not jump back to
        // the first item.
        if (!isInit) {
            isInit = true;

            mCurrentIndex = 0;
            isLayout1Anim = true;
            String item = getItem(mCurrentIndex);
            if (item != null && mTextView1 != null) {
                mTextView1.setText(item);
            }
            mTextView2.setText("");
        }
    }

    public void startAnim() {
        if (mHandler != null) {
            // Removing before sending keeps repeated startAnim calls from queuing several ticks at
            // once.
            mHandler.removeMessages(MyHandler.MSG_START_ANIM);
            mHandler.sendEmptyMessageDelayed(MyHandler.MSG_START_ANIM, DELAY_TIME);
        }
    }

    public void stopAnim() {
        if (mHandler != null) {
            // Passing null clears every pending message, which ends the loop because only a
            // handled tick queues the next one.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void doAnim() {
        // With no list or a single item nothing moves, though the handler keeps ticking.
        if (mList == null || mList.size() <= 1) return;
        int next = mCurrentIndex + 1;
        // Wraps around: with 3 items and mCurrentIndex 2, next becomes 3 and is reset to 0.
        if (next >= mList.size()) {
            next = 0;
        }
        String item = getItem(next);
        // An empty item is skipped: the index still advances, so the next tick moves past it.
        if (TextUtils.isEmpty(item)) {
            mCurrentIndex = next;
            return;
        }
        if (mTextView1 == null || mTextView2 == null) return;
        mCurrentIndex = next;
        AnimatorSet animatorSet = new AnimatorSet();
        // For a slide height h, view 1 goes from 0 to -h while view 2 comes from h to 0; the else
        // branch swaps the roles.
        if (isLayout1Anim) {
            mTextView2.setText(item);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mTextView1, View.TRANSLATION_Y, 0, -mHeight),
                    ObjectAnimator.ofFloat(mTextView2, View.TRANSLATION_Y, mHeight, 0));
        } else {
            mTextView1.setText(item);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mTextView1, View.TRANSLATION_Y, mHeight, 0),
                    ObjectAnimator.ofFloat(mTextView2, View.TRANSLATION_Y, 0, -mHeight));
        }
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(mInterpolator);
        animatorSet.start();
        // Flipped right after starting so the next tick moves the view that just entered.
        isLayout1Anim = !isLayout1Anim;
    }

    private String getItem(int i) {
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        // An index past the end yields null, which doAnim treats like an empty item.
        if (i >= mList.size()) {
            return null;
        }
        return mList.get(i);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the layout only through a weak reference, so a queued message does not by itself keep
     * the view reachable.
     */
    private static class MyHandler extends Handler {
        private static final int MSG_START_ANIM = 0x01;

        private WeakReference<MarqueeLayout> mReference;
        private long DELAY_TIME = 0L;

        private MyHandler(MarqueeLayout layout, long delayTime) {
            mReference = new WeakReference<>(layout);
            DELAY_TIME = delayTime;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_ANIM) {
                if (mReference != null) {
                    MarqueeLayout marqueeLayout = mReference.get();
                    if (marqueeLayout != null) {
                        marqueeLayout.doAnim();
                    }
                }
                removeMessages(MSG_START_ANIM);
                // The next tick is queued whether or not the layout is still reachable or doAnim
                // moved anything.
                sendEmptyMessageDelayed(MSG_START_ANIM, DELAY_TIME);
            }
        }
    }
}
