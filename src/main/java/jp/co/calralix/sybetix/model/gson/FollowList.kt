/*
 * Lists users together with an optional map of boolean flags keyed by string.
 */
package jp.co.calralix.sybetix.model.gson

data class FollowList(
        var users: ArrayList<TopIxtetia>,
        var followership: HashMap<String, Boolean>?)
