/*
 * A request body holding a phone number and a verification code for logging in.
 */
package com.lc.huozhishop.api.request;

public class ReqLoginByCode {
    public String code;
    public String phone;

    /**
     * Note the argument order: phone comes first, then code.
     */
    public static ReqLoginByCode creat(String phone, String code) {
        ReqLoginByCode req = new ReqLoginByCode();
        req.code = code;
        req.phone = phone;
        return req;
    }
}
