#!/usr/bin/env bash
# Copies what the app module compiles into $1/app-src: every .java/.kt of src/main/java that left-out.txt does not
# name (the first-commit files that don't compile yet), and the stand-ins of stubs/java.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
out=$target/app-src
rm -rf "$out"; mkdir -p "$out"
cd "$root/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|' | sort > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$root/left-out.txt" | sort > "$target/left-out.sorted" || true
comm -23 "$target/all-sources.txt" "$target/left-out.sorted" | sed 's|^src/main/java/||' | tar -cf - -T - | tar -xf - -C "$out"
if [ -d "$root/stubs/java" ]; then
  cp -r "$root/stubs/java/." "$out/"
fi
