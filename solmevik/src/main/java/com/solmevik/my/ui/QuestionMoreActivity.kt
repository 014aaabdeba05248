/*
 * Shows a list of questions fetched through QuestionViewModel and opens another screen when a
 * row's child view is tapped. onCreate creates the adapter first, then reads the intent extras,
 * which immediately requests data, and only then wires the listeners and the LiveData observer.
 * Because LiveData hands its latest value to a newly attached observer, results still reach
 * onQuestionsLoaded. Every loaded row is marked as item type 1 before it is handed to the adapter.
 * A true hot flag overrides any question type passed in.
 */
package com.solmevik.my.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.adapter.QuestionMoreAdapter
import com.solmevik.my.model.QuestionMoreBean
import com.solmevik.my.viewmodel.QuestionViewModel
import app.binding3.QuestionMoreBinding
import app.resource.ViewIds

@Route(path = "/my/QuestionMoreActivity")
class QuestionMoreActivity :BaseActivity(){

    /**
     * Inflated in onCreate; any access before that throws because the property is lateinit.
     */
    lateinit var inflate: QuestionMoreBinding
    /**
     * Created on first access, which happens inside loadQuestions during readArguments.
     */
    val viewModel: QuestionViewModel by lazy {
        ViewModelProviders.of(this).get(QuestionViewModel::class.java)
    }

    var questionType:String?=null              //问题列表类型
    var adapter: QuestionMoreAdapter?=null      //问题列表适配器
    var title:String?=null                      //接收传递过来的标题
    /**
     * When true, loadQuestions clears questionType and sends is_hot as "1".
     */
    var isHot:Boolean=false                    //是否是热门问题 true是热门

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = QuestionMoreBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Must run before bindListeners: the listener setup reaches the adapter through a safe
        // call and would silently skip click registration if it were still null.
        initRecyclerView()
        readArguments()
        bindListeners()
    }

    /**
     * 读取传过来的参数
     */
    private fun readArguments() {
        title  = intent.getStringExtra("title")
        // Falls back to a fixed default title when no title extra is passed.
        inflate.commonTitle.setMiddle_text((title ?: "热门问题"))

        questionType  = intent.getStringExtra("question_type")
        isHot=intent.getBooleanExtra("is_hot",false)

        //拿到参数之后再去加载数据
        loadQuestions()
    }

    private fun bindListeners() {
        inflate.commonTitle.setOnLeftClickListener {
            finish()
        }

        // Only taps on these two child ids reach the item child click callback.
        adapter?.addChildClickViewIds(ViewIds.container,ViewIds.to_qr)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter,view,position)
        }

        viewModel.questionMoreLiveData.observe(this, {
            onQuestionsLoaded(it)
        })
    }

    /**
     * Looks up the row through the activity's own adapter field rather than the adapter parameter.
     * Type 1 opens the detail screen with the row's question and answer text when the container is
     * tapped. Type 2 opens customer service when to_qr is tapped. Any other type or view id does
     * nothing.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val list=this.adapter?.data
        val bean=list?.get(i)
        when(bean?.itemType){
            1->{
                if (view.id==ViewIds.container){
                    ARouter.getInstance().build("/my/QuestionInfoActivity")
                        .withString("question_content", bean.question_content)
                        .withString("answer_content", bean.answer_content)
                        .navigation()
                }
            }
            2->{
                if (view.id==ViewIds.to_qr){
                    ARouter.getInstance().build("/my/CustomerServiceActivity")
                        .navigation()
                }
            }
        }
    }

    private fun onQuestionsLoaded(questionList: QuestionMoreBean?) {
        // A null result only shows a toast and leaves the current list as it is.
        if (questionList==null){
            showToast(this,"没有数据");
            return
        }
        // Forcing type 1 means loaded rows only ever take the detail-navigation branch of
        // onItemChildClick.
        questionList.results!!.forEach {
            it.itemType = 1
        }
        adapter?.setList(questionList.results)
    }

    private fun initRecyclerView() {
        adapter = QuestionMoreAdapter(null)
        inflate.rcyQuestions.layoutManager=LinearLayoutManager(this)
        inflate.rcyQuestions.adapter=adapter
    }

    /**
     * Builds the query map. With isHot true and questionType "A", the type is cleared and the map
     * is {is_hot: "1"}. With isHot false and type "A", it is {question_type: "A", is_hot: "0"}.
     * With a null or empty type, it is {is_hot: "0"}.
     */
    fun loadQuestions() {
        //question_type : 问题类型 可为空
        //is_hot : 是否是热门问题 1是热门
        var hot:String="0"
        if (isHot){
            hot="1"
            // This overwrites the field itself, so the passed type is lost for any later call.
            questionType=""
        }

        if (questionType!=null&&questionType!!.isNotEmpty()){//不为空时传入参数查询
            val map = mapOf<String, String>("question_type" to questionType!!,
                "is_hot" to hot
            )
            viewModel.loadQuestionMoreData(map)
        }else{//为空时不需要传入
            val map = mapOf<String, String>("is_hot" to hot)
            viewModel.loadQuestionMoreData(map)
        }
    }

}
