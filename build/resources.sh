#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes onto target/classes),
# links src/main/res with every AAR's res through Debian's aapt into R classes and target/resources.ap_,
# and points Robolectric at the manifest and the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${asset_args[@]}" -I "$FRAMEWORK" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=com.belnofen.icallscreen"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
