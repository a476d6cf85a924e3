/*
 * Score explanation reply: a list of info text lines, a list of member level names, and the
 * current member's score, level name and card image.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 积分说明
 */
public class VipgetScoreBean {

    /**
     * scoreInfoList : [{"info":"1.InFivefulDjsinkdfnnskdnkasnddkkusnv"}]
     * scoreList : [{"memberLevelName":"达人会员"}]
     */

    public List<ScoreInfoListBean> scoreInfoList;
    public List<ScoreListBean> scoreList;
    public MemberInfoBean memberInfo;

    public static class ScoreInfoListBean {
        /**
         * info : 1.InFivefulDjsinkdfnnskdnkasnddkkusnv
         */

        public String info;
    }

    public static class ScoreListBean {
        /**
         * memberLevelName : 达人会员
         */

        public String memberLevelName;
    }

    public static class MemberInfoBean {
        /**
         * score : 333
         * memberName : 达人会员
         */

        public String score;
        public String memberName;
        public String memberCardImg;
    }
}
