/*
 * Holds a Notifier; releasing a kind-13 Trigger is expected to dispatch null.
 */
package intents

class Trigger(val notifier: Notifier)
