#!/bin/bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copied every AAR of the build into target/aar/{main,test}/.
#  1. unpacks each AAR; puts its classes.jar and libs/*.jar contents on the class path
#     (main: compile+runtime-scope AARs -> target/classes, test-scope AARs -> target/test-classes)
#  2. patches library res/ for aapt 1 (Debian's aapt, Android 10 era)
#  3. runs aapt over app res + all library res -> R.java for the app package and every library
#     package (target/generated-sources/r) and the resource APK target/resources.ap_; the ids
#     that the code's id holders (tools/pinned-holders.txt) give keep their values through a
#     public.xml and ids.xml made here from those holders
#  4. writes the holders that the code reads but that hold no numbers (tools/r-aliases.txt):
#     each is com.dalrira.driver.R, or one of its types, under another name
#  5. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     resource APK and the manifest are.
set -euo pipefail
SECONDS=0
BASE=${1:?basedir}
T=${ANDROID_RES_TARGET:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

X=$T/aar-unpacked
rm -rf "$X" "$T/generated-sources/r" "$T/generated-test-resources/android"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-test-resources/android/com/android/tools"

# unzip is much faster than the JDK's jar tool (one JVM start per archive); either works.
if command -v unzip >/dev/null; then xzip() { unzip -qo "$1" -d "$2"; }
else xzip() { (cd "$2" && jar xf "$1"); }; fi

unpack_classes() { # aar-dir dest-dir
  local a=$1 dest=$2 j
  for j in "$a/classes.jar" "$a"/libs/*.jar; do
    [ -f "$j" ] && xzip "$j" "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

RES_ARGS=(); LIBS=()
for scope in main test; do
  for f in "$T/aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); a=$X/$n
    [ -d "$a" ] && continue   # already unpacked from the main scope
    mkdir -p "$a"; xzip "$f" "$a"
    if [ $scope = main ]; then
      unpack_classes "$a" "$T/classes"
      [ -d "$a/res" ] && RES_ARGS+=(-S "$a/res")
      LIBS+=("$a")
    else
      unpack_classes "$a" "$T/test-classes"
    fi
  done
done

# aapt 1 does not know some things aapt 2 accepts in library resources:
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> inside declare-styleable -> no format (already defined)
#  "@id/x" used before "@+id/x" in the same layout -> "@+id/x"
find "$X" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$X" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# <macro> (aapt 2 only, material 1.6+): inline each @macro/x reference, drop the definitions.
grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$X" --include='*.xml' \
  | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_.])|\2\\1|g#' > "$T/macros.sed" || true
if [ -s "$T/macros.sed" ]; then
  echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$T/macros.sed"
  grep -rlE '<macro |@macro/' "$X" --include='*.xml' | xargs -r sed -i -E -f "$T/macros.sed"
fi
# res/*-v31 and newer use API 31+ framework resources (@android:color/system_neutral1_600 ...):
# drop them; the app then gets the resources an API 30 device would get.
find "$X" -regextype posix-extended -maxdepth 3 -type d -path '*/res/*' -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
# android:lStar (API 31) is unknown to the API 29 framework-res: drop it (core 1.7.0+).
find "$X" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<attr name="android:lStar"[^>]*/>##g' -e 's#android:lStar="[^"]*"##g'

# Pins: ids.xml declares every name of the view-id holder; a first aapt pass lists what res and
# the libraries define; public.xml then pins each holder name that is defined, at its value.
PIN=$T/pinned-res/values
rm -rf "$T/pinned-res" "$T/pass1"; mkdir -p "$PIN" "$T/pass1"
holder_fields() { # java-file -> "name value" lines
  sed -nE 's/^[[:space:]]*public static final int ([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*(0[xX][0-9A-Fa-f]+|[0-9]+);.*/\1 \2/p' "$1"
}
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  while read -r type file; do
    [ "$type" = id ] && holder_fields "$BASE/$file" | awk '{print "  <item type=\"id\" name=\"" $1 "\"/>"}'
  done < <(grep -vE '^[[:space:]]*(#|$)' "$BASE/tools/pinned-holders.txt")
  echo '</resources>'; } > "$PIN/ids.xml"
aapt_package() { # extra aapt arguments
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" -S "$T/pinned-res" "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" "$@"
}
aapt_package -J "$T/pass1" --output-text-symbols "$T/pass1"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  while read -r type file; do
    holder_fields "$BASE/$file" | awk -v t="$type" '
      NR == FNR { if ($2 == t) defined[$3] = 1; next }
      ($1 in defined) { v = $2; if (v !~ /^0[xX]/) v = sprintf("0x%08x", v)
                        printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, $1, tolower(v) }' \
      "$T/pass1/R.txt" -
  done < <(grep -vE '^[[:space:]]*(#|$)' "$BASE/tools/pinned-holders.txt")
  echo '</resources>'; } > "$PIN/public.xml"

