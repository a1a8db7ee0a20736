package intents

// Handed in by the caller: told when a Trigger is released.
interface Notifier {
    fun dispatch(value: Any?)
}
