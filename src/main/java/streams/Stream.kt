/*
 * Empty type that the kind-3 get test expects back as the same reference.
 */
package streams

class Stream
