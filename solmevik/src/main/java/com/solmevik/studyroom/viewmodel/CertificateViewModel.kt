/*
 * Builds the certificate list from two network requests: partner honors and the user's own course
 * certificates, each fetched as page 0 with size 1000. The certificate flow also sends the
 * certificate ids to a chain endpoint and copies any identification numbers it returns onto the
 * matching certificates. The two flows are then combined, with honors placed first and
 * certificates after them.
 */
package com.solmevik.studyroom.viewmodel

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.studyroom.HonorDataBean
import com.solmevik.commonbusiness.model.studyroom.LianDataBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

class CertificateViewModel : BaseListViewModel2<HonorDataBean>() {

    val studyRoomApi = ApiService.getRetrofit().create(StudyRoomApi3::class.java)

    override suspend fun fetchFlow(): Flow<List<HonorDataBean>> {
        val concatFlow = arrayListOf<HonorDataBean>()

        val flow = flow {
            //合作伙伴荣誉
            val partnerHonorsRsp = studyRoomApi.getPartnerHonors(
                0,
                1_000
            )
            // If this request throws, the catch below emits an empty list so the certificates can
            // still be shown.
            emit(partnerHonorsRsp.results)
        }.catch { emit(arrayListOf()) }
        val flow1 = flow {
            //课程证书
            val myCertificatesRsp = studyRoomApi.getMyCertificates(
                0,
                1_000
            )
            // Keys are certificate ids as strings and values are identification numbers.
            val cardsByIDSMap= HashMap<String,String>()
            try {
                // Any exception in this block, including a null data field, is only printed, so
                // the certificates are still emitted without numbers.
                val idsByMain = myCertificatesRsp.results.map { it.id.toString() }
                //参数
                val jsonArray = JSONArray(idsByMain)
                val requestBody = jsonArray.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                val lianCardRsp = ApiService.getEQRetrofit().create(StudyRoomApi3::class.java)
                    .getCertificateChain(requestBody)
                lianCardRsp.data!!.forEach {
                    // Entries with an empty number are left out, so their certificates are not
                    // marked.
                    if (it.identificationNo.isNotEmpty()) {
                        cardsByIDSMap[it.certificateId] = it.identificationNo
                    }
                }
                // For example, a chain entry with certificateId "7" and identificationNo "X1"
                // marks the certificate with id 7 and sets its identificationNo to "X1".
                myCertificatesRsp.results.forEach {
                    cardsByIDSMap[it.id.toString()]?.let { it1 ->
                        it.set_lian(true)
                        it.identificationNo = it1
                    }
                }
            }catch (
                e:Exception
            ){
                e.printStackTrace()
            }
            emit(myCertificatesRsp.results)
        }.catch { emit(arrayListOf()) }

        // Both flows emit once, so this runs once and returns one list with honors at index 0
        // onward.
        return flow.combine(flow1) { t1, t2 ->
            t1?.let { concatFlow.addAll(0, it) }
            t2?.let { concatFlow.addAll(it) }
            concatFlow
        }
    }
}
