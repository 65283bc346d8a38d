package jp.co.calralix.sybetix.model.gson

fun BookingModel?.hasSalonLocation(): Boolean = this?.salon.hasLocation()

fun SalonModel?.hasLocation(): Boolean {
    if (this == null) {
        return false
    }
    // A 0.0 latitude or longitude counts as unset unless location is present.
    return this.location != null || (this.latitude != 0.0 && this.longitude != 0.0)
}
