/*
 * Runs the agent's project features through real screens under Robolectric. It covers opening a
 * project from the project tab, signing up, the introduction, album and maps, and the full list
 * with paging, sort, filter and follows. It also covers both search screens, customer reports and
 * the place picker. Screens are reached by tapping views and taking the next started activity,
 * while pick() and filterBy() start a requested picker and feed its result back to the caller.
 * Server effects are checked through stored(), which reads the stub backend's lists, or by direct
 * HTTP calls through Factory. Private map fields are read by reflection via field().
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.baidu.mapapi.map.BaiduMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.activity.HouseDetailActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MainActivity;
import com.dortatia.agent.activity.MapDetailActivity;
import com.dortatia.agent.activity.PeripheralMapActivity;
import com.dortatia.agent.activity.PlayVideoActivity;
import com.dortatia.agent.activity.PropertyListActivity;
import com.dortatia.agent.activity.PropertySearchActivity;
import com.dortatia.agent.activity.SearchActivity;
import com.dortatia.agent.activity.SelectLocationActivity;
import com.dortatia.agent.adapter.ProjectListAdapter;
import com.dortatia.agent.bean.CountryItem;
import com.dortatia.agent.bean.HotBean;
import com.dortatia.agent.bean.HousesBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.PlaceBean;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.bean.ProjectItem;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.dialog.CertificationDialog;
import com.dortatia.agent.fragment.FloorPlanFragment;
import com.dortatia.agent.fragment.HouseDetailIntroduceFragment;
import com.dortatia.agent.fragment.HouseDetailSignFragment;
import com.dortatia.agent.fragment.ItemViewerFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.view.RangeSeekBar;
import com.dortatia.stub.ProjectRoutes;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Projects, signing up, search, filters, follows, places and reports. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest extends AppTestSupport {

    /** Launches the app, opens the project tab and taps the project row with this title. */
    private HouseDetailActivity openProject(String title) {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        click(main, R.id.rb_project);
        // A one-slot array lets the polling lambda keep the list it found, since a lambda cannot
        // assign a local variable.
        RecyclerView[] rows = new RecyclerView[1];
        // Polls until a shown RecyclerView backed by ProjectListAdapter holds a row with this
        // title; the adapter type picks the project list out of any other lists on the tab.
        waitFor("the project rows", () -> (rows[0] = find(main.getWindow().getDecorView(), RecyclerView.class,
                r -> r.getAdapter() instanceof ProjectListAdapter && row(r, title) >= 0)) != null);
        clickRow(rows[0], row(rows[0], title));
        return (HouseDetailActivity) next(main);
    }

    /**
     * Returns the index, in the adapter's data, of the first project entry with this title,
     * skipping entries of other types; returns -1 when none matches. clickRow uses the index as
     * the adapter position.
     */
    private static int row(RecyclerView list, String title) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ProjectData.HousesArrayBean.DataBean
                    && title.equals(((ProjectData.HousesArrayBean.DataBean) data.get(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Lays the list out and taps its row at this adapter position. */
    protected static void clickRow(RecyclerView list, int position) {
        // Without this layout pass the list has no view holders. Measuring and laying out at 1080
        // by 4000 px creates holders for the rows that fit, and a row beyond that height still has
        // none, which fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        tap(holder.itemView);
    }

    /**
     * Depth-first, pre-order search from root. A view is checked before its children, and children
     * are checked in index order. It returns the first view of this type that is shown and passes
     * the test, or null if none does.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && root.isShown() && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A list that the stub backend keeps (read as the server holds it). */
    private JsonArray stored(String list) {
        return server.list(list);
    }

    /**
     * True when some stored item has both this user_id and this house_id, each compared as a
     * string.
     */
    private boolean stored(String list, String userId, String houseId) {
        for (JsonElement element : stored(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("user_id").getAsString().equals(userId) && item.get("house_id").getAsString().equals(houseId)) {
                return true;
            }
        }
        return false;
    }

    // a verified agent opens a project from the project tab and signs up to sell it
    @Test
    public void verifiedAgentSignsUpOnlyAfterTickingTheAgreement() {
        // Returns the signed-in agent's id, used to find this agent's records on the server.
        String userId = signInVerifiedAgent();
        HouseDetailActivity detail = openProject("Harbour View Residences");
        waitFor("the project", () -> "Harbour View Residences".equals(text(detail, R.id.tv_house_title)));
        assertEquals("$1,200,000", text(detail, R.id.tv_price));
        assertEquals("20% down payment", text(detail, R.id.tv_pre_pay));
        assertEquals("Singapore · Marina Bay", text(detail, R.id.tv_position));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom_sign).getVisibility());
        // Opening the project records a visit. The match is on the stored JSON text, so it depends
        // on the field order the stub writes.
        assertTrue(stored("visits").toString().contains("\"obj_id\":\"1001\",\"user_id\":\"\",\"visitor_id\":\"" + userId + "\""));

        // the sign tab's first answer (not signed yet) is in, so it can't come after the signed one
        waitFor("the sign tab", () -> detail.getString(R.string.text_sign_to_view).equals(text(detail, R.id.tv_per_price)));
        // For a verified agent, the bottom sign button opens the sign panel.
        click(detail, R.id.rl_bottom_sign);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_sign).getVisibility());
        // Committing before ticking the agreement only shows a toast naming the agreement; nothing
        // reaches the server.
        click(detail, R.id.tv_commit);
        assertEquals(detail.getString(R.string.toast_message_agree_first, "Project Cooperation Agreement"), ShadowToast.getTextOfLatestToast());
        assertFalse(stored("signings", userId, "1001"));

        ((CheckBox) detail.findViewById(R.id.checkBox)).setChecked(true);
        click(detail, R.id.tv_commit);
        // tv_bottom_record becomes visible once the server has accepted the signing.
        waitFor("the signed state", () -> detail.findViewById(R.id.tv_bottom_record).getVisibility() == View.VISIBLE);
        assertTrue(stored("signings", userId, "1001"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_sign_success).getVisibility());
        // the sign tab reloads on event 55 and now shows the commission plan
        waitFor("the commission plan", () -> "2% of the purchase price".equals(text(detail, R.id.tv_per_price)));
        // and the download of the project's files with its password
        tap(fragment(detail, HouseDetailSignFragment.class).getView().findViewById(R.id.rl_download));
        // The latest dialog is the download dialog opened by the tap, and it shows the project's
        // file password.
        Dialog download = ShadowDialog.getLatestDialog();
        assertEquals("bay501", ((TextView) download.findViewById(R.id.tv_password)).getText().toString());
    }

    // without a verified identity the sign button asks for certification, and the server refuses
    @Test
    public void unverifiedAgentGetsTheCertificationDialogAndTheServerRefusesSigning() {
        signInNewAgent();
        HouseDetailActivity detail = openProject("Shibuya Sky Tower");
        waitFor("the project", () -> "Shibuya Sky Tower".equals(text(detail, R.id.tv_house_title)));
        click(detail, R.id.rl_bottom_sign);
        // Without verification the sign panel stays hidden, and the certification dialog shows
        // instead under the tag SelectRegionDialog.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_sign).getVisibility());
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("SelectRegionDialog") instanceof CertificationDialog);
        // The server refuses the same signing directly, with code 102, whatever the screen does.
        assertEquals(102, Factory.provideHttpService().applySignHouse("1003").blockingFirst().getCode().intValue());
    }

    // event 34 (profile changed) only closes the project screen
    @Test
    public void profileChangeClosesTheProjectWithoutOpeningTheSignPanel() {
        signInVerifiedAgent();
        HouseDetailActivity detail = openProject("Shibuya Sky Tower");
        waitFor("the project", () -> "Shibuya Sky Tower".equals(text(detail, R.id.tv_house_title)));
        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERSH_ME, ""));
        // Idling the main looper runs the event's delivery, and the finish it causes, before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        // The sign panel stays hidden; the event never opened it.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_sign).getVisibility());
    }

    /**
     * Reads a field declared on the object's own runtime class; superclass fields are not
     * searched. Any reflection failure fails the test.
     */
    private static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            T value = (T) field.get(owner);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first fragment of this type among the activity's top-level fragments; nested
     * child fragments are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // the introduce tab opens the features, the information rows and the floor plans
    @Test
    public void introduceTabOpensFeaturesInformationAndFloorPlans() {
        signInNewAgent();
        HouseDetailActivity detail = openProject("Harbour View Residences");
        String introduce = "A 40-storey tower on the bay with 320 units, a sky garden and an infinity pool.";
        // The tab loads its data asynchronously, so the feature text is polled through the
        // fragment's current view.
        waitFor("the introduction", () -> introduce.equals(((TextView) fragment(detail, HouseDetailIntroduceFragment.class)
                .getView().findViewById(R.id.tv_feature)).getText().toString()));
        View tab = fragment(detail, HouseDetailIntroduceFragment.class).getView();
        assertEquals("(2)", ((TextView) tab.findViewById(R.id.tv_unit_num)).getText().toString());

        tap(tab.findViewById(R.id.rl_more_introduce));
        // Each "more" link starts a separate screen, which next() takes.
        Activity feature = next(detail);
        assertEquals(introduce, text(feature, R.id.tv_feature));

        tap(tab.findViewById(R.id.rl_more_info));
        Activity info = next(detail);
        // The information rows are built as views inside lin_banner, so they are found by their
        // text rather than by id.
        waitFor("the information rows", () -> find(info.findViewById(R.id.lin_banner), TextView.class,
                t -> "Harbour Developments".equals(t.getText().toString())) != null);
        assertNotNull(find(info.findViewById(R.id.lin_banner), TextView.class, t -> "8 Marina Boulevard".equals(t.getText().toString())));

        tap(tab.findViewById(R.id.rl_more_unit));
        FragmentActivity plans = (FragmentActivity) next(detail);
        // The floor-plan screen adds its room-type fragments once its data arrives.
        waitFor("the room tabs", () -> plans.getSupportFragmentManager().getFragments().size() > 0);
        FloorPlanFragment first = fragment(plans, FloorPlanFragment.class);
        // Idling lets the fragment finish binding its list before clickRow lays it out and taps
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(first.getView().findViewById(R.id.recycler_view), 0);
        // the plan of "Type A" is the fourth picture: the video, two photos, then the plans
        Activity album = next(plans);
        // The album index is 1-based: the video is 1 and the photos are 2 and 3, so Type A's plan
        // reads 4 of the 5 pictures.
        waitFor("the album", () -> "4/5".equals(text(album, R.id.tv_index)));
    }

    // the header opens the photo album, whose video page opens the player
    @Test
    public void headerOpensThePhotoAlbumAndItsVideo() {
        signInNewAgent();
        HouseDetailActivity detail = openProject("Harbour View Residences");
        waitFor("the header", () -> "1/3".equals(text(detail, R.id.tv_indicator)));
        ItemViewerFragment cover = fragment(detail, ItemViewerFragment.class);
        // Tapping the cover opens the album at its first picture, the video page.
        tap(cover.getView().findViewById(R.id.iv_cover));
        Activity album = next(detail);
        waitFor("the album", () -> "1/5".equals(text(album, R.id.tv_index)));
        // The play button is found by id inside the pager, on the video page.
        View video = find(album.findViewById(R.id.picpager), View.class, v -> v.getId() == R.id.play_video);
        assertNotNull(video);
        tap(video);
        Intent player = shadowOf(album).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        // The video url is the server root (the api url without "api/") followed by the project's
        // file path.
        assertEquals(server.apiUrl().replace("api/", "") + "files/project-1001.mp4", player.getStringExtra("url"));
        // The player screen must start from that intent without failing.
        assertNotNull(start(player));
    }

    // the address opens the neighbourhood map with the project and the places of each tab
    @Test
    public void locationOpensTheMapWithNearbyPlacesPerTab() {
        signInNewAgent();
        HouseDetailActivity detail = openProject("Harbour View Residences");
        // Waiting on the address text makes sure the project has loaded before its location row is
        // clicked.
        waitFor("the project", () -> "8 Marina Boulevard".equals(text(detail, R.id.tv_location)));
        click(detail, R.id.tv_location);
        Activity map = next(detail);
        assertTrue(map instanceof PeripheralMapActivity);
        // The map field is read by reflection and stays null until the map is ready, so it is
        // checked first; the default tab shows three station markers.
        waitFor("the stations", () -> field(map, "googleMap") != null
                && ((GoogleMap) field(map, "googleMap")).getMarkers().size() == 3);
        // Each tab click replaces the markers with that tab's places: two schools, then one bank.
        click(map, R.id.tab_school);
        assertEquals(2, ((GoogleMap) field(map, "googleMap")).getMarkers().size());
        click(map, R.id.tab_bank);
        assertEquals(1, ((GoogleMap) field(map, "googleMap")).getMarkers().size());
    }

    // in Chinese the same address opens the Baidu map
    @Test
    public void chineseLocaleOpensTheBaiduMap() {
        signInNewAgent();
        // The language is stored before launch, so the app starts in Chinese and the same address
        // opens the Baidu map screen.
        SharedPreferencesUtil.putData("language", "cn");
        HouseDetailActivity detail = openProject("Harbour View Residences");
        waitFor("the project", () -> "8 Marina Boulevard".equals(text(detail, R.id.tv_location)));
        click(detail, R.id.tv_location);
        Activity map = next(detail);
        assertTrue(map instanceof MapDetailActivity);
        // aMap is read by reflection; its three overlays match the three stations of the default
        // tab.
        waitFor("the stations", () -> ((BaiduMap) field(map, "aMap")).getOverlays().size() == 3);
    }

    /** Signs in, opens the project tab and its "search" link: the list of all projects. */
    private PropertyListActivity openPropertyList() {
        Activity main = launch();
        click(main, R.id.rb_project);
        // Waits for the project tab's list so the tab has loaded before its search-all link is
        // used.
        waitFor("the project tab", () -> find(main.getWindow().getDecorView(), RecyclerView.class,
                r -> r.getAdapter() instanceof ProjectListAdapter) != null);
        click(main, R.id.tv_search_all);
        PropertyListActivity list = (PropertyListActivity) next(main);
        // The first page holds exactly ProjectRoutes.LIST_PAGE titles.
        waitFor("the first page", () -> titles(list).size() == ProjectRoutes.LIST_PAGE);
        return list;
    }

    /** The titles of the houses that the list screen shows. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(PropertyListActivity list) {
        List<String> titles = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Returns an empty list while the refresh layout is not visible, so polls on the title
        // count see nothing until the list itself is showing.
        if (list.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE) {
            for (HousesBean house : ((BaseQuickAdapter<HousesBean, ?>) rows.getAdapter()).getData()) {
                titles.add(house.getTitle());
            }
        }
        return titles;
    }

    /**
     * Taps the item at this position in a ListView inside the dialog fragment's dialog.
     */
    private static void pickFromList(DialogFragment dialog, int listId, int position) {
        ListView list = dialog.getDialog().findViewById(listId);
        tapItem(list, position);
    }

    // all projects page by cursor, sort by price and can be followed
    @Test
    public void projectListPagesSortsAndFollows() {
        String userId = signInVerifiedAgent();
        PropertyListActivity list = openPropertyList();
        assertEquals("6", ShadowToast.getTextOfLatestToast());
        ((TwinklingRefreshLayout) list.findViewById(R.id.refresh_layout)).startLoadMore();
        waitFor("the second page", () -> titles(list).size() == 6);
        assertEquals(6, new HashSet<>(titles(list)).size());

        // The sort dialog is found by its tag, and its row at position 2 is the order expected to
        // put the cheapest project first.
        click(list, R.id.tv_recommended);
        DialogFragment sort = (DialogFragment)
                list.getSupportFragmentManager().findFragmentByTag("SelectCountryDialog");
        clickRow(sort.getDialog().findViewById(R.id.recycler_view), 2);
        waitFor("the cheapest first", () -> "Osaka Riverside Villas".equals(titles(list).get(0)));
        assertEquals("Garden Park Towers", titles(list).get(3));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Tapping a row opens its project; next() takes that screen so the heart tap below acts on
        // the list.
        clickRow(rows, 0);
        assertTrue(next(list) instanceof HouseDetailActivity);
        View heart = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fav);
        tap(heart);
        // The follow is stored for the first row's project, which is id 1004 after the sort.
        waitFor("the follow", () -> stored("follows", userId, "1004"));
        // The heart is re-read from the holder on each poll and must end up selected.
        waitFor("the heart", () -> rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fav).isSelected());
    }

    // following needs a signed-in agent
    @Test
    public void followAsksForLoginWhenSignedOut() {
        signInNewAgent();
        PropertyListActivity list = openPropertyList();
        // The login flag is cleared only after the list has loaded, so only the follow tap sees a
        // signed-out agent.
        SharedPreferencesUtil.putData("is_login", false);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        clickRow(rows, 0);
        // Drops the project intent from the row tap, so next() below sees what the heart tap
        // starts.
        shadowOf(list).getNextStartedActivity();
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fav));
        assertTrue(next(list) instanceof LoginActivity);
    }

    // a filter keeps the chosen region and applies the bathrooms
    @Test
    public void filterKeepsTheRegionAndAppliesBathrooms() {
        signInNewAgent();
        PropertyListActivity list = openPropertyList();
        click(list, R.id.re_country);
        DialogFragment region = (DialogFragment)
                list.getSupportFragmentManager().findFragmentByTag("SelectRegionDialog");
        // Country position 2 is Japan in this data; picking a city after it applies the region.
        pickFromList(region, R.id.recycler_view_country, 2);
        pickFromList(region, R.id.recycler_view_city, 0);
        assertEquals("Japan", text(list, R.id.tv_country));
        waitFor("the projects in Japan", () -> titles(list).equals(Arrays.asList("Shibuya Sky Tower", "Osaka Riverside Villas")));

        click(list, R.id.iv_filter);
        // The filter is started for a result, and its intent is kept so the result can be handed
        // back with it.
        Intent asked = shadowOf(list).getNextStartedActivity();
        Activity filter = start(asked);
        // The loading layout hides once the filter's options have arrived.
        waitFor("the filter", () -> filter.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // drag the left thumb of the bathrooms from 0 to 3
        RangeSeekBar bath = filter.findViewById(R.id.seek_bar_bath);
        // Worked drag: the bar is laid out 1000 px wide plus one thumb radius at each end. The
        // touch goes down at x = radius, on the left thumb, and comes up 300 px further right,
        // three tenths of those 1000 px. The test expects this to set the bathroom minimum to 3.
        float radius = 11 * filter.getResources().getDisplayMetrics().density;
        bath.layout(0, 0, (int) (1000 + 2 * radius), 100);
        bath.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, radius, 50, 0));
        bath.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, radius + 300, 50, 0));
        click(filter, R.id.tv_confirm);
        assertTrue(filter.isFinishing());
        // Robolectric does not return results by itself, so the filter's result code and intent
        // are passed to the list here.
        shadowOf(list).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor("the villas with three bathrooms", () -> titles(list).equals(Collections.singletonList("Osaka Riverside Villas")));
        // The region chosen earlier stays applied along with the bathroom filter.
        assertEquals("Japan", text(list, R.id.tv_country));
    }

    /** Opens the filter from the list, taps this view in it and hands its answer back to the list. */
    private void filterBy(PropertyListActivity list, int id) {
        click(list, R.id.iv_filter);
        Intent asked = shadowOf(list).getNextStartedActivity();
        Activity filter = start(asked);
        waitFor("the filter", () -> filter.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        click(filter, id);
        click(filter, R.id.tv_confirm);
        shadowOf(list).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    // a house type taken off the filter no longer narrows the list
    @Test
    public void removingTheHouseTypeFilterShowsEveryProjectAgain() {
        signInNewAgent();
        PropertyListActivity list = openPropertyList();
        // Resale houses alone leave one project.
        filterBy(list, R.id.tv_resale_houses);
        waitFor("the resale projects", () -> titles(list).equals(Collections.singletonList("Sydney Harbour Point")));
        // Tapping the same option again takes it off, and the list returns to a full first page.
        filterBy(list, R.id.tv_resale_houses);
        waitFor("every project again", () -> titles(list).size() == ProjectRoutes.LIST_PAGE);
    }

    /** Taps the list's search box, waits for the hot tips and searches for the query. */
    private PropertyListActivity search(PropertyListActivity list, String query) {
        SearchActivity search = openSearch(list);
        View e = search.findViewById(R.id.search_edit);
        // type() fills the box, and the IME search action then runs the search as the keyboard
        // would.
        type(search, R.id.search_edit, query);
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching closes the search screen and starts a new list screen for the query. That
        // screen is returned, so repeated searches chain from it.
        assertTrue(search.isFinishing());
        PropertyListActivity found = (PropertyListActivity) next(search);
        // The new list is ready once its loading layout is gone, even when it finds nothing.
        waitFor("the results", () -> found.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return found;
    }

    private SearchActivity openSearch(PropertyListActivity list) {
        click(list, R.id.tv_search);
        SearchActivity search = (SearchActivity) next(list);
        // The hot tips load before the box is used, so later tip checks see them.
        waitFor("the hot tips", () -> ((ViewGroup) search.findViewById(R.id.search_tips1)).getChildCount() > 0);
        // the box took the focus; Robolectric reports the focus that a test hands it
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.search_edit));
        return search;
    }

    /**
     * Returns the text of each child of this group, taking every child as a TextView.
     */
    private static List<String> tips(Activity activity, int id) {
        List<String> tips = new ArrayList<>();
        ViewGroup group = activity.findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) {
            tips.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return tips;
    }

    // the search box keeps the recent queries newest first, never a blank one
    @Test
    public void searchHistoryIsNewestFirstWithoutBlankQueries() {
        signInNewAgent();
        PropertyListActivity list = openPropertyList();
        // The blank query is searched like the others, but it must not enter the history.
        for (String query : new String[]{"Tokyo", "Osaka", "   ", "Sydney"}) {
            list = search(list, query);
        }
        // The last search, Sydney, decides the final list.
        assertEquals(Collections.singletonList("Sydney Harbour Point"), titles(list));
        SearchActivity search = openSearch(list);
        // search_tips4 holds the history, and Sydney was searched last.
        assertEquals(Arrays.asList("Sydney", "Osaka", "Tokyo"), tips(search, R.id.search_tips4));
        // The hot tips are compared as a set, so their order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Singapore", "Japan", "Australia")), new HashSet<>(tips(search, R.id.search_tips1)));

        // clearing the history forgets it: the next query is the only one
        click(search, R.id.img_delall);
        // The negative button of the confirm dialog is the one that clears the history here.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        type(search, R.id.search_edit, "Melbourne");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history is kept in preferences as a JSON array, so after clearing it holds only the
        // new query.
        assertEquals("[\"Melbourne\"]", SharedPreferencesUtil.getData("history_search", ""));
    }

    /** Types into the search box and taps the live suggestion at this position. */
    private Activity suggestion(PropertyListActivity list, String typed, int position, String expected) {
        SearchActivity search = openSearch(list);
        type(search, R.id.search_edit, typed);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // Suggestions come from the server as the text changes; the test waits until the list has
        // a row at this position.
        waitFor("the suggestions", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        clickRow(rows, position);
        // The row's where text names the country, developer or project the suggestion points at.
        assertEquals(expected, ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.where)).getText().toString());
        // Returns whatever the tap opened: a list screen or a project screen.
        return next(search);
    }

    // live suggestions open a country's list, a developer's list or a project
    @Test
    public void suggestionsOpenACountryADeveloperOrAProject() {
        signInNewAgent();
        PropertyListActivity list = openPropertyList();
        // A country suggestion opens that country's list.
        PropertyListActivity japan = (PropertyListActivity) suggestion(list, "Jap", 0, "Japan");
        waitFor("the projects in Japan", () -> titles(japan).equals(Arrays.asList("Shibuya Sky Tower", "Osaka Riverside Villas")));
        // A developer suggestion opens the list of that developer's projects.
        PropertyListActivity developer = (PropertyListActivity) suggestion(list, "Southern", 0, "Southern Cross Homes");
        waitFor("the developer's projects", () -> titles(developer).equals(Arrays.asList("Melbourne Park Lofts", "Sydney Harbour Point")));
        // A project suggestion opens the project itself.
        assertTrue(suggestion(list, "Shibuya", 0, "Shibuya Sky Tower") instanceof HouseDetailActivity);
    }

    /** Starts the picker that this screen asked for, lets it pick and hands its result back. */
    private Activity pick(Activity from, Consumer<Activity> choose) {
        Intent asked = shadowOf(from).getNextStartedActivity();
        Activity picker = start(asked);
        choose.accept(picker);
        // Choosing in the picker must finish it, and its result is then delivered to the caller
        // through the shadow.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /**
     * Waits for at least one row, then taps the first row whose data item passes the predicate;
     * fails when none does.
     */
    private void pickRow(Activity picker, int listId, Predicate<Object> which) {
        RecyclerView rows = picker.findViewById(listId);
        waitFor("the rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (which.test(data.get(i))) {
                clickRow(rows, i);
                return;
            }
        }
        throw new AssertionError("no such row");
    }

    // a signed agent reports a customer for a signed project; the name is required
    @Test
    public void signedAgentReportsACustomerWhoseNameIsRequired() {
        String userId = signInVerifiedAgent();
        // Signing up for project 1003 through the HTTP service (code 100) makes the agent signed
        // for Shibuya Sky Tower, so its screen offers the report button.
        assertEquals(100, Factory.provideHttpService().applySignHouse("1003").blockingFirst().getCode().intValue());
        HouseDetailActivity detail = openProject("Shibuya Sky Tower");
        waitFor("the signed state", () -> detail.findViewById(R.id.tv_bottom_record).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_bottom_record);
        Activity report = next(detail);
        // The report screen starts with the project it was opened from.
        assertEquals("Shibuya Sky Tower", text(report, R.id.tv_project));

        // the project picker offers the signed projects only
        click(report, R.id.tv_project);
        pick(report, picker -> pickRow(picker, R.id.recyclerView,
                item -> "Shibuya Sky Tower".equals(((ProjectItem) item).getTitle())));
        click(report, R.id.rl_select_number);
        // The country-code picker row is matched on its number, 81.
        pick(report, picker -> pickRow(picker, R.id.recycler_view,
                item -> "81".equals(((CountryItem) item).getNum())));
        assertEquals("+81", text(report, R.id.tv_prefix));
        assertEquals("Japan", text(report, R.id.tv_country_name));

        type(report, R.id.et_phone, "9011112222");
        // Sending without a name shows the name hint as a toast and starts nothing.
        click(report, R.id.tv_title_right);
        assertEquals(report.getString(R.string.hint_report_name), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(report).getNextStartedActivity() == null);

        type(report, R.id.et_name, "Mei Lee");
        click(report, R.id.tv_title_right);
        // On success the report screen finishes and starts the result screen.
        waitFor("the result", () -> report.isFinishing());
        Activity result = next(report);
        assertEquals(report.getString(R.string.text_house_record_success), text(result, R.id.tv_result));
        String customers = stored("customers").toString();
        // The stored customer is matched by JSON text, so the check depends on the field order the
        // stub writes.
        assertTrue(customers, customers.contains("\"user_id\":\"" + userId + "\",\"name\":\"Mei Lee\",\"prefix\":\"81\",\"mobile\":\"9011112222\""));
        assertTrue(customers.contains("\"house_id\":\"1003\",\"house_name\":\"Shibuya Sky Tower\",\"type\":\"2\""));
        // The report also stores a customer notice for the agent.
        assertTrue(stored("messages").toString().contains("\"user_id\":\"" + userId + "\",\"type\":\"customer\""));
        // the same customer cannot be reported twice for the project
        assertEquals(106, Factory.provideHttpService().houseCrmReport("1003", "Mei Lee", "81", "9011112222", "", "1").blockingFirst().getCode().intValue());
    }

    // the second search screen (opened by its own openActivity, which no screen calls)
    @Test
    public void secondSearchScreenShowsPopularSuggestionsAndRecentQueries() {
        signInNewAgent();
        PropertyListActivity list = openPropertyList();
        // Calls the screen's static opener directly, with the list as the context.
        PropertySearchActivity.openActivity(list);
        Activity search = next(list);
        assertTrue(search instanceof PropertySearchActivity);
        // the countries and cities, the hottest first; a city opens its projects
        pickRow(search, R.id.recycler_view_popular, item -> "Orchard".equals(((HotBean) item).getName()));
        assertEquals(9, ((RecyclerView) search.findViewById(R.id.recycler_view_popular)).getAdapter().getItemCount());
        PropertyListActivity city = (PropertyListActivity) next(search);
        waitFor("the city's projects", () -> titles(city).equals(Collections.singletonList("Garden Park Towers")));

        // Typing Osa brings two suggestions.
        type(search, R.id.et_search, "Osa");
        RecyclerView found = search.findViewById(R.id.recycler_view_search);
        waitFor("the suggestions", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        // Focus is set by hand, as in openSearch, before the IME action is used.
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search));
        type(search, R.id.et_search, "   ");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The blank query still starts a screen; next() takes it so the Osaka search below is the
        // next one read.
        next(search);
        type(search, R.id.et_search, "Osaka");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PropertyListActivity osaka = (PropertyListActivity) next(search);
        waitFor("the projects in Osaka", () -> titles(osaka).equals(Collections.singletonList("Osaka Riverside Villas")));
        // Only Osaka was kept in the recent queries; the blank one was not stored.
        assertEquals(Collections.singletonList("Osaka"), SharedPreferencesUtil.getListData("searchdata", String.class));
        // after clearing the box, the recent query opens its projects again
        click(search, R.id.img_del);
        clickRow(search.findViewById(R.id.recycler_view_recent), 0);
        // The opened list receives the query in its key extra.
        assertEquals("Osaka", next(search).getIntent().getStringExtra("key"));
    }

    // the place picker (its launcherActivity, which no screen calls) goes country, state, city
    @Test
    public void placePickerGoesFromCountryToStateToCity() {
        signInNewAgent();
        Activity main = launch();
        // Each level is opened with the ids chosen above it: none for countries, the country id
        // for states, and both ids for cities.
        SelectLocationActivity.launcherActivity(main, 1, 7);
        // pick starts the picker, taps Japan and hands the result back; the picker's result intent
        // carries the chosen id.
        Intent country = shadowOf(pick(main, p -> pickRow(p, R.id.recycler_view,
                item -> "Japan".equals(((PlaceBean) item).getName())))).getResultIntent();
        assertEquals("2", country.getStringExtra("country_id"));
        SelectLocationActivity.launcherActivity(main, 2, country.getStringExtra("country_id"), 7);
        Intent state = shadowOf(pick(main, p -> pickRow(p, R.id.recycler_view,
                item -> "Kansai".equals(((PlaceBean) item).getName())))).getResultIntent();
        // The state result carries the id used to open the city level.
        assertEquals("202", state.getStringExtra("state_id"));
        SelectLocationActivity.launcherActivity(main, 3, "2", state.getStringExtra("state_id"), 7);
        Intent city = shadowOf(pick(main, p -> pickRow(p, R.id.recycler_view,
                item -> "Osaka".equals(((PlaceBean) item).getName())))).getResultIntent();
        assertEquals("22", city.getStringExtra("city_id"));
        // The city result also carries its latitude, as a string.
        assertEquals("34.6937", city.getStringExtra("lat"));
    }
}
