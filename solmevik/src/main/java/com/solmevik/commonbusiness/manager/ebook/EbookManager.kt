/*
 * Saves an ebook bean as a database row through the shared ebook DAO.
 */
package com.solmevik.commonbusiness.manager.ebook

import com.solmevik.commonbusiness.model.search.EBookBean

class EbookManager {
    companion object{
        //缓存下载的电子书
        fun addToMyEbooks(ebookDetail: EBookBean) {
            // Skips the insert silently when no database exists.
            val ebookDao = EbookDatabase.database?.getEbookDao()
            ebookDao?.insert(ebookDetail.generateEbookDB())
        }
    }

}
