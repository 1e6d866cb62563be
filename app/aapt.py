#!/usr/bin/env python3
"""Makes R and the resource table with Debian's aapt2, as the Android build would.

Usage: aapt.py <project root> <unpacked AARs> <target>
- The AARs' res/ are compiled as overlays below the app's src/main/res. Debian's framework-res.apk is
  Android 10 (API 29): resource folders for API 30 and up are left out, material's <macro>s are
  written out in place, and the one newer framework attribute that the base folders name
  (android:lStar) comes from a small extension package that aapt builds with the framework's id.
- The hand-written R tables under src/main/java give the app's final ids: each name keeps the value
  that most tables give it (aapt2 --stable-ids).
- R.java is written for the app package, each AAR's package and each package whose R the code names.
- target/test-classes/com/android/tools/test_config.properties points Robolectric at the result.
"""
import collections, glob, os, re, shutil, subprocess, sys, zipfile

root, aars, target = (os.path.abspath(a) for a in sys.argv[1:4])
src, res, manifest = (os.path.join(root, "src/main", d) for d in ("java", "res", "AndroidManifest.xml"))
work = os.path.join(target, "aapt")
gen = os.path.join(target, "generated-sources/r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEWER = re.compile(r"-v(3\d|[4-9]\d)(-|$)")


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("%s\n%s%s" % (" ".join(cmd[:3]), r.stdout, r.stderr))


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m and m.group(1)


def library_res():
    """Copies each AAR's res/ that aapt2 can read into work/lib/<name>, compiled to <name>.zip."""
    names = sorted(n for n in os.listdir(aars) if os.path.isdir(os.path.join(aars, n, "res")))
    macros = {}
    for n in names:
        for f in glob.glob(os.path.join(aars, n, "res/values*/*.xml")):
            macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S))
    zips = []
    for n in names:
        z = os.path.join(work, n + ".zip")
        zips.append(z)
        if os.path.exists(z):
            continue
        out = os.path.join(work, "lib", n)
        shutil.rmtree(out, ignore_errors=True)
        for d in os.listdir(os.path.join(aars, n, "res")):
            if NEWER.search(d):
                continue
            shutil.copytree(os.path.join(aars, n, "res", d), os.path.join(out, d))
            for f in glob.glob(os.path.join(out, d, "*.xml")):
                s = open(f, encoding="utf-8").read()
                if "macro" in s:
                    s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
                    while "@macro/" in s:
                        s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
                    open(f, "w", encoding="utf-8").write(s)
        run("aapt2", "compile", "--dir", out, "-o", z)
    return zips, names


def framework_extension():
    """android:lStar (API 31) for the AARs' base folders, as aapt -x builds a framework package."""
    apk = os.path.join(work, "framework-ext.apk")
    d = os.path.join(work, "framework-ext")
    os.makedirs(os.path.join(d, "res/values"), exist_ok=True)
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    open(os.path.join(d, "res/values/public.xml"), "w").write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    run("aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"), "-F", apk)
    return apk


def tables():
    """The hand-written R tables: stable ids, and the packages that hold them."""
    vals = collections.defaultdict(collections.Counter)
    packages = set()
    for f in glob.glob(os.path.join(src, "**/R*.java"), recursive=True):
        name = os.path.basename(f)
        if not re.match(r"R(\$\w+)?\.java$", name):
            continue
        s = open(f, encoding="utf-8").read()
        packages.add(re.search(r"^package ([\w.]+);", s, re.M).group(1))
        if name == "R.java":
            parts = re.findall(r"static final class (\w+) \{(.*?)\n    \}", s, re.S)
        else:
            parts = [(name[2:-5], s)]
        for typ, body in parts:
            for n, v in re.findall(r"int (\w+) = (-?\w+);", body):
                vals[(typ, n)][int(v, 0)] += 1
    chosen = {k: c.most_common(1)[0][0] for k, c in vals.items()}
    # Ids that code writes as numbers and no table names: RealPersonVerifyActivity's <img src='2131691001'/>.
    chosen[("mipmap", "threexdjy_real_verify_official_icon")] = 2131691001
    type_byte = {}
    for t in {k[0] for k in chosen}:
        type_byte[t] = collections.Counter(v >> 16 for k, v in chosen.items() if k[0] == t).most_common(1)[0][0]
    used, lines = set(), []
    for (t, n), v in sorted(chosen.items(), key=lambda kv: kv[1]):
        if v >> 16 == type_byte[t] and v not in used:
            used.add(v)
            lines.append("%s:%s/%s = 0x%08x" % (app, t, n, v))
    return lines, packages


def code_r_packages():
    """Packages whose R the sources import."""
    found = set()
    for f in glob.glob(os.path.join(src, "**/*.[jk]*"), recursive=True):
        for m in re.finditer(r"^import ([\w.]+)\.R(\$\w+)?;?\s*$", open(f, encoding="utf-8", errors="replace").read(), re.M):
            found.add(m.group(1))
    return found


os.makedirs(work, exist_ok=True)
shutil.rmtree(gen, ignore_errors=True)
app = manifest_package(manifest)
zips, names = library_res()
stable, table_packages = tables()
ids = os.path.join(work, "stable-ids.txt")
open(ids, "w").write("\n".join(stable) + "\n")
app_zip = os.path.join(work, "app.zip")
if os.path.exists(app_zip):
    os.remove(app_zip)
run("aapt2", "compile", "--dir", res, "-o", app_zip)
extra = {manifest_package(os.path.join(aars, n, "AndroidManifest.xml")) for n in names}
extra |= table_packages | code_r_packages()
extra.discard(app)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt2", "link", "-I", FRAMEWORK, "-I", framework_extension(), "--manifest", manifest,
       "--auto-add-overlay", "--stable-ids", ids, "-o", apk, "--java", gen,
       "--extra-packages", ":".join(sorted(p for p in extra if p))]
for z in zips + [app_zip]:
    cmd += ["-R", z]
run(*cmd)
# src/main/assets go into the table's zip with their names flagged UTF-8 (aapt2 -A leaves the flag off, and
# Robolectric's zip reader then finds no asset whose name is not ASCII, such as emoji/[微笑].webp).
assets = os.path.join(root, "src/main/assets")
with zipfile.ZipFile(apk, "a") as z:
    for d, _, files in os.walk(assets):
        for f in files:
            z.write(os.path.join(d, f), "assets/" + os.path.relpath(os.path.join(d, f), assets))
props = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(props), exist_ok=True)
open(props, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (manifest, apk, app))
