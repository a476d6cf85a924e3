/*
 * Plain account record made only of public fields. Ids, flags and the member level are ints, so a
 * missing value reads as 0. Scores, dates and markers such as isTrade are strings, so a missing
 * value reads as null.
 */
package com.lc.huozhishop.bean;

public class User {

	public int id;
	public String name;
	public String wxName;
	public String sex;
	public String birthday;
	public String address;
	public String phone;
	public String password;
	public String createTime;
	public String updateTime;
	public String inviterCode;
	public String quanImg;
	public String wxNo;
	public int isDel;
	public int memberLevelId;
	public String email;
	public String inviter;
	public String scoreImpose;
	public String qrcode;
	public String headImg;
	public String openid;
	public int isInsert;
	public String trueScore;
	public String openidOn;
	public String virtualScore;
	public String isTrade;
	public String wxUserName;
	public String wxUserImg;
	public String payPwd;
	public int isSetPayPwd;

}
