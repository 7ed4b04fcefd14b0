#!/usr/bin/env bash
# Makes AARs usable from Maven, then runs Debian's aapt.
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. unzips their classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes),
#     where javac, kotlinc and surefire find them
#  3. aapt: R.java for the app package and, via --extra-packages, for every AAR's package;
#     the resources .ap_ (compiled manifest + resources.arsc + res/ + assets/) that Robolectric loads
#     through src/test/config/com/android/tools/test_config.properties
# usage: aars.sh <basedir> <build dir> <framework-res.apk> [<extra R packages, colon-separated>]
set -euo pipefail
base=$1 out=$2 framework=$3 own=${4:-}
gen=$out/generated-sources/r

# Resources in AARs were written for aapt2; Debian's aapt (v1) rejects two of its forms:
#  <id name="x"/>                            -> <item type="id" name="x"/>
#  <attr format="f" name="android:x"/> in a declare-styleable (a framework attr with a format)
#                                            -> <attr name="android:x"/>
aapt1_compat() {
  [[ -d $1/res ]] || return 0
  find "$1/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

explode() {   # explode <dir of .aar files> <classes dest>
  local dir=$1 dest=$2 aar x
  mkdir -p "$dest/META-INF"
  for aar in "$dir"/*.aar; do
    [[ -e $aar ]] || continue
    x=${aar%.aar}
    if [[ ! -d $x || $aar -nt $x ]]; then
      rm -rf "$x"; mkdir -p "$x"
      unzip -q -o "$aar" -d "$x"
      for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        [[ -f $jar ]] || continue
        unzip -q -o "$jar" -d "$dest" -x 'META-INF/*.kotlin_module' 2>/dev/null || [[ $? == 11 ]]  # 11: nothing to exclude
        # Kotlin finds top-level functions through META-INF/<module>.kotlin_module; two AARs may use
        # the same module name (core_release...), so give each a name of its own
        for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
          unzip -p "$jar" "$m" > "$dest/META-INF/${x##*/}-${m##*/}"
        done
      done
      rm -f "$dest/META-INF/MANIFEST.MF"
      aapt1_compat "$x"
    fi
  done
}
explode "$out/aar/main" "$out/classes"
explode "$out/aar/test" "$out/test-classes"

res_args=(-S "$base/src/main/res")   # the app's own resources come first and win
pkgs=()
for x in "$out"/aar/main/*/; do
  x=${x%/}
  if [[ -d $x/res ]] && [[ -n $(ls -A "$x/res") ]]; then res_args+=(-S "$x/res"); fi
  pkg=$(tr '\n' ' ' < "$x/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  if [[ -n $pkg ]]; then pkgs+=("$pkg"); fi
done
if [[ -n $own ]]; then IFS=: read -ra ownpkgs <<< "$own"; pkgs+=("${ownpkgs[@]}"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
if [[ -d $base/src/main/assets ]]; then assets=(-A "$base/src/main/assets"); fi

mkdir -p "$gen" "$out/aapt"
cmd=(aapt package -f -m --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml"
  "${res_args[@]}" "${assets[@]}"
  -I "$framework"
  --extra-packages "$extra"
  -J "$gen"
  -F "$out/aapt/resources.ap_")
printf '%q ' "${cmd[@]}" > "$out/aapt/command.txt"
"${cmd[@]}"
