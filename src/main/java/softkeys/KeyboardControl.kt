package softkeys

typealias KeyboardControl = androidx.core.view.SoftwareKeyboardControllerCompat
