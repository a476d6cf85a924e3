/*
 * Adds getters over fields inherited from EventSignDetailBean.EventSignDetailEntity and declares
 * no fields of its own, so renaming a field in that entity breaks these getters. Note that score,
 * qrCode and qrName are Strings while number and applyNumber are ints.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.bean.EventSignDetailBean;

/**
 * One row of the activity list; the same fields as an activity's detail.
 */
public class HuodongListBean extends EventSignDetailBean.EventSignDetailEntity {

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAddress() {
        return address;
    }

    public int getApplyNumber() {
        return applyNumber;
    }

    public String getImg() {
        return img;
    }

    public String getScore() {
        return score;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrName() {
        return qrName;
    }
}
