"""A light index of the app's Java/Kotlin classes: package, imports, supertypes."""
import os
import re

from srcscan import read_clean, source_files

PKG_RE = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP_RE = re.compile(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', re.M)
JCLASS_RE = re.compile(
    r'\b(?:class|interface|enum)\s+(\w+)\s*(?:<[^{]*?>)?\s*(?:extends\s+([\w.]+)(?:<[^{]*?>)?)?'
    r'\s*(?:implements\s+([^{]+))?\{')
KCLASS_RE = re.compile(r'\b(?:class|object|interface)\s+(\w+)[^:{\n]*?(?:\([^)]*\))?\s*:\s*([\w.]+)')

ANDROID_DEFAULT_PKGS = ('android.widget', 'android.view', 'android.webkit')


class ClassInfo:
    __slots__ = ('name', 'pkg', 'path', 'imports', 'star', 'supers', 'kotlin')

    @property
    def fqn(self):
        return self.pkg + '.' + self.name if self.pkg else self.name


class JavaIndex:
    def __init__(self, root):
        self.root = root
        self.by_fqn = {}
        self.by_simple = {}
        self.file_info = {}
        for p in source_files(root):
            self._index(p)

    def _index(self, path):
        text = read_clean(path)
        m = PKG_RE.search(text)
        pkg = m.group(1) if m else ''
        imports, star = {}, []
        for im in IMP_RE.finditer(text):
            if im.group(1):
                continue
            full = im.group(2)
            if im.group(3):
                star.append(full)
            else:
                alias = im.group(4) or full.rsplit('.', 1)[-1]
                imports[alias] = full
        kotlin = path.endswith('.kt')
        self.file_info[path] = (pkg, imports, star)
        seen = set()
        regex = KCLASS_RE if kotlin else JCLASS_RE
        if kotlin:
            for cm in re.finditer(r'\b(?:class|object|interface)\s+(\w+)', text):
                name = cm.group(1)
                if name in seen:
                    continue
                seen.add(name)
                self._add(name, pkg, path, imports, star, kotlin_supers(text, cm.end()), kotlin)
        else:
            for cm in regex.finditer(text):
                name = cm.group(1)
                if name in seen:
                    continue
                seen.add(name)
                sup = []
                if cm.group(2):
                    sup.append(cm.group(2))
                if cm.group(3):
                    sup += [s.strip().split('<')[0] for s in cm.group(3).split(',') if s.strip()]
                self._add(name, pkg, path, imports, star, sup, kotlin)

    def _add(self, name, pkg, path, imports, star, supers, kotlin):
        ci = ClassInfo()
        ci.name, ci.pkg, ci.path, ci.imports, ci.star, ci.supers, ci.kotlin = \
            name, pkg, path, imports, star, supers, kotlin
        fqn = ci.fqn
        if fqn not in self.by_fqn or os.path.basename(path).count('.') == 1:
            self.by_fqn.setdefault(fqn, ci)
        self.by_simple.setdefault(name, []).append(ci)

    def resolve(self, simple, path):
        """Resolve a (possibly qualified) type name used in file path to an FQN (best effort)."""
        simple = simple.strip()
        if '.' in simple:
            head = simple.split('.')[0]
            if head[:1].isupper():
                base = self.resolve(head, path)
                return base + simple[len(head):] if base else simple
            return simple
        pkg, imports, star = self.file_info.get(path, ('', {}, []))
        if simple in imports:
            return imports[simple]
        if pkg and (pkg + '.' + simple) in self.by_fqn:
            return pkg + '.' + simple
        for s in star:
            if (s + '.' + simple) in self.by_fqn:
                return s + '.' + simple
        for s in star:
            if s.startswith('android'):
                return s + '.' + simple
        return None

    def superclass_chain(self, fqn, limit=20):
        chain = []
        cur = fqn
        while cur and limit:
            limit -= 1
            ci = self.by_fqn.get(cur)
            if not ci or not ci.supers:
                break
            nxt = self.resolve(ci.supers[0], ci.path) or ci.supers[0]
            chain.append(nxt)
            cur = nxt
        return chain


def kotlin_supers(text, i):
    n = len(text)

    def skip_ws(i):
        while i < n and text[i] in ' \t\r\n':
            i += 1
        return i

    def skip_bal(i, o, c):
        depth = 0
        while i < n:
            if text[i] == o:
                depth += 1
            elif text[i] == c:
                depth -= 1
                if depth == 0:
                    return i + 1
            i += 1
        return i
    i = skip_ws(i)
    if i < n and text[i] == '<':
        i = skip_bal(i, '<', '>')
    while True:
        i = skip_ws(i)
        m = re.match(r'(@[\w.]+(?:\([^)]*\))?|private|internal|protected|public|constructor)\b', text[i:])
        if m and m.group(0):
            i += m.end()
            continue
        break
    i = skip_ws(i)
    if i < n and text[i] == '(':
        i = skip_bal(i, '(', ')')
    i = skip_ws(i)
    if i >= n or text[i] != ':':
        return []
    j = i + 1
    out = []
    while True:
        j = skip_ws(j)
        m = re.match(r'([\w.]+)', text[j:])
        if not m:
            break
        out.append(m.group(1))
        j += m.end()
        j = skip_ws(j)
        if j < n and text[j] == '<':
            j = skip_bal(j, '<', '>')
        j = skip_ws(j)
        if j < n and text[j] == '(':
            j = skip_bal(j, '(', ')')
        j = skip_ws(j)
        if j < n and text[j] == ',':
            j += 1
            continue
        break
    return out
