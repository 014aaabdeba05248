/*
 * Builds OkHttp request bodies in two forms: JSON, from a JSONObject or a raw string, with media
 * type application/json charset utf-8, and a multipart form carrying one image file. All builders
 * are stateless functions on the companion. factory returns the companion itself. create, fromJson
 * and toRequestBody are aliases that delegate to createJsonBody.
 */
package app.util

import java.io.File
import java.net.URLEncoder
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RequestBodies {

    companion object {
        /** The companion under the name its callers use (`RequestBodies.factory.createJsonBody(...)`). */
        val factory: Companion get() = this

        /** Other names the callers use for [createJsonBody]. */
        fun create(jsonObject: JSONObject): RequestBody = createJsonBody(jsonObject)
        fun fromJson(jsonObject: JSONObject): RequestBody = createJsonBody(jsonObject)
        fun toRequestBody(jsonObject: JSONObject): RequestBody = createJsonBody(jsonObject)

        /**
         * asRequestBody reads the file when the body is written and not at this call, so a missing
         * path fails only at send time. The part is named err_img. The filename is URL-encoded, so
         * "a b.png" becomes "a+b.png".
         */
        fun createImageBody(filePath: String): RequestBody {
            val file = File(filePath)
            val requestFile = file.asRequestBody("image/*".toMediaType())
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addPart(
                headersOf(
                    "Content-Disposition",
                    "form-data; name=\"err_img\"; filename =\"" + URLEncoder.encode(
                        file.name,
                        "UTF-8"
                    )
                ),
                requestFile
            )
            return builder.build()
        }

        /**
         * JSONObject.toString produces compact JSON with no whitespace.
         */
        fun createJsonBody(jsonObject: JSONObject): RequestBody {
            return jsonObject.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
        }

        /**
         * The string is sent exactly as given, and nothing checks that it is valid JSON.
         */
        fun createJsonStringBody(jsonStr: String): RequestBody {
            return jsonStr.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
        }
    }
}
