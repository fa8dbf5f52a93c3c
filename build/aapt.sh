#!/bin/bash
# Run by the pom (generate-sources). Unpacks the AARs Maven listed in class-path order
# (target/aars.txt; target/test-aars.txt also has test-only ones) and compiles resources with Debian's aapt.
# Out: AAR classes in target/classes (test-only AARs: target/test-classes), target/resources.apk,
#      R sources (app + each library package) in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target U=target/aar GEN=target/generated-sources/r APK=target/resources.apk
MAIN=$(tr ':' '\n' < $T/aars.txt) ALL=$(tr ':' '\n' < $T/test-aars.txt)

# Up to date: same AAR list, no input newer than the apk
if [[ -f $APK && -f $U/list && "$(cat $U/list)" == "$ALL" ]] &&
   [[ -z $(find src/main/res src/main/assets src/main/AndroidManifest.xml build/aapt.sh -newer $APK 2>/dev/null | head -1) ]]; then
  exit 0
fi
rm -rf $U $GEN $T/assets $APK
mkdir -p $U $GEN $T/assets $T/classes $T/test-classes
[[ -d src/main/assets ]] && cp -r src/main/assets/. $T/assets/

res=() pkgs=() n=0
for aar in $ALL; do
  n=$((n + 1)) d=$U/$n
  unzip -qo "$aar" -d $d
  out=$T/test-classes; grep -qxF "$aar" <<< "$MAIN" && out=$T/classes
  for j in $d/classes.jar $d/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d $out; done
  [[ $out == $T/classes ]] || continue
  [[ -d $d/assets ]] && cp -rn $d/assets/. $T/assets/
  if [[ -d $d/res ]]; then
    # aapt 10 lacks newer syntax: <id name=../>, format on android: attrs, forward @id references
    find $d/res -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find $d/res \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S $d/res)
  fi
  if [[ -s $d/R.txt ]]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    pkgs+=("$p"); cat $d/R.txt >> $U/R-$p.txt
  fi
done

app=(); [[ -d src/main/res ]] && app=(-S src/main/res)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${app[@]}" "${res[@]}" -A $T/assets \
  -J $GEN --extra-packages "$extra" -F $APK
# Keep in each library R only the names its R.txt lists (ids stay the apk's; javac gets ~10x less)
for r in $U/R-*.txt; do
  p=${r#$U/R-}; p=${p%.txt}; f=$GEN/${p//.//}/R.java
  awk 'FNR == NR { keep[$2 " " $3]; next }
    /^ *\/\*/ { c = 1 }
    c { if (/\*\//) c = 0; next }
    /^ *@Deprecated/ { next }
    skip { if (/;$/) skip = 0; next }
    /^ *public static final class / { t = $5 }
    /^ *public static final int/ { n = $5; sub(/=.*/, "", n); if (!((t " " n) in keep)) { skip = !/;$/; next } }
    NF' $r $f > $f.new && mv $f.new $f
done
echo "$ALL" > $U/list
