/*
 * An exception that carries a server result code as a string alongside its message, plus an
 * optional extra payload. The constants name the codes that callers compare against, and
 * isUnAuthorized checks the stored code against UNAUTHORIZED.
 */
package com.lc.huozhishop.api;

public class ApiException extends Exception {
    public static final String  SUCCESS          = "0";
               static final String  CONNECT_ERROR   = "500";
    public static final String  ERROR_BUSSINESS    = "501";
    public static final String  EXPIRED            = "911";
    public static final String  UNAUTHORIZED     = "500";

    private String code;

    /**
     * Set only by the three-argument constructor; otherwise it stays null.
     */
    public Object extra;

    public ApiException(String code, String errMsg) {
        super(errMsg);
        setCode(code);
    }


    public ApiException(String code, String errMsg, Object extra) {
        super(errMsg);
        setCode(code);
        this.extra = extra;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 是否为未授权状态
     */
    public boolean isUnAuthorized(){
        return getCode().equals(UNAUTHORIZED);
    }
}
