package com.elvonex.core.beans

/** App configuration; im_open 1 turns the live rooms' IM on. */
data class AppConfig(val im_open: Int = 0)

/** Newest published version: its code and what changed. */
data class UpdateAppBean(val version_code: Long = 0, val content: String = "")

data class AboutInfo(val content: String = "")

/** Splash screen: an image and the link it opens. */
data class Launch(val image: String = "", val url: String = "")

/** A country calling code, e.g. +86. */
data class PhoneCodeBean(val code: String = "", val name: String = "")
