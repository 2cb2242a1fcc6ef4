/*
 * Lets code in this package name FragmentManager as I_2.
 */
package androidx.fragment.app

typealias I_2 = FragmentManager
