// Part of the stub backend (see StubServer): the calls of the message jobs.
// Messages are the records of "messages" (made with Routes.message); reading a list marks the
// messages it returns as read.
package com.dortatia.stub;

import static com.dortatia.stub.Routes.find;
import static com.dortatia.stub.Routes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StubServer s) {
        // the seeded messages of the seeded agent (message.json "message_seeds") join the shared list
        JsonArray seeds = s.data.getAsJsonArray("message_seeds");
        if (seeds != null) {
            s.list("messages").addAll(seeds);
        }
        // every seeded user has an IM account: its id, with ease_pwd as its token
        for (JsonElement element : s.list("users")) {
            imPassword(element.getAsJsonObject());
        }
        s.route("plus/notice", call -> notice(s, s.needUser(call)));
        s.route("plus/get_type_list", call -> typeList(s, s.needUser(call), call.get("type"), call.get("page")));
        s.route("plus/get_seller_accid", call -> seller(s, s.needUser(call), call.get("house_id")));
    }

    /** The IM token of a user (ease_pwd), made when the user has none yet. */
    static String imPassword(JsonObject user) {
        if (!user.has("ease_pwd") || user.get("ease_pwd").isJsonNull() || user.get("ease_pwd").getAsString().isEmpty()) {
            user.addProperty("ease_pwd", UUID.randomUUID().toString().replace("-", ""));
        }
        return user.get("ease_pwd").getAsString();
    }

    /** The newest message of each list of the message centre, read when none of the list is unread. */
    private static JsonObject notice(StubServer s, JsonObject user) {
        String[][] lists = {{"system", "sys_list"}, {"new", "new_list"}, {"customer", "customer_list"}};
        JsonObject answer = new JsonObject();
        for (String[] list : lists) {
            JsonArray messages = messagesOf(s, user, list[0]);
            if (messages.size() == 0) {
                continue;
            }
            int read = 1;
            for (JsonElement element : messages) {
                if (element.getAsJsonObject().get("is_read").getAsInt() == 0) {
                    read = 0;
                }
            }
            JsonObject latest = new JsonObject();
            latest.addProperty("is_read", read);
            latest.add("content", messages.get(0).getAsJsonObject().get("content"));
            answer.add(list[1], latest);
        }
        return answer;
    }

    /** A page (10) of one list, newest first, in the shape the screen of that type reads. */
    private static JsonArray typeList(StubServer s, JsonObject user, String type, String page) {
        if (type.isEmpty()) {
            throw new StubServer.Refused(102, "Unknown message type");
        }
        JsonArray messages = Routes.page(messagesOf(s, user, type), page, 10);
        JsonArray answer = new JsonArray();
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            message.addProperty("is_read", 1);
            if ("system".equals(type)) {
                answer.add(systemItem(s, user, message));
            } else if ("customer".equals(type) || "new".equals(type)) {
                answer.add(customerItem(s, message));
            } else {
                // the other lists (push notices...) come in groups by day
                String day = text(message, "created_at").substring(0, 10);
                if (!days.containsKey(day)) {
                    days.put(day, new JsonArray());
                }
                days.get(day).add(newsItem(message));
            }
        }
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("time", day.getKey());
            group.add("data", day.getValue());
            answer.add(group);
        }
        return answer;
    }

    /** A system card: obj_type 1 a project, 2 the verification, 3 a listing (house), 4 a video. */
    private static JsonObject systemItem(StubServer s, JsonObject user, JsonObject message) {
        JsonObject item = new JsonObject();
        int objType = systemType(text(message, "obj_type"));
        item.addProperty("obj_type", objType);
        item.addProperty("content", text(message, "content"));
        item.addProperty("time", text(message, "created_at"));
        item.addProperty("status_name", text(message, "title"));
        item.addProperty("status_name_color", "");
        // a verification card follows the user's verification state
        item.addProperty("status", objType == 2 ? ("1".equals(text(user, "audit_status")) ? 1 : 0) : 1);
        if (objType == 1) {
            JsonObject house = find(s, "projects", text(message, "obj_id"));
            item.addProperty("house_id", text(message, "obj_id"));
            item.addProperty("house_name", house == null ? text(message, "title") : text(house, "title"));
            if (house != null) {
                item.addProperty("img", text(house, "img"));
                item.addProperty("price", text(house, "price_rmb"));
                item.addProperty("city", text(house, "city_name"));
                item.addProperty("tenement", text(house, "tenement_name"));
                item.addProperty("beds", text(house, "rooms_min") + "-" + text(house, "rooms_max"));
            }
        }
        return item;
    }

    /** A customer row: the customer the message is about, and its text. */
    private static JsonObject customerItem(StubServer s, JsonObject message) {
        JsonObject customer = find(s, "customers", text(message, "obj_id"));
        JsonObject item = new JsonObject();
        item.addProperty("customer_id", text(message, "obj_id"));
        item.addProperty("crm_name", customer == null ? text(message, "title") : text(customer, "name"));
        item.addProperty("notice_text", text(message, "content"));
        return item;
    }

    /** A row of a day group (NewsData). */
    private static JsonObject newsItem(JsonObject message) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(message, "obj_id"));
        item.addProperty("title", text(message, "title"));
        item.addProperty("name", text(message, "title"));
        item.addProperty("text", text(message, "content"));
        item.addProperty("time_rule", text(message, "created_at").substring(11, 16));
        item.addProperty("verify_condition", text(message, "title"));
        item.addProperty("verify_condition_type", "1");
        item.addProperty("now_title_content", text(message, "title"));
        item.addProperty("now_content_content", text(message, "content"));
        return item;
    }

    /**
     * Whom the user chats with: the seller of the project asked for, else the user's own adviser
     * from "im_staff" (chosen once, by user id); with the user's own IM account.
     */
    private static JsonObject seller(StubServer s, JsonObject user, String houseId) {
        JsonObject house = houseId.isEmpty() ? null : find(s, "projects", houseId);
        if (!houseId.isEmpty() && house == null) {
            throw new StubServer.Refused(102, "No such project");
        }
        String staff = house == null ? null : text(house, "seller_accid");
        JsonArray advisers = s.data.getAsJsonArray("im_staff");
        boolean created = !user.has("staff_accid");
        if (created) {
            if (advisers == null || advisers.size() == 0) {
                throw new StubServer.Refused(102, "No adviser is available");
            }
            user.addProperty("staff_accid", advisers.get((int) (Long.parseLong(text(user, "id")) % advisers.size())).getAsString());
        }
        if (staff == null || staff.isEmpty()) {
            staff = text(user, "staff_accid");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("staff_accid", staff);
        answer.addProperty("staff_token", "");
        answer.addProperty("crm_accid", text(user, "id"));
        answer.addProperty("crm_token", imPassword(user));
        answer.addProperty("is_seller", 0);
        answer.addProperty("is_bind", "1");
        answer.addProperty("is_create_im", created ? "1" : "0");
        return answer;
    }

    /** The user's messages of one type, newest first. */
    private static JsonArray messagesOf(StubServer s, JsonObject user, String type) {
        JsonArray mine = new JsonArray();
        String userId = text(user, "id");
        for (JsonElement element : s.list("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (userId.equals(text(message, "user_id")) && type.equals(text(message, "type"))) {
                mine.add(message);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            newest.add(mine.get(i));
        }
        return newest;
    }

    /** The card type of a message's obj_type (a number or the name the other areas use). */
    private static int systemType(String objType) {
        switch (objType) {
            case "1":
            case "project":
                return 1;
            case "2":
            case "verify":
                return 2;
            case "3":
            case "house":
            case "listing":
                return 3;
            case "4":
            case "video":
                return 4;
            default:
                return 0;
        }
    }
}
