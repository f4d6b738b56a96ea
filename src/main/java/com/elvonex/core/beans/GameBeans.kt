package com.elvonex.core.beans

/** A game the user pre-registered for. */
data class YuYue(val id: String = "", val name: String = "")

/** A post under a game. */
data class GameDiscuss(val id: String = "", val pet_name: String = "", val content: String = "")

/** Gifts of one game. */
data class GameGift(val list: ArrayList<Gift> = ArrayList())

/** A gift (code package) of a game. */
data class Gift(val id: String = "", val name: String = "", val code: String = "")

/** A game category. */
data class Sort(val id: String = "", val name: String = "")

/** Group chats: the user's own in list, recommended ones in tuijian. */
data class GroupChat(
    val p: Int = 0,
    val max_p: Int = 0,
    val list: ArrayList<GroupChatItem> = ArrayList(),
    val tuijian: ArrayList<GroupChatItem> = ArrayList()
)

data class GroupChatItem(val id: String = "", val name: String = "")

/** A game's group chat. */
data class QunInfo(val id: String = "", val name: String = "")

/** A game server opening. */
data class ServerV3(val id: String = "", val name: String = "", val time: String = "")
