#!/usr/bin/env python3
"""Unpacks target/deps: every class of each jar and AAR goes into target/classes (each Kotlin module
file renamed after its library, so that none overwrites another); an AAR's res/, manifest and R.txt go
into target/aars/<name>/ for aapt."""
import hashlib, io, os, shutil, sys, zipfile

target = sys.argv[1]
deps, classes, aars = (os.path.join(target, d) for d in ("deps", "classes", "aars"))
stamp = os.path.join(target, "unpacked.stamp")
# The stamp names the libraries and this script's digest: either changed, all is unpacked again.
key = sorted(os.listdir(deps)) + [hashlib.sha1(open(__file__, "rb").read()).hexdigest()]
if os.path.exists(stamp) and key == open(stamp).read().split():
    sys.exit(0)
shutil.rmtree(aars, ignore_errors=True)
shutil.rmtree(classes, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def merge(name, jar):
    with zipfile.ZipFile(jar) as z:
        for e in z.infolist():
            n = e.filename
            if e.is_dir() or n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            if n.endswith(".kotlin_module"):
                n = "META-INF/%s.%s" % (name, os.path.basename(n))
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(e)
            # Android SDKs shrunk without preverification (LiteAV, WeChat, Umeng) are Java 7 class files with
            # no stack map frames, which the JVM requires from version 51 on: as version 50 the JVM verifies
            # them by type inference instead.
            if n.endswith(".class") and data[4:8] == b"\0\0\0\x33" and b"StackMapTable" not in data:
                data = data[:7] + b"\x32" + data[8:]
            with open(out, "wb") as f:
                f.write(data)


for f in sorted(os.listdir(deps)):
    name, path = f.rsplit(".", 1)[0], os.path.join(deps, f)
    if f.endswith(".jar"):
        merge(name, path)
    elif f.endswith(".aar"):
        with zipfile.ZipFile(path) as z:
            for e in z.infolist():
                n = e.filename
                if n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar"):
                    merge(name + "-" + os.path.basename(n)[:-4], io.BytesIO(z.read(e)))
                elif (n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")) and not e.is_dir():
                    z.extract(e, os.path.join(aars, name))

open(stamp, "w").write("\n".join(key))
