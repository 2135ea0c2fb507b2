#!/usr/bin/env bash
# Android pre-build step, run by Maven (exec-maven-plugin) in generate-sources.
#  1. explode every AAR listed by maven-dependency-plugin:build-classpath (target/aar-{main,test}.txt,
#     Maven class-path order = resource priority order) into target/aar/{main,test}/NNN-name/
#  2. put each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. drop duplicate enum/flag <attr> definitions (support-compat 28 vs androidx.core) - DedupeAttrs.java
#  4. merge the library manifests into the app manifest (MergeManifests.java) -> target/android/
#  5. run Debian's aapt over app res + every AAR's res: R.java for the app package and for every
#     library package (--extra-packages), plus the resource APK that Robolectric loads (resources.ap_)
#
# usage: android-prep.sh <basedir> <build dir> <app package> <framework-res.apk> <java home>
set -euo pipefail
BASEDIR=$1 BUILD=$2 APP_PACKAGE=$3 FRAMEWORK_RES=$4 JAVA=$5/bin/java
HERE=$(cd "$(dirname "$0")" && pwd)

AAR_DIR=$BUILD/aar              # exploded AARs
ANDROID_OUT=$BUILD/android      # resources.ap_, AndroidManifest.xml
R_OUT=$BUILD/generated-sources/r

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$AAR_DIR" "$R_OUT" "$ANDROID_OUT"
mkdir -p "$AAR_DIR" "$R_OUT" "$ANDROID_OUT" "$BUILD/classes" "$BUILD/test-classes"

res_dirs=() pkgs=() asset_args=() manifests=()
for scope in main test; do
  classes_dir=$BUILD/classes
  [ "$scope" = test ] && classes_dir=$BUILD/test-classes
  i=0
  aars=()
  # one line, ':'-separated, no final newline (so read returns 1)
  if [ -s "$BUILD/aar-$scope.txt" ]; then IFS=: read -r -a aars < "$BUILD/aar-$scope.txt" || true; fi
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    dir=$AAR_DIR/$scope/$(printf '%03d' $i)-$(basename "$aar" .aar)   # index: two AARs are named runtime-1.1.1
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # library classes -> class path
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes_dir"; fi
    done
    [ "$scope" = main ] || continue
    manifests+=("$dir/AndroidManifest.xml")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=("$dir/res"); fi
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
    # library R class (package = its manifest's package) for every AAR whose code can use resources:
    # R.txt lists the fields its classes.jar was compiled against (own + dependencies' resources)
    if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

# app res is scanned first so that the app's own <attr> definitions win
"$JAVA" "$HERE/DedupeAttrs.java" "$BASEDIR/src/main/res" "${res_dirs[@]}"

# library components/permissions (android-job services, lifecycle's ProcessLifecycleOwnerInitializer...)
"$JAVA" "$HERE/MergeManifests.java" "$ANDROID_OUT/AndroidManifest.xml" \
  "$BASEDIR/src/main/AndroidManifest.xml" "${manifests[@]}"

app_assets=()
[ -d "$BASEDIR/src/main/assets" ] && app_assets=(-A "$BASEDIR/src/main/assets")
res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
extra=$(printf '%s\n' "${pkgs[@]}" com.wang.avi | sort -u | paste -sd: -)

set -x
aapt package -f -m \
  -M "$ANDROID_OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${app_assets[@]}" "${asset_args[@]}" \
  --auto-add-overlay \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  -J "$R_OUT" \
  -F "$ANDROID_OUT/resources.ap_"
