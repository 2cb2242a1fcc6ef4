/*
 * Pairs a metadata name with its value; as a data class, two entries with equal fields are equal.
 */
package eventstore

data class MetadataEntry(val name: String, val value: String)
