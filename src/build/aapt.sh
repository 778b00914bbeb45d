#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes where javac, kotlinc and surefire see them,
# then makes R and the resource apk with Debian's aapt 1: the app's res first, then each AAR's.
# usage: aapt.sh AAR_FILES AARS_DIR R_OUT TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
files=$1 aars=$2 rout=$3 target=$4 framework=$5
base=$(cd "$(dirname "$0")/../main" && pwd)
for f in "$files"/*.aar; do
  name=$(basename "$f" .aar) d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
  # aapt 1 rejects the <id name="..."/> shorthand
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  # androidx.test:monitor is Robolectric's, for the tests alone
  out="$target/classes"; [ "$name" = monitor ] && out="$target/test-classes"
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
  done
  touch "$d"
done
# androidx.cardview and androidx.lifecycle.viewmodel.savedstate keep the R files of the first commit
own="com.prisarel.appui:com.daldelia.arvind:com.prisarel.analyticslib"
args=(-S "$base/res")
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.cardview|androidx.lifecycle.viewmodel.savedstate|"") ;; *) own="$own:$pkg" ;; esac
done
apk="$target/resources.ap_"
if [ -f "$apk" ] && [ -d "$rout/com" ] && [ -z "$(find "$base/res" "$base/AndroidManifest.xml" "$files" -newer "$apk" | head -1)" ]; then exit 0; fi
rm -rf "$rout" && mkdir -p "$rout"
aapt package -f -m --auto-add-overlay -M "$base/AndroidManifest.xml" -I "$framework" \
  -J "$rout" -F "$apk" --extra-packages "$own" "${args[@]}"
