#!/usr/bin/env bash
# Setting for the stand-in server (stubs/server), which answers for the app's backends: writes at
# run time, into the folder given (default: target/net of the project), what the JVM options need:
#   hosts       for -Djdk.net.hosts.file: the backends' names (and localhost, this host) -> 127.0.0.1
#   server.p12  the stand-in's key and self-signed certificate for all the names (password changeit)
#   trust.p12   for -Djavax.net.ssl.trustStore (-Djavax.net.ssl.trustStorePassword=changeit)
# The hosts file is written on every run; the stores once.
set -euo pipefail
DIR=${1:-"$(cd "$(dirname "$0")/../.." && pwd)/target/net"}
NAMES="www.lecture-host.example backend.example notify.example live-socket.example live-stream.example"
PW=changeit
mkdir -p "$DIR"
cd "$DIR"
echo "127.0.0.1 $NAMES localhost $(hostname)" > hosts
[ -f server.p12 ] && [ -f trust.p12 ] && exit 0
SAN=$(for n in $NAMES localhost; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
rm -f server.p12 trust.p12 server.crt
keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stand-in server" -ext "SAN=$SAN" -ext "BC=ca:true" \
  -storetype PKCS12 -keystore server.p12 -storepass $PW -keypass $PW
keytool -exportcert -rfc -alias server -keystore server.p12 -storepass $PW -file server.crt
keytool -importcert -noprompt -alias stand-in -file server.crt \
  -storetype PKCS12 -keystore trust.p12 -storepass $PW
