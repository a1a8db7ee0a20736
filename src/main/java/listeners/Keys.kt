package listeners

import android.util.SparseBooleanArray

// The requested keys: those set in flags.
class Keys(val flags: SparseBooleanArray) {
    fun keyAt(index: Int): Int = flags.keyAt(index)
}
