#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run from the project's root:
#  1. fetches React Native's AAR and the source of its modules from their npm packages; puts each AAR's classes.jar (and libs/*.jar) into the class path folders;
#  2. runs Debian's aapt over src/main/res and the AARs' res/: R for the app and for each
#     library package, and the resource package that Robolectric loads.
set -euo pipefail
framework=$1
target=${2:-target}
aars=$target/aars
mkdir -p $target/classes $target/test-classes/com/android/tools $target/generated-sources/r

# React Native 0.55.4: its AAR ships inside the npm package
if [ ! -f $aars/com.facebook.react.react-native.aar ]; then
    mkdir -p $target/npm
    (cd $target/npm && npm pack -q react-native@0.55.4 >/dev/null && tar xzf react-native-0.55.4.tgz package/android)
    cp $target/npm/package/android/com/facebook/react/react-native/0.55.4/react-native-0.55.4.aar $aars/com.facebook.react.react-native.aar
fi

# React Native modules that ship as source: their android sources are a source root of the build
for module in react-native-code-push@5.3.2 react-native-image-picker@0.26.10 react-native-image-resizer@1.0.0 react-native-vector-icons@4.6.0; do
    name=${module%@*}
    if [ ! -d $target/npm/$name ]; then
        mkdir -p $target/npm/$name
        (cd $target/npm && npm pack -q $module >/dev/null && tar xzf $name-${module#*@}.tgz -C $name package/android)
    fi
done

# react-native-image-picker's resources, under its own R package
res=(-S $target/npm/react-native-image-picker/package/android/src/main/res)
packages=(com.imagepicker)
for file in $aars/*.aar; do
    aar=${file%.aar}/
    if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then rm -rf "$aar"; unzip -qo "$file" -d "$aar"; fi
    out=$target/classes
    case $file in */androidx.test.*) out=$target/test-classes ;; esac
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*" -d $out 2>/dev/null || [ $? = 11 ]; }
    done
    [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res+=(-S "$aar"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I "$framework" -F $target/resources.ap_ -J $target/generated-sources/r \
    --extra-packages "$extra"

cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lorrorix.taxi.driver
PROPS
