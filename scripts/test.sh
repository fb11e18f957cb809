#!/bin/sh
# Installs what the build needs from Debian where it is missing, then builds and runs all tests.
# Arguments go on to Maven (the start: -Dtest=AppStart, see README.md).
set -e
if ! command -v mvn >/dev/null || ! command -v aapt >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y default-jdk-headless maven aapt android-framework-res
fi
exec mvn -B -ntp test "$@"
