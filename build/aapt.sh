#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, then compiles src/main/AndroidManifest.xml, src/main/res and every unpacked AAR's res/ (target/aar/*) into one resource
# table with Debian's aapt: R sources for the app and for each library package, and the resources apk that
# Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt.sh: needs Debian's packages aapt and android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes"
# each AAR unpacked under target/aar/NAME; its classes.jar and libs/*.jar into target/classes (compile and test path)
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$T/aar/$name"
  for jar in "$T/aar/$name/classes.jar" "$T/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || [ $? -eq 11 ]; }
    # Kotlin finds a library's top-level functions (androidx.core.view.isVisible) through its .kotlin_module
    [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || [ $? -eq 11 ]; }
  done
done
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/generated-test-resources/robolectric"
res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  manifest="$dir/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt (Android 10) knows no android:lStar: drop those lines as the res is staged;
    cp -r "$dir/res" "$T/aar-res/$name"
    # it writes ids as <item type="id">, not <id>, and takes no format on an android: attr in a styleable
    # and wants an id that a layout names before it is declared written as @+id
    { grep -rl '"@id/' "$T/aar-res/$name" || true; } | xargs -r sed -i 's|"@id/|"@+id/|g'
    { grep -rl 'format="[^"]*" name="android:' "$T/aar-res/$name" || true; } | xargs -r sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g'
    { grep -rl '<id name=' "$T/aar-res/$name" || true; } | xargs -r sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g'
    { grep -rl 'android:lStar' "$T/aar-res/$name" || true; } | xargs -r sed -i '/android:lStar/d'
    res_args+=(-S "$T/aar-res/$name")
  fi
done
# cn.melsavio.libraries is the in-house UI library: its resources stand in src/main/res
extra=$(printf '%s\n' "${packages[@]}" cn.melsavio.libraries | grep -vx 'com.a3733.gamebox' | sort -u | paste -sd: -)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.apk"
root=$(pwd)
mkdir -p "$T/generated-test-resources/robolectric/com/android/tools"
cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.a3733.gamebox
PROPS
