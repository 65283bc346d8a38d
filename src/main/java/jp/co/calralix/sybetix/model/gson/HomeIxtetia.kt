package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

/**
 * Serializable, so TopIxtetia must also be serializable at runtime.
 */
data class HomeIxtetia(
        val users: ArrayList<TopIxtetia>,
        val recommendations: ArrayList<TopIxtetia>,
        val recommendationStep: Int
) : Serializable
