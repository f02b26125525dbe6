// Part of the stub backend (see StubServer): the calls of the main tabs.
package com.dortatia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {

    /** Items a page of the home list and of the school lists. */
    private static final int PAGE_SIZE = 10;

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.route("index/index", call -> index(s, call));
        s.route("v1_1/index/index", call -> projectIndex(s, call));
        s.route("school/getClasslist", call -> {
            JsonArray classes = new JsonArray();
            for (JsonElement element : s.list("school_classes")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("id", item.get("id").getAsString());
                out.addProperty("title", text(item, "title", call.get("lang")));
                classes.add(out);
            }
            return classes;
        });
        s.route("school/getAttachList", call -> {
            JsonArray courses = new JsonArray();
            for (JsonElement element : s.list("school_courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.get("class_id").getAsString().equals(call.get("type"))) {
                    courses.add(course(s, course, call.get("lang")));
                }
            }
            return Routes.page(courses, call.get("page"), PAGE_SIZE);
        });
        s.route("school/getAttachInfo", call -> {
            JsonObject course = Routes.find(s, "school_courses", call.get("id"));
            if (course == null) {
                throw new StubServer.Refused(404, "This course does not exist");
            }
            // an agent who opens a course counts as one of its learners
            if (call.user != null && !learned(s, course, call.user)) {
                JsonObject learner = new JsonObject();
                learner.addProperty("course_id", course.get("id").getAsString());
                learner.addProperty("user_id", call.user.get("id").getAsString());
                learner.addProperty("created_at", Routes.now());
                s.list("school_learners").add(learner);
            }
            JsonArray attachments = new JsonArray();
            for (JsonElement element : s.list("school_attachments")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("course_id").getAsString().equals(course.get("id").getAsString())) {
                    JsonObject out = item.deepCopy();
                    out.addProperty("title", text(item, "title", call.get("lang")));
                    attachments.add(out);
                }
            }
            JsonObject answer = course(s, course, call.get("lang"));
            answer.add("list", Routes.page(attachments, call.get("page"), PAGE_SIZE));
            return answer;
        });
    }

    /**
     * The home dashboard of the signed-in agent (zeros for a guest): today's visitors of the
     * agent's shop and listings, today's new customers, listings and videos, the latest signings
     * of all agents as the marquee, the global-shop state and a page of the news.
     */
    private static JsonObject index(StubServer s, StubServer.Call call) {
        String userId = call.user == null ? "" : call.user.get("id").getAsString();
        String today = Routes.now().substring(0, 10);
        JsonObject shop = new JsonObject();
        shop.addProperty("new_visitors_num", String.valueOf(count(s, "visits", userId, "day", today)));
        // store customers (type 1), as the list it opens shows
        shop.addProperty("new_customer_num", String.valueOf(count(s, "customers", userId, "type", "1")));
        shop.addProperty("new_houses_num", String.valueOf(count(s, "listings", userId, "created_at", today)));
        shop.addProperty("new_videos_num", String.valueOf(count(s, "videos", userId, "created_at", today)));
        JsonArray network = new JsonArray();
        if (s.data.has("signings") && s.data.has("projects")) {
            JsonArray signings = s.list("signings");
            for (int i = signings.size() - 1; i >= 0 && network.size() < 5; i--) {
                JsonObject signing = signings.get(i).getAsJsonObject();
                JsonObject agent = Routes.find(s, "users", signing.get("user_id").getAsString());
                JsonObject project = Routes.find(s, "projects", signing.get("house_id").getAsString());
                if (agent != null && project != null) {
                    network.add(agent.get("name").getAsString() + " signed up to sell " + project.get("title").getAsString());
                }
            }
        }
        shop.add("network_text", network);

        JsonObject global = new JsonObject();
        boolean open = false;
        for (JsonElement element : s.list("global_shops")) {
            open |= element.getAsJsonObject().get("user_id").getAsString().equals(userId);
        }
        global.addProperty("is_global_shop", open ? 1 : 0);
        global.addProperty("invita_open_shop", s.base + "pages/open_shop");

        JsonObject invitation = new JsonObject();
        JsonObject coupon = s.data.getAsJsonObject("invitation");
        String code = call.user == null || !call.user.has("invitation_code") ? userId : call.user.get("invitation_code").getAsString();
        invitation.addProperty("coupon_img_url", coupon.get("coupon_img_url").getAsString());
        invitation.addProperty("coupon_document_android", coupon.get("coupon_document_android").getAsString());
        invitation.addProperty("invitation_register_url", s.base + "pages/invite?code=" + code);

        // the newest news first
        JsonArray news = new JsonArray();
        JsonArray all = s.list("news");
        for (int i = all.size() - 1; i >= 0; i--) {
            news.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("newbie_manual_url", s.data.getAsJsonObject("setting").get("newbie_manual_url"));
        answer.add("invitation_info", invitation);
        answer.add("shop_info", shop);
        answer.add("global_info", global);
        answer.add("list", Routes.page(news, call.get("page"), PAGE_SIZE));
        return answer;
    }

    /**
     * The project tab: how many cities, developers and agents, the countries by the agents'
     * attention (the projects' heat plus their signings and follows, on average), and a list of
     * the projects of each country, the hottest first.
     */
    private static JsonObject projectIndex(StubServer s, StubServer.Call call) {
        String userId = call.user == null ? "" : call.user.get("id").getAsString();
        Set<String> cities = new LinkedHashSet<>();
        Set<String> developers = new LinkedHashSet<>();
        Map<String, List<JsonObject>> byCountry = new LinkedHashMap<>();
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement element : s.list("projects")) {
            projects.add(element.getAsJsonObject());
        }
        projects.sort((a, b) -> Long.compare(heat(s, b), heat(s, a)));
        for (JsonObject project : projects) {
            cities.add(project.get("city_id").getAsString());
            developers.add(project.get("dev_id").getAsString());
            byCountry.computeIfAbsent(project.get("country_id").getAsString(), k -> new ArrayList<>()).add(project);
        }
        JsonObject numbers = new JsonObject();
        numbers.addProperty("Cities", String.valueOf(cities.size()));
        numbers.addProperty("Developers", String.valueOf(developers.size()));
        numbers.addProperty("Users", String.valueOf(s.list("users").size()));

        List<JsonObject> countries = new ArrayList<>();
        JsonArray groups = new JsonArray();
        for (List<JsonObject> group : byCountry.values()) {
            JsonObject first = group.get(0);
            long heat = 0;
            JsonArray data = new JsonArray();
            for (JsonObject project : group) {
                heat += heat(s, project);
                data.add(card(s, project, userId));
            }
            JsonObject country = new JsonObject();
            country.addProperty("country_id", first.get("country_id").getAsString());
            country.addProperty("country_name", first.get("country_name").getAsString());
            country.addProperty("icon", first.has("img") ? first.get("img").getAsString() : "");
            country.addProperty("hot_num", String.valueOf(heat / group.size()));
            countries.add(country);
            JsonObject houses = new JsonObject();
            houses.addProperty("id", first.get("country_id").getAsString());
            houses.addProperty("name", first.get("country_name").getAsString());
            houses.addProperty("country_house_num", String.valueOf(group.size()));
            houses.add("data", data);
            groups.add(houses);
        }
        countries.sort((a, b) -> Long.compare(b.get("hot_num").getAsLong(), a.get("hot_num").getAsLong()));
        JsonArray hot = new JsonArray();
        for (JsonObject country : countries) {
            hot.add(country);
        }
        JsonObject answer = new JsonObject();
        answer.add("numbers", numbers);
        answer.add("hot_countries", hot);
        answer.add("houses_array", groups);
        return answer;
    }

    /** A project's heat: its own figure plus one for each signing and follow. */
    private static long heat(StubServer s, JsonObject project) {
        String id = project.get("id").getAsString();
        long heat = project.has("hot") ? project.get("hot").getAsLong() : 0;
        for (String list : new String[]{"signings", "follows"}) {
            if (s.data.has(list)) {
                for (JsonElement element : s.list(list)) {
                    heat += element.getAsJsonObject().get("house_id").getAsString().equals(id) ? 1 : 0;
                }
            }
        }
        return heat;
    }

    /** A project as a row of the project tab's lists. */
    private static JsonObject card(StubServer s, JsonObject project, String userId) {
        JsonObject card = new JsonObject();
        card.addProperty("id", project.get("id").getAsString());
        card.addProperty("title", project.get("title").getAsString());
        card.addProperty("area", project.has("area") ? project.get("area").getAsString() : project.get("city_name").getAsString());
        card.addProperty("img", project.has("img") ? project.get("img").getAsString() : "");
        card.addProperty("price", Routes.price(s, Routes.find(s, "users", userId), project.get("price")));
        card.addProperty("feature", project.has("feature") ? project.get("feature").getAsString() : "");
        boolean fav = false;
        if (s.data.has("follows")) {
            for (JsonElement element : s.list("follows")) {
                JsonObject follow = element.getAsJsonObject();
                fav |= follow.get("user_id").getAsString().equals(userId)
                        && follow.get("house_id").getAsString().equals(project.get("id").getAsString());
            }
        }
        card.addProperty("is_fav", fav);
        for (String field : new String[]{"is_advance_fee", "is_advance_fee_name", "vr_url", "vr_img"}) {
            if (project.has(field)) {
                card.add(field, project.get(field));
            }
        }
        return card;
    }

    /** A course with its title in the asked language and the number of agents who opened it. */
    private static JsonObject course(StubServer s, JsonObject course, String lang) {
        JsonObject out = new JsonObject();
        out.addProperty("id", course.get("id").getAsString());
        out.addProperty("title", text(course, "title", lang));
        out.addProperty("s_title", text(course, "s_title", lang));
        out.addProperty("cover_pic", course.get("cover_pic").getAsString());
        int learners = 0;
        for (JsonElement element : s.list("school_learners")) {
            learners += element.getAsJsonObject().get("course_id").getAsString().equals(course.get("id").getAsString()) ? 1 : 0;
        }
        out.addProperty("study_num", String.valueOf(learners));
        return out;
    }

    private static boolean learned(StubServer s, JsonObject course, JsonObject user) {
        for (JsonElement element : s.list("school_learners")) {
            JsonObject learner = element.getAsJsonObject();
            if (learner.get("course_id").getAsString().equals(course.get("id").getAsString())
                    && learner.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A text that the seed keeps either plain or by language ({"en": ..., "cn": ...}; English by default). */
    private static String text(JsonObject item, String field, String lang) {
        JsonElement value = item.get(field);
        if (value == null) {
            return "";
        }
        if (!value.isJsonObject()) {
            return value.getAsString();
        }
        JsonObject texts = value.getAsJsonObject();
        return (texts.has(lang) ? texts.get(lang) : texts.get("en")).getAsString();
    }

    /**
     * The records of a collection (where it exists) that belong to an agent and whose fields start
     * with the prefixes (field, prefix, field, prefix...); drafts don't count.
     */
    private static int count(StubServer s, String list, String userId, String... fieldPrefix) {
        int n = 0;
        if (s.data.has(list)) {
            for (JsonElement element : s.list(list)) {
                JsonObject record = element.getAsJsonObject();
                boolean match = record.has("user_id") && record.get("user_id").getAsString().equals(userId)
                        && !(record.has("is_draft") && record.get("is_draft").getAsString().equals("1"));
                for (int i = 0; i < fieldPrefix.length; i += 2) {
                    match &= record.has(fieldPrefix[i]) && record.get(fieldPrefix[i]).getAsString().startsWith(fieldPrefix[i + 1]);
                }
                n += match ? 1 : 0;
            }
        }
        return n;
    }
}
