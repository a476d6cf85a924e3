/*
 * Same three privilege strings as VipBean.MemberPrivilegeDtoBean, as a standalone class.
 */
package com.lc.huozhishop.bean;

/**
 VIP权益
 */

public class VipPrivileges {

	public String privilegesTotal;
	public String privilegesNum;
	public String img;

}
