/*
 * Holds share data for a sign event as a wrapper whose only field is a nested object with four
 * text values: share image, share info, sunCode and title. Each value is read and written through
 * plain getters and setters.
 */
package com.lc.huozhishop.bean;

public class SignEventShare1Bean {


    private Map map;

    public void setMap(Map map){
        this.map = map;
    }
    public Map getMap(){
        return map;
    }

    /**
     * The name Map here is this non-static inner class, not java.util.Map, because nothing is
     * imported. Creating one needs an enclosing SignEventShare1Bean instance.
     */
    public class Map {

        private String shareImg;

        private String shareInfo;

        private String sunCode;

        private String title;

        public void setShareInfo(String shareInfo){
            this.shareInfo = shareInfo;
        }
        public String getShareInfo(){
            return shareInfo;
        }
        public void setSunCode(String sunCode){
            this.sunCode = sunCode;
        }
        public String getSunCode(){
            return sunCode;
        }
        public void setTitle(String title){
            this.title = title;
        }
        public String getTitle(){
            return title;
        }
        public void setShareImg(String shareImg){
            this.shareImg = shareImg;
        }
        public String getShareImg(){
            return shareImg;
        }

    }
}
