/*
 * Shows a user's medals as one row per medal category (share, sign, special, study), each row
 * holding a header, a count line and a nested three-column grid driven by a MedalAdapter. The
 * caller hands in the per-category lists and counts, then calls setTypes, which decides which rows
 * exist and in what order. getItemViewType maps a row position to its category, and
 * onBindViewHolder builds a fresh nested adapter for that category. Clicks inside any nested grid
 * are forwarded to the single listener set on this adapter.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.MedalDataBean;

import java.util.ArrayList;
import java.util.List;

public class MyMedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as RecyclerView view types and as the row order, since setTypes
     * appends them in ascending order.
     */
    private static final int TYPE_SHARE_MEDAL = 1;
    private static final int TYPE_SIGN_MEDAL = 2;
    private static final int TYPE_SPECIAL_MEDAL = 3;
    private static final int TYPE_STUDY_MEDAL = 4;

    private Context mContext;
    /**
     * A category's list is handed unchanged to its nested adapter, and a null list removes that
     * category's row the next time setTypes runs.
     */
    private ArrayList<MedalDataBean> shareMedalList;
    private ArrayList<MedalDataBean> signMedalList;
    private ArrayList<MedalDataBean> specialMedalList;
    private ArrayList<MedalDataBean> studyMedalList;
    /**
     * Holds one entry per visible row, so the position of an entry is the row position and its
     * value is the category shown there.
     */
    private List<Integer> types;
    /**
     * The counts are shown in the row headers and are kept apart from the list sizes, so the
     * caller sets them separately.
     */
    private int shareMedalCount;
    private int signMedalCount;
    private int specialMedalCount;
    private int studyMedalCount;

    /**
     * All four lists start empty rather than null, so calling setTypes straight after construction
     * produces all four rows.
     */
    public MyMedalAdapter(Context context) {
        this.shareMedalList = new ArrayList<>();
        this.signMedalList = new ArrayList<>();
        this.specialMedalList = new ArrayList<>();
        this.studyMedalList = new ArrayList<>();
        this.types = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Only the reference is replaced; neither types nor the view is updated, so call setTypes and
     * notify the adapter afterwards.
     */
    public void setShareMedalList(ArrayList<MedalDataBean> shareMedalList) {
        this.shareMedalList = shareMedalList;
    }

    public void setSignMedalList(ArrayList<MedalDataBean> signMedalList) {
        this.signMedalList = signMedalList;
    }

    public void setSpecialMedalList(ArrayList<MedalDataBean> specialMedalList) {
        this.specialMedalList = specialMedalList;
    }

    public void setStudyMedalList(ArrayList<MedalDataBean> studyMedalList) {
        this.studyMedalList = studyMedalList;
    }

    /**
     * Rebuilds the row list from scratch, so repeated calls never duplicate rows. Example: share
     * and study lists set, sign and special null, gives types [1, 4], two rows, and position 1
     * binds the study row.
     */
    public void setTypes() {
        types.clear();
        if (shareMedalList != null) {
            types.add(TYPE_SHARE_MEDAL);
        }

        if (signMedalList != null) {
            types.add(TYPE_SIGN_MEDAL);
        }

        if (specialMedalList != null) {
            types.add(TYPE_SPECIAL_MEDAL);
        }

        if (studyMedalList != null) {
            types.add(TYPE_STUDY_MEDAL);
        }
    }

    /**
     * Feeds the share row's count text through the medal_str_count format string.
     */
    public void setShareMedalCount(int shareMedalCount) {
        this.shareMedalCount = shareMedalCount;
    }

    public void setSignMedalCount(int signMedalCount) {
        this.signMedalCount = signMedalCount;
    }

    public void setSpecialMedalCount(int specialMedalCount) {
        this.specialMedalCount = specialMedalCount;
    }

    public void setStudyMedalCount(int studyMedalCount) {
        this.studyMedalCount = studyMedalCount;
    }

    @Override
    public int getItemCount() {
        // Counts categories, not medals; the medals themselves are counted by each nested adapter.
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The category constant doubles as the view type, so each category recycles only holders
        // of its own kind.
        return types.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Every category inflates the same layout; holder stays null only for a value outside 1 to
        // 4, and setTypes never adds one.
        switch (viewType) {
            case TYPE_SHARE_MEDAL:
                View shareView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_recycler, parent, false);
                holder = new ItemViewHolder(shareView);
                break;
            case TYPE_SIGN_MEDAL:
                View signView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_recycler, parent, false);
                holder = new ItemViewHolder(signView);
                break;
            case TYPE_SPECIAL_MEDAL:
                View specialView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_recycler, parent, false);
                holder = new ItemViewHolder(specialView);
                break;
            case TYPE_STUDY_MEDAL:
                View studyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_recycler, parent, false);
                holder = new ItemViewHolder(studyView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        switch (getItemViewType(position)) {
            case TYPE_SHARE_MEDAL:
                itemViewHolder.tvTypeMedal.setText(mContext.getString(R.string.medal_str_share));
                itemViewHolder.tvMedalCount.setText(String.format(mContext.getResources().getString(R.string.medal_str_count), shareMedalCount));
                // A new layout manager and nested adapter are made on every bind, so a recycled
                // holder never keeps the previous category's grid.
                itemViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                // The second argument runs 0 to 3 across the four categories, one less than the
                // matching type constant.
                MedalAdapter shareAdapter = new MedalAdapter(mContext, 0);
                shareAdapter.setListener(new MedalAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(Object o) {
                        // The outer listener is read at click time, so a listener set after
                        // binding still receives the click, and a null listener drops it.
                        if (MyMedalAdapter.this.listener != null) {
                            MyMedalAdapter.this.listener.OnItemClick(o);
                        }
                    }
                });
                shareAdapter.setShareMedalList(shareMedalList);
                itemViewHolder.recyclerView.setAdapter(shareAdapter);
                break;
            case TYPE_SIGN_MEDAL:
                itemViewHolder.tvTypeMedal.setText(mContext.getString(R.string.medal_str_sign));
                itemViewHolder.tvMedalCount.setText(String.format(mContext.getResources().getString(R.string.medal_str_count), signMedalCount));
                itemViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                MedalAdapter signAdapter = new MedalAdapter(mContext, 1);
                signAdapter.setListener(new MedalAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(Object o) {
                        if (MyMedalAdapter.this.listener != null) {
                            MyMedalAdapter.this.listener.OnItemClick(o);
                        }
                    }
                });
                signAdapter.setSignMedalList(signMedalList);
                itemViewHolder.recyclerView.setAdapter(signAdapter);
                break;
            case TYPE_SPECIAL_MEDAL:
                itemViewHolder.tvTypeMedal.setText(mContext.getString(R.string.medal_str_special));
                itemViewHolder.tvMedalCount.setText(String.format(mContext.getResources().getString(R.string.medal_str_count), specialMedalCount));
                // Whether the grid appears depends on the supplied count, not the list size; at
                // zero the grid is hidden, the empty text is shown and no nested adapter is
                // attached.
                if (specialMedalCount > 0) {
                    itemViewHolder.recyclerView.setVisibility(View.VISIBLE);
                    itemViewHolder.tvNoSpecial.setVisibility(View.GONE);
                    itemViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                    MedalAdapter specialAdapter = new MedalAdapter(mContext, 2);
                    specialAdapter.setListener(new MedalAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(Object o) {
                            if (MyMedalAdapter.this.listener != null) {
                                MyMedalAdapter.this.listener.OnItemClick(o);
                            }
                        }
                    });
                    specialAdapter.setSpecialMedalList(specialMedalList);
                    itemViewHolder.recyclerView.setAdapter(specialAdapter);
                } else {
                    itemViewHolder.recyclerView.setVisibility(View.GONE);
                    itemViewHolder.tvNoSpecial.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_STUDY_MEDAL:
                itemViewHolder.tvTypeMedal.setText(mContext.getString(R.string.medal_str_study));
                itemViewHolder.tvMedalCount.setText(String.format(mContext.getResources().getString(R.string.medal_str_count), studyMedalCount));
                itemViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                MedalAdapter studyAdapter = new MedalAdapter(mContext, 3);
                studyAdapter.setListener(new MedalAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(Object o) {
                        if (MyMedalAdapter.this.listener != null) {
                            MyMedalAdapter.this.listener.OnItemClick(o);
                        }
                    }
                });
                studyAdapter.setStudyMedalList(studyMedalList);
                itemViewHolder.recyclerView.setAdapter(studyAdapter);
                break;
        }
    }

    /**
     * One listener receives clicks from all nested grids, with the clicked object passed through
     * unchanged.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(Object object);
    }

    /**
     * Caches the header, count, empty-text and grid views of item_public_recycler so each bind
     * skips findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvMedalCount;
        TextView tvNoSpecial;
        TextView tvTypeMedal;
        RecyclerView recyclerView;


        private ItemViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvMedalCount = parent.findViewById(R.id.tv_count_medal);
            tvNoSpecial = parent.findViewById(R.id.tv_no_special);
            tvTypeMedal = parent.findViewById(R.id.tv_type_medal);
            recyclerView = parent.findViewById(R.id.rcv_public_recycler);
        }


    }
}
