// Part of the stub backend (see StubServer): the calls of the data jobs.
package com.dortatia.stub;

import static com.dortatia.stub.Routes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Registers the stub's data-screen routes. At registration it turns the seeded "data_visits" into
 * dated "visits" records. The routes then count those visits, the agent's customers, buyer
 * profiles and releases into chart points, percentage shares and rankings, mostly over a period of
 * 1 to 366 days.
 */
final class DataRoutes {

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("MM-dd");

    private DataRoutes() {
    }

    static void register(StubServer s) {
        // the seeded visits say how many days ago they happened; they become dated records
        for (JsonElement element : listOf(s, "data_visits")) {
            JsonObject visit = element.getAsJsonObject().deepCopy();
            visit.addProperty("day", LocalDate.now().minusDays(visit.remove("days_ago").getAsLong()).toString());
            s.list("visits").add(visit);
        }

        // the choices of the data screens: day ranges, chart series, the agent's houses, countries
        s.route("plus/flow_condition", call -> {
            JsonObject answer = new JsonObject();
            answer.add("data_type", s.data.getAsJsonObject("data_condition").get("data_type"));
            answer.add("client", s.data.getAsJsonObject("data_condition").get("client"));
            JsonArray houses = new JsonArray();
            for (JsonObject house : houses(s, call.user)) {
                JsonObject item = new JsonObject();
                item.add("house_id", house.get("house_id"));
                item.add("name", house.get("name"));
                houses.add(item);
            }
            answer.add("house_select", houses);
            JsonArray countries = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement element : listOf(s, "projects")) {
                JsonObject project = element.getAsJsonObject();
                if (seen.add(text(project, "country_id"))) {
                    JsonObject country = new JsonObject();
                    country.addProperty("id", text(project, "country_id"));
                    country.addProperty("name", text(project, "country_name"));
                    countries.add(country);
                }
            }
            answer.add("country", countries);
            return answer;
        });

        // page views of the agent's store (or of one house) a day, by platform
        s.route("plus/flow_analysis", call -> {
            JsonObject user = s.needUser(call);
            int days = days(call);
            List<JsonObject> visits = agentVisits(s, user, call.get("house_id"), days);
            JsonArray echart = new JsonArray();
            for (int ago = days - 1; ago >= 0; ago--) {
                String day = LocalDate.now().minusDays(ago).toString();
                JsonObject point = new JsonObject();
                point.addProperty("time", LocalDate.parse(day).format(SHORT));
                point.addProperty("total", String.valueOf(count(visits, v -> day.equals(text(v, "day")))));
                point.addProperty("pc", String.valueOf(count(visits, v -> day.equals(text(v, "day")) && "pc".equals(text(v, "platform")))));
                point.addProperty("mobile", String.valueOf(count(visits, v -> day.equals(text(v, "day")) && !"pc".equals(text(v, "platform")))));
                echart.add(point);
            }
            int total = visits.size();
            int pc = count(visits, v -> "pc".equals(text(v, "platform")));
            JsonObject data = new JsonObject();
            data.addProperty("pc", String.valueOf(pc));
            data.addProperty("pc_scale", scale(pc, total));
            data.addProperty("mobile", String.valueOf(total - pc));
            data.addProperty("mobile_scale", scale(total - pc, total));
            data.addProperty("total", String.valueOf(total));
            data.addProperty("total_scale", scale(total, total));
            JsonObject answer = new JsonObject();
            answer.add("echart", echart);
            answer.add("data", data);
            return answer;
        });

