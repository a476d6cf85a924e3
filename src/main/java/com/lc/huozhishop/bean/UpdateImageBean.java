/*
 * Avatar upload reply as three public strings; code is text, in the same form as
 * Constants.RESPONSE_OK.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

/**
 * 上传头像接口返回信息的实体类
 */

public class UpdateImageBean implements Serializable{

    /**
     * code : 200
     * msg : 修改成功！
     * imageUrl :
     */

    public String code;
    public String msg;
    public String imageUrl;
}
