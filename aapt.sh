#!/bin/sh
# Puts the classes of the AARs that Maven copied on the class path (test-only ones into test-libs, for surefire),
# then links the app's resources with theirs: R classes into target/r, the resource apk for Robolectric.
set -e
cd "$(dirname "$0")/target"
S=; P=
mkdir -p aars classes test-libs r
for f in aar-test/*.aar; do
  n=$(basename "$f" .aar); d=aars/$n; o=test-libs
  [ -f "aar/$n.aar" ] && o=classes
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $o
  [ $o = classes ] || continue
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J r -F resources.ap_
