/*
 * Wrapper whose list of Region must be assigned before it is read.
 */
package jp.co.calralix.sybetix.model.gson

class AllArea {

    lateinit var result: ArrayList<Region>
}
