#!/usr/bin/env bash
# Puts each support-library AAR's classes on the class path and runs Debian's aapt over the app's
# res/, the stand-ins' res/ and each AAR's res/, making the R classes and the resource table.
set -euo pipefail
out="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$out/classes" "$out/aar" "$out/test-aar" "$out/generated-sources/r"
res=(-S "$base/src/main/res" -S "$base/stubs/res")
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out/classes"; fi
  fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
for aar in "$out"/test-aars/*.aar; do
  unzip -qo "$aar" classes.jar -d "$out/test-aar/$(basename "$aar" .aar)"
done
packages=android.support.v7.appcompat:android.support.design:android.support.compat:android.support.constraint
packages=$packages:android.support.transition:android.support.v7.recyclerview:android.support.v7.cardview
packages=$packages:android.support.coordinatorlayout:android.databinding.library
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$packages" -J "$out/generated-sources/r" -F "$out/app.ap_"
