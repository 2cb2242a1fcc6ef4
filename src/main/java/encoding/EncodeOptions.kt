/*
 * Gives Glide's load Options type a local name for the encoders.
 */
package encoding

typealias EncodeOptions = com.bumptech.glide.load.Options
