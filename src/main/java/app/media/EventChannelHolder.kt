/*
 * Wraps an ApiBinder; handleCall is expected to pass this holder to an EventStreamCallback.
 */
package app.media

class EventChannelHolder(val binder: ApiBinder)
