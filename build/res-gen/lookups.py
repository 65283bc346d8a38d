"""View lookups by id in activities, fragments, adapters, ButterKnife bindings; layout owners."""
import collections
import os
import re

from srcscan import read_clean, uses_app_r, call_args, split_args

# R.id.x, or the same id through the ViewIds holder of numeric ids
RID = r'(?:(?:(?:jp\.sybetix\.app\.android|jp\.co\.calralix\.sybetix)\.)?R\s*\.\s*id|(?:app\.databinding\.)?ViewIds)\s*\.\s*(\w+)'
RLAY = r'(?:(?:jp\.sybetix\.app\.android|jp\.co\.calralix\.sybetix)\.)?R\s*\.\s*layout\s*\.\s*(\w+)'
RMENU = r'(?:(?:jp\.sybetix\.app\.android|jp\.co\.calralix\.sybetix)\.)?R\s*\.\s*menu\s*\.\s*(\w+)'

FIND_RE = re.compile(r'(?:([\w\]\)!?]+)\s*\??\.\s*)?(?:findViewById|requireViewById)\s*(?:<\s*([\w.]+)\s*\??\s*>)?\s*\(\s*' + RID + r'\s*\)')
BK_RE = re.compile(r'\b\w+\s*\(\s*\w+\s*,\s*' + RID + r'\s*,\s*"[^"]*"\s*(?:,\s*([\w.]+)\.class\s*)?\)')
BINDVIEW_J = re.compile(r'@BindView\s*\(\s*' + RID + r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|protected|private|static|final|transient|volatile)\s+)*([\w.<>]+)\s+(\w+)\s*;')
BINDVIEW_K = re.compile(r'@(?:field:)?BindView\s*\(\s*' + RID + r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|protected|private|internal|lateinit|open)\s+)*(?:var|val)\s+(\w+)\s*:\s*([\w.]+)')
ONANN_RE = re.compile(r'@(OnClick|OnLongClick|OnTextChanged|OnCheckedChanged|OnItemSelected|OnItemClick|OnEditorAction|OnFocusChange|OnTouch)\s*\(\s*(?:value\s*=\s*)?\{?([^)}]*)\}?')
CONTAINER_CALL = r'\b(add|replace|addFragment|replaceFragment|replaceFragmentSafely|addFragmentSafely|showFragment|setupFragment)\s*\(\s*'
CONTAINER_RE = re.compile(CONTAINER_CALL + RID + r'\s*,')
# the same with a binding field's id: addFragment(binding.<field>.id, f) / add(binding.<field>.getId(), f)
CONTAINER_FIELD_RE = re.compile(CONTAINER_CALL + r'\w*(?i:binding)\w*(?:\s*\(\s*\))?\s*[!?]*\s*\??\.'
                                r'\s*(\w+)\s*[!?]*\s*\??\.\s*(?:id\b|getId\s*\(\s*\))\s*,')
FRAGID_RE = re.compile(r'findFragmentById\s*\(\s*' + RID + r'\s*\)\s*(?:as\??\s*([\w.]+)|)')
FRAGID_CAST = re.compile(r'\(\s*([\w.]+)\s*\)\s*[\w.()]*findFragmentById\s*\(\s*' + RID + r'\s*\)')
MENU_ITEM_RE = re.compile(r'(?:findItem\s*\(\s*' + RID + r'|(?:getItemId\s*\(\s*\)|itemId)\s*(?:==|!=)\s*' + RID +
                          r'|' + RID + r'\s*(?:==|!=)\s*\w+\s*\.\s*(?:getItemId\s*\(\s*\)|itemId))')
CASE_RE = re.compile(r'\bcase\s+' + RID + r'\s*:|^\s*' + RID + r'\s*(?:,\s*' + RID + r'\s*)*->', re.M)


# methods that look a view up by the id they are given (view caches: findChildView(id) = findViewById(id))
WRAPPERS = set()
WRAPPER_DEFS = [re.compile(r'\bfun\s+(?:<[^>]*>\s*)?(\w+)\s*\(\s*(\w+)\s*:\s*Int\s*\)'),
                re.compile(r'\b(\w+)\s*\(\s*(?:final\s+)?(?:@\w+\s+)*int\s+(\w+)\s*\)\s*\{')]


