package Vf

/** Entry point of this package into the component that implements it. */
interface EntryPoint
