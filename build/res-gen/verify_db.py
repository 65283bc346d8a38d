"""Replays androidx ViewDataBinding.mapBindings over the generated layouts for each binding impl:
every slot must get a view whose class fits the impl's cast, every include must find its layout."""
import os
import re
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'


def load_tree(res, name, cache):
    if name in cache:
        return cache[name]
    path = os.path.join(res, 'layout', name + '.xml')
    if not os.path.exists(path):
        cache[name] = None
        return None
    root = ET.parse(path).getroot()
    cache[name] = root
    return root


class Node:
    def __init__(self, cls, id_, tag, children):
        self.cls, self.id, self.tag, self.children = cls, id_, tag, children


def expand(res, el, cache, depth=0):
    """Element -> list of Node (a merge or an include of a merge gives several)."""
    if depth > 20:
        return []
    if el.tag == 'include':
        lay = el.get('layout', '').split('/')[-1]
        sub = load_tree(res, lay, cache)
        if sub is None:
            return []
        nodes = expand(res, sub, cache, depth + 1)
        if sub.tag != 'merge' and nodes and el.get(A + 'id'):
            nodes[0].id = el.get(A + 'id').split('/')[-1]
        return nodes
    kids = []
    for c in el:
        kids += expand(res, c, cache, depth + 1)
    if el.tag == 'merge':
        return kids
    cls = el.get('class') if el.tag == 'view' else el.tag
    if '.' not in cls:
        cls = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub',
               'WebView': 'android.webkit.WebView'}.get(cls, 'android.widget.' + cls)
    cls = cls.replace('$', '.')
    idv = el.get(A + 'id')
    return [Node(cls, idv.split('/')[-1] if idv else None, el.get(A + 'tag'), kids)]


def map_bindings(roots, count, includes, ids, layout_of_include):
    """Return (bindings list, problems)."""
    bindings = [None] * count
    probs = []
    inc_by_parent = {}
    for parent, lay, slot in includes:
        inc_by_parent.setdefault(parent, []).append((lay, slot))

    def walk(v, is_root):
        tag = v.tag or ''
        index_in_includes = -1
        bound = False
        if is_root and tag.startswith('layout'):
            m = re.search(r'_(\d+)$', tag)
            if m:
                i = int(m.group(1))
                if i < count and bindings[i] is None:
                    bindings[i] = v
                index_in_includes = i
                bound = True
        elif tag.startswith('binding_'):
            i = int(tag[len('binding_'):])
            if i < count and bindings[i] is None:
                bindings[i] = v
            index_in_includes = i
            bound = True
        if not bound and v.id and v.id in ids:
            i = ids[v.id]
            if bindings[i] is None:
                bindings[i] = v
        k = 0
        kids = v.children
        min_include = 0
        while k < len(kids):
            c = kids[k]
            ct = c.tag or ''
            if index_in_includes >= 0 and ct.startswith('layout') and ct.endswith('_0') and '/' in ct:
                lay = ct[ct.index('/') + 1:-2]
                entries = inc_by_parent.get(index_in_includes, [])
                match = [i for i in range(min_include, len(entries)) if entries[i][0] == lay]
                if match:
                    min_include = match[0] + 1
                    bindings[entries[match[0]][1]] = ('include', lay, c)
                    k += 1
                    # merge includes: the rest of this layout's root views
                    while k < len(kids) and (kids[k].tag or '').startswith('layout/%s_' % lay) \
                            and not (kids[k].tag or '').endswith('_0'):
                        k += 1
                    continue
            walk(c, False)
            k += 1
    for r in roots:
        walk(r, True)
    return bindings, probs


def verify(res, impls_by_layout, hier, resolve, binding_class_of_layout):
    """impls_by_layout: layout -> Impl. Returns list of problem strings."""
    cache = {}
    out = []
    for lay, imp in sorted(impls_by_layout.items()):
        root = load_tree(res, lay, cache)
        if root is None:
            out.append('%s: no layout file' % lay)
            continue
        roots = expand(res, root, cache)
        count = imp.count or 0
        b, _ = map_bindings(roots, count, imp.includes, {v: k for k, v in imp.ids.items()}, None)
        inc_slots = {s: l for p, l, s in imp.includes}
        for s in range(count):
            got = b[s]
            if got is None:
                out.append('%s (%s): slot %d gets no view' % (lay, imp.cls.split('.')[-1], s))
                continue
            t = imp.types.get(s)
            fq = resolve(t, imp.path) if t else None
            if s in inc_slots:
                if not isinstance(got, tuple):
                    out.append('%s: include slot %d (%s) bound to a plain view' % (lay, s, inc_slots[s]))
                    continue
                mcls = binding_class_of_layout.get(got[1])
                if fq and mcls and fq != mcls and fq not in hier.chain(mcls):
                    out.append('%s (%s): include %s at slot %d is cast to %s but the mapper makes %s'
                               % (lay, imp.cls.split('.')[-1], got[1], s, fq, mcls))
                if not mcls:
                    out.append('%s (%s): include %s at slot %d has no binding class in the mapper'
                               % (lay, imp.cls.split('.')[-1], got[1], s))
                continue
            if isinstance(got, tuple):
                out.append('%s: slot %d is an include but the impl casts %s' % (lay, s, t))
                continue
            if s in imp.stubs:
                fq = 'android.view.ViewStub'
            if fq and fq not in ('android.view.View', 'java.lang.Object') and got.cls != fq \
                    and fq not in hier.chain(got.cls):
                out.append('%s (%s): slot %d is %s, cast to %s' % (lay, imp.cls.split('.')[-1], s, got.cls, fq))
    return out
