#!/usr/bin/env bash
# Build step run by maven-antrun-plugin (generate-sources): unpacks the Android libraries that
# maven-dependency-plugin copied to target/libs, puts their classes on the classpath, and compiles
# the app's and the libraries' resources with Debian's aapt into R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/apklib
mkdir -p $T/aar $T/apklib $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

res_args=()
packages=()
add_lib() {  # $1: unpacked library folder
  if [ -d "$1/res" ] && [ -n "$(ls -A "$1/res")" ]; then
    res_args+=(-S "$1/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -n 1)")
  fi
}

for f in $T/libs/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
  done
  add_lib "$d"
done
for f in $T/libs/*.apklib; do
  d=$T/apklib/pulltorefresh
  unzip -q -o "$f" -d "$d"
  add_lib "$d"
done

mkdir -p src/main/res src/main/assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.it.car
EOF
