/*
 * Checks that IdentityTransform and PairedIdentityTransform both return the very object they
 * receive and throw NullPointerException for null, using one shared helper that accepts any
 * BaseTransform.
 */
package app.transform

import app.base.BaseTransform
import app.core.Context
import app.core.Source
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TransformsTest {
    private val source = object : Source {}

    private fun assertHandsBackTheSameReferenceAndRejectsNull(transform: BaseTransform) {
        val value = StringBuilder("value")
        // assertSame checks identity, so a returned copy of value would fail.
        assertSame(value, transform.apply(value))
        assertThrows(NullPointerException::class.java) { transform.apply(null) }
    }

    @Test
    fun identity() = assertHandsBackTheSameReferenceAndRejectsNull(IdentityTransform(source))

    @Test
    fun pairedIdentity() = assertHandsBackTheSameReferenceAndRejectsNull(PairedIdentityTransform(source, object : Context {}))
}
