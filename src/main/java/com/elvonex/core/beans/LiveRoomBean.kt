package com.elvonex.core.beans

/**
 * A live room in the list; it is live when status is "1" or it has a room_id (its IM group).
 */
data class LiveRoomBean(
    val id: String = "",
    val image: String = "",
    val title: String = "",
    val nickname: String = "",
    val num: String = "",
    val room_id: String? = null,
    val status: String = "0"
)
