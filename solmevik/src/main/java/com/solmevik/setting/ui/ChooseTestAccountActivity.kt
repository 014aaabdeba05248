/*
 * Loads the saved accounts from the preferences into TestAccountAdapter, attaches SwipeCallback to
 * the list, and writes the adapter's whole list back as JSON after each add. The stored string
 * follows adapter.data, because every save overwrites the key with the current list.
 */
package com.solmevik.setting.ui

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.setting.ui.TestAccountAdapter
import app.settings.binding.AccountTestBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.setting.model.TestAccountBean
import com.solmevik.setting.ui.controller.SwipeCallback
import preference.PreferenceStore

/**
 * The saved test accounts (JSON under SP_TEST_ACCOUNT_ARRAY, as TestAccountAdapter stores them):
 * the save row adds the open id typed in, a swipe to the left removes one.
 */
@Route(path = "/set/ControllerTestAccountActivity")
class ChooseTestAccountActivity : BaseActivity() {

    lateinit var binding: AccountTestBinding
    lateinit var adapter: TestAccountAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }
        // An absent or empty string means there are no accounts, and the list then starts empty
        // rather than null.
        val json = PreferenceStore.getInstance().getString("SP_TEST_ACCOUNT_ARRAY", "")
        val saved: ArrayList<TestAccountBean>? = if (json.isNullOrEmpty()) null
            else Gson().fromJson(json, object : TypeToken<ArrayList<TestAccountBean>>() {}.type)
        adapter = TestAccountAdapter(saved ?: ArrayList())
        binding.accountList.layoutManager = LinearLayoutManager(this)
        binding.accountList.adapter = adapter
        ItemTouchHelper(SwipeCallback(adapter)).attachToRecyclerView(binding.accountList)
        binding.saveTextCount.setOnClickListener {
            val openId = binding.openIdEdit.text.toString().trim()
            // Input that is blank after trimming adds nothing; a new account holds only its open
            // id, with username and unionid left null.
            if (openId.isNotEmpty()) {
                adapter.addData(TestAccountBean(null, openId, null))
                // The whole current list is serialized again and replaces the stored string.
                PreferenceStore.getInstance().putString("SP_TEST_ACCOUNT_ARRAY", Gson().toJson(adapter.data))
                binding.openIdEdit.setText("")
            }
        }
    }
}
