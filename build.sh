#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
mkdir -p r
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && args="$args -S $d/res"
  pkgs=$pkgs:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S $cap/res $args --auto-add-overlay \
  -A ../src/main/assets -A $cap/assets -I dependency/android-all-*.jar -F app.apk \
  -m -J r --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d classes -cp "classes:dependency/*" $(find $cap/java r -name '*.java')
cd ..
mvn -B test
