/*
 * Wraps one untyped target and, depending on the interface method called, treats it as a different
 * type: an AES key for encrypt and decrypt, a keyset builder for key management, a QR scan
 * fragment, a values store, a queued task, a context holder or a menu delegate. The constructor
 * that runs decides the target, so a caller may only use the methods whose cast matches it; any
 * other cast, or a null target from the no-argument constructor, throws. Ciphertexts are laid out
 * as a 12-byte IV, the encrypted bytes and a 16-byte tag, and decrypt retries decryptOnce once
 * after a short random pause.
 */
package app.crypto

import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.lifecycle.viewModelScope
import cache.TypeCache
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import definitions.Definition
import emoji.EmojiManager
import emojiload.LoadCallback
import factories.TripleProvider
import inject.InstanceProvider
import inject.Providers
import java.security.GeneralSecurityException
import java.security.ProviderException
import java.security.SecureRandom
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import jobs.ListenerNode
import keymanager.KeyGeneration
import keyset.KeyEntryMessage
import keyset.KeyTemplateMessage
import keyset.KeysetMessage
import keyset.KeysetMessageBuilder
import kotlinx.coroutines.launch
import legacy.LegacyDefinition
import linkedlist.LinkedNode
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import params.UrlEncoding
import params.ValuesBuilder
import params.ValuesStore
import providers.PairedProvider
import runtime.ContextHolder
import stateimpl.ConstantBoolState
import statecore.Policies
import statecore.StateFactory
import statecore.ValueState
import support.IndexedProvider
import support.TaggedValue
import support.ValuesDecoding
import taskqueue.QueuedTask
import tasks.FailureListener

class AesGcmCipher : MenuPresenter.Callback, FailureListener, InstanceProvider, BarcodeCallback, ValuesBuilder {

