package app.util2

/**
 * Float × any Number, computed in double precision: BookingModel multiplies a Float price by a
 * penalty rate whose type is only known to be a Number (e.g. `price * (penalty ?: 0f)`).
 */
operator fun Float.times(other: Number): Double = this.toDouble() * other.toDouble()
