#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res
# is made readable for Debian's aapt (Android 10), and aapt links it with the app's own res into
# target/app.ap_ and writes every R.java to target/generated-sources/r.
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r
res= packages=
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename $aar .aar)
  rm -rf $d && mkdir -p $d && unzip -qo $aar -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do [ -f $jar ] && unzip -qo $jar -d $t/classes; done
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3[1-9]*
  find $d/res -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; s/(<attr) format="[^"]*"( name="android:)/\1\2/g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#; s/"@id\//"@+id\//g' {} +
  res="$res -S $d/res"
  [ -s $d/R.txt ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
  --extra-packages ${packages#:}
