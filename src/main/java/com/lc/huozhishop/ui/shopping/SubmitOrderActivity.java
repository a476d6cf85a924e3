/*
 * Shows the order confirmation for the cart items passed in the launching Intent, totals their
 * price, score value, tax and postage, and submits the order. initEvent reads the item list and
 * address, or fetches the default address through the presenter. It then loops over the items once
 * to build every total and shows them. Postage comes from CalculatePostage, which uses the rate
 * fields copied from the current address by setAddressInfo. selectAddress and onActivityResult
 * recompute the payable figure when the address or coupon changes. The commit click turns the
 * items into JSON for the presenter, and onSuccess moves on to the payment screen.
 */
package com.lc.huozhishop.ui.shopping;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.OrderSaveBean;
import com.lc.huozhishop.bean.SaveOrderRequestBody;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.ui.adapter.SubmitOrderGoodsListAdapter;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.ui.vp.OrderSaveView;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class SubmitOrderActivity extends BaseMvpAct<OrderSaveView, OrderSavePresenter> implements OrderSaveView {

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;//收货人信息
    @BindView(R.id.tv_address)
    PingFangScRegularTextView tvAddress;//地址
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.layout_haiguan)
    LinearLayout layoutHaiguan;//下单说明层
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;//商品列表
    @BindView(R.id.kv_peisong)
    KeyValueView kvPeisong;//配送方式
    @BindView(R.id.kv_goods_sum)
    KeyValueView kvGoodsSum;//商品
    @BindView(R.id.kv_yunfei)
    KeyValueView kvYunfei;//运费
    @BindView(R.id.kv_shuifei)
    KeyValueView kvShuifei;//税费
    @BindView(R.id.kv_zonghefei)
    KeyValueView kvZonghefei;//综合服务费
    @BindView(R.id.kv_youhuiquan)
    KeyValueView kvYouhuiquan;//优惠券

    @BindView(R.id.kv_pay_type)
    KeyValueView kvPayType;//支付方式
    @BindView(R.id.tv_child_num)
    PingFangScRegularTextView tvGoodsNum;
    @BindView(R.id.tv_goodsSum)
    PingFangBoldTextView tvGoodsSum;//合计的价格
    @BindView(R.id.tv_huozhiSum)
    PingFangScRegularTextView tvHuozhiSum;//合计的获值


    /**
     * Current delivery address; it supplies addressId, the receiver fields sent on commit, and the
     * three postage rates.
     */
    private UserAddressListBean addressBean;
    /**
     * Postage rates taken from the address: a first-unit charge, a charge for units two to four,
     * and a charge for each unit beyond four. They stay "0.00" until an address is applied.
     */
    private String firstAmount = "0.00", replenishAmount = "0.00", overAmount = "0.00";//运费
    private double goodsSum = 0.00;//商品总额
    private BigDecimal huozhiSum = new BigDecimal(0);//货值
    private int goodsnum = 0;//商品数量
    private double defaultTrafficCost = 0.0;//默认运费
    private BigDecimal defaultTrafficCost1 = new BigDecimal ("0.00");//税费，客户端计算
    private double defaultTrafficCost2 = 0.0;//综合费用
    private String defaultTrafficCostStr = "0.00";//默认运费字符串

    private BigDecimal totalPrice = new BigDecimal(0); // 合计金额

    private List<ShopCartListBean.PageBean.ShopCartBean> gsListBean;//商品信息列表
    private SubmitOrderGoodsListAdapter submitOrderGoodsListAdapter;
    /**
     * Goods total plus postage plus tax, before any coupon. selectAddress and onActivityResult
     * subtract yhjDiscount from it only for display.
     */
    private BigDecimal totalSunPrice;//商品、运费和税费总价
    /**
     * Set to 1 once the address list has been opened. onResume realigns addressId with the shown
     * address only after that.
     */
    private int chooseId = 0;
    /**
     * An empty string means no address yet, and the commit click refuses to submit while it is
     * empty.
     */
    String addressId = "";
    /**
     * Static handle to the running screen; onSuccess uses it as the Toast context.
     */
    public static SubmitOrderActivity instance;
    /**
     * Comma-joined goods ids of all listed items, sent to the coupon screen so it can filter
     * usable coupons.
     */
    private StringBuilder goodsId = new StringBuilder();
    private int yhj ;
    /**
     * Chosen coupon id, empty when none is chosen; it is passed unchanged to the order request.
     */
    private String yhjId ="";
    /**
     * The chosen coupon's discount, kept so that a new address's total still shows it.
     */
    private BigDecimal yhjDiscount = new BigDecimal(0);
    /**
     * Units, not lines, of items whose isTraffic is below 1; only these count toward postage.
     */
    private int trafficNum;//需要邮费的件数


    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initEvent() {
        instance = this;
        layoutHaiguan.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Clears the stored coupon id so a coupon from an earlier order is not carried over.
        // UserCouponsActivity writes it again on selection.
        SPUtils.putString ("yhjId","");//还原优惠券为空
        yhj = 0;//未选择优惠券
        gsListBean = (List<ShopCartListBean.PageBean.ShopCartBean>) intent.getSerializableExtra("goodsDeatil");
        addressBean = (UserAddressListBean) intent.getSerializableExtra("address");
        rcvGoods.setLayoutManager(new LinearLayoutManager(this));
        submitOrderGoodsListAdapter = new SubmitOrderGoodsListAdapter(this);
        submitOrderGoodsListAdapter.setList(gsListBean);
        rcvGoods.setAdapter(submitOrderGoodsListAdapter);
        // With no address in the Intent, the default one is fetched asynchronously. Until it
        // arrives, the totals below use "0.00" rates. selectAddress then recomputes postage once
        // the address lands.
        if (addressBean == null) {
            //请求默认收货地址
            getPresenter().getUserMorenAddress().subscribe(new ResponseBoxSubscriber<UserAddressListBean>(){
                @Override
                public void onSuccess(UserAddressListBean results) {
                    if (results != null) {
                        addressId = results.id;
                        // An empty id is treated as having no default address, so nothing is shown
                        // and commit stays blocked.
                        if (!TextUtils.isEmpty(addressId)) {
                            selectAddress(results);
                        }
                    } else {
                        addressId = "";
                    }
                }
            });
        } else {
            setAddressInfo();
        }


        //计算货值，计算邮费
        if (gsListBean.size() > 0) {
            for (int i = 0; i < gsListBean.size(); i++) {
                // Line price times quantity is added to the goods total. For example, price 12.50
                // and num 2 adds 25.00.
                totalPrice = CalculationUtils.addPriceCalculation (totalPrice,CalculationUtils.priceCalculationBig(String.valueOf(gsListBean.get(i).price), gsListBean.get(i).num));
                huozhiSum = CalculationUtils.addPriceCalculation(huozhiSum, CalculationUtils.priceCalculationBig(String.valueOf (gsListBean.get(i).goodsScore), gsListBean.get(i).num));
                if (gsListBean.get (i).isTraffic <1) {
                    trafficNum += gsListBean.get(i).num;
                }
                goodsnum += gsListBean.get(i).num;
                // Tax is accumulated per unit in the same way and kept in defaultTrafficCost1 for
                // the display and the payable sum.
                defaultTrafficCost1 = CalculationUtils.addPriceCalculation(defaultTrafficCost1, CalculationUtils.priceCalculationBig(gsListBean.get(i).goodsTax, gsListBean.get(i).num));
                if (i == 0) {
                    goodsId = new StringBuilder();
                }
                goodsId.append(gsListBean.get(i).getGoodsId());
                // The comma is added only between entries. Ids 7 and 9 give "7,9", and a single
                // item gives "7".
                if (gsListBean.size() > 1) {
                    if (i < gsListBean.size() - 1) {
                        goodsId.append(",");
                    }
                }
            }

        }
        goodsSum = totalPrice.doubleValue();//商品总额
        // Called after the loop because it needs the final trafficNum. It also writes the postage
        // row itself.
        defaultTrafficCostStr = CalculatePostage (trafficNum) ;
        // Payable before coupon = postage + tax + goods total.
        BigDecimal trafficCost = CalculationUtils.addPriceCalculation(new BigDecimal(defaultTrafficCostStr),defaultTrafficCost1);
        totalSunPrice = CalculationUtils.addPriceCalculation(trafficCost,totalPrice);
        kvGoodsSum.setValueText("¥" + CalculationUtils.priceFormat(goodsSum));
        kvShuifei.setValueText("¥" + CalculationUtils.priceFormat(defaultTrafficCost1.doubleValue ()));
        kvZonghefei.setValueText("¥" + CalculationUtils.priceFormat(defaultTrafficCost2));
        tvGoodsSum.setText("¥" + CalculationUtils.priceFormat(totalSunPrice.doubleValue()));
        tvHuozhiSum.setText("总获值：" + CalculationUtils.priceFormat(huozhiSum.doubleValue()));
        tvGoodsNum.setText("共" + goodsnum + "件宝贝");
    }

    /**
     * Copies the address into the header views and refreshes addressId. It also replaces the three
     * postage rates, treating empty values as "0.00". It does not recompute postage, so callers
     * must call CalculatePostage afterwards.
     */
    private void setAddressInfo() {
        tvAddressName.setText(addressBean.receiveName + "   " + addressBean.receivePhone);
        String addressProvince = addressBean.addressProvince;
        String addressCity = addressBean.addressCity;
        String addressArea = addressBean.addressArea;
        String addressDetail = addressBean.addressDetail;
        tvAddress.setText(addressProvince + addressCity + addressArea + addressDetail);
        addressId = "" + addressBean.id;
        tvAddress.setVisibility(View.VISIBLE);
        firstAmount = TextUtils.isEmpty(addressBean.firstAmount) ? "0.00" : addressBean.firstAmount ;//首重运费
        replenishAmount = TextUtils.isEmpty(addressBean.replenishAmount) ? "0.00" :addressBean.replenishAmount ;//续重运费
        overAmount =  !TextUtils.isEmpty(addressBean.overAmount)?addressBean.overAmount:"0.00";//超四件因购买运费
    }

    /**
     * Also an RxBus subscriber, so an address posted on the bus replaces the current one. It
     * reruns the postage and payable sums with the new rates, and the shown total keeps any coupon
     * discount already chosen.
     */
    @Subscribe
    public void selectAddress(UserAddressListBean listBean) {
        addressBean = listBean;
        setAddressInfo();
        tvAddress.setVisibility(View.VISIBLE);
        //更新运费
        defaultTrafficCostStr = CalculatePostage (trafficNum) ;
        BigDecimal trafficCost = CalculationUtils.addPriceCalculation(new BigDecimal(defaultTrafficCostStr),defaultTrafficCost1);
        totalSunPrice = CalculationUtils.addPriceCalculation(trafficCost,totalPrice);
        tvGoodsSum.setText("¥" + CalculationUtils.priceFormat(CalculationUtils.subtractPriceCalculation(totalSunPrice,yhjDiscount).doubleValue ()));
    }

    /**
     * After returning from the address list, addressId is realigned with the shown address.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (chooseId==1) {
            chooseId = 0;
            if (addressBean != null) {
                addressId = "" + addressBean.id;
            }
        }
    }

    @Override
    public OrderSavePresenter createPresenter() {
        return new OrderSavePresenter();
    }

    @OnClick({R.id.btn_commit, R.id.layout_address, R.id.kv_youhuiquan})
    public void onViewClicked(View view) {
        // The three ids match the views bound with click listeners in the view binding.
        switch (view.getId()) {
            case R.id.btn_commit:
                 // No order is sent until an address has set a non-empty addressId.
                 if (addressId.equals("")) {
                    RxToast.centerMessage("请设置收货地址");
                } else {
                    List<SaveOrderRequestBody>  requestBodies = new ArrayList<>();
                    for (int i=0;i<gsListBean.size ();i++){
                        // Each cart line becomes one request entry with its quantity as a string.
                        // The trailing 2 is passed as is.
                        SaveOrderRequestBody saveOrderRequestBody = new SaveOrderRequestBody(gsListBean.get(i).stgoodsId, gsListBean.get(i).price,gsListBean.get(i).goodsId,gsListBean.get(i).num+"",gsListBean.get(i).goodsScore,2);
                        requestBodies.add(saveOrderRequestBody);
                    }
                    String json=new Gson().toJson(requestBodies);
                    Log.v("Ok111",json);
                     // The postage string computed for the current address goes with the order,
                     // and yhjId is empty when no coupon was picked.
                     getPresenter().getInfo(json,defaultTrafficCostStr,addressId+"",addressBean.fullAddressDetail,addressBean.receiveName,addressBean.receivePhone,yhjId);
                }
                break;
            case R.id.layout_address:
                // Marks the trip so onResume realigns addressId on return.
                chooseId = 1;
                AppManager.get().startResultActivity(new Intent(this, AddressListActivity.class), 1002);
                break;
            case R.id.kv_youhuiquan:
                SPUtils.putString ("yhj","1");
                yhj = 1;
                // The coupon screen receives the goods total and the joined goods ids, and answers
                // through onActivityResult under request 1001.
                AppManager.get().startResultActivity(new Intent(this, UserCouponsActivity.class).putExtra("money",goodsSum+"").putExtra("goodsId",goodsId.toString()), 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the presence of data are checked. Backing out of the coupon
        // screen returns no data, which leaves the coupon unchanged.
        if (requestCode==1001 && null!=data){
             yhjId = data.getStringExtra("yhjId");
             String  num = data.getStringExtra("discount");
             kvYouhuiquan.setValueText("-"+num);
             // Kept so a later address change can still subtract it.
             yhjDiscount = new BigDecimal(num);
             //减去优惠金额
            tvGoodsSum.setText("¥" + CalculationUtils.priceFormat(CalculationUtils.subtractPriceCalculation(totalSunPrice,yhjDiscount).doubleValue ()));
        }
    }

    /**
     * Returns the postage for a unit count and shows it in the postage row. Zero units cost "0.00"
     * and one unit costs the first rate. Two to four units cost first + replenish × (n−1). Above
     * four, units two to four use replenish and each further unit uses overAmount. With rates 10,
     * 5 and 3: 3 units → 10+5×2 = 20, and 6 units → 10+5×3+3×2 = 31.
     */
    private String CalculatePostage(int position){
        String cc = "0.00";//默认为零，
        if (position>0) {//免邮不执行
         if (position == 1) { //等于1为首
            cc=firstAmount;
        }else if(position>4){
             BigDecimal total = CalculationUtils.addPriceCalculation(CalculationUtils.addPriceCalculation(new BigDecimal(firstAmount), CalculationUtils.priceCalculationBig(replenishAmount, 3)), CalculationUtils.priceCalculationBig(overAmount, position - 4));
             cc = CalculationUtils.priceFormat(total.doubleValue());
         }else{
            cc = CalculationUtils.priceFormat(CalculationUtils.addPriceCalculation(new BigDecimal(firstAmount), CalculationUtils.priceCalculationBig(replenishAmount, position - 1 )).doubleValue());//大于一为续
         }
        }
        kvYunfei.setValueText("¥"+cc);
        return cc ;
    }


    @Override
    public void onSuccess(OrderSaveBean result) {
        // Any code other than 500 counts as success. 500 shows the server's message and keeps the
        // screen open.
        if (result.code != 500) {
            Intent intent = new Intent(this, PayTypeActivity.class);
            intent.putExtra("result", result.order);
            // The order from the response goes to the payment screen tagged type "1". RESULT_OK is
            // set for whoever opened this screen before it closes.
            intent.putExtra("type","1");
            AppManager.get().startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
