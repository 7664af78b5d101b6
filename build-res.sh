#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) from target/: unpacks the AAR dependencies onto the
# class paths, links src/main/res with their res through Debian's aapt into R sources and the
# resource package, and tells Robolectric where that package and the manifest are.
set -e
base=$1 framework=$2
mkdir -p classes test-classes/com/android/tools generated-sources/r
res= pkgs=
for aar in aars/*.aar test-aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  out=classes; case $aar in test-aars/*) out=test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ -d "$dir/res" ] && [ $out = classes ]; then
    # aapt1 reads neither <id name=".."/> nor a format on an android: attr.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"/>|<item name="\1" type="id"/>|g' \
      -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
    res="$res -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
      pkgs="$pkgs:$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" $res -A "$base/src/main/assets" -J generated-sources/r \
  --extra-packages "com.garrarex.guitartoollibrary$pkgs" -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dallatix.xiaoqiuluantan\n' \
  "$PWD/resources.ap_" "$base/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
