#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res (libs module) by Debian's aapt2. Writes the app's R and one R per
# library package under $1/generated-sources/r, the linked resources.ap_, and the test_config.properties through
# which Robolectric loads them. The app's assets are src/main/assets merged over the AARs' assets (in $1/assets).
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$root/libs/target/aars
zips=$target/res-zips
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$root/src/main/AndroidManifest.xml
res=$root/src/main/res
mkdir -p "$zips" "$gen" "$target/res"
packages=()
libs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  zip=$zips/$name.zip
  if [ ! -f "$zip" ] || [ "$dir/.done" -nt "$zip" ]; then
    bash "$root/build/patch-aar-res.sh" "$dir/res"
    aapt2 compile --dir "$dir/res" -o "$zip"
  fi
  libs+=(-R "$zip")
done
rm -rf "$target/assets"; mkdir -p "$target/assets"
for dir in "$aars"/*/assets/; do
  [ -d "$dir" ] && cp -r "$dir." "$target/assets/"
done
cp -r "$root/src/main/assets/." "$target/assets/"
rm -f "$zips/app.zip"
aapt2 compile --dir "$res" -o "$zips/app.zip"
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -o "$target/res/resources.ap_" -I "$framework" --manifest "$manifest" -A "$target/assets" \
  --java "$gen" --auto-add-overlay "${libs[@]}" -R "$zips/app.zip" \
  --extra-packages "$(printf "%s\n" "${packages[@]}" | grep . | sort -u | paste -sd:)" --min-sdk-version 24 --target-sdk-version 34
python3 "$root/build/restore-lstar.py" "$gen"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/res/resources.ap_
android_merged_manifest=$manifest
android_custom_package=jp.sybetix.app.android
android_merged_assets=$target/assets
PROPS
