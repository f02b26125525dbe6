package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatia.agent.activity.AddFollowActivity;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.activity.CustomerEditActivity;
import com.dortatia.agent.activity.CustomerListActivity;
import com.dortatia.agent.activity.MyCustomerActivity;
import com.dortatia.agent.activity.SearchActivity;
import com.dortatia.agent.activity.SetRemarksActivity;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.fragment.CustomerStoreFragment;
import com.dortatia.agent.fragment.HomeFragment;
import com.dortatia.agent.fragment.MeFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.UserSessionUtil;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.SessionActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17 and J18: customer lists and search, customer detail, edit, remarks and follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class CrmJobsTest extends AppTestSupport {

    @Test
    public void customerListFromMeShowsTheAgentsCustomersAndSearchFindsOne() {
        signInNewAgent();
        addCustomer("Nora Field", "1", "0", "");
        addCustomer("Omar Haddad", "2", "1", "");
        Activity list = openFromMe(R.id.ll_new);
        assertTrue(list instanceof CustomerListActivity);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the customers", () -> rows.getAdapter().getItemCount() == 2);

        click(list, R.id.re_search);
        Intent asked = shadowOf(list).getNextStartedActivity();
        Activity search = start(asked);
        assertTrue(search instanceof SearchActivity);
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("nora");
        box.requestFocus();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1
                && "Nora Field".equals(((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_notice)).getText().toString()));
    }

    @Test
    public void storeCustomersFromHomeFilterLocallyAndMeOpensReportedByStatus() {
        signInNewAgent();
        addCustomer("Paul Stone", "1", "0", "");
        addCustomer("Rita Moreno", "1", "0", "");
        addCustomer("Sam Viewer", "2", "1", "");
        addCustomer("Tina Buyer", "2", "2", "");
        Activity main = launch();
        click(fragment(main, HomeFragment.class).getView(), R.id.ll_new);
        Activity store = next(main);
        assertTrue(store instanceof MyCustomerActivity);
        RecyclerView rows = shownList(store);
        waitFor("the store customers", () -> rows.getAdapter().getItemCount() == 2);
        EditText box = store.findViewById(R.id.et_search);
        box.setText("rita");
        box.requestFocus();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Rita Moreno", text(rows, 0, R.id.tv_name));

        Activity subscribed = openFromMe(R.id.ll_buy);
        assertEquals(1, ((ViewPager) subscribed.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView buyers = shownList(subscribed);
        waitFor("the subscribed customers", () -> buyers.getAdapter().getItemCount() == 1);
        assertEquals("Tina Buyer", text(buyers, 0, R.id.tv_name));
        assertEquals("Subscribed", text(buyers, 0, R.id.tv_status));
    }

    @Test
    public void detailFromTheCustomerListLoadsAndAddsAFollowUp() {
        signInNewAgent();
        String id = addCustomer("Uma Quinn", "1", "0", "").get("id").getAsString();
        Activity list = openFromMe(R.id.ll_new);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the customers", () -> rows.getAdapter().getItemCount() == 1);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Activity detail = next(list);
        waitFor("the detail", () -> "Uma Quinn".equals(text(detail, R.id.tv_name)));
        assertEquals("Rome", text(detail, R.id.tv_city));

        click(detail, R.id.add_follow_1);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Activity follow = start(asked);
        assertTrue(follow instanceof AddFollowActivity);
        click(follow, R.id.tv_next);
        assertEquals(follow.getString(R.string.text_house_follow_hint), ShadowToast.getTextOfLatestToast());
        type(follow, R.id.et_place, "Called about the viewing");
        click(follow, R.id.tv_next);
        waitFor("the saved follow-up", () -> follow.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(follow).getResultCode(), shadowOf(follow).getResultIntent());
        waitFor("the reload", () -> find(id).getFllow_record().size() == 1
                && ((RecyclerView) detail.findViewById(R.id.rv_follow)).getAdapter().getItemCount() == 1);
        assertEquals("Called about the viewing", find(id).getFllow_record().get(0).getContent());
    }

    @Test
    public void editChecksNameAndEmailAndRemarksCheckEmptyText() {
        signInNewAgent();
        String id = addCustomer("Vera Lind", "1", "0", "").get("id").getAsString();
        Activity detail = openStoreCustomer();

        click(detail, R.id.iv_edit);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Activity edit = start(asked);
        assertTrue(edit instanceof CustomerEditActivity);
        type(edit, R.id.et_email, "");
        click(edit, R.id.tv_title_right);
        assertEquals(edit.getString(R.string.please_input_email), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "Vera Lindqvist");
        type(edit, R.id.et_email, "vera@example.com");
        click(edit, R.id.tv_title_right);
        waitFor("the saved edit", () -> edit.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor("the reload", () -> "Vera Lindqvist".equals(text(detail, R.id.tv_name)));
        assertEquals("vera@example.com", find(id).getEmail());

        click(detail, R.id.tv_edit);
        asked = shadowOf(detail).getNextStartedActivity();
        Activity remarks = start(asked);
        assertTrue(remarks instanceof SetRemarksActivity);
        click(remarks, R.id.tv_title_right);
        assertEquals(remarks.getString(R.string.please_input_remarks), ShadowToast.getTextOfLatestToast());
        type(remarks, R.id.et_content, "Wants a garden");
        click(remarks, R.id.tv_title_right);
        waitFor("the saved remarks", () -> remarks.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(remarks).getResultCode(), shadowOf(remarks).getResultIntent());
        assertEquals("Wants a garden", text(detail, R.id.tv_mark));
        assertEquals("Wants a garden", find(id).getRemarks());
    }

    @Test
    public void contactByCallAndChatNeedsAnImAccount() {
        signInNewAgent();
        addCustomer("Walt Noim", "1", "0", "");
        Activity detail = openStoreCustomer();
        click(detail, R.id.tv_chat);
        assertEquals(detail.getString(R.string.im_tip), ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_call);
        assertEquals("tel:555123", shadowOf(detail).getNextStartedActivity().getDataString());

        signInNewAgent();
        addCustomer("Xena Chat", "1", "0", "x900");
        Activity chatty = openStoreCustomer();
        click(chatty, R.id.tv_chat);
        Intent chat = shadowOf(chatty).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void reportedCustomerShowsEachReportOfTheSamePhone() {
        signInNewAgent();
        addCustomer("Yuri Twice", "2", "1", "");
        addCustomer("Yuri Twice", "2", "0", "");
        Activity viewings = openFromMe(R.id.ll_record);
        RecyclerView rows = shownList(viewings);
        waitFor("the viewings", () -> rows.getAdapter().getItemCount() == 1);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Activity detail = next(viewings);
        waitFor("the detail", () -> ((RecyclerView) detail.findViewById(R.id.rv_report)).getAdapter() != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_tab).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_report)).getAdapter().getItemCount());
    }

    @Test
    public void serverKeepsCustomersToTheirAgentAndRefusesBlankInput() {
        signInNewAgent();
        String other = addCustomer("Zoe Other", "1", "0", "").get("id").getAsString();
        signInNewAgent();
        String own = addCustomer("Zack Own", "1", "0", "").get("id").getAsString();
        assertNotEquals(100, (int) call("find", other, null, null).getCode());
        assertNotEquals(100, (int) call("update", own, "name", " ").getCode());
        assertNotEquals(100, (int) call("update_note", own, "content", "").getCode());

        Map<String, String> follow = new HashMap<>();
        follow.put("id", own);
        follow.put("type", "1");
        follow.put("action", "add");
        follow.put("note", "Met at the office");
        follow.put("fllow_time", "yesterday");
        assertNotEquals(100, (int) Factory.provideHttpService().crmFollowRecord(follow).blockingFirst().getCode());
        assertEquals(0, find(own).getFllow_record().size());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores a customer of the signed-in agent, as the store or a report would. */
    private JsonObject addCustomer(String name, String type, String status, String accid) {
        JsonObject customer = new JsonObject();
        customer.addProperty("user_id", UserSessionUtil.getUserId());
        customer.addProperty("name", name);
        customer.addProperty("prefix", "39");
        customer.addProperty("mobile", "555123");
        customer.addProperty("email", name.toLowerCase().replace(' ', '.') + "@example.com");
        customer.addProperty("house_id", "1");
        customer.addProperty("house_name", "Lake House " + status);
        customer.addProperty("type", type);
        customer.addProperty("status", status);
        customer.addProperty("note", "");
        customer.addProperty("icon", "");
        customer.addProperty("city", "Rome");
        customer.addProperty("message", "Hello");
        customer.addProperty("accid", accid);
        customer.addProperty("created_at", "2026-12-01 10:00:00");
        server.add("customers", customer);
        return customer;
    }

    private Activity openFromMe(int row) {
        Activity main = launch();
        click(main, R.id.rb_me);
        click(fragment(main, MeFragment.class).getView(), row);
        return next(main);
    }

    /** Me → store customers → the first customer's detail, loaded. */
    private Activity openStoreCustomer() {
        Activity store = openFromMe(R.id.rl_store_customer);
        RecyclerView rows = shownList(store);
        waitFor("the store customers", () -> rows.getAdapter().getItemCount() == 1);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Activity detail = next(store);
        waitFor("the detail", () -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    private CrmDetailBean find(String id) {
        return call("find", id, null, null).getData();
    }

    private ModelBase<CrmDetailBean> call(String action, String id, String field, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");
        params.put("action", action);
        params.put("name", "Name");
        params.put("email", "e@example.com");
        if (field != null) {
            params.put(field, value);
        }
        return Factory.provideHttpService().crmActionDetail(params).blockingFirst();
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the CustomerStoreFragment on the page shown. */
    private static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerStoreFragment && fragment.getView() != null
                    && fragment.getUserVisibleHint() && fragment.getView().getParent() == pager) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no customer list shown");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
