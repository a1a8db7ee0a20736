/*
 * Keeps the EventChannelHolder it was built from, readable through holder.
 */
package app.media

class EventStreamCallback(val holder: EventChannelHolder)
