/*
 * Points to its owning Player; a kind-7 Wrapper should give the Sink that Player's format.
 */
package player

class Wrapper(val owner: Player)
