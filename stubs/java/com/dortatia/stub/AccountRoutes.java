// Part of the stub backend (see StubServer): the calls of the account and profile jobs.
package com.dortatia.stub;

import static com.dortatia.stub.Routes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Registers handlers on the StubServer for sign-up, profile and settings calls; each reads the
 * call's parameters, answers a bad one by throwing StubServer.Refused with a numbered message, and
 * otherwise changes the server's shared JSON lists ("mails", "texts", "users", "feedbacks") or
 * builds an answer from them. Sign-up only succeeds in order: user/send_verify_email stores a
 * six-digit code, user/verify_email marks that record verified, and user/reg then also needs a
 * photo URL whose key is among the server's uploaded files. No code is actually delivered, so
 * sentCode reads back the newest one stored for an email or phone. Look-ups scan lists from the
 * end, so the newest matching record wins.
 */
public final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // registration: a code is "mailed" (kept in "mails") and must be given back before user/reg
        s.route("user/send_verify_email", call -> {
            String email = call.get("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.Refused(102, "Please enter a valid email address");
            }
            if (Routes.findUser(s, email) != null) {
                throw new StubServer.Refused(103, "This email is already registered");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("email", email);
            mail.addProperty("code", code());
            mail.addProperty("verified", false);
            mail.addProperty("created_at", Routes.now());
            s.list("mails").add(mail);
            return new JsonObject();
        });
        s.route("user/verify_email", call -> {
            JsonObject mail = last(s.list("mails"), "email", call.get("email"));
            if (mail == null || !mail.get("code").getAsString().equals(call.get("code"))) {
                throw new StubServer.Refused(104, "Wrong verification code");
            }
            mail.addProperty("verified", true);
            return new JsonObject();
        });
        s.route("plus/get_tel_code", call -> {
            JsonArray basic = new JsonArray();
            JsonArray used = new JsonArray();
            for (JsonElement element : s.list("country_codes")) {
                JsonObject country = element.getAsJsonObject();
                JsonObject code = new JsonObject();
                code.addProperty("name", country.get("num").getAsString());
                code.addProperty("country", country.get("country").getAsString());
                code.addProperty("zu_name", country.get("land").getAsString());
                basic.add(code);
                // the codes that agents already use come first
                if (last(s.list("users"), "prefix", code.get("name").getAsString()) != null) {
                    used.add(code);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("used", used);
            answer.add("basic", basic);
            return answer;
        });
        s.route("user/country_code", call -> {
            Map<String, JsonArray> lands = new LinkedHashMap<>();
            for (JsonElement element : s.list("country_codes")) {
                JsonObject country = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("country", country.get("country").getAsString());
                item.addProperty("short_name", country.get("short_name").getAsString());
                item.addProperty("num", country.get("num").getAsString());
                lands.computeIfAbsent(country.get("land").getAsString(), land -> new JsonArray()).add(item);
            }
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, JsonArray> land : lands.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("land", land.getKey());
                group.add("data", land.getValue());
                answer.add(group);
            }
            return answer;
        });
        // uploads go to the StubServer's upload call and are served under {base}files/<key>
        s.route("user/file_token", call -> {
            JsonObject token = new JsonObject();
            token.addProperty("url_key", "img" + UUID.randomUUID().toString().replace("-", "") + ".jpg");
            token.addProperty("up_token", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("img_domain", s.base + "files");
            return token;
        });
        s.route("user/reg", call -> {
            String email = call.get("email").trim();
            JsonObject mail = last(s.list("mails"), "email", email);
            if (mail == null || !mail.get("verified").getAsBoolean()) {
                throw new StubServer.Refused(104, "Please verify your email first");
            }
            if (Routes.findUser(s, email) != null) {
                throw new StubServer.Refused(103, "This email is already registered");
            }
            if (call.get("password").length() < 6) {
                throw new StubServer.Refused(105, "The password needs at least 6 characters");
            }
            if (call.get("name").trim().isEmpty() || call.get("phone").trim().isEmpty()) {
                throw new StubServer.Refused(106, "Please enter your name and phone");
            }
            if (!uploaded(s, call.get("confirm_url"))) {
                throw new StubServer.Refused(107, "Please upload your photo first");
            }
            JsonObject user = s.addUser(email, call.get("password"), call.get("name").trim());
            user.addProperty("company_name", call.get("company_name"));
            user.addProperty("identity_type", "1".equals(call.get("identity_type")) ? "1" : "2");
            user.addProperty("prefix", call.get("prefix").replace("+", "").trim());
            user.addProperty("country_id", call.get("country_id"));
            user.addProperty("mobile", call.get("phone").trim());
            user.addProperty("phone", call.get("phone").trim());
            user.addProperty("invitation_code", call.get("invitation_code"));
            user.addProperty("icon", "");
            user.addProperty("lang", call.get("lang"));
            user.addProperty("created_at", Routes.now());
            attest(s, user, call.get("confirm_url"));
            return Routes.session(s, user);
        });
        s.route("user/getMyInfo", call -> {
            JsonObject user = s.needUser(call);
            JsonObject service = s.data.getAsJsonObject("service");
            JsonObject info = new JsonObject();
            for (String field : new String[]{"name", "icon", "email", "company_name", "identity_type", "audit_status", "confirm_url"}) {
                info.addProperty(field, text(user, field));
            }
            if (info.get("audit_status").getAsString().isEmpty()) {
                info.addProperty("audit_status", "0");
            }
            info.addProperty("audit_status_name", auditName(info.get("audit_status").getAsString()));
            info.addProperty("phone", phone(user));
            String id = user.get("id").getAsString();
            JsonObject signed = new JsonObject();
            signed.addProperty("signed_num", String.valueOf(count(s, "signings", id, null, null)));
            signed.addProperty("commission_money", "0.00");
            // viewings: reported customers at status 1, as the list it opens shows
            signed.addProperty("report_num", String.valueOf(count(s, "customers", id, "2", "1")));
            // subscriptions: reported customers who subscribed (status 2), as the list it opens shows
            signed.addProperty("subscribe_num", String.valueOf(count(s, "customers", id, "2", "2")));
            signed.add("network_text", networkText(s));
            JsonObject tool = new JsonObject();
            for (String field : new String[]{"phone", "email", "inter_rate_url", "loan_calculator"}) {
                tool.add(field, service.get(field));
            }
            JsonObject answer = new JsonObject();
            answer.add("user_info", info);
            answer.add("signed_data", signed);
            answer.add("serve_tool", tool);
            for (String field : new String[]{"houses_signed_url", "commission_url", "online_shop_url"}) {
                answer.add(field, service.get(field));
            }
            return answer;
        });
        s.route("plus/my", call -> {
            JsonObject user = s.needUser(call);
            JsonObject service = s.data.getAsJsonObject("service");
            JsonObject account = new JsonObject();
            account.addProperty("name", text(user, "name"));
            account.addProperty("email", text(user, "email"));
            account.addProperty("icon", text(user, "icon"));
            account.addProperty("language", languageName(s, text(user, "lang").isEmpty() ? call.get("lang") : text(user, "lang")));
            account.addProperty("develop_name", text(user, "company_name"));
            account.addProperty("created_at", text(user, "created_at"));
            account.add("policy_url", service.get("policy_url"));
            account.add("about", service.get("about"));
            return account;
        });
        s.route("user/submitAttest", call -> {
            JsonObject user = s.needUser(call);
            if (!uploaded(s, call.get("confirm_url"))) {
                throw new StubServer.Refused(107, "Please upload your photo first");
            }
            attest(s, user, call.get("confirm_url"));
            return new JsonObject();
        });
        s.route("plus/my_create", call -> {
            JsonObject user = s.needUser(call);
            if (call.params.containsKey("name")) {
                if (call.get("name").trim().isEmpty()) {
                    throw new StubServer.Refused(106, "Please enter your name");
                }
                user.addProperty("name", call.get("name").trim());
            }
            if (call.params.containsKey("icon")) {
                if (!uploaded(s, call.get("icon"))) {
                    throw new StubServer.Refused(107, "Please upload your photo first");
                }
                user.addProperty("icon", call.get("icon"));
            }
            return new JsonObject();
        });
        s.route("user/selectLangCoin", call -> {
            String lang = call.get("lang");
            String coin = call.get("coin");
            if (!listed(s.data.getAsJsonObject("setting").getAsJsonArray("language"), "lang", lang)
                    || !listed(s.data.getAsJsonObject("setting").getAsJsonArray("country_coin"), "short", coin)) {
                throw new StubServer.Refused(108, "Unknown language or currency");
            }
            if (call.user != null) {
                call.user.addProperty("lang", lang);
                call.user.addProperty("coin", coin);
            }
            return new JsonObject();
        });
        // linking a phone: the code is "texted" (kept in "texts") and must be given back
        s.route("user/send_verify_mobile", call -> {
            JsonObject user = s.needUser(call);
            if (!call.get("mobile").matches("\\d{7,15}")) {
                throw new StubServer.Refused(109, "Please enter a valid phone number");
            }
            if (last(s.list("country_codes"), "num", call.get("country_code")) == null) {
                throw new StubServer.Refused(110, "Please select a country code");
            }
            JsonObject text = new JsonObject();
            text.addProperty("user_id", user.get("id").getAsString());
            text.addProperty("mobile", call.get("mobile"));
            text.addProperty("country_code", call.get("country_code"));
            text.addProperty("code", code());
            text.addProperty("created_at", Routes.now());
            s.list("texts").add(text);
            return new JsonObject();
        });
        s.route("user/verify_mobile", call -> {
            JsonObject user = s.needUser(call);
            JsonObject text = last(s.list("texts"), "mobile", call.get("mobile"));
            if (text == null || !text.get("user_id").getAsString().equals(user.get("id").getAsString())
                    || !text.get("country_code").getAsString().equals(call.get("country_code"))
                    || !text.get("code").getAsString().equals(call.get("code"))) {
                throw new StubServer.Refused(104, "Wrong verification code");
            }
            user.addProperty("prefix", call.get("country_code"));
            user.addProperty("mobile", call.get("mobile"));
            user.addProperty("phone", call.get("mobile"));
            return new JsonObject();
        });
        s.route("vx/my/feedback", call -> {
            if (call.get("content").trim().isEmpty()) {
                throw new StubServer.Refused(111, "Please describe your feedback");
            }
            if (call.get("mobile").trim().isEmpty()) {
                throw new StubServer.Refused(112, "Please leave your contact");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", Routes.nextId(s, "feedbacks"));
            feedback.addProperty("user_id", call.user == null ? "" : call.user.get("id").getAsString());
            feedback.addProperty("type", call.get("type"));
            feedback.addProperty("content", call.get("content").trim());
            feedback.addProperty("mobile", call.get("mobile").trim());
            JsonArray images = new JsonArray();
            for (String image : call.get("img").split(",")) {
                if (!image.isEmpty()) {
                    images.add(image);
                }
            }
            feedback.add("img", images);
            feedback.addProperty("created_at", Routes.now());
            s.list("feedbacks").add(feedback);
            return new JsonObject();
        });
    }

    /** The code last mailed (or texted) to an address, as a person would read it; null if none. */
    public static String sentCode(StubServer s, String address) {
        JsonObject sent = last(s.list("mails"), "email", address);
        if (sent == null) {
            sent = last(s.list("texts"), "mobile", address);
        }
        return sent == null ? null : sent.get("code").getAsString();
    }

    private static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** The last record whose field equals the value (case-insensitive), or null. */
    private static JsonObject last(JsonArray list, String field, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject record = list.get(i).getAsJsonObject();
            if (text(record, field).equalsIgnoreCase(value) && record.has(field)) {
                return record;
            }
        }
        return null;
    }

    private static boolean listed(JsonArray list, String field, String value) {
        return last(list, field, value) != null;
    }

    /** Whether a URL points at a file uploaded to this server. */
    private static boolean uploaded(StubServer s, String url) {
        String prefix = s.base + "files/";
        return url.startsWith(prefix) && s.files.containsKey(url.substring(prefix.length()));
    }

    /** Stores a credential photo: the user waits for approval, and a system message tells so. */
    private static void attest(StubServer s, JsonObject user, String confirmUrl) {
        user.addProperty("confirm_url", confirmUrl);
        user.addProperty("audit_status", "2");
        user.addProperty("audit_status_name", auditName("2"));
        Routes.message(s, user.get("id").getAsString(), "system", "Verification submitted",
                "Your agent verification is pending approval.", "verify", user.get("id").getAsString());
    }

    private static String auditName(String status) {
        switch (status) {
            case "1":
                return "Verified";
            case "2":
                return "Pending approval";
            default:
                return "Not verified";
        }
    }


    private static String phone(JsonObject user) {
        String mobile = text(user, "mobile");
        String prefix = text(user, "prefix");
        return mobile.isEmpty() || prefix.isEmpty() ? mobile : "+" + prefix + " " + mobile;
    }

    private static String languageName(StubServer s, String lang) {
        JsonObject language = last(s.data.getAsJsonObject("setting").getAsJsonArray("language"), "lang", lang);
        return language == null ? "English" : language.get("name").getAsString();
    }

    /** How many records of a list belong to the user (and have the type, when one is given). */
    private static int count(StubServer s, String list, String userId, String type, String status) {
        JsonArray records = s.list(list);
        int n = 0;
        for (int i = 0; records != null && i < records.size(); i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (userId.equals(text(record, "user_id")) && (type == null || type.equals(text(record, "type")))
                    && (status == null || status.equals(text(record, "status")))) {
                n++;
            }
        }
        return n;
    }

    /** The marquee: the latest sign-ups of agents to projects. */
    private static JsonArray networkText(StubServer s) {
        JsonArray texts = new JsonArray();
        JsonArray signings = s.list("signings");
        for (int i = signings == null ? -1 : signings.size() - 1; i >= 0 && texts.size() < 5; i--) {
            JsonObject signing = signings.get(i).getAsJsonObject();
            JsonObject agent = last(s.list("users"), "id", text(signing, "user_id"));
            JsonObject house = s.list("projects") == null ? null : last(s.list("projects"), "id", text(signing, "house_id"));
            if (agent != null && house != null) {
                texts.add(text(agent, "name") + " signed up to sell " + text(house, "title"));
            }
        }
        return texts;
    }
}
