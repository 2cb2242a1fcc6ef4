package state

/** The state a view drag helper works on (none yet: the holder starts null). */
class StateHolder
