/*
 * Shows one tab of arrival listings: a tappable banner and a list of delivery groups, each holding
 * a nested list of goods. initEvent reads the tab type from the arguments and asks
 * ArrivalPresenter for the matching banner and goods, and the presenter calls back
 * onGetArrivalBanner and onGetArrivalGoods. ArrivalGoodsAdapter builds one ArrivalChildAdapter per
 * bound group. Each child adapter runs its own Timer, whose ticks are posted to a main-thread
 * Handler to refresh countdown rows. Those timers must be stopped whenever the goods list is
 * replaced or the view is destroyed, which cancelChildTimers does.
 */
package com.lc.huozhishop.ui.arrival;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.WarnBean;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.recyclerview.LinearItemDecoration;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.DataUtils;
import com.lc.huozhishop.utils.DesignUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ArrivalFragment extends BaseMvpFragment<ArrivalView,ArrivalPresenter> implements ArrivalView {
    /**
     * Tab values stored under "arrival_type". The same value travels through the presenter back
     * into the adapters, where TYPE_COMING_SOON switches rows to countdown and reminder mode.
     */
    public static final int TYPE_NEW_PRODUCTS = 0;
    public static final int TYPE_COMING_SOON = 1;
    @BindView(R.id.iv_banner_header)
    AppCompatImageView adHeaderIv;
    @BindView(R.id.rv_arrival_goods)
    RecyclerView goodsRv;

    /**
     * Stores the tab in the arguments, which survive fragment re-creation, so initEvent can read
     * it later. Any value other than TYPE_NEW_PRODUCTS is treated as the coming-soon tab.
     */
    public static ArrivalFragment newInstance(int tab) {
        Bundle args = new Bundle();
        args.putInt("arrival_type",tab);
        ArrivalFragment fragment = new ArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_arrival;
    }

    @Override
    protected void initEvent() {
        Bundle bundle=getArguments();
        // Without arguments nothing is requested, and the banner and list stay empty.
        if(bundle==null) {
            return;
        }
        int type=bundle.getInt("arrival_type");
        if(type==TYPE_NEW_PRODUCTS) {
            getPresenter().getNewBanner();
            getPresenter().getNewGoods(TYPE_NEW_PRODUCTS);
        }else {
            getPresenter().getComingBanner();
            getPresenter().getComingGoods(TYPE_COMING_SOON);
        }
    }

    @Override
    public ArrivalPresenter createPresenter() {
        return new ArrivalPresenter();
    }

    @Override
    public void onGetArrivalBanner(ArrivalBannerResult result) {
        // A null data leaves the banner unloaded and without a click handler.
        if(result.data!=null) {
            Glide.with(this).load(result.data.coverImg).into(adHeaderIv);
            adHeaderIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url field is read according to type: 3 is a goods id for the detail
                    // page, 1 a brand id for the brand page, and 2 a number handed to
                    // AppManager.startActivityPage. Integer.valueOf throws NumberFormatException
                    // if that url is not numeric. Any other type does nothing on click.
                    if (result.data.type == 3) {
                        AppManager.get().startActivity(new Intent(getActivity(), GoodsDeatilActivity.class)
                                .putExtra("id", result.data.url));
                    } else if (result.data.type == 1) {
                        Intent brandIntent = new Intent(getActivity(), BrandIntroduceActivity.class);
                        brandIntent.putExtra("brand_id", result.data.url);
                        brandIntent.putExtra("brand_name", "品牌商城");
                        AppManager.get().startActivity(brandIntent);
                    } else if (result.data.type == 2) {
                        AppManager.get().startActivityPage(getContext(), Integer.valueOf(result.data.url));
                    }
                }
            });
        }
    }

    @Override
    public void onGetArrivalGoods(ArrivalGoodsResult result, int type) {
        // Runs on every goods response, so the layout manager and adapter are rebuilt each time
        // rather than reused.
        goodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRv.setNestedScrollingEnabled(false);
        // The old adapter's child timers keep ticking and posting refreshes unless they are
        // cancelled here, before the adapter is replaced.
        if(goodsRv.getAdapter() instanceof ArrivalGoodsAdapter) {
            ((ArrivalGoodsAdapter) goodsRv.getAdapter()).cancelChildTimers();
        }
        goodsRv.setAdapter(new ArrivalGoodsAdapter(result.data,type,getPresenter()));
    }

    @Override
    public void onDestroyView() {
        // goodsRv is null once the view binding has been cleared, hence the check. Stopping the
        // timers here keeps them from outliving the view.
        if(goodsRv!=null && goodsRv.getAdapter() instanceof ArrivalGoodsAdapter) {
            ((ArrivalGoodsAdapter) goodsRv.getAdapter()).cancelChildTimers();
        }
        super.onDestroyView();
    }

    /**
     * Binds one delivery group per row: its arrival date header and a nested goods list shown by
     * an ArrivalChildAdapter.
     */
    private static class ArrivalGoodsAdapter extends BaseQuickAdapter<ArrivalGoodsResult.ArrivalGoodsEntity, BaseViewHolder> {
        private int type;
        private ArrivalPresenter presenter;
        /**
         * Every child adapter created and not yet replaced, so that cancelChildTimers can stop all
         * their timers together.
         */
        private List<ArrivalChildAdapter> childAdapters = new ArrayList<>();
        public ArrivalGoodsAdapter(List<ArrivalGoodsResult.ArrivalGoodsEntity> data,int type, ArrivalPresenter presenter) {
            super(R.layout.item_arrival_goods, data);
            this.type=type;
            this.presenter=presenter;
        }

        @Override
        protected void convert(BaseViewHolder helper, ArrivalGoodsResult.ArrivalGoodsEntity item) {
            // Keeps the first ten characters of deliveryTime, the date part of the yyyy-MM-dd
            // HH:mm:ss text that the child adapter parses. A shorter non-empty string makes
            // substring throw.
            if(!TextUtils.isEmpty(item.deliveryTime)) {
                helper.setText(R.id.tv_countdown,item.deliveryTime.substring(0,10)+" 到货");
            }else {
                helper.setText(R.id.tv_countdown," 即将到货");
            }

            // The title strip shows only when the group has at least one goods entry.
            if(item.goodsDtoList!=null && item.goodsDtoList.size()>0) {
                helper.setVisible(R.id.ll_title,true);
            }else {
                helper.setVisible(R.id.ll_title,false);
            }

            RecyclerView childRv=helper.getView(R.id.rv_arrival_child);
            // The decoration count marks the child list as already set up, so rebinding a recycled
            // row adds no second divider; the adapter is replaced for the bound group.
            if(childRv.getItemDecorationCount()==0) {
                childRv.addItemDecoration(new LinearItemDecoration(mContext,
                        LinearLayoutManager.VERTICAL, DesignUtils.dp2px(mContext, 15.0F), ContextCompat.getColor(mContext, R.color.item_bg)));
                childRv.setNestedScrollingEnabled(false);
                childRv.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // A recycled row still holds the previous group's child adapter. Its timer is stopped
            // and it is dropped from the list before the new one is attached.
            RecyclerView.Adapter oldAdapter=childRv.getAdapter();
            if(oldAdapter instanceof ArrivalChildAdapter) {
                ((ArrivalChildAdapter) oldAdapter).cancelTimes();
                childAdapters.remove(oldAdapter);
            }
            // Every goods entry in the group starts its countdown from the group's deliveryTime.
            ArrivalChildAdapter childAdapter=new ArrivalChildAdapter(item.goodsDtoList,item.deliveryTime,type,presenter);
            childAdapters.add(childAdapter);
            childRv.setAdapter(childAdapter);

        }

        /**
         * Stops every tracked child timer and forgets the adapters. It is called before the outer
         * adapter is replaced and when the view is destroyed.
         */
        private void cancelChildTimers() {
            for (ArrivalChildAdapter childAdapter : childAdapters) {
                childAdapter.cancelTimes();
            }
            childAdapters.clear();
        }
    }

    /**
     * Lists the goods of one delivery group and keeps a per-row countdown, in milliseconds, to the
     * group's arrival time, updated once a second.
     */
    private static class ArrivalChildAdapter extends BaseQuickAdapter<ArrivalGoodsResult.ArrivalGoodsBean, BaseViewHolder> {
        private int type;
        private ArrivalPresenter presenter;
        /**
         * The group's delivery time text, parsed once in the constructor to seed the countdowns.
         */
        private String timeStamp;
        private Timer mTimer;
        /**
         * Remaining milliseconds per row, indexed like the data list. The timer thread writes it
         * and convert reads it.
         */
        private List<Long> mTimeList;
        private Handler mHandler;
        private MyClickListener myClickListener;

        public ArrivalChildAdapter(List<ArrivalGoodsResult.ArrivalGoodsBean> data,String deliveryTime,int type, ArrivalPresenter presenter) {
            super(R.layout.item_arrival_child, data);
            // With null data the constructor stops here: no handler, timer or countdowns are
            // created, and cancelTimes does nothing.
            if(data == null) {
                return;
            }
            this.presenter=presenter;
            this.type=type;
            this.timeStamp=deliveryTime;

            // Bound to the main looper, so the timer thread's tick messages end in
            // notifyItemChanged on the UI thread. arg1 carries the row position.
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:
                            if (data.size() > 0) {
                                notifyItemChanged(msg.arg1, data.get(msg.arg1));
                            }
                            break;
                    }
                }
            };
            // An empty list gets a handler but no timer or countdowns.
            if(data.size() > 0 ) {
                mTimeList = new ArrayList<>();
                Date endData = null;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(timeStamp)) {
                    try {
                        endData = formatter.parse(timeStamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Milliseconds from now to the parsed time; a time 90 seconds ahead gives 90000.
                // An empty or unparsable timestamp gives 0 and a past time gives a negative value;
                // both are shown as zero and never counted down.
                long countDown = endData == null ? 0L : endData.getTime()-new Date().getTime();
                for (int i = 0; i < data.size(); i++) {
                    mTimeList.add(countDown);
                }
                mTimer = new Timer();
                // The first tick runs at once, then every 1000 ms, on the Timer's own background
                // thread.
                mTimer.schedule(new CountTask(), 0, 1000);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ArrivalGoodsResult.ArrivalGoodsBean item) {
            Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_child_cover));
            helper.setText(R.id.tv_child_name,item.goodsName);
            helper.setText(R.id.tv_child_score,item.goodsScore);

            helper.getView(R.id.iv_ad_car).setOnClickListener(v -> AppManager.get().startActivity(new Intent(mContext, GoodsDeatilActivity.class)
                    .putExtra("id", String.valueOf(item.id))
                    .putExtra("warn",item.warn)));

            if(item.activityLabel==null||item.activityLabel.size()==0) {
                helper.setVisible(R.id.tv_tag_child,false);
            }else {
                helper.setVisible(R.id.tv_tag_child,true);
                helper.setText(R.id.tv_tag_child,item.activityLabel.get(0).labelName);
            }

            if(item.goodsLabel==null||item.goodsLabel.size()==0) {
                helper.setVisible(R.id.tv_tag_activity,false);
            }else {
                helper.setVisible(R.id.tv_tag_activity,true);
                helper.setText(R.id.tv_tag_activity,item.goodsLabel.get(0).labelName);
            }

            helper.setText(R.id.tv_true_price,"￥"+ CalculationUtils.priceFormat(item.truePrice));
            helper.setText(R.id.tv_original_price,"￥"+ CalculationUtils.priceFormat(item.offcialPrice));
            TextView originalTv=helper.getView(R.id.tv_original_price);
            originalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Rows with time left show DataUtils.getDifference of the remaining milliseconds. Zero
            // or negative values show a fixed zero text.
            if (mTimeList.get(helper.getAdapterPosition()) > 0) {
                helper.setText(R.id.tv_child_countdown, "开售倒计时  " + DataUtils.getDifference(mTimeList.get(helper.getAdapterPosition())));
            } else {
                helper.setText(R.id.tv_child_countdown, "开售倒计时  0天 00:00");
            }
            helper.setText(R.id.tv_child_num,"商品"+item.num+"件");

            AppCompatTextView buyTv=helper.getView(R.id.tv_buy_now);
            // Coming-soon rows show the countdown and a reminder toggle whose label and colour
            // follow warn. New-product rows show the quantity and a buy button.
            if(type==TYPE_COMING_SOON) {
                if(item.warn==0) {
                    helper.setBackgroundRes(R.id.tv_buy_now,R.color.black111);
                    buyTv.setText("到货提醒");
                }else {
                    helper.setBackgroundRes(R.id.tv_buy_now,R.color.blackBBB);
                    buyTv.setText("取消提醒");
                }
                helper.setVisible(R.id.tv_child_countdown,true);
                helper.setVisible(R.id.tv_child_num,false);
            }else {
                helper.setVisible(R.id.tv_child_countdown,false);
                helper.setVisible(R.id.tv_child_num,true);
                buyTv.setText("立即购买");
            }

            buyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type==TYPE_COMING_SOON) {
                        // Sends the current warn value and takes the state the server returns. The
                        // button is updated in place, and item.warn is stored so a later rebind
                        // shows the same state. A null data leaves both unchanged.
                        presenter.setChangeWarn(item.newestId,item.warn).subscribe(new ResponseSubscriber<BaseResponse<WarnBean>>() {
                            @Override
                            public void onSuccess(BaseResponse<WarnBean> results) {
                                if(results.data==null) {
                                    return;
                                }
                                item.warn=results.data.warn;
                                if(item.warn==0) {
                                    helper.setBackgroundRes(R.id.tv_buy_now,R.color.black111);
                                    buyTv.setText("到货提醒");
                                }else {
                                    helper.setBackgroundRes(R.id.tv_buy_now,R.color.blackBBB);
                                    buyTv.setText("取消提醒");
                                }
                            }
                        });
                    }else {
                        mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class)
                                .putExtra("id", "" + item.id)
                                .putExtra("warn",item.warn));
                    }
                }
            });

            // Tapping elsewhere on the row opens the goods detail page with the id and reminder
            // state.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class)
                            .putExtra("id", "" + item.id)
                            .putExtra("warn",item.warn));
                }
            });
        }

        private void setCallBack(MyClickListener mMyClickListener) {
            this.myClickListener = mMyClickListener;
        }

        public interface MyClickListener {
            void click(int position);
        }

        /**
         * Drops queued refresh messages and stops the timer so no row is notified afterwards;
         * leaves mTimer null. Does nothing when no timer runs.
         */
        public void cancelTimes() {
            if (mTimer == null) {
                return;
            }
            mHandler.removeMessages(1);
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        // Ticks every remaining countdown down by one second and asks the handler to refresh that row
        private class CountTask extends TimerTask {
            @Override
            public void run() {
                if (!mTimeList.isEmpty()) {
                    for (int i = 0; i < mTimeList.size(); i++) {
                        // Only positive entries tick. For example, 2500 becomes 1500 and posts a
                        // refresh, then 500 with another refresh. Next it would reach -500, so it
                        // is set to 0 without a message, and the row keeps its last text until it
                        // is rebound.
                        if (mTimeList.get(i) > 0) {
                            long downTime = mTimeList.get(i) - 1000;
                            if (downTime <= 0) {
                                mTimeList.set(i, 0L);
                            } else {
                                mTimeList.set(i, downTime);
                                Message message = Message.obtain();
                                message.what = 1;
                                message.arg1 = i;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }
            }
        }
    }
}
