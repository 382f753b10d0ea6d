package app.listener

/**
 * Callback for work that ends with a result and a message (either may be absent).
 */
interface ResultCallback<T, M> {
    fun onResult(result: T?, message: M?)
}
