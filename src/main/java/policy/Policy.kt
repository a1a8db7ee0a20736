/*
 * Empty type that the tests pass as a kind-8 target to Sink.onPolicy.
 */
package policy

class Policy
