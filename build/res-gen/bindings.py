"""Parse the DataBinding classes (bases and impls) and the LayoutBinderMapper tables."""
import glob
import os
import re

from srcscan import read_clean, call_args, split_args

R_ID = r'(?:[\w.]*\bR)\.id\.(\w+)'
R_LAYOUT = r'(?:[\w.]*\bR)\.layout\.(\w+)'


class Impl:
    def __init__(self, cls, path):
        self.cls = cls            # FQN
        self.path = path
        self.base = None          # FQN of the superclass
        self.count = None         # number of slots
        self.multi_root = False   # View[] roots
        self.ids = {}             # slot -> id name
        self.lib_ids = {}         # slot -> (R class, id name) for library R ids
        self.includes = []        # (parent slot, layout name, slot)
        self.types = {}           # slot -> type name as written
        self.stubs = set()        # slots wrapped in ViewStubProxy
        self.layout = None        # layout from base inflate
        self.layouts = set()      # layouts mapped to this class
        self.super_slots = []     # slot (or None) per super(...) argument after the first three

    def __repr__(self):
        return 'Impl(%s,%s slots=%s)' % (self.cls, self.layout, self.count)


CAST_RE = re.compile(r'\(\s*([A-Za-z_][\w.]*)\s*\)\s*(\w+)\s*\[\s*(\d+)\s*\]')
# a cast straight on the mapBindings(...) result: (Type) mapBindings(c, root, n, ...)[slot]
CAST_MB_RE = re.compile(r'\(\s*([A-Za-z_][\w.]*)\s*\)\s*(?:[\w.]*\.)?(mapBindings)\s*\([^;]*?\)\s*\[\s*(\d+)\s*\]')
PUT_RE = re.compile(r'\.put\(\s*([\w.]*\bR)\.id\.(\w+)\s*,\s*(\d+)\s*\)')
MAPB_RE = re.compile(r'\bmapBindings\s*\(')
STUB_RE = re.compile(r'new\s+(?:androidx\.databinding\.)?ViewStubProxy\s*\(\s*\(\s*(?:android\.view\.)?ViewStub\s*\)\s*\w+\s*\[\s*(\d+)\s*\]')
SETINC_RE = re.compile(r'\.setIncludes\s*\(')


def parse_impl(path, ji):
    text = read_clean(path)
    m = MAPB_RE.search(text)
    if not m:
        return None
    pm = re.search(r'\bpackage\s+([\w.]+)', text)
    pkg = pm.group(1) if pm else ''
    cm = re.search(r'\bclass\s+(\w+)\s+extends\s+([\w.]+)', text)
    if not cm:
        return None
    imp = Impl(pkg + '.' + cm.group(1), path)
    imp.base = ji.resolve(cm.group(2), path) or cm.group(2)
    args = split_args(call_args(text, m.end() - 1)[0])
    if len(args) >= 3:
        try:
            imp.count = int(args[2])
        except ValueError:
            imp.count = None
        imp.multi_root = args[1].strip() in ('roots', 'views') or 'View[]' in text.split('mapBindings')[0][-400:]
    for pm_ in PUT_RE.finditer(text):
        rcls, name, slot = pm_.group(1), pm_.group(2), int(pm_.group(3))
        imp.ids[slot] = name
        if rcls not in ('R', 'jp.sybetix.app.android.R', 'jp.co.calralix.sybetix.R'):
            imp.lib_ids[slot] = (rcls, name)
    for sm in SETINC_RE.finditer(text):
        a = split_args(call_args(text, sm.end() - 1)[0])
        if len(a) < 4:
            continue
        parent = int(a[0])
        names = re.findall(r'"(\w+)"', a[1])
        slots = [int(x) for x in re.findall(r'\d+', a[2])]
        lays = re.findall(R_LAYOUT, a[3])
        for k, nm in enumerate(names):
            lay = lays[k] if k < len(lays) else nm
            imp.includes.append((parent, lay, slots[k] if k < len(slots) else None))
    sm_ = re.search(r'\bsuper\s*\(', text)
    if sm_:
        sargs = split_args(call_args(text, sm_.end() - 1)[0])
        for a_ in sargs[3:]:
            mm = re.search(r'[\w)]\s*\[\s*(\d+)\s*\]', a_)
            imp.super_slots.append(int(mm.group(1)) if mm else None)
    for st in STUB_RE.finditer(text):
        imp.stubs.add(int(st.group(1)))
    for cm2 in list(CAST_RE.finditer(text)) + list(CAST_MB_RE.finditer(text)):
        typ, var, slot = cm2.group(1), cm2.group(2), int(cm2.group(3))
        if typ in ('Object', 'View', 'android.view.View') and slot in imp.types:
            continue
        imp.types.setdefault(slot, typ)
        if imp.types[slot] in ('Object', 'View', 'android.view.View'):
            imp.types[slot] = typ
    return imp


