/*
 * Shows a customer service screen where tapping the phone number opens the system dialer with that
 * number. onCreate inflates the binding and then binds listeners, and the title's left button
 * closes the screen.
 */
package com.solmevik.my.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import app.binding3.CustomerServiceBinding

/**
 * @Description: 联系客服
 */
@Route(path = "/my/CustomerServiceActivity")
class CustomerServiceActivity : BaseActivity() {

    private lateinit var binding: CustomerServiceBinding

    private fun bindListeners() {
        binding.titleLayout.setOnLeftClickListener {
            finish()
        }
        // The number is read once when listeners are bound, so later changes to tvPhone's text are
        // not dialed.
        val phoneNum = binding.tvPhone.text.toString().trim()
        binding.tvPhone.setOnClickListener {
            //拨号
            //1.指定动作
            val intent = Intent(Intent.ACTION_DIAL)
            //2.给动作设置“需要的数据”
            intent.data = Uri.parse("tel:$phoneNum")
            //3.启动Activity
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindListeners()
    }
}
