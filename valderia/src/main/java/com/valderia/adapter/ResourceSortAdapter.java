/*
 * Shows the resource category tiles and opens ResourceActivity for the tapped one. The constructor
 * starts a filter-data request, and its callback stores the area list in areaBeans. Each click
 * logs the tap, picks a label from the tile's icon resource, and looks up that label's area code
 * in areaBeans. The label and code are passed as extras. A tap made before the request answers
 * finds no areas, so it sends an empty code.
 */
package com.valderia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.bean.ResourceSortBean;
import com.valderia.ui.ResourceActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsFilterReqData;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.List;

public class ResourceSortAdapter extends BaseQuickAdapter<ResourceSortBean, BaseViewHolder> {

    /**
     * Null until the filter request answers; read only by getSearchFileWithText.
     */
    List<FilterCategoryBean.AreaBean> areaBeans;

    public ResourceSortAdapter(@Nullable List<ResourceSortBean> data) {
        super(R.layout.item_resource_sort, data);
        // Starts the request once per adapter; areaBeans stays null until it answers.
        getSortField();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResourceSortBean item) {
        helper.setImageResource(R.id.img, item.getIcon());
        helper.setText(R.id.name, item.getName());
        helper.setOnClickListener(R.id.rl_resource_sort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogBeanUtil.getInstance().addClickLog("RECOMMEND", "LIST", item.getElementID(), null, "CATEGORY", true);
                // The tile is identified by its icon resource. Three icons map to a fixed label,
                // the keji, air and zhexue icons use the tile's own name, and icon_res_all opens
                // ResourceActivity with no extras. An icon not listed here only logs the tap.
                switch (item.getIcon()) {
                    case R.mipmap.icon_new:
                        Intent intent;
                        intent = new Intent(mContext,ResourceActivity.class);
                        String recordId=getSearchFileWithText("军队开设课");
                        intent.putExtra("resource_txt", "军队开设课");
                        intent.putExtra("resource_id",recordId);
                        mContext.startActivity(intent);
                        break;
                    case R.mipmap.icon_guess:
                        Intent intent1;
                        intent1 = new Intent(mContext,ResourceActivity.class);
                        String recordId1=getSearchFileWithText("外语");
                        intent1.putExtra("resource_txt", "外语");
                        intent1.putExtra("resource_id",recordId1);
                        mContext.startActivity(intent1);
                        break;
                    case R.mipmap.icon_hot_today:
                        Intent intent2 = new Intent(mContext,ResourceActivity.class);
                        String recordId2=getSearchFileWithText("国家精品课");
                        intent2.putExtra("resource_txt", "国家精品课");
                        intent2.putExtra("resource_id",recordId2);
                        mContext.startActivity(intent2);
                        break;
                    case R.mipmap.icon_keji:
                        Intent intent3 = new Intent(mContext,ResourceActivity.class);
                        String recordId3=getSearchFileWithText(item.getName());
                        intent3.putExtra("resource_id",recordId3);
                        intent3.putExtra("resource_txt", item.getName());
                        mContext.startActivity(intent3);
                        break;
                    case R.mipmap.icon_history:
                        Intent intent4;
                        intent4 = new Intent(mContext,ResourceActivity.class);
                        String recordId4=getSearchFileWithText("文学");
                        intent4.putExtra("resource_txt", "文学");
                        intent4.putExtra("resource_id",recordId4);
                        mContext.startActivity(intent4);
                        break;
                    case R.mipmap.icon_air:
                        Intent intent5 = new Intent(mContext,ResourceActivity.class);
                        String kjurl =getSearchFileWithText(item.getName());
                        intent5.putExtra("resource_id",kjurl);
                        intent5.putExtra("resource_txt", item.getName());
                        mContext.startActivity(intent5);
                        break;
                    case R.mipmap.icon_res_all:
                        Intent zhurl = new Intent(mContext,ResourceActivity.class);
                        mContext.startActivity(zhurl);
                        break;
                    case R.mipmap.icon_zhexue:
                        Intent zhexue = new Intent(mContext,ResourceActivity.class);
                        String daurl =getSearchFileWithText(item.getName());
                        zhexue.putExtra("resource_id",daurl);
                        zhexue.putExtra("resource_txt", item.getName());
                        mContext.startActivity(zhexue);
                        break;
                }
            }
        });
    }

    /**
     * 根据文本值查找搜索文件
     */

    private String getSearchFileWithText(String txtValue) {
        // An empty label is rejected up front, since every area name contains the empty string and
        // the first area would always match.
        if (TextUtils.isEmpty(txtValue))
            return "";
        // 分类数据尚未加载完成
        if (areaBeans == null)
            return "";
        // Linear scan that returns the first area whose name contains the text, not the best
        // match. For example, text "X" matches an earlier area named "AXB" ahead of a later one
        // named exactly "X".
        for (int i = 0; i < areaBeans.size(); i++) {
            if (areaBeans.get(i).getName().contains(txtValue)) {
                // Appending "" turns the code into the string the intent extra expects.
                return areaBeans.get(i).getCode() + "";
            }
        }
        return "";
    }

    private void getSortField() {
        ExternalFactory.getInstance().createFilterReq().getFilterData(UserUtils.getRequestTokenHeader(), null, new AbsFilterReqData() {
            @Override
            public void getFilterCategoryData(final FilterCategoryBean filterBean, String msg) {
                // Replaces the area list on each answer, so the lookup reads whatever list was
                // stored last.
                areaBeans = filterBean.getArea();
            }
        });
    }

}
