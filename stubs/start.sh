#!/usr/bin/env bash
# The start: serves stubs/server, the replacement of the app's server, on 127.0.0.1:8089 with
# python3's http.server (its log shows each request), and runs the app under Robolectric, its host
# here, pointed at it. Each argument is a view id to tap in turn, for example
#   bash stubs/start.sh start_next screenshots_next install_install
# The screen is saved to target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=8089
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/server &
server=$!
trap 'kill $server' EXIT
sleep 1
press=$(IFS=,; echo "$*")
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dserver.url="http://127.0.0.1:$port/" -Dpress="$press" -Dscreen="$PWD/target/screen.png"
