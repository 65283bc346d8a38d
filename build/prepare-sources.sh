#!/usr/bin/env bash
# Copies what the app module compiles into $1/app-src: every .java/.kt of src/main/java and of stubs/java (the
# stand-ins) that left-out.txt does not name (the first-commit files that don't compile yet).
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
out=$target/app-src
rm -rf "$out"; mkdir -p "$out"
grep -v '^\s*\(#\|$\)' "$root/left-out.txt" | sort > "$target/left-out.sorted" || true
for dir in src/main/java stubs/java; do
  [ -d "$root/$dir" ] || continue
  cd "$root/$dir"
  find . -type f \( -name '*.java' -o -name '*.kt' \) | sed "s|^\./|$dir/|" | sort > "$target/sources.txt"
  comm -23 "$target/sources.txt" "$target/left-out.sorted" | sed "s|^$dir/||" | tar -cf - -T - | tar -xf - -C "$out"
done
