#!/usr/bin/env bash
# Copies src/main/java and stubs/ into TARGET/filtered-src, leaving out each path named in
# leave-out.txt (one path a line, relative to the project root, then "  # reason").
# kotlinc and javac both compile that copy, so both honour the list.
# usage: filter-sources.sh BASEDIR TARGETDIR
set -euo pipefail
basedir=$1 out=$2/filtered-src
rm -rf "$out"; mkdir -p "$out"
skip=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$basedir/leave-out.txt" | sort -u > "$skip"
cd "$basedir"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - "$skip" |
    while IFS= read -r f; do
      dest=$out/${f#"$root"/}
      mkdir -p "$(dirname "$dest")"; cp "$f" "$dest"
    done
done
rm -f "$skip"
