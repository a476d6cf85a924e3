/*
 * Shows a two-level category screen: a left list of top entries and, for the selected one, a list
 * of its classifyList and a two-column grid of its brandList. initEvent wires the three
 * RecyclerViews, then requests the data through ClazzPresenter. On success it stores the response
 * in clazzListBean and fills all three adapters from entry 0, also loading that entry's cover
 * image and url for the banner ImageView. Taps on the left list arrive through
 * ItemOnclickListener.onClick, which rereads clazzListBean to refill the right side, so taps
 * depend on the response having arrived.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.ClazzListBean;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.widget.PingFangBoldTextView;

public class ClassifyFragment1 extends BaseMvpFragment<MvpView, ClazzPresenter> implements ItemOnclickListener {


    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.tv_pinpai)
    PingFangBoldTextView tv_pinpai;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rcv_1)
    RecyclerView rcv1;
    @BindView(R.id.rcv_2)
    RecyclerView rcv2;

    private MyLeftAdapter myLeftAdapter;
    private MyRightAdapter myRightAdapter;

    /**
     * Whole response, kept so onClick can look up the tapped entry by position; null until
     * getClazzlist succeeds.
     */
    private ClazzListBean clazzListBean;
    private MyRight2ItemAdapter myRight2ItemAdapter;
    /**
     * Url of entry 0 as text, sent as the "id" extra when the banner image is tapped; null before
     * the response arrives.
     */
    private String bannerId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_classify_fragment1;
    }

    @Override
    protected void initEvent() {

        rcvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        myLeftAdapter = new MyLeftAdapter(getActivity());
        // Left-row taps come back to this fragment's onClick(int).
        myLeftAdapter.setOnclickListener(this);
        rcvLeft.setAdapter(myLeftAdapter);


        rcv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRightAdapter = new MyRightAdapter(getActivity());
        rcv1.setAdapter(myRightAdapter);

        // Two columns for the brandList grid.
        rcv2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        myRight2ItemAdapter = new MyRight2ItemAdapter(getActivity());
        rcv2.setAdapter(myRight2ItemAdapter);

        getPresenter()
                .getClazzlist()
                .subscribe(new ResponseSubscriber<ClazzListBean>() {
                    @Override
                    public void onSuccess(ClazzListBean results) {
                        // Requires page to have at least one entry; index 0 drives the banner and
                        // the initial right-hand lists, matching MyLeftAdapter's default selected
                        // position 0.
                        bannerId = results.page.get(0).getUrl() + "";

                        Glide.with(getActivity()).load(results.page.get(0).coverImg).into(iv);

                        clazzListBean = results;
                        myLeftAdapter.setList(results.page);
                        myLeftAdapter.notifyDataSetChanged();

                        myRightAdapter.setList(clazzListBean.page.get(0).classifyList);
                        myRightAdapter.notifyDataSetChanged();


                        myRight2ItemAdapter.setList(clazzListBean.page.get(0).brandList);
                    }
                });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GoodsDeatilActivity.class).putExtra("id", bannerId));
            }
        });

    }

    @Override
    public void onClick(int position) {

        // Marks the tapped row as selected and redraws the left list so only that row is
        // highlighted.
        myLeftAdapter.setPosition(position);
        myLeftAdapter.notifyDataSetChanged();

        myRightAdapter.setList(clazzListBean.page.get(position).classifyList);
        myRightAdapter.notifyDataSetChanged();

        myRight2ItemAdapter.setList(clazzListBean.page.get(position).brandList);

        // tv_pinpai is shown only when the selected entry has at least one brand; an empty
        // brandList hides it.
        tv_pinpai.setVisibility(clazzListBean.page.get(position).brandList.size() > 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    public ClazzPresenter createPresenter() {
        return new ClazzPresenter();
    }
}
