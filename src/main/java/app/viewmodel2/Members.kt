package app.viewmodel2

/** Members injection of this package by the component that implements it. */
interface Members
