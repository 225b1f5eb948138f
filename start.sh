#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) with the shop API stand-in from stubs/.
# Arguments: steps in turn: `id` taps that view (`id#2` the third of that id), `id=text` types into it.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  com.talbezo.babyplus.AppStart "$@"
