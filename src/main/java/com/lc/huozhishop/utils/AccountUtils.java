/*
 * Keeps the account list cached in memory and stored as JSON under the sp_account_list key through
 * SPUtils, behind one lazily created instance. Reads fill the cache from storage on first use.
 * Writes update the cache and rewrite the whole stored JSON.
 */
package com.lc.huozhishop.utils;

import android.text.TextUtils;

import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.vp.AccountData;

import java.util.List;

/**
 * Description: 用户处理工具类
 */
public class AccountUtils {

    private AccountData userInfo;
    public static final String IS_SPLASH_DIALOG = "IS_SPLASH";
    private AccountUtils() {
    }

    public static AccountUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM loads the holder class on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static class SingletonHolder {
        private static final AccountUtils instance = new AccountUtils();
    }


    public List<UserInfo> getAccountList() {
        if (userInfo != null) {
            return userInfo.data;
        } else {
            String string = SPUtils.getString("sp_account_list");
            // When nothing is stored, including after clearUser, the method returns null and the
            // cache stays empty.
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            userInfo = JSONUtils.fromJson(string, AccountData.class);
            return userInfo.data;
        }
    }

    public List<UserInfo> addAccountList(UserInfo userInfo1) {
        if (userInfo != null) {
            userInfo.data.add(userInfo1);
            SPUtils.putString("sp_account_list", JSONUtils.toJson(userInfo,false));
            return userInfo.data;
        } else {
            String string = SPUtils.getString("sp_account_list");
            // With no cache and nothing stored, the account is not saved and null is returned. The
            // first list has to come from saveAccountList.
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            userInfo = JSONUtils.fromJson(string, AccountData.class);
            userInfo.data.add(userInfo1);
            SPUtils.putString("sp_account_list", JSONUtils.toJson(userInfo,false));
            return userInfo.data;
        }
    }

    public void saveAccountList(AccountData userInfo){
        this.userInfo = userInfo;
        SPUtils.putString("sp_account_list", JSONUtils.toJson(userInfo,false));
    }
    /**
     * Description: 清除用户
     */
    public void clearUser() {
        // After this, the stored value is empty, so reads return null until saveAccountList runs.
        SPUtils.putString("sp_account_list", "");
        userInfo = null;
    }


    private String string;
}
