#!/usr/bin/env bash
# Starts the API stand-in on a free port of this machine, runs the app from its launcher under
# Robolectric against it, prints the texts on the screen that it reached and writes
# target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java -cp "target/classes:$(cat target/classpath.txt)" server.ApiStandIn "$port" > target/api-standin.log 2>&1 &
trap 'kill $!' EXIT
for _ in $(seq 150); do grep -qs "API stand-in" target/api-standin.log && break; sleep 0.2; done
mvn -q -B surefire:test -Dtest=StartApp -Dzsh.api.url="http://127.0.0.1:$port/"
cat target/screen.txt
echo "screen: target/screen.png"
