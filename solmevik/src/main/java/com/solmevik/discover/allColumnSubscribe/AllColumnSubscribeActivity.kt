/*
 * Shows the user's subscribed columns in a vertical list and lets them switch an edit mode on and
 * off. The activity inflates its view binding and then builds a SubscribeColumnAdapter from the
 * view model's current subscribedColumns value. It sends edit-button and row taps to the view
 * model, and redraws the whole list whenever that LiveData emits.
 */
package com.solmevik.discover.allColumnSubscribe

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.model.SubscribeBean
import app.binding2.AllColumnSubscribeActivityBinding
import com.solmevik.discover.R

@Route(path = "/column/AllColumnSubscribeActivity")
class AllColumnSubscribeActivity : BaseActivity() {

    val viewModel by viewModels<AllColumnSubscribeVM>()
    /**
     * Assigned in onCreate before initViews reads it; touching it earlier throws.
     */
    lateinit var inflater: AllColumnSubscribeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = AllColumnSubscribeActivityBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initViews()
    }

    private fun initViews() {
        // The right icon closes the screen, and the back button is hidden just below, so the right
        // icon is the visible way out.
        inflater.commonTitle.setOnRightIconClickListener {
            finish()
        }
        inflater.commonTitle.setIbBackVisibal(View.INVISIBLE)
        inflater.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built only if the LiveData already holds a list here; if its value is
        // null, both the adapter and the RecyclerView's adapter stay null.
        val adapter = viewModel.subscribedColumns.value?.let {
            SubscribeColumnAdapter(it)
        }?.apply {
            addChildClickViewIds(R.id.tvEdit)
            setOnItemChildClickListener { baseAdapter, view, _ ->
                when (view.id) {
                    R.id.tvEdit -> {
                        // Toggle edit mode and restyle the button to match it
                        viewModel.updateEditStatus()
                        // The clicked view is tvEdit itself, and findViewById matches a view's own
                        // id first, so button is that same view.
                        val button = view.findViewById<TextView>(R.id.tvEdit)
                        // Styling is read after updateEditStatus flips isEdit, so entering edit
                        // mode gives the filled primary background with white text.
                        button.text = if (viewModel.isEdit) "完成" else "编辑"
                        button.setBackgroundResource(
                            if (!viewModel.isEdit)
                                R.drawable.shape_radius20_stoke1primary_solidwhite
                            else
                                R.drawable.shape_radius20_color_primary
                        )
                        button.setTextColor(
                            if (!viewModel.isEdit)
                                ContextCompat.getColor(this@AllColumnSubscribeActivity, R.color.colorPrimary)
                            else
                                Color.WHITE
                        )
                    }
                }
            }
            // A tapped row hands its item to the view model's toSubject.
            itemClickListener = { _, item ->
                viewModel.toSubject(item)
            }
        }
        inflater.recyclerView.adapter = adapter
        viewModel.subscribedColumns.observe(this) {
            refreshAdapter(adapter, it)
        }
    }

    private fun refreshAdapter(
        adapter: SubscribeColumnAdapter?,
        list: ArrayList<Any>?
    ) {
        // Redraws every row from the list the adapter already holds.
        adapter?.notifyDataSetChanged()
    }
}