def find_wrappers(text):
    """Names of the methods in text whose body calls findViewById with their one int parameter."""
    out = set()
    for rx in WRAPPER_DEFS:
        for m in rx.finditer(text):
            name, param = m.group(1), m.group(2)
            if name in ('findViewById', 'requireViewById'):
                continue
            body = text[m.end():m.end() + 400]
            if re.search(r'\b(?:findViewById|requireViewById)\s*(?:<[^>]*>)?\s*\(\s*' + param + r'\s*\)', body):
                out.add(name)
    return out


def _wrap_re():
    return re.compile(r'(?:([\w\]\)!?]+)\s*\??\.\s*)?\b(?:' + '|'.join(sorted(WRAPPERS)) +
                      r')\s*(?:<\s*([\w.]+)\s*\??\s*>)?\s*\(\s*' + RID + r'\s*\)')


class Lookup:
    __slots__ = ('id', 'type', 'parent', 'path', 'kind', 'only', 'field', 'hint', 'case_parent', 'at', 'bound')

    def __init__(self, id_, typ, parent, path, kind):
        self.id, self.type, self.parent, self.path, self.kind = id_, typ, parent, path, kind
        self.only = None
        self.field = None     # binding.<field>.findViewById(..): the binding field the lookup goes through
        self.hint = None      # x.findViewById(..) with x not traced in the file: x's name, normalised
        self.case_parent = None   # x.findViewById(..) under switch (x.getId()) case R.id.p / if (x.getId() == R.id.p)
        self.at = None        # where the lookup stands in its file
        self.bound = False    # x.findViewById(..) with x a ButterKnife field: x is the view its binder binds


def binding_field(text, m):
    """binding.<field>.findViewById / binding.<field>.root.findViewById / binding.<field>.getRoot().findViewById:
    the field name, when the owner before it is a binding (binding, mBinding, binding!!, getBinding(), ..)."""
    if not m.group(1):
        return None
    s = m.start(1)
    recv = m.group(1).strip('!?')
    if recv == ')':
        w0 = max(0, s - 40)
        gm = re.search(r'\.\s*getRoot\s*\(\s*$', text[w0:s])
        if not gm:
            return None
        s = w0 + gm.start() + 1
        recv = 'root'
    pre = text[max(0, s - 160):s]
    if recv == 'root':
        fm = re.search(r'(\w+)\s*[!?]*\s*\??\.\s*$', pre)
        if not fm:
            return None
        recv, pre = fm.group(1), pre[:fm.start()]
    om = re.search(r'(\w+)\s*(?:\(\s*\))?\s*[!?]*\s*\??\.\s*$', pre)
    if not om or not re.search(r'(?i)binding', om.group(1)):
        return None
    return recv


def id_case(text, recv, at):
    """The id that the code has just matched recv's id with: switch (recv.getId()) { case R.id.p: ..here.. } or
    if (recv.getId() == R.id.p) { ..here.. }: the view recv stands for there is p."""
    if not recv or not re.match(r'^\w+$', recv.strip('!?')):
        return None
    r = re.escape(recv.strip('!?'))
    pre = text[max(0, at - 3000):at]
    sw = None
    for sw in re.finditer(r'\b(?:switch|when)\s*\(\s*' + r + r'\s*[!?]*\s*\.\s*(?:getId\s*\(\s*\)|id)\s*\)\s*\{', pre):
        pass
    if sw and '}' not in _block(pre, sw.end() - 1)[-1:]:
        got = None
        for got in re.finditer(r'\bcase\s+' + RID + r'\s*:|^\s*' + RID + r'\s*->', pre[sw.end():], re.M):
            pass
        if got:
            return got.group(1) or got.group(2)
    im = None
    for im in re.finditer(r'\bif\s*\(\s*' + r + r'\s*[!?]*\s*\.\s*(?:getId\s*\(\s*\)|id)\s*==\s*' + RID + r'\s*\)\s*\{', pre):
        pass
    if im and '}' not in _block(pre, im.end() - 1)[-1:]:
        return im.group(1)
    return None


def decl_type(text, var):
    """Declared type of a variable/field named var in a Java/Kotlin file (best effort)."""
    if not var or not re.match(r'^\w+$', var):
        return None
    m = re.search(r'\b(?:val|var)\s+' + var + r'\s*:\s*([\w.]+)', text)
    if m:
        return m.group(1)
    for m in re.finditer(r'([A-Z][\w.]*(?:<[^<>;=]*>)?)\s+' + var + r'\s*[;=,)]', text):
        t = m.group(1).split('<')[0]
        if t not in ('return', 'new', 'final', 'static'):
            return t
    return None


