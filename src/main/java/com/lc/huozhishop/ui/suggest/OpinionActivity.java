/*
 * Lets the user file a complaint by choosing a reason and a person from two bottom-sheet lists,
 * typing a description and attaching images, then sending it all through the presenter. The
 * presenter's replies build the two dialogs in onGetReasons and onGetCustomer, so tapping a row
 * before its reply arrives does nothing. Each picked image is appended to eImages and its
 * compressed file is uploaded. On success the returned address is appended to pImages, and an
 * empty address or a failure removes that pick again. The two lists therefore stay index-aligned,
 * which deleteImage and the preview rely on. Submit checks the reason, the person and the text in
 * that order, joins pImages with commas and calls addComplaintInfo.
 */
package com.lc.huozhishop.ui.suggest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.ui.recyclerview.GridItemDecoration;
import com.lc.huozhishop.utils.DesignUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends BaseMvpAct<SuggestView, SuggestPresenter> implements SuggestView {

    /**
     * Serves only as the parent when the dialog layouts are inflated, so their layout params
     * resolve, but the dialogs are not attached to it.
     */
    @BindView(R.id.fl_parent_complain)
    ViewGroup mParentLayout;
    @BindView(R.id.kvv_complaint_reason)
    KeyValueView mReasonKvv;
    @BindView(R.id.kvv_complaint_customer)
    KeyValueView mCustomerKvv;
    @BindView(R.id.rv_complaint_pic)
    RecyclerView mPicturesRv;
    @BindView(R.id.et_context)
    AppCompatEditText etContext;
    @BindView(R.id.tv_font_size)
    AppCompatTextView tvSize;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;

    /**
     * Shows local previews built from eImages, never from the uploaded addresses in pImages.
     */
    private ImagePickerAdapter mPickerAdapter;
    //存储上传的图片路径
    private List<String> pImages = new ArrayList<>();
    //存储选择的图片集合
    private List<LocalMedia> eImages = new ArrayList<>();

    /**
     * Both dialogs stay null until the presenter returns their lists, and each one is rebuilt on
     * every such reply.
     */
    private BottomSheetDialog mReasonDialog;
    private BottomSheetDialog mCustomerDialog;

    /**
     * Set from the value of the chosen list entry, and null until the user picks one, which makes
     * submit stop with a toast.
     */
    private String mReasonStr;
    private String mCustomerStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_complain;
    }

    @Override
    protected void initEvent() {
        // The null check covers taps before onGetReasons has run, and isShowing stops a second
        // show over an open dialog.
        mReasonKvv.setOnClickListener(v -> {
            if (mReasonDialog != null && !mReasonDialog.isShowing()) {
                mReasonDialog.show();
            }
        });

        mCustomerKvv.setOnClickListener(v -> {
            if (mCustomerDialog != null && !mCustomerDialog.isShowing()) {
                mCustomerDialog.show();
            }
        });
        // Both requests go out at once, and their results arrive separately in onGetReasons and
        // onGetCustomer in whatever order the presenter delivers them.
        getPresenter().getSuggestReason();
        getPresenter().getSuggestCustomer();
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, so 37 typed characters display as
                // "37/200".
                if (s != null)
                    tvSize.setText(s.length() + "/200");
            }
        });
        // 9 is handed to the adapter as its image cap, while each gallery opening below returns at
        // most one image.
        mPickerAdapter = new ImagePickerAdapter(this, 9);
        mPickerAdapter.setClickListener(new ImagePickerAdapter.OnClickListener() {
            @Override
            public void addImage(int max) {
                // Compression is turned on because the upload below sends getCompressPath, and
                // single mode with direct return closes the gallery as soon as one image is
                // tapped.
                PictureSelector.create(OpinionActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .selectionMode(1)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .isCompress(true)
                        .maxSelectNum(1)// 最大图片选择数量
                        .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                        .isGif(false)// 是否显示gif图片
                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                if (result.isEmpty()) return;
                                // Only the first entry is used, which with maxSelectNum(1) is the
                                // whole selection.
                                LocalMedia localMedia = result.get(0);
                                // Appended before the upload starts so that uploadSuccess and
                                // backUpload can treat the last element as the image in flight.
                                eImages.add(localMedia);
                                getPresenter().uploadPicture(localMedia.getCompressPath());
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
            }

            @Override
            public void deleteImage(int position) {
                // Removes the same index from both lists, which depends on them staying aligned
                // one to one.
                pImages.remove(position);
                eImages.remove(position);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Previews the local media, so the index matches the grid cell built from eImages.
                PictureSelector.create(OpinionActivity.this)
                        .themeStyle(R.style.picture_WeChat_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, eImages);
            }
        });
        mPicturesRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The guard keeps the spacing from being added a second time if this setup runs again on
        // the same RecyclerView.
        if (mPicturesRv.getItemDecorationCount() == 0) {
            int space = DesignUtils.dp2px(this, 10f);
            // Three columns with 10dp gaps, and the false flag leaves the outer edges without
            // spacing.
            mPicturesRv.addItemDecoration(new GridItemDecoration(3, space, false));
        }
        mPicturesRv.setAdapter(mPickerAdapter);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, and the first one that fails shows its toast and ends the
                // click.
                if (TextUtils.isEmpty(mReasonStr)) {
                    ToastUtils.s(OpinionActivity.this, "请选择投诉原因");
                    return;
                }
                if (TextUtils.isEmpty(mCustomerStr)) {
                    ToastUtils.s(OpinionActivity.this, "请选择被投诉人");
                    return;
                }
                if (TextUtils.isEmpty(etContext.getText().toString())) {
                    ToastUtils.s(OpinionActivity.this, "请输入投诉原因");
                    return;
                }
                // Joins the uploaded addresses, so ["a","b","c"] becomes "a,b,c", and with no
                // images an empty string is sent.
                StringBuilder stringBuilder = new StringBuilder();
                for (String ph : pImages) {
                    if ("".equals(stringBuilder.toString())) {
                        stringBuilder.append(ph);
                    } else {
                        stringBuilder.append("," + ph);
                    }
                }
                // Argument order is person, current user id, joined image addresses, text, reason.
                presenter.addComplaintInfo(mCustomerStr, UserUtils.getInstance().getUserId(), stringBuilder.toString(), etContext.getText().toString(), mReasonStr);
            }
        });
    }

    @Override
    public SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    @Override
    public void onGetSuggestions(SuggestResult data) {

    }

    @Override
    public void onGetReasons(SuggestCheckResult data) {
        // Built anew on each reply, replacing any earlier dialog.
        mReasonDialog = new BottomSheetDialog(this);
        View dialogReasonView = LayoutInflater.from(this).inflate(R.layout.dialog_complaint_propose, mParentLayout, false);
        TextView tvTitle = dialogReasonView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("请选择投诉原因");
        View ivClose = dialogReasonView.findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(v -> mReasonDialog.dismiss());
        RecyclerView rvReason = dialogReasonView.findViewById(R.id.tv_dialog_content);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps data.data itself, so the clicked position indexes the same list that
        // the value is read from.
        ComplaintProposeAdapter proposeAdapter = new ComplaintProposeAdapter(data.data);
        proposeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mReasonStr = data.data.get(position).value;
            mReasonKvv.setValueText(mReasonStr);
            mReasonDialog.dismiss();
        });
        rvReason.setAdapter(proposeAdapter);

        mReasonDialog.setContentView(dialogReasonView);
        // The back key and outside taps cannot close it, so it closes only through the close icon
        // or by picking an entry.
        mReasonDialog.setCanceledOnTouchOutside(false);
        mReasonDialog.setCancelable(false);
    }

    @Override
    public void onGetCustomer(SuggestCheckResult data) {
        // Mirrors onGetReasons, but fills mCustomerStr and mCustomerKvv.
        mCustomerDialog = new BottomSheetDialog(this);
        View dialogCustomerView = LayoutInflater.from(this).inflate(R.layout.dialog_complaint_propose, mParentLayout, false);
        TextView tvTitle = dialogCustomerView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("请选择被投诉人");
        View ivClose = dialogCustomerView.findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(v -> mCustomerDialog.dismiss());
        RecyclerView rvCustomer = dialogCustomerView.findViewById(R.id.tv_dialog_content);
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        ComplaintProposeAdapter proposeAdapter = new ComplaintProposeAdapter(data.data);
        proposeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCustomerStr = data.data.get(position).value;
            mCustomerKvv.setValueText(mCustomerStr);
            mCustomerDialog.dismiss();
        });
        rvCustomer.setAdapter(proposeAdapter);
        mCustomerDialog.setContentView(dialogCustomerView);
        mCustomerDialog.setCanceledOnTouchOutside(false);
        mCustomerDialog.setCancelable(false);
    }

    @Override
    public void onGetQuestion(SuggestCheckResult data) {

    }

    @Override
    public void uploadSuccess(String data) {
        // An empty address counts as a failed upload, so the pick that was just added is removed.
        if (data.isEmpty()) {
            backUpload();
            return;
        } else {
            // Adding to pImages only here keeps its index equal to the matching eImages entry, and
            // the grid is then redrawn from all local picks.
            pImages.add(data);
            mPickerAdapter.setImages(parseMediaPath(eImages));
        }
    }

    @Override
    public void uploadFailure(String msg) {
        // The message from the presenter is shown before the pending pick is removed.
        ToastUtils.s(this, msg);
        backUpload();
    }

    @Override
    public void onAddSuggest(String data) {
        ToastUtils.s(this, "提交成功");
        // Closes the screen once the presenter reports the complaint as stored.
        finish();
    }

    @Override
    public void onGetSuggest(SuggestDetailResult data) {

    }

    /**
     * On Android Q and later it uses the sandbox copy made by isAndroidQTransform(true), and on
     * older versions the original path, so the result lines up one to one with the input.
     */
    private List<String> parseMediaPath(List<LocalMedia> data) {
        List<String> medias = new ArrayList<>();
        for (LocalMedia media : data) {
            if (SdkVersionUtils.checkedAndroid_Q()) {
                medias.add(media.getAndroidQToPath());
            } else {
                medias.add(media.getPath());
            }
        }
        return medias;
    }

    // 上传失败时撤回最后选择的图片（其上传地址尚未加入 pImages）
    private void backUpload() {
        eImages.remove(eImages.size() - 1);
        // Redraws the grid from the reduced list so the dropped image disappears.
        mPickerAdapter.setImages(parseMediaPath(eImages));
    }

    /**
     * Renders one list row per entity, showing only its value text, and is used by both selection
     * dialogs.
     */
    private static class ComplaintProposeAdapter extends BaseQuickAdapter<SuggestCheckResult.SuggestCheckEntity, BaseViewHolder> {

        public ComplaintProposeAdapter(List<SuggestCheckResult.SuggestCheckEntity> data) {
            super(R.layout.item_complaint_propose, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuggestCheckResult.SuggestCheckEntity item) {
            helper.setText(R.id.tv_complaint_propose, item.value);
        }
    }
}
