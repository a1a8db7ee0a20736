/*
 * Exercises SwitchDelegate under Robolectric, with one test for each interface method it serves.
 * Each test builds the delegate from a target object and an int kind, then calls one method. It
 * then checks what reached caller-supplied fakes, such as recording sinks, replies, API objects, a
 * notifier and a future, or Robolectric's shadow display, log capture and started-activity record.
 * The asserted behaviour covers only the kind numbers used here.
 */
package app.media

import analytics.*
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.webkit.WebStorage
import android.widget.*
import channels.Reply
import com.google.android.gms.internal.ads.n_2
import completion.Request
import datasource.DataSpec
import intents.*
import java.util.concurrent.*
import listeners.Keys
import metrics.Metrics
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import player.*
import policy.Policy
import streams.Stream

@RunWith(RobolectricTestRunner::class)
class SwitchDelegateTest {
    /**
     * Robolectric's application, used as the Context for the views, for Launcher and for the
     * launch Intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun matchesAnyTypeOfTheTargetClasses() {
        // Button extends TextView, so it matches the one target class and a plain View does not;
        // an empty class array matches nothing.
        val filter = SwitchDelegate(arrayOf<Class<*>>(TextView::class.java), 0)
        assertTrue(filter.matchesAnyType(Button(app)))
        assertFalse(filter.matchesAnyType(View(app)))
        assertFalse(SwitchDelegate(arrayOf<Class<*>>(), 0).matchesAnyType(Button(app)))
    }

    @Test
    fun collectEntriesLooksUpEachRequestedKeyThenFails() {
        val asked = mutableListOf<Int>()
        // Overrides get(int) so that each key asked for is recorded in order, while the stored
        // Entry, or null, is still returned.
        val items = object : SparseArray<Entry>() {
            override fun get(key: Int): Entry? = super.get(key).also { asked += key }
        }
        items.put(3, Entry())
        items.put(8, Entry())
        val delegate = SwitchDelegate(Table(items), Options())
        val flags = SparseBooleanArray().apply { put(3, true); put(8, true) }
        // Outputs of the wrong type are expected to fail with ClassCastException, and null outputs
        // with NullPointerException.
        assertThrows(ClassCastException::class.java) { delegate.collectEntries(Any(), Keys(flags)) }
        assertThrows(NullPointerException::class.java) { delegate.collectEntries(null, Keys(flags)) }
        // Adds key 5, which has no Entry in items, so the requested keys become 3, 5 and 8 in
        // index order.
        flags.put(5, true)
        assertThrows(NullPointerException::class.java) { delegate.collectEntries(null, Keys(flags)) }
        // Across the three failing calls, the keys asked for are expected to be 3, 8, 3 and 5 in
        // that order, so no call looks up every requested key.
        assertEquals(listOf(3, 8, 3, 5), asked)
    }

    @Test
    fun updateRefreshRateSetsTheFrameDurations() {
        val helper = n_2()
        val delegate = SwitchDelegate(helper, 0)
        val display = ShadowDisplay.getDefaultDisplay()
        shadowOf(display).setRefreshRate(60f)
        delegate.updateRefreshRate(display)
        // At 60 Hz, h is 1,000,000,000 / 60 = 16,666,666 ns after truncation, and i is 80% of
        // that, 16,666,666 * 80 / 100 = 13,333,332 after truncation.
        assertEquals(listOf(16666666L, 13333332L), listOf(helper.h, helper.i))
        // A null display is expected to set both fields to one above Long.MIN_VALUE and to log
        // exactly one warning under the VideoFrameReleaseHelper tag.
        delegate.updateRefreshRate(null)
        assertEquals(listOf(-9223372036854775807L, -9223372036854775807L), listOf(helper.h, helper.i))
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("VideoFrameReleaseHelper").single().type)
    }

    @Test
    fun getPicksTheValueByKind() {
        val session = Session()
        val stream = Stream()
        val instance = Any()
        // Kinds 2 and 3 return the target itself; kind 0 unwraps a Player and returns its
        // instance, not the Player.
        assertSame(session, SwitchDelegate(session, 2).get())
        assertSame(stream, SwitchDelegate(stream, 3).get())
        assertSame(instance, SwitchDelegate(Player(instance, Format()), 0).get())
    }

    @Test
    fun invokePassesTheTargetToTheSinkByKind() {
        val calls = mutableListOf<Any>()
        // Each callback appends its argument, so calls records both which values arrived and the
        // order they arrived in.
        val sink = object : Sink {
            override fun onDataSpec(dataSpec: DataSpec) { calls += dataSpec }
            override fun onFormat(format: Format) { calls += format }
            override fun onList(list: List<*>) { calls += list }
            override fun onPolicy(policy: Policy) { calls += policy }
            override fun onEvent(event: Event) { calls += event }
            override fun onMetrics(metrics: Metrics) { calls += metrics }
        }
        val format = Format()
        // Kinds 4 to 9, then 10, which falls back to onMetrics.
        val targets = listOf(DataSpec(), Format(), listOf(1), Wrapper(Player(null, format)), Policy(), Event(), Metrics())
        // A fresh delegate is built for each target, and the Sink is the argument of invoke, not
        // part of the delegate.
        targets.forEachIndexed { index, target -> SwitchDelegate(target, index + 4).invoke(sink) }
        // The kind-7 Wrapper is the only target that is not passed on as it is: the Sink gets its
        // owner Player's format, so position 3 holds format.
        assertEquals(targets.take(3) + format + targets.drop(4), calls)
    }

    @Test
    fun handleCallCallsTheApiAndWrapsTheOutcome() {
        val calls = mutableListOf<Pair<Long, Any>>()
        var failure: Throwable? = null
        // Records every call and then throws the current failure, if one is set, so a single fake
        // covers success and both failure paths.
        val api = object : HostApi {
            override fun call(webViewId: Long, value: Any) {
                calls += webViewId to value
                failure?.let { throw it }
            }
        }
        val replies = mutableListOf<Any>()
        val reply = object : Reply<Any> {
            override fun success(result: Any) { replies += result }
        }
        val holder = EventChannelHolder(ApiBinder(api))
        val cause = IllegalStateException("cause")
        // The kind-0 PluginChannel target and the kind-1 EventChannelHolder target each go through
        // the same three outcomes.
        for (delegate in listOf(SwitchDelegate(PluginChannel(ApiBinder(api)), 0), SwitchDelegate(holder, 1))) {
            // With null the API returns normally; PlatformFailure and a plain exception with a
            // cause take the two error paths.
            for (thrown in listOf(null, PlatformFailure("code", "message", "details"), IllegalArgumentException("bad", cause))) {
                failure = thrown
                // The argument list holds the Long web view id that the API is expected to
                // receive.
                delegate.handleCall(listOf(7L), reply)
            }
            // Success replies with a one-element list that holds null; a PlatformFailure replies
            // with its code, message and details.
            assertEquals(listOf(listOf(null), listOf("code", "message", "details")), replies.take(2))
            // Any other Throwable replies with its simple class name, its toString and a text that
            // starts with its cause and stack trace; failure still holds that exception after the
            // loop.
            val other = replies[2] as List<*>
            assertEquals(listOf("IllegalArgumentException", failure.toString()), other.take(2))
            assertTrue((other[2] as String).startsWith("Cause: $cause, Stacktrace: $failure"))
            // An Int in place of the Long id is expected to fail with ClassCastException.
            assertThrows(ClassCastException::class.java) { delegate.handleCall(listOf(7), reply) }
            // Clearing makes the next delegate's replies start again at index 0.
            replies.clear()
        }
        // Calls 0 to 2 come from the PluginChannel target and call 3 is the first one from the
        // holder target.
        assertTrue(calls.all { it.first == 7L })
        // The PluginChannel target is expected to pass a WebStorage object to the API.
        assertTrue(calls[0].second is WebStorage)
        // The holder target passes an EventStreamCallback built around that same holder.
        assertSame(holder, (calls[3].second as EventStreamCallback).holder)
    }

    @Test
    fun releaseStartsNotifiesOrCancelsByKind() {
        // Launcher.context is lateinit, so it must be set before the kind-12 release starts an
        // activity.
        Launcher.context = app
        SwitchDelegate(Intent(app, Activity::class.java), 12).release(Request())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component!!.className)
        // Launcher adds FLAG_ACTIVITY_NEW_TASK to a copy of the intent, so the started intent must
        // carry that flag.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val dispatched = mutableListOf<Any?>()
        SwitchDelegate(Trigger(object : Notifier {
            override fun dispatch(value: Any?) { dispatched += value }
        }), 13).release(Request())
        // Releasing the kind-13 Trigger dispatches exactly once, with a null value.
        assertEquals(listOf(null), dispatched)
        val interrupts = mutableListOf<Boolean>()
        // A FutureTask that also implements ScheduledFuture: getDelay and compareTo are filler to
        // satisfy Delayed, and cancel records its interrupt flag.
        val future = object : FutureTask<Unit>({}), ScheduledFuture<Unit> {
            override fun cancel(interrupt: Boolean) = super.cancel(interrupt).also { interrupts += interrupt }
            override fun getDelay(unit: TimeUnit) = 0L
            override fun compareTo(other: Delayed) = 0
        }
        SwitchDelegate(future, 16).release(Request())
        // Kind 16 cancels the future exactly once, without interrupting a running task.
        assertEquals(listOf(false), interrupts)
        assertTrue(future.isCancelled)
    }
}
