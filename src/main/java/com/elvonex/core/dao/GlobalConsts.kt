/*
 * Builds every backend action URL from Base.BASEURLV3 at the moment a property is read, so nothing
 * here is cached and a read made before the base URL is set gives a URL built from the old value.
 * Each getter calls v3 with a fixed action name. Only the action name differs between properties.
 */
package com.elvonex.core.dao

import com.elvonex.core.base.Base

/**
 * Backend URLs. Each is read on access, so it follows the base URL that AppRequest.getBaseUrl sets
 * at run time.
 */
object GlobalConsts {
    /**
     * Kotlin's nullable string plus turns a null base into the text "null", so a null BASEURLV3
     * still yields a string, e.g. "null?ct=app&ac=home". With base B, v3("notice") gives B +
     * "?ct=app&ac=notice".
     */
    private fun v3(action: String) = Base.BASEURLV3 + "?ct=app&ac=" + action

    val COUPONS get() = v3("coupons")
    val GAME_DISCUSS get() = v3("game_pinglun")
    val GAME_GIFT get() = v3("game_gift")
    val GETCOUPONS get() = v3("get_coupon")
    val GIFTCENTER get() = v3("gift_center")
    val HOMEV3 get() = v3("home")
    val HOMEV3_NEW get() = v3("home_new")
    val ISHASNEWMESSAGE get() = v3("has_new_msg")
    val MYCOUPON get() = v3("my_coupon")
    val MYDISCUSS get() = v3("my_pinglun")
    val MYDISCUSSDELETE get() = v3("del_pinglun")
    val MYGIFT get() = v3("my_gift")
    val MYGIFTDELETE get() = v3("del_gift")
    val MYORDER get() = v3("my_order")
    val NOTICE get() = v3("notice")
    val NOTICEDELETE get() = v3("notice_del")
    val NOTICEREAD get() = v3("notice_read")
    val PRIVACY_PACT get() = v3("privacy")
    val PRODUCTDETAIL get() = v3("mall_detail")
    val SHARE get() = v3("share")
    val SMALL_DEL get() = v3("small_del")
    val SORT_V3 get() = v3("sort")
    val USER_CENTER_INFO get() = v3("user_center")
    val VIDEO_DISCUSS get() = v3("video_pinglun")
    val VIDEO_DISCUSS_ADD get() = v3("add_video_pinglun")
    val VIDEO_RECOMMEND get() = v3("video_tuijian")
    val new_USER_CENTER_INFO get() = v3("user_center_new")
}
