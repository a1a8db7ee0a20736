package listeners

import android.util.SparseBooleanArray

// The requested keys are the keys of flags.
class Keys(val flags: SparseBooleanArray) {
    fun keyAt(index: Int): Int = flags.keyAt(index)
}
