package holders

import deserialized.DeserializedClass

/** The enum entry classes of a deserialized enum class ([owner]); their member names come from the enum's supertypes and its own functions and properties. */
class DescriptorHolder(@JvmField val owner: DeserializedClass)