    /**
     * Holds the object that each method casts to its own expected type; it is public and mutable,
     * so it can be replaced after construction.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    companion object {
        // Random non-zero positive key id
        @JvmStatic
        fun randomKeyId(): Int {
            val random = SecureRandom()
            val bytes = ByteArray(4)
            var result = 0
            while (result == 0) {
                random.nextBytes(bytes)
                // The first byte is masked with 0x7f so the sign bit stays clear and the id is
                // never negative; the loop redraws when the result is zero, e.g. bytes 80 00 00 00
                // give 0 and are rejected, while 80 00 00 01 give 1.
                result = ((bytes[0].toInt() and 0x7f) shl 24) or
                        ((bytes[1].toInt() and 0xff) shl 16) or
                        ((bytes[2].toInt() and 0xff) shl 8) or
                        (bytes[3].toInt() and 0xff)
            }
            return result
        }
    }

    /**
     * Reads the scanned text as base64 without line wraps holding UTF-8 JSON, parses it into a
     * ProfileQr with the view model's Moshi adapter, and opens that profile in the view model's
     * coroutine scope.
     */
    override fun barcodeResult(result: BarcodeResult) {
        val text = result.text
        if (text != null) {
            val viewModel = (target as ScanQrFragment).viewModel
            // The same text as the current query is ignored, so repeated scans
            // of one code are not reprocessed.
            if (text != viewModel.query) {
                // The query is stored before decoding, so text that fails to parse is also skipped
                // on the next identical scan.
                viewModel.query = text
                try {
                    val bytes = Base64.decode(text, Base64.NO_WRAP)
                    val json = String(bytes, Charsets.UTF_8)
                    val profileQr = viewModel.moshi.adapter(ProfileQr::class.java).fromJson(json)
                    // A null parse result, such as the JSON literal null, opens nothing and
                    // reports nothing.
                    if (profileQr != null) {
                        viewModel.viewModelScope.launch {
                            viewModel.openProfile(profileQr)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in base64 decoding, JSON parsing or adapter lookup is reported
                    // by posting this fixed value to queryLiveData.
                    viewModel.queryLiveData.setValue(2132018251)
                }
            }
        }
    }

    /**
     * Calls decryptOnce and, only for ProviderException or GeneralSecurityException, waits and
     * tries exactly once more; any other exception is rethrown at once, and a failure on the
     * second try reaches the caller.
     */
    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray {
        return try {
            decryptOnce(ciphertext, associatedData)
        } catch (e: Exception) {
            if (e !is ProviderException && e !is GeneralSecurityException) throw e
            Log.w("r", "encountered a potentially transient KeyStore error, will wait and retry", e)
            // Math.random is in [0, 1), so the product truncates to a pause of 0 to 99 ms.
            val delay = (Math.random() * 100.0).toInt().toLong()
            // An interrupt during the pause is swallowed and the retry still runs.
            try {
                Thread.sleep(delay)
            } catch (interrupted: InterruptedException) {
            }
            decryptOnce(ciphertext, associatedData)
        }
    }

    override fun get(): Any? {
        // Used by the provider chain built in the ContextHolder constructor, where an instance
        // wrapping the holder supplies its context.
        return (target as ContextHolder).context
    }

    // Layout: 12-byte IV, ciphertext, 16-byte tag
    @Throws(GeneralSecurityException::class)
    fun decryptOnce(ciphertext: ByteArray, associatedData: ByteArray): ByteArray {
        // 28 is the 12-byte IV plus the 16-byte tag, so anything shorter cannot hold even an empty
        // plaintext.
        if (ciphertext.size < 28) {
            throw GeneralSecurityException("ciphertext too short")
        }
        // The IV is taken from the first 12 bytes; the tag length is given in bits, 128 bits being
        // the 16-byte tag.
        val spec = GCMParameterSpec(128, ciphertext, 0, 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, target as SecretKey, spec)
        cipher.updateAAD(associatedData)
        // Everything after the IV, tag included, goes to doFinal, which checks the tag against the
        // associated data; a 40-byte input yields 40 - 28 = 12 plaintext bytes.
        return cipher.doFinal(ciphertext, 12, ciphertext.size - 12)
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray {
        // The output is plaintext.size + 28 bytes, and 2147483619 + 28 = 2147483647, the largest
        // Int, so this bound keeps that sum from overflowing.
        if (plaintext.size > 2147483619) {
            throw GeneralSecurityException("plaintext too long")
        }
        val output = ByteArray(plaintext.size + 28)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher picks one during init; it is read back from cipher.iv
        // after encryption.
        cipher.init(Cipher.ENCRYPT_MODE, target as SecretKey)
        cipher.updateAAD(associatedData)
        // Ciphertext and tag are written from offset 12, leaving the front of the array for the IV
        // copied next; a 5-byte plaintext gives 12 + 5 + 16 = 33 bytes.
        cipher.doFinal(plaintext, 0, plaintext.size, output, 12)
        System.arraycopy(cipher.iv, 0, output, 0, 12)
        return output
    }

    fun emojiLoadState(): ValueState {
        val emojiManager = EmojiManager.get()
        val state: ValueState
        // When loadState is 1 a state that is already true is returned; otherwise a false state is
        // returned and a LoadCallback holding that state and this instance is registered with the
        // manager.
        if (emojiManager.loadState == 1) {
            state = ConstantBoolState(true)
        } else {
            val mutableState = StateFactory.create(false, Policies.defaultPolicy)
            emojiManager.registerInitCallback(LoadCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun buildHandle(): TaggedValue {
        val keyset = (target as KeysetMessageBuilder).build() as KeysetMessage
        // A keyset with zero keys is rejected before it is wrapped with tag 7.
        if (keyset.keyCount <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return TaggedValue(7, keyset)
    }

    @Synchronized
    fun hasKeyId(id: Int): Boolean {
        // Linear scan over the builder's key list; it holds the same monitor as newKey, which
        // calls it while picking an id.
        for (entry in Collections.unmodifiableList((target as KeysetMessageBuilder).keyList)) {
            if ((entry as KeyEntryMessage).keyId == id) {
                return true
            }
        }
        return false
    }

    override fun entries(): Set<*> {
        return ValuesDecoding.decode(target as ValuesStore).entries()
    }

    @Throws(GeneralSecurityException::class)
    fun newKey(template: KeyTemplateMessage): KeyEntryMessage {
        synchronized(this) {
            // Creates key material from the template, then draws random ids until one is absent
            // from the target keyset; the entry is returned enabled and is not added to the keyset
            // here.
            val keyData = KeyGeneration.newKeyData(template)
            // This lock is the monitor already held by the outer block, and since it is reentrant
            // it does not block.
            val keyId = synchronized(this) {
                var id = randomKeyId()
                while (hasKeyId(id)) {
                    id = randomKeyId()
                }
                id
            }
            val prefixType = template.outputPrefixType
            // A template with UNKNOWN_PREFIX gets the TINK prefix type; any other prefix type is
            // kept as is.
            val outputPrefixType = if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) OutputPrefixType.TINK else prefixType
            val builder = KeyEntryMessage.newBuilder()
            builder.setKeyData(keyData)
            builder.setKeyId(keyId)
            builder.setStatus(KeyStatusType.ENABLED)
            builder.setOutputPrefixType(outputPrefixType)
            return builder.build()
        }
    }

    fun removeFromQueue(definition: Definition) {
        val node = (target as TypeCache).find(definition) as ListenerNode?
        if (node != null) {
            var current = LinkedNode.nextUpdater.get(node) as LinkedNode
            while (!current.equals(node)) {
                current = current.nextNode()
            }
        }
    }

    override fun onFailure(e: Exception) {
        val task = target as QueuedTask
        // Under the queue's lock, a failed task that is the head is removed, activeCount is reset
        // to 0 and the new head is taken; a task that is not the head changes nothing and starts
        // nothing.
        val next = synchronized(task.owner.pending) {
            if (task.owner.pending.peek() === task) {
                task.owner.pending.remove()
                val queue = task.owner
                queue.activeCount = 0
                queue.pending.peek()
            } else {
                null
            }
        }
        // The failure is set on the task's completion outside the lock, and only then is the next
        // task started.
        task.completion.setException(e)
        next?.start()
    }

    override fun names(): Set<String> {
        // Stored keys are kept encoded, so each is decoded before being returned; keys that decode
        // to the same name appear once in the set.
        return (target as ValuesStore).values.keys.map { UrlEncoding.decodeComponent(it, 0, 0, 15) }.toSet()
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as CompatDelegate).closeActionMenu(menu)
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val callback = (target as CompatDelegate).window.callback
        if (callback != null) {
            // The sub-menu is passed on only when the window has a callback; true is returned
            // either way.
            callback.onMenuOpened(108, subMenu)
        }
        return true
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        // Name and values are encoded with different flags before storage; getAll encodes the name
        // the same way to look values up and decodes what it finds.
        val encodedName = UrlEncoding.encodeComponent(name, false)
        val encodedValues = values.map { UrlEncoding.encodeComponent(it, true) }
        (target as ValuesStore).appendAll(encodedName, encodedValues)
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        // intermediate result points are not used
    }

    override fun getAll(name: String): List<String>? {
        val encodedName = UrlEncoding.encodeComponent(name, false)
        // When the store has nothing under the encoded name and returns null, null is returned
        // rather than an empty list.
        return (target as ValuesStore).getAll(encodedName)?.map { UrlEncoding.decodeComponent(it, 0, 0, 11) }
    }

    constructor(contextHolder: ContextHolder) {
        // A second instance wraps the holder so that its get() returns the holder's context; it
        // feeds each provider below, and the last wrapped one becomes this target.
        val contextProvider = AesGcmCipher(contextHolder as Any)
        val provider1 = Providers.memoize(IndexedProvider(contextProvider, 1))
        val provider2 = Providers.memoize(PairedProvider(contextProvider, provider1))
        val provider3 = Providers.memoize(IndexedProvider(contextProvider, 0))
        val provider4 = Providers.memoize(TripleProvider(provider2, provider3, contextProvider, 27))
        target = Providers.memoize(TaggedValue(0, provider4))
    }

    constructor(kind: Int) {
        // Kind 10 makes the target a TypeCache; any other value makes a Definition(12) on API 28
        // and later and a LegacyDefinition(12) below that.
        when (kind) {
            10 -> target = TypeCache()
            else -> target = if (Build.VERSION.SDK_INT >= 28) Definition(12) else LegacyDefinition(12)
        }
    }

    /**
     * Leaves target null, so a target must be assigned before any method that casts it is called.
     */
    constructor()
}
