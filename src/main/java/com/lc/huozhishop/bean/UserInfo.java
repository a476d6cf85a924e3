/*
 * Full profile of the signed-in user, made Serializable so it can be stored or passed as one
 * object. hasToken is its only logic and reports whether a session token is present.
 */
package com.lc.huozhishop.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @describe 用户个人信息
 */

public class UserInfo implements Serializable{

	public String id;
	// 用户名或微信用户名
	public String userName; // 登录名
	public String phone; // 手机号码
	public String name;
	public String email;
	public String sex;
	public String quanImg;
	public String birthday;
	public String address;
	public String status; // 会员状态：NORMAL-普通会员；VIP-实名；APEX-极致会员；FAME-榜样会员；NOCHEK-审核中；
	public String trueScore;
	public String wxName;  //企微ID
    /**
     * 是否已经设置支付密码:true已设置;false:没设置
     */
	public String hasPassword;
	public int isSetPayPwd;
	public String isMess;//是否被禁言： 1为被禁言
	public String password;
	public String payPwd;
	public String openId;
	public String token;

	public int flg;  //区分手机登录和邮箱登录
	public String wxNo;
	public int isDel;
	public int memberLevelId;
	public String qrcode;
	public String headImg;
	public String openIdOn;
	public int isInsert;
	public String virtualScore;
	public String isTrade;
	public String wxUserName;
	public String wxUserImg;
	public String createTime;
	public String updateTime;
	public String wxUserNameX;
	public String inviterCode;
	public String inviter;

	public String wxBindStatus; // 微信是否绑定状态：false未绑定；true已绑定
	public String scoreImpose;

	/**
	 * TextUtils.isEmpty treats both null and an empty string as no token. A missing token and a
	 * cleared one both return false.
	 */
	public boolean hasToken(){
		return !TextUtils.isEmpty(this.token);
	}

}
