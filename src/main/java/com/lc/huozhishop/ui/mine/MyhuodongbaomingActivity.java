/*
 * Sign-up form for one activity. initEvent fills the header from intent extras and keeps the
 * activity id. The button checks the name and phone fields and sends them with that id through the
 * presenter. The presenter's getPost callback shows the returned code in an overlay, and tapping
 * the overlay hides it and closes the screen.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.ui.vp.HuodongListBean;
import com.lc.huozhishop.ui.vp.HuodongPresent;
import com.lc.huozhishop.ui.vp.HuodongView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.util.List;

public class MyhuodongbaomingActivity extends BaseMvpAct<HuodongView, HuodongPresent> implements HuodongView {




    @BindView(R.id.tv_title)
    PingFangBoldTextView tv_title;
    @BindView(R.id.tv_time)
    PingFangScRegularTextView tv_time;
    @BindView(R.id.tv_address)
    PingFangScRegularTextView tv_address;
    @BindView(R.id.tv_num)
    PingFangScRegularTextView tv_num;
    @BindView(R.id.tv_num_now)
    PingFangScRegularTextView tv_num_now;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @BindView(R.id.rl_rwm)
    RelativeLayout rl_rwm;
    @BindView(R.id.tv_rwm)
    TextView tv_rwm;
    /**
     * Activity id from the "id" extra, sent with each sign-up request; it is null when the extra
     * is absent.
     */
    private String id;

    @Override
    public HuodongPresent createPresenter() {
        return new HuodongPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myhuodongbaoming;
    }

    @Override
    protected void initEvent() {
        tv_title.setText(getIntent().getStringExtra("title"));
        // Each extra is appended after a fixed label, so a missing extra shows as the text null
        // after its label.
        tv_time.setText("活动时间："+getIntent().getStringExtra("time"));
        tv_address.setText("活动地点："+getIntent().getStringExtra("address"));
        tv_num.setText("活动参与人数："+getIntent().getStringExtra("numAll"));
        tv_num_now.setText("已报名人数："+getIntent().getStringExtra("num"));

        id = getIntent().getStringExtra("id");

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the check and before sending, so input of only
                // spaces is rejected and outer spaces never reach the server.
                if(et_user_name.getText().toString().trim().equals("")){
                    Toast.makeText(MyhuodongbaomingActivity.this,"请输入姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(et_phone.getText().toString().trim().equals("")){
                    Toast.makeText(MyhuodongbaomingActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Argument order is name, activity id, phone.
                getPresenter().getPost(et_user_name.getText().toString().trim(),id,et_phone.getText().toString().trim());
            }
        });
    }

    @Override
    public void getList(List<HuodongListBean> bean) {

    }

    @Override
    public void getPost(String bean) {
        // bean is the code returned for this sign-up, shown after a fixed prefix.
        tv_rwm.setText("您的核销码为"+bean);
        rl_rwm.setVisibility(View.VISIBLE);

        // The overlay gets its listener only once a code has arrived, and dismissing it also ends
        // the screen.
        rl_rwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_rwm.setVisibility(View.GONE);

                finish();
            }
        });
    }

    @Override
    public void getPostTypeList(HuoDongTypeListBean bean) {

    }
}
