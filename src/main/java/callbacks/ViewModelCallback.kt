package callbacks

/** An action bound to a view model; [kind] picks which one. */
class ViewModelCallback(val kind: Int, val owner: Any)
