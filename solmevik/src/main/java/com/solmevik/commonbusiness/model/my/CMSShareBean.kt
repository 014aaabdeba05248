package com.solmevik.commonbusiness.model.my

/**
 * cms端分享实体类
 */
class CMSShareBean {
    /**
     * 分享链接
     */
    var url = ""

    /**
     * 微信分享链接
     */
    var weixin_url = ""

    /**
     * 邀请语
     */
    var invitation_words = ""

    /**
     * 分享人的userId
     */
    var share_user_id = ""

    /**
     * 当前分享资源的类型
     */
    var share_type = ""

    /**
     * 当前分享资源的Id
     */
    var share_resource_id = ""
}
