package app.base;

import app.core.Source;

/** Base of the transforms: keeps the source they were made for. */
public abstract class BaseTransform {
    protected final Source source;

    protected BaseTransform(Source source) {
        this.source = source;
    }

    public abstract Object apply(Object value);
}
