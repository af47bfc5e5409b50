#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), run from the project's root.
# Unpacks the AARs that copy-dependencies left in target/aar: their classes onto the class path
# (target/classes), their resources into aapt2. Links them with src/main/res against Debian's
# framework-res into target/resources.ap_, the resource APK Robolectric reads, and writes the
# libraries' R classes to target/generated-sources/r. The app's R.java is committed and is not
# regenerated: --stable-ids gives every resource it names the id it holds.
set -euo pipefail
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/flat" "$T/classes" "$T/generated-sources/r"

overlays=()
packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/classes"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"

# R.java's ids as aapt2 stable ids: fr.telrorix.ccddroidmc:type/name = 0x7f...
# (a style's name takes dots where its field takes underscores).
awk '/static final class/ { type = $5 }
     /static final int/ { split($5, kv, "="); name = kv[1]; id = kv[2]; sub(";", "", id)
       if (type == "style") gsub("_", ".", name)
       print "fr.telrorix.ccddroidmc:" type "/" name " = " id }' \
  src/main/java/fr/telrorix/ccddroidmc/R.java > "$T/stable-ids.txt"

aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids "$T/stable-ids.txt" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --java "$T/generated-sources/r" -o "$T/resources.ap_" "${overlays[@]}" -R "$T/flat/app.zip"
rm "$T/generated-sources/r/fr/telrorix/ccddroidmc/R.java"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=fr.telrorix.ccddroidmc
EOF
