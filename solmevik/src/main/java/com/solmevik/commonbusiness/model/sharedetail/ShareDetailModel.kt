package com.solmevik.commonbusiness.model.sharedetail

/**
 * What a share sheet shows for a resource: title, text, picture and link (weixin_url wins over
 * share_link when set). share_status "0" means sharing is off; is_enroll "0" means not yet added
 * to the study room.
 */
class ShareDetailModel {
    var share_title: String? = null
    var share_desc: String? = null
    var share_picture: String? = null
    var share_link: String? = null
    var weixin_url: String? = null
    var share_status: String? = null
    var is_enroll: String? = null
    var source_id: String? = null
    var source_type: String? = null
}
