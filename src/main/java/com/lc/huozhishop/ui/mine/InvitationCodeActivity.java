/*
 * Offers two entries on the invitation-code screen, binding someone else's code and viewing one's
 * own, each gated by the stored insert state and the user level passed in the intent.
 */
package com.lc.huozhishop.ui.mine;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.KeyValueView;

public class InvitationCodeActivity extends BaseAct {
    @BindView(R.id.kv_bind_code)
    KeyValueView bindCodeTv;
    @BindView(R.id.kv_mine_code)
    KeyValueView mineCodeTv;
    /**
     * Insert state taken from the cached user info; 201 means a code is already bound.
     */
    private int mInsertState;
    private int mUserLevel;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume rather than once, so the click check uses the value current when
        // the screen was last shown.
        mInsertState = UserUtils.getInstance().getUserInfo().isInsert;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code3;
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // A missing extra gives 0, which counts as a low level: binding allowed, viewing blocked.
        // Levels 0 to 2 may only bind, 3 and up may only view.
        mUserLevel = getIntent().getIntExtra("invitation_user_level", 0);
        bindCodeTv.setOnClickListener((v) -> {
            //判断绑定 (201已绑定)
            if (mInsertState == 201) {
                RxToast.centerMessage("您已经绑定过邀请码了");
                return;
            }
            //禁止白金黑卡用户(>2)绑定邀请码
            if (mUserLevel > 2) {
                RxToast.centerMessage("白金卡黑卡用户不可以绑定邀请码");
                return;
            }
            AppManager.get().startActivity(BindInvitationCodeActivity.class);
        });
        //查看我的邀请码
        mineCodeTv.setOnClickListener((v) -> {
            //禁止白金以下用户(<3)查看邀请码
            if (mUserLevel < 3) {
                RxToast.centerMessage("白金卡以下没有邀请码");
            } else {
                AppManager.get().startActivity(MyInvitationCodeActivity.class);
            }
        });
    }
}
