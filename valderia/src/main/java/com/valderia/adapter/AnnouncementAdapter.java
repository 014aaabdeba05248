/*
 * Lists announcement records, each of which can be expanded or collapsed by tapping it. The
 * expanded state is stored on each TableUpdate, so recycled rows redraw in the right state. The
 * tap handler changes the views directly and flips that flag. Expanding a record also marks it
 * read and hands it to its insert method. A TextView acting as the toggle shows an up or down
 * arrow drawable with matching text.
 */
package com.valderia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.table.TableUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知栏适配器
 */
public class AnnouncementAdapter extends XTBaseAdapter<TableUpdate>{
    public AnnouncementAdapter(Context context, List<TableUpdate> listData) {
        super(context, listData);
    }

    /**
     * This constructor sets the inherited context and list fields itself instead of going through
     * the base constructor.
     */
    public AnnouncementAdapter(Context context) {
        super();
        this.context = context;
        listData = new ArrayList<TableUpdate>();
    }
    /**
     * The given list is kept as it is, not copied, and nothing is refreshed here, so the caller
     * must notify the adapter. Null becomes an empty list.
     */
    public void setListData(List<TableUpdate> list){
        if(list == null){
            listData = new ArrayList<TableUpdate>();
        }else{
            listData = list;
        }
    }
    public List<TableUpdate> getListData(){
        return listData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TableUpdate data = listData.get(position);
        final ViewHolder holder;
        final View holderTmp;
        // Holder pattern: views are looked up once when a row is inflated and reused through the
        // view tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_announcement, null);

            holder.ivIcon = convertView.findViewById(R.id.item_announcement_icon);
            holder.tvContent = convertView.findViewById(R.id.item_announcement_content);
            holder.tvDate = convertView.findViewById(R.id.item_announcement_date);
            holder.tvTitle = convertView.findViewById(R.id.item_announcement_title);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holderTmp = convertView;

        holder.tvContent.setText(data.strContent);
        // Title and content get the same text, and expand state only decides which of the two is
        // visible.
        holder.tvTitle.setText(data.strContent);
        holder.tvDate.setText(data.strDate);
        // Stops any animation left on the toggle of a recycled row.
        holder.ivIcon.clearAnimation();

        if(data.isExpand()){
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            setSrcUp(holder.ivIcon);

        }else{
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);
            setSrcDown(holder.ivIcon);
        }

        holderTmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are updated here without notifying the adapter, which is why the new
                // state must also be written to the record below.
                if(!data.isExpand()){
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                    setSrcUp(holder.ivIcon);
                    // The read flag is set before insert, so the record passed to insert already
                    // carries it. Records are marked read only when expanded, never when
                    // collapsed.
                    data.setRead(true);
                    data.insert(true, "unionKey", data.getUnionKey());
                }else{
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvContent.setVisibility(View.GONE);
                    setSrcDown(holder.ivIcon);
                }
                // Flipped after the view changes, because the branch above tests the old value.
                data.setExpand(!data.isExpand());
            }
        });

        return convertView;
    }

    class ViewHolder{
        TextView ivIcon;
        TextView tvContent;
        TextView tvTitle;
        TextView tvDate;
    }

    /**
     * 将箭头方向设置为向下
     * @param view
     */
    private void setSrcDown(TextView view){
        // setCompoundDrawables only draws drawables with bounds set, so the intrinsic size is
        // applied first.
        Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_down);
        drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        view.setText("更多");
    }

    /**
     * 将箭头方向设置为向上
     * @param view
     */
    private void setSrcUp(TextView view){
        Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_up);
        drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        view.setText("收起");
    }

}
