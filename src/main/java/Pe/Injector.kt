package Pe

/** Injects the members of this package's Android entry points; implemented by the component that hosts them. */
interface Injector
