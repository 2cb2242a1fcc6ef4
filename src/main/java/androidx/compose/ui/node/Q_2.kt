package androidx.compose.ui.node

/** An action a node hands its owner to run once the current changes are applied. */
typealias Q_2 = () -> Unit
