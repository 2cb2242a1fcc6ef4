package keymanager

import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyTemplate

object KeyGeneration {
    /** New key material for [template], made by the key manager registered for its type. */
    @JvmStatic
    fun newKeyData(template: KeyTemplate): KeyData = Registry.newKeyData(template)
}
