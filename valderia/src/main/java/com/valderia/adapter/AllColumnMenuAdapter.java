/*
 * Renders a column-subscription screen as one list mixing section headers, the user's subscribed
 * columns and the columns they can still subscribe to. Each row's item type picks its layout and
 * decides how convert fills it. Column rows turn their sub-items into tags shown in a
 * PlatformColumnTagLayout. The isEdite flag decides the header button styling and whether taps on
 * subscribed tags do anything. Header button presses and tag taps are passed to one
 * UploadOrderMenu listener, and the owner of that listener also switches edit mode.
 */
package com.valderia.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.view.PlatformColumnTagLayout;
import com.peldavan.net.bean.AllColumnMenu;
import com.peldavan.net.bean.FilterCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class AllColumnMenuAdapter extends BaseMultiItemQuickAdapter<AllColumnMenu,BaseViewHolder>{
    /**
     * Read only when rows are bound, and setEdite does not refresh them, so after changing it the
     * caller must notify the adapter before the headers and tags show the new mode.
     */
    boolean isEdite = false;//是否编辑状态
    public AllColumnMenuAdapter(List<AllColumnMenu> data) {
        super(data);
        addItemType(1, R.layout.item_all_column_title);//标题
        // Types 2 and 3 share one layout and differ only in how convert fills its tag layout.
        addItemType(2, R.layout.item_all_column);//我订阅的栏目
        addItemType(3, R.layout.item_all_column);//可订阅的栏目
    }

    public boolean isEdite() {
        return isEdite;
    }

    public void setEdite(boolean edite) {
        isEdite = edite;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AllColumnMenu item) {
        switch (item.getItemType()){
            case 1://标题
                // Only the header at adapter position 0 counts as the subscribed section and gets
                // the visible finish button, so that header must come first in the data; any later
                // header is labelled as the subscribable section with the button hidden.
                if (helper.getLayoutPosition() == 0) {//已订阅
                    helper.setText(R.id.title, "我订阅的栏目");
                    helper.setGone(R.id.btn_finish,true);
                    helper.setOnClickListener(R.id.btn_finish, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button only reports the press; switching isEdite and rebinding
                            // is left to the listener.
                            if (uploadOrderMenu!=null){
                                uploadOrderMenu.uploadOrderMenu();
                            }

                        }
                    });
                } else {//可订阅
                    helper.setText(R.id.title, "可订阅的栏目");
                    helper.setGone(R.id.btn_finish,false);
                }
                // Styling runs for both headers, including the one whose button is hidden.
                if (isEdite()) {//编辑状态
                    helper.setBackgroundRes(R.id.btn_finish, R.mipmap.bg_exam_join);
                    helper.setText(R.id.btn_finish, "完成");
                    helper.setTextColor(R.id.btn_finish,mContext.getResources().getColor(R.color.color_F));
                } else {//非编辑状态
                    helper.setBackgroundRes(R.id.btn_finish, R.mipmap.bg_edite_rtang);
                    helper.setText(R.id.btn_finish, "编辑");
                    helper.setTextColor(R.id.btn_finish,mContext.getResources().getColor(R.color.green));
                }
                break;
            case 2://我订阅的栏目
                helper.setText(R.id.title, item.getCat_title());
                // A null list still clears the tag layout, so a recycled row does not keep tags
                // from an earlier item.
                if(item.getSubscribe() !=null){
                    final List<AllColumnMenu.SubscribeBean> list = item.getSubscribe();
                    final PlatformColumnTagLayout tagLayout = helper.getView(R.id.tags);
                    // The flag value handed to the tag layout depends on edit mode, so rows bound
                    // before a mode change keep the old flag until rebound.
                    if(isEdite)//根据当前状态设置非编辑或编辑状态
                        tagLayout.setFlag(0);
                    else
                        tagLayout.setFlag(2);
                    // Each sub-item is mapped to a tag bean: title to name, id to code, and
                    // is_subscribe to selected.
                    List<FilterCategoryBean.PlatformBean> tags = new ArrayList<>();
                    for(int i=0;i<list.size();i++){
                        FilterCategoryBean.PlatformBean bean = new FilterCategoryBean.PlatformBean();
                        bean.setName(list.get(i).getTitle());
                        bean.setCode(list.get(i).getId());
                        bean.setSelected(list.get(i).isIs_subscribe());
                        tags.add(bean);
                    }
                    tagLayout.setTags(tags);
                    tagLayout.setOnTagClickListener(new PlatformColumnTagLayout.OnTagClickListener() {
                        @Override
                        public void onTagClick(int position, String tag, boolean isSelected,int tPosition) {
                            // Taps outside edit mode are ignored entirely, with nothing removed
                            // and nothing forwarded.
                            if(!isEdite){//非编辑状态
                                return;
                            }
                            // The tag leaves the layout before the listener runs, but the item's
                            // subscribe list is not changed here, so a rebind would show the tag
                            // again unless the listener updates the data.
                            tagLayout.removeTag(position);//编辑状态 点击移除
                            if (uploadOrderMenu!=null){
                                uploadOrderMenu.onTagClick(position,tag,isSelected,tPosition);
                            }
                        }
                    });
                } else {
                    PlatformColumnTagLayout emptyLayout = helper.getView(R.id.tags);
                    emptyLayout.setTags(new ArrayList<FilterCategoryBean.PlatformBean>());
                }
                break;
            case 3://可订阅的栏目
                helper.setText(R.id.title, item.getCat_title());
                List<AllColumnMenu.NotSubscribe> list = item.getNot_subscribe();
                PlatformColumnTagLayout tagLayout = helper.getView(R.id.tags);
                // Subscribable rows use the same flag whatever the edit mode.
                tagLayout.setFlag(1);//可订阅状态
                List<FilterCategoryBean.PlatformBean> tags_2 = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    FilterCategoryBean.PlatformBean bean = new FilterCategoryBean.PlatformBean();
                    bean.setName(list.get(i).getTitle());
                    bean.setCode(list.get(i).getId());
                    bean.setSelected(list.get(i).isIs_subscribe());
                    tags_2.add(bean);
                }
                tagLayout.setTags(tags_2);
                tagLayout.setOnTagClickListener(new PlatformColumnTagLayout.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position, String tag, boolean isSelected,int tPosition) {
                        // Unlike subscribed rows, every tap here removes the tag and forwards it,
                        // with no edit-mode check.
                        tagLayout.removeTag(position);//点击移除
                        if (uploadOrderMenu!=null){
                            uploadOrderMenu.onTagClick(position,tag,isSelected,tPosition);
                        }
                    }
                });
                break;
        }
    }

    public UploadOrderMenu getUploadOrderMenu() {
        return uploadOrderMenu;
    }

    public void setUploadOrderMenu(UploadOrderMenu uploadOrderMenu) {
        this.uploadOrderMenu = uploadOrderMenu;
    }
    UploadOrderMenu uploadOrderMenu;
    public interface UploadOrderMenu{
        void uploadOrderMenu();
        /**
         * Receives the arguments from the tag layout's click unchanged; the fourth one comes from
         * the tag layout's tPosition.
         */
        void onTagClick(int position, String tag, boolean isSelected, int type);
    }

}
