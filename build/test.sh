#!/usr/bin/env bash
# Builds everything and runs all tests: starts the local back-end stand-in (stubs/server) when it is there,
# runs Maven, and stops the stand-in again.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -f stubs/server/start.sh ]; then
  bash stubs/server/start.sh
  trap 'bash stubs/server/stop.sh' EXIT
fi
mvn -B install "$@"
