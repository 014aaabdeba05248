/*
 * Builds a 50dp-tall settings row as a FrameLayout that inflates a binding with left text, right
 * text and a bottom line into itself. Its properties write straight to those bound views. The init
 * block fills them from the CommonSettingItem XML attributes and then applies 15dp side padding.
 * Extra content can be added at full width and 50dp high, and a callback can be attached to clicks
 * on the right text.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.CommonViewSettingItemBinding
import com.solmevik.resource.R
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.setLeftDrawableRes
import com.solmevik.common.ktextends.setRightDrawableRes

/**
 * 通用设置相关项
 */

class CommonSettingItem @JvmOverloads
constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(
    mContext,
    attributeSet,
    defaultInt
) {

    // This view is the parent here, so the layout's children are attached. The binding is assigned
    // before the init block runs, which the property setters called from init depend on.
    var inflater: CommonViewSettingItemBinding = CommonViewSettingItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /*左边文字*/
    var leftText: String = ""
        set(value) {
            inflater.left.text = value
            field = value
        }

    /*右边文字*/
    var rightText: String = ""
        set(value) {
            inflater.right.text = value
            field = value
        }
    /*左边icon*/
    var leftIcon: Int = -1
        set(value) {
            // -1 is the "no icon" value from the attribute default. It leaves the current drawable
            // and the field as they are.
            value.takeIf {
                it != -1
            }?.let {
                inflater.left.setLeftDrawableRes(it)
                field = it
            }
        }

    /*右边Icon*/
    var rightIcon: Int = -1
        set(value) {
            value.takeIf {
                it != -1
            }?.let {
                inflater.right.setRightDrawableRes(it)
                field = it
            }
        }

    /*是否显示底部下划线*/
    var showLine: Boolean = true
        set(value) {
            // GONE rather than INVISIBLE, so a hidden line takes no space.
            val visibility = if (value) View.VISIBLE else View.GONE
            inflater.line.visibility = visibility
            field = value
        }

    init {
        val typeArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.CommonSettingItem
        )

        leftText = typeArray.getString(R.styleable.CommonSettingItem_csi_left_text) ?: ""
        rightText = typeArray.getString(R.styleable.CommonSettingItem_csi_right_text) ?: ""
        leftIcon = typeArray.getResourceId(R.styleable.CommonSettingItem_csi_left_icon, -1)
        rightIcon = typeArray.getResourceId(R.styleable.CommonSettingItem_csi_right_icon, -1)
        showLine = typeArray.getBoolean(R.styleable.CommonSettingItem_csi_showLine, true)
        // The array is recycled only after every attribute has been read, since a TypedArray must
        // not be used after recycle.
        typeArray.recycle()

        // 默认15dp 的index padding
        setPadding(dp(15), 0, dp(15), 0)

    }

    /**
     * 添加customer contentView
     * view布局参数见[addView]
     * @param view View
     */
    open fun addContentView(view: View) {
        // FrameLayout stacks its children, so the added view overlaps the bound layout.
        addView(view,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                dp(50)
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure runs first so that the children are measured and measuredWidth is
        // known. The height is then forced whatever heightMeasureSpec asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 设置CustomItemView 高度为50 dp
        setMeasuredDimension(measuredWidth, dp(50))
    }

    fun setRightTextClickFunction(rightClick: ()->Unit){
       // Each call replaces the previous listener on the right text view.
       inflater.right.setOnClickListener {
           rightClick.invoke()
       }
    }
}
