/*
 * Lets the user pick and save a birthday. initEvent shows the current value from the "sp_birthday"
 * extra and builds a date picker, and tapping the date row opens that picker. Each chosen date is
 * shown, then sent to the server. On code "0" it is returned as result 1002 with the "data" extra
 * and the screen closes.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.ui.mine.updateinfo.UpdateInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.CustomDatePicker;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MybirthdayActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter> {
    @BindView(R.id.tv)
    PingFangScRegularTextView tv;
    @BindView(R.id.tv_date)
    LinearLayout tvDate;
    private CustomDatePicker customDatePicker;
    /**
     * Current time formatted as yyyy-MM-dd HH:mm; it is both the picker's upper bound and its
     * initial selection when opened.
     */
    private String now;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mybirthday;
    }

    @Override
    protected void initEvent() {
        tv.setText(getIntent().getStringExtra("sp_birthday"));
        // Must run inside initEvent, before any tap, because onViewClicked calls show on the
        // picker built here.
        DatePicker();
    }

    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        customDatePicker.show(now);
    }

    private void DatePicker(){
        // 日期格式为yyyy-MM-dd HH:mm
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps only the date part, so "1990-05-12 00:00" becomes "1990-05-12"; the server
                // then receives that text read back from tv.
                tv.setText(time.split(" ")[0]);
                getPresenter().updateBirthday(tv.getText().toString())
                        .subscribe(new ResponseSubscriber<BaseResponse>(){
                    @Override
                    public void onSuccess(BaseResponse results) {
                        if("0".equals(results.code)){
                            RxToast.centerMessage("修改成功");
                            setResult(1002,new Intent().putExtra("data",tv.getText().toString()));
                            finish();
                        }else {
                            RxToast.centerMessage("修改失败");
                        }
                    }
                });
            }
        }, "1920-01-01 00:00", now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }
    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }
}
