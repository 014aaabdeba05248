/*
 * Shows a RecyclerView list of study notes under one header row. getItemCount adds a header slot
 * whenever the note list is non-empty, and getItemViewType gives position 0 TYPE_TITLE and the
 * following positions TYPE_NOTE; onCreateViewHolder and the ViewHolder constructor choose the
 * layout and look up views by that type. onBindViewHolder reads note position-1 and fills the row,
 * sends taps on its title, content and belong label to different pages, and reports long presses
 * on those views and on the row to both long-press listeners with module id 26. The note list and
 * the AdapterItemUtil must be set before a note row binds, because binding calls adapterItemUtil
 * without a null check.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.NoteActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.Utils;
import com.peldavan.net.bean.NoteBean;

import java.util.List;

public class StudyNoteAdapter extends RecyclerView.Adapter<StudyNoteAdapter.ViewHolder> {


    /**
     * Stores this adapter's own listener type; each long press calls mListener first, then this
     * one, so setting both reports the same event twice.
     */
    public void setLongListener(OnItemLongClickListener longListener) {
        mLongListener = longListener;
    }

    private StudyNoteAdapter.OnItemLongClickListener mLongListener;
    private Context mContext;
    /**
     * Row view types: 4 for notes and 5 for the header, the same values StudyPeriodicalAdapter
     * uses for its item and header rows.
     */
    public static final int TYPE_NOTE = 4;
    public static final int TYPE_TITLE = 5;

    private List<NoteBean> noteBeans;
    /**
     * Takes ChildFolderListAdapter's listener type rather than this class's own, so a listener
     * from that adapter can receive this list's long presses as well.
     */
    public void setOnItemLongClickListener(ChildFolderListAdapter.OnItemLongClickListener l) {
        mListener = l;
    }
    private ChildFolderListAdapter.OnItemLongClickListener mListener;
    /**
     * The list is stored by reference, and nothing here notifies the RecyclerView, so the caller
     * must trigger a refresh after setting it.
     */
    public void setNoteBeans(List<NoteBean> noteBeans) {
        this.noteBeans = noteBeans;
    }

    public StudyNoteAdapter(Context context) {
        mContext = context;
    }
    /**
     * Draws the delete area and checkbox of each note row through setCourseItemView; it has no
     * default value.
     */
    AdapterItemUtil adapterItemUtil;
    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    @Override
    public int getItemCount() {

        // One extra slot for the header: three notes give a count of 4, while a null or empty list
        // gives 0, so the header is hidden too.
        if (noteBeans != null && noteBeans.size() > 0) {
            return noteBeans.size() + 1;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (noteBeans != null && noteBeans.size() > 0) {
            // With three notes, position 0 is the title and positions 1 to 3 are notes; a position
            // of 4 or more, or any position while the list is empty, yields 0.
            if (1 > position) {
                return TYPE_TITLE;
            } else if (1 + noteBeans.size() > position) {
                return TYPE_NOTE;
            }
        }

        return 0;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Switches on the type computed from the position, so a position of type 0 binds nothing.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                holder.tvHeadView.setText(mContext.getString(R.string.note));
                break;

            case TYPE_NOTE:

                // Minus one skips the header row: adapter position 1 reads note 0.
                final NoteBean detailBean = noteBeans.get(position - 1);
                // Passes the adapter position, header included, and module id 26, the same id the
                // long-press callbacks below report.
                adapterItemUtil.setCourseItemView(position,26,holder.ll_deltete,holder.checkBox,this);

                holder.tvNoteTitle.setText(detailBean.getOther_resource_title().toString());
                holder.tvNoteContent.setText(detailBean.getContent());
                // GONE removes the label's space entirely when the note has no recommend title;
                // otherwise the title is shown after a separator bar.
                if (TextUtils.isEmpty(detailBean.getRecommend_title().toString())) {
                    holder.tvNoteBelong.setVisibility(View.GONE);
                } else {
                    holder.tvNoteBelong.setVisibility(View.VISIBLE);
                    holder.tvNoteBelong.setText("|  " + detailBean.getRecommend_title().toString());
                }

                holder.tvNoteTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", position + "", "LIST#ARTICLE", "DASHBOARD", "ARTICLE#" + detailBean.getOther_resource_id(), true);


                        // Type 11 is the code StudyPeriodicalAdapter uses for periodicals, so
                        // notes on a periodical open through the periodical page helper and every
                        // other type opens through toPageWithNote.
                        if (11==detailBean.getOther_resource_type()) {
                            Utils.toPageWiteNoteToPeridical(mContext, detailBean);
                        }else {
                            Utils.toPageWithNote(mContext, detailBean);
                        }

                    }
                });
                holder.tvNoteTime.setText(detailBean.getCreate_time());
                holder.tvNoteContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NoteActivity.class);
                        // The note id is sent as a string under "note_id", built by concatenating
                        // it onto an empty string.
                        intent.putExtra("note_id", "" + detailBean.getId());
                        mContext.startActivity(intent);
                    }
                });

                holder.tvNoteBelong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Utils.toNoteClumn(mContext, detailBean);
                    }
                });
                // Position is the adapter position, header included, unlike
                // StudyPeriodicalAdapter, which passes the list index. Returning true consumes the
                // long press so the click listener does not also fire.
                holder.tvNoteTitle.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener!=null){
                            mListener.onItemLongClick(position,26,detailBean,v);
                        }
                        if (mLongListener!=null) {
                            mLongListener.onItemLongClick(position, 26, detailBean, v);
                        }

                        return true;
                    }
                });
                holder.tvNoteContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener!=null){
                            mListener.onItemLongClick(position,26,detailBean,v);
                        }
                        if (mLongListener!=null) {
                            mLongListener.onItemLongClick(position, 26, detailBean, v);
                        }
                        return true;
                    }
                });
                holder.tvNoteBelong.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener!=null){
                            mListener.onItemLongClick(position,26,detailBean,v);
                        }
                        if (mLongListener!=null) {
                            mLongListener.onItemLongClick(position, 26, detailBean, v);
                        }
                        return true;
                    }
                });
                // Returning false leaves the long press on the whole row unconsumed, unlike the
                // three text views above, which return true after the same two callbacks.
                holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener!=null){
                            mListener.onItemLongClick(position,26,detailBean,v);
                        }

                        if (mLongListener!=null) {
                            mLongListener.onItemLongClick(position, 26, detailBean, v);
                        }
                        return false;

                    }
                });
                break;
        }

    }

    @Override
    public StudyNoteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        View view = null;

        int id = 0;
        switch (viewType) {
            case TYPE_TITLE:

                id = R.layout.item_study_head;
                break;
            case TYPE_NOTE:
                id = R.layout.item_study_note;
                break;
        }

        // attachToRoot is false so the RecyclerView's layout params apply while the RecyclerView
        // itself attaches the view.
        view = LayoutInflater.from(mContext).inflate(id, parent, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * Only the views of the holder's own type are looked up; the rest stay null, so a header
     * holder has no note fields and a note holder has no tvHeadView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNoteTitle, tvNoteContent, tvNoteBelong, tvNoteTime;
        TextView tvHeadView;

        LinearLayout ll_deltete;
        CheckBox checkBox;

        View parent;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;

            if (viewType == TYPE_NOTE) {

                tvNoteTitle = itemView.findViewById(R.id.note_title);
                tvNoteContent = itemView.findViewById(R.id.note_content);
                tvNoteBelong = itemView.findViewById(R.id.note_belong);
                tvNoteTime = itemView.findViewById(R.id.note_time);

                // The delete area and checkbox are the views later handed to
                // AdapterItemUtil.setCourseItemView.
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox = parent.findViewById(R.id.cb_adapter_item);
            }

            if (viewType == TYPE_TITLE) {

                tvHeadView = itemView.findViewById(R.id.tv_study_head);

            }


        }
    }

    /**
     * Same signature as StudyPeriodicalAdapter.OnItemLongClickListener; here the object is the
     * NoteBean and moduleId is 26.
     */
    public interface OnItemLongClickListener {
        /**
         * 项目长按回调方法
         * @param position 回调位置
         * @param moduleId 回调模块
         * @param object 回调携带对象
         * @param view 回调View
         */
        void onItemLongClick(int position, int moduleId, Object object, View view);
    }

}
