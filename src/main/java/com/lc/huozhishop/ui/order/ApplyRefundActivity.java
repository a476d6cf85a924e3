/*
 * Lets the user ask for a refund on an order. It adds the goods amount, freight and tax from the
 * intent into a refund total, and shows that total with a freight and tax breakdown. It also
 * offers a bottom sheet of eight fixed reasons, where picking one marks exactly one ChooseBean
 * with type 1. Confirming copies that reason into tv_reason. Submitting sends the reason, the
 * total, the intent's type and id, and a status flag to the presenter. onSuccess shows the server
 * message and closes the screen.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.ui.adapter.ChooseTextAdapter;
import com.lc.huozhishop.ui.vp.OrderBackMoneyPresent;
import com.lc.huozhishop.ui.vp.OrderBackMoneyView;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseMvpAct<OrderBackMoneyView, OrderBackMoneyPresent> implements OrderBackMoneyView, View.OnClickListener {

    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_reason)
    KeyValueView tv_reason;
    @BindView(R.id.tv_money)
    KeyValueView tv_money;
    @BindView(R.id.tv_yunfei)
    PingFangScRegularTextView tv_yunfei;

    @BindView(R.id.tv_close)
    TextView tv_close;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.tv_yes)
    TextView tv_yes;

    @BindView(R.id.rv_bottom)
    RecyclerView rv_bottom;

    /**
     * Formatted total computed once in initEvent and sent unchanged on submit, so the amount shown
     * and the amount sent match.
     */
    private String totalTuikuanStr;

    /**
     * Reason entries for the bottom sheet; type 1 marks the selected entry, 0 an unselected one.
     */
    private List<ChooseBean> list;
    private ChooseBean bean;
    private ChooseTextAdapter adapterBottom;

    /**
     * Set to "4" when the intent has no oderStatus extra and to "1" whenever it has one, whatever
     * its value.
     */
    private String oderStatus;

    @Override
    public OrderBackMoneyPresent createPresenter() {
        return new OrderBackMoneyPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initEvent() {
        String money = getIntent().getStringExtra("money");
        String yunfei = getIntent().getStringExtra("yunfei");
        String shui = getIntent().getStringExtra("shui");
        // Tax may arrive as the literal string "null", which counts as 0. For example, money
        // "100", yunfei "10" and shui "5.5" sum to 115.5 before formatting.
        BigDecimal bigDecimal = CalculationUtils.addPriceCalculation(CalculationUtils.addPriceCalculation(yunfei,money),new BigDecimal("null".equals(shui) ? "0" : shui));
        double totalTuikuan = bigDecimal.doubleValue();
        totalTuikuanStr = CalculationUtils.priceFormat(totalTuikuan);
        tv_money.setValueText("¥" + totalTuikuanStr);

        // Freight is parsed again here only for the breakdown label and formatted to two decimals,
        // e.g. 10 becomes "10.00".
        double b = Double.parseDouble(getIntent().getStringExtra("yunfei"));
        String b1 = new DecimalFormat("0.00").format(b);


        // The literal "null" tax shows as 0.00 in the label; any other value is parsed and
        // formatted to two decimals.
        if (getIntent().getStringExtra("shui").equals("null")){
            tv_yunfei.setText("含运费￥"+b1+"，税费￥0.00");
        }else {
            String c = new DecimalFormat("0.00").format(Double.parseDouble(getIntent().getStringExtra("shui")));
            tv_yunfei.setText("含运费￥"+b1+"，税费￥"+c);
        }

        String os = getIntent().getStringExtra("oderStatus");
        if(os == null){
            oderStatus = "4";
        }else {
            oderStatus = "1";
        }

        tv_yes.setOnClickListener(this);
        // Builds the eight reasons in display order, all unselected; bean is reused as a temporary
        // for each entry.
        list = new ArrayList<>();
        bean = new ChooseBean();
        bean.setName("其他原因");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("预售时间太长");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("未到约定时间发货");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("收货人信息有误");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("有更优惠的购买方案");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("商品数量或款式需要调整");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("商品缺货");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("我不想要了");
        bean.setType(0);
        list.add(bean);
        adapterBottom = new ChooseTextAdapter(this, list);
        LinearLayoutManager managerBottom = new LinearLayoutManager(this);
        rv_bottom.setAdapter(adapterBottom);
        rv_bottom.setLayoutManager(managerBottom);
        // Radio-style choice: only the tapped position gets type 1. The confirm button then turns
        // textBlack to show that a choice exists.
        adapterBottom.setClick(new ChooseTextAdapter.click() {
            @Override
            public void click(int pos) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == pos){
                        list.get(i).setType(1);
                    }else {
                        list.get(i).setType(0);
                    }
                }
                adapterBottom.notifyDataSetChanged();
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textBlack));
            }
        });
        tv_close.setOnClickListener(this);
        tv_reason.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    public void onSuccess(BaseBean result) {
        Toast.makeText(this,result.msg,Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_btn:
                // The reason field still holds its placeholder until a choice is confirmed, so
                // matching that text blocks submitting without a reason.
                if (tv_reason.getValueText().toString().equals("请选择原因")){
                    Toast.makeText(this, "请选择原因", Toast.LENGTH_SHORT).show();
                }else {
                    getPresenter().getBackMoney(tv_reason.getValueText().toString(),totalTuikuanStr,getIntent().getStringExtra("type"),getIntent().getStringExtra("id"),oderStatus);
                }
                break;
            case R.id.tv_reason:
                //选择原因
                rl_bottom.setVisibility(View.VISIBLE);
                break;
            // Closing clears every selection and greys the confirm button, so reopening the sheet
            // starts fresh, while tv_reason keeps the last confirmed reason.
            case R.id.tv_close:
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(0);
                }
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textGray));
                adapterBottom.notifyDataSetChanged();
                rl_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_yes:
                // Finds the entry with type 1; the click handler leaves at most one, so
                // orderReason holds that name. If none is selected, the sheet stays open and
                // nothing changes, so the grey colour is only a visual hint and this check is what
                // enforces it.
                int ifYes = 0;
                String orderReason = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1){
                        ifYes = 1;
                        orderReason = list.get(i).getName();
                    }
                }
                if (ifYes == 1){
                    tv_reason.setValueText(orderReason);
                    rl_bottom.setVisibility(View.GONE);
                }
                break;
        }
    }
}
