package app.customer.reservation

/** Outcome of a one-shot check: its data, or the exception that stopped it. */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Error(val exception: Exception) : Result<Nothing>()
}
