/*
 * Lists today's checked-in members from a ComeonOtherResponse in a centered popup, with one row of
 * head picture and name for each member, through an adapter built inline. The rows read the list
 * taken once when the popup is created.
 */
package com.solmevik.my.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ItemComeOnBinding
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.my.R
import com.solmevik.my.model.ComeonOtherResponse

/** Today's check-ins after one's own: a row (head and name) per member. */
class ComeonOtherPop(context: Context, private val response: ComeonOtherResponse) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.my_pop_come_on

    override fun onCreate() {
        super.onCreate()
        // Null data shows an empty list instead of failing.
        val members = response.data ?: arrayListOf()
        val list = popupImplView.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = members.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = ItemComeOnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The row's binding is kept in the view's tag, so the bind step reads it back with
                // a cast and no holder class is needed.
                row.root.tag = row
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = holder.itemView.tag as ItemComeOnBinding
                row.tvName.text = members[position].user_name
                row.headImage.setImageUrl(members[position].avatar)
            }
        }
        // Confirm only closes the popup.
        popupImplView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
