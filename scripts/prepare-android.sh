#!/bin/bash
# Run by Maven (generate-sources) from the project dir. Needs: unzip, python3, aapt, android-framework-res.
# 1. the sources that compile, 2. the AARs' classes and res/, 3. resources.apk and the R classes.
set -euo pipefail
T=target; AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that get every field: the app's and those of the project's own modules and stand-ins
R_PACKAGES="com.dalsalor.yiyuan com.game.sdk com.syvonix.lib.applet com.norteria.webgame com.sq.sdk.cloudgame
 com.mobile.auth com.qiyukf.unicorn"
python3 scripts/lay-out-sources.py
mkdir -p "$AAR" "$T/classes" "$OUT"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n
  [ -f "$d/.done" ] && [ -f "$T/classes/.aar-$n" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qq -o "$f" -d "$d"
  touch "$T/classes/.aar-$n"; rm -f "$OUT/.sanitized"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "$T/classes" >/dev/null
  done
  touch "$d/.done"
done
if [ ! -f "$OUT/.sanitized" ]; then
  aapt dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$OUT/fw-attrs.txt"
  python3 scripts/sanitize-res.py "$OUT/fw-attrs.txt" "$AAR"/*/res > "$OUT/removed.txt"
  touch "$OUT/.sanitized"
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$GEN" "$OUT/r"; mkdir -p "$GEN" "$OUT/r"
S_ARGS=(-S src/main/res)
for d in "$AAR"/*/res; do [ -d "$d" ] && S_ARGS+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${S_ARGS[@]}" -A src/main/assets -J "$OUT/r" -F "$OUT/resources.apk"
python3 scripts/gen-r.py "$OUT/r/${APP_PKG//.//}/R.java" "$GEN" "$AAR" "$APP_PKG" $R_PACKAGES
