/*
 * Central app-wide settings: server addresses, page links built on them, key names for passed and
 * stored data, request codes, paging sizes and a few mutable globals. Every page link is formed at
 * class load by appending a path to BASE_URL_FIRST, so changing the server property after loading
 * has no effect. The static non-final fields here are shared mutable state that any code can read
 * or reassign.
 */
package com.lc.huozhishop.constants;

import java.util.Date;

public class Constants {
    public static final String BASEWEB_URL = "";
    /** The shop server; the system property huozhishop.server points the app at another one (e.g. the stand-in). */
    public static final String BASE_URL_FIRST = System.getProperty("huozhishop.server", "http://203.0.113.10:6385/");
    /** The privacy page of the first launch; with huozhishop.server set it is that server's. */
    public static final String POLICY_URL = System.getProperty("huozhishop.server") == null
            ? "http://203.0.113.10/policy.html" : BASE_URL_FIRST + "policy.html";
    /**
     * API base made of the server root plus hz/app/, so a root ending in / becomes root/hz/app/.
     */
    public static final String BASE_URL = BASE_URL_FIRST + "hz/app/"; // 正式

    public static final String INVITATION_INSERT_STATE = "invitation_insert_state";  //填写邀请码所传标志，0第一次填写，1已填写

    public static String WXappid = "YOUR_WX_APP_ID";
    /**
     * 成功
     **/
    public static final String RESPONSE_OK = "200";

    public static final String HUOZHI_URL = BASE_URL_FIRST + "hz/scoreInfo.html";  //惠购券
    public static final String VIP_INFO = BASE_URL_FIRST + "hz/memberExplain.html";  //VIP权益列表
    public static final String QYXX_INFO = BASE_URL_FIRST + "hz/goodsCompanyInfo.html?id=";  //企业信息
    public static final String GOODS_INFO = BASE_URL_FIRST + "hz/goodsInfo.html?id=";  //目录信息
    public static final String PATIENT_AGREEMENT = BASE_URL_FIRST + "hz/fwxy.html";  //患者服务协议
    public static final String PATIENT_MAC = BASE_URL_FIRST + "hz/mkfqxsysm.html";  //麦克风权限声明
    public static final String PATIENT_CAMERA = BASE_URL_FIRST + "hz/xjqxsysm.html";  //相机权限声明
    public static final String PATIENT_PHOTO = BASE_URL_FIRST + "hz/xcqxsysm.html";  //相册权限声明
    public static final String PATIENT_LOCALTION = BASE_URL_FIRST + "hz/wzqxsysm.html";  //位置权限声明
    public static final String PATIENT_HUIYUAN = BASE_URL_FIRST + "hz/hyfwxy.html";  //会员服务协议
    public static final String PATIENT_PINGTAI = BASE_URL_FIRST + "hz/ptfwxy.html";  //平台服务协议


    /**
     * These links are not final, so other code may reassign them. Their starting values are still
     * built from BASE_URL_FIRST at load time.
     */
    public static String SPXQ_INFO = BASE_URL_FIRST + "hz/info.html?id=";  //商品详情
    public static String CJDY_INFO = BASE_URL_FIRST + "hz/askedQuestions.html";  //常见对应
    public static String SHSM_INFO = BASE_URL_FIRST + "hz/shsm.html";  //商户声明
    public static String QUESTION_INFO = BASE_URL_FIRST + "hz/question.html?id="; //问题详情
    public static String HWTJ_INFO = BASE_URL_FIRST + "hz/recommend.html?id="; //数字化平台
    public static String SHUOMING_INFO = BASE_URL_FIRST + "hz/description.html?id="; //说明信息
    public static String MESSAGE_INFO = BASE_URL_FIRST + "hz/message.html?id="; //消息详情
    public static final String PATIENT_PRIVACY_POLICY = BASE_URL_FIRST + "hz/ysty.html";  //隐私条约列表
    public static final String ACTIVITY_URL = BASE_URL_FIRST + "hz/activity.html?id="; //活动信息
    /**
     * Builds the same recommend.html?id= address as HWTJ_INFO.
     */
    public static final String ACTIVITY_RECOMMEND = BASE_URL_FIRST + "hz/recommend.html?id="; //活动信息--生成海报
    /**
     * USERID begins with &, so it only works after a link that already has ?id=. For example,
     * QUESTION_INFO + 3 + USERID + 9 ends in question.html?id=3&userId=9.
     */
    public static String USERID = "&userId=";

