#!/usr/bin/env bash
# Builds what Android's build tools would: unpacks every AAR that Maven copied to target/aar-files, merges
# their classes.jar into one jar for the class path (target/aar/classes-all.jar), and runs Debian's aapt over src/main/res plus each library's res to make the
# R classes (app and library packages) and the compiled resources (target/app.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
A=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f $A/stamp ] || [ -n "$(find $T/aar-files -newer $A/stamp)" ]; then
  for f in $T/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    rm -rf $A/$name && mkdir -p $A/$name && unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d $A/$name 2>/dev/null || true
  done
  rm -rf $T/aar-classes $A/classes-all.jar && mkdir -p $T/aar-classes
  for j in $A/*/classes.jar $A/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/aar-classes; fi
  done
  find $T/aar-classes/META-INF -type f ! -name "*.kotlin_module" -delete && (cd $T/aar-classes && zip -qr ../aar/classes-all.jar .)
  touch $A/stamp
fi

# aapt1 reads neither <id name=".."/> nor a format on an android: attribute in a declare-styleable, nor
# "@id/" references to ids defined later, nor android:lStar (API 31; androidx.core declares it beside its own
# lStar attr, which the R classes then also give as ColorStateListItem_android_lStar); the libraries' res is
# rewritten into target/aar-res.
rm -rf $T/aar-res && mkdir -p $T/aar-res
res_args=()
packages=()
for d in $A/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" $T/aar-res/$name
  find $T/aar-res/$name -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  find $T/aar-res/$name -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S $T/aar-res/$name)
  pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
find $T/generated-sources/r -name R.java -exec sed -i -E \
  's#^(\s*public static final int )ColorStateListItem_lStar = ([0-9]+);#&\n\1ColorStateListItem_android_lStar = \2;#' {} +
