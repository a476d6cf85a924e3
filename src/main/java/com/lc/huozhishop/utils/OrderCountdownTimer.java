/*
 * Counts an order's remaining time down by one per tick on a KeyValueView's handler and shows it
 * through DateUtils.getFormatTime. When the count is at zero it calls the statically registered
 * OrderTimer. All instances share that callback, so setCountdownTimer must run before any count
 * ends.
 */
package com.lc.huozhishop.utils;

import android.os.SystemClock;

import com.lc.huozhishop.widget.KeyValueView;

public class OrderCountdownTimer {
    private int mills;
    private static OrderTimer orderTimer;
    public interface OrderTimer{
        void endRefreshData();
    }
    public static void setCountdownTimer(OrderTimer ot){
        OrderCountdownTimer.orderTimer =ot;
    }
    private KeyValueView kvStatus;
    public OrderCountdownTimer(int mills, KeyValueView kvStatus) {
        this.mills = mills;
        this.kvStatus = kvStatus;
        if(kvStatus != null && kvStatus.getHandler() != null){
            kvStatus.getHandler().post(mTicker);
        }

    }

    private final Runnable mTicker = new Runnable() {
        public void run() {
            if(mills <= 0){
                orderTimer.endRefreshData();
                return;
            }
            if(kvStatus != null && kvStatus.getHandler() != null){
                mills -- ;
                kvStatus.setValueText(DateUtils.getFormatTime(mills));
                long now = SystemClock.uptimeMillis();
                // Aligns the next tick to a whole uptime second: now 12345 gives next 13000.
                long next = now + (1000 - now % 1000);
                kvStatus.getHandler().postAtTime(mTicker, next);
            }

        }
    };
}
