/*
 * Gson envelope for server replies, carrying a string code, a message, a payload and a few extra
 * fields.
 */
package com.lc.huozhishop.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("code")
    public String code;
    public String msg;

    public T data;

    public String isNew;

    public String title;
    public String imageUrl;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        // Success means code "0"; isUnAuthorized checks for "500" instead.
        return code.equals("0");
    }

    public boolean isUnAuthorized() {
        return code.equals("500");
    }

    public T getResults() {
        return data;
    }

    public String getCode() {
        // String.valueOf yields "null" rather than null when no code was parsed.
        return String.valueOf(code);
    }

    public void setResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
