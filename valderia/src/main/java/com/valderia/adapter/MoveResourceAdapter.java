/*
 * Shows the rows of a move-to-folder picker in a RecyclerView and turns taps into callbacks on a
 * MoveArticleClickListener. The caller fills the adapter with setList and registers a listener
 * with setListener. onBindViewHolder then reads each bean's item type and picks the icon, text and
 * click targets for that row. Every row uses one layout; the types differ only in which child
 * views are shown and which one reacts to a tap. Taps do nothing while no listener is set.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.MoveArticleBean;

import java.util.ArrayList;
import java.util.List;

public class MoveResourceAdapter extends RecyclerView.Adapter<MoveResourceAdapter.ViewHolder> {
    Context mContext;
    /**
     * Owned by the adapter: setList copies entries into it rather than keeping the caller's list.
     */
    List<MoveArticleBean> list = new ArrayList<>();

    /**
     * Item type codes compared against MoveArticleBean.getItemType() in onBindViewHolder. A type
     * outside 0 to 4 keeps only the reset state, a visible icon and name holding whatever the
     * recycled holder last showed, with no click handler.
     */
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_NEW_FOLDER = 1;
    public static final int TYPE_STUDY_ROOM = 2;
    public static final int TYPE_COLLECTION = 3;
    public static final int TYPE_RETURN = 4;

    public MoveResourceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the contents in place. A null argument makes addAll throw NullPointerException
     * after the old rows are already cleared, and nothing here asks the RecyclerView to redraw.
     */
    public void setList(List<MoveArticleBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    MoveArticleClickListener listener;

    public void setListener(MoveArticleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_move_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MoveArticleBean bean = list.get(position);
        int type = bean.getItemType();
        // Holders are recycled across types, so every visibility, listener and background that a
        // case may change is reset first. Without this, a row reused from a return item would keep
        // its icon and name hidden, or a collection row could keep an old folder's click handler.
        holder.icon.setVisibility(View.VISIBLE);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvNext.setVisibility(View.GONE);
        holder.tvGoBack.setVisibility(View.GONE);
        holder.parent.setOnClickListener(null);
        holder.tvNext.setOnClickListener(null);
        holder.tvName.setOnClickListener(null);
        // setOnClickListener makes a view clickable again, so this stays false only for rows that
        // attach no name listener.
        holder.tvName.setClickable(false);
        holder.parent.setBackgroundResource(R.color.white);

        switch (type) {
            case TYPE_FOLDER://文件夹
                holder.icon.setImageResource(R.mipmap.icon_move_folder);
                holder.tvName.setText(bean.getName());
                // A folder with subfolders splits the row: tapping the name moves into this folder
                // and the next arrow opens it, while the row itself has no handler. A folder
                // without subfolders moves on a tap anywhere in the row.
                if (bean.isNext()) {
                    // The arrow is hidden for a nameless folder; for example, a bean with isNext
                    // true and an empty name shows no arrow.
                    if (TextUtils.isEmpty(bean.getName()))
                        holder.tvNext.setVisibility(View.GONE);
                    else
                        holder.tvNext.setVisibility(View.VISIBLE);

                    holder.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The folder id is read from the list at click time, using the
                                // position captured when the row was bound.
                                listener.nextFolder(list.get(position).getFolderId());
                            }
                        }
                    });

                    holder.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.moveFolder(list.get(position).getFolderId());
                            }
                        }
                    });

                } else {
                    holder.tvNext.setVisibility(View.GONE);
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.moveFolder(list.get(position).getFolderId());
                            }
                        }
                    });
                }
                break;
            case TYPE_NEW_FOLDER://新建文件夹
                // Only this type gets the grey background; the reset above restores white when the
                // holder is reused.
                holder.parent.setBackgroundResource(R.color.color_F1F1F1);
                holder.icon.setImageResource(R.mipmap.icon_move_add);
                holder.tvName.setText(mContext.getString(R.string.txt_move_new_folder));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.newFolder();
                        }
                    }
                });
                break;
            case TYPE_STUDY_ROOM://学习室
                holder.icon.setImageResource(R.mipmap.icon_move_join_study);
                holder.tvName.setText(mContext.getString(R.string.text_root_folder));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Passes the row position rather than a folder id.
                            listener.joinStudyRoom(position);
                        }
                    }
                });
                break;
            case TYPE_COLLECTION://收藏夹
                // Collection rows set no click handler, so after the reset they don't respond to
                // taps.
                holder.icon.setImageResource(R.mipmap.icon_move_folder);
                holder.tvName.setText(bean.getName());
                break;
            case TYPE_RETURN://返回上级
                // The return row hides icon and name and shows only the go-back text; a tap
                // anywhere on it calls goBack.
                holder.tvGoBack.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.goBack();
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView icon;
        TextView tvName, tvNext, tvGoBack;

        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            icon = parent.findViewById(R.id.img_icon);
            tvName = parent.findViewById(R.id.tv_name);
            tvNext = parent.findViewById(R.id.tv_next);
            tvGoBack = parent.findViewById(R.id.tv_go_back);
        }
    }


    /**
     * Each method matches one row type or click target wired in onBindViewHolder.
     */
    public interface MoveArticleClickListener {

        void goBack();//返回上级文件夹

        void newFolder();//新建文件夹

        void joinStudyRoom(int position);//加入学习室

        void moveFolder(String folderId);//移动到文件夹

        void nextFolder(String folderId);//点击进入下一级文件夹
    }
}