# -S order = precedence: the app's res first, then the libraries (first match wins).
aapt_package -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"

# The holders that stand for R under other names extend it, so the app's R and its types are
# left open to subclassing; their fields stay compile-time constants.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
APP_R="$T/generated-sources/r/${APP_PKG//.//}/R.java"
sed -i -E 's/^public final class R /public class R /; s/^(  *)public static final class /\1public static class /' "$APP_R"
while read -r fqn kind; do
  pkg=${fqn%.*}; cls=${fqn##*.}; dir="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$dir"
  if [ "$kind" = R ]; then sup="$APP_PKG.R"
  elif grep -q "^  *public static class $kind {" "$APP_R"; then sup="$APP_PKG.R.$kind"
  else echo "android-res: $fqn: res defines no $kind yet" >&2; continue; fi
  printf '/* Generated by tools/android-res.sh: %s under another name. */\npackage %s;\n\npublic final class %s extends %s {\n}\n' \
    "$sup" "$pkg" "$cls" "$sup" > "$dir/$cls.java"
done < <(grep -vE '^[[:space:]]*(#|$)' "$BASE/tools/r-aliases.txt")

# An R class for each library package, holding only the library's own symbols (its R.txt)
# with the final values aapt gave them (target/R.txt) - what the Android Gradle plugin does.
# Symbols a library's R.txt names but the merged set lacks (resources of an older version of
# one of its dependencies) keep the R.txt value (0).
# (aapt --extra-packages would do too, but writes every symbol into every package: ~70 MB.)
NPKG=0
for a in "${LIBS[@]}"; do
  [ -s "$a/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
  dir="$T/generated-sources/r/${pkg//.//}"
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"; NPKG=$((NPKG + 1))
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3
      if (!(k in val) && $2 == "styleable" && $3 ~ /_android_/) {  # attr dropped above, e.g. android:lStar:
        alt = $3; sub(/_android_/, "_", alt)                         # read the app-namespace twin instead
        if (("styleable " alt) in val) { val[k] = val["styleable " alt]; arr[k] = 0; aliased++ } }
      if (!(k in val)) { missing++; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]") }
      t = $2; if (!(t in seen)) { seen[t] = 1; order[++n] = t }
      body[t] = body[t] "    public static int" (arr[k] ? "[] " : " ") $3 " = " val[k] ";\n" }
    END { printf "/* Generated by tools/android-res.sh. */\npackage %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}"
          if (aliased) print "android-res: " pkg ": " aliased " styleable indexes aliased (android:X -> X)" > "/dev/stderr"
          if (missing) print "android-res: " pkg ": " missing " symbols not in the merged resources, kept at their R.txt value" > "/dev/stderr" }' \
    "$T/R.txt" "$a/R.txt" > "$dir/R.java"
done

cat > "$T/generated-test-resources/android/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-res: ${#LIBS[@]} AARs, $NPKG library R classes, resources.ap_ $(stat -c %s "$T/resources.ap_") bytes, ${SECONDS}s"
