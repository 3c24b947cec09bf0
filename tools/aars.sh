#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven listed: their classes go on the class path, their res to Debian's aapt,
# which makes R for the app and for each library package, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aars
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes target/generated-sources/r
res=()
packages=()

# $1: the list that dependency:build-classpath wrote; $2: where their classes go
unpack() {
    for aar in $(tr ':' ' ' < "$1"); do
        dir="$out/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ "$2" = target/classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            # aapt 1 reads none of these aapt2 forms
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
                -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
    rm -rf "$2/META-INF"
}
unpack target/aars-main.txt target/classes
unpack target/aars-test.txt target/test-classes

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
