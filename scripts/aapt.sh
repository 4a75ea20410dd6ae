#!/usr/bin/env bash
# Called by pom.xml in generate-sources: unpacks the AARs that Maven copied to target/aars and
# target/test-aars onto the class paths, has Debian's aapt make R (for the app and for each library
# with resources) and the resource APK, and writes the config that Robolectric reads.
# Arguments: the framework-res.apk to link against, the folder for R sources, the build folder.
set -e
FRAMEWORK=$1 GEN=$2 T=$3
rm -rf $T/aar $T/test-aar "$GEN"
mkdir -p $T/aar $T/test-aar $T/classes $T/test-classes "$GEN"

unpack() { # aar folder, unpack folder, class folder
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    mkdir -p "$2/$n" && unzip -qo "$a" -d "$2/$n"
    for j in "$2/$n"/classes.jar "$2/$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3" -x 'META-INF/*' || [ $? = 11 ]; fi  # 11: nothing to exclude
    done
  done
}
unpack $T/aars $T/aar $T/classes
unpack $T/test-aars $T/test-aar $T/test-classes

RES=() PKGS=()
for d in $T/aar/*; do
  case $(basename "$d") in androidx.*) continue ;; esac  # AndroidX code only, for utilcode; its resources repeat support-compat's
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case $(basename "$d") in
    *customview|*support-core-ui|*loader|*arouter-api) PKGS+=("$p") ;;
    *) if [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi ;;
  esac
done
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.yj.zsh_android\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
