/*
 * Shorter name for the builder of Tink's protobuf keyset message.
 */
package keyset

typealias KeysetMessageBuilder = com.google.crypto.tink.proto.Keyset.Builder
