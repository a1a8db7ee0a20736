package app.media

// A failure that a call reports as code, message and details.
class PlatformFailure(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
