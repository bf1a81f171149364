#!/usr/bin/env bash
# Sourced by kcheck.sh / jcheck.sh: sets CP (the build's classes, a snapshot in target/check-classes taken by
# `tools/cp.sh snapshot`, plus the dependencies) and KC (the Kotlin compiler's own class path).
ROOT=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
M2=$HOME/.m2/repository
if [ "$1" = snapshot ]; then  # after a green build: keep its classes apart from the next build's clean
  rm -rf "$ROOT/target/check-classes.new" && cp -r "$ROOT/target/classes" "$ROOT/target/check-classes.new" &&
    rm -rf "$ROOT/target/check-classes" && mv "$ROOT/target/check-classes.new" "$ROOT/target/check-classes"
  (cd "$ROOT" && mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/deps.cp >/dev/null)
  tr ':' '\n' < "$ROOT/target/deps.cp" | grep -v '\.aar$' | paste -sd: > "$ROOT/target/deps.cp.jars"
  exit 0
fi
CLASSES=${CLASSES:-$ROOT/target/check-classes}
CP="$CLASSES:$(cat "$ROOT/target/deps.cp.jars")"
K=$M2/org/jetbrains/kotlin; V=2.2.21
KC="$K/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar:$K/kotlin-stdlib/$V/kotlin-stdlib-$V.jar"
KC="$KC:$K/kotlin-script-runtime/$V/kotlin-script-runtime-$V.jar:$K/kotlin-reflect/$V/kotlin-reflect-$V.jar"
KC="$KC:$K/kotlin-daemon-embeddable/$V/kotlin-daemon-embeddable-$V.jar:$(ls $M2/org/jetbrains/annotations/*/annotations-*.jar | tail -1)"
KC="$KC:$(ls $M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | tail -1)"
KOPTS=(-cp "$CP" -nowarn -module-name hnsearch "-Xfriend-paths=$CLASSES" -jvm-target 17 -no-stdlib -no-reflect
  -Xnullability-annotations=@android.annotation:warn "-Xplugin=$K/kotlin-parcelize-compiler/$V/kotlin-parcelize-compiler-$V.jar"
  "-Xplugin=$K/kotlin-lombok-compiler-plugin-embeddable/$V/kotlin-lombok-compiler-plugin-embeddable-$V.jar")
LOMBOK=$(ls $M2/org/projectlombok/lombok/*/lombok-*.jar | tail -1)
kept_out() {  # first-commit files the build keeps out, less the hand-kept groups
  awk '/^#/{h=($0 ~ /^# Kept out by hand/)} !/^#/ && NF && !h' "$ROOT/build-excludes.txt"
}
