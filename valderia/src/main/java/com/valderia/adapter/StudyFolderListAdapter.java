/*
 * Shows study folders with an add-folder tile always in the first slot, followed by one tile per
 * StudyFolderBean that shows a rotating default image and the folder name. Tapping the add tile
 * calls onCreateFolder on the OnFolderClickListener. Tapping a folder tile opens
 * FolderDetailActivity unless the AdapterItemUtil's getStudyRoomChoose returns true, and
 * long-pressing it calls onFolderItemLongClick. Both kinds of tile share one layout and holder, so
 * each bind resets the listeners and name visibility.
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

import com.bumptech.glide.Glide;
import com.valderia.R;
import com.valderia.ui.FolderDetailActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.view.FolderItemImg;
import com.peldavan.net.bean.StudyFolderBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：收藏夹列表
 */
public class StudyFolderListAdapter extends RecyclerView.Adapter<StudyFolderListAdapter.ViewHolder> {


    private Context mContext;
    private List<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Twelve default folder images, cycled by folder index in setItemView.
     */
    private int[] drawables = new int[]{R.mipmap.folder_default_1,R.mipmap.folder_default_2,
            R.mipmap.folder_default_3,R.mipmap.folder_default_4,
            R.mipmap.folder_default_5,R.mipmap.folder_default_6,
            R.mipmap.folder_default_7,R.mipmap.folder_default_8,
            R.mipmap.folder_default_9,R.mipmap.folder_default_10,
            R.mipmap.folder_default_11,R.mipmap.folder_default_12,
    };

    AdapterItemUtil adapterItemUtil;

    /**
     * Stores the caller's list by reference and does not notify the RecyclerView; after a null
     * list, only the add tile is counted.
     */
    public void setFolderList(List<StudyFolderBean> folderList){
        this.folderList = folderList;
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    public StudyFolderListAdapter(Context context){
        this.mContext = context;
    }

    private OnFolderClickListener mListener;

    /**
     * Acts only when the list is non-empty. clear() empties the same list object passed to
     * setFolderList, so a caller still holding it sees it emptied, and then a fresh list replaces
     * it.
     */
    public void clearFolderList(){
        if(folderList != null && folderList.size() > 0){
            folderList.clear();
            folderList = null;
            folderList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row for the add tile: five folders give six rows, and a
        // null list gives one.
        return folderList != null ? 1 + folderList.size() : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setItemView(holder,position);
    }


    private void setItemView(ViewHolder holder,final int position){
        // Binds nothing when the list is null.
        if(folderList != null){
            //显示添加收藏夹
            if(position == 0){
                holder.imgFolder.setImageResource(R.mipmap.folder_add_img);
                holder.imgFolder.setHasTop(false);
                holder.tvName.setVisibility(View.GONE);
                // Clears any long-press listener left over from a recycled folder tile, so the add
                // tile cannot trigger onFolderItemLongClick.
                holder.parent.setOnLongClickListener(null);
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mListener != null){
                            // Type 100 and a null object mark the add tile.
                            mListener.onCreateFolder(position,100,null,view);
                        }
                    }
                });

            }else {//显示站位图
                final StudyFolderBean folderBean = folderList.get(position - 1);
                int len = position - 1;
                // Cycles the twelve images by folder index: position 13 gives len 12 and index 0,
                // so the first image repeats.
                int index = len % drawables.length;
                // Rounds the corners with radius 5 and margin 5 before the image loads into the
                // tile.
                RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(mContext,5,5);
                Glide.with(mContext).load(drawables[index]).bitmapTransform(cornersTransformation).into(holder.imgFolder);
                holder.imgFolder.setHasTop(false);
                // Shows the name again, since the add tile hides it and holders are shared between
                // both kinds of tile.
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(folderBean.getName());
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While getStudyRoomChoose returns true, taps on folder tiles are ignored;
                        // long presses and the add tile are unaffected.
                        if(adapterItemUtil.getStudyRoomChoose()){
                            return;
                        }
                        Intent intent = new Intent(mContext, FolderDetailActivity.class);
                        // Passes the whole folder bean under this key, cast to Parcelable for the
                        // extra.
                        intent.putExtra("folder_bean_data", (Parcelable) folderBean);
                        mContext.startActivity(intent);
                    }
                });
                holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if(mListener != null){
                            // Reports the folder list index, type 100 and the bean. Returning true
                            // consumes the press, so the tap does not also open the folder.
                            mListener.onFolderItemLongClick(position - 1,100,folderBean,view);
                        }
                        return true;
                    }
                });
            }
        }
    }

    private boolean isArchive(StudyFolderBean folderBean){
        if(folderBean != null){
            return folderBean.getStatus() == 0;
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_study_folder,parent,false);
        return new ViewHolder(view);
    }

    /**
     * One holder serves both kinds of tile; the add tile reuses imgFolder for its icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        View parent;
        FolderItemImg imgFolder;
        TextView tvName;

        public ViewHolder(View view){
            super(view);
            parent = view;
            imgFolder = view.findViewById(R.id.tv_file);
            tvName = view.findViewById(R.id.tv_folder_name);

        }
    }

    //添加收藏夹接口
    public void setOnFolderClickListener(OnFolderClickListener mListener){
        this.mListener = mListener;
    }

    //接口，点击回调。区分添加收藏夹与收藏夹长按
    public interface OnFolderClickListener{

        /**
         * Called from the add tile with position 0, type 100 and a null object.
         */
        void onCreateFolder(int position, int type, Object object,View view);

        /**
         * Called with the folder list index (position - 1), type 100 and the StudyFolderBean.
         */
        void onFolderItemLongClick(int position, int type, Object object,View view);
    }
}
