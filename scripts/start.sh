#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) from the manifest's launcher activity, prints the first
# screen's texts and writes its screenshot (default target/start-screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
shot=$(realpath -m "${1:-target/start-screen.png}")
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.screenshot="$shot" \
  | grep -E '^(text|screenshot): '
