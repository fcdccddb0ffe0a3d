#!/bin/bash
# Compiles src/main/res + every unpacked AAR's res/ with aapt (v1) into one resource
# package, writes R.java for the app package and every library package, and writes the
# test_config.properties that Robolectric (binary resources mode) reads.
# usage: aapt-r.sh <basedir> <app-package> <extra-app-packages(colon separated or empty)> <framework-res.apk>
set -euo pipefail
base=$1 app_pkg=$2 extra=$3 fw=$4
t=$base/target
aars=$t/aar                      # one folder per AAR
mkdir -p "$aars" "$t/classes"
# maven-dependency-plugin cannot unpack .aar ("No such archiver: 'aar'"): copy-dependencies
# puts them in target/aar-files, they are unpacked here with the JDK's jar tool.
for f in "$t"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$aars/$(basename "$f" .aar)
  [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  rm -rf "$t/classes/META-INF/MANIFEST.MF"
  # aapt v1 does not know two aapt2 spellings used in AAR values (same meaning, older syntax):
  #   <id name="x"/>  ->  <item type="id" name="x"/>
  #   <attr format="..." name="android:x"/> (re-declares a framework attr) -> <attr name="android:x"/>
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    #   a forward reference "@id/x" to an id declared further down a layout -> "@+id/x"
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
done
rdir=$t/generated-sources/r
rm -rf "$rdir" && mkdir -p "$rdir" "$t/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
pkgs=${extra}
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an AAR with resources needs its own R class (its code reads <pkg>.R$styleable etc.)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "${d%/}/res")
    [ -n "$p" ] && pkgs="${pkgs:+$pkgs:}$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$fw" \
  -J "$rdir" ${pkgs:+--extra-packages "$pkgs"} \
  -F "$t/resources.ap_"
assets=$base/src/main/assets; mkdir -p "$t/empty-assets"; [ -d "$assets" ] || assets=$t/empty-assets
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: $(echo "${res_args[@]}" | grep -o -- '-S' | wc -l) res dirs, R for $app_pkg:$pkgs"
