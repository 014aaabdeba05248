/*
 * Shows a recommendation screen as a vertical list of section rows. Each row holds its own nested
 * vertical RecyclerView for one of three ResultBean lists: hot, new-online or guess. Each list
 * setter rebuilds listRecommend, which maps a row position to a view type. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read listRecommend. The click
 * listener, if set before binding, is passed through to the new-online and guess sub-adapters but
 * not to the hot one.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendChooseAdapter extends RecyclerView.Adapter<RecommendChooseAdapter.ViewHolder> {
    /**
     * The three lists start empty, so until a setter runs, listRecommend is empty and the adapter
     * shows zero rows.
     */
    private List<ResultBean> hotList = new ArrayList<>();
    private List<ResultBean> newOnLineList = new ArrayList<>();
    private List<ResultBean> guessList = new ArrayList<>();
    /**
     * One entry per row, where each entry is a TYPE_ constant, so a row's position indexes this
     * list directly.
     */
    private List<Integer> listRecommend = new ArrayList<>();
    private Context mContext;
    private static final int TYPE_TITLE_HOT = 1, TYPE_HOT = 2, TYPE_TITLE_NEW_ON_LINE = 3, TYPE_NEW_ON_LINE = 4, TYPE_TITLE_GUESS_LIKE = 5, TYPE_GUESS_LIKE = 6, TYPE_EMPTY = 7;

    public List<ResultBean> getNewOnLineList() {
        return newOnLineList;
    }

    /**
     * Like the other two setters, this only rebuilds listRecommend. Nothing in this class tells
     * the RecyclerView that its rows changed.
     */
    public void setNewOnLineList(List<ResultBean> newOnLineList) {
        this.newOnLineList = newOnLineList;
        setListRecommend();
    }

    public void setGuessList(List<ResultBean> guessList) {
        this.guessList = guessList;
        setListRecommend();
    }

    public List<ResultBean> getGuessList() {
        return guessList;
    }

    public void setHotList(List<ResultBean> hotList) {
        this.hotList = hotList;
        setListRecommend();
    }

    @Override
    public int getItemViewType(int position) {
        return listRecommend.get(position);
    }

    /**
     * Adds at most one row per non-empty list, in the fixed order hot, new-online, guess. For
     * example, three hot items, an empty new-online list and two guess items give [TYPE_HOT,
     * TYPE_GUESS_LIKE], which is two rows. The title types are never added here.
     */
    public void setListRecommend() {
        listRecommend.clear();
        if (hotList != null && hotList.size() > 0) {
            listRecommend.add(TYPE_HOT);
        }
        if (newOnLineList != null && newOnLineList.size() > 0) {
            listRecommend.add(TYPE_NEW_ON_LINE);
        }
        if (guessList != null && guessList.size() > 0) {
            listRecommend.add(TYPE_GUESS_LIKE);
        }
        // When all three lists are null or empty, the single row is TYPE_EMPTY, so the placeholder
        // layout is shown instead of nothing.
        if (listIsNull(hotList) && listIsNull(newOnLineList) && listIsNull(guessList)) {
            listRecommend.add(TYPE_EMPTY);
        }
    }

    /**
     * Treats null the same as an empty list, so either one counts as "no data" for the empty-state
     * check.
     */
    private boolean listIsNull(List list) {
        return list == null || list.size() == 0 ? true : false;
    }


    public RecommendChooseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stays null unless setListener is called. It is checked at bind time, so rows bound before it
     * is set get no forwarding.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvRecommendTitle;
        RecyclerView recyclerView;
        TextView tvDevideLine;
        TextView tvShowMore;

        /**
         * Looks up only the views that the given layout contains. The other fields stay null, so
         * binding must use the same viewType that built the holder.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.parent = itemView;
            switch (viewType) {
                case TYPE_TITLE_HOT:
                case TYPE_TITLE_NEW_ON_LINE:
                case TYPE_TITLE_GUESS_LIKE:
                    tvRecommendTitle = itemView.findViewById(R.id.iv_recommend_title);
                    tvDevideLine = itemView.findViewById(R.id.tv_devide_line);
                    break;
                case TYPE_HOT:
                case TYPE_NEW_ON_LINE:
                case TYPE_GUESS_LIKE:
                    recyclerView = itemView.findViewById(R.id.rcy);
                    break;
                case TYPE_EMPTY:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Switches on the same listRecommend entry that getItemViewType returned, so the holder's
        // fields match this case.
        switch (listRecommend.get(position)) {
            case TYPE_TITLE_HOT:
                holder.tvDevideLine.setVisibility(View.GONE);
                holder.tvRecommendTitle.setText("|  今日热门");
                break;
            case TYPE_HOT:
                // Each bind creates a new sub-adapter and layout manager, so a recycled row always
                // shows the current hotList.
                RecommendChooseHotAdapter hotAdapter = new RecommendChooseHotAdapter(mContext);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                hotAdapter.setListRecommend(hotList);
                holder.recyclerView.setAdapter(hotAdapter);
                // Turning off nested scrolling on the inner list lets the outer RecyclerView
                // handle the scroll gestures.
                holder.recyclerView.setNestedScrollingEnabled(false);
                break;
            case TYPE_TITLE_NEW_ON_LINE:
                holder.tvDevideLine.setVisibility(View.VISIBLE);
                holder.tvRecommendTitle.setText("|  新鲜上线");
                break;
            case TYPE_NEW_ON_LINE:
                RecommendChooseNewOnLineAdapter newOnLineAdapter = new RecommendChooseNewOnLineAdapter(mContext);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                newOnLineAdapter.setListRecommend(newOnLineList);
                // Wraps the outer listener so that a click in the inner list reaches the outer
                // listener with the same cid, position and bean.
                if (mListener != null) {
                    newOnLineAdapter.setOnItemClickListener(new RecommendChooseNewOnLineAdapter.OnItemClickListener() {
                        @Override
                        public void onRightClick(int cid, int position, Object resultBean) {
                            mListener.onRightClick(cid, position, resultBean);
                        }
                    });
                }
                holder.recyclerView.setAdapter(newOnLineAdapter);
                holder.recyclerView.setNestedScrollingEnabled(false);
                break;
            case TYPE_TITLE_GUESS_LIKE:
                holder.tvDevideLine.setVisibility(View.VISIBLE);
                holder.tvRecommendTitle.setText("|  猜你喜欢");
                break;
            case TYPE_GUESS_LIKE:
                RecommendChooseGuessAdapter guessAdapter = new RecommendChooseGuessAdapter(mContext);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                guessAdapter.setListRecommend(guessList);
                // Same forwarding as for new-online rows. Hot rows get no listener.
                if (mListener != null) {
                    guessAdapter.setOnItemClickListener(new RecommendChooseGuessAdapter.OnItemClickListener() {
                        @Override
                        public void onRightClick(int cid, int position, Object resultBean) {
                            mListener.onRightClick(cid, position, resultBean);
                        }
                    });
                }
                holder.recyclerView.setAdapter(guessAdapter);
                holder.recyclerView.setNestedScrollingEnabled(false);
                break;
            case TYPE_EMPTY:
                break;
        }
    }

    @Override
    public RecommendChooseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays 0 only for a view type outside the switch, but listRecommend only holds types that
        // are listed here.
        int layout = 0;
        switch (viewType) {
            case TYPE_TITLE_HOT:
            case TYPE_TITLE_NEW_ON_LINE:
            case TYPE_TITLE_GUESS_LIKE:
                layout = R.layout.item_recommend_title;
                break;
            case TYPE_HOT:
            case TYPE_NEW_ON_LINE:
            case TYPE_GUESS_LIKE:
                layout = R.layout.item_rcy;
                break;
            case TYPE_EMPTY:
                layout = R.layout.empty_choose;
                break;
        }
        // Inflating with attachToRoot false keeps the parent's layout params while leaving
        // RecyclerView to attach the view itself.
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new ViewHolder(view, viewType);
    }

    public interface OnItemClickListener {
        /**
         * Receives the inner adapter's cid, item position and bean unchanged.
         */
        void onRightClick(int cid, int position, Object resultBean);
    }

    @Override
    public int getItemCount() {
        // listRecommend is never reassigned in this class, so in practice this returns its size.
        // That is zero only before any setter has run.
        return listRecommend != null && listRecommend.size() != 0 ? listRecommend.size() : 0;
    }
}
