/*
 * Supplies the rows of a list of search history entries, one row per SearchHistoryBean, each
 * showing that entry's search key. The framework calls getCount and getView. getView inflates a
 * row layout once, caches its child views in a ViewHolder stored as the view's tag, and on
 * recycled views only rebinds the text. The list passed to the constructor is kept as is, not
 * copied, so these methods read its current contents.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.table.SearchHistoryBean;
import com.valderia.window.SearchHistoryPopW;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter{

    List<SearchHistoryBean> mList;
    Context mContext;
    LayoutInflater mInflater;
    SearchHistoryPopW.onSearchHistoryPopClickListener mListener;
    private static final String NONE = "none";

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean> list, SearchHistoryPopW.onSearchHistoryPopClickListener listener) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }
    
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return i;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means no row is available for reuse, so a new one is inflated and its
        // children are looked up once.
        if (view == null) {
            holder = new ViewHolder();
            // Passing null as the parent means the layout root's layout parameters are not applied
            // here, and the lint warning about this is suppressed above.
            view = mInflater.inflate(R.layout.item_search_history, null);
            holder.historyLL = view.findViewById(R.id.ll_search_history);
            holder.tvHistory = view.findViewById(R.id.tv_history);
            holder.tvClearHistory = view.findViewById(R.id.tv_clear_history);
            holder.tvClose = view.findViewById(R.id.tv_close);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // This is set on every bind so that a recycled row is shown whatever visibility it had
        // before.
        holder.historyLL.setVisibility(View.VISIBLE);
        holder.tvHistory.setText(mList.get(position).getSearch_key());

        return view;
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder{

        LinearLayout historyLL;
        TextView tvHistory;
        TextView tvClearHistory;
        TextView tvClose;
        LinearLayout lastLL;
    }

}
