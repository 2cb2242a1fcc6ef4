package com.google.common.collect

/** ImmutableList. */
typealias w0_2 = ImmutableList<Any?>
