/*
 * Contract with one method that releases a given Request.
 */
package completion

interface Releaser {
    fun release(request: Request)
}
