#!/usr/bin/env bash
# Android libraries (AARs) in a Maven build without the Android SDK or Gradle.
#  1. classes.jar (and libs/*.jar) of every AAR go into target/classes (main) or
#     target/test-classes (test scope): kotlinc, javac and surefire already have those
#     directories on their class paths.
#  2. Debian's aapt compiles src/main/res together with the AARs' res/ folders (made
#     aapt1-compatible by aapt1-compat.py) into the app's R.java and target/resources.ap_,
#     the binary resources Robolectric loads (test_config.properties); lib-r.py then writes
#     R.java for every library package that has resources (its R.txt symbols, the app's ids).
# Maven lists the AAR files (dependency:build-classpath -> target/aar/{main,test}.txt).
# usage: android-prep.sh BASEDIR TARGETDIR FRAMEWORK_APK
set -euo pipefail
basedir=$1 target=$2 framework=$3
work=$target/aar
# AAR classes are merged into the output folders: start them afresh so that nothing of an
# earlier dependency set (or Kotlin version) lingers; kotlinc and javac rebuild them anyway.
rm -rf "$target/classes" "$target/test-classes"
res=(-S "$basedir/src/main/res")
pkgs=()
for scope in main test; do
  classes=$target/classes; [ "$scope" = test ] && classes=$target/test-classes
  rm -rf "${work:?}/$scope"; mkdir -p "$work/$scope" "$classes"
  for aar in $(tr ':' ' ' < "$work/$scope.txt"); do
    d=$work/$scope/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x META-INF/MANIFEST.MF module-info.class
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)=$d/R.txt")
  done
done
find "$work" -depth -type d -regex ".*/res/[a-z]+.*-v3[0-9].*" -exec rm -rf {} +
# API 31 attribute unknown to the API 29 framework: a plain attribute keeps its styleable slot
grep -rl "android:lStar" "$work"/*/*/res | xargs -r sed -i -e "s/android:lStar=\"[^\"]*\"//" -e "s/\"android:lStar\"/\"lStar\"/"
python3 "$basedir/tools/aapt1-compat.py" "$work"/main/*/res "$work"/test/*/res
gen=$target/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --extra-packages nu.veldezo.sportid:com.garnoro.close:nu.veldezo.event_core.core -M "$basedir/src/main/AndroidManifest.xml" \
  "${res[@]}" -I "$framework" -J "$gen" --output-text-symbols "$work" -F "$target/resources.ap_"
# R classes of the libraries: their own symbols (R.txt), the app's ids
python3 "$basedir/tools/lib-r.py" "$work/R.txt" "$gen" ${pkgs[@]+"${pkgs[@]}"}
# view-binding classes of the app's layouts
python3 "$basedir/tools/viewbinding.py" "$basedir" "$gen"
