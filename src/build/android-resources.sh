#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources): android-resources.sh BASEDIR TARGET AAR_LIST
# AAR_LIST: ':'-separated .aar paths written by dependency:build-classpath (includeTypes=aar).
# 1. unpacks each AAR to TARGET/aars/<name>/, its classes.jar (+ libs/*.jar) into TARGET/classes, which is
#    on the class path of javac and of surefire; 2. runs aapt (Android 10, Debian) over src/main/res and
#    every AAR's res/ -> TARGET/generated-sources/r/**/R.java and TARGET/resources.ap_ (for Robolectric).
set -euo pipefail
BASE=$1; T=$2; LIST=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] ||
  { echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
mkdir -p "$T/aars" "$T/classes"
IFS=: read -ra AARS < "$LIST" || true
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  d="$T/aars/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11: nothing to exclude
  done
  # the old support library is there only for the classes of libraries built against it (androidx has its res)
  [[ "$aar" == */com/android/support/* ]] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt 1 fix-ups for AARs made by aapt2 (needed from material 1.2/constraintlayout 2.0/appcompat 1.3 on):
  #  <attr format=".." name="android:x"/> in a declare-styleable -> "Attribute android:x has already been defined"
  #  <id name="x"/>                  -> "Found tag id where item is expected"
  #  @id/x before its @+id/x (layout) -> "No resource found that matches the given name"
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<id name=#<item type="id" name=#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  RES_ARGS+=(-S "$d/res")       # first -S wins: app, then libraries in Maven's (breadth-first) order
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ " ${PKGS[*]:-} " == *" $pkg "* ]] || PKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"

aapt package -f -m --auto-add-overlay -I "$FW" -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the tree holds its own com/belredex/allysian/Manifest.java: keep aapt's copy out
rm -f "$T/generated-sources/r/com/belredex/allysian/Manifest.java"
