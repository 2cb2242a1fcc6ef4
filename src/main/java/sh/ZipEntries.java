/*
 * Reads zip entries through Okio's internal zip functions: read builds an f from one entry's
 * canonical path and offset, and open mounts a zip file as a FileSystem that keeps directories and
 * the entries whose paths are in kept.
 */
package sh;

import java.io.IOException;
import java.util.Set;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

/** Okio's zip reading, whose Kotlin API is internal, called from Java. */
public final class ZipEntries {
    private ZipEntries() {}

    public static f read(BufferedSource source) throws IOException {
        ZipEntry entry = ZipFilesKt.readEntry(source);
        return new f(entry.getCanonicalPath(), entry.getOffset());
    }

    public static FileSystem open(Path zipPath, FileSystem fileSystem, Set<Path> kept) throws IOException {
        return ZipFilesKt.openZip(zipPath, fileSystem, entry -> entry.isDirectory() || kept.contains(entry.getCanonicalPath()));
    }
}
