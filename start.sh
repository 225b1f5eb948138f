#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) with the shop API stand-in from stubs/.
# Arguments: ids of views to tap in turn, e.g. `bash start.sh tvExplore`.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  com.talbezo.babyplus.AppStart "$@"
