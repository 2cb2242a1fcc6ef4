/*
 * Gives RecyclerView.LayoutManager the alias a_2; both names denote the same type.
 */
package androidx.recyclerview.widget

typealias a_2 = RecyclerView.LayoutManager
