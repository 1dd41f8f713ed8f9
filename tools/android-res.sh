#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (the compile output folder), mends the three aapt2-era forms
# that Debian's aapt 1 rejects, and runs aapt for the R classes and the resource package that
# Robolectric reads, and the portal stand-in's hosts file (each build folder but target/ gets its own
# loopback address, so that builds side by side don't share port 443). Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1 out=$2
aars=$out/aars gen=$out/gen-r
mkdir -p "$out/classes"
pkgs=() res=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    res+=(-S "$d/res")
  fi
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
mkdir -p "$out/portal"
ip=127.0.0.1
[ "$out" -ef "$base/target" ] || ip=127.0.0.$((2 + $(cksum <<<"$out" | cut -d' ' -f1) % 250))
sed "s/127\.0\.0\.1/$ip/" "$base/stubs/portal/hosts" >"$out/portal/hosts"
