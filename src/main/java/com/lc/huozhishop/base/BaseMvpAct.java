/*
 * Shared lifecycle for the app's MVP screens. Creation builds the presenter, sets and binds the
 * layout, wires the optional title bar and RxBus, then hands over to the subclass. Destruction
 * emits DESTROY on the lifecycle subject, then unregisters, unbinds and detaches in that order. It
 * also holds helpers that subclasses call: a leave-questionnaire confirmation and an image picker
 * built on PictureSelector.
 */
package com.lc.huozhishop.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.R;
import com.lc.huozhishop.lifecycle.ActivityLifecycleable;
import com.lc.huozhishop.ui.suggest.GlideEngine;
import com.lc.huozhishop.utils.UIUtils;
import com.lc.huozhishop.widget.CommonTitleView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities: a mosby MVP activity (the presenter is attached to this view in
 * onCreate and detached in onDestroy) on Fragmentation's SupportActivity.
 * <p>
 * onCreate sets the content view to getLayoutId(), binds ButterKnife, hooks up the title bar (the
 * CommonTitleView with id title_view, if the layout has one), registers with RxBus for the
 * subclass's @Subscribe methods, then calls initEvent() and requestData().
 */
public abstract class BaseMvpAct<V extends MvpView, P extends MvpPresenter<V>> extends SupportActivity
        implements MvpView, CommonTitleView.OnTitleItemClickListener, ActivityLifecycleable {

    /**
     * Created in onCreate before the layout is set, so it is null before onCreate and its
     * attachView cannot reach bound views yet.
     */
    protected P presenter;

    /**
     * Null when the layout has no title_view.
     */
    protected CommonTitleView mTitleView;

    /**
     * Optional binding: it stays null when the layout has no ptr_layout and is cleared again by
     * unbind in onDestroy.
     */
    @Nullable
    @BindView(R.id.ptr_layout)
    PtrClassicFrameLayout ptrLayout;

    private Unbinder unbinder;

    /**
     * Emits CREATE and DESTROY, the events RxUtils binds requests to.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BehaviorSubject replays its latest event, so a subscriber that arrives later in onCreate
        // still sees CREATE.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        presenter = createPresenter();
        presenter.attachView(getMvpView());
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks the views up in the content hierarchy.
        unbinder = ButterKnife.bind(this);
        mTitleView = findViewById(R.id.title_view);
        if (mTitleView != null) {
            mTitleView.setOnTitleItemClickListener(this);
        }
        // Registered before initEvent and requestData, so anything they trigger can already reach
        // the subclass's subscribers; unregistered in onDestroy.
        RxBus.get().register(this);
        initEvent();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emitted before views are unbound and the presenter is detached.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        RxBus.get().unregister(this);
        unbinder.unbind();
        // false tells the mosby presenter that this view will not come back.
        presenter.detachView(false);
    }

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // Unchecked: the cast is not tested here, so a subclass must implement V itself, or calls
        // through the view fail later with ClassCastException.
        return (V) this;
    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    protected abstract int getLayoutId();

    protected abstract void initEvent();

    /**
     * Runs after initEvent(); loads the screen's data. Does nothing by default.
     */
    public void requestData() {

    }

    public CommonTitleView getTitleView() {
        return mTitleView;
    }

    @Override
    public void onLeftClick() {
        // Default for the title bar's left button: close the screen.
        finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onSubRightClick(View view) {

    }

    @Override
    public void onTitleClick() {

    }

    public boolean isFinished() {
        // True from finish() onward and after destruction; lets async callbacks skip updating a
        // closing screen.
        return isFinishing() || isDestroyed();
    }

    /**
     * The boolean extra of the starting intent; false when absent.
     */
    protected boolean getBooleanExtra(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    /**
     * Asks whether to leave the questionnaire; confirming closes this screen.
     */
    protected void showDialog() {
        // The negative button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要退出问卷吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> finish())
                .show();
    }

    /**
     * Lets the user view the current image or replace it from the camera or the gallery. The new
     * image (cropped square, compressed) arrives in onActivityResult with
     * PictureConfig.CHOOSE_REQUEST (188).
     */
    protected void showImageChooseDialog(String imageUrl) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"查看大图", "拍照", "从相册选择"}, (dialog, which) -> {
                    // Item 0 shows the image at imageUrl; items 1 and 2 pick a new one.
                    if (which == 0) {
                        UIUtils.startImageActivity("查看大图", imageUrl);
                        return;
                    }
                    PictureSelector selector = PictureSelector.create(this);
                    // Item 1 opens the camera and any other item opens the gallery, both limited
                    // to images.
                    PictureSelectionModel model = which == 1 ? selector.openCamera(PictureMimeType.ofImage())
                            : selector.openGallery(PictureMimeType.ofImage());
                    // isSingleDirectReturn hands back the single picked image at once, without a
                    // confirm step.
                    model.imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true)
                            .isEnableCrop(true)
                            .withAspectRatio(1, 1)
                            .isCompress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                })
                .show();
    }

    /**
     * Receives the images chosen through showImageChooseDialog, when the subclass hands them on
     * from onActivityResult. Does nothing by default.
     */
    protected void onImageChooseResult(List<LocalMedia> list) {

    }
}
