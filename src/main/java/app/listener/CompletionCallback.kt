package app.listener

/**
 * Callback for work that has finished, whether it succeeded or not.
 */
interface CompletionCallback {
    fun onComplete()
}
