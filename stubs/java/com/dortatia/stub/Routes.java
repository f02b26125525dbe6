// Part of the stub backend (see StubServer): the answers of the API calls, computed from the
// stored data.
package com.dortatia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {

    private Routes() {
    }

    static void register(StubServer s) {
        AccountRoutes.register(s);
        HomeRoutes.register(s);
        ProjectRoutes.register(s);
        CrmRoutes.register(s);
        PublishRoutes.register(s);
        DataRoutes.register(s);
        MessageRoutes.register(s);
        s.route("common/settingInfo", call -> s.data.get("setting"));
        s.route("common/userAgreement", call -> s.data.get("agreement"));
        s.route("user/login_pwd", call -> {
            JsonObject user = findUser(s, call.get("email"));
            if (user == null || !user.get("password").getAsString().equals(call.get("password"))) {
                throw new StubServer.Refused(101, "Wrong email or password");
            }
            return session(s, user);
        });
    }

    /** A new id, one more than the largest "id" in the named list. */
    static String nextId(StubServer s, String list) {
        long max = 1000;
        for (JsonElement element : s.list(list)) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsLong());
        }
        return String.valueOf(max + 1);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Page `page` (from 1) of `size` items of a list. */
    static JsonArray page(JsonArray all, String page, int size) {
        int from = (Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            part.add(all.get(i));
        }
        return part;
    }

    /**
     * Stores a message for a user, as the server makes them from what happens (a reported
     * customer, a verification, a new listing...): type is the list it shows in ("system",
     * "customer", "new"...), obj_type and obj_id what it points at.
     */
    static JsonObject message(StubServer s, String userId, String type, String title, String content,
                              String objType, String objId) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId(s, "messages"));
        message.addProperty("user_id", userId);
        message.addProperty("type", type);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("obj_type", objType);
        message.addProperty("obj_id", objId);
        message.addProperty("created_at", now());
        message.addProperty("is_read", 0);
        s.list("messages").add(message);
        return message;
    }

    /** A field of a stored record as text; "" when the record or the field is missing or null. */
    static String text(JsonObject record, String name) {
        return record == null || !record.has(name) || record.get(name).isJsonNull() ? "" : record.get(name).getAsString();
    }

    /**
     * A price kept in US dollars, in the user's coin (setting.country_coin: a rate and symbol
     * each); with no coin chosen, coin id 2, as the app's web pages ask (coin=2) and the app shows (USD).
     */
    static String price(StubServer s, JsonObject user, JsonElement usd) {
        String chosen = text(user, "coin");
        for (JsonElement element : s.data.getAsJsonObject("setting").getAsJsonArray("country_coin")) {
            JsonObject coin = element.getAsJsonObject();
            if (chosen.isEmpty() ? "2".equals(text(coin, "id")) : chosen.equals(text(coin, "short"))) {
                return text(coin, "symbol") + String.format(java.util.Locale.US, "%,.0f", usd.getAsDouble() * coin.get("rate").getAsDouble());
            }
        }
        throw new StubServer.Refused(108, "Unknown currency");
    }

    /** The record of a stored list with this id, or null (also when the list is missing). */
    static JsonObject find(StubServer s, String list, String id) {
        if (s.data.has(list)) {
            for (JsonElement element : s.list(list)) {
                if (text(element.getAsJsonObject(), "id").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject findUser(StubServer s, String email) {
        for (JsonElement element : s.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** What login and registration answer: a new token and the user's passport without password. */
    static JsonObject session(StubServer s, JsonObject user) {
        JsonObject passport = user.deepCopy();
        passport.remove("password");
        // the privacy screen's links: this server's own pages
        passport.add("user_agreement_url", s.data.getAsJsonObject("agreement").get("user_agreement_url"));
        passport.add("policy_url", s.data.getAsJsonObject("agreement").get("policy_url"));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", s.newToken(user));
        answer.add("passport_info", passport);
        return answer;
    }
}
