#!/usr/bin/env bash
# Does the Android build steps Maven has no plugin for: unpacks the AARs that copy-dependencies
# fetched onto the class paths, makes R and the resource apk with Debian's aapt, and builds
# native-lib for this machine. Run by the pom (antrun) with the project dir and java.home.
set -euo pipefail
base=$1
javahome=$2
t=$base/target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes" "$t/native"
res=()
pkgs=()
unpack() { # aar file, class dir
    local d=$t/aar/$(basename "$1" .aar)
    mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'
    for j in "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'
    done
    if [ "$2" = "$t/classes" ] && [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
        # aapt 1 rejects three forms these AARs use: rewrite them in the unpacked copy.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}
for a in "$t"/aars/*.aar; do
    [ -f "$a" ] && unpack "$a" "$t/classes"
done
for a in "$t"/test-aars/*.aar; do
    [ -f "$a" ] && [ ! -f "$t/aars/$(basename "$a")" ] && unpack "$a" "$t/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" -J "$t/generated-sources/r" --extra-packages "$extra" \
    -F "$t/resources.ap_"
g++ -shared -fPIC -I"$javahome/include" -I"$javahome/include/linux" \
    "$base/src/main/cpp/native-lib.cpp" -o "$t/native/libnative-lib.so"
