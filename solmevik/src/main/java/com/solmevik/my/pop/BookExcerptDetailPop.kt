package com.solmevik.my.pop

import android.content.Context
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.solmevik.commonbusiness.model.my.ResponseStatusBean
import com.solmevik.my.model.BookExcerptDetailBean
import com.solmevik.my.viewmodel.BookExcerptListViewModel
import app.binding3.BookExcerptDetailBinding
import app.resource.LayoutRes

/**
 * An excerpt's card: its text, source, author and counts, with like and collect marks. A tap on a
 * mark asks the server (as the detail's request); once it answers code 0 the mark flips here and
 * the new state goes to [onSupport] or [onCollect], which update the list's row.
 */
class BookExcerptDetailPop(
    context: Context,
    private val viewModel: BookExcerptListViewModel,
    private val detail: BookExcerptDetailBean,
    private val onSupport: (Int) -> Unit,
    private val onCollect: (Int) -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: BookExcerptDetailBinding
    /** The view model keeps its last answer and hands it to a new observer: only later ones count. */
    private var listening = false

    private val supportObserver = Observer<ResponseStatusBean?> { bean ->
        if (listening && bean?.code == 0) {
            detail.supportState = if (detail.supportState == 1) 0 else 1
            detail.supportNum = maxOf(0, detail.supportNum + if (detail.supportState == 1) 1 else -1)
            binding.setDetail(detail)
            onSupport(detail.supportState)
        }
    }

    private val collectObserver = Observer<ResponseStatusBean?> { bean ->
        if (listening && bean?.code == 0) {
            detail.collectionState = if (detail.collectionState == 1) 0 else 1
            detail.collectionNum = maxOf(0, detail.collectionNum + if (detail.collectionState == 1) 1 else -1)
            binding.setDetail(detail)
            onCollect(detail.collectionState)
        }
    }

    override fun getImplLayoutId(): Int = LayoutRes.my_pop_book_excerpt_detail

    override fun onCreate() {
        super.onCreate()
        binding = BookExcerptDetailBinding.inflate(popupImplView)
        binding.setDetail(detail)
        binding.sourceView.text = detail.source
        Glide.with(context).load(detail.templateUrl).into(binding.bgImage)
        Glide.with(context).load(detail.userAvatarUrl).circleCrop().into(binding.avatarImage)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.likeIcon.setOnClickListener {
            viewModel.getCardSupport(detail.id, if (detail.supportState == 1) 0 else 1, true)
        }
        binding.collectIcon.setOnClickListener {
            viewModel.getCardCollection(detail.id, if (detail.collectionState == 1) 0 else 1, true)
        }
        viewModel.cardSupportDetailLiveData.observeForever(supportObserver)
        viewModel.cardCollectionDetailLiveData.observeForever(collectObserver)
        listening = true
    }

    override fun onDismiss() {
        super.onDismiss()
        viewModel.cardSupportDetailLiveData.removeObserver(supportObserver)
        viewModel.cardCollectionDetailLiveData.removeObserver(collectObserver)
    }
}
