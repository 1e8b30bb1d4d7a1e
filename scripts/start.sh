#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) from the manifest's launcher activity, with the cloud scan
# stand-in running on this machine and the app's host_url setting pointed at it; prints the first screen's
# texts and writes its screenshot (default target/start-screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
shot=$(realpath -m "${1:-target/start-screen.png}")
port=${CLOUD_SCAN_PORT:-8765}
mvn -B -q compile
java -cp target/classes cloudscan.CloudScanServer "$port" stubs/cloudscan/threats.csv &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.screenshot="$shot" -Dhost_url="http://127.0.0.1:$port/" \
  | grep -oE '(text|screenshot): .*'
