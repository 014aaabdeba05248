/*
 * Binds report picture tiles from a list of image URL strings, each tile with a delete button.
 */
package com.valderia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;

import java.util.List;

public class ReportPicAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public ReportPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_adapter_report_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String picUrl) {
        // setGone hides the delete button for an empty entry and shows it for a real URL.
        if (TextUtils.isEmpty(picUrl)){
            helper.setGone(R.id.img_del,false);
        }else {
            helper.setGone(R.id.img_del,true);
        }
        ImageView imageView= helper.getView(R.id.iv_img);
            // A failed load shows the icon_pic_more image instead.
            Glide.with(mContext).load(picUrl).error(R.mipmap.icon_pic_more).centerCrop().into(imageView);
            // Delete taps reach the adapter's child-click listener together with the tile's
            // position.
            helper.addOnClickListener(R.id.img_del);
    }
}
