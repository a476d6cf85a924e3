/*
 * Shows a saved complaint or feedback entry read-only, with the entry id taken from the intent. An
 * intent flag of 0 selects complaint mode, which requests the complaint, shows the person and
 * status rows and sets the complaint title. Any other value selects feedback mode, which hides the
 * person row, relabels the reason row and requests feedback details. Both requests end in
 * onGetSuggest. That method fills the text and reason, and in complaint mode also the person and
 * status. It also splits the comma-joined image string into allImages, which the grid displays and
 * the preview opens at the tapped index.
 */
package com.lc.huozhishop.ui.suggest;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.ui.recyclerview.GridItemDecoration;
import com.lc.huozhishop.utils.DesignUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResultComplaintActivity extends BaseMvpAct<SuggestView, SuggestPresenter> implements SuggestView {


    @BindView(R.id.fl_parent_complain)
    FrameLayout mParentLayout;
    @BindView(R.id.kvv_complaint_reason)
    KeyValueView mReasonKvv;
    @BindView(R.id.kvv_complaint_customer)
    KeyValueView mCustomerKvv;
    @BindView(R.id.v_line)
    View mCustomerLine;
    @BindView(R.id.rv_complaint_pic)
    RecyclerView mPicturesRv;
    @BindView(R.id.tv_context)
    TextView etContext;
    @BindView(R.id.tv_result_context)
    TextView tv_result_context;
    @BindView(R.id.v_result_line)
    View vResultLine;
    @BindView(R.id.kv_result)
    KeyValueView resultKv;

    private ResultImagePickerAdapter mPickerAdapter;
    //存储上传的图片路径
    private List<String> pImages = new ArrayList<>();
    //存储选择的图片集合
    private List<LocalMedia> eImages = new ArrayList<>();

    private BottomSheetDialog mReasonDialog;
    private BottomSheetDialog mCustomerDialog;

    private String mReasonStr;
    private String mCustomerStr;

    /**
     * Read from the intent extra "flg", where the default 0 means complaint mode and any other
     * value means feedback mode.
     */
    private int flg = 0;
    /**
     * Indexed directly by entity.result, so only 0, 1 and 2 give a label and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] resultStr = {"未处理", "处理中", "已处理"};
    private String idStr;
    /**
     * One list serves both the grid and the preview, which keeps grid positions and preview
     * indexes the same.
     */
    private ArrayList<String> allImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_complain;
    }

    @Override
    protected void initEvent() {
        mReasonKvv.setOnClickListener(v -> {
            if (mReasonDialog != null && !mReasonDialog.isShowing()) {
                mReasonDialog.show();
            }
        });
        // Mode and id are read before the branch because the branch uses both to choose the
        // request and which rows to show.
        flg = getIntent().getIntExtra("flg", 0);
        idStr = getIntent().getStringExtra("id");
        if (flg == 0) {
            // Complaint mode also shows the status and person rows.
            presenter.getComplaintInfo(idStr);
            getTitleView().setTitle(getString(R.string.complaint));
            resultKv.setVisibility(View.VISIBLE);
            vResultLine.setVisibility(View.VISIBLE);
            mCustomerKvv.setVisibility(View.VISIBLE);
            mCustomerLine.setVisibility(View.VISIBLE);
        } else {
            mCustomerKvv.setVisibility(View.GONE);
            mCustomerLine.setVisibility(View.GONE);
            // Feedback mode hides the person row and its divider, and it shows the reason under a
            // different key label.
            presenter.getProposeInfo(idStr);
            mReasonKvv.setKeyText("反馈问题类型");
            getTitleView().setTitle(getString(R.string.option));
        }
        mPickerAdapter = new ResultImagePickerAdapter(this, 9);
        // The add and delete callbacks do nothing, so the grid only displays images and opens
        // previews.
        mPickerAdapter.setClickListener(new ResultImagePickerAdapter.OnClickListener() {
            @Override
            public void addImage(int max) {

            }

            @Override
            public void deleteImage(int position) {

            }

            @Override
            public void onItemClick(View v, int position) {
                previewWrapper(position, allImages);
            }
        });
        mPicturesRv.setLayoutManager(new GridLayoutManager(this, 3));
        if (mPicturesRv.getItemDecorationCount() == 0) {
            int space = DesignUtils.dp2px(this, 10f);
            mPicturesRv.addItemDecoration(new GridItemDecoration(3, space, false));
        }
        mPicturesRv.setAdapter(mPickerAdapter);
    }

    private void previewWrapper(int position, ArrayList<String> images) {
        // Opens a preview screen over the whole list, starting at the tapped image.
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null);
        photoPreviewIntentBuilder.previewPhotos(images) // 集合数据源
                .currentPosition(position); // 当前预览图片的索引
        startActivity(photoPreviewIntentBuilder.build());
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

    }

    @Override
    public void onGetCustomer(SuggestCheckResult data) {

    }

    @Override
    public void onGetQuestion(SuggestCheckResult data) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    public void uploadFailure(String msg) {

    }

    @Override
    public void onAddSuggest(String data) {

    }

    @Override
    public void onGetSuggest(SuggestDetailResult data) {
        SuggestDetailResult.SuggestEntity entity = data.data;
        etContext.setText(entity.info);
        mReasonKvv.setValueText(entity.reason);
        // Checked again because the same callback serves both modes, and only complaint mode has
        // the person and status rows.
        if (flg == 0) {
            mCustomerKvv.setValueText(entity.complaint);
            resultKv.setValueText(resultStr[entity.result]);
        } else {
            tv_result_context.setVisibility(View.VISIBLE);
        }
        // A null or empty image string leaves the grid unchanged. Otherwise "a,b" becomes
        // ["a","b"], and clearing first keeps a repeated reply from adding the same images twice.
        if (!TextUtils.isEmpty(entity.imgs)) {
            allImages.clear();
            allImages.addAll(Arrays.asList(entity.imgs.split(",")));
            mPickerAdapter.setImages(allImages);
        }
    }

    /**
     * On Android Q and later it takes the sandbox copy path, and on older versions the original
     * path, one entry per media item.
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

    private void backUpload() {
    }

    /**
     * Renders a list row with the entity's value text.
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
