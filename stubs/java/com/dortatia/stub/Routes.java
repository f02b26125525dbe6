// Part of the stub backend (see StubServer): the answers of the API calls, computed from the
// stored data.
package com.dortatia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {

    private Routes() {
    }

    static void register(StubServer s) {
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
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", s.newToken(user));
        answer.add("passport_info", passport);
        return answer;
    }
}
