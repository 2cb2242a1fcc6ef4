/*
 * Shorter name for Tink's protobuf key template message.
 */
package keyset

typealias KeyTemplateMessage = com.google.crypto.tink.proto.KeyTemplate
