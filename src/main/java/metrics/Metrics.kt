/*
 * Empty type that the tests expect to reach Sink.onMetrics.
 */
package metrics

class Metrics
