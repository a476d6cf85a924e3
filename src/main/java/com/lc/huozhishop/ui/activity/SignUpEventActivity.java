/*
 * Shows an event's sign-up details and lets the user choose how many places to book before opening
 * payment. initEvent requests the details for the intent's event id; the success callback fills
 * the labels, stores the price, resets the count to 1, caps the counter at the places left, and
 * only then wires the counter and the settle button, so neither does anything before the response
 * arrives. The counter callback keeps totalNum and totalPrice in step, and the settle button
 * passes them as strings to PayTypeActivity with type "3".
 */
package com.lc.huozhishop.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.EventSignDetailBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.AddMinus;

import java.math.BigDecimal;

/**
 *  报名--设置报名数量--确定
 */
public class SignUpEventActivity extends BaseAct {

    @BindView(R.id.tv_event_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_event_date)
    public TextView mDateTv;
    @BindView(R.id.tv_event_local)
    public TextView mAddressTv;
    @BindView(R.id.tv_event_price)
    public TextView mPriceTv;
    @BindView(R.id.tv_has_sign_num)
    public TextView mHasSignTv;
    @BindView(R.id.tv_max_sign_num)
    public TextView mMaxSignTv;
    @BindView(R.id.counter_num)
    public AddMinus mCounterView;
    @BindView(R.id.tv_sign_cost)
    public TextView mTotalTv;
    @BindView(R.id.tv_settle)
    public TextView mSettleTv;
    private String mEventID;
    /**
     * Unit price parsed from the response; 0 when the server sends none.
     */
    private double mTicketPrice;
    /**
     * Selected count and its cost, updated together by the counter callback and read by the settle
     * button.
     */
    private int totalNum;
    private double totalPrice;

    /** 已经报名 */
    private int applyNumber;

    /** 最大人数 */
    private int maxnumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_event;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEventID = getIntent().getStringExtra("event_id");
        RetrofitUtils.getInstance().getservice().getEventSignDetail(mEventID)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<EventSignDetailBean>() {
                    @Override
                    public void onSuccess(EventSignDetailBean results) {
                        mTitleTv.setText(results.data.title);
                        mDateTv.setText(results.data.startTime);
                        mAddressTv.setText(results.data.address);
                        mPriceTv.setText("￥" + results.data.ticketPrice);
                        mHasSignTv.setText("已报名人数：" + results.data.applyNumber);
                        mMaxSignTv.setText("最大参与人数：" + results.data.number);
                        applyNumber = results.data.applyNumber;
                        maxnumber=  results.data.number;
                        // A null price is treated as free: mTicketPrice becomes 0.0 and the total
                        // shows ￥0.0.
                        if (results.data.ticketPrice == null) {
                            mTicketPrice = 0.00;
                        } else {
                            mTicketPrice = Double.parseDouble(results.data.ticketPrice);
                        }
                        mTotalTv.setText("￥" + mTicketPrice);
                        totalNum = 1;
                        totalPrice = mTicketPrice;
                        mCounterView.setNum(1);
                        mCounterView.setMaxnum(results.data.number);

                        /** 设置可报名最大人数,(最大人数减去已报名人数) */
                        mCounterView.setMaxnum(maxnumber-applyNumber);
                        mCounterView.setAddminusCallback(num -> {
                            totalNum = num;
                            // The double product is rounded half-up to two places through
                            // BigDecimal: 3 × 19.9 is 59.699999999999996 as a double and becomes
                            // 59.7. String concatenation then drops trailing zeros, so 59.70 shows
                            // as ￥59.7.
                            BigDecimal bg = new BigDecimal(totalNum * mTicketPrice);
                            double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            totalPrice = f1;
                            mTotalTv.setText("￥" + totalPrice);
                        });
                        // Reads the fields at click time, so it sends whatever the last counter
                        // change left, or 1 and the unit price if the counter was never touched.
                        mSettleTv.setOnClickListener(v -> {
                            Intent intent = new Intent(SignUpEventActivity.this, PayTypeActivity.class);
                            intent.putExtra("activityId", mEventID);
                            intent.putExtra("allPrice", String.valueOf(totalPrice));
                            intent.putExtra("number", String.valueOf(totalNum));
                            intent.putExtra("appUserId", UserUtils.getInstance().getUserId());
                            intent.putExtra("type", "3");
                            startActivity(intent);
                        });
                    }
                });
    }
}
