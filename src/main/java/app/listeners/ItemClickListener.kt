package app.listeners

import recycler.ViewHolderBase

/** A list row's click: receives the clicked row's holder. */
typealias ItemClickListener = (ViewHolderBase) -> Unit