def scan_file(path, text, bound=()):
    out = []
    # a ButterKnife field holds the view its binder binds it to (mCardView.findViewById(..) looks inside cardView)
    var_id = {f: i for f, i in bound.items() if i} if isinstance(bound, dict) else {}
    matches = list(FIND_RE.finditer(text))
    if WRAPPERS:
        matches += list(_wrap_re().finditer(text))
    for m in matches:
        recv, gen, idn = m.group(1), m.group(2), m.group(3)
        typ = gen if gen not in ('View', 'android.view.View') else None     # findViewById<View>(..) as X: X
        pre = text[max(0, m.start() - 120):m.start()]
        # a cast, not a call: (T) x.findViewById, (T) this.x.findViewById, (T) getContentView().findViewById
        cm = re.search(r'(?<![\w>])\(\s*(?!R\s*\.)((?:[a-z]\w*\.)*[A-Z][\w.]*)\s*\)\s*\(?\s*(?:this\s*\.\s*)?'
                       r'(?:\w+\s*\(\s*\)\s*\.\s*)*(?:\w+\s*\(\s*)?$', pre)
        if not typ and cm:
            typ = cm.group(1)
        post = text[m.end():m.end() + 60]
        am = re.match(r'\s*\)?\s*as\??\s+([A-Z][\w.]*)', post)
        if not typ and am:
            typ = am.group(1)
        # ButterKnife's Utils.castView(source.findViewById(R.id.x), R.id.x, "field 'f'", T.class)
        km = re.match(r'\s*,\s*' + RID + r'\s*,\s*"[^"]*"\s*,\s*([\w.]+?)(?:\.class|::class\.java)\b',
                      text[m.end():m.end() + 200])
        if not typ and km:
            typ = km.group(2)
        vm = re.search(r'(?:\bthis\s*\.\s*)?(\w+)\s*(?::\s*([A-Z][\w.]*)\??\s*)?(?:get\s*\(\s*\)\s*)?=\s*(?:\([^()]*\)\s*)?[\w.()!?\[\]]*$', pre)
        var = None
        if vm:
            var = vm.group(1)
            if not typ and vm.group(2):
                typ = vm.group(2)
            if not typ:
                vt = decl_type(text, var)
                if vt:
                    typ = vt
            var_id.setdefault(var, idn)
            if typ in (None, 'View', 'android.view.View'):
                # View v = findViewById(..); .. (SwipeRefreshLayout) v: the type the variable is cast to
                cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*' + var + r'\b(?!\s*[.(])|\b' + var +
                               r'\s*(?:!!)?\s*as\??\s+([A-Z][\w.]*)', text[m.end():m.end() + 600])
                if cm:
                    typ = cm.group(1) or cm.group(2)
        out.append(Lookup(idn, typ, recv, path, 'find'))
        out[-1].at = m.start()
        out[-1].field = binding_field(text, m)
        out[-1].case_parent = id_case(text, recv, m.start())
    # an id held in a local variable first (int v = R.id.x; .. findViewById(v) / a view-cache method(v))
    for im in re.finditer(r'\b(?:final\s+)?(?:int|val|var)\s+(\w+)\s*(?::\s*Int\s*)?=\s*' + RID + r'\s*;?', text):
        var0, idn = im.group(1), im.group(2)
        names = ['findViewById', 'requireViewById'] + sorted(WRAPPERS)
        for m in re.finditer(r'(?:([\w\]\)!?]+)\s*\??\.\s*)?\b(?:' + '|'.join(names) + r')\s*(?:<\s*([\w.]+)\s*\??\s*>)?'
                             r'\s*\(\s*' + var0 + r'\s*\)', text[im.end():]):
            typ = m.group(2)
            vm = re.search(r'(\w+)\s*=\s*[\w.()!?]*$', text[max(0, im.end() + m.start() - 80):im.end() + m.start()])
            if not typ and vm:
                cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*' + vm.group(1) + r'\b|\b' + vm.group(1) +
                               r'\s*(?:!!)?\s*as\??\s+([A-Z][\w.]*)', text)
                typ = cm and (cm.group(1) or cm.group(2))
            if typ in ('View', 'android.view.View'):
                typ = None
            out.append(Lookup(idn, typ, None, path, 'find'))
            break
    inflated = {}
    for m in re.finditer(r'(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(?:\([\w.]+\)\s*)?[^;\n]*?\binflate\s*\(\s*' + RLAY, text):
        inflated[m.group(1)] = m.group(2)
    # item.setActionView(R.layout.x) .. item.actionView!!.findViewById(..): the lookup is in x
    for m in re.finditer(r'\bsetActionView\s*\(\s*' + RLAY, text):
        inflated['actionView'] = m.group(1)
    for lk in out:
        if lk.parent and lk.parent.strip('!?') in inflated:
            lk.only = inflated[lk.parent.strip('!?')]
    norm_ids = {}
    for lk in out:
        norm_ids.setdefault(lk.id.replace('_', '').lower(), lk.id)
    for lk in out:
        if lk.parent:
            r = lk.parent.strip('!?')
            pid = var_id.get(r)
            lk.bound = isinstance(bound, dict) and pid is not None and bound.get(r) == pid
            if pid is None:
                n = re.sub(r'^m(?=[A-Z])', '', r)
                n = re.sub(r'\d+$', '', n).replace('_', '').lower()
                pid = norm_ids.get(n)
                if pid is None and re.match(r'^\w+$', r):
                    lk.hint = n
            lk.parent = pid if pid != lk.id else None
            if r in ('itemView', 'view', 'rootView', 'root', 'v', 'convertView', 'contentView', 'mView', 'parent'):
                lk.parent = lk.hint = None
            if lk.case_parent and lk.case_parent != lk.id:
                lk.parent, lk.hint = lk.case_parent, None
        else:
            lk.parent = None
    for m in BK_RE.finditer(text):
        out.append(Lookup(m.group(1), m.group(2), None, path, 'butterknife'))
        out[-1].at = m.start()
    # the fields and methods that a ButterKnife binder of the file binds are looked up by the binder's ids, not by
    # their annotations' (no annotation processor runs)
    for m in BINDVIEW_J.finditer(text):
        if m.group(3) not in bound:
            out.append(Lookup(m.group(1), m.group(2).split('<')[0], None, path, 'bindview'))
            out[-1].at = m.start()
    for m in BINDVIEW_K.finditer(text):
        if m.group(2) not in bound:
            out.append(Lookup(m.group(1), m.group(3), None, path, 'bindview'))
            out[-1].at = m.start()
    for m in ONANN_RE.finditer(text):
        mm = re.match(r'\s*\)\s*(?:@\w+\s*(?:\([^)]*\)\s*)?)*(?:\w+\s+)*?(?:void\s+|fun\s+)(\w+)', text[m.end():])
        if mm and mm.group(1) in bound:
            continue
        kind = m.group(1)
        typ = {'OnTextChanged': 'TextView', 'OnCheckedChanged': 'CompoundButton',
               'OnEditorAction': 'TextView', 'OnItemSelected': 'Spinner', 'OnItemClick': 'ListView'}.get(kind)
        for idm in re.finditer(RID, m.group(2)):
            out.append(Lookup(idm.group(1), typ, None, path, 'annotation'))
            out[-1].at = m.start()
    for m in CONTAINER_RE.finditer(text):
        if foreign_transaction(text, m.start()):
            continue
        out.append(Lookup(m.group(2), 'androidx.fragment.app.FragmentContainerView', None, path, 'container'))
    for m in FRAGID_RE.finditer(text):
        out.append(Lookup(m.group(1), None, None, path, 'fragment:' + (m.group(2) or '')))
    for m in FRAGID_CAST.finditer(text):
        out.append(Lookup(m.group(2), None, None, path, 'fragment:' + m.group(1)))
    return out


