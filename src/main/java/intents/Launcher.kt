package intents

import android.content.Context
import android.content.Intent

// Starts activities from the context that the caller sets once.
object Launcher {
    lateinit var context: Context

    fun launch(intent: Intent) {
        // The context is not an Activity, so the activity starts in a new task.
        context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
