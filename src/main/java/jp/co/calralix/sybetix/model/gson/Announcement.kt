/*
 * Serializable announcement keyed by a required objectId; hasSeen defaults to false and every
 * other field defaults to null.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable
import java.util.Date

data class Announcement(
    var objectId: String,

    var title: String? = null,

    var content: String? = null,

    var types: String? = null,

    var typeText: String? = null,

    var image: String? = null,

    var linkTo: LinkTo? = null,

    var hasSeen: Boolean? = false,

    var eventId: String? = null,

    var eventName: String? = null,

    var createAt: Date? = null,

    ) : Serializable
