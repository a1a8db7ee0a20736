/*
 * Wraps an ApiBinder, like EventChannelHolder, and serves as a handleCall target.
 */
package app.media

class PluginChannel(val binder: ApiBinder)
