/*
 * Questionnaire model with a question list and a map holding a recipe string, answer strings and
 * suggested goods. Each question lists its answers; each suggested goods entry carries prices, a
 * spec object and two label lists.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 完善信息问卷
 */
public class QuestionBean {

    /**
     * code is a string here, as in BaseBean, not an int.
     */
    public String code;
    public MapBean map;
    public String msg;
    public String type;
    public List<QuestionListBean> questionList;

    public static class MapBean {

        public String recipe;
        /**
         * Answer information as plain strings.
         */
        public List<String> answerInformationList;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {

            /**
             * Starts false on each new instance.
             */
            public boolean isChecked = false;
            public String discount;
            public String goodsImg;
            public String goodsName;
            public String goodsScore;
            public int id;
            public double offcialPrice;
            public int stgoodsId;
            public double truePrice;
            public String goodsStandardNames;
            public GoodsStg stg;
            /**
             * Both label lists hold ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean, not
             * the GoodsLabelBean or ActivityLabelBean declared in this class.
             */
            public List<ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean> activityLabel;
            public List<ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean> goodsLabel;

            /**
             * Serializable, although GoodsListBean around it is not.
             */
            public static class GoodsStg implements Serializable{

                public double defaultTrafficCost;
                public String goodsStandardNames;
                /**
                 * Tax is a String here, while GsListBean in GoodsDeatilDialogBean uses double.
                 */
                public String goodsTax;
                public int id;

            }

            public static class GoodsLabelBean {

                public int id;
                public int isDisplay;
                public String labelName;
                public int type;

            }
            public static class ActivityLabelBean {

                public int id;
                public int isDisplay;
                public String labelName;
                public int type;
            }

        }
    }

    /**
     * Each question has an int type and sort plus its answer list.
     */
    public static class QuestionListBean {

        public int id;
        public int questionBankId;
        public int sort;
        public String title;
        public int type;
        public List<AnswerListBean> answerList;

        public static class AnswerListBean {

            public int id;
            public int isDel;
            /**
             * options is an int here, while AnswerBean holds options as a String.
             */
            public int options;
            public int questionId;
            public String title;
        }
    }
}
