/*
 * Write-off reply fields on top of BaseBean. activityId, id and userId are ints; every other value
 * is a string.
 */
package com.lc.huozhishop.bean;

/**
 * 临时上传的bean，用来返回响应的信息，不做操作
 */
public class WriteOffBean extends BaseBean {

    public int activityId;
    public String code;
    public String createTime;
    public int id;
    public String name;
    public String phone;
    public String qrCode;
    public String qrTime;
    public String regOrder;
    public String status;
    public int userId;
}
