#!/usr/bin/env bash
# Local stand-in for the app's back end: starts a throw-away PostgreSQL cluster (127.0.0.1:$PG_PORT,
# run as the postgres user) and Parse Server (http://127.0.0.1:$PARSE_PORT/parse, LiveQuery on the
# same port), waits for /parse/health and seeds ParseConfig. Safe to run again: what runs is kept.
# Settings: see README.md. Pid files and logs go to run/ (git-ignored).
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
export SERVER_RUN_DIR="${SERVER_RUN_DIR:-$HERE/run}"
export PG_PORT="${PG_PORT:-54329}"
export PG_USER="${PG_USER:-parse}" PG_PASSWORD="${PG_PASSWORD:-parse}" PG_DATABASE="${PG_DATABASE:-parse}"
export PARSE_PORT="${PARSE_PORT:-1337}" PARSE_MOUNT="${PARSE_MOUNT:-/parse}"
PG_DATA="${PG_DATA:-/tmp/sybetix-server-pg-$PG_PORT}"
RUN="$SERVER_RUN_DIR"
mkdir -p "$RUN"

log() { echo "[start] $*"; }

# PostgreSQL binaries (Debian's postgresql package).
pg_bin() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1; }
if [ -z "$(pg_bin)" ]; then
  log "installing postgresql"
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y postgresql >/dev/null || { apt-get update >/dev/null && apt-get install -y postgresql >/dev/null; }
fi
PG_BIN="${PG_BIN:-$(pg_bin)}"

# The cluster runs as the postgres user when started by root.
as_pg() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}
psql_admin() { as_pg "$PG_BIN/psql" -X -q -h "$PG_DATA" -p "$PG_PORT" -U postgres -v ON_ERROR_STOP=1 "$@"; }

if [ ! -f "$PG_DATA/PG_VERSION" ]; then
  log "creating PostgreSQL cluster in $PG_DATA"
  mkdir -p "$PG_DATA"
  [ "$(id -u)" = 0 ] && chown postgres:postgres "$PG_DATA"
  chmod 700 "$PG_DATA"
  as_pg "$PG_BIN/initdb" -D "$PG_DATA" -U postgres -E UTF8 --locale=C \
    --auth-local=trust --auth-host=scram-sha-256 >/dev/null
fi

if ! as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" status >/dev/null 2>&1; then
  log "starting PostgreSQL on 127.0.0.1:$PG_PORT"
  as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" -l "$PG_DATA/server.log" -w -t 60 \
    -o "-p $PG_PORT -c listen_addresses=127.0.0.1 -k $PG_DATA" start >/dev/null
fi
head -n 1 "$PG_DATA/postmaster.pid" > "$RUN/postgres.pid"

# Role and database for Parse Server (values passed as psql variables).
psql_admin -d postgres -v user="$PG_USER" -v pw="$PG_PASSWORD" -v db="$PG_DATABASE" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'pw')
  WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') \gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'db', :'user')
  WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'db') \gexec
SQL
# PostGIS (geo queries such as $nearSphere) only when the package postgresql-NN-postgis-3 is installed.
if ls "$("$PG_BIN/pg_config" --sharedir)"/extension/postgis.control >/dev/null 2>&1; then
  psql_admin -d "$PG_DATABASE" -c 'CREATE EXTENSION IF NOT EXISTS postgis' >/dev/null
fi

# Node dependencies (node_modules is not committed).
if [ ! -d "$HERE/node_modules/parse-server" ] || [ "$HERE/package-lock.json" -nt "$HERE/node_modules/.package-lock.json" ]; then
  log "installing node modules"
  (cd "$HERE" && npm ci --no-audit --no-fund >"$RUN/npm.log" 2>&1) || { tail -n 20 "$RUN/npm.log" >&2; exit 1; }
fi

PID_FILE="$RUN/parse-server.pid"
running() { local pid; pid="$(cat "$PID_FILE" 2>/dev/null)" && [ -n "$pid" ] && kill -0 "$pid" 2>/dev/null; }
if running; then
  log "Parse Server already running (pid $(cat "$PID_FILE"))"
else
  log "starting Parse Server on 127.0.0.1:$PARSE_PORT$PARSE_MOUNT"
  rm -f "$PID_FILE"
  # Detached in its own session; index.js writes its pid to $PID_FILE.
  setsid -f node "$HERE/index.js" >>"$RUN/parse-server.log" 2>&1 < /dev/null
  for _ in $(seq 1 40); do [ -s "$PID_FILE" ] && break; sleep 0.25; done
fi

HEALTH="http://127.0.0.1:$PARSE_PORT$PARSE_MOUNT/health"
for _ in $(seq 1 120); do
  if curl -fsS "$HEALTH" >/dev/null 2>&1; then
    node "$HERE/seed-config.js"
    log "ready: $HEALTH"
    exit 0
  fi
  if ! running; then
    log "Parse Server exited; last lines of $RUN/parse-server.log:"
    tail -n 30 "$RUN/parse-server.log" >&2
    exit 1
  fi
  sleep 0.5
done
log "Parse Server did not answer $HEALTH in time" >&2
exit 1
