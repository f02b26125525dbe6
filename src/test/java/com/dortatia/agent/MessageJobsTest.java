/*
 * Drives the agent app's message features end to end under Robolectric. Notices are seeded through
 * the shared stub server, and IM messages are saved straight into the IM client's local store.
 * Push-opened intents are fed to the push receiver by hand. Each test signs in (or stays a guest),
 * launches the home screen and switches to the message tab found by openMessages. It then follows
 * taps through the activities each screen starts, reading the next started intent from the
 * Robolectric shadows. Lists are checked only after waitFor sees both the adapter data and
 * laid-out child rows, because row() returns only views the layout manager has placed.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.activity.CustomerMessageListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MainActivity;
import com.dortatia.agent.activity.MessageListActivity;
import com.dortatia.agent.activity.NewCustomerMessageListActivity;
import com.dortatia.agent.activity.ProjectDetailsActivity;
import com.dortatia.agent.activity.SplashActivity;
import com.dortatia.agent.activity.SystemMessageListActivity;
import com.dortatia.agent.activity.VerifyActivity;
import com.dortatia.agent.bean.CustomerMsgItem;
import com.dortatia.agent.bean.MessageBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.NoticeBean;
import com.dortatia.agent.bean.SellerIdBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.fragment.HomeMessageFragment;
import com.dortatia.agent.im.DemoCache;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.receiver.PushReceiver;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.SessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message centre, system and customer messages, push notifications, IM chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppTestSupport {

    @Test
    public void messageTabShowsLatestNoticesWithUnreadDotsAndOpensImChats() {
        // A fresh agent's lists start empty (the last test checks this), so the notices seeded
        // below are the only ones this user has.
        signInNewAgent();
        String me = UserSessionUtil.getUserId();
        // Notices are seeded oldest first, and the system row is expected to show the later of the
        // two system notices, so the order of these calls decides the expected text.
        server.message(me, "system", "Listing published", "Your listing is published.", "house", "1");
        server.message(me, "system", "Verification submitted", "Your verification is pending approval.", "verify", me);
        server.message(me, "customer", "Customer report", "Nora Field was reported.", "customer", "1");
        // The nanosecond suffix makes the sender account unique, so the first recent contact can
        // be matched to this test's chat by its prefix.
        String customer = "c" + System.nanoTime();
        receiveChat(customer, "Is the flat still free?");

        Activity main = launch();
        HomeMessageFragment tab = openMessages(main);
        // The notices load asynchronously, so the test polls on the system text before reading the
        // customer text and the two dots.
        waitFor("the notices", () -> text(tab.getView(), R.id.tv_sys_content).equals("Your verification is pending approval."));
        assertEquals("Nora Field was reported.", text(tab.getView(), R.id.tv_customer_content));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.dot_sys).getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.dot_customer).getVisibility());

        // the IM recent contacts: the customer's chat, whose row opens the session
        ListView contacts = (ListView) tab.getChildFragmentManager().findFragmentById(R.id.messages_fragment).getView();
        // The recent contacts fill in asynchronously too; the row's toString must start with the
        // unique sender account.
        waitFor("the recent chat", () -> contacts.getCount() > 0 && contacts.getItemAtPosition(0).toString().startsWith(customer));
        assertTrue(contacts.getItemAtPosition(0).toString().contains("Is the flat still free?"));
        // Tapping the row starts the chat screen, and next() hands back that started activity so
        // its session account can be compared.
        tapItem(contacts, 0);
        assertEquals(customer, ((SessionActivity) next(main)).getAccount());
    }

    @Test
    public void guestTapOnMessagesAsksToLogIn() {
        // Both preference flags are stored before launch; with them set, the test expects launch()
        // to return the login screen.
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        // Closing the login screen enters the home screen without signing in, so the message tab
        // runs as a guest.
        click(login, R.id.iv_login_x);
        Activity main = next(login);
        HomeMessageFragment tab = openMessages(main);
        click(tab.getView(), R.id.rl_sys);
        // For a guest, the system row opens no list; the main activity starts the login screen
        // instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesShowCardsThatOpenTheirScreensAndGetRead() {
        signInNewAgent();
        String me = UserSessionUtil.getUserId();
        // The verification notice is seeded before the project notice, so newest-first ordering
        // puts the project card at position 0.
        server.message(me, "system", "Verification submitted", "Your verification is pending approval.", "verify", me);
        server.message(me, "system", "New project", "A new project is open for signing.", "project", "1001");
        Activity main = launch();
        HomeMessageFragment tab = openMessages(main);
        waitFor("the unread dot", () -> tab.getView().findViewById(R.id.dot_sys).getVisibility() == View.VISIBLE);

        click(tab.getView(), R.id.rl_sys);
        Activity list = next(main);
        assertTrue(list instanceof SystemMessageListActivity);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Both checks are needed: the adapter count shows the data arrived, and the child count
        // shows both rows were laid out, so row() does not return null.
        waitFor("the cards", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // newest first: the project card with the project's figures, then the verification card
        assertEquals("Harbour View Residences", text(row(rows, 0), R.id.tv_title));
        // The project card takes its title and price from project 1001, not from the notice's own
        // title text "New project".
        assertEquals("$1,200,000", text(row(rows, 0), R.id.tv_price));
        // The verification card shows fixed string resources, not the seeded notice text.
        assertEquals(list.getString(R.string.text_sys_msg_verify), text(row(rows, 1), R.id.tv_title));
        assertEquals(list.getString(R.string.text_view_detail_verify), text(row(rows, 1), R.id.tv_view_detail));

        tap(row(rows, 0));
        // getNextStartedActivity pops the intent, so the second tap's intent is read fresh below.
        Intent project = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("1001", project.getStringExtra("house_id"));
        tap(row(rows, 1));
        assertEquals(VerifyActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // the list was read: the centre's dot goes when the tab shows again
        assertEquals(1, notice().getSys_list().getIs_read());
        // Switching to another tab and back shows the message tab again, and the test expects it
        // to reload its notices then.
        click(main, R.id.rb_home);
        click(main, R.id.rb_message);
        waitFor("the dot to go", () -> tab.getView().findViewById(R.id.dot_sys).getVisibility() == View.GONE);
    }

    @Test
    public void customerAndNewCustomerMessagesOpenTheCustomer() {
        signInNewAgent();
        String me = UserSessionUtil.getUserId();
        // addCustomer returns the id the stub server gave the record; the second argument is the
        // customer type that the opened screen receives as its type extra.
        String nora = addCustomer("Nora Field", "2");
        String omar = addCustomer("Omar Haddad", "1");
        // The bold tags in this notice text are expected to be rendered away, leaving plain text
        // in the row.
        server.message(me, "customer", "Customer report", "Reported for <b>Marina Bay</b>.", "customer", nora);
        server.message(me, "new", "New customer", "Left a number on your shop.", "customer", omar);
        Activity main = launch();
        HomeMessageFragment tab = openMessages(main);
        // The test waits on the new-customer text, from the last seeded notice, before opening any
        // list.
        waitFor("the notices", () -> text(tab.getView(), R.id.tv_new_content).equals("Left a number on your shop."));

        click(tab.getView(), R.id.rl_customer);
        Activity customers = next(main);
        assertTrue(customers instanceof CustomerMessageListActivity);
        Intent opened = openFirstRow(customers, "Nora Field", "Reported for Marina Bay.");
        assertEquals(CustomerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(nora, opened.getStringExtra("customer_id"));
        // The type extra carries the customer's stored type: 2 here, and 1 for the new customer
        // below.
        assertEquals("2", opened.getStringExtra("type"));

        // The message tab's view is still reachable while the customer list is on top, so the
        // new-customer row is clicked directly on it.
        click(tab.getView(), R.id.rl_new);
        Activity newCustomers = next(main);
        assertTrue(newCustomers instanceof NewCustomerMessageListActivity);
        opened = openFirstRow(newCustomers, "Omar Haddad", "Left a number on your shop.");
        assertEquals(omar, opened.getStringExtra("customer_id"));
        assertEquals("1", opened.getStringExtra("type"));
    }

    @Test
    public void pushOfANewProjectOpensItsListWithTheSentTitle() {
        signInNewAgent();
        String me = UserSessionUtil.getUserId();
        // The notice type 10 used here matches notice_type in the push payload below, so that
        // payload's list is expected to show this notice.
        server.message(me, "10", "Harbour Heights", "Harbour Heights is now online.", "project", "1001");
        Application app = RuntimeEnvironment.getApplication();
        // a notification without extra data opens nothing
        new PushReceiver().onReceive(app, opened(""));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A payload with notice_type 10 makes the receiver start the message list for that type.
        new PushReceiver().onReceive(app, opened("{\"notice_type\":10,\"obj_type\":1,\"obj_id\":\"501\"}"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The receiver starts from an application context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Robolectric only records started intents, so start() launches the captured intent as a
        // real activity.
        Activity list = start(intent);
        assertTrue(list instanceof MessageListActivity);
        // The toolbar title is fixed for the notice type and is not taken from the seeded title.
        assertEquals("新项目上线通知", text(list.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView days = list.findViewById(R.id.recycler_view);
        // The outer list holds one group row here, and that row carries its own nested
        // RecyclerView of notices.
        waitFor("the notice", () -> ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() == 1 && days.getChildCount() == 1);
        RecyclerView notices = row(days, 0).findViewById(R.id.recycler_view);
        assertEquals("Harbour Heights", text(row(notices, 0), R.id.tv_notice_content));
        // In the nested row, tv_notice_content shows the notice title and tv_phone shows the
        // notice text.
        assertEquals("Harbour Heights is now online.", text(row(notices, 0), R.id.tv_phone));
    }

    @Test
    public void imLoginFollowsTheAppLoginAndAChatNotificationOpensItsSession() {
        signInNewAgent();
        // Signing in to the app also logs the IM client in, under the same account id.
        assertEquals(UserSessionUtil.getUserId(), DemoCache.getAccount());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        String customer = "c" + System.nanoTime();
        ArrayList<IMMessage> notified = new ArrayList<>();
        // ArrayList is Serializable, which putExtra needs here to carry the message list in the
        // intent.
        notified.add(receiveChat(customer, "Can we meet tomorrow?"));

        // the IM notification's entrance is the splash screen, which hands the message to the home
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notified);
        // setup() runs the splash through create, start and resume, so its hand-off happens before
        // next() reads it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        SessionActivity session = (SessionActivity) next(main);
        assertEquals(customer, session.getAccount());
        // Opening the session clears that contact's unread count in the IM client's recent
        // contacts.
        assertEquals(0, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getUnreadCount());
        // the splash's own timer does not open a second home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consultOnAWebPageOpensAChatWithTheAgentsAdviser() {
        signInNewAgent();
        Application app = RuntimeEnvironment.getApplication();
        // notice_type 5 with a url opens the in-app web view; the url is the stub server's base
        // with the api path swapped for a pages path.
        new PushReceiver().onReceive(app, opened("{\"notice_type\":5,\"url\":\"" + server.apiUrl().replace("api/", "pages/about") + "\"}"));
        Activity page = start(shadowOf(app).getNextStartedActivity());
        assertTrue(page instanceof CommonWebviewActivity);

        // the page's "consult" button (JS bridge) posts 23
        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_IM_CHAT, ""));
        // peek leaves the intent queued, so next() below can still take it.
        waitFor("the chat", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity chat = next(page);
        assertTrue(chat instanceof SessionActivity);
        String adviser = ((SessionActivity) chat).getAccount();
        // The server assigns the adviser account; only its prefix is fixed.
        assertTrue(adviser.startsWith("adviser"));
        // the adviser stays the same: a later ask keeps it and creates no new IM account
        SellerIdBean again = Factory.provideHttpService().getSellerId("", Utils.getLocal(), "0").blockingFirst().getData();
        assertEquals(adviser, again.getStaff_accid());
        assertEquals("0", again.getIs_create_im());
        assertEquals(UserSessionUtil.getUserId(), again.getCrm_accid());
    }

    @Test
    public void listsHoldTheAgentsOwnMessagesTenAPageAndOnlyPagesReadCountAsRead() {
        signInNewAgent();
        String me = UserSessionUtil.getUserId();
        // Twelve reports with a page size of ten give a full first page and two reports on the
        // second.
        for (int i = 1; i <= 12; i++) {
            server.message(me, "customer", "Customer report", "Report " + i, "customer", "1");
        }
        List<CustomerMsgItem.CustomerMsgBean> first = Factory.provideHttpService().getCustomerMessageList(1, "customer").blockingFirst().getData();
        assertEquals(10, first.size());
        // Newest first: page 1 holds Report 12 down to Report 3, and page 2 holds Report 2 then
        // Report 1.
        assertEquals("Report 12", first.get(0).getNotice_text());
        // Reading only the first page leaves the customer list unread; it counts as read once page
        // 2 has been fetched.
        assertEquals(0, notice().getCustomer_list().getIs_read());
        List<CustomerMsgItem.CustomerMsgBean> second = Factory.provideHttpService().getCustomerMessageList(2, "customer").blockingFirst().getData();
        assertEquals("Report 1", second.get(1).getNotice_text());
        assertEquals(1, notice().getCustomer_list().getIs_read());

        // A second new agent must see none of the first agent's messages and no customer notice at
        // all.
        signInNewAgent();
        assertTrue(Factory.provideHttpService().getCustomerMessageList(1, "customer").blockingFirst().getData().isEmpty());
        assertNull(notice().getCustomer_list());
        ModelBase<List<MessageBean>> refused = Factory.provideHttpService().getTypeList("1", "", Utils.getLocal()).blockingFirst();
        // The type-list call is refused for this account: any code but 100, together with a
        // non-empty message.
        assertTrue(refused.getCode() != 100 && !refused.getMsg().isEmpty());
    }

    /**
     * Saves an incoming P2P text from this sender into the IM client's local store with
     * notification on. It then runs pending main-looper tasks so observers such as the recent
     * contacts see it, and returns the message for reuse.
     */
    private IMMessage receiveChat(String from, String text) {
        IMMessage message = MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, text);
        message.setFromAccount(from);
        message.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /**
     * Switches to the message tab and returns the first HomeMessageFragment among the activity's
     * top-level fragments; the test fails if there is none.
     */
    private HomeMessageFragment openMessages(Activity main) {
        click(main, R.id.rb_message);
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMessageFragment) {
                return (HomeMessageFragment) fragment;
            }
        }
        throw new AssertionError("no message tab");
    }

    /**
     * Stores a customer record for the signed-in agent on the stub server and returns the id that
     * server.add put on the same object.
     */
    private String addCustomer(String name, String type) {
        JsonObject customer = new JsonObject();
        customer.addProperty("user_id", UserSessionUtil.getUserId());
        customer.addProperty("name", name);
        customer.addProperty("type", type);
        customer.addProperty("created_at", "2026-12-01 10:00:00");
        server.add("customers", customer);
        return customer.get("id").getAsString();
    }

    /** Waits for the one row of a customer message list, checks it and returns what its tap opens. */
    private Intent openFirstRow(Activity list, String name, String text) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the row", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() == 1);
        assertEquals(name, text(row(rows, 0), R.id.tv_title));
        assertEquals(text, text(row(rows, 0), R.id.tv_content));
        tap(row(rows, 0));
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Fetches the notice summary straight from the HTTP service, blocking on its first emission,
     * so checks do not depend on any screen.
     */
    private NoticeBean notice() {
        return Factory.provideHttpService().notice(Utils.getLocal()).blockingFirst().getData();
    }

    /**
     * Builds the notification-opened broadcast that the push receiver handles, with the payload
     * string as its extra; an empty payload is the no-data case.
     */
    private static Intent opened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra);
    }

    /**
     * Null until the layout manager has laid out that position.
     */
    private static View row(RecyclerView rows, int position) {
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        tap(root.findViewById(id));
    }
}
