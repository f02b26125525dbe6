/*
 * Keeps the signed-in user's profile in shared preferences and ties the push and IM sessions to
 * it. saveUserInfo copies fields from a UserBean into preference keys, marks the session logged
 * in, registers the user id as the JPush alias and, when an IM password is present, logs into
 * NetEase IM. delUserInfo blanks most of those keys, clears the login flag and logs out of IM. The
 * getters read the keys back with a default for a missing key, so they return real values only
 * after saveUserInfo has run.
 */
package com.dortatia.agent.utils;

import android.text.TextUtils;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import com.dortatia.agent.base.App;
import com.dortatia.agent.bean.UserBean;
import com.dortatia.agent.im.DemoCache;
import com.dortatia.agent.im.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class UserSessionUtil {

    public static void saveUserInfo(UserBean mUserInfo) {
        // A null bean changes nothing; a non-null bean must carry passport info, because it is
        // read below without a check.
        if (mUserInfo == null) {
            return;
        }
        SharedPreferencesUtil.putData("userid", mUserInfo.getPassport_info().getId() + "");
        SharedPreferencesUtil.putData("icon", mUserInfo.getPassport_info().getIcon());
        // An empty token is skipped, so the previously stored token and the one held by App stay
        // in place.
        if (!TextUtils.isEmpty(mUserInfo.getAccess_token())) {
            SharedPreferencesUtil.putData("userToken", mUserInfo.getAccess_token());
            App.getInstance().setUserToken(mUserInfo.getAccess_token());
        }
        SharedPreferencesUtil.putData("userName", mUserInfo.getPassport_info().getName());
        // Only null is filtered here, so an empty mobile still overwrites the stored one, while
        // name, email and company name are written even when null.
        if (mUserInfo.getPassport_info().getMobile() != null) {
            SharedPreferencesUtil.putData("mobile", mUserInfo.getPassport_info().getMobile());
        }
        SharedPreferencesUtil.putData("email", mUserInfo.getPassport_info().getEmail());
        SharedPreferencesUtil.putData("company_name", mUserInfo.getPassport_info().getCompany_name());
        if (mUserInfo.getDortatia_alc() != null) {
            SharedPreferencesUtil.putData("dortatia_alc", mUserInfo.getDortatia_alc());
        }
        // Each URL is overwritten only when non-empty, so a login response without it keeps the
        // URL from an earlier save.
        if (!TextUtils.isEmpty(mUserInfo.getPassport_info().getClause_url())) {
            SharedPreferencesUtil.putData("clause_url", mUserInfo.getPassport_info().getClause_url());
        }
        if (!TextUtils.isEmpty(mUserInfo.getPassport_info().getUser_agreement_url())) {
            SharedPreferencesUtil.putData("user_agreement_url", mUserInfo.getPassport_info().getUser_agreement_url());
        }
        if (!TextUtils.isEmpty(mUserInfo.getPassport_info().getPolicy_url())) {
            SharedPreferencesUtil.putData("policy_url", mUserInfo.getPassport_info().getPolicy_url());
        }
        // The flag is written after the profile fields, so isLogin turns true only once they are
        // stored.
        SharedPreferencesUtil.putData("is_login", true);

        // The sequence numbers 1 and 2 let JPush callbacks tell these two requests apart. A device
        // has one alias, the user id, so the platform goes in as a tag.
        JPushInterface.setAlias(App.getContext(), 1, mUserInfo.getPassport_info().getId());
        // The tag set holds just the single "android" tag.
        JPushInterface.setTags(App.getContext(), 2, Collections.singleton("android"));

        // The IM login follows the app login: the account is the user id and the token is
        // ease_pwd; App logs in again with the saved pair at the next start.
        if (!TextUtils.isEmpty(mUserInfo.getPassport_info().getEase_pwd())) {
            Preferences.saveUserAccount(mUserInfo.getPassport_info().getId());
            Preferences.saveUserToken(mUserInfo.getPassport_info().getEase_pwd());
            DemoCache.setAccount(mUserInfo.getPassport_info().getId());
            NIMClient.getService(AuthService.class).login(new LoginInfo(mUserInfo.getPassport_info().getId(), mUserInfo.getPassport_info().getEase_pwd()));
        }
    }

    public static void delUserInfo() {
        SharedPreferencesUtil.putData("userid", "");
        SharedPreferencesUtil.putData("icon", "");
        SharedPreferencesUtil.putData("userToken", "");
        SharedPreferencesUtil.putData("userName", "");
        SharedPreferencesUtil.putData("mobile", "");
        SharedPreferencesUtil.putData("email", "");
        SharedPreferencesUtil.putData("code", "");
        SharedPreferencesUtil.putData("country", "");
        SharedPreferencesUtil.putData("dortatia_alc", "");
        SharedPreferencesUtil.putData("company_name", "");
        SharedPreferencesUtil.putData("clause_url", "");
        App.getContext().setUserToken("");
        // Clearing this flag is what makes isLogin report logged out.
        SharedPreferencesUtil.putData("is_login", false);
        // The IM session ends with the app session.
        Preferences.saveUserToken("");
        DemoCache.setAccount(null);
        NIMClient.getService(AuthService.class).logout();
    }

    public static void setUserName(String name) {
        SharedPreferencesUtil.putData("userName", name);
    }

    public static void setUserIcon(String name) {
        SharedPreferencesUtil.putData("icon", name);
    }

    /**
     * Only the flag is checked, not the token, and a device that never logged in gets false from
     * the default.
     */
    public static boolean isLogin() {
        return (boolean) SharedPreferencesUtil.getData("is_login", false);
    }

    public static String getUserId() {
        // The cast relies on the key having been stored as a String; the empty default is returned
        // when it was never written.
        return (String) SharedPreferencesUtil.getData("userid", "");
    }

    public static String getUserIcon() {
        return (String) SharedPreferencesUtil.getData("icon", "");
    }

    public static String getUserName() {
        return (String) SharedPreferencesUtil.getData("userName", "");
    }

    public static String getEmail() {
        return (String) SharedPreferencesUtil.getData("email", "");
    }

    /**
     * Nothing in this class writes "country" or "code"; delUserInfo resets both to empty.
     */
    public static String getCountry() {
        return (String) SharedPreferencesUtil.getData("country", "");
    }

    public static String getCode() {
        return (String) SharedPreferencesUtil.getData("code", "");
    }

    public static String getMobile() {
        return (String) SharedPreferencesUtil.getData("mobile", "");
    }

    public static String getCompanyName() {
        return (String) SharedPreferencesUtil.getData("company_name", "");
    }

    public static String getClause_url() {
        return (String) SharedPreferencesUtil.getData("clause_url", "");
    }

    public static String getAgreement() {
        // delUserInfo leaves this key alone, so a URL saved at an earlier login stays in use after
        // logout, and the built-in address is used only if none was ever saved.
        return (String) SharedPreferencesUtil.getData("user_agreement_url", "https://m.agent-app.example/global/user/agreement.html");
    }

    public static String getPolicy() {
        return (String) SharedPreferencesUtil.getData("policy_url", "https://m.agent-app.example/global/privacy/policy.html");
    }


}
