#!/usr/bin/env python3
"""Lays the sources that compile into target/src-main (hard links): every file under src/main/java
except the paths that build-exclude.txt lists (one file or folder a line, relative to the project
root, its reason after '#'). kotlin-maven-plugin has no exclude filter, so both compilers read
this copy."""
import os, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, out = os.path.join(root, 'src/main/java'), os.path.join(root, 'target/src-main')
excluded = set()
for line in open(os.path.join(root, 'build-exclude.txt'), encoding='utf-8'):
    path = line.split('#', 1)[0].strip().rstrip('/')
    if path:
        excluded.add(path)
shutil.rmtree(out, ignore_errors=True)
kept = 0
for dirpath, dirnames, filenames in os.walk(src):
    rel_dir = os.path.relpath(dirpath, root)
    dirnames[:] = [d for d in dirnames if os.path.join(rel_dir, d) not in excluded]
    for name in filenames:
        rel = os.path.join(rel_dir, name)
        if rel in excluded:
            continue
        target = os.path.join(out, os.path.relpath(dirpath, src), name)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        try:
            os.link(os.path.join(dirpath, name), target)
        except OSError:
            shutil.copy2(os.path.join(dirpath, name), target)
        kept += 1
print(f'lay-out-sources: {kept} source files, {len(excluded)} excluded paths', file=sys.stderr)
