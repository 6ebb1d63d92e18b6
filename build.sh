#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs, makes R with Debian's aapt and the
# stand-in settings server's key and the trust store that the tests and the start use.
set -e
T=target
rm -rf $T/aar/x $T/generated-sources/r && mkdir -p $T/aar/x $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
for aar in $T/aar/test/*.aar; do
  n=$(basename "$aar" .aar) d=$T/aar/x/$n
  unzip -qo "$aar" -d "$d"
  out=$T/test-classes
  if [ -f "$T/aar/main/$n.aar" ]; then
    out=$T/classes
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      res+=(-S "$d/res")
      pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.apk ${extra:+--extra-packages $extra}
if [ ! -f $T/truststore.p12 ]; then
  keytool -genkeypair -keystore $T/adconfig.p12 -storepass changeit -alias adconfig -keyalg RSA \
    -dname CN=adconfig.example -ext SAN=dns:adconfig.example -validity 3650 >/dev/null 2>&1
  keytool -exportcert -keystore $T/adconfig.p12 -storepass changeit -alias adconfig -file $T/adconfig.cer
  keytool -importcert -noprompt -keystore $T/truststore.p12 -storepass changeit -alias adconfig -file $T/adconfig.cer
fi
