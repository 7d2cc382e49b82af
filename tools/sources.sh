#!/bin/bash
# Runs in Maven's generate-sources phase: links every file of src/main/java into
# target/app-src, the source root that javac compiles, except the files that README.md lists
# under "Not yet compiled". javac is handed only that tree, so a left-out file is not compiled
# behind the build's back through the source path.
set -euo pipefail
BASE=${1:?basedir}
OUT=$BASE/target/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
sed -n '/^## Not yet compiled/,/^## /s/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' "$BASE/README.md" | sort -u > "$BASE/target/not-compiled.txt"
cd "$BASE/src/main/java"
find . -name '*.java' | sed 's#^\./##' | sort | comm -23 - "$BASE/target/not-compiled.txt" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -name '*.java' | wc -l) files compiled, $(wc -l < "$BASE/target/not-compiled.txt") left out"
