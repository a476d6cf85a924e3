/*
 * Serializable login state: token, third-party type and the nickname, head image and ids gathered
 * from a third-party login. Only thirdType is an int; every other field is a string.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

public class LoginToken implements Serializable{

    /*第三方登录时的昵称*/
    public String nickName;
    /*0表示末登录，1表示登录成功，2接口调取失败*/
    public String token;
    /*1支付宝第三方登录,2微信第三方登录*/
    public int thirdType;
    /*第三方登录时的头像*/
    public String headImg;
    /*第三方登录时的unionId*/
    public String unionId;
    /*第三方登录时的ali_id*/
    public String aliId;
    /*第三方登录时生产的usersig*/
    public String userSig;

    /**
     * Holds the open id as a string.
     */
    public String openId;
    /**
     * Values for thirdType, so code can compare against names instead of raw 1 and 2.
     */
    public static final int THIRD_ALIPAY = 1;
    public static final int THIRD_WECHAT = 2;
}
