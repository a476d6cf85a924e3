/*
 * Carries the reply to a WeChat prepay request: a status code, a message, and in DataBean the
 * appid, partnerid, prepayid, package, noncestr, timestamp and sign that a PayReq is filled from.
 */
package com.lc.huozhishop.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay result; data holds the fields of a PayReq.
 */
public class WxPayEntity {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * The reply's key is package, a Java keyword, so Gson maps it onto packageX through this
         * annotation. The field can be renamed freely, but without the annotation it would stay
         * null.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
