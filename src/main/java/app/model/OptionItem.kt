package app.model

/** A selectable row in a list of options. */
class OptionItem(val option: Any?)
