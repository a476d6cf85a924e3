/*
 * Gson model of the message-detail response; MsgDetailActivity uses only data.url, which it loads
 * into its web view.
 */
package com.lc.huozhishop.ui.msg;

public class MsgDetailResult {
    public int code;
    public String msg;
    public MsgDetailEntity data;

    public static class MsgDetailEntity {
        public int id;
        public String title;
        public String secondTitle;
        public String content;
        public String createTime;
        public int type;
        public String img;
        public String url;
        public int isRead;
        public int isDel;
        public int userId;
        public int sign;
    }
}
