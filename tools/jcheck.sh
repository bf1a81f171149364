#!/usr/bin/env bash
# jcheck.sh FILE.java ... : javac's errors for the given files, compiled against the last green build's classes
# (tools/cp.sh snapshot); the kept-out first-commit Java files are on the source path. Run from the repository
# root (ALL=1: the errors of every file javac read). An error that names a class only a kept-out Kotlin file defines is a need, not the file's own error.
. "$(dirname "$0")/cp.sh"
OUT=$(mktemp -d); SP=$(mktemp -d)
kept_out | grep '\.java$' | while read -r j; do
  [ -f "src/main/java/$j" ] && mkdir -p "$SP/$(dirname "$j")" && ln -s "$PWD/src/main/java/$j" "$SP/$j"; done
javac -J-Xmx3g -processorpath "$LOMBOK" -implicit:none -nowarn -Xlint:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
  -encoding UTF-8 --release 17 -d "$OUT" -cp "$CP" -sourcepath "$SP" "$@" 2>&1 | grep -v "^Note:" > "$OUT/log"
# only the errors of the given files (ALL=1: of every file javac read)
python3 - "$OUT/log" "${ALL:-}" "$@" <<'P'
import os, sys
log, every, files = sys.argv[1], sys.argv[2], sys.argv[3:]
keep = False
for line in open(log, errors='replace'):
    if ': error:' in line:
        path = os.path.realpath(line.split(':')[0])
        keep = bool(every) or any(path.endswith(f) for f in files)
    if keep:
        print(line, end='')
P
rm -rf "$OUT" "$SP"
