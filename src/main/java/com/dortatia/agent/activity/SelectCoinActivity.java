/*
 * Shows the country coins stored in the cached config as a vertical list and lets the user pick
 * one. initData reads the config from shared preferences and passes its coin list to rendCoin,
 * which builds the list and its click handler. A tap saves the coin's short code, name and id
 * locally and redraws the rows. It then calls selectCoin, which sends the short code with the
 * current locale. The request callbacks share the two overlay views, loading_layout and
 * net_error_panel, and switch them according to the server's answer.
 */
package com.dortatia.agent.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CountryCoinAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * SelectCoinActivity_ViewBinding fills the bound fields and throws if the layout lacks any of the
 * five ids.
 */
public class SelectCoinActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Made visible when selectCoin starts, and hidden in both the success and the error callback.
     */
    @BindView(R.id.loading_layout)
    View loading_layout;
    /**
     * Shown when the request fails or returns a code other than 100, and hidden again on code 100.
     */
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_develop;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.text_title_select_coin);
        // Leaving through the back arrow keeps whatever coin keys were stored before.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // If nothing usable comes back or the config has no coin list, rendCoin is skipped and the
        // list never gets a layout manager or adapter.
        ConfigInfo bean = (ConfigInfo) SharedPreferencesUtil.getData("sp_config_info", new ConfigInfo());
        if (bean != null && bean.getCountry_coin() != null) {
            rendCoin(bean.getCountry_coin());
        }
    }

    /**
     * Builds a new layout manager and adapter on each call. The click listener captures beans, so
     * the tapped position i indexes the same list that was handed to the adapter.
     */
    private void rendCoin(List<ConfigInfo.CountryCoin> beans) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        CountryCoinAdapter mAdapter = new CountryCoinAdapter(beans);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // All three keys are written before the coin is sent; event 53 and the close follow
                // the server's answer.
                SharedPreferencesUtil.putData("sp_local_coin", beans.get(i).getShortX());
                SharedPreferencesUtil.putData("sp_local_coin_name", beans.get(i).getName());
                SharedPreferencesUtil.putData("sp_config_info_id", beans.get(i).getId());
                // Rows are redrawn at once, before the server replies. Nothing here clears the
                // three stored keys if the request later fails.
                baseQuickAdapter.notifyDataSetChanged();
                selectCoin(beans.get(i).getShortX());
            }
        });
    }

    /**
     * Sends the chosen coin with the current locale. Code 100 hides the error panel, posts event 53
     * and closes the screen; any other code shows the panel. Failures are logged and show the panel.
     */
    private void selectCoin(String coin) {
        loading_layout.setVisibility(View.VISIBLE);
        // The request is added to mCSubscription and bound to DESTROY, so it is disposed when the
        // activity is destroyed and its callbacks stop after that.
        mCSubscription.add(Factory.provideHttpService().selectLangCoin(Utils.getLocal(), coin)
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ModelBase>() {
                    @Override
                    public boolean test(ModelBase base) throws Exception {
                        // A null response is dropped here, so neither callback runs and
                        // loading_layout stays visible.
                        return base != null;
                    }
                })
                .subscribe(new Consumer<ModelBase>() {
                               @Override
                               public void accept(ModelBase base) throws Exception {
                                   loading_layout.setVisibility(View.GONE);
                                   if (base.getCode() == 100) {
                                       net_error_panel.setVisibility(View.GONE);
                                       EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERH_COIN,""));
                                       // The screen closes only on code 100. With any other code
                                       // it stays open with the error panel, so another coin can
                                       // be picked.
                                       finish();
                                   } else {
                                       net_error_panel.setVisibility(View.VISIBLE);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The coin keys written on the tap are kept even though the
                                // request failed.
                                throwable.printStackTrace();
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }));
    }
}
