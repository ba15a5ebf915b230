#!/usr/bin/env bash
# Maven runs this at generate-sources: it puts the AARs' classes into target/classes, compiles the
# resources with aapt into R classes (the app's and each library's) and the resource apk, and tells
# Robolectric where the manifest and that apk lie.
set -euo pipefail
t=$PWD/target gen=$PWD/target/generated-sources/r ex=$PWD/target/aars-x
rm -rf "$gen" "$ex"
mkdir -p "$gen" "$ex" "$t/classes" "$t/test-classes/com/android/tools"
res=()
for aar in "$t"/aars/*.aar; do
  d=$ex/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    cat "$d/R.txt" >> "$ex/$pkg.txt"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$gen" --output-text-symbols "$t" -F "$t/resources.ap_"
# Each library's R holds the symbols of its own R.txt, with the ids of the merged one.
for symbols in "$ex"/*.txt; do
  pkg=$(basename "$symbols" .txt)
  mkdir -p "$gen/${pkg//.//}"
  awk 'NR == FNR { want[$2 " " $3]; next } ($2 " " $3) in want' "$symbols" "$t/R.txt" | sort -s -k2,2 |
    awk -v pkg="$pkg" 'BEGIN { print "package " pkg ";\npublic final class R {" }
      $2 != type { if (type) print "}"; type = $2; print "public static final class " type " {" }
      $1 == "int[]" { v = $0; sub(/^[^{]*/, "", v); print "public static final int[] " $3 " = " v ";"; next }
      { print "public static final int " $3 " = " $4 ";" }
      END { if (type) print "}"; print "}" }' > "$gen/${pkg//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