    // APP的分享链接
    public static String APP_SHARE_URL = "https://share.example/rng/hz/promote.html";

    // 固定页码和一页的数量
    public static final int PAGE = 0;
    public static final int PAGE_SIZE = 20;

    /**
     * The keys below are plain string labels. The sender and the receiver must use the same
     * constant for a value to be found.
     */
    public static final String ENTITY = "entity";
    public static final String RES_RESULT = "res_result";
	   //意见反馈图片最大个数
    public static final int IMAGE_NUM_FEEDBACK = 9;

    public static final String DRUG = "drug";
    public static final String HOSPITAL = "hospital";
    public static final String DEPARTMENT = "department";
    public static final String DISEASE = "disease";
    public static final String CHAT_SERVICE_TYPE = "chat_service_type";
    public static final String ARRIVAL_TYPE = "arrival_type"; // 病例上传方式

    // 问诊类型 返回数据的key
    public static final String INQUIRY_TYPE = "inquiry_type";
    // 问诊类型 的请求码
    public static final int REQ_INQUIRY = 101;

    public static final String EVENT_NORMAL = "event_normal";//url为获取活动列表详情
    public static final String EVENT_TYPE = "event_type";
    public static final String EVENT_DATA = "event_data";
    public static final String MESSAGE_TYPE = "message_type";
    public static final String MESSAGE_ID = "message_id";
    public static final String EVENT_ID = "event_id";

    // 品牌店铺信息
    public static final String BRAND_TYPE = "brand_type";
    public static final String BRAND_ID = "brand_id";   // 品牌信息 里放
    public static final String BRAND_NAME = "brand_name";
    public static final String BRAND_INFO = "brand_info";

    // 修改信息
    public static final String INTENT_FLG = "intent_flg";
    public static final String INTENT_TITLE = "intent_title";
    /**
     * Request codes 1001 to 1005 must stay distinct so each result can be told apart by its code.
     * REQ_INQUIRY is 101, so it does not clash with them.
     */
    public static final int REQUEST_NAME_CODE = 1001;    // 修改昵称
    public static final int REQUEST_BIRTHDAY_CODE = 1002;    // 修改生日
    public static final int REQUEST_CITY_CODE = 1003;    // 修改城市
    public static final int REQUEST_PHONE_CODE = 1004;    // 修改手机号
    public static final int REQUEST_PASSWORD_CODE = 1005;    // 修改密码

    // 用户信息
    public static final String SP_USER = "sp_user";    // 存用户信息
    public static final String SP_TOKEN = "sp_token";    // 用户信息的token
    public static final String INVITATION_USER_LEVEL = "invitation_user_level";    // 存放用户邀请码的信息，看等级适用于哪一个 都用的这个
    // 登录记录
    public static final String SP_NAME = "sp_name";    // 用户手机号
    public static final String SP_PASSWORD = "sp_password";    // 用户密码
    public static final String SP_PHONE = "sp_phone";
    public static final String SP_BIRTHDAY = "sp_birthday";
    public static final String SP_CITY = "sp_city";
    public static final String ORDER_DEFAULT_INDEX = "order_default_index";
    // 定义账号列表：记录账号
    public static final String SP_ACCOUNT_LIST = "sp_account_list";
    // 标记是否需要刷新购物车
    public static boolean MARK_CART_CHANGED = false;

    // 标记是否在个人消息页面登录微信
    public static String MARK_WX_LOGIN_BY_CLASS = null;

    /**
     * Set to the device clock at class load. Because the field is static and mutable, it holds
     * local time until something assigns the server time.
     */
    public static Date sServerDate = new Date();// 后台返回的服务器时间

}
