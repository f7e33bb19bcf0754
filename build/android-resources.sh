#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK.
#   usage: android-resources.sh BASEDIR TARGETDIR APP_PACKAGE [JETIFIER_CLASSPATH]
# Expects maven-dependency-plugin copy-dependencies (includeTypes=aar) to have copied the AARs:
#   TARGET/aar-files/main/*.aar   (compile/runtime-scope AARs, direct and transitive)
#   TARGET/aar-files/test/*.aar   (test-scope-only AARs, e.g. androidx.test:monitor from Robolectric)
# Does:
#   0. (with JETIFIER_CLASSPATH) rewrites pre-AndroidX AARs (classes, res XML, manifest that
#      still name android.support.*) to androidx.* with Jetifier, as AGP's enableJetifier did;
#   1. unzips each AAR to TARGET/aars/<name>/ and copies its classes.jar (+ libs/*.jar) classes into
#      TARGET/classes (main) or TARGET/test-classes (test), so javac and surefire see them;
#   2. runs Debian's aapt (v1) over the app res + every AAR res against framework-res.apk,
#      writing R.java for the app and for every AAR package, and TARGET/resources.ap_;
#   3. writes com/android/tools/test_config.properties (Robolectric's build-system API).
set -euo pipefail
BASE=$1; T=$2; PKG=$3; JETIFIER_CP=${4:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/r-new" \
         "$T/generated-test-resources/robolectric/com/android/tools"

jet_tool() {  # compile build/Jetify.java once per target dir
  [ -f "$T/jetify-tool/Jetify.class" ] && return
  javac -nowarn -d "$T/jetify-tool" -cp "$JETIFIER_CP" "$BASE/build/Jetify.java" 2>/dev/null
}
needs_jetifier() {  # names android.support.* and not androidx.* (androidx libs keep some
  local d=$1 sup=0 ax=0  # android.support AIDL names on purpose: never jetify those)
  if [ -f "$d/classes.jar" ]; then
    sup=$(unzip -p "$d/classes.jar" | grep -ac 'android/support/' || true)
    ax=$(unzip -p "$d/classes.jar" | grep -ac 'androidx/' || true)
  fi
  if grep -rqs 'android\.support\.' "$d/AndroidManifest.xml" "$d/res"; then sup=$((sup+1)); fi
  if grep -rqs 'androidx\.' "$d/AndroidManifest.xml" "$d/res"; then ax=$((ax+1)); fi
  [ "$sup" -gt 0 ] && [ "$ax" -eq 0 ]
}
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

RES_ARGS=(); EXTRA=()
for kind in main test; do
  [ -d "$T/aar-files/$kind" ] || continue
  dest="$T/classes"; [ "$kind" = test ] && dest="$T/test-classes"
  for aar in "$T/aar-files/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    # copy-dependencies' excludeScope does not drop compile/runtime AARs from the test copy
    [ "$kind" = test ] && [ -f "$T/aar-files/main/$(basename "$aar")" ] && continue
    name=$(basename "$aar" .aar); d="$T/aars/$kind/$name"
    stamp="$dest/META-INF/aar-stamps/$name"   # lives in the class dir: a wiped dir re-copies
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qqo "$aar" -d "$d"
      if [ -n "$JETIFIER_CP" ] && needs_jetifier "$d"; then
        jet_tool; mkdir -p "$T/jetified"
        java -cp "$T/jetify-tool:$JETIFIER_CP" Jetify "$aar" "$T/jetified/$name.aar" >/dev/null
        rm -rf "$d"; mkdir -p "$d"; unzip -qqo "$T/jetified/$name.aar" -d "$d"
        echo "jetified $name"
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        # keep META-INF (services files); jar signatures are not checked on a directory
        [ -f "$j" ] && unzip -qqo "$j" -d "$dest"
      done
      mkdir -p "${stamp%/*}"; touch "$stamp"
    fi
    if [ "$kind" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      RES_ARGS+=(-S "$d/res")
      p=$(manifest_pkg "$d/AndroidManifest.xml"); [ -n "$p" ] && EXTRA+=("$p")
    fi
  done
done
extra=$(printf '%s\n' "${EXTRA[@]}" | sort -u | { grep -vx -e "$PKG" -e '' || true; } | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" --custom-package "$PKG" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$T/r-new" \
  -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

# Copy R.java files only when changed, so an unchanged tree does not force a full recompile.
(cd "$T/r-new" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"
  fi
done
rm -rf "$T/r-new"

cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
echo "android-resources: $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs, extra packages: $extra"
