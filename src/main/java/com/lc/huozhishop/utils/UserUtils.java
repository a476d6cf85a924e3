/*
 * Holds the logged-in user and token in a lazily created singleton, caching both in memory and
 * persisting them through SPUtils under "sp_user" and "sp_token". Reads fill the user cache from
 * stored JSON on first use; saveUser writes the user and, when present, the token; clearUser
 * blanks the stored keys and the memory fields. A separate string under IS_SPLASH uses the same
 * cache-then-storage pattern through getC and saveC.
 */
package com.lc.huozhishop.utils;

import android.text.TextUtils;

import com.lc.huozhishop.bean.UserInfo;

/**
 * 用户
 */

public class UserUtils {

    private String token = "";
    private UserInfo userInfo;
    /**
     * The private constructor plus the holder class means the single instance is created on the
     * first getInstance call.
     */
    private UserUtils() {
    }

    public String getId() {
        // Reads only the in-memory field, so it returns "" until something loads the user;
        // getUserId loads from storage first.
        return userInfo == null ? "" : userInfo.id;
    }

    private static class SingletonHolder {
        private static final UserUtils instance = new UserUtils();
    }

    public static UserUtils getInstance() {
        return UserUtils.SingletonHolder.instance;
    }

    public UserInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        } else {
            String userStr = SPUtils.getString("sp_user");
            if (TextUtils.isEmpty(userStr)) {
                // No stored user leaves userInfo null, so storage is read again on the next call.
                return null;
            }
            userInfo = JSONUtils.fromJson(userStr, UserInfo.class);
            return userInfo;
        }
    }

    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.id : "";
    }

    public String getToken() {
        getUserInfo();
        // getUserInfo is called only to load the user. When the token field is empty, sp_token is
        // read on each call without being kept in the field.
        return "".equals(token) ? SPUtils.getString("sp_token") : token;
    }

    public void saveToken(String token) {
        this.token = token;
        SPUtils.putString("sp_token", token);
    }

    public boolean isLogin() {
        // Logged in means both a non-empty token (in memory or stored) and a loadable user.
        boolean isToken = !TextUtils.isEmpty(token) || !TextUtils.isEmpty(SPUtils.getString("sp_token"));
        return getUserInfo() != null && isToken;
    }

    public UserInfo saveUser(UserInfo user) {
        // The token is replaced only when the new user carries a non-empty one; otherwise the
        // earlier token stays.
        if (user != null && !TextUtils.isEmpty(user.token)) {
            saveToken(user.token);
        }
        userInfo = user;
        SPUtils.putString("sp_user", JSONUtils.toJson(user, false));
        return userInfo;
    }


    /**
     * The in-memory token field is reset as well, so getToken no longer returns the old token after
     * this.
     */
    public void clearUser() {
        // Also blanks sp_phone, which is not read anywhere in this class.
        SPUtils.putString("sp_user", "");
        SPUtils.putString("sp_phone", "");
        SPUtils.putString("sp_token", "");
        userInfo = null;
        token = "";
    }

    private String splash;
    public static final String IS_SPLASH_DIALOG = "IS_SPLASH";

    /**
     * A stored value is returned but not cached, so storage is read on every call until saveC
     * fills the field; when nothing is stored the result is "".
     */
    public String getC() {
        if (splash != null) {
            return splash;
        } else {
            String userStr = SPUtils.getString(IS_SPLASH_DIALOG);
            if (TextUtils.isEmpty(userStr)) {
                return "";
            }
            return userStr;
        }
    }


    public void saveC(String user) {
        splash=user;
        SPUtils.putString(IS_SPLASH_DIALOG, user);

    }


}
