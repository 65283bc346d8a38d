package jp.co.calralix.sybetix.model.gson

import app.util2.AppUtils as LocaleUtil

/**
 * Either language may be null; text then returns null with no fallback.
 */
data class MessageModel(private val jp: String?, private val en: String?) {

    // English text when the app runs in English, Japanese otherwise
    val text: String?
        get() = if (LocaleUtil.isEnglish()) en else jp
}
