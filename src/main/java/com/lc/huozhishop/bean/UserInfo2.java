/*
 * Smaller login reply with id, names, status and token. hasToken returns false when token is null
 * or empty, the same as in UserInfo.
 */
package com.lc.huozhishop.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @describe 登录
 */

public class UserInfo2 implements Serializable{

	public String id;
	public String userName;
	public String phone;
	public String wxUserName;
	public String headImg;
	public String token;
	public String status;
	public int flg;
	public String hasPassword;

	public boolean hasToken(){
		return !TextUtils.isEmpty(this.token);
	}

}
