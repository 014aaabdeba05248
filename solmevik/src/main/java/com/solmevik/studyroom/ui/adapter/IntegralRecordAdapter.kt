/*
 * Shows prize-exchange records as list rows with load-more support, and every row uses one item
 * type and one layout. convert casts each item to IntegralRecordListBean and reads the nested
 * score_prize for the title and score. It takes the status and creation time from the record
 * itself. Titles over 20 GBK bytes are trimmed on a character boundary and passed into
 * text_str_more.
 */
package com.solmevik.studyroom.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.IntegralRecordListBean
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class IntegralRecordAdapter(list: ArrayList<Any>?):
    BaseDelegateMultiAdapter<Any, BaseViewHolder>(list), LoadMoreModule {

    init {
        setMultiTypeDelegate(IntegralRecordProvider())
        getMultiTypeDelegate()?.addItemType(727, LayoutIds.item_integral_record)
    }

    class IntegralRecordProvider : BaseMultiTypeDelegate<Any>(){
        /**
         * This is always 727, the only type registered in init.
         */
        override fun getItemType(data: List<Any>, position: Int): Int {
            return 727
        }
    }

    /**
     * Treats time as milliseconds since the epoch and formats it in the default time zone and
     * locale.
     */
    private fun formatTime(time : Long) : String{
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm")
        return format.format(Date(time))
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not an IntegralRecordListBean throws ClassCastException here.
        val bean = item as IntegralRecordListBean
        val scorePrize = bean.score_prize
        var prizeTitle: String
        if (!TextUtils.isEmpty(scorePrize.prize_title)) {
            prizeTitle = scorePrize.prize_title
            // Titles longer than 20 GBK bytes are cut and shown with a "more" suffix
            try {
                val chinese: Charset = Charset.forName("GBK")
                val bytes: ByteArray = prizeTitle.toByteArray(chinese)
                // Cut by GBK bytes. A 30-byte title keeps at most its first 20 bytes, ending on a
                // whole character, which are decoded back and passed into text_str_more.
                if (bytes.size > 20) {
                    var cut = 0
                    while (cut < 20) {
                        // Lead bytes from 0x81 up open two-byte characters. For one letter
                        // followed by Chinese characters, cut runs 1, 3, ... 19, 21 and then drops
                        // to 19, which keeps the letter and nine characters.
                        cut += if ((bytes[cut].toInt() and 0xFF) >= 0x81) 2 else 1
                    }
                    if (cut > 20) cut -= 2
                    val bs = ByteArray(cut)
                    System.arraycopy(bytes, 0, bs, 0, cut)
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
        holder.getView<TextView>(ResourceIds.tv_record_title).text = prizeTitle
        // A prize_status of 0 shows the audit tip, and any other value shows the exchanged tip.
        if (bean.prize_status == 0){
            holder.getView<TextView>(ResourceIds.tv_record_status).setText(StringIds.integral_record_audit_tip)
        } else {
            holder.getView<TextView>(ResourceIds.tv_record_status).setText(StringIds.integral_record_exchanged_tip)
        }
        // Unlike in the exchange list, the score here is plain text with no color or size spans.
        val scoreAndUnit =
            String.format(context.resources.getString(StringIds.integral_exchange_score), scorePrize.prize_score);
        holder.getView<TextView>(ResourceIds.tv_record_score).text = scoreAndUnit
        holder.getView<TextView>(ResourceIds.tv_record_time).text =
            formatTime(bean.created_time)

    }

}
