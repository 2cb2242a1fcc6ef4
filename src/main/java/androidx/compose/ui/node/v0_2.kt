package androidx.compose.ui.node

import P0.l_2

/** The tail node every node chain ends with; it is of no kind. */
class v0_2 : l_2(0)
