/*
 * Holds option lists in Japanese and English, read from the JSON keys "ja" and "en", and picks one
 * by locale.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName
import app.util2.DesignRepository
import java.io.Serializable

data class SalonManagedInfo(
    @SerializedName("ja") val jaOptions: List<String> = listOf(),
    @SerializedName("en") val enOptions: List<String> = listOf()
) : Serializable {
    /**
     * Gives the English list only when the repository reports an English locale, otherwise the
     * Japanese list; either may be empty.
     */
    fun getLocalizedOptions(): List<String> {
        return if(DesignRepository.isEnglishLocale()) enOptions else jaOptions
    }
}
