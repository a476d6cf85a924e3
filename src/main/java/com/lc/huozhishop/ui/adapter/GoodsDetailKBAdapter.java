/*
 * Binds product comments into item_home_one rows: avatar, name, time and text, then either a video
 * player or a three-column picture grid. The choice depends on whether the comment has a video
 * path. Picture paths come from a comma-separated string that is handed to a nested
 * TalkPicAdapter.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.utils.videoUtils.JzViewOutlineProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsDetailKBAdapter extends BaseRecyclerAdapter<GoodsDeatilBean.GoodsCommentListBean> {

    public GoodsDetailKBAdapter(Context context, List<GoodsDeatilBean.GoodsCommentListBean> data) {
        super(context, data, R.layout.item_home_one);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsDeatilBean.GoodsCommentListBean item) {

        holder.setImageByGlide(mContext,R.id.iv_user,item.headImg,-1);

        holder.setText(R.id.tv_name,item.userName);
        holder.setText(R.id.tv_time,item.createTime);
        holder.setText(R.id.tv_content,item.commentContent);

        ImageView iv_video = holder.itemView.findViewById(R.id.iv_video);
        JzvdStd mVd = holder.itemView.findViewById(R.id.vd_video);

        //图片
        RecyclerView rv_pic  = holder.itemView.findViewById(R.id.rv_pic);

        // A non-empty video path selects the video layout; otherwise the picture grid is shown.
        if(!TextUtils.isEmpty(item.commentVideoPath)){
            // Hides the picture grid so only the player occupies that area.
            rv_pic.setVisibility(View.GONE);
            mVd.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.commentVideoPath)) {
                mVd.setUp(item.commentVideoPath, "");
            }
            mVd.setOutlineProvider(new JzViewOutlineProvider(5.0F));
            mVd.setClipToOutline(true);
            // The cover image is loaded into the player's poster view, which shows before playback
            // starts.
            Glide.with(mContext).load(item.commentVideoImg).into(mVd.posterImageView);
        }else{
            rv_pic.setVisibility(View.VISIBLE);
            // The separate video image and the player are both hidden in this branch, so a
            // recycled row that showed a video does not keep it.
            iv_video.setVisibility(View.GONE);
            mVd.setVisibility(View.GONE);
            // A null commentImgs leaves this list empty. "a.jpg,b.jpg" yields two entries through
            // split, and "a.jpg" without a comma yields one. The split result is a fixed-size
            // list, while the single-path case stays a growable ArrayList.
            List<String> pic= new ArrayList<>();
            if(item.commentImgs != null){
                if(item.commentImgs.indexOf(",")>=0){
                    pic = Arrays.asList(item.commentImgs.split(","));
                }else{
                    pic.add(item.commentImgs);
                }
            }

            // A new adapter and layout manager are created on each bind, so the grid always
            // reflects the current item.
            TalkPicAdapter adapter=new TalkPicAdapter(mContext,pic);
            GridLayoutManager manager=new GridLayoutManager(mContext,3);
            rv_pic.setLayoutManager(manager);
            rv_pic.setAdapter(adapter);
        }

    }
}
