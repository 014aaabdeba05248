/*
 * Holds one page of ebook results, entries possibly null, plus a total.
 */
package com.solmevik.commonbusiness.model.search

data class PageResultAppRecommendPurchaseEbookRespVO(
    val list: List<EBookBean?>? = null,
    val total: Int? = null
)
