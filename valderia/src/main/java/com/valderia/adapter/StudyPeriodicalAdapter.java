/*
 * Shows the user's periodicals in a RecyclerView under one header row, using the same count and
 * view-type scheme as the note list: one extra slot, header at position 0. onBindViewHolder checks
 * the position again, fills an item row from periodicalList.get(position-1) and loads its cover
 * through the shared ImageLoader. A tap logs the click, copies the item's fields into a study bean
 * and a share bean, opens the web view page with them and posts the selected resource. A long
 * press hands the list index and the item to the single long-press listener with module id 11. The
 * list and the AdapterItemUtil must be set before item rows bind.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.UserPeriodicalBean;

import java.util.List;

public class StudyPeriodicalAdapter extends RecyclerView.Adapter<StudyPeriodicalAdapter.ViewHolder> {


    /**
     * Kept as an Activity because it is passed to the Utils navigation helpers; it is also used
     * for strings and layout inflation.
     */
    private Activity mContext;
    public static final int TYPE_PERIODICAL = 4;
    public static final int TYPE_TITLE = 5;
    private int total = 0;
    private List<UserPeriodicalBean> periodicalList;

    public StudyPeriodicalAdapter(Activity context) {

        mContext = context;
    }

    public void setPeriodicalList(List<UserPeriodicalBean> periodicalList) {
        this.periodicalList = periodicalList;
    }
    AdapterItemUtil adapterItemUtil;
    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    @Override
    public int getItemCount() {

        // Two periodicals give a count of 3: the header plus two rows; a null or empty list gives
        // 0 and hides the header.
        if (periodicalList != null && periodicalList.size() > 0) {
            return periodicalList.size() + 1;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (periodicalList != null && periodicalList.size() > 0) {
            if (1 > position) {
                return TYPE_TITLE;
            } else if (1 + periodicalList.size() > position) {
                return TYPE_PERIODICAL;
            }
        }

        return 0;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Binding repeats the range checks of getItemViewType instead of switching on it, so a
        // position outside both ranges binds nothing.
        if (periodicalList != null && periodicalList.size() > 0) {
            if (1 > position) {

                holder.tvHeadView.setText(mContext.getString(R.string.text_periodical));

            } else if ( periodicalList.size() + 1> position){
                final UserPeriodicalBean detailBean = periodicalList.get(position - 1);

                // Module id 11 matches the resource type used when the item opens and the id
                // reported on long press.
                adapterItemUtil.setCourseItemView(position,11,holder.ll_deltete,holder.checkBox,this);
                holder.tvPreiodicalTitle.setText(Html.fromHtml(detailBean.getTitle()));

                // INVISIBLE keeps the label's space, so rows keep the same height whether or not
                // the creator is known.
                if (TextUtils.isEmpty(detailBean.getBasic_creator())) {
                    holder.tvEditor.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvEditor.setVisibility(View.VISIBLE);
                }
                // The author text is set even when the label is hidden; String.format writes
                // "null" for a null creator, but the label is then invisible.
                holder.tvEditor.setText(String.format("作者：%s", detailBean.getBasic_creator()));

                // The time text is only set when a date exists, so a recycled holder keeps its old
                // text hidden behind INVISIBLE.
                if (TextUtils.isEmpty(detailBean.getBasic_date_time())) {
                    holder.tvTime.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvTime.setVisibility(View.VISIBLE);
                    // The Spanned from Html.fromHtml is formatted through %s, which uses its plain
                    // text and drops any styling.
                    holder.tvTime.setText(String.format("时间：%s", Html.fromHtml(detailBean.getBasic_date_time())));
                }

                // Passed through Html.fromHtml so markup in the description shows as styled text.
                holder.tvDesc.setText(Html.fromHtml(detailBean.getBasic_description()));


                // The cover loads asynchronously into the recycled ImageView using the shared
                // course image options.
                ImageLoader.getInstance().displayImage(detailBean.getBasic_cover_url(), holder.ivPeriodical, BaseOptions.getInstance().getCourseImgOptions());
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", position + "", "LIST#PERIODICAL", "DASHBOARD", "PERIODICAL#" + detailBean.getUrl(), true);


                        // Study bean handed to the web view page: resource type 11, source 1,
                        // enrolled true, with the resource id turned into a string.
                        ResourcePostStudyBean resourcePostStudyBean = new ResourcePostStudyBean();
                        resourcePostStudyBean.setBasic_publisher(detailBean.getBasic_publisher());
                        resourcePostStudyBean.setResourceType(11);
                        resourcePostStudyBean.setSource(1);
                        resourcePostStudyBean.setTitle(detailBean.getTitle());
                        resourcePostStudyBean.setUrl(detailBean.getUrl());
                        resourcePostStudyBean.setBasic_cover_url(detailBean.getBasic_cover_url());
                        resourcePostStudyBean.setBasic_creator(detailBean.getBasic_creator());
                        resourcePostStudyBean.setBasic_date_time(detailBean.getBasic_date_time());
                        resourcePostStudyBean.setBasic_description(detailBean.getBasic_description());
                        resourcePostStudyBean.setBasic_page(detailBean.getBasic_page());
                        resourcePostStudyBean.setBasic_source_name(detailBean.getBasic_source_name());
                        resourcePostStudyBean.setOther_resource_id(""+detailBean.getOther_resource_id());
                        resourcePostStudyBean.setEnrolled(true);
                        resourcePostStudyBean.setBasic_title_url(detailBean.getBasic_title_url());
                        resourcePostStudyBean.setBasic_url(detailBean.getBasic_url());

                        // Built from the same fields, but here source is the string "1" and the
                        // resource id keeps its own type.
                        PeriodicalBean periodicalBean = new PeriodicalBean();
                        periodicalBean.setBasic_publisher(detailBean.getBasic_publisher());
                        periodicalBean.setResource_type(11);
                        periodicalBean.setSource("1");
                        periodicalBean.setTitle(detailBean.getTitle());
                        periodicalBean.setUrl(detailBean.getUrl());
                        periodicalBean.setBasic_cover_url(detailBean.getBasic_cover_url());
                        periodicalBean.setBasic_creator(detailBean.getBasic_creator());
                        periodicalBean.setBasic_date_time(detailBean.getBasic_date_time());
                        periodicalBean.setBasic_description(detailBean.getBasic_description());
                        periodicalBean.setBasic_page(detailBean.getBasic_page());
                        periodicalBean.setOther_resource_id(detailBean.getOther_resource_id());
                        periodicalBean.setBasic_source_name(detailBean.getBasic_source_name());
                        periodicalBean.setEnrolled(true);
                        periodicalBean.setBasic_title_url(detailBean.getBasic_title_url());
                        periodicalBean.setBasic_url(detailBean.getBasic_url());
                        // Derived from the basic URL and the item URL; it becomes the share bean's
                        // new link and is also passed to the web view page.
                        String strUrl = Utils.getStrUrl(detailBean.getBasic_url(), detailBean.getUrl());
                        ShareDataBean shareDataBean = new ShareDataBean();
                        // fromHtml(...).toString() strips the markup, so the share description is
                        // plain text.
                        shareDataBean.setShare_desc(Html.fromHtml(detailBean.getBasic_description()).toString());
                        shareDataBean.setShare_picture(detailBean.getBasic_cover_url());
                        shareDataBean.setShare_title(detailBean.getTitle());
                        shareDataBean.setShare_link(detailBean.getUrl());
                        shareDataBean.setShare_new_link(strUrl);
                        // Opens the web view page, using the periodical label as the title
                        // whenever the item has no title.
                        Utils.toWebViewActivity(mContext, detailBean.getOther_resource_id() + "", 11, TextUtils.isEmpty(detailBean.getTitle()) ? mContext.getString(R.string.text_periodical) : detailBean.getTitle(), detailBean.getUrl(), strUrl, shareDataBean, resourcePostStudyBean);
                        // Posts the selection with its resource type as the string "11", plus the
                        // URL and title.
                        Utils.postSelectedResource(mContext,String.valueOf(11),detailBean.getUrl(),detailBean.getTitle());
                    }
                });

                holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (mListener!=null){
                            // Sends the list index, not the adapter position, and reads the item
                            // from periodicalList when pressed, so a list replaced after binding
                            // is read as it is now.
                            mListener.onItemLongClick
                                    (position-1,11,periodicalList.get(position-1),v);
                        }

                        // Consumes the long press even when no listener is set, so the row's click
                        // listener does not also fire.
                        return true;

                    }
                });

            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = null;

        int id = 0;
        switch (viewType) {
            case TYPE_TITLE:

                id = R.layout.item_study_head;
                break;
            case TYPE_PERIODICAL:
                id = R.layout.item_search_periodical;
                break;
        }

        // attachToRoot is false so the RecyclerView's layout params apply while the RecyclerView
        // itself attaches the view.
        view = LayoutInflater.from(mContext).inflate(id, parent, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * Looks up only the views of its own type; the others stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPreiodicalTitle;
        TextView tvEditor, tvTime, tvDesc;
        TextView tvHeadView;
        ImageView ivPeriodical;
        LinearLayout ll_deltete;
        CheckBox checkBox;

        View parent;


        public ViewHolder(View itemView,int ViewType) {
            super(itemView);
            parent = itemView;
            if (ViewType == TYPE_PERIODICAL){
                tvPreiodicalTitle = itemView.findViewById(R.id.tv_periodical_title);
                tvEditor = itemView.findViewById(R.id.tv_editor);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvDesc = itemView.findViewById(R.id.tv_desc_detial);
                ivPeriodical = itemView.findViewById(R.id.iv_periodical);

                // The delete area and checkbox are the views handed to
                // AdapterItemUtil.setCourseItemView while binding.
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox = parent.findViewById(R.id.cb_adapter_item);
            }

            if (ViewType == TYPE_TITLE){

                tvHeadView = itemView.findViewById(R.id.tv_study_head);

            }



        }
    }


    /**
     * A single listener; it receives the list index, the UserPeriodicalBean and module id 11.
     */
    private OnItemLongClickListener mListener;
    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        mListener = l;
    }public interface OnItemLongClickListener {

        /**
         * 长按事件回调接口
         * @param position 回调位置
         * @param moduleId 回调ID
         * @param object 回调携带对象
         * @param view 回调控件
         */
        void onItemLongClick(int position, int moduleId, Object object, View view);
    }
}
