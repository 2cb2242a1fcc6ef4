/*
 * Shorter name for Tink's protobuf message for one keyset entry.
 */
package keyset

typealias KeyEntryMessage = com.google.crypto.tink.proto.Keyset.Key
