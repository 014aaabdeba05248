/*
 * Lists study folders as rows in a RecyclerView and forwards taps to an OnItemClickListener. The
 * caller hands over the list with setFolderList and a listener with setOnItemClickListener.
 * onBindViewHolder fills each row with the folder name and decides whether to show the arrow that
 * leads into subfolders. A tap on the name and a tap on the arrow go to two separate callbacks,
 * each given the position and bean of that row.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.StudyFolderBean;

import java.util.List;

public class MoveToFolderListAdapter extends RecyclerView.Adapter<MoveToFolderListAdapter.ViewHolder> {

    private List<StudyFolderBean> folderList;

    /**
     * Keeps the caller's list itself, so later changes to it show up at the next bind. Null is
     * allowed and yields zero rows.
     */
    public void setFolderList(List<StudyFolderBean> folderList) {
        this.folderList = folderList;
    }

    public MoveToFolderListAdapter(Context context) {
        mContext = context;
    }

    private Context mContext;
    private OnItemClickListener itemClicklistener;


    @Override
    public int getItemCount() {
        return folderList == null ? 0 : folderList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Mirrors getItemCount, which reports zero rows in this case.
        if (folderList == null || folderList.size() <= 0) {
            return;
        }

        final StudyFolderBean folderBean = folderList.get(position);
        holder.tvFolder.setText(folderBean.getName());

        // The arrow shows only when the folder has a positive count and a non-empty name; for
        // example, count 3 with an empty name stays hidden.
        if (folderBean.getCount() > 0) {
            if (TextUtils.isEmpty(folderBean.getName())) {
                holder.tvNextFile.setVisibility(View.GONE);
            } else {
                holder.tvNextFile.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvNextFile.setVisibility(View.GONE);
        }

        // Both listeners are attached even while the arrow is hidden. They use the bean captured
        // here at bind time, not a fresh lookup at click time.
        holder.tvNextFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClicklistener != null) {
                    itemClicklistener.onItemNextFolderClick(position, folderBean);
                }
            }
        });

        holder.tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClicklistener != null) {
                    itemClicklistener.onItemFolderClick(position, folderBean);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_move_folder, parent, false);
        return new ViewHolder(view, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvFolder, tvNextFile;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            tvFolder = parent.findViewById(R.id.tv_file);
            tvNextFile = parent.findViewById(R.id.tv_next_file);
        }
    }


    public interface OnItemClickListener {
        void onItemFolderClick(int position, StudyFolderBean folderBean);

        void onItemNextFolderClick(int position, StudyFolderBean folderBean);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClicklistener = l;
    }
}
