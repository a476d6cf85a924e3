package com.lc.huozhishop.bean;

import java.io.Serializable;

/**
 * One saved delivery address together with payment amounts, passed around as a whole because the
 * class is Serializable.
 */
public class UserAddressListBean implements Serializable {
    public String id;
    public String code;

    /**
     * 收货人
     */
    public String receiveName;

    /**
     * 身份证号
     */
    public String idCard;

    /**
     * 电话
     */
    public String receivePhone;

    /**
     * 所在地址:北京市北京市朝阳区(省市区)
     */
    public String addressDetail;
    public String addressProvince; //省
    public String addressCity; //市
    public String addressArea; //区
    public String fullAddressDetail;
    public int addressStatus; // 0 全部不填，1 填最后一个，其他全填
    public String buyUserName;// 购买人姓名（非地址的）
    /**
     * The three amount fields start as the string "0". A reply that leaves them out therefore
     * still yields a parsable number instead of null.
     */
    public String firstAmount = "0";// 首次充值
    public String replenishAmount = "0";// 补款
    public String overAmount = "0";


}
