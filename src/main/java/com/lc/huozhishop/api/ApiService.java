/*
 * Declares the HTTP contract between the app and its shop backend as one Retrofit interface
 * covering sign-in and verification codes, profile and addresses, feedback, goods, cart, orders,
 * payment prepay, refunds, membership, wallet and activity endpoints. Retrofit generates the
 * implementation, so each method maps to a single request built only from its annotations and
 * arguments. Every method returns an RxJava Observable, which means the Retrofit instance needs an
 * RxJava 2 call adapter. The interface holds no state of its own, so any ordering between calls is
 * set by the callers.
 */
package com.lc.huozhishop.api;

import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.BaseResponse2;
import com.lc.huozhishop.bean.AliOrderPrePay;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BalanceBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.BasePayBean;
import com.lc.huozhishop.bean.Brandintroduceinfo;
import com.lc.huozhishop.bean.ClazzGoodsBean;
import com.lc.huozhishop.bean.ClazzListBean;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.bean.CodeBean;
import com.lc.huozhishop.bean.ComegoodsgetlistBean;
import com.lc.huozhishop.bean.CouponsBean;
import com.lc.huozhishop.bean.EventShareBean;
import com.lc.huozhishop.bean.EventSignDetailBean;
import com.lc.huozhishop.bean.FrigoodsBannerBean;
import com.lc.huozhishop.bean.FrigoodsListBean;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.bean.GoodsDeatilDialogBean;
import com.lc.huozhishop.bean.HomeBannerEntity;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.bean.InvitationCodeBean;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.bean.LastgoodsgetlistBean;
import com.lc.huozhishop.bean.LastgoodsshowBean;
import com.lc.huozhishop.bean.LogisticsInfoBean;
import com.lc.huozhishop.bean.NewPersonDiscount;
import com.lc.huozhishop.bean.NewPersonHostsell;
import com.lc.huozhishop.bean.NewPersonShow;
import com.lc.huozhishop.bean.NewPresenRecommond;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.OrderListBean;
import com.lc.huozhishop.bean.OrderSaveBean;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.bean.SearchHomeBean;
import com.lc.huozhishop.bean.SearchKefuBean;
import com.lc.huozhishop.bean.SelectAddressBean;
import com.lc.huozhishop.bean.ShaiXuanBean;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.ShouhouBean;
import com.lc.huozhishop.bean.ShouhouTKDetailBean;
import com.lc.huozhishop.bean.SignEventShare1Bean;
import com.lc.huozhishop.bean.SignEventShareBean;
import com.lc.huozhishop.bean.UCouponsBean;
import com.lc.huozhishop.bean.UpdateImageBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.bean.VipPrivileges;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.bean.VipgetScoreBean;
import com.lc.huozhishop.bean.WalletBean;
import com.lc.huozhishop.bean.WarnBean;
import com.lc.huozhishop.bean.WriteOffBean;
import com.lc.huozhishop.ui.arrival.ArrivalBannerResult;
import com.lc.huozhishop.ui.arrival.ArrivalGoodsResult;
import com.lc.huozhishop.ui.brand.BrandIntroduceResult;
import com.lc.huozhishop.ui.brand.BrandMallResult;
import com.lc.huozhishop.ui.home.BuyGiftsResult;
import com.lc.huozhishop.ui.home.TryOutResult;
import com.lc.huozhishop.ui.message.MessageBean;
import com.lc.huozhishop.ui.msg.CenterMsgResult;
import com.lc.huozhishop.ui.msg.MsgDetailResult;
import com.lc.huozhishop.ui.questionactivity.QuestionData;
import com.lc.huozhishop.ui.suggest.SuggestCheckResult;
import com.lc.huozhishop.ui.suggest.SuggestDetailResult;
import com.lc.huozhishop.ui.suggest.SuggestResult;
import com.lc.huozhishop.ui.suggest.UploadResult;
import com.lc.huozhishop.ui.top.TopListResult;
import com.lc.huozhishop.ui.vp.AccountData;
import com.lc.huozhishop.ui.vp.AdData;
import com.lc.huozhishop.ui.vp.CancellationBean;
import com.lc.huozhishop.ui.vp.HotBean;
import com.lc.huozhishop.ui.vp.HuodongListBean;
import com.lc.huozhishop.ui.vp.ShareAppData;
import com.lc.huozhishop.ui.vp.ShouhouDetailBean;
import com.lc.huozhishop.ui.vp.VipInfomationBean;
import com.lc.huozhishop.wxapi.WxEntity;
import com.lc.huozhishop.wxapi.WxPayEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 发送验证码
     */
    @POST("user/getVerifiCode")
    Observable<VerifyBean> getVerifyCode(@Query("phone") String phone, @Query("type") String type);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/getVerifiCode")
    Observable<CodeBean> getPhoneVerifyCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResponse<UserInfo>> getLoginByCode(@FieldMap HashMap<String, String> map);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<UserInfo>> getLoginBypwd(@FieldMap HashMap<String, String> map);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("userinfo/setpassword")
    Observable<BaseResponse<UserInfo>> setpassword(@FieldMap HashMap<String, String> map);

    /**
     * 获取个人信息
     */
    @GET("userinfo/getbytoken")
    Observable<BaseResponse<UserInfo>> getUser();

    /**
     * 获取微信绑定验证码
     */
    @FormUrlEncoded
    @POST("user/getVerifiCode")
    Observable<VerifyBean> getWXBindVf(@FieldMap HashMap<String, String> map);

    /**
     * 微信绑定
     */
    @FormUrlEncoded
    @POST("user/bindWx")
    Observable<WxEntity> getWXBind(@FieldMap HashMap<String, String> map);

    /**
     * 微信检测
     */
    @FormUrlEncoded
    @POST("user/appWxRegisterOrlOgin")
    Observable<WxEntity> getWXCheck(@FieldMap HashMap<String, String> map);

    /**
     * 获取信息轮播图
     */
    @GET("userinfo/show/advertise")
    Observable<BaseResponse<HomeBannerEntity>> getMineAdInfo();

    /**
     * 退出
     */
    @GET("user/quit")
    Observable<BaseResponse<BaseBean>> getOut();

    /**
     * 地址默认
     */
    @GET("userAddress/default")
    Observable<BaseResponse> setAddressDefault(@Query("id") String id, @Query("addressStatus") String addressStatus);

    /**
     * 更新用户地址
     */
    @GET("userinfo/update/address")
    Observable<BaseResponse> setAddress(@Query("address") String address);

    /**
     * 注销账号
     */
    @GET("userinfo/cancel")
    Observable<BaseResponse<CancellationBean>> setCancellation(@Query("reason") String reason, @Query("info") String info);

    /**
     * 设置到货提醒
     */
    @GET("newest/changeWarn")
    Observable<BaseResponse<WarnBean>> setChangeWarn(@Query("newestId") int newestId, @Query("warn") int warn);

    /**
     * 账户及安全
     */
    @GET("userinfo/show/user/about")
    Observable<AccountData> getAccountList();

    /**
     * 获取用户地址列表
     */
    @GET("userAddress/list")
    Observable<BaseResponse<List<UserAddressListBean>>> getAddresslist();

    /**
     * 获取用户默认地址
     */
    @GET("userAddress/getDefaultAddress")
    Observable<BaseResponse<UserAddressListBean>> getUserMorenAddress();

    /**
     * 地址删除
     */
    @GET("userAddress/remove")
    Observable<BaseResponse> getAddressRemove(@Query("id") String id);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("userAddress/save")
    Observable<BaseResponse> getAddressSave(@FieldMap HashMap<String, String> map);

    /**
     * 地址编辑
     */
    @FormUrlEncoded
    @POST("userAddress/update")
    Observable<BaseResponse> getAddressUpdate(@FieldMap HashMap<String, String> map);

    /**
     * 修改昵称
     */
    @GET("userinfo/update/name")
    Observable<BaseResponse> updateUserName(@Query("name") String name);
    /**
     * 修改生日
     */
    @GET("userinfo/update/birthday")
    Observable<BaseResponse> updateUserBirthday(@Query("birthday") String birthday);


    /**
     * 修改手机号
     */
    @GET("user/center/update/phone/check")
    Observable<BaseBean> modifyPhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * 解绑微信
     */
    @GET("user/unbundling")
    Observable<BaseBean> unbindWeChat();


    /**
     * 获取全部建议
     */
    @GET("show/all")
    Observable<SuggestResult> getAllSuggestions();

    /**
     * 反馈类型
     */
    @GET("show/feedback")
    Observable<SuggestCheckResult> getQuestionType();

    /**
     * 建议原因
     */
    @GET("show/reason")
    Observable<SuggestCheckResult> getSuggestReason();

    /**
     * 客服选项
     */
    @GET("show/custome")
    Observable<SuggestCheckResult> getSuggestCustomer();

    /**
     * suggest 查看根据id
     */
    @GET("suggest/getbyid")
    Observable<SuggestDetailResult> getProposeInfo(@Query("id") String id);

    /**
     * complaint 查看根据id
     */
    @GET("complaint/getbyid")
    Observable<SuggestDetailResult> getComplaintInfo(@Query("id") String id);

    /**
     * suggest 添加
     */
    @FormUrlEncoded
    @POST("suggest/insert")
    Observable<UploadResult> addProposeInfo(@Field("id") String id
            , @Field("imgs") String imgsFile
            , @Field("info") String info
            , @Field("reason") String reason);

    /**
     * complaint 添加
     */
    @FormUrlEncoded
    @POST("complaint/insert")
    Observable<UploadResult> addComplaintInfo(@Field("complaint") String proposeType
            , @Field("id") String id
            , @Field("imgs") String imgsFile
            , @Field("info") String info
            , @Field("reason") String reason);

    /**
     * 头像更新地址
     */
    @GET("userinfo/update/img")
    Observable<BaseResponse> updateHeadImage(@Query("imageUrl") String imageUrl);

    /**
     * 上传头像
     */
    @Multipart
    @POST("picture/upload")
    Observable<BaseResponse<UpdateImageBean>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 上传图片
     */
    @Multipart
    @POST("picture/upload")
    Observable<UploadResult> uploadPicture(@Part MultipartBody.Part file);

    /**
     * 获取消息列表
     */
    @GET("user/message/show")
    Observable<CenterMsgResult> getCenterMsg();

    /**
     * 获取消息详情
     */
    @GET("user/message/getbyid?")
    Observable<MsgDetailResult> getMsgDetail(@Query("id") String id);

    /**
     * 获取活动中心分享信息
     */
    @GET("activity/getActivityCenterShareInfo")
    Observable<SignEventShare1Bean> getActivityCenterShareInfo(@Query("id") String id);


    /**
     * 标记消息已读
     */
    @GET("user/message/updatebyid")
    Observable<BaseResponse> getReadMsg(@Query("id") String id);

    /**
     * 获取筛选条件
     */
    @GET("hot/search/show/condition")
    Observable<ShaiXuanBean> getSX();

    /**
     * 获取首页数据
     */
    @GET("home/showall")
    Observable<HomeEntity> getHomeData(@Query("currentPage") int currentPage,
                                       @Query("size") int size);

    /**
     * 获取商品详情
     */
    @GET("goodsDetails/getGoodsDetails")
    Observable<BaseResponse<GoodsDeatilBean>> getGoodsDeatil(@Query("goodsId") String id, @Query("pleasantlyGiftId") String pleasantlyGiftId);

    /**
     * 获取库存轮播图
     */
    @GET("lastgoods/show")
    Observable<BaseResponse<LastgoodsshowBean>> getLastgoodsData();

    /**
     * 头条
     */
    @GET("top/show")
    Observable<TopListResult> getTopList();

    /**
     * 惊喜礼
     */
    @GET("pleasantlyGift/show")
    Observable<TopListResult> getPleasantlyGift();

    /**
     * 库存获取商品列表
     */
    @GET("lastgoods/getlist")
    Observable<BaseResponse<List<LastgoodsgetlistBean>>> getLastgoodsgetlist();

    /**
     * 在途轮播图
     */
    @GET("comegoods/show")
    Observable<BaseResponse<LastgoodsshowBean>> getComegoodsData();

    /**
     * 获取在途商品列表
     */
    @GET("comegoods/getlist")
    Observable<BaseResponse<List<ComegoodsgetlistBean>>> getComegoodsgetlist();

    /**
     * 获取已过期代金券
     */
    @GET("user/coupon/getstatus/gq")
    Observable<CouponsBean> showAllCouponsTwo(@Query("status") String status);

    /**
     * 获取使用中代金券
     */
    @GET("user/coupon/getstatus/sy")
    Observable<CouponsBean> showAllCouponsOne(@Query("status") String status);

    /**
     * 获取代金券
     */
    @GET("user/coupon/getstatus")
    Observable<CouponsBean> showAllCoupons(@Query("status") String status);

    /**
     * 获取订单可用优惠券
     */
    @GET("order/getCouponByOrder")
    Observable<UCouponsBean> getKYYHJ(@Query("actualCost") String actualCost, @Query("goodsId") String goodsId);

    /**
     * 订单中心查看根据状态
     */
    @GET("order/getList")
    Observable<BaseResponse2<OrderListBean>> getOrderList(@Query("current") String currentPage,
                                                          @Query("limit") String Limit, @Query("status") String status
            , @Query("keywords") String keywords);

    /**
     * 下单
     */
    @POST("order/save")
    Observable<OrderSaveBean> getOrderSave(@Query("stgoodsEntityListStr") String stgoodsEntityListStr,
                                           @Query("postage") String postage,
                                           @Query("receiveAddressId") String receiveAddressId,
                                           @Query("receiveAddress") String receiveAddress,
                                           @Query("name") String name,
                                           @Query("phone") String phone,
                                           @Query("couponId") String couponId);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("order/save")
    Observable<OrderSaveBean> getOrderSave(@FieldMap HashMap<String, String> map);

    /**
     * 售后列表
     */
    @GET("refund/getRefundList")
    Observable<ShouhouBean> getShouhou(@Query("current") String currentPage,
                                       @Query("limit") String Limit);

    /**
     * 售后详情
     */
    @GET("refund/getRefundGoodsDetails")
    Observable<ShouhouDetailBean> getShouhouDetail(@Query("refundGoodsSid") String refundGoodsSid,
                                                   @Query("orderGoodsId") String orderGoodsId,
                                                   @Query("afterSaleType") String afterSaleType);

    /**
     * 提交售后订单
     */
    @GET("refund/summitRefundGoods")
    Observable<BaseBean> getHHDJH(@Query("refundGoodsSid") String refundGoodsSid, @Query("shipCompany") String shipCompany,
                                  @Query("shipNo") String shipNo, @Query("shipNoImg") String shipNoImg,
                                  @Query("afterSaleType") String afterSaleType, @Query("refundGoodsStatus") String refundGoodsStatus
    );

    /**
     * 修改地址
     */
    @GET("order/updateAddress")
    Observable<BaseBean> onChangeAddress(@Query("orderId") String orderId,
                                         @Query("receiveAddressId") String receiveAddressId);

    /**
     * 确认收货
     */
    @GET("order/confirmReceipt")
    Observable<BackOrderBean> onYesGet(@Query("orderId") String orderId);

    /**
     * 申请退货退款
     */
    @GET("refund/onlyRefund")
    Observable<BaseBean> getBackGoods(@Query("refundReason") String refundReason,
                                      @Query("afterSaleType") String afterSaleType,
                                      @Query("orderId") String orderId,
                                      @Query("orderGoodsId") String orderGoodsId,
                                      @Query("refundCount") String refundCount,
                                      @Query("refundInfo") String refundInfo,
                                      @Query("refundImgIds") String refundImgIds,
                                      @Query("name") String name,
                                      @Query("phone") String phone,
                                      @Query("refundAddressId") String refundAddressId,
                                      @Query("refundAddress") String refundAddress);

    /**
     * 提交售后订单
     */
    @GET("refund/summitRefundGoods")
    Observable<BaseBean> getHHDJH1(@Query("refundGoodsSid") String refundGoodsSid, @Query("shipCompany") String shipCompany,
                                   @Query("shipNo") String shipNo, @Query("shipNoImg") String shipNoImg,
                                   @Query("afterSaleType") String afterSaleType, @Query("refundExchangeStatus") String refundExchangeStatus);

    /**
     * 申请只退款
     */
    @GET("refund/onlyRefund")
    Observable<BaseBean> getBackGoods(@Query("refundReason") String refundReason,
                                      @Query("refundPrice") String refundPrice,
                                      @Query("afterSaleType") String afterSaleType,
                                      @Query("orderId") String orderId,
                                      @Query("orderGoodsId") String orderGoodsId,
                                      @Query("refundCount") String refundCount,
                                      @Query("refundInfo") String refundInfo,
                                      @Query("refundImgIds") String refundImgIds);

    /**
     * 申请退款
     */
    @GET("refund/applyRefund")
    Observable<BaseBean> getZDBackMoney(@Query("refundReason") String refundReason,
                                        @Query("refundPrice") String refundPrice,
                                        @Query("afterSaleType") String afterSaleType,
                                        @Query("orderId") String orderId,
                                        @Query("orderStatus") String orderStatus
    );

    /**
     * 申请只退款
     */
    @GET("refund/onlyRefund")
    Observable<BaseBean> getBackGoods(@Query("refundReason") String refundReason,
                                      @Query("refundPrice") String refundPrice,
                                      @Query("afterSaleType") String afterSaleType,
                                      @Query("orderId") String orderId,
                                      @Query("orderGoodsId") String orderGoodsId,
                                      @Query("refundInfo") String refundInfo,
                                      @Query("refundImgIds") String refundImgIds);

    /**
     * 申请退款
     */
    @GET("refund/applyRefund")
    Observable<BaseBean> getZDBackGoods(@Query("refundReason") String refundReason,
                                        @Query("refundPrice") String refundPrice,
                                        @Query("afterSaleType") String afterSaleType,
                                        @Query("orderId") String orderId,
                                        @Query("orderStatus") String orderStatus,
                                        @Query("refundCount") String refundCount,
                                        @Query("refundInfo") String refundInfo,
                                        @Query("refundImgIds") String refundImgIds);

    /**
     * 申请退款
     */
    @GET("refund/applyRefund")
    Observable<BaseBean> getZDBackMoney(@Query("refundReason") String refundReason,
                                        @Query("refundPrice") String refundPrice,
                                        @Query("afterSaleType") String afterSaleType,
                                        @Query("orderId") String orderId,
                                        @Query("orderStatus") String orderStatus,
                                        @Query("refundImgIds") String refundImgIds,
                                        @Query("refundInfo") String refundInfo
    );

    /**
     * 取消售后
     */
    @GET("refund/cancelRefund")
    Observable<BaseBean> getHHQX(@Query("afterSaleType") String afterSaleType,
                                 @Query("orderId") String orderId,
                                 @Query("orderGoodsId") String orderGoodsId,
                                 @Query("sid") String sid
    );

    /**
     * 取消退款
     */
    @GET("refund/cancelRefund")
    Observable<BaseBean> getHHQX(@Query("refundGoodsSid") String refundGoodsSid
    );

    /**
     * 查看退款详情
     */
    @GET("refund/getDetails")
    Observable<ShouhouTKDetailBean> getTuiKuanDetail(@Query("refundGoodsSid") String refundGoodsSid
    );

    /**
     * 查询物流信息
     */
    @FormUrlEncoded
    @POST("kuaidi100/findOrder")
    Observable<BaseResponse<LogisticsInfoBean>> getLogisticsInfo(@Field("orderId") String orderId);

    /**
     * 获取订单详情
     */
    @GET("order/getDetails")
    Observable<OrderDetailBean> getDetail(@Query("orderId") String orderId);

    /**
     * 取消订单
     */
    @GET("order/cancel")
    Observable<BackOrderBean> getBackOrder(@Query("orderId") String orderId, @Query("cause") String cause);

    /**
     * 微信订单支付
     */
    @FormUrlEncoded
    @POST("wxpay/wxOrderPrePay")
    Observable<WxPayEntity> getWXOrderPay(@FieldMap HashMap<String, String> map);

    /**
     * 阿里订单支付
     */
    @FormUrlEncoded
    @POST("alipay/aliOrderPrePay")
    Observable<AliOrderPrePay> getAliOrderPay(@FieldMap HashMap<String, String> map);

    /**
     * 获取活动列表
     */
    @GET("user/activity/showall")
    Observable<BaseResponse<List<HuodongListBean>>> getHuodongList();

    /**
     * 活动报名
     */
    @GET("user/activity/apply")
    Observable<BaseResponse<String>> getHuodongPost(@Query("name") String name, @Query("id") String id,
                                                    @Query("phone") String phone);

    /**
     * 加载地区列表
     */
    @GET("area/getAreaForTree")
    Observable<SelectAddressBean> getSelectAddressList();

    /**
     * 热词
     */
    @GET("hot/search/showall")
    Observable<BaseResponse<List<HotBean>>> getHotSearch();

    /**
     * 问卷
     */
    @GET("healthyFeedback/healthyInfo")
    Observable<QuestionBean> getQuestion();

    /**
     * 问卷题目列表
     */
    @GET("healthyFeedback/questionnaireInfo")
    Observable<QuestionData> getQuestionList(@Query("str") String str);

    /**
     * 提交问卷
     */
    @GET("healthyFeedback/finishQuestion")
    Observable<BaseResponse> getfinishQuestion(@Query("str") String str);

    /**
     * 获取音频咨询订单列表
     */
    @POST("patientUser/sendCode")
    Observable<BaseResponse<List<MessageBean>>> getInquiryOrderList(@Body String param);

    /**
     * 获取广告轮播图
     */
    @GET("advertise/getOnAdvertising")
    Observable<AdData> getOnAdvertising();

    /**
     * 获取活动中心活动类型列表
     */
    @GET("user/activity/getbystatus")
    Observable<HuoDongTypeListBean> getHuodongTypeList(@Query("status") int status);


    /**
     * 获取上新商品列表
     */
    @GET("newest/lastGoods")
    Observable<ArrivalGoodsResult> getNewGoods();

    /**
     * 获取上新轮播图
     */
    @GET("lastgoods/show")
    Observable<ArrivalBannerResult> getNewBanner();

    /**
     * 获取在途商品列表
     */
    @GET("newest/comeGoods")
    Observable<ArrivalGoodsResult> getComingGoods();

    /**
     * 获取在途轮播图
     */
    @GET("comegoods/show")
    Observable<ArrivalBannerResult> getComingBanner();

    /**
     * 切换账号
     */
    @FormUrlEncoded
    @POST("userinfo/show/change/user")
    Observable<BaseResponse<UserInfo>> getChangeAccount(@Field("phone") String phone, @Field("password") String password);

    /**
     * 买赠信息
     */
    @GET("sale/give/show")
    Observable<BuyGiftsResult> getBuyGiftsInfo();

    /**
     * 猜你喜欢
     */
    @GET("recommendgoods/page")
    Observable<BaseResponse<RecommendGoodsListBean>> getRecommendgoodsgetlist(@Query("currentPage") int currentPage
            , @Query("size") int size);

    /**
     * 查询关键词
     */
    @GET("home/search")
    Observable<SearchHomeBean> getSearchHome(@Query("param") String param,
                                             @Query("stockId") String stockId,
                                             @Query("brandId") String brandId);

    /**
     * 查询关键词
     */
    @GET("hot/search/getbyparams")
    Observable<SearchHomeBean> getSearchHomeTwo(@Query("stockName") String stockName,
                                                @Query("shipAddress") String shipAddress,
                                                @Query("brandName") String brandName
    );

    /**
     * 搜索客服问题
     */
    @GET("question/getbyparam")
    Observable<SearchKefuBean> getSearchKefu(@Query("param") String param
    );

    /**
     * 获取会员权益
     */
    @GET("member/getMemberPrivileges")
    Observable<BaseResponse<VipPrivileges>> getVipnextBean();

    /**
     * 获取会员信息
     */
    @GET("member/getALL")
    Observable<BaseResponse<VipBean>> getVipBean();

    /**
     * 获取平台会员信息
     */
    @GET("member/getPlatform")
    Observable<VipInfomationBean> getVipInfo();

    /**
     * 获取下一级会员信息
     */
    @GET("member/getNextMember")
    Observable<VipInfomationBean> getNextVipInfo();

    /**
     * 获取会员积分
     */
    @GET("member/getScore")
    Observable<BaseResponse<VipgetScoreBean>> getVipScoreBean();

    /**
     * 会员积分明细
     */
    @GET("member/getScoreDetail")
    Observable<BaseResponse2<VipScoreListBean>> getVipScoreList(@Query("current") String current,
                                                                @Query("limit") String limit);

    /**
     * 客服列表
     */
    @GET("question/show")
    Observable<BaseResponse<KefuBean>> getKefu();

    /**
     * 未知活动
     */
    @GET("unknownActivity/show")
    Observable<TopListResult> getUnknownActivity();

    /**
     * 试用装
     */
    @GET("brandtrial/show")
    Observable<TryOutResult> getTryOutInfo();

    /**
     * 品牌介绍
     */
    @GET("brand/guan/trial?")
    Observable<BrandIntroduceResult> getBrandIntroduce(@Query("brandId") String brandId);

    /**
     * 品牌商城
     */
    @GET("brand/guan/store?")
    Observable<BrandMallResult> getBrandMall(@Query("brandId") String brandId);

    /**
     * 设置支付密码
     */
    @POST("userinfo/update/paypassword")
    Observable<BaseResponse> setPayPassword(@Query("password") String password);

    /**
     * 填写邀请码
     */
    @POST("userinfo/insert/invitationcode")
    Observable<BaseResponse> setInvitationcode(@Query("inviterCode") String inviterCode);


    /**
     * 邀请码
     */
    @GET("userinfo/show/code")
    Observable<InvitationCodeBean> getInvitationCode();

    /**
     * 分享应用信息
     */
    @GET("home/share")
    Observable<BaseResponse<ShareAppData>> getShareAPPInfo();


    /**
     * 活动微信支付
     */
    @FormUrlEncoded
    @POST("activity/center/wxPayShop")
    Observable<WxPayEntity> getWXSignPay(@FieldMap HashMap<String, String> map);

    /**
     * 活动支付宝支付
     */
    @FormUrlEncoded
    @POST("activity/center/zfbPayShop")
    Observable<AliOrderPrePay> getAliSignPay(@FieldMap HashMap<String, String> map);


    /**
     * 获取钱包数据
     */
    @GET("wallet/getWallet")
    Observable<WalletBean> getWallet();

    /**
     * 获取分页获取钱包详情
     */
    @FormUrlEncoded
    @POST("wallet/getWalletDetails")
    Observable<BalanceBean> getBalanceData(@FieldMap HashMap<String, String> map);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("wallet/balancePay")
    Observable<BasePayBean> getYEOrderPay(@FieldMap HashMap<String, String> map);

    /**
     * 活动余额支付
     */
    @FormUrlEncoded
    @POST("activity/center/yePayShop")
    Observable<BasePayBean> getYESignPay(@FieldMap HashMap<String, String> map);


    /**
     * 修改密码
     */
    @POST("userinfo/reset/pwd")
    Observable<BaseResponse> updatePayPassword(@Query("oldPassword") String oldPassword,
                                               @Query("newPassword") String newPassword
    );

    /**
     * 忘记支付密码
     */
    @POST("userinfo/reset/paypassword")
    Observable<BaseResponse> forgetPayPassword(@Query("password") String password,
                                               @Query("code") String code
    );

    /**
     * 首次设置密码
     */
    @FormUrlEncoded
    @POST("userinfo/update")
    Observable<BaseResponse> firstSetPassword(@FieldMap HashMap<String, String> map);


    /**
     * 获取活动分享信息
     */
    @GET("activity/getActivityCenterShareInfo")
    Observable<EventShareBean> getEventShareInfo(@Query("id") String id
            , @Query("pleasantlyGiftId") String pleasantlyGiftId
    );

    /**
     * 获取活动详情
     */
    @GET("activity/center/getActivityInfo")
    Observable<EventSignDetailBean> getEventSignDetail(@Query("id") String id);


    /**
     * 获取活动分享信息
     */
    @GET("activity/ShareInfo")
    Observable<SignEventShareBean> getEventShareInfo(@Query("id") String id);

    /**
     * 查询核销用户列表
     */
    @GET("activity/selWriteOffUserList")
    Observable<WriteOffBean> checkTicketInfo(@Query("activityId") String activityId,
                                             @Query("status") String status
    );

    /**
     * 获取商品规格
     */
    @GET("shopCart/showStgoods")
    Observable<GoodsDeatilDialogBean> getGoodsDeatilDialog(@Query("goodsId") String goodsId
            , @Query("pleasantlyGiftId") String pleasantlyGiftId);


    /**
     * 加入购物车
     */
    @POST("shopCart/saveShopcart")
    Observable<BaseResponse> getsaveShopcart(@Query("goodsId") String goodsId
            , @Query("stgoodsId") String stgoodsId
            , @Query("num") String num
    );

    /**
     * 获取购物车信息
     */
    @POST("shopCart/list")
    Observable<ShopCartListBean> getshopCartlist(@Query("currentPage") int currentPage
            , @Query("size") int size);

    /**
     * 删除购物车商品
     */
    @GET("shopCart/remove")
    Observable<BaseResponse> getshopCartremove(@Query("ids") int ids);

    /**
     * Sets the quantity of one cart line, found by stgoodsId, and not by goodsId as
     * getsaveShopcart also requires. Both values travel as URL query parameters instead of a form
     * body. They are Strings, so callers turn the count into text first: a quantity of 3 becomes
     * num=3. A null argument drops that parameter from the URL, and the server then receives the
     * request without it.
     */
    @POST("shopCart/updateNum")
    Observable<BaseResponse> getshopCartupdateNum(@Query("stgoodsId") String stgoodsId
            , @Query("num") String num);


    /**
     * 新人专区
     */
    @GET("newperson/show")
    Observable<BaseResponse<NewPersonShow>> getnewpersonshow();

    /**
     * 新人折扣
     */
    @GET("newperson/get/discount")
    Observable<BaseResponse<List<NewPersonDiscount>>> getnewpersondiscount();

    /**
     * 新人热卖
     */
    @GET("newperson/hotsell")
    Observable<BaseResponse<List<NewPersonHostsell>>> getnewpersonhostsell(@Query("discountId") String discountId);

    /**
     * 新人推荐
     */
    @GET("newperson/recommond")
    Observable<BaseResponse<NewPresenRecommond>> getnewpresenrecommond(@Query("discountId") String discountId
            , @Query("currentPage") int currentPage
            , @Query("size") int size);


    /**
     * 获取分类列表
     */
    @GET("classify/list")
    Observable<ClazzListBean> getclazzlist();

    /**
     * 获取品牌分类列表
     */
    @GET("classifyBrand/list")
    Observable<ClazzifybrandListBean> getBrandList();

    /**
     * 获取分类商品列表
     */
    @GET("goods/list")
    Observable<ClazzGoodsBean> getclazzgoodslist(@Query("classifyId") String classifyId,@Query("current") int current, @Query("limit") int limit);

    /**
     * 品牌介绍
     */
    @GET("brandintroduce/info")
    Observable<BaseResponse<Brandintroduceinfo>> getbrandintroduceinfo();

    /**
     * Fetches the frigoods list with no paging or filter arguments, so every call asks for the
     * same resource. The result is FrigoodsListBean itself and is not wrapped in BaseResponse, so
     * callers read it directly. It pairs with getfrigoodsshow under the same path prefix,
     * following the getlist/show split used by the lastgoods and comegoods endpoints.
     */
    @GET("frigoods/getlist")
    Observable<FrigoodsListBean> getfrigoodsgetlist();

    /**
     * Fetches the banner data for the same frigoods section as getfrigoodsgetlist. Unlike that
     * method, the payload comes wrapped in BaseResponse. The two calls share no arguments or
     * state, so they can run in either order or in parallel.
     */
    @GET("frigoods/show")
    Observable<BaseResponse<FrigoodsBannerBean>> getfrigoodsshow();
}