        // the agent's new customers a day, and by project
        s.route("plus/customer_analysis", call -> {
            JsonObject user = s.needUser(call);
            int days = days(call);
            String from = LocalDate.now().minusDays(days - 1).toString();
            String houseId = call.get("house_id");
            List<JsonObject> customers = new ArrayList<>();
            for (JsonElement element : listOf(s, "customers")) {
                JsonObject customer = element.getAsJsonObject();
                String day = text(customer, "created_at").length() >= 10 ? text(customer, "created_at").substring(0, 10) : "";
                if (text(user, "id").equals(text(customer, "user_id")) && day.compareTo(from) >= 0
                        && (isAll(houseId) || houseId.equals(text(customer, "house_id")))) {
                    customers.add(customer);
                }
            }
            JsonArray echart = new JsonArray();
            for (int ago = days - 1; ago >= 0; ago--) {
                String day = LocalDate.now().minusDays(ago).toString();
                JsonObject point = new JsonObject();
                point.addProperty("time", LocalDate.parse(day).format(SHORT));
                point.addProperty("total", String.valueOf(count(customers, c -> text(c, "created_at").startsWith(day))));
                echart.add(point);
            }
            JsonArray table = new JsonArray();
            for (Map.Entry<String, Integer> group : groups(customers, c -> text(c, "house_name").isEmpty() ? "Store" : text(c, "house_name")).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("name", group.getKey());
                row.addProperty("count", String.valueOf(group.getValue()));
                row.addProperty("scale", scale(group.getValue(), customers.size()));
                table.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("echart", echart);
            answer.add("table", table);
            return answer;
        });

        // market data is open to agents whose application was granted
        s.route("plus/is_permission", call -> {
            JsonObject application = application(s, s.needUser(call));
            if (application == null || !"granted".equals(text(application, "status"))) {
                throw new StubServer.Refused(103, "Market data is open to approved agents; apply to use it");
            }
            return new JsonArray();
        });

        // an application is granted at once for verified agents, else kept for review
        s.route("plus/data_application", call -> {
            JsonObject user = s.needUser(call);
            JsonObject application = application(s, user);
            if (application == null) {
                application = new JsonObject();
                application.addProperty("id", Routes.nextId(s, "data_applications"));
                application.addProperty("user_id", text(user, "id"));
                application.addProperty("status", "1".equals(text(user, "audit_status")) ? "granted" : "pending");
                application.addProperty("created_at", Routes.now());
                s.list("data_applications").add(application);
            }
            if (!"granted".equals(text(application, "status"))) {
                throw new StubServer.Refused(102, "Application received: it is reviewed once your identity is verified");
            }
            return new JsonObject();
        });

        // the market of a country: visits of its projects a day, and rankings against the period before
        s.route("plus/insight", call -> {
            s.needUser(call);
            int days = days(call);
            String countryId = call.get("country_id");
            Map<String, JsonObject> projects = new LinkedHashMap<>();
            for (JsonElement element : listOf(s, "projects")) {
                JsonObject project = element.getAsJsonObject();
                if (countryId.isEmpty() || countryId.equals(text(project, "country_id"))) {
                    projects.put(text(project, "id"), project);
                }
            }
            String from = LocalDate.now().minusDays(days - 1).toString();
            String before = LocalDate.now().minusDays(2L * days - 1).toString();
            List<JsonObject> now = new ArrayList<>();
            List<JsonObject> earlier = new ArrayList<>();
            for (JsonElement element : s.list("visits")) {
                JsonObject visit = element.getAsJsonObject();
                if ("house".equals(text(visit, "kind")) && projects.containsKey(text(visit, "obj_id"))) {
                    String day = text(visit, "day");
                    if (day.compareTo(from) >= 0) {
                        now.add(visit);
                    } else if (day.compareTo(before) >= 0) {
                        earlier.add(visit);
                    }
                }
            }
            JsonArray dates = new JsonArray();
            for (int ago = days - 1; ago >= 0; ago--) {
                String day = LocalDate.now().minusDays(ago).toString();
                JsonObject point = new JsonObject();
                point.addProperty("date", LocalDate.parse(day).format(SHORT));
                point.addProperty("count", String.valueOf(count(now, v -> day.equals(text(v, "day")))));
                dates.add(point);
            }
            Function<JsonObject, String> developer = v -> text(projects.get(text(v, "obj_id")), "developer");
            Function<JsonObject, String> city = v -> text(projects.get(text(v, "obj_id")), "city_name");
            Function<JsonObject, String> house = v -> text(v, "obj_id");
            JsonArray developers = new JsonArray();
            for (Map.Entry<String, Integer> group : ranked(now, developer)) {
                JsonObject item = new JsonObject();
                item.addProperty("easyname", group.getKey());
                item.addProperty("logo", "");
                item.addProperty("score", String.valueOf(group.getValue()));
                item.addProperty("big_or_small", compare(group.getValue(), groups(earlier, developer).get(group.getKey())));
                developers.add(item);
            }
            JsonArray cities = new JsonArray();
            for (Map.Entry<String, Integer> group : ranked(now, city)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", group.getKey());
                item.addProperty("score", String.valueOf(group.getValue()));
                item.addProperty("big_or_small", compare(group.getValue(), groups(earlier, city).get(group.getKey())));
                cities.add(item);
            }
            JsonArray houses = new JsonArray();
            for (Map.Entry<String, Integer> group : ranked(now, house)) {
                if (houses.size() == 4) {
                    break;
                }
                JsonObject project = projects.get(group.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("title_en", text(project, "title"));
                item.addProperty("country_name", text(project, "country_name"));
                item.addProperty("city_name", text(project, "city_name"));
                item.addProperty("price_rmb", text(project, "price_rmb"));
                item.addProperty("img", text(project, "img"));
                item.addProperty("score", String.valueOf(group.getValue()));
                item.addProperty("ranking", String.valueOf(houses.size() + 1));
                item.addProperty("big_or_small", compare(group.getValue(), groups(earlier, house).get(group.getKey())));
                houses.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("describe_date", LocalDate.now().toString());
            answer.add("return_date_arr", dates);
            answer.add("developer_data", developers);
            answer.add("city_data", cities);
            answer.add("four_data", houses);
            return answer;
        });

        // who the buyers are: the profiles of the buyers who visited (one house, or all)
        s.route("plus/user_analysis", call -> {
            s.needUser(call);
            String houseId = call.get("house_id");
            Map<String, JsonObject> buyers = new LinkedHashMap<>();
            for (JsonElement element : listOf(s, "buyers")) {
                buyers.put(text(element.getAsJsonObject(), "id"), element.getAsJsonObject());
            }
            Map<String, JsonObject> visitors = new LinkedHashMap<>();
            for (JsonElement element : s.list("visits")) {
                JsonObject visit = element.getAsJsonObject();
                JsonObject buyer = buyers.get(text(visit, "visitor_id"));
                if (buyer != null && (isAll(houseId) || houseId.equals(text(visit, "obj_id")))) {
                    visitors.put(text(buyer, "id"), buyer);
                }
            }
            List<JsonObject> profiles = new ArrayList<>(visitors.values());
            JsonObject answer = new JsonObject();
            JsonObject sex = new JsonObject();
            if (!profiles.isEmpty()) {
                int male = count(profiles, b -> "1".equals(text(b, "sex")));
                sex.addProperty("male", percent(male, profiles.size()));
                sex.addProperty("female", percent(profiles.size() - male, profiles.size()));
            }
            answer.add("sex", sex);
            answer.add("ages", shares(groupsIn(profiles, b -> text(b, "age"), s.data.getAsJsonObject("data_condition").getAsJsonArray("ages")), profiles.size(), false));
            answer.add("jobs", shares(groups(profiles, b -> text(b, "job")), profiles.size(), false));
            answer.add("education", shares(groups(profiles, b -> text(b, "education")), profiles.size(), false));
            answer.add("china_data", shares(groups(profiles, b -> text(b, "province")), profiles.size(), true));
            return answer;
        });

        // the workbench: the agent's houses and counters (of one house, or of all)
        s.route("plus/my_data", call -> {
            JsonObject user = s.needUser(call);
            String userId = text(user, "id");
            String houseId = call.get("house_id");
            JsonObject answer = new JsonObject();
            answer.addProperty("name", text(user, "name"));
            answer.addProperty("company_name", text(user, "company_name"));
            answer.addProperty("icon", text(user, "icon"));
            answer.addProperty("handbook", text(s.data.getAsJsonObject("setting"), "newbie_manual_url"));
            answer.addProperty("seller_url", s.base + "pages/seller");
            answer.addProperty("house_num", String.valueOf(owned(s, "listings", userId, houseId)));
            answer.addProperty("dongtai_num", String.valueOf(owned(s, "dynamics", userId, "")));
            answer.addProperty("articles_num", String.valueOf(owned(s, "articles", userId, "")));
            answer.addProperty("short_videos_num", String.valueOf(owned(s, "videos", userId, "")));
            answer.addProperty("customer_num", String.valueOf(owned(s, "customers", userId, houseId)));
            answer.addProperty("store_num", String.valueOf(count(agentVisits(s, user, "", Integer.MAX_VALUE), v -> "shop".equals(text(v, "kind")))));
            answer.addProperty("pv", String.valueOf(agentVisits(s, user, houseId, Integer.MAX_VALUE).size()));
            JsonArray houses = new JsonArray();
            for (JsonObject house : houses(s, user)) {
                houses.add(house);
            }
            answer.add("house_select", houses);
            return answer;
        });

        // the newest release; its level is the highest of the releases it includes
        s.route("plus/version_update", call -> {
            JsonObject newest = null;
            int level = 0;
            for (JsonElement element : listOf(s, "releases")) {
                JsonObject release = element.getAsJsonObject();
                level = Math.max(level, release.get("level").getAsInt());
                if (newest == null || release.get("version_code").getAsInt() > newest.get("version_code").getAsInt()) {
                    newest = release;
                }
            }
            if (newest == null) {
                throw new StubServer.Refused(104, "No release yet");
            }
            JsonObject answer = newest.deepCopy();
            answer.addProperty("level", level);
            return answer;
        });
    }

    /** "All projects" first, then the projects the agent signed up to sell. */
    private static List<JsonObject> houses(StubServer s, JsonObject user) {
        List<JsonObject> houses = new ArrayList<>();
        JsonObject all = new JsonObject();
        all.addProperty("house_id", "0");
        all.addProperty("name", "All projects");
        all.addProperty("is_show", "1");
        houses.add(all);
        if (user == null) {
            return houses;
        }
        for (JsonElement element : listOf(s, "signings")) {
            JsonObject signing = element.getAsJsonObject();
            if (text(user, "id").equals(text(signing, "user_id"))) {
                for (JsonElement p : listOf(s, "projects")) {
                    JsonObject project = p.getAsJsonObject();
                    if (text(project, "id").equals(text(signing, "house_id"))) {
                        JsonObject house = new JsonObject();
                        house.addProperty("house_id", text(project, "id"));
                        house.addProperty("name", text(project, "title"));
                        house.addProperty("is_show", "1");
                        houses.add(house);
                    }
                }
            }
        }
        return houses;
    }

    /** The visits of the agent's store in the last `days` days: all, or of one house. */
    private static List<JsonObject> agentVisits(StubServer s, JsonObject user, String houseId, int days) {
        String from = days == Integer.MAX_VALUE ? "" : LocalDate.now().minusDays(days - 1).toString();
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement element : s.list("visits")) {
            JsonObject visit = element.getAsJsonObject();
            if (text(user, "id").equals(text(visit, "user_id")) && text(visit, "day").compareTo(from) >= 0
                    && (isAll(houseId) || ("house".equals(text(visit, "kind")) && houseId.equals(text(visit, "obj_id"))))) {
                visits.add(visit);
            }
        }
        return visits;
    }

    /** How many records of a list belong to the agent (and to the house, when one is asked). */
    private static int owned(StubServer s, String list, String userId, String houseId) {
        int count = 0;
        for (JsonElement element : listOf(s, list)) {
            JsonObject item = element.getAsJsonObject();
            if (userId.equals(text(item, "user_id")) && (isAll(houseId) || houseId.equals(text(item, "house_id")))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject application(StubServer s, JsonObject user) {
        for (JsonElement element : s.list("data_applications")) {
            if (text(user, "id").equals(text(element.getAsJsonObject(), "user_id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The day range asked for: a whole number of days from 1 to 366. */
    private static int days(StubServer.Call call) {
        try {
            int days = Integer.parseInt(call.get("day"));
            if (days >= 1 && days <= 366) {
                return days;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StubServer.Refused(102, "Please choose a period of 1 to 366 days");
    }

    private static boolean isAll(String houseId) {
        return houseId.isEmpty() || "0".equals(houseId);
    }

    private static Map<String, Integer> groups(List<JsonObject> items, Function<JsonObject, String> key) {
        Map<String, Integer> groups = new LinkedHashMap<>();
        for (JsonObject item : items) {
            groups.merge(key.apply(item), 1, Integer::sum);
        }
        return groups;
    }

    /** Counts by age band: every band of the list, in its order, with the ages within it. */
    private static Map<String, Integer> groupsIn(List<JsonObject> buyers, Function<JsonObject, String> age, JsonArray bands) {
        Map<String, Integer> groups = new LinkedHashMap<>();
        for (JsonElement element : bands) {
            JsonObject band = element.getAsJsonObject();
            int count = 0;
            for (JsonObject buyer : buyers) {
                int years = Integer.parseInt(age.apply(buyer));
                if (years >= band.get("from").getAsInt() && years <= band.get("to").getAsInt()) {
                    count++;
                }
            }
            groups.put(text(band, "name"), count);
        }
        return groups;
    }

    /** The groups, most first. */
    private static List<Map.Entry<String, Integer>> ranked(List<JsonObject> items, Function<JsonObject, String> key) {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(groups(items, key).entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        return ranked;
    }

    private static JsonArray shares(Map<String, Integer> groups, int total, boolean region) {
        JsonArray shares = new JsonArray();
        for (Map.Entry<String, Integer> group : groups.entrySet()) {
            JsonObject share = new JsonObject();
            share.addProperty("name", group.getKey());
            share.addProperty(region ? "value" : "scale", percent(group.getValue(), total) + (region ? "%" : ""));
            shares.add(share);
        }
        return shares;
    }

    private static String compare(int now, Integer before) {
        int earlier = before == null ? 0 : before;
        return now > earlier ? ">" : now < earlier ? "<" : "=";
    }

    /** A share as percentage text without the sign: 1 of 3 is "33.3", 1 of 2 is "50". */
    private static String percent(int part, int total) {
        if (total == 0) {
            return "0";
        }
        double value = Math.round(part * 1000.0 / total) / 10.0;
        return value == Math.floor(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private static String scale(int part, int total) {
        return percent(part, total) + "%";
    }

    private static int count(List<JsonObject> items, Predicate<JsonObject> test) {
        int count = 0;
        for (JsonObject item : items) {
            if (test.test(item)) {
                count++;
            }
        }
        return count;
    }

    private static JsonArray listOf(StubServer s, String name) {
        return s.data.has(name) ? s.list(name) : new JsonArray();
    }

}
