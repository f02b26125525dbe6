// Part of the stub backend (see StubServer): the calls of the publishing jobs.
package com.dortatia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PublishRoutes {

    private static final int PAGE = 10;

    private PublishRoutes() {
    }

    static void register(StubServer s) {
        s.route("plus/select_condition", call -> s.data.get("select_condition"));
        s.route("plus/get_region", call -> regions(s));
        s.route("v1_2/house/tags", call -> s.data.get("house_tags"));
        s.route("plus/get_content_list", call -> contentList(s, call));
        s.route("plus/add_house", call -> addHouse(s, call));
        s.route("plus/get_house", call -> house(s, own(s, call, "listings", call.get("house_id"))));
        s.route("plus/del_houses", call -> {
            s.list("listings").remove(own(s, call, "listings", call.get("house_id")));
            return null;
        });
        s.route("plus/upper_shelf", call -> shelf(s, call, "1"));
        s.route("plus/lower_self", call -> shelf(s, call, "0"));
        s.route("plus/refresh", call -> shelf(s, call, null));
        s.route("plus/dynamic_edit", call -> addDynamic(s, call));
        s.route("plus/del_dynamic", call -> {
            s.list("dynamics").remove(own(s, call, "dynamics", call.get("id")));
            return new JsonArray();
        });
        s.route("plus/file_token", call -> {
            s.needUser(call);
            JsonObject token = new JsonObject();
            token.addProperty("up_token", s.newToken(call.user));
            token.addProperty("img_domain", s.base + "files");
            token.addProperty("url_key", "");
            return token;
        });
        s.route("plus/video_select_condition", call -> videoSelect(s, call));
        s.route("plus/add_video", call -> addVideo(s, call));
        s.route("plus/del_video", call -> {
            s.list("videos").remove(own(s, call, "videos", call.get("id")));
            return new JsonArray();
        });
    }

    /** The record of the named list with this id, when it belongs to the signed-in agent. */
    private static JsonObject own(StubServer s, StubServer.Call call, String list, String id) {
        String userId = s.needUser(call).get("id").getAsString();
        for (JsonElement element : s.list(list)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("id").getAsString().equals(id) && record.get("user_id").getAsString().equals(userId)) {
                return record;
            }
        }
        throw new StubServer.Refused(104, "Not found");
    }

    private static List<JsonObject> mine(StubServer s, JsonObject user, String list) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : s.list(list)) {
            if (element.getAsJsonObject().get("user_id").getAsString().equals(user.get("id").getAsString())) {
                records.add(element.getAsJsonObject());
            }
        }
        // newest (or last refreshed) first
        records.sort((a, b) -> b.get("updated_at").getAsString().compareTo(a.get("updated_at").getAsString()));
        return records;
    }

    private static JsonObject regions(StubServer s) {
        JsonObject answer = new JsonObject();
        JsonArray hot = new JsonArray();
        for (JsonElement country : s.list("regions")) {
            if (country.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(country);
            }
        }
        answer.add("hot", hot);
        answer.add("all", s.list("regions"));
        return answer;
    }

    private static JsonObject contentList(StubServer s, StubServer.Call call) {
        JsonObject user = s.needUser(call);
        String type = call.get("type");
        String list = "house".equals(type) ? "listings" : "dynamic".equals(type) ? "dynamics" : "video".equals(type) ? "videos" : null;
        if (list == null) {
            throw new StubServer.Refused(102, "Unknown content type");
        }
        JsonArray items = new JsonArray();
        for (JsonObject record : mine(s, user, list)) {
            items.add("listings".equals(list) ? houseItem(s, record) : "dynamics".equals(list) ? dynamicItem(record) : videoItem(record));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(items.size()));
        answer.add("list", Routes.page(items, call.get("page"), PAGE));
        return answer;
    }

    /** A listing as the publish lists show it. */
    private static JsonObject houseItem(StubServer s, JsonObject listing) {
        JsonObject item = new JsonObject();
        item.addProperty("id", listing.get("id").getAsString());
        item.addProperty("title", listing.get("title").getAsString());
        item.addProperty("img", listing.get("cover_image").getAsString());
        item.addProperty("city_name", listing.get("city_name").getAsString());
        item.addProperty("tenement", names(s, "tenement", listing.get("tenement").getAsString()));
        int minBeds = Integer.MAX_VALUE;
        int maxBeds = 0;
        double minPrice = Double.MAX_VALUE;
        String unit = "";
        for (JsonElement element : listing.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject();
            int beds = number(room, "beds").intValue();
            minBeds = Math.min(minBeds, beds);
            maxBeds = Math.max(maxBeds, beds);
            double price = number(room, "price").doubleValue();
            if (price < minPrice) {
                minPrice = price;
                unit = symbol(s, room.get("price_type").getAsString());
            }
        }
        item.addProperty("beds", minBeds == maxBeds ? minBeds + " beds" : minBeds + "-" + maxBeds + " beds");
        item.addProperty("price", unit + " " + String.format(java.util.Locale.US, "%,.0f", minPrice));
        boolean published = "1".equals(listing.get("is_publish").getAsString());
        item.addProperty("status", !published ? "Draft" : "1".equals(listing.get("shelf").getAsString()) ? "Listed" : "Unlisted");
        item.addProperty("date", listing.get("updated_at").getAsString().substring(0, 10));
        item.addProperty("is_check", published ? 1 : 0);
        return item;
    }

    private static JsonObject dynamicItem(JsonObject dynamic) {
        JsonObject item = new JsonObject();
        for (String name : new String[]{"id", "title", "content", "type"}) {
            item.add(name, dynamic.get(name));
        }
        item.addProperty("date", dynamic.get("created_at").getAsString().substring(0, 10));
        item.add("imgs", dynamic.get("imgs"));
        return item;
    }

    private static JsonObject videoItem(JsonObject video) {
        JsonObject item = new JsonObject();
        item.add("id", video.get("id"));
        item.add("title", video.get("title"));
        item.add("img", video.get("img"));
        item.add("lupai_url", video.get("lupai_url"));
        item.addProperty("like_count", String.valueOf(video.get("likes").getAsInt()));
        // drafts are not shown to others yet: state 0 (under review), published ones 1
        boolean draft = "1".equals(video.get("is_draft").getAsString());
        item.addProperty("state", draft ? 0 : 1);
        item.addProperty("state_str", video.get("title").getAsString());
        return item;
    }

    private static Number number(JsonObject object, String name) {
        String value = object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
        try {
            return Double.valueOf(value.isEmpty() ? "0" : value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The names of comma-joined ids of one of the select conditions. */
    private static String names(StubServer s, String condition, String ids) {
        StringBuilder names = new StringBuilder();
        for (JsonObject choice : choices(s, condition, ids)) {
            names.append(names.length() == 0 ? "" : ", ").append(choice.get("name").getAsString());
        }
        return names.toString();
    }

    private static List<JsonObject> choices(StubServer s, String condition, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : s.data.getAsJsonObject("select_condition").getAsJsonArray(condition)) {
            if (wanted.contains(element.getAsJsonObject().get("id").getAsString())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static String name(StubServer s, String condition, String id) {
        List<JsonObject> found = choices(s, condition, id);
        return found.isEmpty() ? "" : found.get(0).get("name").getAsString();
    }

    private static String symbol(StubServer s, String unit) {
        List<JsonObject> found = choices(s, "price_unit", unit);
        return found.isEmpty() ? "" : found.get(0).get("symbol").getAsString();
    }

    /** Saves a new listing (action add) or changes one of the agent's (action edit). */
    private static JsonObject addHouse(StubServer s, StubServer.Call call) {
        JsonObject user = s.needUser(call);
        for (String required : new String[]{"title", "country_id", "design_pics", "deposit", "rooms", "facility", "introduce", "sell_condition"}) {
            if (call.get(required).trim().isEmpty()) {
                throw new StubServer.Refused(102, "Information incomplete: " + required);
            }
        }
        JsonArray rooms;
        try {
            rooms = JsonParser.parseString(call.get("rooms")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Refused(102, "Bad rooms");
        }
        if (rooms.size() == 0) {
            throw new StubServer.Refused(102, "Information incomplete: rooms");
        }
        JsonObject listing;
        if ("edit".equals(call.get("action"))) {
            listing = own(s, call, "listings", call.get("house_id"));
        } else if ("add".equals(call.get("action"))) {
            listing = new JsonObject();
            listing.addProperty("id", Routes.nextId(s, "listings"));
            listing.addProperty("user_id", user.get("id").getAsString());
            listing.addProperty("shelf", "1");
            listing.addProperty("created_at", Routes.now());
            s.list("listings").add(listing);
        } else {
            throw new StubServer.Refused(102, "Unknown action");
        }
        boolean wasPublished = listing.has("is_publish") && "1".equals(listing.get("is_publish").getAsString());
        for (String name : new String[]{"title", "house_type", "tenement", "property", "open_time_year", "open_time_month",
                "buyers_purpose", "country_id", "state_id", "city_id", "address", "lat", "lng", "payment_scale", "deposit",
                "deposit_unit", "introduce", "sell_condition", "is_publish", "facility", "tags", "apps", "features"}) {
            // an edit leaves out what it does not change (the sale form's tags, say)
            if (call.params.containsKey(name) || !listing.has(name)) {
                listing.addProperty(name, call.get(name));
            }
        }
        for (JsonElement element : rooms) {
            JsonObject room = element.getAsJsonObject();
            if (!room.has("id") || "0".equals(room.get("id").getAsString()) || room.get("id").getAsString().isEmpty()) {
                room.addProperty("id", listing.get("id").getAsString() + "-" + System.nanoTime());
            }
        }
        listing.add("rooms", rooms);
        JsonArray pics = new JsonArray();
        for (String pic : call.get("design_pics").split(",")) {
            pics.add(pic);
        }
        listing.add("design_pics", pics);
        listing.addProperty("cover_image", call.get("cover_image").isEmpty() ? pics.get(0).getAsString() : call.get("cover_image"));
        String[] place = place(s, call.get("country_id"), call.get("state_id"), call.get("city_id"));
        listing.addProperty("country_name", place[0]);
        listing.addProperty("state_name", place[1]);
        listing.addProperty("city_name", place[2]);
        listing.addProperty("updated_at", Routes.now());
        if (!wasPublished && "1".equals(call.get("is_publish"))) {
            Routes.message(s, user.get("id").getAsString(), "system", "Listing published",
                    "Your listing \"" + call.get("title") + "\" is published.", "house", listing.get("id").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("house_id", listing.get("id").getAsString());
        answer.addProperty("status", 1);
        return answer;
    }

    /** Country, state and city names of the chosen ids ("" where none). */
    private static String[] place(StubServer s, String countryId, String stateId, String cityId) {
        String[] names = {"", "", ""};
        for (JsonElement country : s.list("regions")) {
            if (!country.getAsJsonObject().get("id").getAsString().equals(countryId)) {
                continue;
            }
            names[0] = country.getAsJsonObject().get("name_en").getAsString();
            for (JsonElement state : country.getAsJsonObject().getAsJsonArray("state")) {
                if (!state.getAsJsonObject().get("id").getAsString().equals(stateId)) {
                    continue;
                }
                names[1] = state.getAsJsonObject().get("name_en").getAsString();
                for (JsonElement city : state.getAsJsonObject().getAsJsonArray("citys")) {
                    if (city.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                        names[2] = city.getAsJsonObject().get("name_en").getAsString();
                    }
                }
            }
        }
        return names;
    }

    /** A listing as the listing editor loads it back (ListingPublishBean). */
    private static JsonObject house(StubServer s, JsonObject listing) {
        JsonObject house = new JsonObject();
        for (String name : new String[]{"id", "title", "cover_image", "is_publish", "house_type", "property", "open_time_year",
                "open_time_month", "address", "lat", "lng", "country_name", "state_name", "city_name", "payment_scale",
                "deposit", "deposit_unit", "introduce", "design_pics"}) {
            house.add(name, listing.get(name));
        }
        house.addProperty("verify_condition", "0");
        house.addProperty("sell_condition", listing.get("sell_condition").getAsString());
        house.addProperty("sell_condition_name", name(s, "sale_status", listing.get("sell_condition").getAsString()));
        house.addProperty("house_type_name", name(s, "house_type", listing.get("house_type").getAsString()));
        house.addProperty("property_name", name(s, "property", listing.get("property").getAsString()));
        house.addProperty("deposit_unit_name", symbol(s, listing.get("deposit_unit").getAsString()));
        house.add("tenement", named(s, "tenement", listing.get("tenement").getAsString()));
        house.add("buyers_purpose", named(s, "buyers_purpose", listing.get("buyers_purpose").getAsString()));
        house.addProperty("country_id", number(listing, "country_id").intValue());
        house.addProperty("state_id", number(listing, "state_id").intValue());
        house.addProperty("city_id", number(listing, "city_id").intValue());
        house.addProperty("facility_str", listing.get("facility").getAsString());
        JsonArray rooms = new JsonArray();
        for (JsonElement element : listing.getAsJsonArray("rooms")) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject room = new JsonObject();
            for (String name : new String[]{"id", "name", "price", "structure_size", "acreage_size"}) {
                room.addProperty(name, sent.has(name) ? sent.get(name).getAsString() : "");
            }
            for (String name : new String[]{"price_type", "structure_size_type", "acreage_size_type", "beds", "hall", "kitchen", "baths", "balcony", "garage"}) {
                room.addProperty(name, number(sent, name).intValue());
            }
            room.addProperty("price_type_name", symbol(s, String.valueOf(number(sent, "price_type").intValue())));
            room.addProperty("structure_size_type_name", name(s, "size_type", String.valueOf(number(sent, "structure_size_type").intValue())));
            room.addProperty("acreage_size_type_name", name(s, "size_type", String.valueOf(number(sent, "acreage_size_type").intValue())));
            room.addProperty("room_facility_str", sent.has("room_facility") ? sent.get("room_facility").getAsString() : "");
            JsonArray pic = new JsonArray();
            String pics = sent.has("pic") ? sent.get("pic").getAsString() : "";
            for (String one : pics.isEmpty() ? new String[0] : pics.split(",")) {
                pic.add(one);
            }
            room.add("pic", pic);
            rooms.add(room);
        }
        house.add("rooms", rooms);
        return house;
    }

    private static JsonArray named(StubServer s, String condition, String ids) {
        JsonArray named = new JsonArray();
        for (JsonObject choice : choices(s, condition, ids)) {
            JsonObject one = new JsonObject();
            one.add("id", choice.get("id"));
            one.add("name", choice.get("name"));
            named.add(one);
        }
        return named;
    }

    /** Puts the agent's chosen published listings on (1) or off (0) the shelf, or refreshes them (null). */
    private static JsonObject shelf(StubServer s, StubServer.Call call, String shelf) {
        if (call.get("house_ids").isEmpty()) {
            throw new StubServer.Refused(102, "Choose a listing");
        }
        List<JsonObject> listings = new ArrayList<>();
        for (String id : call.get("house_ids").split(",")) {
            JsonObject listing = own(s, call, "listings", id);
            if (!"1".equals(listing.get("is_publish").getAsString())) {
                throw new StubServer.Refused(103, "A draft can't be listed");
            }
            listings.add(listing);
        }
        for (JsonObject listing : listings) {
            if (shelf != null) {
                listing.addProperty("shelf", shelf);
            }
            listing.addProperty("updated_at", Routes.now());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(listings.size()));
        answer.add("list", new JsonArray());
        return answer;
    }

    /** A new dynamic (trend) of the agent: title, type, content, pictures (img, comma-joined). */
    private static JsonObject addDynamic(StubServer s, StubServer.Call call) {
        JsonObject user = s.needUser(call);
        if (call.get("content").trim().isEmpty()) {
            throw new StubServer.Refused(102, "Write something");
        }
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("id", Routes.nextId(s, "dynamics"));
        dynamic.addProperty("user_id", user.get("id").getAsString());
        dynamic.addProperty("title", call.get("title"));
        dynamic.addProperty("type", call.get("type"));
        dynamic.addProperty("content", call.get("content"));
        dynamic.addProperty("house_id", call.get("house_id"));
        JsonArray imgs = new JsonArray();
        for (String img : call.get("img").isEmpty() ? new String[0] : call.get("img").split(",")) {
            imgs.add(img);
        }
        dynamic.add("imgs", imgs);
        dynamic.addProperty("created_at", Routes.now());
        dynamic.addProperty("updated_at", Routes.now());
        s.list("dynamics").add(dynamic);
        JsonObject answer = new JsonObject();
        answer.add("id", dynamic.get("id"));
        return answer;
    }

    /** The video columns, and the agent's published listings a video can be about. */
    private static JsonObject videoSelect(StubServer s, StubServer.Call call) {
        JsonObject user = s.needUser(call);
        JsonArray houses = new JsonArray();
        for (JsonObject listing : mine(s, user, "listings")) {
            if ("1".equals(listing.get("is_publish").getAsString())) {
                JsonObject house = new JsonObject();
                house.add("id", listing.get("id"));
                house.add("house_id", listing.get("id"));
                house.add("name", listing.get("title"));
                houses.add(house);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("house_select", houses);
        answer.add("type", s.list("video_types"));
        return answer;
    }

    /** Saves a short video (new, or the agent's own when id is given): story, uploaded video and thumbnail. */
    private static JsonArray addVideo(StubServer s, StubServer.Call call) {
        JsonObject user = s.needUser(call);
        String title = call.get("title").trim();
        if (title.length() < 5 || title.length() > 50) {
            throw new StubServer.Refused(102, "The story takes 5 to 50 characters");
        }
        if (call.get("url").isEmpty() || call.get("img").isEmpty()) {
            throw new StubServer.Refused(102, "Upload the video first");
        }
        if (!call.get("house_id").isEmpty()) {
            own(s, call, "listings", call.get("house_id"));
        }
        JsonObject video;
        if (call.get("id").isEmpty()) {
            video = new JsonObject();
            video.addProperty("id", Routes.nextId(s, "videos"));
            video.addProperty("user_id", user.get("id").getAsString());
            video.addProperty("likes", 0);
            video.addProperty("created_at", Routes.now());
            s.list("videos").add(video);
        } else {
            video = own(s, call, "videos", call.get("id"));
        }
        video.addProperty("title", call.get("title"));
        video.addProperty("url", call.get("url"));
        video.addProperty("img", call.get("img"));
        video.addProperty("house_id", call.get("house_id"));
        video.addProperty("type", call.get("type"));
        video.addProperty("is_draft", call.get("is_draft").isEmpty() ? "0" : call.get("is_draft"));
        // the uploaded file is kept here under the last part of its address
        String url = call.get("url");
        video.addProperty("lupai_url", s.base + "files/" + url.substring(url.lastIndexOf('/') + 1));
        video.addProperty("updated_at", Routes.now());
        return new JsonArray();
    }
}
