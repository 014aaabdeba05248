package com.solmevik.discover.column

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ActivityColumnDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.discover.model.RecommendContentBean

/**
 * A column item's detail, as the column list opens it in detail mode: the item comes as JSON in
 * "column_item_data" and its title shows in the item's row.
 */
@Route(path = "/column/ColumnDetailActivity")
class ColumnDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityColumnDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val item = Gson().fromJson(intent.getStringExtra("column_item_data"), RecommendContentBean.DataBean::class.java)
        binding.graphNewItem.tvTitle.text = item?.title
    }
}
