// Stand-in for the private easypay wrapper (com.adinnet.paywithoutunio.easypay.alipay.AlipayInfoImpli),
// written for this project's calls.
package com.adinnet.paywithoutunio.easypay.alipay;

/**
 * The signed order string the server made for Alipay.
 */
public class AlipayInfoImpli {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
