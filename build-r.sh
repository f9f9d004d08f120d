#!/usr/bin/env bash
# Unzips the AARs that the dependency plugin copied (their classes onto the class paths) and runs
# aapt over the app's resources and the libraries' resources: R.java for each package and the
# resource apk that Robolectric reads.  Args: framework-res.apk, R packages (colon-separated).
set -euo pipefail
framework=$1 packages=$2
for scope in main test; do
  classes=target/classes; [ $scope = test ] && classes=target/test-classes
  mkdir -p "$classes"
  [ -d target/aar-files/$scope ] || continue
  find target/aar-files/$scope -name '*.aar' | sort | while read -r aar; do
    path=$(dirname "${aar#target/aar-files/$scope/}")
    # the test copy holds the main AARs too: only the test-only ones go to the test classes
    [ $scope = test ] && [ -d "target/aar-files/main/$path" ] && continue
    dir=target/aar/$scope/$path
    [ -f "$dir/classes.jar" ] && continue
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
done
# The app's res first (its values win); AndroidX res is left out (it clashes with the support twins).
libres=()
for res in $(find target/aar/main -type d -name res -path '*/res' | grep -v '/androidx/' | sort); do
  [ -n "$(ls -A "$res")" ] && libres+=(-S "$res")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  -A src/main/assets -I "$framework" -J target/generated-sources/r -F target/gezginfest.ap_ \
  --extra-packages "$packages"
