#!/bin/bash
# Starts the app as a user would, in Robolectric (src/test/java/start/AppStart.java): the API stand-in
# on sample-data/ (or START_DATA), the launcher intent, consent agreed, then prints each screen's
# visible texts, and writes target/start/<Screen>.png where Robolectric's native graphics runs.
# usage: scripts/start.sh [deep-link]     e.g. scripts/start.sh 'yiyuan://norteria/gameinfo?gameId=1001'
# Maven runs offline (-o): build once online first (mvn -B test, see README). Log: target/start/mvn.log
set -uo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx10g -XX:+UseParallelGC}"
mkdir -p target/start
rm -f target/start/screens.txt target/start/*.png
echo "building and starting the app (a few minutes; log: target/start/mvn.log) ..."
mvn -q -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.data="${START_DATA:-sample-data}" -Dstart.link="${1:-}" > target/start/mvn.log 2>&1
rc=$?
if [ -f target/start/screens.txt ]; then
  cat target/start/screens.txt
fi
if [ $rc -ne 0 ]; then
  echo "start failed (mvn exit $rc); the end of target/start/mvn.log:" >&2
  tail -n 40 target/start/mvn.log >&2
fi
exit $rc
