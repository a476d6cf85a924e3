/*
 * Data holder for a response carrying a code, a message and one ArrivalBannerEntity whose public
 * fields are read directly.
 */
package com.lc.huozhishop.ui.arrival;

public class ArrivalBannerResult {
    public int code;
    public String msg;
    public ArrivalBannerEntity data;

    public static class ArrivalBannerEntity {
        public int id;
        public String info;
        public String title;
        public String intro;
        public String url;
        public int type;
        public String coverImg;
        public int position;
        public int sort;
        public int isDisplay;
    }
}
