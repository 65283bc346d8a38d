"""Index of the resources that the library AARs declare."""
import os
import re
import xml.etree.ElementTree as ET

FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu',
              'mipmap', 'navigation', 'raw', 'transition', 'xml'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'integer': 'integer',
              'bool': 'bool', 'style': 'style', 'attr': 'attr', 'plurals': 'plurals',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'fraction': 'fraction', 'drawable': 'drawable'}
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def rname(name):
    return name.replace('.', '_').replace('-', '_').replace(':', '_')


class LibIndex:
    def __init__(self):
        self.names = {}          # type -> set of R field names
        self.styleables = {}     # styleable -> list of attr names (android:x kept)
        self.packages = []       # (package, dir)
        self.orig = {}           # (type, R field name) -> resource name as declared

    def add(self, typ, name):
        self.names.setdefault(typ, set()).add(rname(name))
        self.orig.setdefault((typ, rname(name)), name)

    def has(self, typ, name):
        return name in self.names.get(typ, ())

    def load_dir(self, aar_dir):
        man = os.path.join(aar_dir, 'AndroidManifest.xml')
        if os.path.exists(man):
            try:
                pkg = ET.parse(man).getroot().get('package')
                if pkg:
                    self.packages.append((pkg, aar_dir))
            except ET.ParseError:
                pass
        res = os.path.join(aar_dir, 'res')
        if not os.path.isdir(res):
            return
        for sub in sorted(os.listdir(res)):
            base = sub.split('-')[0]
            d = os.path.join(res, sub)
            for f in sorted(os.listdir(d)):
                p = os.path.join(d, f)
                if base == 'values':
                    self._values(p)
                elif base in FILE_TYPES:
                    self.add(base, f.split('.')[0])
                    if f.endswith('.xml'):
                        self._ids_in(p)

    def _ids_in(self, path):
        try:
            text = open(path, encoding='utf-8', errors='replace').read()
        except OSError:
            return
        for m in re.finditer(r'@\+id/([\w.]+)', text):
            self.add('id', m.group(1))

    def _values(self, path):
        try:
            root = ET.parse(path).getroot()
        except ET.ParseError:
            return
        for el in root:
            tag = el.tag
            name = el.get('name')
            if not name:
                continue
            if tag == 'item':
                typ = el.get('type')
                if typ:
                    self.add(typ, name)
            elif tag == 'declare-styleable':
                attrs = self.styleables.setdefault(rname(name), [])
                self.add('styleable', name)
                for a in el:
                    if a.tag == 'attr' and a.get('name'):
                        an = a.get('name')
                        if an not in attrs:
                            attrs.append(an)
                        if not an.startswith('android:'):
                            self.add('attr', an)
                        for e in a:
                            if e.tag in ('enum', 'flag') and e.get('name'):
                                self.add('id', e.get('name'))
            elif tag in VALUE_TAGS:
                self.add(VALUE_TAGS[tag], name)
                if tag == 'attr':
                    for e in el:
                        if e.tag in ('enum', 'flag') and e.get('name'):
                            self.add('id', e.get('name'))
            elif tag == 'public':
                pass

    def styleable_fields(self):
        out = set()
        for s, attrs in self.styleables.items():
            out.add(s)
            for a in attrs:
                out.add(s + '_' + rname(a))
        return out


def load(aar_root):
    idx = LibIndex()
    if aar_root and os.path.isdir(aar_root):
        for n in sorted(os.listdir(aar_root)):
            d = os.path.join(aar_root, n)
            if os.path.isdir(d):
                idx.load_dir(d)
    return idx
