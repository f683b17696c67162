#!/usr/bin/env bash
# Developer aid: aapt + compile under a lock (one build at a time); prints the compiler's errors.
cd "$(dirname "$0")/.." || exit 1
exec 9>/tmp/yyq-build.lock
flock 9
mvn -B -o -q compile -Dkotlin.compiler.incremental=false 2>&1 | grep -E "ERROR|error:|warning: \[" | grep -v "^\[ERROR\] *$" | sed 's/\x1b\[[0-9;]*m//g' | head -${MAXLINES:-400}
