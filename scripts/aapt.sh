#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied (their classes into target/classes, the test
# ones into target/test-classes), then makes R and target/resources.ap_ with Debian's aapt from the
# app's res (leftmost, so it wins) and each AAR's res.
set -e
T="$PWD/target"
res="-S src/main/res"
packages=""
unpack() {
  mkdir -p "$3"
  for aar in "$T/$1"/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$3" && jar xf "$jar")
    done
    if [ "$2" = res ]; then
      [ -d "$dir/res" ] && res="$res -S $dir/res"
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      packages="$packages${packages:+:}$package"
    fi
  done
}
unpack aar-files res "$T/classes"
unpack test-aar-files none "$T/test-classes"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" $res
