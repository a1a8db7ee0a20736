/*
 * Behaves like IdentityTransform, but builds on ContextTransform with a second Context that apply
 * never reads.
 */
package app.transform;

import app.base.ContextTransform;
import app.core.Context;
import app.core.Source;
import app.util.Values;

/** Paired Identity transform */
public final class PairedIdentityTransform extends ContextTransform {
    public PairedIdentityTransform(Source source, Context other) {
        super(source, other);
    }

    @Override
    public final Object apply(Object value) {
        // The value is returned only if this check completes.
        Values.check(value);
        return value;
    }
}
