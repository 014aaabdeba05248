package com.solmevik.lorrovio.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.BetPointBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.BetPoint
import lorrovio.ui.BetPointAdapter

/**
 * Choosing the points to bet on joining: the caller hands the choices ("bet_keys", "bet_values"), a
 * tap selects one, and join gives the caller the chosen key ("bet_key") and the invitation code typed.
 */
@Route(path = "/studdyProject/BetPointActivity")
class BetPointActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BetPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(getString(R.string.bet_point_title))
        binding.commonTitle.setOnLeftClickListener { finish() }
        val keys = intent.getStringArrayListExtra("bet_keys").orEmpty()
        val values = intent.getStringArrayListExtra("bet_values").orEmpty()
        val points = ArrayList(keys.mapIndexed { i, key -> BetPoint(i == 0, key, values.getOrNull(i)) })
        val adapter = BetPointAdapter(points)
        binding.rcyBetPoint.layoutManager = LinearLayoutManager(this)
        binding.rcyBetPoint.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            points.forEachIndexed { i, point -> point.selected = i == position }
            adapter.notifyDataSetChanged()
        }
        binding.joinBtn.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("bet_key", points.firstOrNull { it.selected }?.key)
                .putExtra("invitation_code", binding.invitationEdt.text.toString()))
            finish()
        }
    }
}
