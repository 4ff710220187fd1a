#!/usr/bin/env bash
# Builds the stand-in for the VoIP SDK's native SIP engine (see the README's stand-in list).
set -e
out="$1"; jdk="$2"; here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
srcs=$(ls "$here"/*.c 2>/dev/null || true)
[ -n "$srcs" ] || exit 0
gcc -shared -fPIC -O1 -pthread -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libsipsdkjni.so" $srcs
gcc -shared -fPIC -O1 -o "$out/libsipsdk.so" -x c /dev/null
