#!/usr/bin/env bash
# Build step run by pom.xml: unpacks the aar libraries that maven-dependency-plugin copied to
# target/aar (their classes into target/classes, their res/ for aapt), then compiles the app's
# resources with the libraries' into target/app.ap_, the resource apk that Robolectric loads.
# aapt writes the R classes of the library packages only: welvirex/fmsppl/R.java is checked in.
set -euo pipefail
cd "$(dirname "$0")"
target=target
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$gen"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$target/classes"
  fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx androidx.appcompat | paste -sd:)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_" -J "$gen" \
  --custom-package androidx.appcompat --extra-packages "$extra"
