/*
 * Shows one user's avatar and name in a view scaled by a position index, and sends a cheer request
 * for that user when tapped. bind fills the content, sets the scale and installs a click listener
 * that calls follow. A successful response shows ivPrise and disables the view. Detaching disposes
 * the pending request.
 */
package com.solmevik.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding3.ItemComeOnBinding
import app.schedulers.RxSchedulers
import app.util.RequestBodies
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.net.ApiService
import io.reactivex.disposables.Disposable
import network.MyApiService
import org.json.JSONObject

class ViewComeOnUser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var inflater: ItemComeOnBinding
    /**
     * bind reads this array by position, so i must be 0 to 7. For example, i = 2 shrinks the view
     * to 80%.
     */
    val scaleRatio = arrayOf(0.9f,1f,0.8f,0.7f, 0.5f, 0.5f, 0.4f, 0.7f)

    init {
        inflater = ItemComeOnBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    fun init() {

    }

    var subscribe: Disposable? = null

    fun follow(userId: String?) {
        val params = JSONObject().apply {
            put("user_id",userId)
        }
        // Keeps the request's Disposable so that onDetachedFromWindow can cancel it.
        subscribe = ApiService.getRetrofit().create(MyApiService::class.java)
            .postCheckinCheer(RequestBodies.createJsonBody(params))
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                if (it.isSuccess) {
                    inflater.ivPrise.visibility = View.VISIBLE
                    // A disabled view stops taps from firing the click listener, so no more
                    // requests are sent for this user.
                    isEnabled = false
                }
            }, { })
    }

    fun bind(userInfo: UserInfo, i: Int) {
        // A null avatar leaves headImage showing whatever image it already had.
        userInfo.avatar?.let { inflater.headImage.setImageUrl(it,true) }
        inflater.tvName.text = userInfo.name
        scaleX = scaleRatio[i]
        scaleY = scaleRatio[i]
        setOnClickListener {
            follow(userInfo.user_id)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscribe?.dispose()
    }



}
