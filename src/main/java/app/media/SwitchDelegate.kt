package app.media

import android.content.Intent
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Display
import android.view.View
import android.webkit.WebStorage
import java.util.concurrent.ScheduledFuture
import com.google.android.gms.internal.ads.n_2
import views.ViewFilter
import suppliers.Getter
import listeners.Invoker
import listeners.Handler
import listeners.Keys
import completion.Releaser
import completion.Request
import messages.Listener
import channels.Reply
import player.Options
import player.Sink
import player.Session
import player.Player
import player.Format
import player.Wrapper
import player.Event
import analytics.Table
import analytics.Entry
import datasource.DataSpec
import policy.Policy
import metrics.Metrics
import streams.Stream
import intents.Launcher
import intents.Trigger

// kind selects which of the wrapped operations this instance performs on target.
public class SwitchDelegate(val target: Any, val kind: Int) : ViewFilter, Getter, Invoker, Releaser, Listener, Handler {

    /**
     * Treats target as an array of classes and returns true at the first one the view is an
     * instance of, including subclasses; an empty array gives false.
     */
    override fun matchesAnyType(view: View): Boolean {
        for (targetComponentClass in target as Array<Class<*>>) {
            if (targetComponentClass.isInstance(view)) {
                return true
            }
        }
        return false
    }

    // Collects the entries for the requested keys, then always fails.
    override fun collectEntries(outputs: Any?, requests: Keys) {
        // Each set key in the requests is looked up in the table's items, and the results array is
        // sized to the number of requested keys.
        val requestedSet: SparseBooleanArray = requests.flags
        val targetTable: Table = target as Table
        // A non-null outputs is rejected before any lookup, so only a null outputs reaches the
        // loop.
        if (outputs != null) {
            throw ClassCastException()
        }
        val items: SparseArray<*> = targetTable.items
        val results: SparseArray<Entry> = SparseArray<Entry>(requestedSet.size())
        for (i in 0 until requestedSet.size()) {
            val outputIndex: Int = requests.keyAt(i)
            // A key missing from items yields null, which the non-null assertion on the next line
            // turns into a NullPointerException.
            val entry: Entry? = items.get(outputIndex) as Entry?
            results.append(outputIndex, entry!!)
        }
        throw NullPointerException()
    }

    /**
     * Derives a frame duration in nanoseconds from the display's refresh rate and stores it on
     * target; for example, 60 Hz gives 1000000000 / 60 = 16666666 in h and 16666666 * 80 / 100 =
     * 13333332 in i.
     */
    public fun updateRefreshRate(currentDisplay: Display?) {
        val targetVideoFrameReleaseHelper: n_2 = target as n_2
        var newFrameDurationNs: Long = -9223372036854775807L
        if (currentDisplay != null) {
            val refreshRate = currentDisplay.getRefreshRate().toDouble()
            newFrameDurationNs = (1000000000 / refreshRate).toLong()
            targetVideoFrameReleaseHelper.h = newFrameDurationNs
            targetVideoFrameReleaseHelper.i = newFrameDurationNs * 80 / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            targetVideoFrameReleaseHelper.h = newFrameDurationNs
            targetVideoFrameReleaseHelper.i = newFrameDurationNs
        }
    }

    override fun get(): Any? {
        // Kinds 2 and 3 return target itself after a cast, while every other kind returns the
        // instance held by target read as a Player.
        return when (kind) {
            2 -> target as Session
            3 -> target as Stream
            else -> (target as Player).instance
        }
    }

    override fun invoke(input: Any?) {
        // Passes the object held in target to the matching callback on the Sink given as input;
        // kind 7 forwards its owner's format rather than the wrapper itself, and any kind not
        // listed goes to onMetrics.
        when (kind) {
            4 -> {
                val casted: DataSpec = target as DataSpec
                (input as Sink).onDataSpec(casted)
            }
            5 -> {
                val casted: Format = target as Format
                (input as Sink).onFormat(casted)
            }
            6 -> {
                val casted: List<*> = target as List<*>
                (input as Sink).onList(casted)
            }
            7 -> {
                val casted: Wrapper = target as Wrapper
                (input as Sink).onFormat(casted.owner.format)
            }
            8 -> {
                val casted: Policy = target as Policy
                (input as Sink).onPolicy(casted)
            }
            9 -> {
                val casted: Event = target as Event
                (input as Sink).onEvent(casted)
            }
            else -> {
                val casted: Metrics = target as Metrics
                (input as Sink).onMetrics(casted)
            }
        }
    }

    override fun handleCall(arguments: Any?, reply: Reply<Any>) {
        // Kind 0 hands the host API the shared WebStorage instance, and any other kind hands it a
        // callback built around the holder; both read the first argument as a Long id.
        if (kind != 0) {
            val holder: EventChannelHolder = target as EventChannelHolder
            val inputWebViewId: Long = (arguments as List<Any?>)[0] as Long
            // Errors from the host call are caught and encoded rather than thrown, so the reply
            // receives either a one-element list holding null or a three-element list of code,
            // message and details.
            val wrapped: List<Any?> = try {
                (holder.binder.api as HostApi).call(inputWebViewId, EventStreamCallback(holder))
                listOf<Any?>(null)
            } catch (exception: Throwable) {
                if (exception is PlatformFailure) {
                    listOf(exception.code, exception.errorMessage, exception.details)
                } else {
                    // For errors that are not a PlatformFailure, the class name, its text and the
                    // cause with the stack trace fill the same three slots.
                    listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
            }
            reply.success(wrapped)
        } else {
            val channel: PluginChannel = target as PluginChannel
            val inputWebViewId: Long = (arguments as List<Any?>)[0] as Long
            val wrapped: List<Any?> = try {
                (channel.binder.api as HostApi).call(inputWebViewId, WebStorage.getInstance())
                listOf<Any?>(null)
            } catch (exception: Throwable) {
                if (exception is PlatformFailure) {
                    listOf(exception.code, exception.errorMessage, exception.details)
                } else {
                    listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
            }
            reply.success(wrapped)
        }
    }

    override fun release(request: Request) {
        // Kind 12 launches the intent held in target, kind 13 dispatches null through the
        // trigger's notifier, and any other kind cancels the future without interrupting a task
        // already running.
        when (kind) {
            12 -> {
                Launcher.launch(target as Intent)
            }
            13 -> {
                (target as Trigger).notifier.dispatch(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * options is not used, and kind is fixed at 16, which no when branch lists, so kind-based
     * methods take their else branch.
     */
    constructor(table: Table, options: Options) : this(table, 16)
}
