package app.graph

/** An activity's retained graph, built on the application scope (FactoryHolder is the app's). */
open class RetainedGraph(val singleton: Any)
