#!/bin/sh
# Fetches Capacitor and the Android archives, packages the resources with aapt, compiles, runs the tests.
set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
T=target D=target/dep
rm -rf $T; mkdir -p $T/gen $T/x
mvn -q dependency:copy-dependencies -DoutputDirectory=$D
npm pack -q --pack-destination $T @capacitor/android@4.8.2
tar xzf $T/*.tgz -C $T; C=$T/package/capacitor/src/main
S="-S src/main/res -S $C/res" P=
for a in $D/*.aar; do
  x=$T/x/$(basename $a .aar); unzip -qo $a -d $x; mv $x/classes.jar $x.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
  [ -d $x/res ] && S="$S -S $x/res"
done
grep -rl "<id name" $T/x | xargs sed -i 's/<id name/<item type="id" name/'
cp -r src/main/assets $C/assets/native-bridge.js $T
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml $S -A $T/assets -I $D/android-all-*.jar \
  -F $T/app.ap_ -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d $T/cls -cp "$D/*:$T/x/*" $(find src $C/java $T/gen -name '*.java')
java -cp "$T/cls:src/test/resources:$D/*:$T/x/*" org.junit.runner.JUnitCore mobi.ralvenex.bosscutsanddesi.MainActivityTest
