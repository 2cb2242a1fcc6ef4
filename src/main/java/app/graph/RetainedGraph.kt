package app.graph

/** An activity's retained graph, built on the application scope. */
class RetainedGraph(val singleton: Any)
