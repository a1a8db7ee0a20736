/*
 * Pairs an untyped instance with a Format; a Wrapper points back to one.
 */
package player

class Player(val instance: Any?, val format: Format)
