#!/usr/bin/env bash
# Local stand-in for the app's back end: stops Parse Server and the throw-away PostgreSQL cluster
# that start.sh started (by their pid files / data directory). "--purge" also deletes the cluster's
# data and the uploaded files, so the next start begins empty.
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
RUN="${SERVER_RUN_DIR:-$HERE/run}"
PG_PORT="${PG_PORT:-54329}"
PG_DATA="${PG_DATA:-/tmp/sybetix-server-pg-$PG_PORT}"
PG_BIN="${PG_BIN:-$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1)}"

as_pg() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

PID_FILE="$RUN/parse-server.pid"
if [ -f "$PID_FILE" ]; then
  pid="$(cat "$PID_FILE")"
  if kill -0 "$pid" 2>/dev/null; then
    kill "$pid"
    for _ in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    echo "[stop] Parse Server stopped (pid $pid)"
  fi
  rm -f "$PID_FILE"
fi

if [ -n "$PG_BIN" ] && [ -f "$PG_DATA/PG_VERSION" ] && as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" status >/dev/null 2>&1; then
  as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" -m fast -w stop >/dev/null
  echo "[stop] PostgreSQL stopped ($PG_DATA)"
fi
rm -f "$RUN/postgres.pid"

if [ "${1:-}" = "--purge" ]; then
  rm -rf "$PG_DATA" "$RUN/files"
  echo "[stop] data removed"
fi
