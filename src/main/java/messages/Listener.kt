/*
 * Contract for collecting entries from untyped outputs for the keys held in Keys.
 */
package messages

import listeners.Keys

interface Listener {
    fun collectEntries(outputs: Any?, requests: Keys)
}
