/*
 * Final cancellation step: lists the conditions that can block cancellation and, on submit, sends
 * the previous screen's reason and info extras to the server through CancellationPresenter. On
 * full success it closes the cancellation, settings and about screens, clears stored user data and
 * finishes. Otherwise it marks the failing conditions in the list and shows a failure toast. All
 * list items start with type 1, and the adapter is built with flg 1.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.ui.adapter.CancellationResonAdapter;
import com.lc.huozhishop.ui.mine.settings.SettingActivity;
import com.lc.huozhishop.ui.mine.settings.about.AboutActivity;
import com.lc.huozhishop.ui.vp.CancellationBean;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;

public class CancelAccountSubmitActivity extends BaseMvpAct<CancellationView, CancellationPresenter> {
    // 中间选择列表
    @BindView(R.id.rv_reason)
    RecyclerView rv_reason;
    private String reasonStr = "手机号码启用";

    private ArrayList<ChooseBean> list;
    private CancellationResonAdapter adapterBottom;
    // 注销账号
    @BindView(R.id.btn_submit)
    Button btn_submit;
    public int flg = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_submit;
    }

    @Override
    protected void initEvent() {
        //设置选择布局
        list = new ArrayList<>();
        // All items start as type 1; a failed check later sets one of them to 0.
        String[] arr = getResources().getStringArray(R.array.cancelltion_error_reason);
        for (int i = 0; i < arr.length; i++) {
            ChooseBean bean = new ChooseBean();
            bean.setName(arr[i]);
            bean.setType(1);
            list.add(bean);
        }
        adapterBottom = new CancellationResonAdapter(this, list, flg);
        LinearLayoutManager managerBottom = new LinearLayoutManager(this);
        rv_reason.setAdapter(adapterBottom);
        rv_reason.setLayoutManager(managerBottom);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // The request starts only on this subscribe, so each tap sends a new cancellation request.
        presenter.setCancellation(getIntent().getStringExtra("reason"), getIntent().getStringExtra("info")).subscribe(new ResponseSubscriber<BaseResponse<CancellationBean>>() {
            @Override
            public void onSuccess(BaseResponse<CancellationBean> results) {
                if (results.data != null) {
                    // Only 200 in both noMoney and noOrder counts as a completed cancellation; any
                    // other pair takes the failure branch.
                    if (results.data.noMoney == 200 && results.data.noOrder == 200) {
                        AppManager.get().killActivity(CancelAccountActivity.class);
                        AppManager.get().killActivity(SettingActivity.class);
                        AppManager.get().killActivity(AboutActivity.class);
                        UserUtils.getInstance().clearUser();
                        AccountUtils.getInstance().clearUser();
                        finish();
                    } else {
                        // Code 201 maps to fixed positions, noMoney to item 2 and noOrder to item
                        // 0, so the string array's order must match and the array needs at least
                        // three entries.
                        if (results.data.noMoney == 201) {
                            list.get(2).setType(0);
                        }
                        if (results.data.noOrder == 201) {
                            list.get(0).setType(0);
                        }
                        adapterBottom.setData(list);
                        ToastUtils.s(CancelAccountSubmitActivity.this, "注销失败");
                    }
                } else {
                    // A null data payload is treated as an error, and the server's message is
                    // shown.
                    ToastUtils.s(CancelAccountSubmitActivity.this, results.msg);
                }
            }
        });
    }

    @Override
    public CancellationPresenter createPresenter() {
        return new CancellationPresenter();
    }
}
