/*
 * Gson model of the message-center response: a code and msg, then three categories, each with an
 * unread count and its list of messages.
 */
package com.lc.huozhishop.ui.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterMsgResult {
    public int code;
    public String msg;
    public CenterMsgEntity data;

    public static class CenterMsgEntity {
        //  通知消息
        @SerializedName("informMessage")
        public CenterMsgBean msgNotice;
        //  交易通知
        @SerializedName("dealMessage")
        public CenterMsgBean msgDeal;
        //  活动通知
        @SerializedName("activityMessage")
        public CenterMsgBean msgActivity;

        /**
         * One message; CenterMsgFragment reads id, title, content, createTime, isRead and sign,
         * and sets isRead to 1 when its row is tapped.
         */
        public static class CenterMsgChild {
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

        public static class CenterMsgBean {
            @SerializedName("isNotReadNumber")
            public int unreadNum;
            public List<CenterMsgChild> messageList;
        }
    }
}
