#!/usr/bin/env python3
"""Lays out the staged sources: each folder or file that sources.txt lists (under src/main/java or
stubs/) is linked into <target>/staged at its package path, so that Kotlin and javac compile those
and see nothing else; a line "!path" leaves that file or folder out. The hand-written R tables stay out: aapt's R holds their ids."""
import os, re, shutil, sys

root, out = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
shutil.rmtree(out, ignore_errors=True)
lists = [os.path.join(root, "app", n) for n in ("sources.txt", "sources.local.txt")]  # the local list: a checkout's own trial lines
entries = [line.split("#")[0].strip() for p in lists if os.path.exists(p) for line in open(p, encoding="utf-8")]
left_out = tuple(os.path.join(root, e[1:]) for e in entries if e.startswith("!"))
for entry in entries:
    if not entry or entry.startswith("!"):
        continue
    base = next(b for b in ("src/main/java", "stubs") if entry == b or entry.startswith(b + "/"))
    path = os.path.join(root, entry)
    files = [path] if os.path.isfile(path) else [os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs]
    if not os.path.exists(path):
        sys.exit("sources.txt: no such file or folder: " + entry)
    for f in files:
        if not f.endswith((".kt", ".java")) or re.match(r"R(\$\w+)?\.java$", os.path.basename(f)) or f.startswith(left_out):
            continue
        link = os.path.join(out, os.path.relpath(f, os.path.join(root, base)))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(f, link)
