/*
 * Contract with one method that returns an untyped value.
 */
package suppliers

interface Getter {
    fun get(): Any?
}