def foreign_transaction(text, at):
    """A transaction of another object's fragment manager (getMainActivity().getSupportFragmentManager()
    .beginTransaction().replace(R.id.x, f)) adds to that object's (the host activity's) layout."""
    pre = text[max(text.rfind(c, 0, at) for c in ';{}'):at]
    return bool(re.search(r'[\w)]\s*[!?]*\.\s*(?:getSupportFragmentManager\s*\(|supportFragmentManager\b)', pre))


def binding_containers(text):
    """The binding fields whose views a file adds its fragments to (addFragment(binding.fragmentContainer.id, f))."""
    return [m.group(2) for m in CONTAINER_FIELD_RE.finditer(text) if not foreign_transaction(text, m.start())]


def _block(text, brace):
    depth = 0
    for i in range(brace, len(text)):
        if text[i] == '{':
            depth += 1
        elif text[i] == '}':
            depth -= 1
            if depth == 0:
                return text[brace:i + 1]
    return text[brace:]


def block_open(t, pos, back=None):
    """Where the block that holds pos in t opens (its '{'), looking at most back characters back where given, or
    None."""
    depth = 0
    for k in range(pos - 1, -1 if back is None else max(0, pos - back), -1):
        if t[k] == '}':
            depth += 1
        elif t[k] == '{':
            if depth == 0:
                return k
            depth -= 1
    return None


