package channels

// Handed in by the caller: receives the answer to a call.
interface Reply<T> {
    fun success(result: T)
}
