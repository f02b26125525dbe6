// Part of the stub backend (see StubServer): the calls of the main tabs and project jobs.
package com.dortatia.stub;

import static com.dortatia.stub.Routes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class ProjectRoutes {

    /** Houses on one page of search/list. */
    public static final int LIST_PAGE = 4;

    /** The nearby kinds of house/detail_rim, in the order of the map's tabs. */
    private static final String[] RIM_KEYS = {"traffic", "school", "hospital", "bank", "shopping_mall"};

    private ProjectRoutes() {
    }

    static void register(StubServer s) {
        registerDetail(s);
        registerSearch(s);
        registerReport(s);
    }

    // ---- a project, signing up to sell it, its pictures, rooms and neighbourhood

    private static void registerDetail(StubServer s) {
        s.route("house/detail", call -> {
            JsonObject project = project(s, call.get("house_id"));
            String userId = userId(call);
            JsonObject visit = new JsonObject();
            visit.addProperty("kind", "house");
            visit.addProperty("obj_id", text(project, "id"));
            visit.addProperty("user_id", text(project, "user_id"));
            visit.addProperty("visitor_id", userId);
            visit.addProperty("platform", "mobile");
            visit.addProperty("day", Routes.now().substring(0, 10));
            s.list("visits").add(visit);

            JsonObject detail = new JsonObject();
            detail.addProperty("title", text(project, "title"));
            detail.addProperty("city", text(project, "area"));
            detail.addProperty("address", text(project, "address"));
            detail.addProperty("latitude", text(project, "latitude"));
            detail.addProperty("longitude", text(project, "longitude"));
            detail.addProperty("bd_email", text(project, "bd_email"));
            detail.addProperty("sale_condition", text(project, "sale_condition"));
            detail.addProperty("max_signed_num", text(project, "max_signed_num"));
            detail.addProperty("house_agreement_title", "Project Cooperation Agreement");
            detail.addProperty("house_agreement_url", s.base + "pages/sign_agreement");
            detail.addProperty("is_user_signed", signed(s, userId, text(project, "id")) ? 1 : 0);
            detail.addProperty("is_audio_status", call.user != null && "1".equals(text(call.user, "audit_status")) ? 1 : 0);
            JsonObject feature = new JsonObject();
            feature.addProperty("feature", text(project, "feature"));
            feature.addProperty("price_rmb", Routes.price(s, call.user, project.get("price")));
            feature.addProperty("payment_rate", text(project, "payment_rate"));
            detail.add("house_feature", feature);
            JsonObject share = new JsonObject();
            share.addProperty("title", text(project, "title"));
            share.addProperty("url", s.base + "pages/project?id=" + text(project, "id"));
            detail.add("share", share);
            detail.add("tags", project.get("tags"));
            JsonArray vrs = new JsonArray();
            JsonArray videos = new JsonArray();
            JsonArray pics = new JsonArray();
            for (JsonObject picture : objects(project, "pictures")) {
                JsonObject item = new JsonObject();
                item.addProperty("img", text(picture, "url"));
                if (!text(picture, "vr_url").isEmpty()) {
                    item.addProperty("vr_url", text(picture, "vr_url"));
                    vrs.add(item);
                } else if (!text(picture, "video").isEmpty()) {
                    item.addProperty("video_url", text(picture, "video"));
                    videos.add(item);
                } else {
                    pics.add(item);
                }
            }
            detail.add("vrs", vrs);
            detail.add("videos", videos);
            detail.add("pics", pics);
            return detail;
        });
        s.route("house/applySignHouse", call -> {
            JsonObject user = s.needUser(call);
            JsonObject project = project(s, call.get("house_id"));
            String houseId = text(project, "id");
            if (!"1".equals(text(user, "audit_status"))) {
                throw new StubServer.Refused(102, "Please verify your identity before signing up");
            }
            if (signed(s, text(user, "id"), houseId)) {
                throw new StubServer.Refused(103, "You have already signed up for this project");
            }
            if (signers(s, project).size() >= Integer.parseInt(text(project, "max_signed_num"))) {
                throw new StubServer.Refused(104, "This project has no places left for agents");
            }
            JsonObject signing = new JsonObject();
            signing.addProperty("user_id", text(user, "id"));
            signing.addProperty("house_id", houseId);
            signing.addProperty("created_at", Routes.now());
            s.list("signings").add(signing);
            return new JsonObject();
        });
        // the commission plan and the download are for the agents who signed up only
        s.route("house/getSignedDetail", call -> {
            JsonObject project = project(s, call.get("house_id"));
            boolean signed = signed(s, userId(call), text(project, "id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("is_user_signed", signed ? 1 : 0);
            answer.addProperty("commission_note", text(project, "commission_note"));
            answer.add("commission", signed ? project.get("commission") : new JsonArray());
            answer.add("commission_rules", project.get("commission_rules"));
            answer.add("hezuo_rules", project.get("hezuo_rules"));
            JsonArray files = new JsonArray();
            for (JsonObject file : objects(project, "files")) {
                files.add(text(file, "name"));
            }
            answer.add("profile_lists", files);
            JsonArray signers = new JsonArray();
            for (String name : signers(s, project)) {
                signers.add(name + " signed up to sell this project");
            }
            answer.add("house_signed_list", signers);
            if (signed) {
                answer.add("download_info", project.get("download_info"));
            }
            return answer;
        });
        // read as HouseIntroduceBean (lang) by the introduce tab and as LoupanInfoData (locale)
        s.route("house/getProjectDetail", call -> {
            JsonObject project = project(s, call.get("house_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", text(project, "id"));
            answer.addProperty("introduce", text(project, "introduce"));
            answer.add("first_base_info", project.get("base_info"));
            answer.add("rooms", rooms(s, project, null));
            JsonArray like = new JsonArray();
            for (JsonObject other : projects(s)) {
                if (!other.equals(project) && text(other, "country_id").equals(text(project, "country_id"))) {
                    like.add(card(s, other, userId(call)));
                }
            }
            answer.add("house_like", like);
            answer.addProperty("lat", text(project, "latitude"));
            answer.addProperty("lng", text(project, "longitude"));
            JsonArray info = new JsonArray();
            info.add(infoRow("Address", text(project, "address"), 1));
            info.add(infoRow("Developer", text(project, "developer"), 0));
            info.add(infoRow("Features", text(project, "features"), 0));
            info.add(infoRow("Opening", text(project, "open_time"), 0));
            answer.add("base_info", info);
            return answer;
        });
        // the rooms grouped by their type
        s.route("house/house_room", call -> {
            JsonObject project = project(s, call.get("id"));
            JsonArray answer = new JsonArray();
            List<String> types = new ArrayList<>();
            for (JsonObject room : objects(project, "rooms")) {
                if (!types.contains(text(room, "type"))) {
                    types.add(text(room, "type"));
                }
            }
            for (String type : types) {
                JsonObject group = new JsonObject();
                group.addProperty("type", type);
                group.add("rooms", rooms(s, project, type));
                answer.add(group);
            }
            return answer;
        });
        s.route("house/detail_pics", call -> pictures(s, project(s, call.get("house_id"))));
        s.route("house/detail_rim", call -> {
            JsonObject project = project(s, call.get("house_id"));
            JsonArray answer = new JsonArray();
            for (String key : RIM_KEYS) {
                JsonObject kind = new JsonObject();
                kind.addProperty("key", key);
                JsonArray places = new JsonArray();
                for (JsonObject nearby : objects(project, "nearby")) {
                    if (key.equals(text(nearby, "key"))) {
                        places = nearby.getAsJsonArray("data");
                    }
                }
                kind.add("data", places);
                answer.add(kind);
            }
            return answer;
        });
    }

    // ---- search, filters, follows, places

    private static void registerSearch(StubServer s) {
        // showSearch(key) wants the hot countries, cities and houses; getHotSearch(lang) a list of tips
        s.route("search/hot_search", call -> {
            List<JsonObject> hot = projects(s);
            hot.sort(Comparator.comparingLong((JsonObject p) -> heat(s, p)).reversed());
            JsonArray countries = new JsonArray();
            JsonArray cities = new JsonArray();
            JsonArray houses = new JsonArray();
            JsonArray tips = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject project : hot) {
                if (!seen.contains("c" + text(project, "country_id"))) {
                    seen.add("c" + text(project, "country_id"));
                    countries.add(place(text(project, "country_id"), text(project, "country_name"), null));
                    tips.add(tip(text(project, "country_name"), 1, text(project, "country_id"), ""));
                }
                if (!seen.contains("t" + text(project, "city_id"))) {
                    seen.add("t" + text(project, "city_id"));
                    cities.add(place(text(project, "city_id"), text(project, "city_name"), text(project, "country_id")));
                    tips.add(tip(text(project, "city_name"), 2, text(project, "country_id"), text(project, "city_id")));
                }
                houses.add(place(text(project, "id"), text(project, "title"), text(project, "country_id")));
            }
            if (!call.params.containsKey("key")) {
                return tips;
            }
            JsonObject answer = new JsonObject();
            answer.add("country", countries);
            answer.add("city", cities);
            answer.add("house", houses);
            return answer;
        });
        // showSearchList(key, is_dev) wants typed rows; getSearchData(key, lang) places and projects
        s.route("search/search_list", call -> {
            String key = call.get("key").trim().toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            JsonArray places = new JsonArray();
            JsonArray titles = new JsonArray();
            List<String> seen = new ArrayList<>();
            if (!key.isEmpty()) {
                for (JsonObject project : projects(s)) {
                    String country = text(project, "country_name");
                    if (country.toLowerCase(Locale.ROOT).contains(key) && !seen.contains("c" + country)) {
                        seen.add("c" + country);
                        rows.add(row(project, country, 1));
                        places.add(titled(country, "1"));
                    }
                }
                for (JsonObject project : projects(s)) {
                    for (String name : new String[]{text(project, "city_name"), text(project, "developer")}) {
                        if (name.toLowerCase(Locale.ROOT).contains(key) && !seen.contains("t" + name)) {
                            seen.add("t" + name);
                            rows.add(row(project, name, 3));
                            places.add(titled(name, "3"));
                        }
                    }
                }
                for (JsonObject project : projects(s)) {
                    if (text(project, "title").toLowerCase(Locale.ROOT).contains(key)) {
                        rows.add(row(project, text(project, "title"), 2));
                        titles.add(titled(text(project, "title"), "2"));
                    }
                }
            }
            if (call.params.containsKey("is_dev")) {
                return rows;
            }
            JsonObject answer = new JsonObject();
            answer.add("places", places);
            answer.add("projects", titles);
            answer.add("schools", new JsonArray());
            return answer;
        });
        s.route("search/anySearchWhere", call -> {
            JsonObject conditions = s.data.getAsJsonObject("search_conditions");
            JsonArray countries = new JsonArray();
            for (JsonElement element : conditions.getAsJsonArray("countries")) {
                JsonObject country = element.getAsJsonObject();
                JsonArray cities = new JsonArray();
                for (JsonObject state : objects(country, "states")) {
                    for (JsonObject city : objects(state, "cities")) {
                        cities.add(place(text(city, "id"), text(city, "name"), null));
                    }
                }
                JsonObject item = place(text(country, "id"), text(country, "name"), null);
                item.add("city", cities);
                countries.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("country", countries);
            answer.add("price", conditions.get("prices"));
            answer.add("order", conditions.get("orders"));
            return answer;
        });
        s.route("search/search_condition", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : s.data.getAsJsonObject("search_conditions").getAsJsonArray("countries")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", text(element.getAsJsonObject(), "name"));
                item.addProperty("selected", false);
                answer.add(item);
            }
            return answer;
        });
        s.route("search/list", call -> search(s, call));
        // the hottest houses, shown when a search finds nothing
        s.route("search/search_list_empty", call -> {
            List<JsonObject> hot = projects(s);
            hot.sort(Comparator.comparingLong((JsonObject p) -> heat(s, p)).reversed());
            JsonArray answer = new JsonArray();
            for (JsonObject project : hot.subList(0, Math.min(4, hot.size()))) {
                answer.add(card(s, project, userId(call)));
            }
            return answer;
        });
        // action_type 1 follows a house, 0 stops following it
        s.route("fav/fav", call -> {
            JsonObject user = s.needUser(call);
            String houseId = text(project(s, call.get("id")), "id");
            JsonArray follows = s.list("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject follow = follows.get(i).getAsJsonObject();
                if (text(follow, "user_id").equals(text(user, "id")) && text(follow, "house_id").equals(houseId)) {
                    follows.remove(i);
                }
            }
            if ("1".equals(call.get("action_type"))) {
                JsonObject follow = new JsonObject();
                follow.addProperty("user_id", text(user, "id"));
                follow.addProperty("house_id", houseId);
                follows.add(follow);
            } else if (!"0".equals(call.get("action_type"))) {
                throw new StubServer.Refused(101, "Unknown action");
            }
            return new JsonObject();
        });
        // level 1 countries, level 2 the states of country upid, level 3 the cities of state upid
        s.route("v1_2/house/get_place", call -> {
            List<JsonObject> level = objects(s.data.getAsJsonObject("search_conditions"), "countries");
            String upid = call.get("upid");
            switch (call.get("level")) {
                case "1":
                    break;
                case "2":
                    level = children(level, upid, "states");
                    break;
                case "3":
                    List<JsonObject> states = new ArrayList<>();
                    for (JsonObject country : level) {
                        states.addAll(objects(country, "states"));
                    }
                    level = children(states, upid, "cities");
                    break;
                default:
                    throw new StubServer.Refused(101, "Unknown level");
            }
            JsonArray answer = new JsonArray();
            for (JsonObject item : level) {
                JsonObject place = new JsonObject();
                place.addProperty("id", item.get("id").getAsInt());
                place.addProperty("name", text(item, "name"));
                place.addProperty("lat", text(item, "lat"));
                place.addProperty("lng", text(item, "lng"));
                answer.add(place);
            }
            return answer;
        });
    }

    /**
     * search/list: the projects that match the keyword and the filters, sorted, from the house
     * after last_id on (cursor paging).
     */
    private static JsonObject search(StubServer s, StubServer.Call call) {
        String key = call.get("key").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject project : projects(s)) {
            String words = (text(project, "title") + " " + text(project, "country_name") + " " + text(project, "city_name")
                    + " " + text(project, "developer") + " " + text(project, "area")).toLowerCase(Locale.ROOT);
            if (!key.isEmpty() && !words.contains(key)
                    || !any(call.get("country_id")) && !call.get("country_id").equals(text(project, "country_id"))
                    || !any(call.get("city_id")) && !call.get("city_id").equals(text(project, "city_id"))
                    || !any(call.get("house_type")) && !call.get("house_type").equals(text(project, "house_type"))
                    || !any(call.get("tenement")) && !(',' + call.get("tenement") + ',').contains(',' + text(project, "tenement") + ',')
                    || !any(call.get("tag")) && !hasTag(project, call.get("tag"))
                    || !inRange(project.get("price").getAsLong(), call.get("price"))
                    || !anyRoom(project, "bedrooms", call.get("bed"))
                    || !anyRoom(project, "bathrooms", call.get("bath"))) {
                continue;
            }
            found.add(project);
        }
        switch (call.get("order")) {
            case "1":
                found.sort(Comparator.comparingLong((JsonObject p) -> heat(s, p)).reversed());
                break;
            case "2":
                found.sort(Comparator.comparingLong(p -> p.get("price").getAsLong()));
                break;
            case "3":
                found.sort(Comparator.comparingLong((JsonObject p) -> p.get("price").getAsLong()).reversed());
                break;
            case "4":
                found.sort(Comparator.comparing((JsonObject p) -> text(p, "created_at")).reversed());
                break;
            default:
                break;
        }
        int from = 0;
        if (!call.get("last_id").isEmpty()) {
            from = found.size();
            for (int i = 0; i < found.size(); i++) {
                if (text(found.get(i), "id").equals(call.get("last_id"))) {
                    from = i + 1;
                }
            }
        }
        JsonArray houses = new JsonArray();
        for (JsonObject project : found.subList(from, Math.min(found.size(), from + LIST_PAGE))) {
            houses.add(card(s, project, userId(call)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        answer.add("houses", houses);
        return answer;
    }

    // ---- reporting a customer for a signed project

    private static void registerReport(StubServer s) {
        // the projects the agent signed up to sell, found by title or place
        s.route("house/getReportHouses", call -> {
            JsonObject user = s.needUser(call);
            String key = call.get("key").trim().toLowerCase(Locale.ROOT);
            JsonArray answer = new JsonArray();
            for (JsonObject project : projects(s)) {
                if (!signed(s, text(user, "id"), text(project, "id"))
                        || !(text(project, "title") + " " + text(project, "area")).toLowerCase(Locale.ROOT).contains(key)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "title", "price_rmb", "open_time", "size", "min_size", "max_size",
                        "tenement", "tenement_name", "house_type", "house_type_name"}) {
                    item.addProperty(field, text(project, field));
                }
                item.addProperty("state_name", text(project, "area"));
                item.addProperty("content", text(project, "feature"));
                answer.add(item);
            }
            return answer;
        });
        s.route("house/houseCrmReport", call -> {
            JsonObject user = s.needUser(call);
            String name = call.get("name").trim();
            String mobile = call.get("mobile").trim();
            if (name.isEmpty()) {
                throw new StubServer.Refused(101, "Please enter the customer's name");
            }
            if (mobile.isEmpty()) {
                throw new StubServer.Refused(101, "Please enter the customer's phone number");
            }
            JsonObject project = project(s, call.get("house_id"));
            String houseId = text(project, "id");
            if (!signed(s, text(user, "id"), houseId)) {
                throw new StubServer.Refused(105, "Please sign up to sell this project first");
            }
            for (JsonElement element : s.list("customers")) {
                JsonObject customer = element.getAsJsonObject();
                if ("2".equals(text(customer, "type")) && houseId.equals(text(customer, "house_id"))
                        && mobile.equals(text(customer, "mobile")) && call.get("prefix").equals(text(customer, "prefix"))) {
                    throw new StubServer.Refused(106, "This customer has already been reported for this project");
                }
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("id", Routes.nextId(s, "customers"));
            customer.addProperty("user_id", text(user, "id"));
            customer.addProperty("name", name);
            customer.addProperty("prefix", call.get("prefix"));
            customer.addProperty("mobile", mobile);
            customer.addProperty("email", "");
            customer.addProperty("pp_no", call.get("pp_no").trim());
            customer.addProperty("sex", call.get("sex"));
            customer.addProperty("house_id", houseId);
            customer.addProperty("house_name", text(project, "title"));
            customer.addProperty("type", "2");
            customer.addProperty("status", "0");
            customer.addProperty("note", "");
            customer.addProperty("icon", "");
            customer.addProperty("city", "");
            customer.addProperty("message", "");
            customer.addProperty("created_at", Routes.now());
            s.list("customers").add(customer);
            Routes.message(s, text(user, "id"), "customer", "Customer reported",
                    name + " was reported for " + text(project, "title"), "customer", text(customer, "id"));
            return new JsonObject();
        });
    }

    // ---- helpers

    private static List<JsonObject> projects(StubServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : s.list("projects")) {
            all.add(element.getAsJsonObject());
        }
        return all;
    }

    private static JsonObject project(StubServer s, String id) {
        for (JsonObject project : projects(s)) {
            if (text(project, "id").equals(id)) {
                return project;
            }
        }
        throw new StubServer.Refused(404, "This project does not exist");
    }

    private static String userId(StubServer.Call call) {
        return call.user == null ? "" : text(call.user, "id");
    }

    private static boolean signed(StubServer s, String userId, String houseId) {
        for (JsonElement element : s.list("signings")) {
            JsonObject signing = element.getAsJsonObject();
            if (text(signing, "user_id").equals(userId) && text(signing, "house_id").equals(houseId)) {
                return true;
            }
        }
        return false;
    }

    /** The agencies seeded as signers, then the agents who signed up here. */
    private static List<String> signers(StubServer s, JsonObject project) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : project.getAsJsonArray("signers")) {
            names.add(element.getAsString());
        }
        for (JsonElement element : s.list("signings")) {
            JsonObject signing = element.getAsJsonObject();
            if (text(signing, "house_id").equals(text(project, "id"))) {
                for (JsonElement user : s.list("users")) {
                    if (text(user.getAsJsonObject(), "id").equals(text(signing, "user_id"))) {
                        names.add(text(user.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return names;
    }

    /** A project's heat: its own figure plus one for each signing and follow. */
    private static long heat(StubServer s, JsonObject project) {
        long heat = project.get("hot").getAsLong();
        for (String list : new String[]{"signings", "follows"}) {
            for (JsonElement element : s.list(list)) {
                heat += text(element.getAsJsonObject(), "house_id").equals(text(project, "id")) ? 1 : 0;
            }
        }
        return heat;
    }

    /** A project as a row of the house lists (HousesBean), followed or not by the user. */
    private static JsonObject card(StubServer s, JsonObject project, String userId) {
        JsonObject card = new JsonObject();
        card.addProperty("id", text(project, "id"));
        card.addProperty("title", text(project, "title"));
        card.addProperty("img", text(project, "img"));
        card.addProperty("area", text(project, "area"));
        card.addProperty("price", Routes.price(s, Routes.find(s, "users", userId), project.get("price")));
        card.addProperty("feature", text(project, "feature"));
        boolean fav = false;
        for (JsonElement element : s.list("follows")) {
            JsonObject follow = element.getAsJsonObject();
            fav |= text(follow, "user_id").equals(userId) && text(follow, "house_id").equals(text(project, "id"));
        }
        card.addProperty("is_fav", fav);
        return card;
    }

    /**
     * The pictures in the order of the detail header (VR, videos, photos), then the floor plans;
     * a floor plan's "index" is its place in this list, from 1.
     */
    private static JsonArray pictures(StubServer s, JsonObject project) {
        JsonArray answer = new JsonArray();
        for (String kind : new String[]{"vr_url", "video", ""}) {
            for (JsonObject picture : objects(project, "pictures")) {
                String what = !text(picture, "vr_url").isEmpty() ? "vr_url" : !text(picture, "video").isEmpty() ? "video" : "";
                if (what.equals(kind)) {
                    answer.add(picture);
                }
            }
        }
        for (JsonObject room : objects(project, "rooms")) {
            for (JsonObject pic : objects(room, "pics")) {
                JsonObject plan = new JsonObject();
                plan.addProperty("url", text(pic, "img"));
                plan.addProperty("vr_url", "");
                plan.addProperty("video", "");
                answer.add(plan);
            }
        }
        return answer;
    }

    /** The rooms (of one type, or all) as RoomsBean, their plans pointing into the pictures. */
    private static JsonArray rooms(StubServer s, JsonObject project, String type) {
        JsonArray all = pictures(s, project);
        JsonArray answer = new JsonArray();
        for (JsonObject room : objects(project, "rooms")) {
            if (type != null && !type.equals(text(room, "type"))) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", text(room, "name"));
            out.addProperty("feature", text(room, "feature"));
            out.addProperty("price_rmb_show", text(room, "price_rmb_show"));
            out.add("tags_tenement", room.get("tags_tenement"));
            JsonArray pics = new JsonArray();
            for (JsonObject pic : objects(room, "pics")) {
                JsonObject item = new JsonObject();
                item.addProperty("img", text(pic, "img"));
                for (int i = 0; i < all.size(); i++) {
                    if (text(all.get(i).getAsJsonObject(), "url").equals(text(pic, "img"))) {
                        item.addProperty("index", i + 1);
                    }
                }
                pics.add(item);
            }
            out.add("pics", pics);
            answer.add(out);
        }
        return answer;
    }

    private static JsonObject infoRow(String name, String value, int address) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        JsonArray values = new JsonArray();
        values.add(value);
        row.add("val", values);
        row.addProperty("is_address", address);
        return row;
    }

    private static JsonObject place(String id, String name, String countryId) {
        JsonObject place = new JsonObject();
        place.addProperty("id", id);
        place.addProperty("name", name);
        if (countryId != null) {
            place.addProperty("country_id", countryId);
        }
        return place;
    }

    private static JsonObject tip(String name, int type, String countryId, String cityId) {
        JsonObject tip = new JsonObject();
        tip.addProperty("name", name);
        tip.addProperty("type", type);
        tip.addProperty("country_id", countryId);
        tip.addProperty("city_id", cityId);
        return tip;
    }

    /** A live suggestion: 1 a country, 2 a project, 3 a city or developer (searched by its name). */
    private static JsonObject row(JsonObject project, String title, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("id", text(project, "id"));
        row.addProperty("title", title);
        row.addProperty("type", type);
        row.addProperty("country_id", project.get("country_id").getAsInt());
        row.addProperty("city_id", type == 1 ? 0 : project.get("city_id").getAsInt());
        row.addProperty("dev_id", title.equals(text(project, "developer")) ? text(project, "dev_id") : "");
        return row;
    }

    private static JsonObject titled(String title, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("type", type);
        return item;
    }

    private static List<JsonObject> children(List<JsonObject> parents, String id, String list) {
        for (JsonObject parent : parents) {
            if (text(parent, "id").equals(id)) {
                return objects(parent, list);
            }
        }
        throw new StubServer.Refused(404, "This place does not exist");
    }

    /** An empty filter, or "0" (whole world, every kind), lets every project through. */
    private static boolean any(String filter) {
        return filter.isEmpty() || "0".equals(filter);
    }

    private static boolean hasTag(JsonObject project, String tag) {
        for (JsonObject item : objects(project, "tags")) {
            if (text(item, "tag_name").equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    /** "min,max" with 0 as an open end; an empty range takes everything. */
    private static boolean inRange(long value, String range) {
        if (range.isEmpty()) {
            return true;
        }
        String[] ends = range.split(",", -1);
        long min = ends[0].isEmpty() ? 0 : (long) Double.parseDouble(ends[0]);
        long max = ends.length < 2 || ends[1].isEmpty() ? 0 : (long) Double.parseDouble(ends[1]);
        return value >= min && (max == 0 || value <= max);
    }

    private static boolean anyRoom(JsonObject project, String field, String range) {
        if (range.isEmpty()) {
            return true;
        }
        for (JsonObject room : objects(project, "rooms")) {
            if (inRange(room.get(field).getAsLong(), range)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> objects(JsonObject owner, String name) {
        List<JsonObject> all = new ArrayList<>();
        if (owner.has(name) && owner.get(name).isJsonArray()) {
            for (JsonElement element : owner.getAsJsonArray(name)) {
                all.add(element.getAsJsonObject());
            }
        }
        return all;
    }

}