def menu_items(text):
    ids = []
    for m in MENU_ITEM_RE.finditer(text):
        for g in m.groups():
            if g:
                ids.append(g)
    for m in re.finditer(r'\b(?:switch|when)\s*\(\s*[\w.!?]*?\b(?:getItemId\s*\(\s*\)|itemId)\s*\)\s*\{', text):
        body = _block(text, m.end() - 1)
        for cm in re.finditer(r'\bcase\s+' + RID + r'|^\s*((?:' + RID + r'\s*,?\s*)+)->', body, re.M):
            ids += re.findall(RID, cm.group(0))
    return list(dict.fromkeys(ids))


def action_view_setters(text):
    """Names of the methods in text that give the menu item they take an action view (item.setActionView(..),
    item.actionView = ..: BaseFragment.setMenuTextAction)."""
    out = set()
    for m in re.finditer(r'\bfun\s+(\w+)\s*\(\s*(\w+)\s*:\s*MenuItem\b|\b(\w+)\s*\(\s*(?:final\s+)?MenuItem\s+(\w+)', text):
        body = text[m.end():m.end() + 600]
        if re.search(r'\b' + (m.group(2) or m.group(4)) + r'\s*[!?]*\.\s*(?:setActionView\s*\(|actionView\s*=(?!=))', body):
            out.add(m.group(1) or m.group(3))
    return out


def action_view_items(text, setters):
    """The menu item ids whose item the code gives an action view: menu.findItem(R.id.x) (or a variable holding it)
    passed to one of the setters, or its setActionView(..) / actionView = .. called."""
    held = collections.defaultdict(set)
    for m in re.finditer(r'\b(\w+)\s*(?::\s*MenuItem\??\s*)?=\s*[\w!?.]*?\bfindItem\s*\(\s*' + RID + r'\s*\)', text):
        held[m.group(1)].add(m.group(2))
    item = r'(?:[\w!?.]*?\bfindItem\s*\(\s*' + RID + r'\s*\)|(\w+))'
    ids = set()
    if setters:
        for m in re.finditer(r'\b(?:' + '|'.join(sorted(setters)) + r')\s*\(\s*' + item + r'\s*[!?]*\s*,', text):
            ids |= {m.group(1)} if m.group(1) else held.get(m.group(2), set())
    for m in re.finditer(item + r'\s*[!?]*\.\s*(?:setActionView\s*\(|actionView\s*=(?!=))', text):
        ids |= {m.group(1)} if m.group(1) else held.get(m.group(2), set())
    return ids


def layout_refs(text):
    return re.findall(RLAY, text)


def local_layouts(text):
    """Layouts that a file names only to inflate into a local that it looks views up in (v = inflater.inflate(
    R.layout.x, ..), a local of any view type, also with .inflate on the next line; v.findViewById(..)): those lookups go to x (Lookup.only); the file's other lookups belong to its
    other layouts."""
    named = collections.Counter(layout_refs(text))
    into, seen = collections.Counter(), set()
    for m in re.finditer(r'\b(?:val|var|(?:final\s+)?[A-Z][\w.]*)\s+(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(?:\([\w.]+\)\s*)?'
                         r'(?:[^;\n=]|\n\s*(?=\.))*?\binflate\s*\(\s*' + RLAY, text):
        into[m.group(2)] += 1
        if re.search(r'\b' + m.group(1) + r'\s*[!?]*\s*\??\.\s*(?:findViewById|requireViewById)\b', text[m.end():]):
            seen.add(m.group(2))
    for m in re.finditer(r'\bsetActionView\s*\(\s*' + RLAY, text):
        into[m.group(1)] += 1
        if re.search(r'\bactionView\s*[!?]*\s*\??\.\s*(?:findViewById|requireViewById)\b', text[m.end():]):
            seen.add(m.group(1))
    return {l for l, n in into.items() if named[l] == n and l in seen}


