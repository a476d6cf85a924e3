/*
 * Shows the cached user's profile (avatar, nickname, phone, address, birthday and WeChat bind
 * state) and lets each entry be changed. Nickname, birthday and password open other screens for a
 * result, and onActivityResult writes returned values into userbean and saves it through
 * UserUtils. The avatar, address and WeChat unbind go straight to UpdateInfoPresenter, and only a
 * server code of "0" updates the stored user. WeChat binding sends a SendAuth request, and
 * onCurrentEvent updates the label and bind status when a matching bus event arrives. The bind
 * state is kept as the label text itself, which the click handler reads to choose between binding
 * and unbinding.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.SelectAddressBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.dialog.DialogAddress;
import com.lc.huozhishop.ui.dialog.UnbindDialog;
import com.lc.huozhishop.ui.login.DefaultEvent;
import com.lc.huozhishop.ui.mine.MybirthdayActivity;
import com.lc.huozhishop.ui.mine.updateinfo.UpdateInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UploadImgUtil;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.KeyValueView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;
import java.util.List;

public class PersonalCenterActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter> {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.kv_user_nick)
    KeyValueView kvUserNick;
    @BindView(R.id.kv_user_password)
    KeyValueView kvUserPassword;
    @BindView(R.id.kv_user_phone)
    KeyValueView kvUserPhone;
    @BindView(R.id.kv_user_address)
    KeyValueView kvUserAddress;
    @BindView(R.id.kv_user_weixin)
    KeyValueView kvUserWeixin;
    @BindView(R.id.kv_user_birthday)
    KeyValueView kvUserBirthday;
    @BindView(R.id.ll_update_head)
    LinearLayout llUpdateHead;
    /**
     * Null until the address list request finishes; showAddress checks this and shows a waiting
     * message instead of opening the dialog.
     */
    private DialogAddress dialogAddress;
    /**
     * The profile loaded from UserUtils. Edits are written into this object and then saved back
     * through saveUser.
     */
    private UserInfo userbean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initEvent() {
        // userbean may be null when no user info is cached, so each read below checks it first.
        userbean = UserUtils.getInstance().getUserInfo();
        if (userbean != null) {
            GlideUtils.setUpAHeadDefaultImage(civHead, userbean.headImg, getResources().getDrawable(R.mipmap.ic_normal_image));
            kvUserNick.setValueText(TextUtils.isEmpty(userbean.name) ? userbean.userName : userbean.name);
            kvUserPhone.setValueText(userbean.phone);
            kvUserAddress.setValueText(userbean.address);
            kvUserBirthday.setValueText(userbean.birthday);
        }
        // A status other than "0" together with an empty openId shows the "go bind" label. Status
        // "0", a non-empty openId or a missing user all show "bound". For example, status "1" with
        // openId "abc" is labelled bound.
        if (userbean != null && !"0".equals(userbean.wxBindStatus) && TextUtils.isEmpty(userbean.openId)) {
            kvUserWeixin.setValueText("去绑定");
        } else {
            kvUserWeixin.setValueText("已绑定");
        }
        // The address data loads in the background each time the screen starts, so the address
        // dialog can open only after it arrives.
        getPresenter().getSelectAddressList().subscribe(new ResponseSubscriber<SelectAddressBean>() {
            @Override
            public void onSuccess(SelectAddressBean results) {
                dialogAddress = new DialogAddress(PersonalCenterActivity.this, results);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the phone is refreshed on return, so a number changed in ModifyPhoneNumberActivity,
        // which is started without a result, shows up here.
        userbean = UserUtils.getInstance().getUserInfo();
        if (userbean != null) {
            kvUserPhone.setValueText(userbean.phone);
        }
    }

    @OnClick({R.id.ll_update_head, R.id.kv_user_password, R.id.kv_user_nick, R.id.kv_user_birthday, R.id.kv_user_address, R.id.kv_user_phone, R.id.kv_user_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_user_weixin:
                // The branch depends on the label text, so every place that changes the bind state
                // also sets the label.
                if (kvUserWeixin.getValueText().equals("已绑定")) {
                    new UnbindDialog(PersonalCenterActivity.this).setDialogListener(() -> {
                        getPresenter().unbindWeChat().subscribe(new ResponseSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean results) {
                                kvUserWeixin.setValueText("去绑定");
                                Toast.makeText(PersonalCenterActivity.this, "已解绑", Toast.LENGTH_SHORT).show();
                            }
                        });
                    });
                } else {
                    // The "wx" flag is stored before the installed-client check, so it is set even
                    // when no request is sent.
                    SPUtils.put("wx", "2");
                    if (App.getWXManager().isWXAppInstalled()) {
                        // Records this class's simple name in a shared constant before sending the
                        // auth request.
                        Constants.MARK_WX_LOGIN_BY_CLASS = getClass().getSimpleName();
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state is "clothing_" plus a random number from 0 to 9999, for
                        // example "clothing_42".
                        req.state = "clothing_" + new SecureRandom().nextInt(10000);
                        App.getWXManager().sendReq(req);

                    } else {
                        Toast.makeText(PersonalCenterActivity.this, "您未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.ll_update_head:
                showImageChooseDialog(userbean.headImg);

                break;
            case R.id.kv_user_password:
                // Request codes 1005, 1001 and 1002 are matched in onActivityResult. 1005 has no
                // branch there, so a password result changes nothing on this screen.
                AppManager.get().startResultActivity(new Intent(this, MyPasswordActivity.class).putExtra("sp_password", userbean.name), 1005);
                break;
            case R.id.kv_user_nick:
                AppManager.get().startResultActivity(new Intent(this, MyNickNameActivity.class).putExtra("sp_name", userbean.name), 1001);
                break;
            case R.id.kv_user_birthday:
                AppManager.get().startResultActivity(new Intent(this, MybirthdayActivity.class).putExtra("sp_birthday", userbean.birthday), 1002);
                break;
            case R.id.kv_user_address:

                showAddress();
                break;

            case R.id.kv_user_phone:
                AppManager.get().startActivity(new Intent(this, ModifyPhoneNumberActivity.class));
                break;
            default:
        }
    }

    @Subscribe
    public void onCurrentEvent(DefaultEvent event) {
        String msg = event.getMsg();
        // Only events whose message equals the WeChat-login string resource are handled; any other
        // event is ignored.
        if (msg.equals(getString(R.string.text_login_with_we_chat))) {
            // "1" under "ifBind" gives the "go bind" label and status "1"; anything else gives
            // "bound" and status "0", the same meaning of "0" used in initEvent.
            if (SPUtils.getString("ifBind").equals("1")) {
                kvUserWeixin.setValueText("去绑定");
                userbean.wxBindStatus = "1";
            } else {
                kvUserWeixin.setValueText("已绑定");
                userbean.wxBindStatus = "0";
            }
        }

    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is read only when the picker returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    onImageChooseResult(selectList);
                    // 如果裁剪并压缩了，以取压缩路径为准
                    if (selectList != null && selectList.size() > 0) {
                        String path;
                        LocalMedia media = selectList.get(0);
                        // A compressed path is preferred over a cropped one, and a cropped one
                        // over the original, so the smallest file available is uploaded.
                        path = media.isCompressed() ? media.getCompressPath() :
                                (media.isCut() ? media.getCutPath() : media.getPath());
                        onImageChooseResult(path);
                    }
                    break;
            }
        }

        // This part runs for any result code and needs only non-null data. The "data" extra is the
        // new value returned by the child screen.
        if (data == null) {
            return;
        }
        String dataStr = data.getStringExtra("data");
        if (requestCode == 1001) {
            // A nickname result sets both name and userName, so the label in initEvent shows the
            // new value whichever of the two it picks.
            userbean.name = dataStr;
            userbean.userName = dataStr;
            kvUserNick.setValueText(dataStr);
            UserUtils.getInstance().saveUser(userbean);
        } else if (requestCode == 1002) {
            userbean.birthday = dataStr;
            kvUserBirthday.setValueText(dataStr);
            UserUtils.getInstance().saveUser(userbean);
        } else if (requestCode == 1003) {
            userbean.address = dataStr;
            kvUserAddress.setValueText(dataStr);
            UserUtils.getInstance().saveUser(userbean);
        }
    }

    protected void onImageChooseResult(String path) {
        // The listener is registered before the upload starts. When an upload succeeds, the
        // returned URL is sent to the server, but the local path is what is saved into headImg and
        // shown.
        UploadImgUtil.setUpload(new UploadImgUtil.ImgUpload() {
            @Override
            public void onSingleSuccess(String imgUrl) {
                getPresenter().updateHeadImage(imgUrl).subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse results) {
                        if ("0".equals(results.code)) {
                            RxToast.centerMessage("修改成功");
                            userbean.headImg = path;
                            GlideUtils.setUpAHeadDefaultImage(civHead, path, getResources().getDrawable(R.mipmap.ic_normal_image));
                            UserUtils.getInstance().saveUser(userbean);
                        } else {
                            RxToast.centerMessage("修改失败");
                        }
                    }
                });
            }
        });
        UploadImgUtil.uploadimg(path, getMvpView());
    }

    private void showAddress() {
        // The dialog exists only after the address request in initEvent has returned.
        if (dialogAddress == null) {
            RxToast.centerMessage("等待服务器拉取地址信息");
        } else {
            dialogAddress.setCanceledOnTouchOutside(true);
            dialogAddress.setAddressListener(new DialogAddress.AddressListener() {
                @Override
                public void onAddressListener(String address, String city, String district) {
                    // The label changes before the server replies, so a failure message leaves the
                    // new text shown. The label is the three parts joined, but only the first part
                    // goes to the server: "A", "B", "C" shows "ABC" and sends "A".
                    kvUserAddress.setValueText(address + city + district);
                    getPresenter().setAddresss(address).subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse results) {
                            if ("0".equals(results.code)) {
                                RxToast.centerMessage("修改成功");
                                userbean.address = address + city + district;
                                UserUtils.getInstance().saveUser(userbean);
                            } else {
                                RxToast.centerMessage("修改失败");
                            }

                        }
                    });

                }
            });
            dialogAddress.show();
        }

    }

}
