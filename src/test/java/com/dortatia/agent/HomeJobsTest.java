/*
 * Drives the app's five bottom tabs under Robolectric, and mostly signs in before launching. It
 * switches tabs with the radio buttons and asserts on the lists and counters each tab fills from
 * the test server. The helpers at the end locate a tab fragment by type in the activity's fragment
 * manager and read text, row counts and row views from inside that fragment's root view. A row can
 * only be read or clicked once its view holder is laid out, so the tests scroll and idle the main
 * looper first. Screens opened by a click are checked through the next started intent that the
 * shadow activity records, and each check consumes that intent.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.ContactActivity;
import com.dortatia.agent.activity.CustomerListActivity;
import com.dortatia.agent.activity.HouseListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MainActivity;
import com.dortatia.agent.activity.MyCustomerActivity;
import com.dortatia.agent.activity.PublishActivity;
import com.dortatia.agent.activity.SchoolDetailListActivity;
import com.dortatia.agent.activity.SetActivity;
import com.dortatia.agent.activity.ShopDataActivity;
import com.dortatia.agent.activity.ShortVideoListActivity;
import com.dortatia.agent.activity.UserInfoActivity;
import com.dortatia.agent.fragment.HomeFragment;
import com.dortatia.agent.fragment.HomeMessageFragment;
import com.dortatia.agent.fragment.MeFragment;
import com.dortatia.agent.fragment.ProjectFragment;
import com.dortatia.agent.fragment.SchoolFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestSupport {

    @Test
    public void eachTabLoadsWhenShown() {
        signInNewAgent();
        MainActivity main = (MainActivity) launch();
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor("the home list", () -> data(home, R.id.rv_hot) > 0);

        click(main, R.id.rb_project);
        ProjectFragment project = tab(main, ProjectFragment.class);
        // Only the "cities" suffix is checked here, which shows the counters arrived; the exact
        // figures are asserted in projectTabCountsAndListsTheProjects.
        waitFor("the project counters", () -> text(project, R.id.tv_country_num).endsWith("cities"));
        // Switching tabs hides the previous fragment rather than removing it, so the home fragment
        // stays in the manager and tab can still find it later.
        assertTrue(home.isHidden());

        click(main, R.id.rb_school);
        SchoolFragment school = tab(main, SchoolFragment.class);
        waitFor("the school list", () -> data(school, R.id.recyclerView) > 0);

        click(main, R.id.rb_me);
        MeFragment me = tab(main, MeFragment.class);
        waitFor("the me counters", () -> text(me, R.id.tv_sign_project).equals("0"));

        click(main, R.id.rb_message);
        // The message tab is checked for visibility only, without waiting, because no data it
        // loads is read here.
        assertFalse(tab(main, HomeMessageFragment.class).isHidden());

        // the language screen reopens the home screen on the Me tab
        MainActivity reopened = (MainActivity) start(new Intent(main, MainActivity.class).putExtra("index", 3));
        // Both the fragment and the rb_me radio button are checked, so the extra index 3 must
        // select the Me tab in the content and in the bottom bar alike.
        assertFalse(tab(reopened, MeFragment.class).isHidden());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_me)).isChecked());
    }

    @Test
    public void homeShowsTodaysFiguresAndPagedNews() {
        signInNewAgent();
        MainActivity main = (MainActivity) launch();
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor("the home figures", () -> data(home, R.id.rv_hot) > 0);
        // A newly created agent starts with no videos, so the count reads "0" before one is
        // published.
        assertEquals("0", text(home, R.id.tv_video));

        // a video published while another tab shows is counted when home shows again
        click(main, R.id.rb_project);
        Map<String, String> video = new HashMap<>();
        video.put("title", "A walk around the bay");
        video.put("url", server.apiUrl() + "files/walk.mp4");
        video.put("img", server.apiUrl() + "files/walk.jpg");
        // The video is published straight through the app's HTTP service, which blocks for the
        // first reply; the test requires code 100 before it goes on.
        assertTrue(Factory.provideHttpService().publishVideo(video).blockingFirst().getCode() == 100);
        click(main, R.id.rb_home);
        // The count is read only after rb_home shows the fragment again, which is when the new
        // figure must appear.
        waitFor("the new video", () -> text(home, R.id.tv_video).equals("1"));
        assertEquals("0", text(home, R.id.tv_new));
        // The first page holds 10 rows; load more appends a second page of 2 for 12, and refresh
        // replaces everything with the first page, back to 10.
        assertEquals(10, rows(home, R.id.rv_hot));
        assertEquals("Osaka Riverside Villas: family buyers' guide", rowText(home, R.id.rv_hot, 0, R.id.tv_title));

        TwinklingRefreshLayout refresh = home.getView().findViewById(R.id.refresh_layout);
        refresh.startLoadMore();
        waitFor("the second page", () -> rows(home, R.id.rv_hot) == 12);
        refresh.startRefresh();
        waitFor("the first page again", () -> rows(home, R.id.rv_hot) == 10);

        click(row(home, R.id.rv_hot, 0));
        Intent news = shadowOf(main).getNextStartedActivity();
        // The expected link is built by swapping "api/" for "pages/news?id=12" in the server's api
        // url, so a base ending in "/api/" gives ".../pages/news?id=12"; the first row must be
        // news item 12.
        assertEquals(server.apiUrl().replace("api/", "pages/news?id=12"), news.getStringExtra("url"));
        // no global shop yet: the video entry invites to open one
        click(main, R.id.ll_video);
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra("url").endsWith("pages/open_shop"));
    }

    @Test
    public void globalShopOpensVideosListingsAndShopData() {
        // This account already has a global shop, so the home entries open its screens instead of
        // the open_shop invitation that a new agent gets.
        signIn("agent@dortatia.test");
        MainActivity main = (MainActivity) launch();
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor("the home list", () -> data(home, R.id.rv_hot) > 0);
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i].
        int[] entries = {R.id.ll_video, R.id.ll_source, R.id.ll_visitor};
        Class<?>[] screens = {ShortVideoListActivity.class, HouseListActivity.class, ShopDataActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void projectTabCountsAndListsTheProjects() {
        signInNewAgent();
        MainActivity main = (MainActivity) launch();
        click(main, R.id.rb_project);
        ProjectFragment project = tab(main, ProjectFragment.class);
        // A new agent sees exactly 6 cities and a project count that starts with "3 ".
        waitFor("the project counters", () -> text(project, R.id.tv_country_num).equals("6 cities"));
        assertTrue(text(project, R.id.tv_co_num).startsWith("3 "));
        assertEquals(3, rows(project, R.id.recyclerView));
        assertEquals("Singapore", rowText(project, R.id.recyclerView, 0, R.id.tv_city));

        ViewPager pager = project.getView().findViewById(R.id.viewPager);
        // The pager holds one page per entry of the outer list, 3 in all, and both begin with
        // "Singapore".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Singapore", pager.getAdapter().getPageTitle(0));
        // The pager's pages are child fragments; the first one in the child manager is the
        // Singapore page, which loads its own list of 2 projects.
        Fragment page = project.getChildFragmentManager().getFragments().get(0);
        waitFor("the first page", () -> rows(page, R.id.recyclerView) == 2);
        assertEquals("Harbour View Residences", rowText(page, R.id.recyclerView, 0, R.id.tv_title));
        click(row(page, R.id.recyclerView, 0));
        // A project row passes its id as "house_id", while a city row passes "country_id".
        assertEquals("1001", shadowOf(main).getNextStartedActivity().getStringExtra("house_id"));
        click(row(project, R.id.recyclerView, 0));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("country_id"));
    }

    @Test
    public void schoolListsCoursesByCategoryAndCountsLearners() {
        signInNewAgent();
        MainActivity main = (MainActivity) launch();
        click(main, R.id.rb_school);
        SchoolFragment school = tab(main, SchoolFragment.class);
        // The first page holds 10 courses; scrolling to the end loads a second page, giving 12.
        waitFor("the first page", () -> data(school, R.id.recyclerView) == 10);
        assertEquals("Getting started", text(school, R.id.tv_search_all));
        // The learner count is captured before the course is opened, in the form "N students".
        String learners = rowText(school, R.id.recyclerView, 0, R.id.tv_num);
        RecyclerView courses = school.getView().findViewById(R.id.recyclerView);
        scrollToEnd(courses);
        waitFor("the second page", () -> data(school, R.id.recyclerView) == 12);
        // After scrolling to the end, row 0 may have no view holder, so the list returns to the
        // top and the looper idles before the click.
        courses.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(row(school, R.id.recyclerView, 0));
        Activity detail = next(main);
        assertTrue(detail instanceof SchoolDetailListActivity);
        assertEquals("Your first week as an agent", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView attachments = detail.findViewById(R.id.recycler_view);
        // Attachments page the same way: 10 at first, then 12 after scrolling to the end.
        waitFor("the first attachments", () -> ((BaseQuickAdapter<?, ?>) attachments.getAdapter()).getData().size() == 10);
        scrollToEnd(attachments);
        waitFor("more attachments", () -> ((BaseQuickAdapter<?, ?>) attachments.getAdapter()).getData().size() == 12);
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());

        ((TwinklingRefreshLayout) school.getView().findViewById(R.id.refresh_layout)).startRefresh();
        // For example, "57 students" gives before = 57, and the wait ends at "58 students":
        // opening the course counts one more learner, and the refresh shows it.
        int before = Integer.parseInt(learners.split(" ")[0]);
        waitFor("one more learner", () -> rowText(school, R.id.recyclerView, 0, R.id.tv_num).equals((before + 1) + " students"));

        // tv_search_all shows the current category; tapping it opens the category list, and
        // choosing row 1 loads that category's 3 courses and renames the label.
        click(school.getView().findViewById(R.id.tv_search_all));
        click(row(school, R.id.rv_category, 1));
        waitFor("the second category", () -> data(school, R.id.recyclerView) == 3);
        assertEquals("Selling overseas projects", text(school, R.id.tv_search_all));
    }

    @Test
    public void meShowsTheAgentsFiguresAndOpensEachEntry() {
        signInNewAgent();
        MainActivity main = (MainActivity) launch();
        click(main, R.id.rb_me);
        MeFragment me = tab(main, MeFragment.class);
        waitFor("the me figures", () -> text(me, R.id.tv_sign_project).equals("0"));
        assertEquals("Test Agent", text(me, R.id.tv_uagent));
        // 20 entries against 20 screens, index for index; the "entry i" message names the one that
        // fails.
        int[] entries = {R.id.ll_source, R.id.ll_video, R.id.ll_new, R.id.ll_record, R.id.rl_record, R.id.ll_buy,
                R.id.ll_visitor, R.id.rl_head, R.id.tv_store_data, R.id.iv_store, R.id.rl_store_customer,
                R.id.rl_service, R.id.rl_sign, R.id.ll_sign_project, R.id.ll_money, R.id.rl_wallet, R.id.rl_store,
                R.id.rl_percent, R.id.rl_cal, R.id.iv_setting};
        Class<?>[] screens = {PublishActivity.class, PublishActivity.class, CustomerListActivity.class,
                MyCustomerActivity.class, MyCustomerActivity.class, MyCustomerActivity.class, ShopDataActivity.class,
                UserInfoActivity.class, ShopDataActivity.class, ShopDataActivity.class, MyCustomerActivity.class,
                ContactActivity.class, CommonWebviewActivity.class, CommonWebviewActivity.class,
                CommonWebviewActivity.class, CommonWebviewActivity.class, CommonWebviewActivity.class,
                CommonWebviewActivity.class, CommonWebviewActivity.class, SetActivity.class};
        // opened is kept after the loop because the last entry, iv_setting, opens SetActivity, and
        // its intent is reused to start the settings screen.
        Intent opened = null;
        for (int i = 0; i < entries.length; i++) {
            click(me.getView().findViewById(entries[i]));
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals("entry " + i, screens[i].getName(), opened.getComponent().getClassName());
            if (screens[i] == CommonWebviewActivity.class) {
                // Every web entry must load a page under "pages/" on the same server as the api.
                assertTrue("entry " + i, opened.getStringExtra("url").startsWith(server.apiUrl().replace("api/", "pages/")));
            }
        }
        // logging out in the settings closes the tabs
        Activity settings = start(opened);
        waitFor("the account loaded", () -> settings.findViewById(R.id.tv_exit).isShown());
        click(settings, R.id.tv_exit);
        // The negative button confirms the logout, after which the tab activity must be finishing.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void guestTabsAskForLoginExceptSettings() {
        // Setting both flags skips the guide and the agreement popup, so launch lands on the login
        // screen.
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        // The close icon enters the tabs as a guest, with no account.
        click(login, R.id.iv_login_x);
        MainActivity main = (MainActivity) next(login);
        click(main, R.id.ll_video);
        assertOpened(main, LoginActivity.class);
        click(main, R.id.rb_school);
        click(tab(main, SchoolFragment.class).getView().findViewById(R.id.tv_search_all));
        assertOpened(main, LoginActivity.class);
        click(main, R.id.rb_me);
        MeFragment me = tab(main, MeFragment.class);
        click(me.getView().findViewById(R.id.ll_new));
        assertOpened(main, LoginActivity.class);
        click(me.getView().findViewById(R.id.iv_setting));
        // Settings is the one entry tried here that opens without a login.
        assertOpened(main, SetActivity.class);
    }

    /**
     * Returns the first fragment of the given type in the activity's manager; it fails if that tab
     * was never added, for example before its radio button was clicked.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static int rows(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // A list with no adapter yet counts as 0 rows, so a waiting condition can be checked
        // before the list is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
    private static void click(View view) {
        tap(view);
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent is compared as null, so nothing started gives an assertion failure
        // naming the expected screen.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    private static View row(Fragment fragment, int list, int position) {
        RecyclerView view = fragment.getView().findViewById(list);
        // findViewHolderForAdapterPosition only finds a holder for a position that is currently
        // laid out, which is why callers scroll and idle first.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Fragment fragment, int list, int position, int id) {
        return ((TextView) row(fragment, list, position).findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling the main looper runs the pending layout, and any load-more the scroll triggers,
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int data(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Counts the items the BaseQuickAdapter holds; this can differ from getItemCount, which
        // also counts header, footer or load-more rows.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
