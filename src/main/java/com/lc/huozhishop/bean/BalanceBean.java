/*
 * Balance history reply: page holds records, each with price, purpose, purposeCase and time kept
 * as the strings the server sent.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 余额明细
 */
public class BalanceBean {

    public int code;
    public String msg;
    public PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        public List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * A string, so it must be parsed before any arithmetic.
             */
            public String price;
            /**
             * 3 支出，其他 收入
             */
            public String purpose;
            public String purposeCase;
            public String time;

            public String getPrice() {
                return price;
            }

            /**
             * Returns the string as sent, so telling expense from income is a text comparison with
             * "3".
             */
            public String getPurpose() {
                return purpose;
            }

            public String getPurposeCase() {
                return purposeCase;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
