package app.core;

/** Another context a transform keeps, handed in by the caller. */
public interface Context {
}