INFLATE_RE = re.compile(r'(?:inflateInternal|bind|inflate)\s*\([^;]*?' + R_LAYOUT)


def base_layouts(path):
    text = read_clean(path)
    return set(m.group(1) for m in INFLATE_RE.finditer(text))


def parse_base_fields(path):
    """Return (ctor param list [(type, name)], field names set) of an abstract binding base."""
    text = read_clean(path)
    cm = re.search(r'\bclass\s+(\w+)', text)
    if not cm:
        return [], set()
    name = cm.group(1)
    m = re.search(r'(?:public|protected)\s+' + name + r'\s*\(', text)
    params = []
    if m:
        a = split_args(call_args(text, m.end() - 1)[0])
        for p in a:
            p = re.sub(r'@\w+(\([^)]*\))?\s*', '', p).strip()
            bits = p.rsplit(None, 1)
            if len(bits) == 2:
                params.append((bits[0].strip(), bits[1].strip()))
    fields = set(re.findall(r'public\s+final\s+[\w.<>]+\s+(\w+)\s*;', text))
    return params, fields


TAG_RE = re.compile(r'"layout/(\w+)_0"\s*\.equals\s*\(\s*tag\s*\)')
NEW_RE = re.compile(r'\bnew\s+([\w.]+)\s*\(([^;]*)\)\s*;')


def parse_mapper(root):
    """Return list of (layout, class name as written, file, multi) from LayoutBinderMapper*.java,
    plus the set of layouts the layoutIds tables name."""
    out = []
    table = set()
    for p in sorted(glob.glob(os.path.join(root, 'app/databinding/LayoutBinderMapper*.java'))):
        text = read_clean(p)
        for m in TAG_RE.finditer(text):
            nm = None
            for cand in NEW_RE.finditer(text, m.end(), m.end() + 800):
                if not cand.group(1).endswith('Exception'):
                    nm = cand
                    break
            if nm:
                out.append((m.group(1), nm.group(1), p, 'View[]' in nm.group(2) or 'views' in nm.group(2)))
        for m in re.finditer(r'"layout/(\w+)_0"\s*,\s*' + R_LAYOUT, text):
            table.add(m.group(2))
        for m in re.finditer(r'layoutIds\.put\(\s*' + R_LAYOUT, text):
            table.add(m.group(1))
    return out, table


def field_slots(imp, base_path):
    """Field name -> slot of a binding impl: the base's fields through its constructor's parameters (this.f = p),
    and the impl's own fields assigned from bindings[n]."""
    out = {}
    if base_path:
        params, fields = parse_base_fields(base_path)
        names = [n for t, n in params[3:]]
        text = read_clean(base_path)
        assigned = {}
        for m in re.finditer(r'\bthis\s*\.\s*(\w+)\s*=\s*(\w+)\s*;', text):
            assigned.setdefault(m.group(1), m.group(2))
        for f in fields:
            p = assigned.get(f, f)
            if p in names:
                k = names.index(p)
                if k < len(imp.super_slots) and imp.super_slots[k] is not None:
                    out[f] = imp.super_slots[k]
    text = read_clean(imp.path)
    for m in re.finditer(r'(?:\bthis\s*\.\s*)?\b(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?\w+\s*\[\s*(\d+)\s*\]\s*;', text):
        out.setdefault(m.group(1), int(m.group(2)))
    return out
