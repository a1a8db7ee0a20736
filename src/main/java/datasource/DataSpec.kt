/*
 * Empty type that the tests pass as a kind-4 target to Sink.onDataSpec.
 */
package datasource

class DataSpec
