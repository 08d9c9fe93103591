#!/usr/bin/env bash
# Android side of the build (run by Maven at generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aar, links the resources with Debian's aapt into
# R.java and target/resources.ap_, compiles the AIDL files, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
BASE="$PWD"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-sources/aidl"
rm -rf "$T/aar-x" "$T/aar-res" && mkdir -p "$T/aar-x/main" "$T/aar-x/test" "$T/aar-res"

unpack() { # $1 aar, $2 folder to unpack into, $3 classes folder
  local name; name=$(basename "$1" .aar)
  mkdir -p "$2/$name" && unzip -q -o "$1" -d "$2/$name"
  [ -f "$2/$name/classes.jar" ] && unzip -qq -o "$2/$name/classes.jar" -d "$3"
  for j in "$2/$name"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$3"; done
  return 0
}

EXTRA="com.zenlenix:com.belrero.updatalibrary"
RES_ARGS=(-S "$BASE/src/main/res")
for d in "$BASE"/stubs/*/res; do [ -d "$d" ] && RES_ARGS+=(-S "$d"); done
for aar in "$T"/aar/main/*.aar; do
  unpack "$aar" "$T/aar-x/main" "$T/classes"
  name=$(basename "$aar" .aar); x="$T/aar-x/main/$name"
  if [ -s "$x/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    EXTRA="$EXTRA:$pkg"
  fi
  if [ -d "$x/res" ]; then
    # aapt v1 can't read three things in newer AAR resources; fix them in a copy.
    cp -r "$x/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
done

main_aars=$(ls "$T"/aar/main)
for aar in "$T"/aar/test/*.aar; do
  grep -qx "$(basename "$aar")" <<<"$main_aars" || unpack "$aar" "$T/aar-x/test" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"

AIDL_DIRS=("$BASE/src/main/aidl" "$BASE"/stubs/*/aidl)
AIDL_INCLUDES=("${AIDL_DIRS[@]/#/-I}")
for d in "${AIDL_DIRS[@]}"; do
  [ -d "$d" ] && find "$d" -name '*.aidl' -exec aidl "${AIDL_INCLUDES[@]}" -o"$T/generated-sources/aidl" {} \;
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belrero.jiangxirescuejava
PROPS
