/*
 * Empty type that the kind-2 get test expects back as the same reference.
 */
package player

class Session
