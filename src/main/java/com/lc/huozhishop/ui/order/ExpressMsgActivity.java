/*
 * Shows the delivery tracking for one order. initEvent reads the "orderId" intent extra and asks
 * the presenter for the logistics data. When a response with data arrives, it fills in the carrier
 * row, a masked tracking number and the list of tracking entries. The full, unmasked number is
 * kept in orderIdStr so the copy row can put it on the clipboard. The header's right action is
 * passed to ImUtils.initSdk.
 */
package com.lc.huozhishop.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.LogisticsInfoBean;
import com.lc.huozhishop.ui.adapter.LogisticsInfoAdapter;
import com.lc.huozhishop.ui.vp.LogisticsInfoPresenter;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.KeyValueView;

import java.util.ArrayList;
import java.util.List;

public class ExpressMsgActivity extends BaseMvpAct<MvpView, LogisticsInfoPresenter> {


    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.kv_company)
    KeyValueView kvCompany;
    /**
     * Created with an empty list in initEvent; entries arrive later through setData.
     */
    private LogisticsInfoAdapter mLogisticsInfoAdapter;
    @BindView(R.id.tv_logisrics_id)
    TextView tvLogisricsId;
    /**
     * Holds the full tracking number that the copy handler uses. It stays at its initial value
     * until a response with data arrives.
     */
    private String orderIdStr = "";
    private ClipboardManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_msg;
    }

    @Override
    protected void initEvent() {
        // Fetched here so onClick can use it, so the copy handler depends on initEvent having run
        // first.
        manager = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
        mLogisticsInfoAdapter = new LogisticsInfoAdapter(this, new ArrayList<>());
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setAdapter(mLogisticsInfoAdapter);
        // The request is sent once per initEvent. Only onSuccess is overridden, so a response
        // whose data is null leaves the screen empty.
        presenter.getLogisticsInfo(getIntent().getStringExtra("orderId")).subscribe(new ResponseSubscriber<BaseResponse<LogisticsInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<LogisticsInfoBean> results) {
                if (results.data != null) {
                    // The display text has the same length as the number. For "123456789012" (12
                    // chars), the code keeps the first 5 chars, adds "****" and then the last 3
                    // chars, giving "12345****012". A number shorter than 7 chars is shown
                    // unmasked.
                    orderIdStr = results.data.nu;
                    // 运单号部分打码显示
                    tvLogisricsId.setText(orderIdStr.length() < 7 ? orderIdStr : orderIdStr.substring(0, orderIdStr.length() - 7) + "****" + orderIdStr.substring(orderIdStr.length() - 3, orderIdStr.length()));
                    kvCompany.setValueText(results.data.com);
                    List<LogisticsInfoBean.CourierDto> list = new ArrayList<>();
                    // The entries are copied into a new list, so the adapter holds its own list
                    // and not the response bean's list.
                    list.addAll(results.data.courierDto);
                    mLogisticsInfoAdapter.setData(list);
                }
            }
        });
    }


    @Override
    public LogisticsInfoPresenter createPresenter() {
        return new LogisticsInfoPresenter();
    }

    @Override
    public void onRightClick(View view) {
        ImUtils.initSdk(this);
    }

    @OnClick(R.id.ll_copy_id)
    protected void onClick() {
        // The toast is shown before the clip is set. The clip holds the full tracking number, not
        // the masked text on screen.
        RxToast.centerMessage(getString(R.string.copy_success));
        ClipData mClipData = ClipData.newPlainText("Label", orderIdStr);
        manager.setPrimaryClip(mClipData);
    }
}
