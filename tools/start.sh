#!/bin/bash
# Starts the app as a phone would: builds, starts the server replacement, launches the launcher
# activity under Robolectric (AppStart) and prints each screen; on x86_64, where Robolectric's
# native graphics load, it also writes a PNG of each screen under target/screens.
cd "$(dirname "$0")/.."
MODE=LEGACY
if [ "$(uname -m)" = x86_64 ]; then MODE=NATIVE; fi
mvn -q test -Dtest=AppStart -Drobolectric.graphicsMode=$MODE -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false | grep -v -e '^\[' -e '^WARNING'
