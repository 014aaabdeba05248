/*
 * Lists downloaded course content as one flat list of DownloadBean entries that mixes chapter
 * headers and sequence rows, each with its own holder and layout. getItemViewType picks the holder
 * from isChapterTitle, and onBindViewHolder sets a sequence's divider lines from the type of the
 * next entry before binding it. Sequence rows have two modes, set through setEditState. In edit
 * mode a checkbox writes the selection back into the bean and reports it to OnSelectCallBack. In
 * normal mode a complete download shows its total length and opens LocalVideoActivity on tap; any
 * other download shows a progress wheel that pauses or starts it and reports to
 * DownloadStatusCallBack.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.table.DownloadBean;
import com.valderia.table.TableDownloadBean;
import com.valderia.ui.LocalVideoActivity;
import com.valderia.util.DownloadStatus;
import com.valderia.util.Utils;
import com.valderia.view.ProgressWheel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import gallanix.utils.PreferenceUtils;
import gallanix.utils.TimeUtils;

public class DownloadDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The ordinals of these constants are the view type ints shared by getItemViewType and
     * onCreateViewHolder.
     */
    public enum ITEM_TYPE {
        TYPE_CHAPTER,
        TYPE_SEQ
    }

    /**
     * Read on each bind. setEditState does not notify, so the caller must refresh the list for the
     * new mode to show.
     */
    private boolean isEditState = false;
    private Context mContext;

    static class ChapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        View view;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_downloaded_chapter_title);
            view = itemView.findViewById(R.id.item_downloaded_chapter_seperator);
        }
    }


    static class SeqViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        ProgressWheel progress;
        TextView tvTitle;
        TextView tvVideoLength;
        CheckBox chx;
        View viewItemDivideLine;
        View lastSeqButtomLine;

        public SeqViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.itemDownloadPoint);
            progress = itemView.findViewById(R.id.itemDownloadPWStatus);
            tvTitle = itemView.findViewById(R.id.itemDownloadTitle);
            tvVideoLength = itemView.findViewById(R.id.tvVideoLength);
            chx = itemView.findViewById(R.id.itemDownloadChxSelect);
            viewItemDivideLine = itemView.findViewById(R.id.viewItemDivideLine);
            lastSeqButtomLine = itemView.findViewById(R.id.lastSeqButtomLine);
        }
    }

    /**
     * A sequence that ends its chapter, or ends the list, shows the bottom line and hides the
     * inner divider; every other sequence does the reverse. Both views are set each time because
     * holders are reused.
     */
    private void setSeqDivideLineShow(SeqViewHolder holder, boolean isShowBottomlLine) {


        if (isShowBottomlLine) {
            holder.lastSeqButtomLine.setVisibility(View.VISIBLE);
            holder.viewItemDivideLine.setVisibility(View.GONE);
        } else {
            holder.lastSeqButtomLine.setVisibility(View.GONE);
            holder.viewItemDivideLine.setVisibility(View.VISIBLE);
        }


    }


    private LinkedList<DownloadBean> listAdapter;
    private HashMap<String, Boolean> selectMap;
    private OnSelectCallBack selectCallback;
    private LayoutInflater mLayoutInflater;

    public DownloadDetailAdapter(Context context, OnSelectCallBack selectCallback) {
        // Read once here from the "wifi" preference, with true as the default. Later changes to
        // that preference are not seen by this adapter instance.
        onlyWifi = PreferenceUtils.getPrefBoolean(context, "wifi", true);
        selectMap = new HashMap<>();
        this.selectCallback = selectCallback;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setEditState(boolean editState) {
        isEditState = editState;
    }

    /**
     * Keeps the caller's list by reference, so the caller's later changes to it show up on the
     * next bind.
     */
    public void setListData(LinkedList<DownloadBean> listData) {
        this.listAdapter = listData;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if none was set, then reports only the new range. For example, with 5
     * existing entries and 3 added, positions 5 to 7 are reported as inserted.
     */
    public void addListData(LinkedList<DownloadBean> listData) {
        if (listAdapter == null) {
            listAdapter = new LinkedList<>();
        }
        int currentSize = listAdapter.size();
        listAdapter.addAll(listData);
        notifyItemRangeInserted(currentSize, listData.size());
    }


    @Override
    public int getItemViewType(int position) {
        // An empty list reports the chapter type. Otherwise the type comes from the entry at that
        // position.
        if (listAdapter.size() == 0) {
            return ITEM_TYPE.TYPE_CHAPTER.ordinal();
        } else {
            return listAdapter.get(position).isChapterTitle() ? ITEM_TYPE.TYPE_CHAPTER.ordinal() : ITEM_TYPE.TYPE_SEQ.ordinal();
        }

    }

    @Override
    public int getItemCount() {
        return listAdapter == null ? 0 : listAdapter.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two ordinals returns null.
        if (viewType == ITEM_TYPE.TYPE_CHAPTER.ordinal()) {
            return new ChapterViewHolder(mLayoutInflater.inflate(R.layout.item_download_detail_chapter, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_SEQ.ordinal()) {
            return new SeqViewHolder(mLayoutInflater.inflate(R.layout.item_download_detail, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returns at once if asked to bind a position past the current list size.
        if (position >= listAdapter.size()) {
            return;
        }
        if (holder instanceof SeqViewHolder) {
            // Take the entries chapter, seq, seq, chapter, seq. Position 2 is followed by a
            // chapter and position 4 is last, so both show the bottom line, while position 1 shows
            // the inner divider.
            if (position < listAdapter.size() - 1 && ITEM_TYPE.TYPE_CHAPTER.ordinal() == getItemViewType(position + 1)) {
                setSeqDivideLineShow((SeqViewHolder) holder, true);
            } else if (position == listAdapter.size() - 1) {
                setSeqDivideLineShow((SeqViewHolder) holder, true);
            } else {
                setSeqDivideLineShow((SeqViewHolder) holder, false);
            }


            // An exception thrown while binding a sequence is printed and not rethrown, so the row
            // keeps whatever views were set before it.
            try {
                onBindSeqViewHolder((SeqViewHolder) holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The separator is set visible on every chapter header bind.
            final DownloadBean collection = listAdapter.get(position);

            ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
            chapterViewHolder.tvTitle.setText(collection.getChapterTitle());
            chapterViewHolder.view.setVisibility(View.VISIBLE);

        }

    }


    private void onBindSeqViewHolder(final SeqViewHolder holder, final int position) {

        final DownloadBean collection = listAdapter.get(position);


        final List<TableDownloadBean> tableDownloadList = collection.getTableDownloadList();

        // A sequence with no download rows is still bound, with an empty title.
        if (tableDownloadList == null || tableDownloadList.isEmpty()) {
            holder.tvTitle.setText("");
        }

        // Sums videoLength over all of the sequence's download rows. For example, rows of 120 and
        // 95 give 215, which is multiplied by 1000 before formatting below.
        long videoLength = 0;
        if (null != tableDownloadList && tableDownloadList.size() > 0) {
            for (int i = 0; i < tableDownloadList.size(); i++) {
                videoLength += tableDownloadList.get(i).videoLength;

            }
        }


        // The listener is removed before setChecked. Otherwise, restoring a recycled holder's
        // check state would fire the previous row's listener and overwrite that bean's selection.
        holder.chx.setOnCheckedChangeListener(null);
        if (isEditState) {
            holder.ivIcon.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.chx.setVisibility(View.VISIBLE);
            holder.tvVideoLength.setVisibility(View.GONE);
            holder.chx.setChecked(collection.isSelect());


            // A tap anywhere in the row toggles the checkbox, which then runs the listener below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.chx.setChecked(!holder.chx.isChecked());
                }
            });

            holder.chx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the selection into the bean so it survives rebinding. The position
                    // reported is the one captured at this bind.
                    collection.setSelectStatus(isChecked);
                    if (selectCallback != null) {
                        selectCallback.selectChange(isChecked, position);
                    }
                }
            });

        } else {

            // The icon shows only for entries not yet watched.
            if (collection.isWatch()) {
                holder.ivIcon.setVisibility(View.GONE);
            } else {
                holder.ivIcon.setVisibility(View.VISIBLE);
            }

            holder.chx.setVisibility(View.GONE);
            String videoLengthString = "";
            if (collection.getDownloadStatus() == DownloadStatus.COMPLETE) {//已经下载完成
                holder.progress.setVisibility(View.GONE);
                holder.tvVideoLength.setVisibility(View.VISIBLE);
                // A zero total leaves the text empty rather than formatting zero.
                long videoLengthLong = videoLength * 1000;
                if (videoLengthLong != 0) {
                    videoLengthString = TimeUtils.getTimeShort(videoLengthLong);
                }

                holder.tvVideoLength.setText(videoLengthString);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Opens the local player with the item's chapter and sequence numbers, its
                        // chapter, sequence and course ids, and a "download" extra of 900.
                        if (!collection.isChapterTitle()) {

                            Intent intent = new Intent(mContext, LocalVideoActivity.class);
                            Bundle bunde = new Bundle();
                            bunde.putInt("chatper_position", collection.getItem().chapterNum);
                            bunde.putInt("subchapter_position", collection.getItem().sequenceNum);
                            bunde.putString("chapter_id", collection.getItem().chapterId);
                            bunde.putString("sequence_id", collection.getItem().sequenceId);
                            bunde.putString("course_id", collection.getItem().courseId);
                            bunde.putInt("download", 900);
                            intent.putExtras(bunde);

                            mContext.startActivity(intent);

                        }

                    }
                });

            } else {//未完成

                holder.tvVideoLength.setVisibility(View.GONE);
                holder.progress.setVisibility(View.VISIBLE);
                // The wheel gets the status code and an angle of percent * 360 / 100; for example,
                // 25 gives 90 and 100 gives 360.
                holder.progress.setProgressStatus(collection.getDownloadStatus().getDownloadStatus());
                holder.progress.setProgress(collection.getDownloadPercent() * 360 / 100);

                holder.progress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action depends on the current status: queued or downloading pauses,
                        // not started or paused starts after checks, and any other status does
                        // nothing.
                        switch (collection.getDownloadStatus()) {
                            case INQUEUQ:
                            case DOWNLAODING:
                                /** 暂停下载任务 */
                                collection.pauseDownload();
                                if (downloadStatusCallBack != null) {
                                    downloadStatusCallBack.pauseDownload();
                                }
                                break;
                            case UNSTART:
                                /** 开始下载任务 */
                                if (!Utils.checkAvailableSize(mContext))
                                    return;

                                if (Utils.checkNoNetworkTips(mContext))
                                    return;

                                if (!Utils.checkOnlyWifi(mContext, onlyWifi))
                                    return;
                                collection.addDownload();
                                if (downloadStatusCallBack != null) {
                                    downloadStatusCallBack.startDownload();
                                }
                                break;
                            case PAUSE:
                                // This case checks the network first, then space and wifi
                                // together, which is a different order from the not-started case.
                                if (Utils.checkNoNetworkTips(mContext)) {
                                    return;
                                }
                                if (Utils.checkAvailableSize(mContext) && Utils.checkOnlyWifi(mContext, onlyWifi)) {
                                    collection.addDownload();
                                    if (downloadStatusCallBack != null) {
                                        downloadStatusCallBack.startDownload();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

                // Replaces any open-player listener left from a recycled completed row, so a tap
                // on an unfinished row does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
        // Clears any click listener on the checkbox itself; the check-change listener set above
        // stays in place.
        holder.chx.setOnClickListener(null);
        if (tableDownloadList != null && !tableDownloadList.isEmpty()) {
            // The title comes from the first download row.
            holder.tvTitle.setText(tableDownloadList.get(0).sequenceName);
        }


    }

    /**
     * Receives each checkbox change in edit mode, together with the position captured at bind.
     */
    public interface OnSelectCallBack {
        void selectChange(boolean isChecked, int position);
    }

    /**
     * Field initializers run before the constructor body, so the preference value read in the
     * constructor replaces this default.
     */
    private boolean onlyWifi = true;

    public void setDownloadStatusCallBack(DownloadStatusCallBack downloadStatusCallBack) {
        this.downloadStatusCallBack = downloadStatusCallBack;
    }

    private DownloadStatusCallBack downloadStatusCallBack;

    /**
     * Each method is called after the bean's own pauseDownload or addDownload, so the listener
     * sees the updated state.
     */
    public interface DownloadStatusCallBack {

        void pauseDownload();

        void startDownload();
    }
}
