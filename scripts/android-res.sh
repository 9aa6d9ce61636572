#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the .aar libraries, puts their classes on
# the class path (target/classes, test ones in target/test-classes), and has Debian's aapt build R
# and the resource table (resources.ap_) that Robolectric reads in its binary resource mode.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar

unpack() { # $1 aar folder, $2 classes folder
  for aar in $T/aars/$1/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    d=$T/aar/$1/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && jar xf "$(realpath "../../../../$aar")")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then (cd $2 && jar xf "$(realpath "../../$j")"); fi
    done
  done
}
unpack main $T/classes
unpack test $T/test-classes

# Library resources, rewritten where aapt 10 cannot read them.
RES=()
PKGS=()
for d in $T/aar/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
    RES+=(-S "$d/res")
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done

# aapt 10 wants every @id/x declared before use.
IDS=$T/aapt-ids/res/values
mkdir -p $IDS
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' src/main/res $T/aar/main/*/res 2>/dev/null | sed 's/"@id\/\(.*\)"/\1/' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > $IDS/ids.xml

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.evvelor.scan4MyHealth$' | paste -sd:)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res -S $T/aapt-ids/res "${RES[@]}" \
  -m -J $T/generated-sources/r --extra-packages "$EXTRA" \
  -F $T/resources.ap_

CFG=$T/test-classes/com/android/tools
mkdir -p $CFG
cat > $CFG/test_config.properties <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath $T/resources.ap_)
android_custom_package=com.evvelor.scan4MyHealth
PROPS
