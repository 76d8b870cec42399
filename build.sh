#!/bin/sh
# Fetches Cordova 2.4 and androidx.test:monitor's classes, packs the resources, then tests.
set -e
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target/test-classes
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cd target
[ -d cordova ] || { npm pack cordova@2.4.9; mkdir cordova; tar xzf cordova-2.4.9.tgz --strip-components=5 -C cordova package/lib/cordova-android/framework/src; rm cordova/org/apache/cordova/HttpHandler.java; }
cd test-classes && jar xf monitor-1.8.0.aar classes.jar && jar xf classes.jar
cd ../.. && mvn -B test "$@"
