#!/usr/bin/env bash
# The start: builds the app, then runs its launcher activity under Robolectric against the stand-in
# server on 127.0.0.1 and writes a PNG of the screen (default target/screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:-target/screen.png}")
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test.cp)" \
  com.example.yyq.Start "$out"
