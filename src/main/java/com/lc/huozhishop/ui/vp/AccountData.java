/*
 * Gson model for a response envelope holding an integer code, a message and a data list whose
 * items deserialise as UserInfo. Each key is fixed by SerializedName, so the Java fields can be
 * renamed without breaking parsing. The nested DataBean is a separate account record that the
 * envelope's data field does not use.
 */
package com.lc.huozhishop.ui.vp;

import com.google.gson.annotations.SerializedName;
import com.lc.huozhishop.bean.UserInfo;

import java.util.List;

public class AccountData {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<UserInfo> data;

    /**
     * Flat account record. Gson fills each annotated field from the JSON key named in its
     * annotation. A field whose key is absent stays null, 0 or false.
     */
    public static class DataBean{
        /**
         * 邀请人
         */
        @SerializedName("inviter")
        public String inviter;

        @SerializedName("address")
        public String address;
        /**
         * flg and isLogin carry no SerializedName, so their JSON key depends on the Gson field
         * naming policy. Without a matching key they stay 0 and false.
         */
        public int flg;
        @SerializedName("id")
        public int id;
        @SerializedName("inviterCode")
        public String inviterCode;
        @SerializedName("isDel")
        public int isDel;
        @SerializedName("isInsert")
        public int isInsert;
        /**
         * isTrade is a String while isDel and isInsert are ints, so isTrade has to be compared as
         * text.
         */
        @SerializedName("isTrade")
        public String isTrade;
        @SerializedName("name")
        public String name;
        @SerializedName("password")
        public String password;
        public boolean isLogin;
        @SerializedName("payPwd")
        public String payPwd;
        @SerializedName("token")
        public String token;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("updateTime")
        public String updateTime;
        @SerializedName("headImg")
        public String headImg;
        @SerializedName("phone")
        public String phone;
        @SerializedName("sex")
        public String sex;
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("email")
        public String email;
        @SerializedName("qrcode")
        public String qrcode;
        @SerializedName("wxName")
        public String wxName;
        @SerializedName("wxNo")
        public String wxNo;
        @SerializedName("wxUserName")
        public String wxUserName;
        @SerializedName("wxUserImg")
        public String wxUserImg;
        @SerializedName("quanImg")
        public String quanImg;
        @SerializedName("memberLevelId")
        public String memberLevelId;
        @SerializedName("openId")
        public String openId;
        @SerializedName("openIdOn")
        public String openIdOn;
        @SerializedName("scoreImpose")
        public String scoreImpose;
        @SerializedName("trueScore")
        public String trueScore;
        @SerializedName("virtualScore")
        public String virtualScore;
        @SerializedName("isSetPayPwd")
        public int isSetPayPwd;
    }
}
