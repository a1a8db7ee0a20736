package app.core;

/** The source a transform is made for, handed in by the caller. */
public interface Source {
}
