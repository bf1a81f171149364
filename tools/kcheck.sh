#!/usr/bin/env bash
# kcheck.sh FILE.kt ... : Kotlin's errors for the given files, compiled against the last green build's classes
# (tools/cp.sh snapshot) with the kept-out first-commit Java files as sources for reference. Pass the Kotlin files
# you changed that the checked ones use. Run from the repository root; one check needs about 3 GB.
#   ALL=1 tools/kcheck.sh : every kept-out Kotlin file at once (about 9 GB, a few minutes): the Kotlin errors of
#   the whole kept-out tree, one "path:line:col: error: ..." line each.
. "$(dirname "$0")/cp.sh"
ARGS=$(mktemp); OUT=$(mktemp -d)
{ printf '%s\n' "${KOPTS[@]}" -d "$OUT"
  if [ -n "$ALL" ]; then kept_out | grep '\.kt$' | sed 's#^#src/main/java/#'; else printf '%s\n' "$@"; fi
  kept_out | grep '\.java$' | sed 's#^#src/main/java/#' | while read -r j; do [ -f "$j" ] && echo "$j"; done
} > "$ARGS"
java -Xmx${HEAP:-3g} -Xss8m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$ARGS" 2>&1 | grep -E "error:"
rm -rf "$ARGS" "$OUT"
