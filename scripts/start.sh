#!/usr/bin/env bash
# The start: runs the backend stand-in on stubs/server/data in the background and the app as its
# host runs it (src/test/java/com/mimevia/pttlearn/StartTest.java), printing what each screen shows.
# Usage: bash scripts/start.sh [PORT]   (PORT defaults to 18080)
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${1:-18080}"
java stubs/server/StandInServer.java "$PORT" stubs/server/data &
SERVER=$!
trap 'kill "$SERVER" 2>/dev/null || true' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; do
  kill -0 "$SERVER" 2>/dev/null || { echo "the stand-in did not start on port $PORT" >&2; exit 1; }
  sleep 0.2
done
mvn -B -q test -Dtest=StartTest -Dpttlearn.server="http://127.0.0.1:$PORT"
