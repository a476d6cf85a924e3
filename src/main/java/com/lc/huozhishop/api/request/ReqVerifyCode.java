/*
 * A request body with a single phone field, filled from create's argument.
 */
package com.lc.huozhishop.api.request;

public class ReqVerifyCode {
    public String phone;

    public static ReqVerifyCode create(String mobile){
        ReqVerifyCode req = new ReqVerifyCode();
        req.phone = mobile;
        return req;
    }
}
