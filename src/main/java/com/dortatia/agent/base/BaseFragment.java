/*
 * Base for the app's fragments: onCreateView inflates and binds the layout, runs initTitle and
 * initView, then registers with EventBus unless initView already did. initData runs later, from
 * onActivityCreated. Show and hide through onHiddenChanged and pager visibility through
 * setUserVisibleHint both lead to onVisible, but only while a view exists. onDestroyView undoes
 * the registration, the requests and the binding, so a fragment whose view is rebuilt goes through
 * the whole sequence again.
 */
package com.dortatia.agent.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 所有 Fragment 的基类：getLayoutId 给布局，initTitle、initView(View) 之后 initData 首次加载；
 * 之后每次重新显示（切换标签）调用 onVisible。isFirst 在子类的首次加载后清掉。
 */
public abstract class BaseFragment extends RxFragment {

    protected CompositeDisposable mCSubscription = new CompositeDisposable();
    /**
     * Nothing in this class reads or changes it.
     */
    protected boolean isFirst = true;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        initView(view);
        try {
            // 有的 Fragment 在 initView 里自己注册
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的 Fragment 不需要注册
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Waiting for onActivityCreated means initData runs after the view exists and after the
        // host activity's own onCreate has finished.
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initTitle();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * 标签重新显示时调用
     */
    public void onVisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getView() is null before onCreateView or after onDestroyView; setUserVisibleHint can
        // come before the view exists, so onVisible is skipped then.
        if (!hidden && getView() != null) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            onVisible();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is done here, not in onDestroy, to pair with onCreateView, which runs again each
        // time the view is rebuilt.
        EventBus.getDefault().unregister(this);
        mCSubscription.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
