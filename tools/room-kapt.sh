#!/usr/bin/env bash
# Room's annotation processor (room-compiler) over the Room sources only, after the main compile.
# kapt over all sources fails (stubs of @Composable code, Java needing Kotlin classes), so:
#  1. the files of TARGET/filtered-src with @Dao, @Entity, @Database, @TypeConverter(s) or
#     @DatabaseView are copied to TARGET/room-src;
#  2. kotlinc with the kapt plugin (stubs and apt) reads only those, with TARGET/classes (the app
#     just compiled, the AAR classes) and the jar class path on its class path; room-compiler
#     (class path from tools/room/pom.xml) writes EventDatabase_Impl and the *Dao_Impl classes
#     as Java to TARGET/generated-sources/room;
#  3. javac compiles that Java into TARGET/classes.
# usage: room-kapt.sh BASEDIR TARGETDIR [OFFLINE(true|false)]
set -euo pipefail
basedir=$1 target=$2 offline=${3:-false}
mvnopt=(-B -q); [ "$offline" = true ] && mvnopt+=(-o)
src=$target/room-src work=$target/room-kapt gen=$target/generated-sources/room
rm -rf "$src" "$work" "$gen"; mkdir -p "$src" "$work/stubs" "$work/classes" "$work/incr" "$gen"
(cd "$target/filtered-src" &&
  grep -rlE --include='*.kt' --include='*.java' '@(Dao|Entity|Database|TypeConverters?|DatabaseView)\b' . |
  sort | while IFS= read -r f; do mkdir -p "$src/$(dirname "$f")"; cp "$f" "$src/$f"; done)
echo "room-kapt: $(find "$src" -type f | wc -l) Room source files"

m2=${MAVEN_REPO:-$HOME/.m2/repository}
kv=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' "$basedir/pom.xml" | head -n1)
kjar() { echo "$m2/org/jetbrains/kotlin/$1/$kv/$1-$kv.jar"; }
kapt=$(kjar kotlin-annotation-processing-embeddable)
[ -f "$kapt" ] || mvn "${mvnopt[@]}" dependency:get -Dartifact="org.jetbrains.kotlin:kotlin-annotation-processing-embeddable:$kv" -Dtransitive=false
# the compiler's own class path (the jars kotlin-maven-plugin resolved)
kc=$(kjar kotlin-compiler-embeddable):$(kjar kotlin-stdlib):$(kjar kotlin-script-runtime):$(kjar kotlin-daemon-embeddable)
kc=$kc:$(kjar kotlin-build-tools-api):$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar
kc=$kc:$(ls "$m2"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | sort -V | tail -n1)
# Room's processor path
mvn "${mvnopt[@]}" -f "$basedir/tools/room/pom.xml" dependency:build-classpath -Dmdep.outputFile="$work/ap.txt" >/dev/null
cp=$target/classes:$(cat "$target/aar/jars.txt")
# Room 2.6.1 reads Kotlin metadata up to 2.0 only: a patched check goes first on its path
asm=$(tr ':' '\n' < "$work/ap.txt" | grep '/asm-[0-9.]*\.jar$' | head -n1)
rcp=$(tr ':' '\n' < "$work/ap.txt" | grep '/room-compiler-processing-[0-9.]*\.jar$' | head -n1)
java -cp "$asm" "$basedir/tools/room/MetadataPatch.java" "$rcp" "$work/patch"

P=plugin:org.jetbrains.kotlin.kapt3
args=(-Xplugin="$kapt" -P "$P:aptMode=stubsAndApt" -P "$P:sources=$gen" -P "$P:classes=$work/classes"
      -P "$P:stubs=$work/stubs" -P "$P:incrementalData=$work/incr" -P "$P:correctErrorTypes=true"
      -P "$P:apOption=room.exportSchema=false" -P "$P:apclasspath=$work/patch")
for j in $(tr ':' ' ' < "$work/ap.txt"); do args+=(-P "$P:apclasspath=$j"); done
java -Xmx3g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$work/out" -jvm-target 17 -no-stdlib -no-reflect -Xmetadata-version=2.0.0 \
  -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$cp" "${args[@]}" "$src"

mapfile -t java < <(find "$gen" -name '*.java' | sort)
echo "room-kapt: ${#java[@]} generated Java files"
[ ${#java[@]} -gt 0 ] || { echo "room-kapt: Room generated nothing" >&2; exit 1; }
javac -nowarn -encoding UTF-8 --release 17 -proc:none -cp "$cp" -d "$target/classes" "${java[@]}"
[ -d "$work/classes" ] && cp -r "$work/classes/." "$target/classes/"
