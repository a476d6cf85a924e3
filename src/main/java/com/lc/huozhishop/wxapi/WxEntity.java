/*
 * Carries the reply to a WeChat bind or login call: a status code, a message, and in DataBean the
 * user's WeChat name and picture, phone, password, status, token, openId and unionId.
 */
package com.lc.huozhishop.wxapi;

/**
 * Result of binding or logging in with WeChat.
 */
public class WxEntity {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter hands back its field unchanged. A field that nothing sets stays null, and
     * getData returns null when data was never set. Nothing here looks at code before data is
     * read.
     */
    public static class DataBean {

        public String wxUserImg;
        public String phone;
        public String password;
        public String status;
        public String token;
        public String openId;
        public String unionId;
        public String wxName;

        public String getWxUserImg() {
            return wxUserImg;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getOpenId() {
            return openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getWxName() {
            return wxName;
        }
    }
}
