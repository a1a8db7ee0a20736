package player

import datasource.DataSpec
import metrics.Metrics
import policy.Policy

// Handed in by the caller: receives what SwitchDelegate.invoke passes on.
interface Sink {
    fun onDataSpec(dataSpec: DataSpec)
    fun onFormat(format: Format)
    fun onList(list: List<*>)
    fun onPolicy(policy: Policy)
    fun onEvent(event: Event)
    fun onMetrics(metrics: Metrics)
}
