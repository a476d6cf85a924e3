/*
 * Serializable holder for one uploaded image's src string.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

/**
 * Function: 单个图片实体
 */
public class UploadImgEntity implements Serializable {

    public String src;
}
