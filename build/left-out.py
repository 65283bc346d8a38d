#!/usr/bin/env python3
"""Recomputes left-out.txt: compiles the app module (mvn -o -q compile -pl app; the libs module must be installed),
leaves out the files with errors and every file that refers to a class they declare (transitively), and repeats
until the rest compiles. --refine N then tries the files that were left out only as users of others again, N rounds.
Usage: python3 build/left-out.py [--fresh] [--refine N]"""
import os, re, subprocess, sys, collections
ROOT = os.environ.get('ROOT', os.path.abspath(os.path.join(os.path.dirname(__file__), '..')))
SRC = ROOT + '/src/main/java'
LEFT = ROOT + '/left-out.txt'
fresh = '--fresh' in sys.argv
ident = re.compile(r'[A-Za-z_$][A-Za-z0-9_$]*')

def scan():
    info = {}
    for d, _, fs in list(os.walk(SRC)) + list(os.walk(ROOT + '/stubs/java')):
        for f in fs:
            if not f.endswith(('.java', '.kt')): continue
            p = os.path.join(d, f); rel = os.path.relpath(p, ROOT)
            t = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            names = set(re.findall(r'\b(?:class|interface|enum|object|@interface)\s+([A-Za-z_]\w*)', t))
            stem = f.split('.')[0]
            names.add(stem)
            if f.endswith('.kt'):
                names.add(stem + 'Kt')
                names |= set(re.findall(r'^(?:(?:private|internal|public|inline|suspend|operator|infix)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', t, re.M))
                names |= set(re.findall(r'^(?:(?:private|internal|public|const)\s+)*va[lr]\s+(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
            imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)', t, re.M)
            info[rel] = (pkg, names, imports, set(ident.findall(t)), t)
    return info

def dependents(info, bad):
    by_name = collections.defaultdict(set)   # simple name -> files declaring it
    for rel, (pkg, names, *_ ) in info.items():
        for n in names: by_name[n].add(rel)
    users = collections.defaultdict(set)     # file -> files that use it
    for rel, (pkg, names, imports, toks, text) in info.items():
        imp_pkgs = {i[:-2] for i in imports if i.endswith('.*')}
        for tok in toks:
            for g in by_name.get(tok, ()):
                if g == rel: continue
                gp = info[g][0]
                fq = gp + '.' + tok
                if gp == pkg or gp in imp_pkgs or any(i == fq or i.startswith(fq + '.') for i in imports) or fq in text:
                    users[g].add(rel)
    out, todo = set(bad), list(bad)
    while todo:
        g = todo.pop()
        for u in users.get(g, ()):
            if u not in out:
                out.add(u); todo.append(u)
    return out

import fcntl, time
def slot():
    # at most 3 builds at once on one machine (memory)
    names = ['1', '2', '3']
    while True:
        for n in names:
            f = open('/tmp/closure-slot-' + n, 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB); return f
            except OSError:
                f.close()
        time.sleep(3)

def compile_errors():
    lock = slot()
    # classes of an earlier try must not stand in for files that are left out now
    subprocess.run(['rm', '-rf', ROOT + '/app/target/classes', ROOT + '/app/target/kotlin-ic'])
    env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '') + ' -Xmx6g')
    r = subprocess.run(['mvn', '-o', '-q', 'compile', '-pl', 'app'], cwd=ROOT, capture_output=True, text=True, env=env)
    lock.close()
    log = r.stdout + r.stderr
    open(ROOT + '/app/target/left-out-build.log', 'w').write(log)
    files = set()
    for line in log.splitlines():
        m = re.search(r'(?:file://)?' + ROOT + '/app/target/app-src/([^:\[\s]+\.(?:java|kt))', line)
        if m:
            f = 'src/main/java/' + m.group(1)
            if not os.path.exists(os.path.join(ROOT, f)) and os.path.exists(os.path.join(ROOT, 'stubs/java', m.group(1))):
                f = 'stubs/java/' + m.group(1)
            files.add(f)
            ERRS.setdefault(f, [])
            if len(ERRS[f]) < 8 and line not in ERRS[f]: ERRS[f].append(line.replace('[1;31mERROR[m] ', '').replace('[ERROR] ', ''))
    return r.returncode, files, log

ERRS = {}
TWINS = ['app/autoMessage/confirmation/FragmentProvider.2.java', 'app/settings/FragmentProvider.2.java',
         'app/ui/booking/FunctionResultCallback.2.java', 'app/filter/sheet/SearchFilterSheet.kt',
         'app/ui/booking/FragmentProvider.kt', 'app/ui/booking/ViewModelFactoryProducer.kt',
         'app/ui/booking/ViewModelStoreProducer.kt', 'q/a/w0.kt']
def PERMANENT(info):
    # second copies of classes, and library copies that clash with the real libraries (README says why)
    return {r for r in info if r.startswith('src/main/java/androidx/') and r.endswith('/R.java')} | {'src/main/java/' + t for t in TWINS}
left = set() if fresh else {l.strip() for l in open(LEFT) if l.strip() and not l.startswith('#')}
info = scan()
left &= set(info)
# library copies that clash with the real libraries (README says why they stay out)
left |= PERMANENT(info)
for it in range(30):
    open(LEFT, 'w').write(''.join(x + '\n' for x in sorted(left)))
    rc, bad, log = compile_errors()
    print('iteration', it, 'rc', rc, 'error files', len(bad), 'left out', len(left), flush=True)
    if rc == 0: break
    if not bad:
        print(log[-3000:]); sys.exit(1)
    new = dependents({k: v for k, v in info.items() if k not in left}, bad & set(info))
    if not (new | bad) - left:
        print('no progress; errors in:', sorted(bad)); print(log[-3000:]); sys.exit(1)
    left |= new | bad
rounds = int(sys.argv[sys.argv.index('--refine') + 1]) if '--refine' in sys.argv else 0
permanent = PERMANENT(info)
own = set(ERRS)
for rnd in range(rounds):
    cand = left - own - permanent
    if not cand: break
    trial = left - cand
    before = len(own)
    for it in range(15):
        open(LEFT, 'w').write(''.join(x + '\n' for x in sorted(trial)))
        rc, bad, log = compile_errors()
        own |= bad
        print('refine', rnd, it, 'rc', rc, 'error files', len(bad), 'left out', len(trial), flush=True)
        if rc == 0: break
        if not bad - trial:
            print(log[-2000:]); sys.exit(1)
        trial |= dependents({k: v for k, v in info.items() if k in cand and k not in trial}, bad & cand) | bad
    left = trial
    if len(own) == before: break
open(LEFT, 'w').write(''.join(x + '\n' for x in sorted(left)))
print('built', len(info) - len(left), 'of', len(info))
import json
json.dump(ERRS, open(ROOT + '/app/target/closure-errors.json', 'w'), indent=0)
