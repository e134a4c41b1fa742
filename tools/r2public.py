#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the hand-held R.java files.

usage (from the project root, after one build so that target/aar and target/apklib exist):
    python3 tools/r2public.py
public.xml pins each R.java entry whose resource the build holds (src/main/res, the AARs' and the
apklib's res) to its R.java id; each R.java id that the code or a layout uses is declared in ids.xml
and pinned, and so are the ids that aapt makes of attrs' enum and flag values. Styleables are not resources and are skipped. aapt fails on a public entry that has no resource, hence the filter.
"""
import glob, os, re, sys
from xml.etree import ElementTree
from xml.sax.saxutils import quoteattr

R_FILES = ["src/main/java/com/meldevo/trunk/R.java", "src/main/java/com/meldevo/autoloadmore_library/R.java"]
RES_DIRS = ["src/main/res"] + sorted(glob.glob("target/aar/*/res")) + glob.glob("target/apklib/*/res")
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "integer": "integer",
              "attr": "attr", "bool": "bool", "array": "array", "string-array": "array", "integer-array": "array"}

held = set()
for res in RES_DIRS:
    for d in os.listdir(res) if os.path.isdir(res) else []:
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if kind != "values":
                held.add((kind, f.split(".")[0]))
                continue
            for el in ElementTree.parse(path).getroot().iter():
                name = el.get("name")
                if name is None:
                    continue
                tag = el.tag if el.tag != "item" else el.get("type")
                if tag in VALUE_TAGS:
                    held.add((VALUE_TAGS[tag], name.replace(".", "_")))
                if el.tag in ("enum", "flag"):  # aapt makes an id of each
                    held.add(("id", name))
                if el.tag == "declare-styleable":
                    for a in el.findall("attr"):
                        held.add(("attr", a.get("name").split(":")[-1]))

# ids that the code (R.id.x) or a layout (@id/x, @+id/x) uses; only those are declared and pinned
used_ids = set()
for path in glob.glob("src/main/java/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True) \
        + glob.glob("target/apklib/**/*.java", recursive=True):
    used_ids |= set(re.findall(r"R\.id\.(\w+)", open(path, encoding="utf-8", errors="replace").read()))
for res in RES_DIRS:
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        if os.path.basename(path) not in ("ids.xml", "public.xml"):
            used_ids |= set(re.findall(r"@\+?id/(\w+)", open(path, encoding="utf-8", errors="replace").read()))

def pinned(cls, name):
    return (cls, name) in held or cls == "id" and name in used_ids

by_key, by_id, styles = {}, {}, {}
for path in R_FILES:
    cls = None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if not m or cls in (None, "styleable"):
            continue
        name, ident = m.group(1), int(m.group(2), 0)
        key = (cls, name)
        if by_key.get(key, ident) != ident:
            sys.exit(f"{cls}/{name}: two ids {by_key[key]:#x} and {ident:#x}")
        if by_id.get(ident, key) != key:
            sys.exit(f"{ident:#x}: two names {by_id[ident]} and {key}")
        by_key[key], by_id[ident] = ident, key

# style names: R.java has '_' where the resource has '.'
real_style = {}
for res in RES_DIRS:
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for el in ElementTree.parse(path).getroot().iter("style"):
            real_style[el.get("name").replace(".", "_")] = el.get("name")

out = "src/main/res/values"
with open(f"{out}/public.xml", "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/r2public.py: pins res to the ids of R.java -->\n<resources>\n')
    for ident in sorted(by_id):
        cls, name = by_id[ident]
        if not pinned(cls, name):
            continue
        if cls == "style":
            name = real_style.get(name, name)
        f.write(f'    <public type="{cls}" name={quoteattr(name)} id="{ident:#010x}" />\n')
    f.write("</resources>\n")
with open(f"{out}/ids.xml", "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/r2public.py: each id that the code or a layout uses is declared here -->\n<resources>\n')
    for ident in sorted(by_id):
        cls, name = by_id[ident]
        if cls == "id" and name in used_ids:
            f.write(f'    <item type="id" name={quoteattr(name)} />\n')
    f.write("</resources>\n")
print(f"{sum(1 for k in by_key if pinned(*k))} pinned of {len(by_key)} R entries")
