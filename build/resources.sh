#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the app's and the AARs' resources with aapt2:
# target/resources.apk for Robolectric, R for the app and for each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/flat $T/generated-sources/r
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aars/$kind/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $out -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    done
  done
done
libs=()
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $T/flat/$name.flata ] || aapt2 compile --dir "$dir/res" -o $T/flat/$name.flata
    libs+=(-R $T/flat/$name.flata)
  fi
done
rm -f $T/flat/app.flata
aapt2 compile --dir src/main/res -o $T/flat/app.flata
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.apk -I $FW --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 21 --target-sdk-version 34 --auto-add-overlay "${libs[@]}" -R $T/flat/app.flata \
  --java $T/generated-sources/r --output-text-symbols $T/R.txt "${assets[@]}"
python3 build/rclasses.py $T/R.txt $T/aar $T/generated-sources/r
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=id.my.okisulton.saptosari
PROPS
