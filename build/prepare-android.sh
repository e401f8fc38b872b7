#!/usr/bin/env bash
# Run by Maven at generate-sources. Does what the Android Gradle plugin would:
#  - unpacks each AAR dependency, its classes into target/classes (test-only AARs into
#    target/test-classes), its res/ for aapt;
#  - compiles src/main/res and the AARs' res/ with Debian's aapt into target/resources.ap_;
#  - writes an R class for each library package (names from the AAR's R.txt, ids from aapt's);
#  - checks that the committed com.zenderel.scanner.R holds aapt's ids;
#  - writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt/java" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1: list file, $2: class output dir, $3: list file whose AARs are skipped
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    if [ -n "${3:-}" ] && grep -qF "$aar" "$3"; then continue; fi
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    if [ "$2" = "$T/classes" ]; then echo "$dir" >> "$T/aar/main.list"; fi
  done
}
: > "$T/aar/main.list"
unpack "$T/aar-main.txt" "$T/classes"
unpack "$T/aar-test.txt" "$T/test-classes" "$T/aar-main.txt"

# aapt v1 (Android 10) rejects a few newer forms in the AARs' values; the copies are edited.
mkdir -p "$T/aapt/ids/values"
echo '<resources>' > "$T/aapt/ids/values/ids.xml"
res_args=()
while read -r dir; do
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[a-z|]*" name="(android:(alpha|translationX|translationY|translationZ))"/>#<attr name="\1"/>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
  # Layouts that refer to an id before declaring it need the id declared up front.
  { find "$dir/res" -path '*layout*' -name '*.xml' -exec grep -ho '@+id/[A-Za-z0-9_]*' {} + || true; } \
    | sort -u | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#' >> "$T/aapt/ids/values/ids.xml"
  res_args+=(-S "$dir/res")
done < "$T/aar/main.list"
echo '</resources>' >> "$T/aapt/ids/values/ids.xml"
# one declaration per id
{ echo '<resources>'; grep '<item' "$T/aapt/ids/values/ids.xml" | sort -u; echo '</resources>'; } > "$T/aapt/ids.tmp"
mv "$T/aapt/ids.tmp" "$T/aapt/ids/values/ids.xml"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -S "$T/aapt/ids" "${assets[@]}" \
  --auto-add-overlay --non-constant-id --custom-package aapt.unused \
  -J "$T/aapt/java" --output-text-symbols "$T/aapt" -F "$T/resources.ap_"

# R classes of the libraries: one per package, with the final ids.
while read -r dir; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  file=$T/generated-sources/r/${pkg//.//}/R.java
  [ -f "$file" ] && continue
  mkdir -p "$(dirname "$file")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; val = $4; for (i = 5; i <= NF; i++) val = val " " $i; ids[key] = val; next }
    { key = $2 " " $3; if (!(key in ids)) next; type[$2] = 1; n[$2]++; decl[$2, n[$2]] = $1 " " $3 " = " ids[key] }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in type) {
        print "  public static final class " t " {"
        for (i = 1; i <= n[t]; i++) {
          split(decl[t, i], d, " ")
          v = substr(decl[t, i], index(decl[t, i], "= ") + 2)
          if (d[1] == "int[]") print "    public static final int[] " d[2] " = " v ";"
          else print "    public static int " d[2] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$T/aapt/R.txt" "$dir/R.txt" > "$file"
done < "$T/aar/main.list"

# The committed R.java must hold the ids aapt gave to the app's own resources.
awk '
  function hex(s,  i, v) { v = 0; for (i = 3; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return v }
  FNR == NR { ids[$2 " " $3] = $4; next }
  /public static final class/ { type = $5 }
  /public static int/ { name = $4; val = $6; sub(";", "", val)
    if ((type " " name) in ids && hex(ids[type " " name]) != val + 0) {
      print "R.java: " type "." name " = " val ", aapt gave " hex(ids[type " " name]); bad = 1 } }
  END { exit bad }' "$T/aapt/R.txt" src/main/java/com/zenderel/scanner/R.java

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zenderel.scanner
EOF
