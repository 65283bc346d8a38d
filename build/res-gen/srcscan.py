"""Source scanning helpers: comment stripping and R reference collection."""
import os
import re

APP_R = 'jp.sybetix.app.android.R'
APP_R_ALIASES = ('jp.sybetix.app.android.R', 'jp.co.calralix.sybetix.R')


def strip_comments(text):
    """Replace // and /* */ comments with spaces, keep string/char literals and newlines."""
    out = []
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if c == '/' and i + 1 < n and text[i + 1] == '/':
            j = text.find('\n', i)
            if j < 0:
                j = n
            out.append(' ' * (j - i))
            i = j
        elif c == '/' and i + 1 < n and text[i + 1] == '*':
            depth, j = 1, i + 2
            while j < n and depth:
                if text.startswith('/*', j):
                    depth += 1
                    j += 2
                elif text.startswith('*/', j):
                    depth -= 1
                    j += 2
                else:
                    j += 1
            seg = text[i:j]
            out.append(re.sub(r'[^\n]', ' ', seg))
            i = j
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            while j < n and text[j] == '"':
                j += 1
            out.append(text[i:j])
            i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and text[j] != c and text[j] != '\n':
                if text[j] == '\\':
                    j += 1
                j += 1
            j = min(j + 1, n)
            out.append(text[i:j])
            i = j
        else:
            out.append(c)
            i += 1
    return ''.join(out)


_cache = {}


def source_files(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                yield os.path.join(d, f)


def read_clean(path):
    if path not in _cache:
        with open(path, encoding='utf-8', errors='replace') as fh:
            raw = fh.read()
        _cache[path] = strip_comments(raw)
    return _cache[path]


IMPORT_APP_R = re.compile(r'^\s*import\s+(jp\.sybetix\.app\.android\.R|jp\.co\.calralix\.sybetix\.R)\s*;?\s*$', re.M)
BARE_REF = re.compile(r'(?<![\w.$])R\s*\.\s*([a-z]+)\s*\.\s*([A-Za-z_]\w*)')
FQN_REF = re.compile(r'(?<![\w.])(?:jp\.sybetix\.app\.android|jp\.co\.calralix\.sybetix)\.R\s*\.\s*([a-z]+)\s*\.\s*([A-Za-z_]\w*)')


def uses_app_r(text):
    return bool(IMPORT_APP_R.search(text))


def r_refs(text):
    """Yield (type, name, offset) for app R references in cleaned text."""
    if uses_app_r(text):
        for m in BARE_REF.finditer(text):
            yield m.group(1), m.group(2), m.start()
    for m in FQN_REF.finditer(text):
        yield m.group(1), m.group(2), m.start()


HOLDER_VAL = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*(0[xX]7[fF][0-9a-fA-F]{6}|21[0-9]{8})\b')


def holder_values(text):
    for m in HOLDER_VAL.finditer(text):
        yield m.group(1), int(m.group(2), 0)


def split_args(s):
    """Split a call argument string at top-level commas."""
    args, depth, cur, i = [], 0, [], 0
    while i < len(s):
        c = s[i]
        if c in '"\'':
            j = i + 1
            while j < len(s) and s[j] != c:
                if s[j] == '\\':
                    j += 1
                j += 1
            cur.append(s[i:j + 1])
            i = j + 1
            continue
        if c in '([{<' and not (c == '<' and not re.match(r'<\s*[A-Z?]', s[i:])):
            depth += 1
        elif c in ')]}' or (c == '>' and depth > 0 and s[i - 1:i] != '-'):
            depth -= 1
        if c == ',' and depth == 0:
            args.append(''.join(cur).strip())
            cur = []
        else:
            cur.append(c)
        i += 1
    if ''.join(cur).strip():
        args.append(''.join(cur).strip())
    return args


def call_args(text, open_paren):
    """Given index of '(' return (argstring, close_index)."""
    depth, i, n = 0, open_paren, len(text)
    while i < n:
        c = text[i]
        if c in '"\'':
            j = i + 1
            while j < n and text[j] != c and text[j] != '\n':
                if text[j] == '\\':
                    j += 1
                j += 1
            i = j + 1
            continue
        if c == '(':
            depth += 1
        elif c == ')':
            depth -= 1
            if depth == 0:
                return text[open_paren + 1:i], i
        i += 1
    return text[open_paren + 1:], n
