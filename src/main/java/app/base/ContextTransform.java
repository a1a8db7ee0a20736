package app.base;

import app.core.Context;
import app.core.Source;

/** A transform that also keeps another context. */
public abstract class ContextTransform extends BaseTransform {
    protected final Context other;

    protected ContextTransform(Source source, Context other) {
        super(source);
        this.other = other;
    }
}
