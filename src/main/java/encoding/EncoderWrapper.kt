package encoding

/** A data encoder with the configuration it was built from ([config]: a json.JsonEncoderConfig). */
class EncoderWrapper(@JvmField val config: Any)
