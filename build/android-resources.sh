#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks every AAR that copy-dependencies put in target/aar, rewrites the library resources that
# Debian's aapt (v1, API 29 framework) rejects, puts each AAR's classes on the class path
# (target/classes), and runs aapt over the app's res and the libraries' res into R.java and
# target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for d in "$T"/aar/*/; do
  (cd "$d" && for a in *.aar; do unzip -qo "$a"; done)
done
# API 31+ resource folders name system colours that the API 29 framework lacks; the defaults stay.
rm -rf "$T"/aar/*/res/*-v3[1-9]*
# ARouter's support-compat is only needed for its classes; its res clashes with AndroidX's.
rm -rf "$T"/aar/support-compat-*/res
# The support viewpager (for SmartRefreshLayout) holds classes only: no R class of its own.
rm -f "$T"/aar/viewpager-28*/R.txt

# Library XML that aapt v1 can't read:
#  aapt2's <id name="x"/> in values -> <item type="id" name="x"/>;
#  format on android: attributes inside declare-styleable (already defined by the framework);
#  fraction dimens -> <item type="dimen" format="fraction">;
#  references to ids declared later in a layout ("@id/") -> "@+id/".
find "$T"/aar/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#(<attr[^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$T"/aar/*/res -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# aapt2 <macro> (material): each @macro/NAME is replaced by its value and the definitions dropped.
macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$T"/aar/*/res/values/ || true)
if [ -n "$macros" ]; then
  echo "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$T/macros.sed"
  echo '/<macro name=/d' >> "$T/macros.sed"
  grep -rlE '@macro/|<macro ' "$T"/aar/*/res | xargs -r sed -i -E -f "$T/macros.sed"
fi

# Classes of every AAR (and its libs/*.jar) go into target/classes.
# (unzip exits 11 for a jar that holds nothing but META-INF)
mkdir -p "$T/classes"
for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
  [ -f "$j" ] || continue
  unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
done

# androidx.core >= 1.7 names android:attr/lStar (API 31), which the API 29 framework lacks: a second
# include package holds only that attribute, at its real id.
C="$T/android-compat"
mkdir -p "$C/res/values"
cat > "$C/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$C/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$C/AndroidManifest.xml" -S "$C/res" -I "$FRAMEWORK" -F "$C/android-compat.apk" 2>/dev/null

# One R class per package whose code reads R: the app's own library packages, and each AAR with
# resources of its own.
extra="com.frame.base:com.galvalia.chat"
lib_res=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && lib_res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra="$extra:$p"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r"
rm -f "$T/resources.ap_"
set +o pipefail
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -I "$C/android-compat.apk" \
  -S src/main/res "${lib_res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | grep -vE 'entry count inconsistent|beyond type entryCount|^\s*$' || true
test -f "$T/resources.ap_"
# The project keeps its own com.telnonor.spider.Manifest in src/main/java.
rm -f "$T/generated-sources/r/com/telnonor/spider/Manifest.java"
