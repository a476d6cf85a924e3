/*
 * Holds the table and column names that DatabaseHelper's create statement uses, so other code can
 * refer to the same strings.
 */
package com.lc.huozhishop.widget.banner;

public class SearchSchema {
    public static class Table {
        public static String NAME = "search";
        public static class Column {
            public static String ID = "id";
            public static String TAG = "tag";
            public static String TIME = "time";
        }
    }
}
