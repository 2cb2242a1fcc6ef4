// Room 2.6.1's processor (its shaded kotlinx-metadata-jvm) refuses to read Kotlin metadata newer
// than 2.0; the app and its libraries are compiled by Kotlin 2.4. This writes a copy of
// KotlinClassMetadata$Companion whose version check (checkMetadataVersionForRead) returns at once,
// so the processor reads the metadata; it goes before room-compiler-processing on kapt's class path.
// usage: java -cp asm.jar MetadataPatch.java ROOM_COMPILER_PROCESSING_JAR OUTDIR
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.objectweb.asm.*;

public class MetadataPatch {
  public static void main(String[] a) throws Exception {
    String name = "androidx/room/jarjarred/kotlinx/metadata/jvm/KotlinClassMetadata$Companion.class";
    byte[] in;
    try (ZipFile z = new ZipFile(a[0])) { in = z.getInputStream(z.getEntry(name)).readAllBytes(); }
    ClassReader r = new ClassReader(in);
    ClassWriter w = new ClassWriter(r, 0);
    r.accept(new ClassVisitor(Opcodes.ASM9, w) {
      @Override public MethodVisitor visitMethod(int acc, String n, String d, String s, String[] e) {
        MethodVisitor mv = super.visitMethod(acc, n, d, s, e);
        if (!n.equals("checkMetadataVersionForRead") || !d.endsWith(")V")) return mv;
        mv.visitCode(); mv.visitInsn(Opcodes.RETURN); mv.visitMaxs(0, 2); mv.visitEnd();
        return null;  // drop the original body
      }
    }, 0);
    Path out = Paths.get(a[1], name);
    Files.createDirectories(out.getParent());
    Files.write(out, w.toByteArray());
  }
}
