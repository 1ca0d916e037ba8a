set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
mkdir -p target/classes/com/android/tools
for a in target/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/classes -F target/app.ap_ --extra-packages ${pkgs#:}
javac -d target/classes $(find target/classes -name R.java)
echo android_resource_apk=$PWD/target/app.ap_ > target/classes/com/android/tools/test_config.properties
mvn -q test
