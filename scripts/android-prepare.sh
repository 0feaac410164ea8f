#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run by exec-maven-plugin in generate-sources after
# maven-dependency-plugin copied the AARs to $TARGET/aar-files (and androidx.test ones to
# $TARGET/aar-test-files):
#  1. unpack each AAR to $TARGET/aar/<artifactId>-<version>/ and unzip its classes.jar (and
#     libs/*.jar) into $TARGET/classes, or $TARGET/test-classes for the test AARs, which puts
#     them on the compile and test class path;
#  2. compile the app's and the AARs' resources with Debian's aapt (v1) against Debian's
#     framework-res.apk (API 29): R.java for the app package and every R package code reads,
#     and a resource apk for Robolectric's binary resources mode;
#  3. write com/android/tools/test_config.properties, which points Robolectric at both;
#  4. copy src/main/java to $TARGET/src-app, the source set kotlinc and javac compile, less the
#     R$*.java tables (aapt's R.java holds the same classes) and what build-excludes.txt names.
# Can also be run by hand with the same variables.
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
JAVA=${JAVA:-java}
MAX_API=${MAX_API:-29}   # API level of framework-res.apk
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}

for f in "$FRAMEWORK_RES" "$MANIFEST"; do
  [ -f "$f" ] || { echo "android-prepare.sh: missing $f" >&2; exit 1; }
done
command -v "$AAPT" >/dev/null || { echo "android-prepare.sh: no aapt; apt-get install aapt android-framework-res" >&2; exit 1; }

unzip_to() { # archive destdir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")   # the JDK's jar, where unzip is not installed
  fi
}

# 1. AARs -> unpacked dirs + classes on the class path
unpack_aars() { # files-dir unpack-dir classes-dir
  local files=$1 unpacked=$2 classes=$3 aar n j stamp
  [ -d "$files" ] || return 0
  mkdir -p "$unpacked" "$classes"
  mkdir -p "$classes/META-INF/aars"
  for aar in "$files"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar)
    stamp=$classes/META-INF/aars/$n   # redone when the AAR is newer or target/classes was wiped
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -d "$unpacked/$n" ]; then
      rm -rf "${unpacked:?}/$n"
      unzip_to "$aar" "$unpacked/$n"
      for j in "$unpacked/$n"/classes.jar "$unpacked/$n"/libs/*.jar; do
        if [ -f "$j" ]; then unzip_to "$j" "$classes"; fi
      done
      touch "$stamp"
    fi
  done
}
unpack_aars "$TARGET/aar-files" "$TARGET/aar" "$TARGET/classes"
unpack_aars "$TARGET/aar-test-files" "$TARGET/aar-test" "$TARGET/test-classes"

OUT=$TARGET/android
GEN=$TARGET/generated-sources/aapt
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
rm -rf "$OUT/res-libs" "$GEN"
mkdir -p "$OUT/res-libs" "$GEN" "$CFG"

# Overlay order: app res first (aapt v1 takes the first -S that defines a resource, and with
# --auto-add-overlay the app may also add new ones), then the libraries by name. No two AARs of
# the chosen set define the same resource (attr and id declarations aside), so their order is moot.
S_ARGS=(-S "$APP_RES")
PKGS=()
mapfile -t AARS < <(ls -1d "$TARGET"/aar/*/ 2>/dev/null | sed 's#/$##' | LC_ALL=C sort)
for a in "${AARS[@]}"; do
  n=$(basename "$a")
  if [ -d "$a/res" ]; then
    cp -r "$a/res" "$OUT/res-libs/$n"
    S_ARGS+=(-S "$OUT/res-libs/$n")
  fi
  # a library whose code reads its own R (non-empty R.txt) needs an R class in its package
  if [ -s "$a/R.txt" ] && [ -f "$a/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# aapt2-only syntax and API 30+ parts of the AARs' res -> what aapt v1 + API 29 accept
# (see scripts/AarResFix.java for the rules)
if ls -d "$OUT"/res-libs/*/ >/dev/null 2>&1; then
  "$JAVA" "$BASEDIR/scripts/AarResFix.java" --max-api "$MAX_API" "$OUT"/res-libs/*
fi

IFS=: read -r -a EXTRA <<< "$EXTRA_R_PACKAGES"
ALL_PKGS=$(printf '%s\n' "${PKGS[@]}" "${EXTRA[@]}" | sed '/^$/d' | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

A_ARGS=()
[ -d "$APP_ASSETS" ] && A_ARGS=(-A "$APP_ASSETS")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" --extra-packages "$ALL_PKGS" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
# 4. the source set
SRC=$TARGET/src-app
rm -rf "$SRC" && mkdir -p "$SRC" && cp -r "$BASEDIR/src/main/java/." "$SRC/"
find "$SRC" -name 'R$*.java' -delete
EXCLUDES=${EXCLUDES:-$BASEDIR/build-excludes.txt}
if [ -f "$EXCLUDES" ]; then
  while read -r line; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
    [ -n "$line" ] || continue
    (cd "$SRC" && shopt -s globstar nullglob && for f in $line; do rm -rf -- "$f"; done)
  done < "$EXCLUDES"
fi

# classes of sources no longer in the set must not linger (the AARs' classes share no folder with them,
# but BRVAH's, whose three module interfaces the tree also holds)
(cd "$BASEDIR/src/main/java" && find . -type d ! -path './com/chad*') | while read -r d; do
  rm -f "$TARGET/classes/$d"/*.class
done

echo "android-prepare.sh: $(ls "$OUT/res-libs" | wc -l) library res dirs, R packages: $APP_PACKAGE:$ALL_PKGS"