def menu_refs(text):
    return re.findall(RMENU, text)


SYN_MEMBER_TYPE = [
    (('value', 'minValue', 'maxValue', 'displayedValues', 'setOnValueChangedListener', 'wrapSelectorWheel'),
     'NumberPicker'),
    (('adapter', 'layoutManager', 'addItemDecoration', 'addOnScrollListener', 'scrollToPosition'), 'RecyclerView'),
    (('isChecked', 'setOnCheckedChangeListener'), 'CheckBox'),
    (('text', 'setText', 'setTextColor', 'hint', 'addTextChangedListener'), 'TextView'),
]


def synthetic_views(path, text, known_ids=()):
    """kotlinx.android.synthetic imports: (layout, [Lookup]) for the ids the file uses as properties."""
    out = []
    for m in re.finditer(r'^\s*import\s+kotlinx\.android\.synthetic\.main\.(\w+)(?:\.view)?\.\*', text, re.M):
        layout = m.group(1)
        declared = set(re.findall(r'\b(?:val|var|fun)\s+(\w+)', text)) | set(re.findall(r'(\w+)\s*:\s*[A-Z]', text))
        seen = {}
        for um in re.finditer(r'(?=\b([a-z]\w*)\s*\??\.\s*(\w+))', text):
            if um.start() > 0 and (text[um.start() - 1].isalnum() or text[um.start() - 1] == '_'):
                continue
            before = text[max(0, um.start() - 40):um.start()]
            if re.search(r'\.\s*$', before) and not re.search(r'\b(?:view|rootView|itemView|dialogView|v|it)\s*\??\.\s*$', before):
                continue
            tok, member = um.group(1), um.group(2)
            if tok in declared or tok in ('android', 'java', 'kotlin', 'kotlinx', 'this', 'it', 'super', 'jp', 'app',
                                          'com', 'androidx', 'sybetix', 'view', 'context', 'binding'):
                continue
            typ = None
            for members, t in SYN_MEMBER_TYPE:
                if member in members:
                    typ = t
            view_member = typ or member in ('setOnClickListener', 'visibility', 'isVisible', 'isEnabled',
                                            'setOnRefreshListener', 'isRefreshing', 'setImageResource')
            if tok not in known_ids and not view_member:
                continue
            if tok not in seen or (typ and not seen[tok]):
                seen[tok] = typ
        out.append((layout, [Lookup(t, ty, None, path, 'synthetic') for t, ty in seen.items()]))
    return out


def _cases(text, brace):
    """The labels of a switch block at text[brace] and the text each one runs: [(label, start, end)]."""
    block = _block(text, brace)
    labels, depth, i = [], 0, 0
    for m in re.finditer(r'[{}]|\bcase\s+([^:;]+?)\s*:(?!:)|\bdefault\s*:', block):
        if m.group(0) == '{':
            depth += 1
        elif m.group(0) == '}':
            depth -= 1
        elif depth == 1:
            labels.append((m.group(1) or 'default', brace + m.end()))
    return [(lab, s, labels[k + 1][1] if k + 1 < len(labels) else brace + len(block) - 1)
            for k, (lab, s) in enumerate(labels)]


