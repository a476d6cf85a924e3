/*
 * Lists four runtime permissions, each with its own status row, and opens either an explanation
 * page or the system settings for the app. Each onResume re-reads the granted state, so the rows
 * show changes made in settings once the user returns. Taps on the four detail texts open a web
 * page under Constants.BASE_URL_FIRST. Taps on the four rows fall to the default branch and launch
 * the app-details settings screen built by getAppDetailSettingIntent.
 */
package com.lc.huozhishop.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.utils.UIUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.constants.Constants;

/**
 * 隐私政策设置
 */
public class PrivacySettingsActivity extends BaseAct {

    @BindView(R.id.kv_xiangji)
    KeyValueView kvCamera;
    @BindView(R.id.kv_local)
    KeyValueView kvLocal;
    @BindView(R.id.kv_maike)
    KeyValueView kvMac;
    @BindView(R.id.kv_xiangche)
    KeyValueView kvXiangche;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_settings;
    }

    @OnClick({R.id.tv_local_detail, R.id.tv_xiangche_detail, R.id.tv_xiangji_detail, R.id.tv_maike_detail, R.id.kv_local, R.id.kv_xiangche, R.id.kv_xiangji, R.id.kv_maike})
    public void onViewClicked(View view) {
        // Each detail text has its own case; any other bound id, which means the four kv rows,
        // reaches the default branch.
        switch (view.getId()) {
            case R.id.tv_maike_detail: {
                UIUtils.startWebActivity(false, "麦克风权限使用说明", Constants.BASE_URL_FIRST + "hz/mkfqxsysm.html");
                break;
            }
            case R.id.tv_local_detail: {
                UIUtils.startWebActivity(false, "位置权限使用说明", Constants.BASE_URL_FIRST + "hz/wzqxsysm.html");
                break;
            }
            case R.id.tv_xiangji_detail: {
                UIUtils.startWebActivity(false, "相机权限使用说明", Constants.BASE_URL_FIRST + "hz/xjqxsysm.html");
                break;
            }
            case R.id.tv_xiangche_detail: {
                UIUtils.startWebActivity(false, "相册权限使用说明", Constants.BASE_URL_FIRST + "hz/xcqxsysm.html");
                break;
            }
            default:
                startActivity(getAppDetailSettingIntent());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than once at setup, so a permission changed in system settings
        // shows up when the user comes back.
        getPermission();
    }

    public void getPermission() {
        // READ_EXTERNAL_STORAGE drives the kvXiangche row, CAMERA drives kvCamera,
        // ACCESS_COARSE_LOCATION drives kvLocal and RECORD_AUDIO drives kvMac.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // A permission that is not granted gets the go_open text in black; a granted one gets
            // the go_close text in blackBBB, through the two helpers below.
            setOpen(kvXiangche);
        } else {
            setClose(kvXiangche);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setOpen(kvCamera);
        } else {
            setClose(kvCamera);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            setOpen(kvLocal);
        } else {
            setClose(kvLocal);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            setOpen(kvMac);
        } else {
            setClose(kvMac);
        }
    }

    private void setOpen(KeyValueView kv) {
        kv.setValueText(getString(R.string.go_open));
        kv.setValueTextColor(ContextCompat.getColor(this, R.color.black));
    }

    private void setClose(KeyValueView kv) {
        kv.setValueText(getString(R.string.go_close));
        kv.setValueTextColor(ContextCompat.getColor(this, R.color.blackBBB));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added before either branch, so both forms of the intent launch in
     * a new task.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From SDK 9 on, the APPLICATION_DETAILS_SETTINGS action is used with a URI built from the
        // "package" scheme and this app's package name.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }
}
