package metrics

typealias ClientMetricsData = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
