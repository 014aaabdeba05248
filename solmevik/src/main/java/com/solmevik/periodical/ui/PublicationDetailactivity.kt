/*
 * Shows a periodical's cover, name, unit, latest term and summary, and hosts the issue list
 * fragment. The view model is built with the publication id taken from the intent, and its detail
 * LiveData drives showDetail. The list fragment is attached only when the first term has at least
 * one value. Picking a term in the dialog updates the label and posts a (year, term) pair to the
 * view model's term LiveData, which the list fragment observes to reload.
 */
package com.solmevik.periodical.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.dp2px
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseResourceActivity
import com.solmevik.periodical.model.PeriodicalDetail
import com.solmevik.periodical.model.Term
import com.solmevik.periodical.viewmodel.PeriodicalDetailViewModel
import app.res3.ViewIdRes
import xc.ActivityPublicationDetailBinding

@Route(path = "/periodical/publicationDetailActivity")
class PublicationDetailactivity: BaseResourceActivity(){

    // 视图绑定
    private lateinit var inflater: ActivityPublicationDetailBinding
    // 期刊id
    private val publicationIdDelegate = extraOf("params_resource_id", "")
    /**
     * Reads the intent extra, falling back to an empty string when it is absent.
     */
    val publicationId: String by publicationIdDelegate

    // 视图模型
    private val viewModel: PeriodicalDetailViewModel by lazy {
        // A custom factory is needed because the view model takes the publication id in its
        // constructor; lazy creation defers this until first use in onCreate.
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // 以期刊id创建
                    return PeriodicalDetailViewModel(publicationId) as T
                }
            }).get(PeriodicalDetailViewModel::class.java)
    }

    override fun getResourceType(): Int {
        return 51
    }

    private fun initViews() {

        // 设置标题
        getTitleLayoutData().value = inflater.titleLayout
        // The term label opens the picker.
        inflater.termSelector.setOnClickListener(::onDetailClick)
    }

    private fun onDetailClick(view: View) {
        // 创建对话框

        val detail = getViewModel().detailLiveData.value
        // Nothing happens until detail has loaded and has terms.
        detail?.let {
            it.terms?.let {
                showTermPicker(it)
            }
        }
    }

    fun showDetail(detail: PeriodicalDetail) {
        inflater.detailLayout.visibility = View.VISIBLE

        // 封面
        inflater.mivCover.setImageUrl(detail.coverurl, dp2px(2))
        inflater.tvName.setText(detail.magname)
        inflater.tvUnit.setText(detail.unit)
        // 发布期 term 是对象数组 只取第一个 将年份和第一期从中取出并合成字符串
        detail.terms?.let {
            // Only the first term is used; e.g. year 2021 with values ["5","4"] shows 更新至2021年
            // 第5期.
            if (it.isNotEmpty()) {
                var item = detail.terms?.get(0)
                item?.let {
                    if(it.value.isNotEmpty()){
                        // 提示更新至的发布期
                        var  text = "更新至${it.year}年 第${it.value.get(0)}期"
                        inflater.tvUpdate.setText(text)
                        // 选择框的第一个选择值
                        var  text1 = "${it.year}年  第 ${it.value.get(0)} 期"
                        inflater.tvTerm.setText(text1)
                        // 设置期刊列表显示
                        // 将publicationid  传递给PeriodicalListFragment
                        val fragment = PeriodicalListFragment()
                            // The fragment reads this id as its list keyword.
                            fragment.arguments = putAnyToBundle(Bundle(), "params_resource_id", publicationId)

                        // 将fragment放到容器中

                        supportFragmentManager.beginTransaction()
                            .replace(ViewIdRes.flContainer, fragment).commit()

                    }
                }
            }
        }
        // The summary is set even when there are no terms.
        inflater.summaryView .setContent(detail.summary)
    }

    // 展示pick的弹窗
    fun showTermPicker(terms: List<Term>) {
        // 创建期刊对话框
        val dialog = TermPickDialog(this,terms)
        // 设置对话框的确定按钮回调
        dialog.setOnConfirm { year ,value ->
            // 设置文字 并且改变viewmodel中选中的期数
            var text1 = "${year}年  第 ${value} 期"
            inflater.tvTerm.setText(text1)
            // 修改选中的期数 触发列表刷新
            viewModel.termLiveData.setValue(Pair(year,value))
            // Collapses the app bar after a pick.
            inflater.appBarLayout.setExpanded(false)

        }
        // 建造者模式建造弹窗
        com.lxj.xpopup.XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }


    @JvmName("detailViewModel") // the lazy property's getter has the name getViewModel
    fun getViewModel() = viewModel



    /**
     * The binding must be inflated before initViews uses it, and observation starts last, so
     * showDetail always finds the views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = ActivityPublicationDetailBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initViews()
        getViewModel().detailLiveData.observe(this,::showDetail)
    }
}
