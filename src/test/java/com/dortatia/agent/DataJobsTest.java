/*
 * Tests the data features against the stub backend: the store's traffic and customer tables and
 * chart, the market data gate for guests, unverified and verified agents, the workbench counters
 * and project drawer, and the update dialog. Visits, customers and signings are seeded by adding
 * entries to the stub's stored lists. The shared projects and releases entries are removed again
 * in finally blocks, so they do not reach later tests. launchMain waits until the data choices
 * preference is filled before any data screen is opened. Counts on screen are checked against
 * numbers worked out from the seeded visits, or against the backend's own answer.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MainActivity;
import com.dortatia.agent.activity.ShopDataActivity;
import com.dortatia.agent.bean.FlowDataBean;
import com.dortatia.agent.bean.InsightBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.PortraitBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.fragment.ControlFragment;
import com.dortatia.agent.fragment.DataFragment;
import com.dortatia.agent.fragment.MarkerDataFragment;
import com.dortatia.agent.fragment.UserDataFragment;
import com.dortatia.agent.fragment.WebDataFragment;
import com.dortatia.agent.fragment.WebDataUserFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test signs in, or stays a guest, then drives MainActivity and its data fragments and checks
 * tables, charts, visibility and result codes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest extends AppTestSupport {

    /** A stored list of the stub backend (visits, customers... come from outside the app). */
    private JsonArray stored(String name) {
        // Tests add to and remove from the returned array directly.
        return server.list(name);
    }

    private void visit(String userId, String kind, String house, String platform, int daysAgo) {
        JsonObject visit = new JsonObject();
        visit.addProperty("kind", kind);
        visit.addProperty("obj_id", house);
        visit.addProperty("user_id", userId);
        // nanoTime gives each visit its own visitor id, so each seeded visit counts as a separate
        // visitor.
        visit.addProperty("visitor_id", "v" + System.nanoTime());
        visit.addProperty("platform", platform);
        // The day is written in ISO form, yyyy-MM-dd, counted back from today, so 0 means today
        // and 10 falls outside a 7-day range.
        visit.addProperty("day", LocalDate.now().minusDays(daysAgo).toString());
        stored("visits").add(visit);
    }

    private MainActivity launchMain() {
        MainActivity main = (MainActivity) launch();
        // The stored data choices must arrive before the data screens use them; the 30-day range
        // test depends on them.
        waitFor("the data choices", () -> !"".equals(SharedPreferencesUtil.getData("common_data", "")));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Also searches one level of child fragment managers, because some data pages sit inside a
        // parent fragment's pager.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return (T) page;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The channel/project table: row i, column (1 to 3). */
    private static String cell(View page, int row, int column) {
        View line = ((LinearLayout) page.findViewById(R.id.lin_excel)).getChildAt(row);
        // Column 1 maps to tv1 and 2 to tv2; any other value reads tv3.
        return text(line, column == 1 ? R.id.tv1 : column == 2 ? R.id.tv2 : R.id.tv3);
    }

    private static String marker(LineChart chart) {
        // The chart's marker is a view, and its tv_content holds the value of the highlighted
        // point.
        return text((View) chart.getMarker(), R.id.tv_content);
    }

    @Test
    public void storeDataShowsTrafficAndCustomersOfTheLastDays() {
        signInNewAgent();
        String me = (String) SharedPreferencesUtil.getData("userid", "");
        // Within the last 7 days there are 2 mobile and 2 pc visits: two house visits today plus,
        // for pc, one house visit today and the shop visit yesterday. The mobile visit 10 days ago
        // falls outside the range.
        visit(me, "house", "1001", "mobile", 0);
        visit(me, "house", "1001", "mobile", 0);
        visit(me, "house", "1003", "pc", 0);
        visit(me, "shop", me, "pc", 1);
        visit(me, "house", "1001", "mobile", 10);
        JsonObject customer = new JsonObject();
        customer.addProperty("user_id", me);
        customer.addProperty("house_id", "1003");
        customer.addProperty("house_name", "Shibuya Sky Tower");
        customer.addProperty("created_at", LocalDate.now() + " 09:00:00");
        server.add("customers", customer);

        MainActivity main = launchMain();
        click(main, R.id.rb_me);
        click(main, R.id.tv_store_data);
        ShopDataActivity shop = (ShopDataActivity) next(main);

        View flow = fragment(shop, WebDataFragment.class).getView();
        waitFor("the traffic table", () -> ((LinearLayout) flow.findViewById(R.id.lin_excel)).getChildCount() == 4);
        // Rows 1 to 3 hold 2 mobile visits (2 of 4 is 50%), 2 pc visits and the total of 4.
        assertEquals("2", cell(flow, 1, 2));
        assertEquals("50%", cell(flow, 1, 3));
        assertEquals("2", cell(flow, 2, 2));
        assertEquals("4", cell(flow, 3, 2));
        LineChart chart = flow.findViewById(R.id.lin_chart);
        // One chart entry per day of the 7-day range; index 6 is today.
        assertEquals(7, chart.getData().getEntryCount());
        // the tapped point of today's total shows that total (3), not the pc count (1)
        chart.highlightValue(6, 0);
        assertEquals("3", marker(chart));
        // the 30-day range of the stored choices takes in the visit of 10 days ago
        click(shop, R.id.rb_30);
        // The 30-day range adds the visit of 10 days ago, raising the total from 4 to 5, and the
        // chart grows to 30 points.
        waitFor("the 30-day traffic", () -> "5".equals(cell(flow, 3, 2)));
        assertEquals(30, chart.getData().getEntryCount());

        click(shop, R.id.tv_customer);
        View customers = fragment(shop, WebDataUserFragment.class).getView();
        waitFor("the customer table", () -> ((LinearLayout) customers.findViewById(R.id.lin_excel)).getChildCount() == 2);
        // The one customer stored today for project 1003 makes its row count 1, all of the total.
        assertEquals("Shibuya Sky Tower", cell(customers, 1, 1));
        assertEquals("1", cell(customers, 1, 2));
        assertEquals("100%", cell(customers, 1, 3));
    }

    @Test
    public void trafficRefusesAPeriodThatIsNotOneToAYear() {
        signInNewAgent();
        // An empty period, 0 and 400 days are each outside one to a year, and each must return
        // code 102 with a message.
        for (String day : new String[]{"", "0", "400"}) {
            ModelBase<FlowDataBean> answer = Factory.provideHttpService().getFlowAnalysis("0", day, Utils.getLocal()).blockingFirst();
            assertEquals(102, (int) answer.getCode());
            assertFalse(answer.getMsg().isEmpty());
        }
    }

    @Test
    public void marketDataAsksAGuestToLogIn() {
        // With the guide and the policy already marked as seen, launch lands on the login screen,
        // and iv_login_x goes on as a guest.
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        click(login, R.id.iv_login_x);
        MainActivity main = (MainActivity) next(login);
        click(main, R.id.rb_data);
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_guide).getVisibility());
        click(main, R.id.tv_consult);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnverifiedAgentsApplicationWaitsForReview() {
        signInNewAgent();
        MainActivity main = launchMain();
        click(main, R.id.rb_data);
        // The loading layout hides once the permission answer is in, and only then are the guide
        // and the content checked.
        waitFor("the permission answer", () -> fragment(main, DataFragment.class).getView().findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_guide).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.re_content).getVisibility());

        click(main, R.id.tv_consult);
        waitFor("the application answer", () -> main.findViewById(R.id.lin_consult_result).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("verified"));
        // The backend must report the pending application with code 103.
        assertEquals(103, (int) Factory.provideHttpService().getDataPermission(Utils.getLocal()).blockingFirst().getCode());
    }

    @Test
    public void aVerifiedAgentGetsMarketInsightAndBuyerPortrait() {
        signInVerifiedAgent();
        MainActivity main = launchMain();
        click(main, R.id.rb_data);
        waitFor("the permission answer", () -> fragment(main, DataFragment.class).getView().findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        click(main, R.id.tv_consult);
        waitFor("the market data", () -> main.findViewById(R.id.re_content).getVisibility() == View.VISIBLE);
        // 100 is the code for a verified agent with data access.
        assertEquals(100, (int) Factory.provideHttpService().getDataPermission(Utils.getLocal()).blockingFirst().getCode());

        View market = fragment(main, MarkerDataFragment.class).getView();
        waitFor("the insight", () -> ((LineChart) market.findViewById(R.id.lin_chart)).getData() != null);
        InsightBean insight = Factory.provideHttpService().getInsight("1", "7", Utils.getLocal()).blockingFirst().getData();
        assertEquals(7, ((LineChart) market.findViewById(R.id.lin_chart)).getData().getEntryCount());
        assertEquals("Singapore", text(market, R.id.tv_type_select));
        // The top city on screen must be the first city in the backend's insight for the same
        // request, "1" and "7".
        assertEquals(insight.getCity_data().get(0).getName(), text(market.findViewById(R.id.recycler_view_city), R.id.tv_brand));

        // a second login event keeps the two pages
        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_LOGIN, ""));
        waitFor("the permission answer", () -> fragment(main, DataFragment.class).getView().findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // The reloaded data screen must still hold exactly two pager pages after another login
        // event.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main_content)).getAdapter().getCount());

        click(main, R.id.tv_customer);
        View portrait = fragment(main, UserDataFragment.class).getView();
        waitFor("the portrait", () -> !text(portrait, R.id.tv_male_value).isEmpty());
        PortraitBean.SexBean sex = Factory.provideHttpService().getUserAnalysis("", Utils.getLocal()).blockingFirst().getData().getSex();
        assertEquals(sex.getMale() + "%", text(portrait, R.id.tv_male_value));
        assertEquals(sex.getFemale() + "%", text(portrait, R.id.tv_female_value));
        // the bar draws the female share first (left), so its value stands on the left
        assertTrue(portrait.findViewById(R.id.tv_female_value).getLeft() < portrait.findViewById(R.id.tv_male_value).getLeft());
    }

    @Test
    public void aCountryWithoutVisitsShowsNoRankingsOfTheCountryBefore() {
        // a project in a country that nobody has visited
        JsonObject project = new JsonObject();
        project.addProperty("country_id", "99");
        project.addProperty("country_name", "Portugal");
        project.addProperty("city_name", "Lisbon");
        server.add("projects", project);
        try {
            signInVerifiedAgent();
            MainActivity main = launchMain();
            click(main, R.id.rb_data);
            waitFor("the permission answer", () -> fragment(main, DataFragment.class).getView().findViewById(R.id.loading_layout).getVisibility() == View.GONE);
            click(main, R.id.tv_consult);
            waitFor("the market data", () -> main.findViewById(R.id.re_content).getVisibility() == View.VISIBLE);
            View market = fragment(main, MarkerDataFragment.class).getView();
            RecyclerView cities = market.findViewById(R.id.recycler_view_city);
            waitFor("the city ranking", () -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 0);

            chooseCountry(market, "Portugal");
            // A country without visits must hide the city ranking title and leave the city list
            // empty.
            assertEquals(View.GONE, market.findViewById(R.id.tv_tip_city).getVisibility());
            assertTrue(cities.getAdapter() == null || cities.getAdapter().getItemCount() == 0);
            // a country with visits shows its ranking under its title again
            chooseCountry(market, "Singapore");
            assertEquals(View.VISIBLE, market.findViewById(R.id.tv_tip_city).getVisibility());
            assertTrue(cities.getAdapter().getItemCount() > 0);
        } finally {
            stored("projects").remove(project);
        }
    }

    /** Picks a country from the market data's country list and waits for its data. */
    private void chooseCountry(View market, String name) {
        tap(market.findViewById(R.id.tv_type_select));
        // The country choices are shown in a dialog. Only rows already laid out are scanned, and
        // if several rows match, the last one is kept.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_country_name))) {
                row = rows.getChildAt(i);
            }
        }
        tap(row);
        assertEquals(name, text(market, R.id.tv_type_select));
        // Waits for the loading layout to hide, as the chosen country's data finishes loading.
        waitFor("the data of " + name, () -> market.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
    }

    @Test
    public void workbenchCountsSwitchProjectAndOffersTheUpdate() {
        signInNewAgent();
        String me = (String) SharedPreferencesUtil.getData("userid", "");
        JsonObject signing = new JsonObject();
        signing.addProperty("user_id", me);
        signing.addProperty("house_id", "1003");
        // A signing links the agent to project 1003, which, with "All projects", makes the two
        // drawer entries.
        stored("signings").add(signing);
        visit(me, "house", "1003", "pc", 0);
        visit(me, "house", "1003", "mobile", 2);
        visit(me, "shop", me, "mobile", 1);

        MainActivity main = launchMain();
        click(main, R.id.rb_control);
        View bench = fragment(main, ControlFragment.class).getView();
        // All three seeded visits count while "All projects" is chosen: two for house 1003 and one
        // for the shop.
        waitFor("the counters", () -> "3".equals(text(bench, R.id.tv_flow)));
        assertEquals("All projects", text(bench, R.id.tv_pro));
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.1.0", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
        // The offered 1.1.0 release can be dismissed, so its cancel button shows.
        assertEquals(View.VISIBLE, update.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        tap(update.findViewById(R.id.versionchecklib_version_dialog_cancel));

        click(main, R.id.tv_pro);
        // the drawer slides in as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms give the drawer about 800 ms of clock to slide fully open.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView houses = main.findViewById(R.id.lv_house);
        assertEquals(2, houses.getAdapter().getCount());
        // Entry 1 is project 1003. Choosing it stores 1003 in mhouse_id, and the count falls to
        // the two visits of that house.
        tapItem(houses, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1003", SharedPreferencesUtil.getData("mhouse_id", ""));
        waitFor("the project's counters", () -> "2".equals(text(bench, R.id.tv_flow)));
        assertFalse(text(bench, R.id.tv_pro).equals("All projects"));
    }

    @Test
    public void aMandatoryReleaseCannotBeDismissed() {
        JsonObject release = new JsonObject();
        release.addProperty("version_code", "3");
        release.addProperty("version_name", "2.0.0");
        // Level 2 marks this release as mandatory. It is removed in finally so later tests get the
        // usual update dialog.
        release.addProperty("level", 2);
        release.add("content", new JsonArray());
        stored("releases").add(release);
        try {
            signInNewAgent();
            MainActivity main = launchMain();
            click(main, R.id.rb_control);
            waitFor("the update", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("2.0.0", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
            assertEquals(View.INVISIBLE, update.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
            // A full back press, down then up, must leave the mandatory dialog showing, and its
            // cancel button stays INVISIBLE.
            update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(update.isShowing());
        } finally {
            stored("releases").remove(release);
        }
    }
}
