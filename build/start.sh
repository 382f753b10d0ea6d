#!/usr/bin/env bash
# Starts the app in Robolectric, its host here: the server stand-in, the Application from the manifest, the launcher
# activity, then the app's own navigation to the main screen; prints the screen's texts and writes target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
if grep -qx 'com/a3733/gamebox/ui/SplashActivity.java' build/excluded.txt; then
  echo "start: the launcher (com.a3733.gamebox.ui.SplashActivity) does not compile yet: see build/excluded.txt" >&2
  exit 1
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart=true
