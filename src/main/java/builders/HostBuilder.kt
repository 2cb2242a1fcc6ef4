package builders

/** Builds the child (fragment and view) components of an activity component; implemented by that component. */
interface HostBuilder
