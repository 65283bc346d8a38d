#!/usr/bin/env bash
# Makes an AAR's res link against Debian's framework-res.apk (API 29) with Debian's aapt2 (2.19):
# - aapt2 2.19 rejects <macro> resources (material 1.9.0): each @macro/x reference gets its value inlined;
# - a library whose res uses the API 31 system colours (material's dynamic colours) loses its -v31 folders;
# - androidx.core's styleable ColorStateListItem names android:lStar (API 31): the entry is dropped here and
#   put back into the generated R classes by build/restore-lstar.py, with the attribute's real id.
set -euo pipefail
python3 - "$1" <<'PY'
import os, re, sys
res = sys.argv[1]
macros = {}
for d, _, fs in os.walk(res):
    for f in fs:
        if f.endswith('.xml'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()):
                macros[name] = value
if macros:
    for d, _, fs in os.walk(res):
        for f in fs:
            if f.endswith('.xml'):
                p = os.path.join(d, f)
                t = open(p, encoding='utf-8').read()
                n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], n)
                if n != t:
                    open(p, 'w', encoding='utf-8').write(n)
PY
if grep -rqs '@android:color/system_' "$1"; then
  rm -rf "$1"/*-v31*
fi
find "$1" -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
