#!/bin/bash
# The start: builds the app, then runs it under Robolectric (the Android host) with the host stand-in
# (stubs/host) as its touch screen, reading the user's actions from standard input, one a line.
set -e
cd "$(dirname "$0")/.."
# The build reads nothing of standard input (Maven's exec steps would take the user's actions).
mvn -B -q -o test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2 </dev/null \
  || mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2 </dev/null
cd app
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dhost.screens=target/screens \
  -cp "target/test-classes:target/classes:../libs/target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.zenvivik.jml.host.AppHost
