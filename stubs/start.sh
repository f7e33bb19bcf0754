#!/usr/bin/env bash
# The start command: builds the app, starts the backend stand-in (stubs/server) on a localhost port and runs
# the app under Robolectric from its launcher activity against it (stubs/launcher/Launcher.java), which
# prints each screen and writes the last one to target/last-screen.png.
#   usage: bash stubs/start.sh [PORT]        (PORT defaults to 8080)
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8080}
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/start.classpath
cp="target/test-classes:target/classes:$(cat target/start.classpath)"
java -cp "$cp" server.StandInServer --port "$port" &
server=$!
trap 'kill "$server"' EXIT
for _ in $(seq 100); do (echo >"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.1; done
java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Drobolectric.usePreinstrumentedJars=false \
    -Dswips.server="http://127.0.0.1:$port/" -cp "$cp" launcher.Launcher
