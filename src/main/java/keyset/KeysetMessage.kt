/*
 * Shorter name for Tink's protobuf message holding a whole keyset.
 */
package keyset

typealias KeysetMessage = com.google.crypto.tink.proto.Keyset