def view_type_holders(path, text, lks, binding_layouts):
    """Layouts that a file hands to its own view holder classes under different view types (switch (viewType) {
    case 0: v = inflate(R.layout.x) / XBinding.inflate(..) .. new H(v)), where a holder's findViewById fields run
    over layouts of several types: each such layout gets the lookups of its holder and the holder's base classes
    in the file, of these fields only the ones that the bind path of its type (case 0: of the file's other switch
    (viewType), and the file's methods it calls) or its holder's constructors use (call a method on), and the
    file's lookups outside the holders that don't stand under a view it leaves out. Returns {layout: [lookups]}."""
    if not re.search(r'\bswitch\s*\(\s*viewType\s*\)', text):
        return {}
    classes = {}
    for m in re.finditer(r'\bclass\s+(\w+)\s*(?:<[^{]*?>)?\s*(?:extends\s+([\w.]+))?[^{;]*\{', text):
        classes[m.group(1)] = ((m.group(2) or '').split('.')[-1], m.start(), m.end() - 1 + len(_block(text, m.end() - 1)))
    methods = collections.defaultdict(list)
    for m in re.finditer(r'\b(\w+)\s*\([^;{}()]*(?:\([^;{}()]*\)[^;{}()]*)*\)\s*(?:throws\s+[\w.,\s]+)?\{', text):
        if m.group(1) not in ('if', 'for', 'while', 'switch', 'catch', 'synchronized'):
            methods[m.group(1)].append((m.start(), m.end() - 1 + len(_block(text, m.end() - 1))))

    def layouts_in(s):
        out = set(layout_refs(s))
        for b in re.findall(r'\b([A-Z]\w*Binding)\s*\.\s*inflate\s*\(', s):
            out |= set(binding_layouts.get(b, ()))
        return out

    def built(s):
        return [n for n in re.findall(r'\bnew\s+(?:\w+\s*\.\s*)*(\w+)\s*\(', s) if n in classes]

    def chain(h):
        out = []
        while h in classes and h not in out:
            out.append(h)
            h = classes[h][0]
        return out
    made, binds = {}, {}     # layout -> (view type, holder); view type -> the text its bind path runs
    for spans in methods.values():
        for ms, me in spans:
            body = text[ms:me]
            sw = list(re.finditer(r'\bswitch\s*\(\s*viewType\s*\)\s*\{', body))
            for m in sw:
                cases = _cases(body, m.end() - 1)
                after = built(body[cases[-1][2]:]) if cases else []
                inflates = any(layouts_in(body[s:e]) for _, s, e in cases)
                for lab, s, e in cases:
                    h = (built(body[s:e]) or after or [None])[0]
                    for l in layouts_in(body[s:e]) if h else ():
                        made[l] = (lab, h)
                    if not inflates:
                        binds[lab] = body[s:e]
            if not sw and len(set(built(body))) == 1:
                for l in layouts_in(body):
                    made.setdefault(l, (None, built(body)[0]))
    types = collections.defaultdict(set)
    for l, (lab, h) in made.items():
        for c in chain(h):
            types[c].add(lab)
    split = {c for c, labs in types.items() if len(labs - {None}) > 1}
    if not split:
        return {}

    def used(lab):
        """The names the bind path of a view type reads after a dot (holder.titleText)."""
        seen, todo, out = set(), [binds.get(lab, binds.get('default', ''))], set()
        while todo:
            t = todo.pop()
            out |= set(re.findall(r'\.\s*(\w+)\b(?!\s*\()', t))
            for n in set(re.findall(r'\b(\w+)\s*\(', t)) - seen:
                seen.add(n)
                todo += [text[s:e] for s, e in methods.get(n, []) if n not in classes]
        return out

    def owner(lk):
        if lk.path != path:
            return re.sub(r'_ViewBinding$', '', os.path.splitext(os.path.basename(lk.path))[0]).split('$')[-1]
        inner = [(s, c) for c, (_, s, e) in classes.items() if s <= (lk.at or -1) < e]
        return max(inner)[1] if inner else None

    def field(lk):
        m = re.search(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:\w+\s*\.\s*)*$', text[max(0, lk.at - 120):lk.at])
        return m and m.group(1)
    holders = {c for _, h in made.values() for c in chain(h)}
    out = {}
    for l, (lab, h) in made.items():
        hs = chain(h)
        calls = set()
        for c in hs:
            for s, e in methods.get(c, []):
                if classes[c][1] <= s < classes[c][2]:
                    calls |= set(re.findall(r'\b(\w+)\s*\.\s*\w+\s*\(', text[s:e]))
        names = used(lab) | calls
        keep = [lk for lk in lks if owner(lk) in hs and not (
            lab and lk.kind == 'find' and owner(lk) in split and field(lk) and field(lk) not in names)]
        ids = {lk.id for lk in keep}
        out[l] = keep + [lk for lk in lks if owner(lk) not in holders and (lk.parent is None or lk.parent in ids)]
    return out
