package com.elvonex.core.beans

data class UserCenter(val nickname: String = "", val point: Int = 0)

data class Notice(val id: String = "", val title: String = "", val content: String = "")

/** A comment the user wrote. */
data class Discuss(val id: String = "", val content: String = "")

data class Video(val id: String = "", val title: String = "", val video: String = "")

data class VideoDiscuss(val id: String = "", val pet_name: String = "", val content: String = "")

/** A task and the points it gives. */
data class Task(val id: String = "", val name: String = "", val point: Int = 0)

/** Gold tasks: the user's points and the tasks. */
data class TaskTop(val point: Int = 0, val list: ArrayList<Task> = ArrayList())

/** Sign-in state: days signed in a row, 1 when signed in today. */
data class SignV3(val days: Int = 0, val is_sign: Int = 0)
