/*
 * Shows the floor plans of one house as swipeable tabs. openActivity puts the house id into the
 * launching intent, and initData reads it back. initData asks the HTTP service for the house's
 * rooms off the main thread, then, on the main thread, turns each returned entry into a
 * FloorPlanFragment page titled by that entry's type. The pager gets an adapter over those pages
 * and is then handed to the tab layout. The loading and error panels are switched to show which of
 * these states the request reached.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.fragment.FloorPlanFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The view fields are package-private and non-final because FloorPlanActivity_ViewBinding, in the
 * same package, assigns and clears them directly.
 */
public class FloorPlanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.vw_line)
    View vwLine;

    @BindView(R.id.st_layout)
    SmartTabLayout stLayout;

    @BindView(R.id.vp_saved)
    ViewPager vpSaved;

    @BindView(R.id.loading_layout)
    View loading_layout;

    @BindView(R.id.net_error_panel)
    View net_error_panel;

    /**
     * Left empty; every view change for this screen happens in initTitle and initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);

        toolbarTitle.setText(R.string.floor_plan);

        // The toolbar's navigation button closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {
        // Start in the loading state. Each branch of the subscriber below settles both panels, but
        // a null response leaves the loading panel showing. A thrown error shows the error panel.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);

        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so the
        // subscriber never touches the bound views after that. Errors are printed and the
        // error panel is shown.
        mCSubscription.add(Factory.provideHttpService()
                .getHouseRoom(this.getIntent().getStringExtra("house_id"),
                        "",
                        Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(modelBase ->
                {
                    // A code of 100 with a null data list is treated like any other failure: the
                    // server message is toasted and the error panel is shown.
                    if (modelBase.getCode() == 100
                            && modelBase.getData() != null) {
                        FragmentPagerItems.Creator creator
                                = FragmentPagerItems.with(this);

                        // One tab per entry, in list order. Three entries give tabs 0, 1 and 2,
                        // and each index travels to its fragment as "type", while the tab title
                        // comes from getType(). An empty list yields a pager with no pages.
                        for (int i = 0; i < modelBase.getData().size(); i++) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", modelBase.getData().get(i));
                            bundle.putInt("type", i);
                            // Each fragment also gets the house id, read again from the intent; it
                            // is null if the screen was launched without the extra.
                            bundle.putString("house_id",
                                    this.getIntent().getStringExtra("house_id"));
                            creator.add(modelBase.getData().get(i).getType(),
                                    FloorPlanFragment.class,
                                    bundle);
                        }
                        FragmentPagerItems pages = creator.create();

                        FragmentPagerItemAdapter adapter
                                = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

                        // The adapter is attached before setViewPager because the tab layout
                        // builds its tabs from the pager's current adapter.
                        vpSaved.setAdapter(adapter);
                        stLayout.setViewPager(vpSaved);

                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                    } else {
                        ToastHelper.toast(modelBase.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * Entry point for this screen; houseId is stored under the "house_id" key that initData and
     * every page bundle read.
     */
    public static void openActivity(Context context, String houseId) {
        Intent intent = new Intent(context, FloorPlanActivity.class);
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_floor_plan;
    }
}
