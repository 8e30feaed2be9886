#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks each AAR's
# classes into target/classes, compiles its resources and the app's with Debian's aapt2, links them
# against Debian's framework-res.apk into the APK that Robolectric loads, and writes the R classes
# of the app and of every library.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar flat generated-sources/r
mkdir -p aar flat generated-sources/r classes test-classes/com/android/tools
libs=()
packages=()
for file in aars/*.aar; do
    name=$(basename "$file" .aar)
    unzip -q -o "$file" -d "aar/$name"
    if [ -f "aar/$name/classes.jar" ]; then
        unzip -q -o "aar/$name/classes.jar" -d classes
    fi
    if [ -d "aar/$name/res" ]; then
        aapt2 compile --dir "aar/$name/res" -o "flat/$name.zip"
        libs+=(-R "flat/$name.zip")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir ../src/main/res -o flat/app.zip
aapt2 link -o haritimageotag.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest ../src/main/AndroidManifest.xml "${libs[@]}" -R flat/app.zip --auto-add-overlay \
    --java generated-sources/r --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
echo "android_resource_apk=$PWD/haritimageotag.apk" > test-classes/com/android/tools/test_config.properties
