/*
 * Member-center payload in four parts: the member card, privilege counts, a list of discounted
 * goods for new members with their labels, and advertising banners. Each part is a static nested
 * class with public fields, so it can be built without an outer VipBean. List fields stay null
 * when the reply leaves them out, so callers must check before iterating.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class VipBean {

    public MemberCardDtoBean memberCardDto;
    public MemberPrivilegeDtoBean memberPrivilegeDto;
    public List<NewPersonListBean> newPersonList;
    public List<MemberAdvertiseListBean> memberAdvertiseList;

    public static class MemberCardDtoBean {

        public String headImg;
        public int isNew;
        public String memberCardImg;
        public String memberIconFrame;
        public String memberName;
        public String inviterCode;
        public String trueScore;
        public String scoreImpose;
        public String discount;
        public String nextDiscount;
        public String name;
        public String memberBackImg;
    }

    public static class MemberPrivilegeDtoBean {
        /**
         * privilegesTotal : 120
         * privilegesNum : 0
         */

        public String privilegesTotal;
        public String privilegesNum;
        public String img;
    }

    public static class NewPersonListBean {
        /**
         * activityId : 1
         * goodsId : 79
         * discountId : 20
         * goodsName : 缓冲无水乙醇-商品名xxxxxx22ww31
         * goodsDesc : 111
         * goodsScore : 41
         * labelList : [{"id":7,"labelName":"0.9折","isDisplay":1,"type":1},{"id":3,"labelName":"厂家直供","isDisplay":1,"type":2}]
         * areaClassify : 3
         * offcialPrice : 18
         * truePrice : 16.2
         */

        public int activityId;
        public int goodsId;
        public int discountId;
        public String goodsImg;
        public String goodsName;
        public String goodsDesc;
        public String goodsScore;
        public int areaClassify;
        /**
         * Prices are doubles. In the sample, the official price of 18 drops to 16.2, which fits
         * the 0.9折 label (18 × 0.9 = 16.2). Double arithmetic can add small rounding tails when
         * shown.
         */
        public double offcialPrice;
        public double truePrice;
        public List<LabelListBean> labelList;

        public static class LabelListBean {
            /**
             * id : 7
             * labelName : 0.9折
             * isDisplay : 1
             * type : 1
             */
            public int id;
            public String labelName;
            public int isDisplay;
            public int type;
        }
    }

    public static class MemberAdvertiseListBean {
        /**
         * id : 42
         * type : 5
         */

        public String coverImg;
        public String url;
        /**
         * id and type are ints, as in the sample with id 42 and type 5. coverImg and url are plain
         * strings.
         */
        public int id;
        public int type;
    }
}
