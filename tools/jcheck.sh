#!/usr/bin/env bash
# jcheck.sh FILE.java ... : javac's errors for the given files, compiled against the last green build's classes
# (tools/cp.sh snapshot); the kept-out first-commit Java files are on the source path. Run from the repository
# root. An error that names a class only a kept-out Kotlin file defines is a need, not the file's own error.
. "$(dirname "$0")/cp.sh"
OUT=$(mktemp -d); SP=$(mktemp -d)
kept_out | grep '\.java$' | while read -r j; do
  [ -f "src/main/java/$j" ] && mkdir -p "$SP/$(dirname "$j")" && ln -s "$PWD/src/main/java/$j" "$SP/$j"; done
javac -J-Xmx3g -processorpath "$LOMBOK" -implicit:none -nowarn -Xlint:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
  -encoding UTF-8 --release 17 -d "$OUT" -cp "$CP" -sourcepath "$SP" "$@" 2>&1 | grep -v "^Note:"
rm -rf "$OUT" "$SP"
