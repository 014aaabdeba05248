/*
 * Shows study folders behind a fixed leading "create folder" cell, so each adapter position is one
 * more than its index in folderList. Position 0 reports onCreateFolder to the listener; any other
 * position binds folderList.get(position - 1), opens FolderDetailActivity with that bean as a
 * Parcelable extra on tap, and reports onItemLongClick with the list index on long press. Folder
 * images cycle through a fixed array of twelve defaults, and setFolderList does not notify the
 * adapter.
 */
package com.valderia.adapter;

import android.os.Parcelable;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.FolderDetailActivity;
import com.valderia.view.FolderItemImg;
import com.peldavan.net.bean.StudyFolderBean;

import java.util.List;

public class ChildFolderListAdapter extends RecyclerView.Adapter<ChildFolderListAdapter.ViewHolder> {
    private Context mContext;

    private List<StudyFolderBean> folderList;

    /**
     * Stores the reference only; the caller must notify the adapter to redraw.
     */
    public void setFolderList(List<StudyFolderBean> folderList) {
        this.folderList = folderList;
    }

    public ChildFolderListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The create cell is always counted, so a null list gives 1 and an empty list also gives
        // 1.
        if (folderList == null) {
            return 1;
        }
        return folderList.size() + 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        setViewItem(holder, position);
    }

    private OnItemLongClickListener mListener;

    private void setViewItem(final ViewHolder holder, final int position) {
        if (folderList != null) {

            // the first item is the "create folder" entry
            if (position == 0) {
                // Each view is reset here because a holder recycled from a folder row still holds
                // that row's image, name and listeners.
                holder.imgFolder.setImageResource(R.mipmap.folder_add_img);
                holder.imgFolder.setHasTop(false);
                holder.tvName.setVisibility(View.GONE);
                // Clears any long-press handler left by a recycled folder row, so the create cell
                // has no long-press action.
                holder.parent.setOnLongClickListener(null);
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCreateFolder(position, 100, null, v);
                        }
                    }
                });
            } else {
                // Shifted by one for the create cell: adapter position 1 reads folder 0.
                final StudyFolderBean folderBean = folderList.get(position - 1);
                // Cycles by list index, e.g. position 14 gives index 13, and 13 % 12 = 1 picks
                // folder_default_2.
                holder.imgFolder.setImageResource(drawables[(position - 1) % drawables.length]);
                holder.imgFolder.setHasTop(true);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(folderBean.getName());
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FolderDetailActivity.class);
                        // The extra key is a plain string, so anything reading the bean back has
                        // to use exactly the same key.
                        intent.putExtra("folder_bean_data", (Parcelable) folderBean);
                        mContext.startActivity(intent);
                    }
                });
                holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener != null) {
                            // Passes the list index, while onCreateFolder receives adapter
                            // position 0.
                            mListener.onItemLongClick(position - 1, 100, folderBean, v);
                        }
                        // Returns true even without a listener, so the long press is consumed and
                        // no click follows it.
                        return true;
                    }
                });
            }
        }

    }

    /**
     * Order matters: index i % 12 picks the image shown for folder i.
     */
    int drawables[] = new int[]{
            R.mipmap.folder_default_1,
            R.mipmap.folder_default_2,
            R.mipmap.folder_default_3,
            R.mipmap.folder_default_4,
            R.mipmap.folder_default_5,
            R.mipmap.folder_default_6,
            R.mipmap.folder_default_7,
            R.mipmap.folder_default_8,
            R.mipmap.folder_default_9,
            R.mipmap.folder_default_10,
            R.mipmap.folder_default_11,
            R.mipmap.folder_default_12};

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_study_folder, parent, false);

        // viewType is always the default because getItemViewType is not overridden, and the holder
        // ignores it.
        return new ViewHolder(itemView, viewType);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Both callbacks receive type 100; onCreateFolder gets a null object.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, Object object, View view);
        void onCreateFolder(int position, int type, Object object, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FolderItemImg imgFolder;
        TextView tvName;
        View parent;

        public ViewHolder(View parentView, int viewType) {
            super(parentView);
            parent = parentView;
            imgFolder = parent.findViewById(R.id.tv_file);
            tvName = parent.findViewById(R.id.tv_folder_name);
        }
    }


}
