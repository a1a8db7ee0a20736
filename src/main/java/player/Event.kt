/*
 * Empty type that the tests pass as a kind-9 target to Sink.onEvent.
 */
package player

class Event
