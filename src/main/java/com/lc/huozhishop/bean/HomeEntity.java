/*
 * Home page model: an InfoBean for the user header plus a DataBean carrying banners, icons,
 * activities, image blocks, guessed goods, recommendations and brand selections. Every field is
 * public and filled from outside, so any of the nested objects and lists may be null. Several
 * nested types reuse names from other beans, so the type a name resolves to depends on where it is
 * written.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class HomeEntity {

    /**
     * User header fields, all strings; isResd is text, not a boolean.
     */
    public InfoBean info;
    public int code;
    public String msg;
    /**
     * Nested DataBean, not a list.
     */
    public DataBean data;

    public static class InfoBean {

        public String headImg;
        public String isResd;
        public String memberIconFrame;
        public String memberName;
    }

    public static class DataBean {
        /**
         * One paged object with counters and records, despite the list-like name.
         */
        public GuessGoodsDtoListBean guessGoodsDtoList;
        public HomeBannerDtoBean homeBannerDto;
        public List<ActivityListBean> activityList;
        public List<HomeImgsDtoListBean> homeImgsDtoList;
        public List<IconListBean> iconList;
        /**
         * Resolves to the top-level RecommendGoodsListBean.RecordsBean, because the nested
         * RecommendGoodsListBean declared inside RecommendDtoListBean is not in scope here.
         */
        public List<RecommendGoodsListBean.RecordsBean> recommendDtoList;
        public List<SelectionDtoListBean> selectionDtoList;


        public static class RecommendDtoListBean {

            public String coverImg;
            public String id;
            public String intro;
            public int number;
            public String secondTitle;
            public String title;
            public String url;
            /**
             * Inside RecommendDtoListBean this simple name refers to the nested class declared
             * just below, which shadows the top-level bean of the same name.
             */
            public List<RecommendGoodsListBean> recommendGoodsList;

            public static class RecommendGoodsListBean {

                public int goodsId;
                public String goodsImg;
                public String goodsName;
                public String goodsScore;
                public double offcialPrice;
                public double truePrice;
            }
        }

        public static class IconListBean {

            /**
             * Icon ids are strings, while activity ids are ints.
             */
            public String id;
            public String iconImg;
            public String icoName;
            public String iconUrl;
        }

        public static class HomeImgsDtoListBean {

            public String coverImg;
            /**
             * Each image block pairs a cover image and url with an int type.
             */
            public int type;
            public String url;
        }


        /**
         * A single banner object, not a list.
         */
        public static class HomeBannerDtoBean {

            public String coverImg;
            public String id;
            public int type;
            public String url;
        }

        public static class ActivityListBean {

            public String activityImg;
            public int id;
            public String url;
        }

        public static class GuessGoodsDtoListBean {

            public int current;
            public boolean hitCount;
            public boolean optimizeCountSql;
            public int pages;
            public boolean searchCount;
            public int size;
            public int total;
            public List<RecordsBean> records;

            public static class RecordsBean {

                public String goodsImg;
                public String goodsName;
                public String goodsScore;
                public int id;
                public double offcialPrice;
                public double truePrice;
                /**
                 * Label names are plain strings, unlike the label objects in ClazzGoodsBean.
                 */
                public List<String> activityLabelName;
                public List<String> goodsLabelName;
            }
        }


        /**
         * Each selection pairs a brand image, logo and url with its own goods list.
         */
        public static class SelectionDtoListBean {

            public String brandImg;
            public String brandlogo;
            public int id;
            public String url;
            public List<SelectBrandGoodsDtoListBean> selectBrandGoodsDtoList;

            public static class SelectBrandGoodsDtoListBean {

                public String goodsImg;
                public String goodsName;
                public int id;
                public double offcialPrice;
                public double truePrice;
            }
        }
    }
}
