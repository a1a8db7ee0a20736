/*
 * Empty type that a Player carries and that Sink.onFormat receives.
 */
package player

class Format
