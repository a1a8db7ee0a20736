/*
 * Holds Entry values under int keys in a SparseArray, read through items.
 */
package analytics

import android.util.SparseArray

class Table(val items: SparseArray<Entry>)
