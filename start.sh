#!/bin/sh
# Starts the Light MIDlet in MicroEmulator's window, every request going to GATEWAY_URL (by default
# the gateway stand-in started with `java stubs/Gateway.java 8080`).
# MicroEmulator reports CLDC-1.0 unless its config2.xml says otherwise, and writes that file back
# on exit, so the run gives it a home of its own under target/.
set -e
cd "$(dirname "$0")"
GATEWAY_URL=${GATEWAY_URL:-http://127.0.0.1:8080/xml.php}
mvn -q -B package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
home="$PWD/target/phone-home"
mkdir -p "$home/.microemulator"
cat > "$home/.microemulator/config2.xml" <<XML
<config>
  <system-properties>
    <system-property name="microedition.configuration" value="CLDC-1.1"/>
    <system-property name="microedition.profiles" value="MIDP-2.0"/>
  </system-properties>
</config>
XML
exec java -Duser.home="$home" -Dgateway.url="$GATEWAY_URL" \
  -cp "target/light-1.0.0.jar:$(cat target/classpath.txt)" org.microemu.app.Main zaldania.apps.light.Light
