#!/usr/bin/env bash
# The start: builds the stand-in host and the mod, then plays the mod from console lines on standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests package < /dev/null
exec java -Djava.awt.headless=true -cp "mod/target/classes:$(cat mod/target/start-classpath.txt)" standin.host.Console run
