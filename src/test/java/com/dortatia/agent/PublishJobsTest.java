/*
 * Drives the app's publishing screens end to end under Robolectric: the publish centre, the
 * my-listings list, the multi-screen listing editor, the sale information form, the picture
 * screens and short videos. Most tests sign in a new agent and seed listings, trends or videos
 * through the app's own HTTP service with blocking calls. They then walk the screens by taking
 * each activity's next started intent and starting it. Afterwards they check both the shown views
 * and what the service returns. Every screen opened with open() must be closed with back(), in
 * reverse order of opening, so that its result reaches the screen that asked for it through the
 * shared openers map.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatia.agent.activity.HouseListActivity;
import com.dortatia.agent.activity.PhotoDetailActivity;
import com.dortatia.agent.activity.PublishActivity;
import com.dortatia.agent.activity.ShortVideoListActivity;
import com.dortatia.agent.bean.ListingPublishBean;
import com.dortatia.agent.bean.PublishAllData;
import com.dortatia.agent.bean.PublishData;
import com.dortatia.agent.net.java.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Publishing centre, my listings, the listing editor, sale information, short videos. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest extends AppTestSupport {

    /**
     * Covers both pages of the publish centre: the listings page (page 0), with taking a listing
     * off the shelf and deleting it, and the trends page (page 1), with its photo viewer and
     * delete.
     */
    @Test
    public void publishCentreShowsListingsShelvesThemAndDeletesTrends() {
        signInNewAgent();
        saveListing("Harbour View", "1");
        // Seeds a trend whose last argument holds two comma-separated picture URLs, so the trend
        // row shows two pictures and the second one can be tapped below.
        Factory.provideHttpService().getPublishDynamic("Open day", "News", "Visit us on Sunday", "", "http://pic/a.jpg,http://pic/b.jpg").blockingFirst();
        Activity publish = publishCentre();
        assertTrue(publish instanceof PublishActivity);
        waitFor("the listing", () -> findText(publish.getWindow().getDecorView(), "Harbour View") != null);
        // A listing saved with is_publish "1" is expected to show as "Listed".
        assertNotNull(findText(publish.getWindow().getDecorView(), "Listed"));

        // edit mode: choose the listing and take it off the shelf
        clickFirst(publish, R.id.iv_action);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.lin_bottom).getVisibility());
        clickFirst(publish, R.id.re_select);
        click(publish, R.id.tv_down);
        waitFor("the unlisted listing", () -> findText(publish.getWindow().getDecorView(), "Unlisted") != null);
        // The new status is checked on the server side too, not only on screen, through the same
        // content list the app reads.
        assertEquals("Unlisted", content("house").get(0).getStatus());
        tap(row(publish, "Harbour View").findViewById(R.id.iv_del));
        confirm();
        waitFor("the deleted listing", () -> findText(publish.getWindow().getDecorView(), "Harbour View") == null);
        assertTrue(content("house").isEmpty());

        // trends: a picture opens the photo viewer, delete asks first
        ((ViewPager) publish.findViewById(R.id.vp_company)).setCurrentItem(1);
        waitFor("the trend", () -> findText(publish.getWindow().getDecorView(), "Visit us on Sunday") != null);
        View trend = row(publish, "Visit us on Sunday");
        ViewGroup pictures = trend.findViewById(R.id.recycler_view);
        // Child 1 is the second picture, b.jpg, so the started intent must carry the whole picture
        // list plus index 1.
        tap(pictures.getChildAt(1));
        Intent photos = shadowOf(publish).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photos.getComponent().getClassName());
        // The picture at the passed index must be b.jpg; the -1 default would make get() throw if
        // the extra were absent.
        assertEquals("http://pic/b.jpg", photos.getStringArrayListExtra("pics").get(photos.getIntExtra("index", -1)));

        tap(trend.findViewById(R.id.iv_del));
        confirm();
        waitFor("the deleted trend", () -> findText(publish.getWindow().getDecorView(), "Visit us on Sunday") == null);
        assertTrue(content("dynamic").isEmpty());
    }

    /**
     * Reaches the my-listings list from the home tab rather than the Me tab, and checks the
     * summary text a row builds from the stored listing.
     */
    @Test
    public void myListingsFromHomeListThemAndDeleteAfterConfirming() {
        signIn("agent@dortatia.test");
        String id = saveListing("Garden Court", "0");
        Activity main = launch();
        Activity list = openFromHome(main, R.id.ll_source);
        assertTrue(list instanceof HouseListActivity);
        waitFor("the listing", () -> findText(list.getWindow().getDecorView(), "Garden Court") != null);
        View row = row(list, "Garden Court");
        // saveListing sends city id 111 and tenement "1,2"; the row is expected to show these as
        // "London | Apartment, Villa".
        assertNotNull(findText(row, "London | Apartment, Villa"));
        // The room price 250000 from saveListing is expected here, formatted with a thousands
        // separator and the USD prefix.
        assertNotNull(findText(row, "USD 250,000"));
        // is_publish "0" shows as "Draft".
        assertNotNull(findText(row, "Draft"));

        tap(row.findViewById(R.id.iv_del));
        confirm();
        waitFor("the deleted listing", () -> findText(list.getWindow().getDecorView(), "Garden Court") == null);
        // Other listings may remain in the list; only the deleted id must be gone.
        for (PublishData left : content("house")) {
            assertTrue(!id.equals(left.getId()));
        }
    }

    /**
     * Builds a listing from nothing by filling every part of the editor, then reads it back with
     * getEditShow to check that each part reached the saved listing. The tall-screen qualifier
     * leaves room for long lists to lay out more rows, since the lookups find only shown views.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void newListingIsBuiltFromEveryPartPublishedAndShownInThePublishCentre() throws Exception {
        signInNewAgent();
        grantDevice();
        Activity publish = publishCentre();
        click(publish, R.id.tv_listings);
        Activity setup = open(publish);
        // The agreement link gets its listener only once the editor's basic data has loaded, so
        // that is the sign the screen is ready.
        waitFor("the conditions", () -> setup.findViewById(R.id.tv_agreement).hasOnClickListeners());
        click(setup, R.id.tv_confirm);
        // Confirming with no parts filled must be refused with the incomplete-information toast.
        assertEquals(setup.getString(R.string.information_incomplete), ShadowToast.getTextOfLatestToast());

        tap(setup, setup.getString(R.string.basic_information));
        Activity basic = open(setup);
        type(basic, R.id.project_name, "Marina Heights");
        click(basic, R.id.list_type_value);
        choose(basic, "Resale");
        click(basic, R.id.property_type_value);
        // Property type is a multiple choice; choose() taps both rows and then commits.
        choose(basic, "Apartment", "Villa");
        click(basic, R.id.year_property);
        choose(basic, "Freehold");
        click(basic, R.id.tv_purpose);
        choose(basic, "Investment");
        click(basic, R.id.tv_title_right);
        back(basic);

        tap(setup, setup.getString(R.string.address_listing));
        Activity address = open(setup);
        click(address, R.id.tv_location);
        // The location pin cannot be opened before a region is chosen.
        assertEquals(setup.getString(R.string.please_select_region), ShadowToast.getTextOfLatestToast());
        click(address, R.id.tv_region);
        Activity region = open(address);
        waitFor("the countries", () -> findText(region.getWindow().getDecorView(), "Australia") != null);
        tap(region, "Australia");
        Activity state = open(region);
        tap(state, "New South Wales");
        Activity city = open(state);
        tap(city, "Sydney");
        // Results travel back from the innermost screen first: city to state, state to region,
        // region to address.
        back(city);
        back(state);
        back(region);
        // The region field joins country, state and city names with single spaces.
        assertEquals("Australia New South Wales Sydney", ((TextView) address.findViewById(R.id.tv_region)).getText().toString());
        click(address, R.id.tv_address);
        Activity place = open(address);
        type(place, R.id.et_place, "8 Harbour Road");
        click(place, R.id.tv_title_right);
        back(place);
        click(address, R.id.tv_location);
        Activity pin = open(address);
        click(pin, R.id.tv_title_right);
        back(pin);
        click(address, R.id.tv_title_right);
        back(address);

        tap(setup, setup.getString(R.string.pay_information));
        Activity investment = open(setup);
        type(investment, R.id.et_mini, "20");
        type(investment, R.id.et_deposit, "10000");
        click(investment, R.id.tv_unit);
        choose(investment, "EUR");
        click(investment, R.id.tv_title_right);
        back(investment);

        tap(setup, setup.getString(R.string.layout));
        Activity layouts = open(setup);
        click(layouts, R.id.add_photos);
        Activity room = open(layouts);
        type(room, R.id.et_house, "Type A");
        type(room, R.id.et_area, "85");
        type(room, R.id.et_area_land, "100");
        type(room, R.id.et_selling, "450000");
        type(room, R.id.et_beds, "2");
        click(room, R.id.lin_internal_add);
        Activity internal = open(room);
        tap(internal, "Air conditioning");
        tap(internal, "Kitchen appliances");
        click(internal, R.id.tv_title_right);
        back(internal);
        // Removes the last facility chosen, so the room keeps only Air conditioning; the saved
        // room facility string is expected to be "1" below.
        tap(row(room, "Kitchen appliances").findViewById(R.id.iv_del)); // the last one chosen goes again
        click(room, R.id.re_upload_holder);
        pickPhotos(room, 1);
        // Saving is retried until the room screen finishes, because the picture upload has to be
        // done before the save goes through.
        waitFor("the room picture upload", () -> {
            click(room, R.id.re_save);
            return room.isFinishing();
        });
        back(room);
        click(layouts, R.id.tv_title_right);
        back(layouts);

        tap(setup, setup.getString(R.string.supporting_facilities));
        Activity facilities = open(setup);
        tap(facilities, "Gym");
        tap(facilities, "Parking");
        click(facilities, R.id.tv_title_right);
        back(facilities);

        tap(setup, setup.getString(R.string.publish_detail));
        Activity brief = open(setup);
        type(brief, R.id.et_content, "Sea views from every room");
        click(brief, R.id.tv_title_right);
        back(brief);

        click(setup, R.id.re_img);
        Activity pictures = open(setup);
        // Batches of 2 and 3 give 5 pictures in total, which the design_pics size check below
        // expects.
        for (int batch : new int[]{2, 3}) { // two gallery batches: every picture is uploaded
            clickFirst(pictures, R.id.iv_upload);
            android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
                    ((android.support.v4.app.FragmentActivity) pictures).getSupportFragmentManager().findFragmentByTag("bottomSheet");
            clickFirst(sheet.getDialog().getWindow().getDecorView(), R.id.tv_album);
            pickPhotos(pictures, batch);
            // re_upimg shows while uploads are running; once it is hidden the batch is done.
            waitFor("the uploads", () -> pictures.findViewById(R.id.re_upimg).getVisibility() != View.VISIBLE);
        }
        // Opens the second picture (index 1) in the cover screen; confirming makes it the cover,
        // and the assertion below compares the cover with design_pics[1].
        tapItem(pictures, R.id.recycler_view_design, 1);
        Activity cover = open(pictures);
        click(cover, R.id.lin_cover);
        // The dialog's negative button is the one that carries out the action in this app's
        // dialogs.
        tap(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        back(cover);
        click(pictures, R.id.tv_title_right);
        back(pictures);

        click(setup, R.id.re_sale_status);
        choose(setup, "On sale");
        click(setup, R.id.tv_confirm);
        // With every part filled, the only thing left is the agreement box, so confirming is
        // refused with the check_agreement toast.
        assertEquals(setup.getString(R.string.check_agreement), ShadowToast.getTextOfLatestToast());
        click(setup, R.id.cb_agreement);
        click(setup, R.id.tv_confirm);
        waitFor("the publish", setup::isFinishing);
        assertEquals(setup.getString(R.string.publish_ok), ShadowToast.getTextOfLatestToast());

        waitFor("the new listing in the publish centre", () -> findText(publish.getWindow().getDecorView(), "Marina Heights") != null);
        assertNotNull(findText(publish.getWindow().getDecorView(), "Sydney | Apartment, Villa"));
        PublishData item = content("house").get(0);
        ListingPublishBean saved = Factory.provideHttpService().getEditShow(item.getId(), "en").blockingFirst().getData();
        assertEquals("Resale", saved.getHouse_type_name());
        assertEquals("8 Harbour Road", saved.getAddress());
        assertEquals("Sydney", saved.getCity_name());
        assertEquals("EUR", saved.getDeposit_unit_name());
        // Gym and Parking are expected to be saved as the facility ids "2,3".
        assertEquals("2,3", saved.getFacility_str());
        assertEquals("Sea views from every room", saved.getIntroduce());
        assertEquals("On sale", saved.getSell_condition_name());
        assertEquals(5, saved.getDesign_pics().size());
        assertEquals(saved.getDesign_pics().get(1), saved.getCover_image());
        assertEquals("Type A", saved.getRooms().get(0).getName());
        assertEquals("1", saved.getRooms().get(0).getRoom_facility_str());
        // One room picture was picked earlier, so one is stored.
        assertEquals(1, saved.getRooms().get(0).getPic().size());
    }

    // a country from the full list, picked after backing out of a popular country's states,
    // is saved without that popular country's coordinates
    @Test
    @Config(qualifiers = "h2000dp")
    public void regionFromTheFullListKeepsNoCoordinatesOfAnEarlierPopularCountry() {
        // Taps the popular-list entry Australia, backs out of its states with the system back,
        // then picks Cyprus from the full list. The address form's result must carry Cyprus and an
        // empty "lat".
        signInNewAgent();
        Activity publish = publishCentre();
        click(publish, R.id.tv_listings);
        Activity setup = open(publish);
        waitFor("the conditions", () -> setup.findViewById(R.id.tv_agreement).hasOnClickListeners());
        tap(setup, setup.getString(R.string.address_listing));
        Activity address = open(setup);
        click(address, R.id.tv_region);
        Activity region = open(address);
        waitFor("the countries", () -> findText(region.getWindow().getDecorView(), "Cyprus") != null);
        tap(region, "Australia");
        Activity state = open(region);
        // The state screen finishes without a pick; back() still hands its result to the region
        // screen, just as a real back press would.
        state.onBackPressed();
        back(state);
        tap(region, "Cyprus");
        back(region);
        click(address, R.id.tv_title_right);
        assertEquals("Cyprus", shadowOf(address).getResultIntent().getStringExtra("country_name"));
        // An empty string is expected, not null, so the extra has to be present but blank.
        assertEquals("", shadowOf(address).getResultIntent().getStringExtra("lat"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void saleInformationFormChecksItsPartsAndReturnsThemToTheListing() {
        signInNewAgent();
        String id = saveListing("Bay Terrace", "1");
        Activity setup = editListing("Bay Terrace");
        ((android.support.v7.widget.RecyclerView) setup.findViewById(R.id.recycler_view)).scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        tap(setup, setup.getString(R.string.sales_informaion));
        Activity sale = open(setup);
        // Picking a status alone is not enough; the brief is still missing, so saving is refused.
        tap(sale, sale.getString(R.string.sold_out));
        click(sale, R.id.tv_title_right);
        assertEquals(sale.getString(R.string.information_incomplete), ShadowToast.getTextOfLatestToast());

        click(sale, R.id.lin_brif);
        Activity brief = open(sale);
        // An empty brief is refused before any text is typed.
        click(brief, R.id.tv_save);
        assertEquals(sale.getString(R.string.information_incomplete), ShadowToast.getTextOfLatestToast());
        type(brief, R.id.et_content, "Ready to move in");
        click(brief, R.id.tv_save);
        back(brief);

        click(sale, R.id.lin_tag);
        Activity tags = open(sale);
        waitFor("the tags", () -> findText(tags.getWindow().getDecorView(), "High yield") != null);
        click(tags, R.id.tv_save);
        // Saving with no tag chosen gives its own toast, different from the incomplete-information
        // one.
        assertEquals(sale.getString(R.string.choose_tags_noadd), ShadowToast.getTextOfLatestToast());
        // Four tags are accepted; the fifth tap, High yield, is refused with the tags_total toast
        // and stays unchosen, as the assertions below check. The four accepted tags are returned
        // as "1,2,3,6".
        for (String tag : new String[]{"City centre", "Near the sea", "Near a school", "Golden visa", "High yield"}) {
            tap(tags, tag);
        }
        assertEquals(sale.getString(R.string.tags_total), ShadowToast.getTextOfLatestToast());
        click(tags, R.id.tv_save);
        back(tags);
        assertNotNull(findText(sale.getWindow().getDecorView(), "Golden visa"));
        assertNull(findText(sale.getWindow().getDecorView(), "High yield"));

        click(sale, R.id.lin_appliances);
        Activity appliances = open(sale);
        tap(appliances, sale.getString(R.string.gym));
        click(appliances, R.id.tv_save);
        back(appliances);

        click(sale, R.id.lin_feature);
        Activity features = open(sale);
        type(features, R.id.et_content, "Rooftop pool");
        click(features, R.id.tv_save);
        back(features);

        click(sale, R.id.lin_develop);
        Activity developers = open(sale);
        click(developers, R.id.re_new);
        Activity developer = open(developers);
        type(developer, R.id.et_name, "Harbour Homes");
        click(developer, R.id.tv_save);
        back(developer);
        click(developers, R.id.tv_save);
        back(developers);
        // Once a developer is picked, the lin_develop row shows its name in its first child.
        assertEquals("Harbour Homes", ((TextView) ((ViewGroup) sale.findViewById(R.id.lin_develop)).getChildAt(0)).getText().toString());

        click(sale, R.id.tv_title_right);
        assertEquals("1,2,3,6", shadowOf(sale).getResultIntent().getStringExtra("tags"));
        assertEquals("Rooftop pool", shadowOf(sale).getResultIntent().getStringExtra("features"));
        back(sale);
        View row = row(setup, setup.getString(R.string.sales_informaion));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_ok).getVisibility());
        // The editor's status field shows the status the form returned.
        assertEquals("Sold out", ((TextView) setup.findViewById(R.id.tv_sale_status)).getText().toString());

        // the reopened form keeps the status it was given when saved unchanged
        tap(row);
        Activity reopened = open(setup);
        click(reopened, R.id.tv_title_right);
        // Reopening and saving at once must keep the status "2" that was returned for Sold out,
        // not reset it.
        assertEquals("2", shadowOf(reopened).getResultIntent().getStringExtra("status"));
        back(reopened);
        assertEquals("Sold out", ((TextView) setup.findViewById(R.id.tv_sale_status)).getText().toString());

        // what the form returned is saved with the listing
        click(setup, R.id.cb_agreement);
        click(setup, R.id.tv_confirm);
        waitFor("the save", setup::isFinishing);
        com.google.gson.JsonObject saved = null;
        // Reads the stored listing records straight from the test server; the loop keeps the
        // record whose id matches, and if several matched, the last one.
        for (com.google.gson.JsonElement listing : server.list("listings")) {
            saved = id.equals(listing.getAsJsonObject().get("id").getAsString()) ? listing.getAsJsonObject() : saved;
        }
        assertEquals("Sold out", Factory.provideHttpService().getEditShow(id, "en").blockingFirst().getData().getSell_condition_name());
        assertEquals("Ready to move in", saved.get("introduce").getAsString());
        assertEquals("1,2,3,6", saved.get("tags").getAsString());
        assertEquals("Rooftop pool", saved.get("features").getAsString());
    }

    /**
     * Takes a video from the gallery, previews it, fills in the story, publishes, and checks that
     * the video shows in the list and is stored with an .mp4 URL and a server-hosted cover, then
     * deletes it.
     */
    @Test
    public void shortVideoIsPickedPreviewedPublishedListedAndDeleted() throws Exception {
        signInNewAgent();
        saveListing("Palm Residences", "1");
        grantDevice();
        Activity main = launch();
        click(main, R.id.rb_me);
        clickFirst(main, R.id.ll_video);
        Activity publish = next(main);
        // The Me tab's video shortcut opens the publish centre on page 2.
        assertEquals(2, ((ViewPager) publish.findViewById(R.id.vp_company)).getCurrentItem());
        click(publish, R.id.tv_video);
        Activity recorder = open(publish);
        click(recorder, R.id.tv_pick);

        // the device's gallery hands back a video file
        java.io.File video = new java.io.File(recorder.getCacheDir(), "clip.mp4");
        // Writes a short byte sequence to the cache file so the picked file exists on disk.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "24");
        // Registers width, height and a 2000 ms duration with the Robolectric metadata retriever,
        // so reading the picked file does not fail.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Registers a frame at 1,000,000 microseconds, one second into the two-second clip, as the
        // frame the retriever hands back for that time.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1000000, frame);
        Intent picked = new Intent().setData(android.net.Uri.fromFile(video));
        Object[] request = {recorder, shadowOf(recorder).getNextStartedActivity()};
        // Answers the gallery request that tv_pick started with the video's file URI, as if the
        // user had picked it.
        shadowOf(recorder).receiveResult((Intent) request[1], Activity.RESULT_OK, picked);
        Activity playback = open(recorder);
        click(playback, R.id.tv_next);
        Activity story = open(playback);

        type(story, R.id.et_content, "Nice");
        // A five-word minimum applies to the text. "Nice" is refused with least_five_words, and
        // the publish button is tapped repeatedly until that toast appears, which the test uses to
        // wait for the uploads.
        waitFor("the uploads", () -> {
            click(story, R.id.tv_title_right);
            return story.getString(R.string.least_five_words).equals(ShadowToast.getTextOfLatestToast());
        });
        // The project selector becomes clickable only after the listings it offers have loaded.
        waitFor("the select conditions", () -> story.findViewById(R.id.tv_project).hasOnClickListeners());
        click(story, R.id.tv_project);
        choose(story, "Palm Residences");
        click(story, R.id.tv_column);
        choose(story, "Area guide");
        type(story, R.id.et_content, "A walk around the marina");
        waitFor("the published video", () -> {
            // publish once the uploads are in: tapping does nothing before, and the publishing popup shows after
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                click(story, R.id.tv_title_right);
                return false;
            }
            // Done once the popup shows the got-it text; tapping got it then opens the video list.
            return findText(popup.getContentView(), story.getString(R.string.got_it)) != null;
        });
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_got));
        Activity videos = open(story);
        assertTrue(videos instanceof ShortVideoListActivity);
        waitFor("the video in the list", () -> findText(videos.getWindow().getDecorView(), "A walk around the marina") != null);
        assertEquals(1, content("video").size());
        PublishData item = content("video").get(0);
        assertTrue(item.getLupai_url().endsWith(".mp4"));
        // The cover must be an uploaded file: the server's API URL with "api/" swapped for
        // "files/".
        assertTrue(item.getImg().startsWith(server.apiUrl().replace("api/", "files/")));

        tap(row(videos, "A walk around the marina").findViewById(R.id.re_del));
        confirm();
        waitFor("the deleted video", () -> findText(videos.getWindow().getDecorView(), "A walk around the marina") == null);
        assertTrue(content("video").isEmpty());
    }

    @Test
    public void afterADeleteEachPublishedVideoStillOffersItsDelete() throws Exception {
        signInNewAgent();
        // newest first: a published video, one still under review, an older published one
        for (String[] video : new String[][]{{"Old town walk", "0"}, {"Market news", "1"}, {"Marina tour", "0"}}) {
            Map<String, String> map = new HashMap<>();
            map.put("title", video[0]);
            map.put("url", server.apiUrl() + "files/clip.mp4");
            map.put("img", server.apiUrl() + "files/clip.jpg");
            map.put("is_draft", video[1]);
            // The publish call must return code 100.
            assertTrue(Factory.provideHttpService().publishVideo(map).blockingFirst().getCode() == 100);
            // Waits over a second between publishes, so the three videos are stored at different
            // times.
            Thread.sleep(1100);
        }
        Activity main = launch();
        click(main, R.id.rb_me);
        clickFirst(main, R.id.ll_video);
        Activity publish = next(main);
        waitFor("the videos", () -> findText(publish.getWindow().getDecorView(), "Marina tour") != null);
        assertTrue(row(publish, "Old town walk").findViewById(R.id.re_del).isShown());

        tap(row(publish, "Marina tour").findViewById(R.id.re_del));
        confirm();
        waitFor("the deleted video", () -> findText(publish.getWindow().getDecorView(), "Marina tour") == null);
        assertTrue(row(publish, "Old town walk").findViewById(R.id.re_del).isShown());
        // Market news was stored with is_draft "1" and offers no delete.
        assertFalse(row(publish, "Market news").findViewById(R.id.re_del).isShown());
    }

    @Test
    public void editingADraftKeepsItsCoverAndDeletingItLeavesThePublishCentre() {
        signInNewAgent();
        String id = saveListing("Old Mill", "0");
        Activity publish = publishCentre();
        waitFor("the draft", () -> findText(publish.getWindow().getDecorView(), "Draft") != null);
        tap(publish, "Old Mill");
        Activity edit = open(publish);
        waitForListing(edit);
        click(edit, R.id.cb_agreement);
        click(edit, R.id.tv_confirm);
        waitFor("the publish", edit::isFinishing);
        ListingPublishBean saved = Factory.provideHttpService().getEditShow(id, "en").blockingFirst().getData();
        assertEquals("1", saved.getIs_publish());
        assertEquals("http://pic/2.jpg", saved.getCover_image());
        waitFor("the listed listing", () -> findText(publish.getWindow().getDecorView(), "Listed") != null);

        tap(publish, "Old Mill");
        Activity again = open(publish);
        waitForListing(again);
        // In the editor, tv_reset deletes the stored listing and finishes the screen.
        click(again, R.id.tv_reset);
        waitFor("the delete", again::isFinishing);
        waitFor("the emptied list", () -> findText(publish.getWindow().getDecorView(), "Old Mill") == null);
        assertTrue(content("house").isEmpty());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aStoredRoomPhotoCanBeDeletedWhileEditing() {
        signInNewAgent();
        saveListing("Cliff House", "1");
        Activity edit = editListing("Cliff House");
        tap(edit, edit.getString(R.string.layout));
        Activity layouts = open(edit);
        tap(layouts, "A");
        Activity room = open(layouts);
        clickFirst(room, R.id.iv_del);
        assertEquals(View.VISIBLE, room.findViewById(R.id.re_upload_holder).getVisibility());
    }

    @Test
    public void picturesSaveUpToAHundredAndAddressEditingKeepsTheCursorAtTheEnd() {
        signInNewAgent();
        java.util.ArrayList<String> hundred = new java.util.ArrayList<>();
        for (int i = 0; i < 100; i++) {
            hundred.add("http://pic/" + i + ".jpg");
        }
        Intent pictures = new Intent(RuntimeEnvironment.getApplication(), com.dortatia.agent.activity.AddPicActivity.class)
                .putStringArrayListExtra("design", hundred);
        Activity pics = start(pictures);
        click(pics, R.id.tv_title_right);
        assertTrue(pics.isFinishing());
        assertEquals(100, shadowOf(pics).getResultIntent().getStringArrayListExtra("design").size());

        Activity place = start(new Intent(RuntimeEnvironment.getApplication(), com.dortatia.agent.activity.AddPlaceActivity.class));
        StringBuilder longAddress = new StringBuilder();
        for (int i = 0; i < 201; i++) {
            longAddress.append('a');
        }
        android.widget.EditText field = place.findViewById(R.id.et_place);
        field.setText(longAddress);
        // The field keeps 200 of the 201 characters.
        assertEquals(200, field.getText().length());
        assertEquals(200, field.getSelectionStart());
    }

    @Test
    public void aDeletedNewPictureIsLeftOutOfTheSavedPictures() throws Exception {
        signInNewAgent();
        grantDevice();
        java.util.ArrayList<String> five = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            five.add("http://pic/" + i + ".jpg");
        }
        Activity pictures = start(new Intent(RuntimeEnvironment.getApplication(), com.dortatia.agent.activity.AddPicActivity.class)
                .putStringArrayListExtra("design", five));
        clickFirst(pictures, R.id.iv_upload);
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) pictures).getSupportFragmentManager().findFragmentByTag("bottomSheet");
        clickFirst(sheet.getDialog().getWindow().getDecorView(), R.id.tv_album);
        pickPhotos(pictures, 2);
        waitFor("the uploads", () -> pictures.findViewById(R.id.re_upimg).getVisibility() != View.VISIBLE);
        tapItem(pictures, R.id.recycler_view_design, 5);
        Activity cover = open(pictures);
        click(cover, R.id.lin_del);
        tap(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        back(cover);
        click(pictures, R.id.tv_title_right);
        assertTrue(pictures.isFinishing());
        assertEquals(6, shadowOf(pictures).getResultIntent().getStringArrayListExtra("design").size());
    }

    // ---- helpers ----

    /** The user allows the camera, storage and microphone. */
    private static void grantDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Maps each screen started by open() to {the activity that started it, the intent it was
     * started with}; back() reads it to deliver the result. Entries are never removed, and there
     * is one map per test instance.
     */
    private final Map<Activity, Object[]> openers = new HashMap<>();

    /** Starts the screen that `from` asked for and remembers the request, for back(). */
    private Activity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once with a clear message if the previous step started nothing.
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        Activity screen = start(intent);
        openers.put(screen, new Object[]{from, intent});
        return screen;
    }

    /** Hands the result of a finished screen to the one that opened it, as Android does. */
    private void back(Activity screen) {
        // Requires the screen to have finished, so the result code and intent are final. Calling
        // back() on a screen not started through open() finds no opener in the map.
        assertTrue(screen.getClass().getSimpleName() + " did not finish", screen.isFinishing());
        Object[] opener = openers.get(screen);
        shadowOf((Activity) opener[0]).receiveResult((Intent) opener[1], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling the main looper lets the receiving screen finish any work posted while it handles
        // the result before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The publish centre, opened from the Me tab's listings shortcut. */
    private Activity publishCentre() {
        Activity main = launch();
        click(main, R.id.rb_me);
        // clickFirst picks the first shown ll_source, which on the Me tab is the listings
        // shortcut.
        clickFirst(main, R.id.ll_source);
        return next(main);
    }

    /** The listing screen of a stored listing, tapped in the publish centre, with its data shown. */
    private Activity editListing(String name) {
        Activity publish = publishCentre();
        waitFor("the listing", () -> findText(publish.getWindow().getDecorView(), name) != null);
        tap(publish, name);
        Activity setup = open(publish);
        waitForListing(setup);
        return setup;
    }

    /** Waits until the listing screen has both its stored listing and the basic info (its agreement link). */
    private void waitForListing(Activity setup) {
        // The status text is filled from the stored listing and the agreement listener comes with
        // the basic data; both must be in before the editor is used.
        waitFor("the stored listing", () -> ((TextView) setup.findViewById(R.id.tv_sale_status)).getText().length() > 0
                && setup.findViewById(R.id.tv_agreement).hasOnClickListeners());
    }

    /** Taps the list row that shows the text. */
    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text + " not in " + texts(root), view);
        // Climbs from the matched text to the item view directly under the RecyclerView, so the
        // tap reaches the row's click listener rather than only the label.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static void tapItem(Activity activity, int list, int index) {
        android.support.v7.widget.RecyclerView recycler = activity.findViewById(list);
        // Uses the child index, so it counts only rows that are currently laid out, not adapter
        // positions.
        tap(recycler.getChildAt(index));
    }

    /** Chooses rows in the open select dialog (and commits a multiple choice). */
    private static void choose(Activity activity, String... texts) {
        // Idles the main looper first, so the dialog fragment that the previous click asked for
        // has been added and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("SelectCountryDialog");
        assertNotNull("no select dialog", dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        for (String text : texts) {
            tap(root, text);
        }
        View commit = root.findViewById(R.id.tv_commit);
        // Only multiple-choice dialogs have tv_commit; single-choice dialogs close on the row tap.
        if (commit != null) {
            tap(commit);
        }
    }

    /** Puts pictures in the device's gallery (the media store) and picks them in the app's photo picker. */
    private void pickPhotos(Activity host, int count) throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < count; i++) {
            android.content.ContentValues values = new android.content.ContentValues();
            // System.nanoTime() keeps the display names apart across calls, so each insert is a
            // new gallery entry.
            values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "photo" + System.nanoTime() + ".png");
            values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
            android.net.Uri uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The media store gives each row a DATA path but no file. The code reads that path and
            // writes a 40x30 PNG there so the picker can load a real image.
            try (android.database.Cursor cursor = resolver.query(uri, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                java.io.File file = new java.io.File(cursor.getString(0));
                file.getParentFile().mkdirs();
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        // The host must already have started the photo picker before this call, since the picker
        // is opened from the host's next started intent.
        Activity picker = open(host);
        android.widget.GridView grid = picker.findViewById(R.id.gv_photo_list);
        // Picks the first count cells of the grid, which must all be laid out.
        for (int i = 0; i < count; i++) {
            tapItem(grid, i);
        }
        click(picker, R.id.tv_select_finish);
    }

    /** Clicks a home tab row once the home data (with the shop gate) is in, and returns the screen it opens. */
    private Activity openFromHome(Activity main, int row) {
        // Keeps clicking every 50 ms for up to ten seconds, because the row opens nothing until
        // the home data has arrived. It gives up with a failed assertion.
        long end = System.currentTimeMillis() + 10000;
        Intent opened;
        do {
            clickFirst(main, row);
            opened = shadowOf(main).getNextStartedActivity();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (opened == null && System.currentTimeMillis() < end);
        assertNotNull("the home row opened nothing", opened);
        return start(opened);
    }

    /** Presses the confirming button of the latest "sure to delete?" dialog. */
    private static void confirm() {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // Checks that this is the delete question before pressing, so the wrong dialog is never
        // accepted.
        assertEquals(dialog.getContext().getString(R.string.sure_to_del), message.getText().toString());
        // The negative button is the one that deletes in these dialogs.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /** Saves a complete listing through the app's own call, as the listing editor sends it. */
    private String saveListing(String title, String isPublish) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("title", title);
        map.put("house_type", "1");
        map.put("tenement", "1,2");
        map.put("property", "1");
        map.put("buyers_purpose", "2");
        map.put("country_id", "1");
        map.put("state_id", "11");
        map.put("city_id", "111");
        map.put("address", "1 Quay Street");
        map.put("payment_scale", "10");
        map.put("deposit", "5000");
        map.put("deposit_unit", "1");
        map.put("rooms", "[{\"id\":\"0\",\"name\":\"A\",\"price\":\"250000\",\"price_type\":\"1\",\"beds\":\"2\",\"pic\":\"http://pic/room.jpg\"}]");
        map.put("introduce", "Sea views");
        map.put("sell_condition", "1");
        map.put("is_publish", isPublish);
        map.put("design_pics", "http://pic/1.jpg,http://pic/2.jpg");
        map.put("cover_image", "http://pic/2.jpg");
        map.put("facility", "1,2");
        // Returns the server-assigned house id, which the tests use to look the listing up again.
        return Factory.provideHttpService().getDealHouse(map).blockingFirst().getData().getHouse_id();
    }

    private static List<PublishData> content(String type) {
        // Reads only page "1" in English; type is "house", "dynamic" or "video" in these tests.
        PublishAllData data = Factory.provideHttpService().getContentList("en", type, "1").blockingFirst().getData();
        return data.getList();
    }

    private void clickFirst(Activity activity, int id) {
        clickFirst(activity.getWindow().getDecorView(), id);
    }

    private void clickFirst(View root, int id) {
        View view = findById(root, id);
        assertNotNull(view);
        tap(view);
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first shown view with this id (also inside lists and pages). */
    private static View findById(View view, int id) {
        // Requiring isShown skips views on hidden pages or tabs that share the same id.
        return find(view, v -> v.getId() == id && v.isShown());
    }

    private static View find(View view, Predicate<View> match) {
        // A depth-first, pre-order search: a parent is tested before its children and the first
        // match wins, so the order of views in the layout decides between duplicates.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Shows each text view's text in brackets and marks hidden ones, for the not-found
            // message in tap().
            return "[" + ((TextView) view).getText() + (view.isShown() ? "" : " hidden") + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static TextView findText(View view, String text) {
        // Matches the whole text exactly; a partial text or a hidden view is not found, and the
        // result is null.
        return (TextView) find(view, v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
    }
}
