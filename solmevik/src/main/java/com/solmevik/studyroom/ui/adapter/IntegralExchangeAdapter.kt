/*
 * Shows prize-exchange entries as list rows with load-more support, and every row uses one item
 * type and one layout. convert casts each item to IntegralListBean, trims long titles by GBK byte
 * length and styles the row by is_expire. It then hands the score to bindScore and formats the
 * start and end times. The same is_expire value picks the row colors in convert and the score
 * color in bindScore, so the two stay matched.
 */
package com.solmevik.studyroom.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.DrawableResources
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.IntegralListBean
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class IntegralExchangeAdapter(list: ArrayList<Any>?):
    BaseDelegateMultiAdapter<Any, BaseViewHolder>(list), LoadMoreModule {

    /**
     * The delegate is set first because getMultiTypeDelegate returns that delegate. If it returned
     * null, the safe call would skip registering the layout.
     */
    init {
        setMultiTypeDelegate(IntegralExchangeProvider())
        getMultiTypeDelegate()?.addItemType(726, LayoutIds.item_integral_exchange)
    }

    class IntegralExchangeProvider : BaseMultiTypeDelegate<Any>(){
        /**
         * Every position maps to 726, the only type registered in init, so every row inflates
         * item_integral_exchange.
         */
        override fun getItemType(data: List<Any>, position: Int): Int {
            return 726
        }
    }

    /**
     * Multiplies by scaledDensity and rounds half up. With a scaledDensity of 3.0, 30 gives 90 and
     * 16 gives 48, and AbsoluteSizeSpan takes these as pixels.
     */
    private fun dpToPx(dp: Float): Int {
        val scaledDensity: Float = context.resources.displayMetrics.scaledDensity
        return (dp * scaledDensity + 0.5f).toInt()
    }

    /**
     * The whole score is white when type is 1 and color_9 for any other value. The formatted
     * string needs at least three characters, or the unit span's start goes negative and setSpan
     * throws.
     */
    fun bindScore(type:Int, tv_exchange_score: TextView, bean: IntegralListBean) {
        val scoreAndUnit =
            String.format(context.resources.getString(StringIds.integral_exchange_score), bean.prize_score);
        var spannableScore: SpannableString
        spannableScore = SpannableString(scoreAndUnit);
        if (type == 1){
            spannableScore.setSpan(ForegroundColorSpan(context.resources.getColor(
                ColorResources.white)), 0, scoreAndUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableScore.setSpan(ForegroundColorSpan(context.resources.getColor(
                ColorResources.color_9)), 0, scoreAndUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The last three characters are the unit and get the smaller size
        spannableScore.setSpan(
            AbsoluteSizeSpan(dpToPx(30f)), 0,
            scoreAndUnit.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableScore.setSpan(AbsoluteSizeSpan(dpToPx(16f)), scoreAndUnit.length - 3,
            scoreAndUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_exchange_score.text = spannableScore
    }

    /**
     * Treats time as milliseconds since the epoch and formats it in the default time zone and
     * locale, building a new formatter on each call.
     */
    fun formatTime(time : Long) : String{
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm")
        return format.format(Date(time))
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not an IntegralListBean throws ClassCastException here.
        var bean = item as IntegralListBean
        var prizeTitle: String
        if (!TextUtils.isEmpty(bean.prize_title)) {
            prizeTitle = bean.prize_title
            // Titles longer than 20 GBK bytes are cut and shown with a "more" suffix
            try {
                val chinese: Charset = Charset.forName("GBK")
                val bytes: ByteArray = prizeTitle.toByteArray(chinese)
                if (bytes.size > 20) {
                    var len = 0
                    // A lead byte of 0x81 or more starts a two-byte GBK character, so len steps
                    // over whole characters. For one letter followed by Chinese characters, len
                    // runs 1, 3, ... 19, 21 and overshoots 20.
                    while (len < 20) len += if ((bytes[len].toInt() and 0xFF) >= 0x81) 2 else 1
                    // Stepping back over the last two-byte character turns 21 into 19, which keeps
                    // the cut at or under 20 bytes and on a character boundary.
                    if (len > 20) len -= 2
                    val bs = ByteArray(len)
                    System.arraycopy(bytes, 0, bs, 0, len)
                    val full =
                        context.resources.getString(StringIds.text_str_more)
                    prizeTitle = String.format(full, String(bs, Charset.forName("GBK")))
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        } else {
            prizeTitle = ""
        }
        holder.getView<TextView>(ResourceIds.tv_exchange_title).text = prizeTitle
        // Both branches set the background, the status visibility and both text colors, because a
        // recycled holder would otherwise keep the previous row's styling.
        if (bean.is_expire == 1) {
            holder.getView<LinearLayout>(ResourceIds.ll_integral)
                .setBackgroundResource(DrawableResources.bg_integral_blue)
            holder.getView<TextView>(ResourceIds.tv_exchange_status)
                .visibility = View.VISIBLE
            holder.getView<TextView>(ResourceIds.tv_exchange_title)
                .setTextColor(context.resources.getColor(ColorResources.white))
            holder.getView<TextView>(ResourceIds.tv_exchange_time)
                .setTextColor(context.resources.getColor(ColorResources.white))
        } else {
            holder.getView<LinearLayout>(ResourceIds.ll_integral)
                .setBackgroundResource(DrawableResources.bg_integral_gray)
            holder.getView<TextView>(ResourceIds.tv_exchange_status)
                .visibility = View.GONE
            holder.getView<TextView>(ResourceIds.tv_exchange_title)
                .setTextColor(context.resources.getColor(ColorResources.color_9))
            holder.getView<TextView>(ResourceIds.tv_exchange_time)
                .setTextColor(context.resources.getColor(ColorResources.color_9))
        }
        bindScore(bean.is_expire, holder.getView<TextView>(ResourceIds.tv_exchange_score), bean);
        // integral_exchange_time takes the start time first and the end time second.
        holder.getView<TextView>(ResourceIds.tv_exchange_time).text =
            String.format(context.resources.getString(StringIds.integral_exchange_time),
            formatTime(bean.prize_start_time), formatTime(bean.prize_end_time))
    }

}
