/*
 * Hosts the main tabs as fragments and keeps the house drawer in step with the workbench. A change
 * on the radio group maps the checked id to its index in tabIds. showTab creates that tab's
 * fragment the first time and afterwards only hides and shows it, so each tab keeps its state, and
 * current records the visible index. Intents, both at creation and through onNewIntent, may carry
 * an IM notification to open and an "index" to select. The workbench fragment fills the drawer
 * through sendValue, and EventBus events open the drawer or finish the screen.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ControlBean;
import com.dortatia.agent.bean.DataCommon;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.fragment.ControlFragment;
import com.dortatia.agent.fragment.DataFragment;
import com.dortatia.agent.fragment.HomeFragment;
import com.dortatia.agent.fragment.HomeMessageFragment;
import com.dortatia.agent.fragment.MeFragment;
import com.dortatia.agent.fragment.ProjectFragment;
import com.dortatia.agent.fragment.SchoolFragment;
import com.dortatia.agent.im.session.SessionHelper;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen with the tabs home, projects, school, me (extra "index" 3) and messages. Reads an IM
 * notification message from its intent and opens its P2P or team session; other session types
 * are ignored. After the five tabs come the workbench (5, with the house drawer: event 38 opens it,
 * a chosen house is posted as event 39) and the market data (6). Stores the data screens'
 * choices (day ranges, series, houses, countries) under "common_data".
 */
public class MainActivity extends BaseActivity implements ControlFragment.ControlListener {

    /**
     * One slot per entry of tabIds; a slot stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[7];
    private final int[] tabIds = {R.id.rb_home, R.id.rb_project, R.id.rb_school, R.id.rb_me, R.id.rb_message, R.id.rb_control, R.id.rb_data};
    /**
     * Holds only the houses listed in the drawer, in the same order as its rows, so a row position
     * indexes this list directly.
     */
    private final List<ControlBean.HouseSelectBean> houses = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set first so onParseIntent reads the new extras and not the original launch intent.
        setIntent(intent);
        onParseIntent();
        // Without an "index" extra the current index is reselected, which leaves the shown tab as
        // it is; an index outside 0 to 6 is ignored by selectTab.
        selectTab(intent.getIntExtra("index", current));
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity, which then receives
        // onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This handles the intent that created the screen; onNewIntent repeats it for later
        // intents delivered to this same instance.
        onParseIntent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        RadioGroup rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked radio id becomes a tab index by its position in tabIds; for example,
            // checking R.id.rb_control gives index 5, the workbench.
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        ((ListView) findViewById(R.id.lv_house)).setOnItemClickListener((parent, view, position, id) -> {
            ((DrawerLayout) findViewById(R.id.drawer_main)).closeDrawer(GravityCompat.START);
            // The drawer closes before the post. position matches houses because houses and the
            // adapter's names are filled together in sendValue.
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_SEND_HOUSE_ID, houses.get(position).getHouse_id()));
        });
    }

    @Override
    protected void initData() {
        // Tab 0, home, is chosen when the launch intent has no "index". The fragment appears
        // through the checked-change listener set in initView, not through a direct showTab call.
        selectTab(getIntent().getIntExtra("index", 0));
        // The shared data options are fetched on each creation and saved as JSON only when the
        // response code is 100. Other responses are dropped by the filter and errors are only
        // printed, so any earlier saved value stays. The request is disposed at DESTROY.
        mCSubscription.add(Factory.provideHttpService().getDataCommon(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<DataCommon>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null && base.getCode() == 100)
                .subscribe(base -> SharedPreferencesUtil.putData("common_data", new Gson().toJson(base.getData())),
                        Throwable::printStackTrace));
    }

    /**
     * The workbench's houses: those shown (is_show "1") fill the drawer.
     */
    @Override
    public void sendValue(List<ControlBean.HouseSelectBean> bean) {
        // The list is rebuilt on every call, so a second sendValue replaces the drawer's rows
        // instead of adding to them.
        houses.clear();
        List<String> names = new ArrayList<>();
        for (ControlBean.HouseSelectBean house : bean) {
            // Comparing with "1".equals also keeps out houses whose is_show is null.
            if ("1".equals(house.getIs_show())) {
                houses.add(house);
                names.add(house.getName());
            }
        }
        ((ListView) findViewById(R.id.lv_house)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void selectTab(int index) {
        // Out-of-range values are ignored, such as -1 passed from onNewIntent before any tab was
        // shown.
        if (index >= 0 && index < tabIds.length) {
            ((RadioGroup) findViewById(R.id.rg_main)).check(tabIds[index]);
        }
    }

    private void showTab(int index) {
        // Reselecting the visible tab returns here, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // The fragment is added to fl_main only the first time; later visits show the same
        // instance again.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fl_main, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity's state has
        // been saved, but such a change is not kept in the saved state.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        // Index 0 and any unlisted value fall to the default, the home fragment.
        switch (index) {
            case 1:
                return ProjectFragment.newInstance();
            case 2:
                return SchoolFragment.newInstance();
            case 3:
                return MeFragment.newInstance();
            case 4:
                return HomeMessageFragment.newInstance();
            case 5:
                return ControlFragment.newInstance();
            case 6:
                return DataFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    private void onParseIntent() {
        // Only intents carrying the IM notification content open a session; any other intent
        // passes through without effect.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            Log.e("tang--im","jump im");
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // 50: logged out, the home screen closes (the login screen is opened by the sender).
        if (messageEvent.getCode() == EventCodeConstant.EVENT_FINISH_HOME) {
            finish();
        }
        // 38: the workbench asks for the house drawer.
        if (messageEvent.getCode() == EventCodeConstant.EVENT_SLID_DRAWLAYOUT) {
            ((DrawerLayout) findViewById(R.id.drawer_main)).openDrawer(GravityCompat.START);
        }
    }
}
