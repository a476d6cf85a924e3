/*
 * Shows one event entry's ticket details. It reads an EventChild passed in the launching Intent
 * under "event_data", then fills the bound views with the redemption status, a QR image loaded
 * through Glide, the registration code, the title, the address, the start time and the code.
 */
package com.lc.huozhishop.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.HuoDongTypeListBean;

/**
 * 活动详情
 */
public class CheckTicketCodeActivity extends BaseAct {

    @BindView(R.id.tv_code_status)
    TextView mStatusTv;
    @BindView(R.id.tv_code)
    TextView mCodeTv;
    @BindView(R.id.iv_code)
    ImageView mCodeIv;
    @BindView(R.id.tv_event_content)
    TextView mContentTv;
    @BindView(R.id.tv_event_address)
    TextView mAddressTv;
    @BindView(R.id.tv_event_date)
    TextView mDateTv;
    @BindView(R.id.tv_write_off)
    TextView mWriteOffTv;
    @BindView(R.id.tv_hx_code)
    TextView tv_hx_code;

    /**
     * Set once in initEvent from the Intent extra; every displayed value comes from it.
     */
    private HuoDongTypeListBean.EventChild mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_code;
    }

    @Override
    protected void initEvent(){
        super.initEvent();
        mData = (HuoDongTypeListBean.EventChild)getIntent().getSerializableExtra("event_data");
        // A codeStatus of 0 shows "未核销" with a "- -" time; any other value shows "已核销" with
        // qrTime.
        if (mData.codeStatus == 0) {
            mStatusTv.setText("未核销");
            mWriteOffTv.setText("- -");
        } else {
            mStatusTv.setText("已核销");
            mWriteOffTv.setText(mData.qrTime);
        }


        Glide.with(this).load(mData.qrCodeUrl).into(mCodeIv);

        // A non-empty regOrder is shown with an "A" prefix, so "15" becomes "A15"; an empty or
        // null regOrder shows a fixed literal instead.
        if ( !TextUtils.isEmpty( mData.regOrder ) ) {
            mCodeTv.setText("A" + mData.regOrder );
        }else{
            mCodeTv.setText("A0000002");
        }

        mContentTv.setText(mData.title);
        mAddressTv.setText(mData.address);
        mDateTv.setText(mData.startTime);

        tv_hx_code.setText(mData.code);
    }
}
