#!/usr/bin/env bash
# Android build steps that Maven lacks, run by pom.xml in generate-sources from the project root.
#   unpack: unzips each AAR that copy-dependencies left in target/aars into target/aar/NAME,
#           makes its res readable by aapt 1 and rewrites uCrop's support-library views to androidx.
#   aapt:   compiles the app's and every AAR's res into target/resources.ap_ with the library R classes,
#           and writes the test_config.properties that Robolectric reads.
set -euo pipefail
t=target
case "$1" in
unpack)
  rm -rf $t/aar
  for a in $t/aars/*.aar; do
    n=$(basename "$a" .aar)
    mkdir -p $t/aar/$n
    (cd $t/aar/$n && jar xf "../../../$a")
  done
  find $t/aar -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  find $t/aar/ucrop/res -name '*.xml' -exec sed -i 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' {} +
  ;;
aapt)
  res=(-S src/main/res)
  pkgs=()
  for d in $t/aar/*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
  mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
  # The app's own R is src/main/java/evletec/animal/wallpaper/R.java, whose numbers res/values/public.xml keeps.
  rm -f $t/generated-sources/r/evletec/animal/wallpaper/R.java
  cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=evletec.animal.wallpaper
PROPS
  ;;
esac
