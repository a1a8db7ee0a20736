/*
 * Passes each value to Values.check, then returns the same value unchanged.
 */
package app.transform;

import app.base.BaseTransform;
import app.core.Source;
import app.util.Values;

/** Identity transform */
public final class IdentityTransform extends BaseTransform {
    public IdentityTransform(Source source) {
        super(source);
    }

    @Override
    public final Object apply(Object value) {
        // The value is returned only if this check completes.
        Values.check(value);
        return value;
    }
}
