/*
 * Form for filing either a complaint or a suggestion, chosen by the "flg" intent extra, where 0
 * means complaint. initEvent asks the presenter for option lists, and its callbacks build the
 * bottom-sheet pickers that fill mReasonStr and mCustomerStr. Each picked image goes into eImages
 * and is uploaded through the presenter; on success its URL lands in pImages, keeping both lists
 * index-aligned with the grid. Submit joins the URLs with commas, checks the current mode's fields
 * and sends them through the presenter, and onAddSuggest closes the screen.
 */
package com.lc.huozhishop.ui.suggest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: Complaints and suggestions.
 */
public class InputComplaintActivity extends BaseMvpAct<SuggestView, SuggestPresenter> implements SuggestView {
    @BindView(R.id.kvv_complaint_customer)
    KeyValueView mCustomerKvv;
    @BindView(R.id.kvv_complaint_reason)
    KeyValueView mReasonKvv;
    @BindView(R.id.rv_complaint_pic)
    RecyclerView mPicturesRv;
    @BindView(R.id.fl_parent_complain)
    RelativeLayout mParentLayout;
    @BindView(R.id.et_context)
    AppCompatEditText etContext;
    @BindView(R.id.tv_font_size)
    AppCompatTextView tvSize;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tv_context_title)
    AppCompatTextView tvContextTitle;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Null until the presenter delivers the option list, so taps on the row before that do
     * nothing.
     */
    private BottomSheetDialog mCustomerDialog;
    private BottomSheetDialog mReasonDialog;
    /**
     * Value of the chosen entry; it stays empty until picked, and submit rejects it then.
     */
    private String mCustomerStr, mReasonStr;
    private ImagePickerAdapter mPickerAdapter;
    /**
     * Uploaded image URLs in pick order; an entry is added only after a successful upload.
     */
    private List<String> pImages = new ArrayList<>();
    /**
     * Locally picked media. An entry is added before upload and removed by backUpload on failure,
     * so after each result both lists have the same length and index.
     */
    private List<LocalMedia> eImages = new ArrayList<>();
    /**
     * 0 selects complaint mode; any other value selects suggestion mode.
     */
    private int flg = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_complain;
    }

    @Override
    protected void initEvent() {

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
        // Read after the click listeners are set; the dialogs they open are built only once the
        // presenter answers these requests.
        flg = getIntent().getIntExtra("flg", 0);
        if (flg == 0) {
            getPresenter().getSuggestReason();
            getPresenter().getSuggestCustomer();
            getTitleView().setTitle(getString(R.string.complaint));
        } else {
            // In suggestion mode, the question-type list reuses the reason row, dialog and
            // mReasonStr, and the customer row is hidden.
            getPresenter().getQuestionType();
            mReasonKvv.setKeyText("反馈问题类型");
            tvContextTitle.setText("我的建议");
            mCustomerKvv.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            getTitleView().setTitle(getString(R.string.option));
        }

        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Shows the current length against 200, so 37 characters read "37/200".
                    tvSize.setText(editable.length() + "/200");
                }
            }
        });
        // The grid holds up to 9 images, after which its add tile disappears.
        mPickerAdapter = new ImagePickerAdapter(this, 9);
        mPickerAdapter.setClickListener(new ImagePickerAdapter.OnClickListener() {
            @Override
            public void addImage(int position) {
                // Single mode returns one compressed image per pick, so the grid fills one image
                // at a time.
                PictureSelector.create(InputComplaintActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .isCompress(true)
                        .maxSelectNum(9)
                        .isAndroidQTransform(true)
                        .minimumCompressSize(100)
                        .compressQuality(80)
                        .isGif(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result.isEmpty()) {
                                    return;
                                }
                                LocalMedia media = result.get(0);
                                // Added before upload so that uploadSuccess can rebuild the grid
                                // from eImages, and so that backUpload can remove it if the upload
                                // fails.
                                eImages.add(media);

                                // The compressed file is what gets uploaded, since isCompress is
                                // on.
                                getPresenter().uploadPicture(media.getCompressPath());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void deleteImage(int position) {
                // The adapter calls this before removing its own entry. The grid index matches
                // both lists because the grid is rebuilt from eImages.
                pImages.remove(position);
                eImages.remove(position);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Previews the locally picked media, not the uploaded URLs, starting at the tapped
                // image.
                PictureSelector.create(InputComplaintActivity.this).themeStyle(R.style.picture_WeChat_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, eImages);
            }
        });
        mPicturesRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Keeps a second spacing decoration from being stacked if initEvent runs again on the same
        // view.
        if (mPicturesRv.getItemDecorationCount() == 0) {
            int padding = DesignUtils.dp2px(this, 10);
            mPicturesRv.addItemDecoration(new GridItemDecoration(3, padding, false));
        }
        mPicturesRv.setAdapter(mPickerAdapter);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comma-joined upload URLs: ["a","b"] gives "a,b", and no images gives an empty
                // string. The empty-builder test for the first item holds because uploadSuccess
                // never stores an empty URL.
                StringBuilder imgeStr = new StringBuilder();
                for (String p : pImages) {
                    if ("".equals(imgeStr.toString())) {
                        imgeStr.append(p);
                    } else {
                        imgeStr.append("," + p);
                    }
                }
                // Checks stop at the first empty field with a toast. Complaint mode needs a
                // reason, a person and text; suggestion mode needs only a type and text.
                if (flg == 0) {
                    if (TextUtils.isEmpty(mReasonStr)) {
                        ToastUtils.s(InputComplaintActivity.this, "请选择投诉原因");
                        return;
                    }
                    if (TextUtils.isEmpty(mCustomerStr)) {
                        ToastUtils.s(InputComplaintActivity.this, "请选择被投诉人");
                        return;
                    }
                    if (TextUtils.isEmpty(etContext.getText().toString())) {
                        ToastUtils.s(InputComplaintActivity.this, "请输入投诉原因");
                        return;
                    }
                    presenter.addComplaintInfo(mCustomerStr, UserUtils.getInstance().getUserId(),
                            imgeStr.toString(), etContext.getText().toString(), mReasonStr);
                } else {
                    if (TextUtils.isEmpty(mReasonStr)) {
                        ToastUtils.s(InputComplaintActivity.this, "请选择反馈问题类型");
                        return;
                    }
                    if (TextUtils.isEmpty(etContext.getText().toString())) {
                        ToastUtils.s(InputComplaintActivity.this, "请输入您的建议");
                        return;
                    }
                    presenter.addProposeInfo(UserUtils.getInstance().getUserId(), imgeStr.toString(), etContext.getText().toString(), mReasonStr);

                }


            }
        });

    }

    @Override
    public SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    @Override
    public void onGetSuggestions(SuggestResult result) {

    }

    @Override
    public void onGetReasons(SuggestCheckResult reasonResult) {
        // Each call replaces the previous dialog. It can't be cancelled by back or an outside
        // touch, so it closes only through the close icon or a pick.
        mReasonDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_complaint_propose, mParentLayout, false);
        TextView dialogTitle = view.findViewById(R.id.tv_dialog_title);
        dialogTitle.setText("请选择投诉原因");
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(
                v -> mReasonDialog.dismiss());
        RecyclerView dialogRv = view.findViewById(R.id.tv_dialog_content);
        dialogRv.setLayoutManager(new LinearLayoutManager(this));
        ComplaintProposeAdapter adapter = new ComplaintProposeAdapter(reasonResult.data);
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            // Stores the display value of the tapped entry, which is also what submit sends.
            mReasonStr = reasonResult.data.get(i).value;
            mReasonKvv.setValueText(mReasonStr);
            mReasonDialog.dismiss();
        });
        dialogRv.setAdapter(adapter);
        mReasonDialog.setContentView(view);
        mReasonDialog.setCanceledOnTouchOutside(false);
        mReasonDialog.setCancelable(false);
    }

    @Override
    public void onGetCustomer(SuggestCheckResult result) {
        // Same layout as the reason dialog, but this one fills in the complained-about person.
        mCustomerDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_complaint_propose, mParentLayout, false);
        TextView dialogTitle = view.findViewById(R.id.tv_dialog_title);
        dialogTitle.setText("请选择被投诉人");
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(
                v -> mCustomerDialog.dismiss());
        RecyclerView dialogRv = view.findViewById(R.id.tv_dialog_content);
        dialogRv.setLayoutManager(new LinearLayoutManager(InputComplaintActivity.this));
        ComplaintProposeAdapter adapter = new ComplaintProposeAdapter(result.data);
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            mCustomerStr = result.data.get(i).value;
            mCustomerKvv.setValueText(mCustomerStr);
            mCustomerDialog.dismiss();
        });
        dialogRv.setAdapter(adapter);
        mCustomerDialog.setContentView(view);
        mCustomerDialog.setCanceledOnTouchOutside(false);
        mCustomerDialog.setCancelable(false);
    }

    @Override
    public void onGetQuestion(SuggestCheckResult result) {
        // Assigned to mReasonDialog so that the reason row's click listener opens this list in
        // suggestion mode.
        mReasonDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_complaint_propose, mParentLayout, false);
        TextView dialogTitle = view.findViewById(R.id.tv_dialog_title);
        dialogTitle.setText("请选择反馈问题类型");
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(
                v -> mReasonDialog.dismiss());
        RecyclerView dialogRv = view.findViewById(R.id.tv_dialog_content);
        dialogRv.setLayoutManager(new LinearLayoutManager(this));
        ComplaintProposeAdapter adapter = new ComplaintProposeAdapter(result.data);
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            mReasonStr = result.data.get(i).value;
            mReasonKvv.setValueText(mReasonStr);
            mReasonDialog.dismiss();
        });
        dialogRv.setAdapter(adapter);
        mReasonDialog.setContentView(view);
        mReasonDialog.setCanceledOnTouchOutside(false);
        mReasonDialog.setCancelable(false);
    }

    @Override
    public void uploadSuccess(String url) {
        // An empty URL is handled as a failure, rolling back the local pick.
        if (url.isEmpty()) {
            backUpload();
        } else {
            pImages.add(url);
            // The grid shows local paths from eImages; pImages only feeds submit.
            mPickerAdapter.setImages(parseMediaPath(eImages));
        }
    }

    @Override
    public void uploadFailure(String msg) {
        // Shows the message, then drops the local pick whose upload failed.
        ToastUtils.s(this, msg);
        backUpload();
    }

    @Override
    public void onAddSuggest(String msg) {
        ToastUtils.s(InputComplaintActivity.this, "提交成功");
        finish();
    }

    @Override
    public void onGetSuggest(SuggestDetailResult result) {

    }

    /**
     * On Android Q and later this uses the path produced by isAndroidQTransform; earlier versions
     * use the original path. The result has one entry per media, in the same order.
     */
    private List<String> parseMediaPath(List<LocalMedia> result) {
        List<String> medias = new ArrayList<>();
        for (LocalMedia media : result) {
            if (SdkVersionUtils.checkedAndroid_Q()) {
                medias.add(media.getAndroidQToPath());
            } else {
                medias.add(media.getPath());
            }
        }
        return medias;
    }

    private void backUpload() {
        // 上传失败的图片还没有加入 pImages，只回退本地选中的图片
        if (!eImages.isEmpty()) {
            // Removes the most recent pick, which is the one whose upload just ended; the empty
            // check keeps this from throwing.
            eImages.remove(eImages.size() - 1);
        }
        mPickerAdapter.setImages(parseMediaPath(eImages));
    }

    /**
     * Row adapter for the option dialogs, showing each entry's value text.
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
