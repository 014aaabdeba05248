/*
 * Declares find, insert, update and delete operations for DownloadEntity records, looked up by a
 * Long id.
 */
package app.learn.data

import download.DownloadEntity

interface RecordDao {

    fun findRecord(id: Long): DownloadEntity?

    fun insertRecord(record: DownloadEntity)

    fun updateRecord(record: DownloadEntity): Int

    fun deleteRecord(record: DownloadEntity): Int

}
