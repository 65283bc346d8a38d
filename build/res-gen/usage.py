"""How the code uses each app resource: lookups, casts, format arguments, owners of layouts."""
import collections
import re

from lookups import _block
from srcscan import read_clean, r_refs, call_args, split_args, uses_app_r

ID = r'(?:(?:[\w.]*\b)R)\s*\.\s*id\s*\.\s*(\w+)'


def enclosing_call(text, off):
    """Return (name, open_paren_index) of the innermost call whose parens contain off."""
    depth = 0
    i = off - 1
    while i >= 0:
        c = text[i]
        if c == ')':
            depth += 1
        elif c == '(':
            if depth == 0:
                j = i - 1
                while j >= 0 and text[j] in ' \t\r\n':
                    j -= 1
                # skip Kotlin generic <T>
                if j >= 0 and text[j] == '>':
                    d2 = 0
                    while j >= 0:
                        if text[j] == '>':
                            d2 += 1
                        elif text[j] == '<':
                            d2 -= 1
                            if d2 == 0:
                                j -= 1
                                break
                        j -= 1
                e = j + 1
                while j >= 0 and (text[j].isalnum() or text[j] == '_'):
                    j -= 1
                return text[j + 1:e], i
            depth -= 1
        elif c in ';{}' and depth == 0:
            return None, -1
        i -= 1
    return None, -1


def arg_index(text, open_paren, off):
    args_s, _ = call_args(text, open_paren)
    args = split_args(args_s)
    rel = off - open_paren - 1
    pos = 0
    consumed = 0
    for k, a in enumerate(args):
        idx = args_s.find(a, consumed)
        if idx <= rel < idx + len(a) + 1:
            pos = k
            break
        consumed = idx + len(a)
    return pos, args


def method_bodies(files, name):
    """The bodies of the code's methods named name (Java T name(..) { .. }, Kotlin fun name(..): T { .. })."""
    return [_block(t, d.end() - 1) for t in map(read_clean, files)
            for d in re.finditer(r'(?:\bfun|\b\w+)\s+' + name + r'\s*\([^)]*\)[^{;=]*\{', t)]


FORMAT_CALLS = {'getString', 'getQuantityString', 'format', 'stringResource', 'getText'}


