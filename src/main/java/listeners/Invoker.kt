/*
 * Contract with one method that acts on an untyped input value.
 */
package listeners

interface Invoker {
    fun invoke(input: Any?)
}
