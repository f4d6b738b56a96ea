package com.elvonex.core.beans

/** A game in the home lists and game lists. */
data class Game(val id: String? = null, val name: String = "", val icon: String = "")

/** A recommended game on the home page. */
data class TuijianGame(val id: String? = null, val name: String = "", val icon: String = "")

/** Home page, recommend tab. */
data class HomeV3(val tuijian: ArrayList<TuijianGame> = ArrayList())

/** Home page, other tabs: one page of games. */
data class HomeOthers(val p: Int = 0, val max_p: Int = 0, val list: ArrayList<Game> = ArrayList())

/** One page of the chosen (精选) games. */
data class Chosen(val p: Int = 0, val max_p: Int = 0, val list: ArrayList<Game> = ArrayList())