class Usage:
    def __init__(self, ji, files):
        self.ji = ji
        self.refs = collections.defaultdict(lambda: collections.defaultdict(list))  # type->name->[(path,off)]
        self.format_args = collections.defaultdict(int)       # string/plurals name -> max args
        self.pattern_use = {}                                  # string name -> 'date'|'decimal'
        self.plural_args = collections.defaultdict(int)
        self.array_kinds = collections.defaultdict(set)       # array name -> {'string','int','typed'}
        self.drawable_kind = {}                                # name -> 'ninepatch'|'animatable'
        self.under_white = set()                               # drawables the code puts white words on
        self.anim_kind = {}
        self.annotated = {}                                    # string name -> (annotation value, prefix string)
        self.limited = set()                                   # string names formatted with a value and its limit
        for p in files:
            text = read_clean(p)
            self._annotations(text)
            for typ, name, off in r_refs(text):
                self.refs[typ][name].append((p, off))
                if typ in ('string', 'plurals'):
                    self._format(text, typ, name, off)
                elif typ == 'array':
                    self._array(text, name, off)
                elif typ == 'drawable':
                    self._drawable(text, name, off)
                elif typ in ('animator', 'anim'):
                    self._anim(text, typ, name, off)
        self._paired_art(files)

    def _annotations(self, text):
        """new SpannableString(getText(R.string.x)) whose Annotation spans the code picks by value ("v"): x wraps
        its link words in <annotation value="v">; when the span starts at getString(R.string.y).length(), x is y's
        text followed by the link."""
        for m in re.finditer(r'SpannableString\s*\(\s*(?:[\w.]+\s*\.\s*)?getText\s*\(\s*(?:[\w.]*R\s*\.\s*)?string'
                             r'\s*\.\s*(\w+)\s*\)', text):
            tail = text[m.end():m.end() + 2500]
            if 'Annotation.class' not in tail:
                continue
            vm = (re.search(r'getValue\s*\(\s*\)\s*\.\s*equals\s*\(\s*"([^"]+)"', tail) or
                  re.search(r'"([^"]+)"\s*\.\s*equals\s*\([^)]*getValue', tail))
            if not vm:
                continue
            prefix = next((pm.group(1) for pm in re.finditer(
                r'getString\s*\(\s*(?:[\w.]*R\s*\.\s*)?string\s*\.\s*(\w+)\s*\)\s*\.\s*length\s*\(\s*\)', tail)
                if pm.group(1) != m.group(1)), None)
            self.annotated[m.group(1)] = (vm.group(1), prefix)

    def _format(self, text, typ, name, off):
        call, op = enclosing_call(text, off)
        if not call:
            return
        pos, args = arg_index(text, op, off)
        n = 0
        if call == 'getQuantityString' and typ == 'plurals':
            n = max(0, len(args) - 2)
            self.plural_args[name] = max(self.plural_args[name], n)
            return
        if call in ('getString', 'stringResource') and pos == 0:
            n = len(args) - 1
            # getString(R.string.x, length, getInteger(R.integer.max_y)): a value against its limit
            if n == 2 and re.search(r'getInteger\s*\(\s*[\w.]*R\s*\.\s*integer\s*\.\s*max_\w*\s*\)[\s)]*$', args[-1]):
                self.limited.add(name)
            close = call_args(text, op)[1]
            # Kotlin getString(R.string.x).format(a, b)
            m = re.match(r'\s*\??\.\s*format\s*\(', text[close + 1:close + 40])
            if m:
                fa = split_args(call_args(text, close + 1 + m.end() - 1)[0])
                n = max(n, len(fa))
            # String.format(getString(R.string.x), a, b)
            outer, op2 = enclosing_call(text, op - len(call)) if op > 0 else (None, -1)
            before = text[max(0, op2 - 20):op2] if op2 > 0 else ''
            if outer == 'format' and re.search(r'String\s*\.\s*format\s*$', before):
                p2, a2 = arg_index(text, op2, op)
                n = max(n, len(a2) - p2 - 1)
            elif outer in ('SimpleDateFormat', 'ofPattern', 'forPattern', 'applyPattern') or (
                    (outer == 'format' or re.match(r'format(?:Date|Calendar|Time)\w*$', outer or ''))
                    and arg_index(text, op2, op)[0] > 0):
                self.pattern_use[name] = 'date'
            elif outer == 'DecimalFormat':
                self.pattern_use[name] = 'decimal'
            # val fmt = getString(R.string.x) ... format(fmt, a)
            start = op - len(call)
            line_start = text.rfind('\n', 0, start) + 1
            vm = re.search(r'(\w+)\s*(?::\s*[\w?]+\s*)?=\s*[\w.()!?]*$', text[line_start:start])
            if vm:
                var = vm.group(1)
                tail = text[close:close + 2500]
                for fm in re.finditer(r'format\s*\(\s*(?:Locale\.\w+\s*,\s*|[\w.]*[Ll]ocale\w*\s*,\s*)?' + var + r'\s*,', tail):
                    fa = split_args(call_args(tail, fm.end() - len(fm.group(0)) + fm.group(0).index('('))[0])
                    n = max(n, len(fa) - 1 - (1 if 'ocale' in fa[0] else 0))
                for fm in re.finditer(r'\b' + var + r'\s*\??\.\s*format\s*\(', tail):
                    fa = split_args(call_args(tail, fm.end() - 1)[0])
                    n = max(n, len(fa))
        elif call == 'format':
            # String.format(context.getString(...)) handled above; String.format(R.string?) no
            n = 0
        if n > 0:
            self.format_args[name] = max(self.format_args[name], n)

    def _array(self, text, name, off):
        call, op = enclosing_call(text, off)
        if call in ('getStringArray', 'getTextArray', 'stringArrayResource'):
            self.array_kinds[name].add('string')
        elif call in ('getIntArray', 'integerArrayResource'):
            self.array_kinds[name].add('int')
        elif call == 'obtainTypedArray':
            self.array_kinds[name].add('typed')
        elif call == 'createFromResource':
            self.array_kinds[name].add('string')
        else:
            self.array_kinds[name].add('string')

    def _drawable(self, text, name, off):
        window = text[max(0, off - 200):off + 300]
        if re.search(r'NinePatchDrawable', window):
            self.drawable_kind[name] = 'ninepatch'
        elif re.search(r'\bAnimatable\b|AnimatedVectorDrawable|AnimationDrawable', window):
            self.drawable_kind.setdefault(name, 'animatable')
        elif 'selector' in name:
            self.drawable_kind.setdefault(name, 'selector')
        # x.setBackgroundResource(R.drawable.n), then white words on x or on a view found in x
        call, op = enclosing_call(text, off)
        m = re.search(r'(\w+)\s*[!?]*\s*\.\s*$', text[:op - len(call)]) if call == 'setBackgroundResource' else None
        tail = text[off:off + 300]
        white = r'\s*[!?]*\s*\.\s*setTextColor\s*\([^;\n]*(?:Color\s*\.\s*WHITE|R\s*\.\s*color\s*\.\s*white\b)'
        for x in [m.group(1)] + re.findall(r'\b(\w+)\s*=\s*' + m.group(1) + r'\s*[!?]*\s*\.\s*findViewById', tail) if m else ():
            if re.search(r'\b' + x + white, tail):
                self.under_white.add(name)

    def _paired_art(self, files):
        """x.setBackground(a(..)) with x.setTextColor(b(..)), a and b methods of the code whose returns go in step
        (getBookingBackground, getBookingTextColor): the drawable of a's n-th return is under white words where the
        colour of b's n-th return is white."""
        call = r'\s*[!?]*\s*\.\s*%s\s*\(\s*(?:[\w.]+\s*\.\s*)?(\w+)\s*\('
        for t in map(read_clean, files):
            for m in re.finditer(r'\b(\w+)' + call % 'setBackground', t):
                cm = re.search(r'\b' + m.group(1) + call % 'setTextColor', t[m.end():m.end() + 300])
                ds, cs = [[r for b in method_bodies(files, n) for r in re.findall(
                    r'\breturn\b[^;\n]*?\bR\s*\.\s*%s\s*\.\s*(\w+)' % typ, b)] for n, typ in
                    ((m.group(2), 'drawable'), (cm.group(1), 'color'))] if cm else ([], [])
                if ds and len(ds) == len(cs):
                    self.under_white |= {d for d, c in zip(ds, cs) if c == 'white'}

    def _anim(self, text, typ, name, off):
        call, op = enclosing_call(text, off)
        self.anim_kind.setdefault((typ, name), set()).add(call or '')
        window = text[max(0, off - 150):off + 200]
        if 'AnimatorSet' in window:
            self.anim_kind[(typ, name)].add('AnimatorSet')
        if 'ObjectAnimator' in window:
            self.anim_kind[(typ, name)].add('ObjectAnimator')
