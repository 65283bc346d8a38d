/*
 * Serializable banner record with image, active flag, role and link target, every field nullable.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class BannerDetail(val bannerImage: String?,
                        val isActive: Boolean?,
                        val role: String?,
                        val linkTo: LinkTo?) : Serializable
