#!/bin/bash
# Unpacks the support-library AARs that Maven copied into target/aar (test ones into target/test-aar)
# and runs Debian's aapt once: R for the app and every library, and the resource package that
# Robolectric loads (target/resources.ap_). Called by the pom in generate-sources.
set -e
T=${1:-target}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x
unpack() { # aar-folder classes-destination
  for a in $1/*.aar; do
    d=$T/aar-x/$(basename $a .aar)
    if [ ! -d $d ]; then
      mkdir -p $d; unzip -q -o $a -d $d
      if [ -f $d/classes.jar ]; then unzip -q -o $d/classes.jar -d $2 -x 'META-INF/*' || [ $? = 11 ]; fi
    fi
  done
}
unpack $T/aar $T/classes
unpack $T/test-aar $T/test-classes
S=""; P=""
for d in $T/aar/*.aar; do
  x=$T/aar-x/$(basename $d .aar)
  if [ -d $x/res ]; then S="$S -S $x/res"; fi
  if [ -s $x/R.txt ]; then P="$P:$(grep -o 'package="[^"]*"' $x/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; fi
done
A=""; if [ -d src/main/assets ]; then A="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages ${P#:}
