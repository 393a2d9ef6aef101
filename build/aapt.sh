#!/bin/bash
# Unzips the AARs that Maven copied into target/aars (main and test scope), puts their classes on
# the class paths and makes R for the app, for com.zxfxbd and for each AAR's package with aapt.
set -e
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=()
packages=(com.zxfxbd)
for aar in "$aars"/main/*.aar "$aars"/test/*.aar; do
    name="$(basename "$aar" .aar)"
    scope="$(basename "$(dirname "$aar")")"
    if [ "$scope" = test ] && [ -e "$aars/main/$name.aar" ]; then continue; fi
    out="$aars/unzipped/$name"
    mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    classes="$target/classes"
    [ "$scope" = test ] && classes="$target/test-classes"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$scope" = main ]; then
        if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res+=(-S "$out/res"); fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res[@]}" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
