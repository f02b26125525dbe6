#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs: bash, unzip, aapt, framework-res.apk.
#  1. unpacks every AAR that maven-dependency-plugin copied into $AAR_DIR / $AAR_TEST_DIR
#  2. puts each AAR's classes.jar (and libs/*.jar) into $CLASSES_DIR / $TEST_CLASSES_DIR
#  3. runs aapt over src/main/res + every AAR's res/: R.java for the app and for each library
#     package whose bytecode uses its own R, plus the binary resources apk ($APK) for Robolectric.
set -euo pipefail

: "${BASEDIR:?}" "${AAR_DIR:?}" "${AAR_TEST_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
: "${GEN_DIR:?}" "${APK:?}" "${ANDROID_PACKAGE:?}"
MANIFEST="${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}"
RES_DIR="${RES_DIR:-$BASEDIR/src/main/res}"
ASSETS_DIR="${ASSETS_DIR:-$BASEDIR/src/main/assets}"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"

# --- tools ---------------------------------------------------------------------------------
missing=()
command -v "$AAPT" >/dev/null 2>&1 || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ "${#missing[@]}" -gt 0 ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-resources] installing Debian packages: ${missing[*]}"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q "${missing[@]}" >/dev/null 2>&1 ||
      { apt-get update -q >/dev/null && apt-get install -y -q "${missing[@]}" >/dev/null; }
  else
    echo "[android-resources] ERROR: missing ${missing[*]}; install them with" >&2
    echo "    sudo apt-get install -y aapt android-framework-res unzip   (or build/setup-debian.sh)" >&2
    exit 1
  fi
fi

# --- 1+2: unpack AARs, classes onto the class path -----------------------------------------
extract_jar() { # $1 = jar, $2 = folder; META-INF/ (manifest, proguard, *.version) is left out
  local rc=0 out
  out="$(unzip -qq -o "$1" -d "$2" -x 'META-INF/*' 2>&1)" || rc=$?
  # 11 = nothing left to extract (support-v4's classes.jar holds only META-INF); unzip also
  # prints "caution: excluded filename not matched" for jars without META-INF: not an error
  if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then printf '%s\n' "$out" >&2; return "$rc"; fi
}
unpack_aars() { # $1 = folder of *.aar, $2 = classes folder
  local aar d j
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d" && mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      touch "$d/.unpacked"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then extract_jar "$j" "$2"; fi
    done
  done
}
unpack_aars "$AAR_DIR" "$CLASSES_DIR"
unpack_aars "$AAR_TEST_DIR" "$TEST_CLASSES_DIR"

# --- 3: aapt ---------------------------------------------------------------------------------
uses_own_r() { # $1 = classes.jar, $2 = package; true when some class refers to <package>/R$...
  local n
  n="$(unzip -p "$1" '*.class' 2>/dev/null | grep -acF "${2//.//}/R\$" || true)"
  [ "${n:-0}" -gt 0 ]
}
res_args=(-S "$RES_DIR")   # first -S wins: the app's own resources override the libraries'
extra=()
for d in "$AAR_DIR"/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library needs its own R class when its R.txt is not empty and its bytecode uses <pkg>.R
  if [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
    if [ -n "$pkg" ] && [ "$pkg" != "$ANDROID_PACKAGE" ] && uses_own_r "$d/classes.jar" "$pkg"; then
      extra+=("$pkg")
    fi
  fi
done
extra_csv="$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)"

asset_args=()
if [ -d "$ASSETS_DIR" ]; then asset_args=(-A "$ASSETS_DIR"); fi
extra_args=()
if [ -n "$extra_csv" ]; then extra_args=(--extra-packages "$extra_csv"); fi

stamp="$GEN_DIR/.aapt-stamp"
if [ -f "$stamp" ] && [ -f "$APK" ] && [ "$(cat "$stamp")" = "$extra_csv" ] &&
   [ -z "$(find "$RES_DIR" "$MANIFEST" "$AAR_DIR" ${asset_args[@]:+"$ASSETS_DIR"} -newer "$APK" -print -quit)" ]; then
  echo "[android-resources] resources up to date"
  exit 0
fi

rm -rf "$GEN_DIR" && mkdir -p "$GEN_DIR/${ANDROID_PACKAGE//.//}" "$(dirname "$APK")"
echo "[android-resources] aapt: $((${#res_args[@]} / 2)) res folders; R classes also for: ${extra_csv:-none}"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" ${asset_args[@]:+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  -J "$GEN_DIR" -F "$APK" \
  ${extra_args[@]:+"${extra_args[@]}"} \
  --output-text-symbols "$GEN_DIR"
# the manifest's <permission> elements make aapt write Manifest.java too; the source holds that class
rm -f "$GEN_DIR/${ANDROID_PACKAGE//.//}/Manifest.java"
echo "$extra_csv" > "$stamp"
