/*
 * Banner entry with an int id, a cover image, info text and int position, display and sort values.
 */
package com.lc.huozhishop.bean;

public class FrigoodsBannerBean {
         public int id;
         public String coverImg;
         public String info;
         public int position;
         public int isDisplay;
         public int sort;
}
