package app.util;

import java.util.Objects;

public final class Values {
    private Values() {
    }

    /** Rejects a null value with a NullPointerException; every other value passes. */
    public static void check(Object value) {
        Objects.requireNonNull(value, "value");
    }
}
