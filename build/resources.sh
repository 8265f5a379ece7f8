#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks the classes of every AAR that
# target/aars.txt lists (written by maven-dependency-plugin) and runs Debian's aapt over the app's
# resources and the AARs' resources, making R (app and library packages) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
rm -rf "$T/aar" "$T/generated-sources/r" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=() packages=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  name=$(basename "$aar" .aar); dir="$T/aar/$name"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  out="$T/classes"; case "$aar" in */androidx/test/*) out="$T/test-classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ "$out" = "$T/classes" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aapt 10 refuses some newer resource forms: rewrite the AARs' copies.
python3 - "$T/aar" <<'PY'
import os, re, shutil, sys
for top, dirs, files in os.walk(sys.argv[1]):
    for d in list(dirs):
        m = re.search(r'-v(\d+)', d)
        if os.path.basename(top) == 'res' and m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(top, d)); dirs.remove(d)
    if '/res/' not in top + '/':
        continue
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(top, f); s = open(p, encoding='utf-8').read(); o = s
        if '/values' in top:
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
            s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
            s = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
PY
aapt package -f --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -m -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The libraries' own R classes: each inner class extends the app's, so their ids are the app's.
R="$T/generated-sources/r/cute/dp/app/R.java"
sed -i 's/public static final class/public static class/' "$R"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$R")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = cute.dp.app ] && continue
  d="$T/generated-sources/r/${p//.//}"; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "    public static final class $k extends cute.dp.app.R.$k {}"; done
    echo "}"; } > "$d/R.java"
done
