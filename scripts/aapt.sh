#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied into target/aar-files: its classes go into
# target/classes (Maven puts no AAR on a class path), its resources go to Debian's aapt, which makes R
# for the app and for every library package, and target/resources.ap_ for Robolectric. The classes of
# Robolectric's own AARs (target/test-aar-files) go into target/test-classes.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/aars" "$target/generated-sources/r" "$base/src/main/assets"
res=() packages=()
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/test-classes"
for aar in "$target"/test-aar-files/*.aar; do
  [ -f "$aar" ] && unzip -p "$aar" classes.jar > "$target/test-aar.jar" && unzip -qo "$target/test-aar.jar" -d "$target/test-classes"
done
rm -f "$target/test-aar.jar"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I "$framework" -F "$target/resources.ap_"
