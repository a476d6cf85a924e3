/*
 * Maps the wallet response: data holds balance, canWithdraw and notWithdraw as doubles plus a list
 * of advertise entries that reuse the classify-brand advert type.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 我的钱包
 */
public class WalletBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public double balance;
        public double canWithdraw;
        public double notWithdraw;
        public List<AdvertiseBean> advertise;

        public double getBalance() {
            return balance;
        }

        public double getCanWithdraw() {
            return canWithdraw;
        }

        public double getNotWithdraw() {
            return notWithdraw;
        }

        public List<AdvertiseBean> getAdvertise() {
            return advertise;
        }

        /**
         * Reuses the advert fields of ClazzifybrandListBean.PageBean.AdvertiseBean; the getters
         * here only read the inherited coverImg, id, type and url, so they depend on those parent
         * field names.
         */
        public static class AdvertiseBean extends ClazzifybrandListBean.PageBean.AdvertiseBean {

            public String getCoverImg() {
                return coverImg;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
