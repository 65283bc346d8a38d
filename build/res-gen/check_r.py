#!/usr/bin/env python3
"""Check a generated R.java against what the sources use.

Usage: python3 check_r.py [--repo /work/main] GEN_DIR
GEN_DIR holds jp/sybetix/app/android/R.java (aapt2 link --java output).
Checks: every R.<type>.<name> of the app R used in src/main/java exists; every pinned constant in the
holders (ViewIds, ResourceIds, ColorRes2, androidx/**/R.java) has the same value; each styleable used via
app.databinding.StyleableAttributes exists; the in-tree library R.java arrays equal the generated ones.
"""
import argparse
import collections
import glob
import os
import re
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from srcscan import read_clean, r_refs, source_files, holder_values  # noqa: E402


def parse_r(path):
    text = open(path).read()
    out = collections.defaultdict(dict)
    for cm in re.finditer(r'public static (?:final )?class (\w+)\s*\{(.*?)\n  \}', text, re.S):
        typ, body = cm.group(1), cm.group(2)
        for m in re.finditer(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', body):
            out[typ][m.group(1)] = int(m.group(2), 0)
        for m in re.finditer(r'public static (?:final )?int\[\] (\w+)\s*=\s*\{([^}]*)\}', body):
            out[typ][m.group(1)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|-?\d+', m.group(2))]
    return out


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--repo', default=os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..')))
    ap.add_argument('gen')
    a = ap.parse_args()
    src = os.path.join(a.repo, 'src/main/java')
    r = parse_r(os.path.join(a.gen, 'jp/sybetix/app/android/R.java'))
    bad = []
    used = collections.defaultdict(set)
    for p in source_files(src):
        text = read_clean(p)
        for typ, name, off in r_refs(text):
            used[(typ, name)].add(os.path.relpath(p, src))
        for m in re.finditer(r'\bStyleableAttributes\s*\.\s*(\w+)', text):
            used[('styleable', m.group(1))].add(os.path.relpath(p, src))
    for (typ, name), where in sorted(used.items()):
        if name not in r.get(typ, {}):
            bad.append('missing R.%s.%s (used in %s)' % (typ, name, ', '.join(sorted(where)[:3])))
    pins = 0
    for g in ('app/databinding/ViewIds*.java', 'app/payment/dialog/ResourceIds.java',
              'app/resources/color/ColorRes2.java', 'androidx/**/R.java'):
        for f in glob.glob(os.path.join(src, g), recursive=True):
            text = read_clean(f)
            for name, val in holder_values(text):
                pins += 1
                found = [t for t in r if r[t].get(name) == val]
                if not found:
                    have = {t: hex(r[t][name]) for t in r if isinstance(r[t].get(name), int)}
                    bad.append('pin %s=0x%08x (%s) not held: %s' % (name, val, os.path.relpath(f, src), have))
            if f.endswith('/R.java'):
                for m in re.finditer(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', text):
                    arr = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|-?\d+', m.group(2))]
                    if r['styleable'].get(m.group(1)) != arr:
                        bad.append('styleable %s in %s differs from generated %s'
                                   % (m.group(1), os.path.relpath(f, src), r['styleable'].get(m.group(1))))
                for m in re.finditer(r'int\s+(\w+_\w+)\s*=\s*(\d+)\s*;', text):
                    if int(m.group(2)) < 1000 and r['styleable'].get(m.group(1)) != int(m.group(2)):
                        bad.append('styleable index %s=%s in %s, generated %s'
                                   % (m.group(1), m.group(2), os.path.relpath(f, src), r['styleable'].get(m.group(1))))
    for sname, idx in r.get('styleable', {}).items():
        m = re.match(r'^[A-Z]\w*?_[a-z]+(\d\d)(Color|Dimension|String|Integer|Boolean|Float|Reference|Fraction)$', sname)
        if m and isinstance(idx, int) and idx != int(m.group(1)):
            bad.append('styleable %s is index %d, code reads %d' % (sname, idx, int(m.group(1))))
    print('R fields used by the code: %d; pinned constants checked: %d' % (len(used), pins))
    for b in bad:
        print('FAIL', b)
    print('%d problems' % len(bad))
    return 1 if bad else 0


if __name__ == '__main__':
    sys.exit(main())
