/*
 * Another local name for Compose's Density, the pixels-per-dp and font scale interface.
 */
package units

typealias LocalValue = androidx.compose.ui.unit.Density
