// Part of the stub backend (see StubServer): the calls of the customer (CRM) jobs.
package com.dortatia.stub;

import static com.dortatia.stub.Routes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers the stub's customer routes on a StubServer. They list the signed-in agent's customers
 * with filters, read or edit one customer's card and remarks, and add dated follow-ups. Adding a
 * follow-up moves a new store customer to status 1. All of these read and write the server's
 * in-memory "customers" and "follows_crm" lists.
 */
final class CrmRoutes {

    /** The badge colours of the customers without an avatar, picked by id. */
    private static final String[] COLORS = {"#1682E1", "#F5A623", "#4CAF50", "#E0457B"};

    private CrmRoutes() {
    }

    static void register(StubServer s) {
        // all customers of the agent, newest first; key finds name or phone, house_id one project
        s.route("plus/get_user_list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject customer : customers(s, s.needUser(call))) {
                if (!matches(customer, call.get("key"))
                        || !call.get("house_id").isEmpty() && !call.get("house_id").equals(text(customer, "house_id"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", text(customer, "id"));
                row.addProperty("name", text(customer, "name"));
                row.addProperty("icon", text(customer, "icon"));
                row.addProperty("mobile", text(customer, "mobile"));
                row.addProperty("title", text(customer, "house_name"));
                row.addProperty("time_rule", text(customer, "created_at"));
                rows.add(row);
            }
            return rows;
        });
        // store customers (type 1) or reported customers (type 2) of one status
        s.route("plus/getPlusCrmList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject customer : customers(s, s.needUser(call))) {
                if (!call.get("type").isEmpty() && !call.get("type").equals(text(customer, "type"))
                        || !call.get("status").isEmpty() && !call.get("status").equals(text(customer, "status"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", text(customer, "id"));
                row.addProperty("name", text(customer, "name"));
                row.addProperty("first_str", firstLetter(customer));
                row.addProperty("mobile", text(customer, "mobile"));
                row.addProperty("icon_url", text(customer, "icon"));
                row.addProperty("crm_color", color(customer));
                row.addProperty("house_title", text(customer, "house_name"));
                row.addProperty("created_at", text(customer, "created_at"));
                row.addProperty("status", statusName(customer));
                rows.add(row);
            }
            return rows;
        });
        s.route("plus/crmActionDetail", call -> {
            JsonObject customer = customer(s, call);
            switch (call.get("action")) {
                case "find":
                    break;
                case "update":
                    if (call.get("name").trim().isEmpty()) {
                        throw new StubServer.Refused(101, "Please enter the name");
                    }
                    if (call.get("email").trim().isEmpty()) {
                        throw new StubServer.Refused(101, "Please enter the email");
                    }
                    customer.addProperty("name", call.get("name").trim());
                    customer.addProperty("email", call.get("email").trim());
                    if (!call.get("icon").isEmpty()) {
                        customer.addProperty("icon", call.get("icon"));
                    }
                    break;
                case "update_note":
                    if (call.get("content").trim().isEmpty()) {
                        throw new StubServer.Refused(101, "Please enter the remarks");
                    }
                    customer.addProperty("note", call.get("content").trim());
                    break;
                default:
                    throw new StubServer.Refused(101, "Unknown action");
            }
            return detail(s, customer);
        });
        s.route("plus/crmFllowRecord", call -> {
            JsonObject customer = customer(s, call);
            if (!"add".equals(call.get("action"))) {
                throw new StubServer.Refused(101, "Unknown action");
            }
            if (call.get("note").trim().isEmpty()) {
                throw new StubServer.Refused(101, "Please enter the follow-up");
            }
            try {
                timeFormat().parse(call.get("fllow_time"));
            } catch (ParseException e) {
                throw new StubServer.Refused(101, "Please choose the follow-up time");
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("id", Routes.nextId(s, "follows_crm"));
            follow.addProperty("customer_id", text(customer, "id"));
            follow.addProperty("note", call.get("note"));
            follow.addProperty("fllow_time", call.get("fllow_time"));
            follow.addProperty("created_at", Routes.now());
            s.list("follows_crm").add(follow);
            // a new store customer that is followed up is no longer new
            if ("1".equals(text(customer, "type")) && "0".equals(text(customer, "status"))) {
                customer.addProperty("status", "1");
            }
            return null;
        });
    }

    /** The agent's customers, the newest first. */
    private static List<JsonObject> customers(StubServer s, JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        JsonArray all = s.list("customers");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject customer = all.get(i).getAsJsonObject();
            if (text(user, "id").equals(text(customer, "user_id"))) {
                result.add(customer);
            }
        }
        return result;
    }

    /** The signed-in agent's customer named by the call's "id", or a refusal. */
    private static JsonObject customer(StubServer s, StubServer.Call call) {
        for (JsonObject customer : customers(s, s.needUser(call))) {
            if (text(customer, "id").equals(call.get("id"))) {
                return customer;
            }
        }
        throw new StubServer.Refused(102, "Customer not found");
    }

    /** What the customer screen reads: the card, the follow-ups and, for reported customers, the reports. */
    private static JsonObject detail(StubServer s, JsonObject customer) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", text(customer, "id"));
        detail.addProperty("type", text(customer, "type"));
        detail.addProperty("name", text(customer, "name"));
        detail.addProperty("first_str", firstLetter(customer));
        detail.addProperty("prefix", text(customer, "prefix"));
        detail.addProperty("mobile", text(customer, "mobile"));
        detail.addProperty("email", text(customer, "email"));
        detail.addProperty("icon", text(customer, "icon"));
        detail.addProperty("icon_url", text(customer, "icon"));
        detail.addProperty("crm_color", color(customer));
        detail.addProperty("city", text(customer, "city"));
        detail.addProperty("comment", text(customer, "message"));
        detail.addProperty("remarks", text(customer, "note"));
        detail.addProperty("cus_accid", text(customer, "accid"));

        List<JsonObject> follows = new ArrayList<>();
        for (JsonElement element : s.list("follows_crm")) {
            if (text(element.getAsJsonObject(), "customer_id").equals(text(customer, "id"))) {
                follows.add(element.getAsJsonObject());
            }
        }
        follows.sort((a, b) -> text(b, "fllow_time").compareTo(text(a, "fllow_time")));
        JsonArray fllowRecord = new JsonArray();
        for (JsonObject follow : follows) {
            JsonObject row = new JsonObject();
            row.addProperty("created_at", text(follow, "fllow_time"));
            row.addProperty("content", text(follow, "note"));
            fllowRecord.add(row);
        }
        detail.add("fllow_record", fllowRecord);

        // every report of the same person (same phone) by this agent, one card a project
        JsonArray reportRecord = new JsonArray();
        if ("2".equals(text(customer, "type"))) {
            for (JsonElement element : s.list("customers")) {
                JsonObject report = element.getAsJsonObject();
                if ("2".equals(text(report, "type"))
                        && text(report, "user_id").equals(text(customer, "user_id"))
                        && text(report, "prefix").equals(text(customer, "prefix"))
                        && text(report, "mobile").equals(text(customer, "mobile"))) {
                    reportRecord.add(report(report));
                }
            }
        }
        detail.add("report_record", reportRecord);
        return detail;
    }

    /** One report card: the project and its steps, done up to the customer's status. */
    private static JsonObject report(JsonObject customer) {
        int status = 0;
        try {
            status = Integer.parseInt(text(customer, "status"));
        } catch (NumberFormatException ignored) {
            // no status yet: only reported
        }
        String[] steps = {"Reported", "Viewing", "Subscribed"};
        JsonArray flow = new JsonArray();
        for (int i = 0; i < steps.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("is_finished", i <= status ? "1" : "0");
            step.addProperty("flow_time", i == 0 ? text(customer, "created_at") : text(customer, "status_at"));
            step.addProperty("flow_name", steps[i]);
            flow.add(step);
        }
        JsonObject report = new JsonObject();
        report.addProperty("title", text(customer, "house_name"));
        report.add("flow", flow);
        return report;
    }

    private static String statusName(JsonObject customer) {
        String status = text(customer, "status");
        if ("2".equals(text(customer, "type"))) {
            return "1".equals(status) ? "Viewing" : "2".equals(status) ? "Subscribed" : "Reported";
        }
        return "1".equals(status) ? "Following" : "New";
    }

    private static boolean matches(JsonObject customer, String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        return k.isEmpty() || text(customer, "name").toLowerCase(Locale.ROOT).contains(k)
                || text(customer, "mobile").contains(k);
    }

    private static String firstLetter(JsonObject customer) {
        String name = text(customer, "name").trim();
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    private static String color(JsonObject customer) {
        return COLORS[(int) (Math.abs((long) text(customer, "id").hashCode()) % COLORS.length)];
    }

    private static SimpleDateFormat timeFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setLenient(false);
        return format;
    }

}
