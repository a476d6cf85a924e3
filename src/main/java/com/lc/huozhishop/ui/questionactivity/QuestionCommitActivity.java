/*
 * Screen shown after the answers are submitted. The commit button asks AppManager to kill
 * Question5Activity and then finishes. The kv_lifetype view opens HealthmanagementActivity with
 * healthType 3 and finishes. The left title click posts "QuestionSuccess" on RxBus before
 * finishing.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.activity.HealthmanagementActivity;

//问题提交成功后的页面
public class QuestionCommitActivity extends BaseAct {
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_commit;
    }

    @OnClick({R.id.kv_lifetype, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://返回
                AppManager.get().killActivity(Question5Activity.class);
                finish();
                break;
            case R.id.kv_lifetype:
                Intent intent = new Intent(this, HealthmanagementActivity.class);
                intent.putExtra("healthType",3);
                AppManager.get().startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // Only this exit posts the event; the commit button and kv_lifetype do not.
        RxBus.get().post("QuestionSuccess");
        finish();
    }
}
