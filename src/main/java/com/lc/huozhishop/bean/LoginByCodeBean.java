/*
 * Login result with id, phone and token strings; the Object fields accept any value, so readers
 * must check the runtime type before casting.
 */
package com.lc.huozhishop.bean;

public class LoginByCodeBean {

    public Object headImg;
    public int id;
    public String phone;
    public String token;
    public Object userName;
    public Object wxUserName;
    public Object hasPassword;
}
