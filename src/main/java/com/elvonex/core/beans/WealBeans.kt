package com.elvonex.core.beans

/** A game with coupons to claim. */
data class CouponGame(val id: String = "", val name: String = "")

data class MyCoupon(val id: String = "", val name: String = "")

data class MyOrder(val id: String = "", val name: String = "")

/** A mall product or trade listing. */
data class ProductDetail(val id: String = "", val title: String = "", val price: String = "")

/** One page of trade listings. */
data class DealList(val p: Int = 0, val max_p: Int = 0, val list: ArrayList<ProductDetail> = ArrayList())

/** The user's invite link and code. */
data class Share(val link: String = "", val code: String = "")

/** An invited user. */
data class ShareHistory(val nickname: String = "", val time: String = "")
