/*
 * Display entry with the same fields as FrigoodsBannerBean plus an int type and a url.
 */
package com.lc.huozhishop.bean;

public class LastgoodsshowBean {

         public  int id;
         public  int type;
         public  String coverImg;
         public  String info;
         public  int position;
         public  int isDisplay;
         public  int sort;
         public  String url;
}
