#!/usr/bin/env bash
# Packs src/main/res with aapt into target/resources.ap_, each resource at the id that R.java gives it,
# and writes the test_config.properties through which Robolectric finds that APK.
# Usage: pack-resources.sh ANDROID_ALL_JAR TARGET_DIR
set -euo pipefail
jar=$1 target=$2
res=$target/res
rm -rf "$res" && mkdir -p "$res" && cp -r src/main/res/. "$res"
# R.java holds the ids: each field of class string or class drawable becomes a <public> entry.
awk '/class string/ {type = "string"} /class drawable/ {type = "drawable"}
  /public static final int/ {sub(";", "", $7); print "  <public type=\"" type "\" name=\"" $5 "\" id=\"" $7 "\"/>"}
  BEGIN {print "<resources>"} END {print "</resources>"}' \
  src/main/java/android/support/v7/e/R.java >"$res/values/public.xml"
aapt package -f -M src/main/AndroidManifest.xml -S "$res" -I "$jar" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat >"$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=android.support.v7.e
PROPS
