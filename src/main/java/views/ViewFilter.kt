/*
 * Contract that tells whether a View is an instance of any of some set of types.
 */
package views

import android.view.View

interface ViewFilter {
    fun matchesAnyType(view: View): Boolean
}
