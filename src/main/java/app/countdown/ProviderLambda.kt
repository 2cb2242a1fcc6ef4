/*
 * Produces a value chosen by an integer set at construction, reading the target through an
 * unchecked cast that differs per branch, so pairing a kind with the wrong target type throws
 * ClassCastException at call time rather than at construction. Most branches call a wrapped
 * function, or another instance of this class, and cast its result to a ViewModelStoreOwner. Other
 * branches return the target itself, build a coroutine context or saveable registry, or run a side
 * effect and return Unit. One branch lists class path roots, opening each jar by reading its zip
 * central directory.
 */
package app.countdown

import androidx.navigation.fragment.findNavController

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment

import qb.i_2

import r0.H_2

import rh.K_2

import app.chat.d0_2

import sb.o_2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob

/**
 * Shared provider lambda; [kind] selects which value is produced from [target]
 * (view model store owners, fragments, contexts and library hooks).
 */
class ProviderLambda(
    val kind: Int,
    val target: Any,
) : () -> Any? {
    /**
     * Nothing is cached, so each call reruns its branch: side effects repeat, and branch 24
     * rescans the class path every time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A null or non-owner result from the wrapped function makes the cast throw.
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            1 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            2 -> {
                return target as ContactBottomSheetFragment
            }

            3 -> {
                // Delegating to another ProviderLambda lets an owner be resolved through a chain
                // of instances; the end result must still be a ViewModelStoreOwner.
                return (target as ProviderLambda).invoke() as ViewModelStoreOwner
            }

            4 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            5 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            6 -> {
                // getBackStackEntry throws IllegalArgumentException when that destination is not
                // currently on the fragment's back stack.
                return (target as ProfileSetupLiveTrackingFragment).findNavController().getBackStackEntry(2131363043)
            }

            7 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            8 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            9 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            10 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            11 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            12 -> {
                // Context plus replaces an element with the same key, so the target's dispatcher
                // and the name are layered over the supervisor job, and a failing child does not
                // cancel its siblings.
                return (SupervisorJob(null) + Bb.g_2(CoroutineExceptionHandler.Key, 0))
                    .plus((target as qb.e_2).dispatcher)
                    .plus(CoroutineName("ktor-okhttp-context"))
            }

            13 -> {
                return target as CountryListFragment
            }

            14 -> {
                return (target as ProviderLambda).invoke() as ViewModelStoreOwner
            }

            15 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            16 -> {
                return H_2(target as androidx.compose.runtime.saveable.SaveableStateRegistry, emptyList<Nothing>())
            }

            17 -> {
                return (target as Ab.d_2).d()
            }

            18 -> {
                // The key is removed from the preferences returned for the application; apply()
                // commits in memory at once and writes to disk in the background.
                val application = (target as d0_2).a
                val preferences = E4.n_2.t(application)
                val editor = preferences.edit()
                editor.remove("com.garnoro.close.DEEPLINK_QUERY")
                editor.apply()
                return Unit
            }

            // postValue may be called off the main thread; observers receive the empty list on a
            // later main-thread pass.
            19 -> {
                (target as MutableLiveData<Any?>).postValue(emptyList<Any>())
                return Unit
            }

            20 -> {
                return (target as o_2).c
            }

            21 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            22 -> {
                return target as ProgramBottomSheetFragment
            }

            23 -> {
                return (target as ProviderLambda).invoke() as ViewModelStoreOwner
            }

            24 -> {
                // Directory roots come first in the result and jar roots after, in class loader
                // resource order.
                val fileSystem = target as sh.e_2
                val loader = fileSystem.c_2
                val md = fileSystem.d
                // Directory roots on the class path
                val iterable = Collections.list(loader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        // Only file URLs can be turned into a File, so other protocols are dropped
                        // by mapNotNull.
                        Pair(md, q9.e_2.j(File(url.toURI())))
                    }
                }
                // Jar roots, opened as zip file systems
                val resources = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                val map = ArrayList<Pair<*, *>>()
                for (resource in resources) {
                    val url = resource.toString()
                    if (!url.startsWith("jar:file:")) {
                        continue
                    }
                    // A jar URL without the separator has no archive path to extract and is
                    // skipped.
                    val indexOf = url.indexOf("!")
                    if (indexOf == -1) {
                        continue
                    }
                    // For "jar:file:/x/a.jar!/META-INF/MANIFEST.MF", substring(4, indexOf) gives
                    // "file:/x/a.jar", the URI of the archive.
                    val zipPath = q9.e_2.j(File(URI.create(url.substring(4, indexOf))))
                    // use closes the opened file after the entries are read, even when a check
                    // below throws.
                    val zipFileSystem = md.openReadOnly(zipPath).use { zipFile ->
                        var scanOffset = zipFile.size() - 22
                        // The end record is 22 bytes without its comment, so the scan starts 22
                        // bytes before the end; a shorter file cannot hold one.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + zipFile.size())
                        }
                        // The comment length is 16 bits, so the record lies at most 65536 bytes
                        // before the first candidate; for a 100-byte file the scan runs from 78
                        // down to 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var commentByteCount: Int
                        var record: O.o_2
                        // Scan backwards for the end of central directory record
                        while (true) {
                            val source = rh.b_2.c(zipFile.source(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Masking with 0xffff reads each little-endian short as
                                    // unsigned, so a raw -1 becomes 65535.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Only single-disk archives are accepted: both disk numbers
                                    // must be 0 and the two entry counts must match.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size, which is not
                                    // needed.
                                    source.skip(4L)
                                    // The mask keeps offsets above 2 GB positive as an unsigned
                                    // 32-bit value.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = O.o_2(commentByteCount, entryCount, centralDirectoryOffset)
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // Moving back one byte per pass tolerates any comment length up to the
                            // bound.
                            scanOffset -= 1L
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, if present, replaces the record
                        val locatorOffset = scanOffset - 20
                        // The zip64 locator is 20 bytes right before the end record; with the
                        // record at 78 it is read at 58.
                        if (locatorOffset > 0L) {
                            rh.b_2.c(zipFile.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithCentralDirectory = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // The total disk count must be 1, matching the single-disk
                                    // rule above.
                                    if (locator.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    rh.b_2.c(zipFile.source(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + sh.b_2.c(101075792) +
                                                    " but was " + sh.b_2.c(signature)
                                            )
                                        }
                                        // Skips the 8-byte record size and the two 2-byte version
                                        // fields before the disk numbers.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDirectoryStart = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirectoryStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size to reach its
                                        // 64-bit offset.
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // The zip64 values replace the count and offset, while the
                                        // comment length from the first record is kept.
                                        record = O.o_2(commentByteCount, entryCount, centralDirectoryOffset)
                                    }
                                }
                            }
                        }
                        val centralDirectoryOffset = record.c
                        val entries = ArrayList<sh.f>()
                        // Entries are read sequentially from the central directory start, exactly
                        // as many as the record's count.
                        rh.b_2.c(zipFile.source(centralDirectoryOffset)).use { source ->
                            val entryCount = record.b
                            var index = 0L
                            while (index < entryCount) {
                                val entry = sh.b_2.d(source)
                                // Every local header must lie before the central directory;
                                // otherwise the archive is rejected.
                                if (entry.g >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries accepted by i_2.m are kept in the index.
                                if (i_2.m(entry.a)) {
                                    entries.add(entry)
                                }
                                index += 1L
                            }
                        }
                        K_2(zipPath, md, sh.b_2.b(entries))
                    }
                    // Each jar root is paired with the same shared value from sh.e_2, unlike
                    // directory roots, which are paired with the file system.
                    map.add(Pair(zipFileSystem, sh.e_2.f))
                }
                return iterable + map
            }

            25 -> {
                val ib = target as t0.b_2
                // Passes the negation of G to H on each call.
                ib.H.invoke(!ib.G)
                return Unit
            }

            26 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            27 -> {
                return R5.b_2(2, target as R5.c)
            }

            28 -> {
                return (target as () -> Any?).invoke() as ViewModelStoreOwner
            }

            else -> {
                // Any kind outside 0 to 28, including negatives, falls through to this cast.
                return target as ScanQrFragment
            }
        }
    }
}
