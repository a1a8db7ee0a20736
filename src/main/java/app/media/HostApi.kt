package app.media

// Handed in by the caller: the host API that SwitchDelegate.handleCall calls.
interface HostApi {
    fun call(webViewId: Long, value: Any)
}
