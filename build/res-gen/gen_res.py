#!/usr/bin/env python3
"""Generate src/main/res (and the asset fonts) for the app from what its sources reference.

Usage: python3 build/res-gen/gen_res.py [--repo /work/main] [--aars DIR] [--check]
"""
import argparse
import collections
import copy
import difflib
import glob
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))

import bindings  # noqa: E402
import clicks  # noqa: E402
import javaindex  # noqa: E402
import libres  # noqa: E402
import lookups  # noqa: E402
import pngs  # noqa: E402
import usage  # noqa: E402
import values as V  # noqa: E402
import widgets as W  # noqa: E402
from srcscan import read_clean, source_files, holder_values, uses_app_r, call_args, split_args  # noqa: E402

ANDROID = 'http://schemas.android.com/apk/res/android'
APP_NS = 'http://schemas.android.com/apk/res-auto'

report = collections.defaultdict(list)


def note(section, msg):
    report[section].append(msg)


# ----------------------------------------------------------------------------------------------
# Pins

HOLDER_GLOBS = ['app/databinding/ViewIds*.java', 'app/payment/dialog/ResourceIds.java',
                'app/resources/color/ColorRes2.java', 'androidx/**/R.java']
TYPE_BY_BYTE = {}


def collect_pins(src):
    files = []
    for g in HOLDER_GLOBS:
        files += glob.glob(os.path.join(src, g), recursive=True)
    # any other holder of 21xxxxxxxx constants
    for p in source_files(src):
        if p in files or not p.endswith('.java'):
            continue
        t = read_clean(p)
        if re.search(r'=\s*21[0-9]{8}\s*[;,]', t):
            files.append(p)
    pins = {}            # (type byte, name) -> value
    holder_of = {}
    byval = collections.defaultdict(set)
    for f in sorted(set(files)):
        text = read_clean(f)
        # R.java of a library: nested classes tell the type name
        for name, val in holder_values(text):
            tb = (val >> 16) & 0xff
            key = (tb, name)
            if key in pins and pins[key] != val:
                note('conflicts', 'name %s type 0x%02x has two values 0x%08x (%s) and 0x%08x (%s)'
                     % (name, tb, pins[key], holder_of[key], val, os.path.relpath(f, src)))
                continue
            pins[key] = val
            holder_of[key] = os.path.relpath(f, src)
            byval[val].add(name)
        if f.endswith('/R.java'):
            for m in re.finditer(r'class\s+(\w+)\s*\{([^{}]*)\}', text):
                for name, val in holder_values(m.group(2)):
                    TYPE_BY_BYTE.setdefault((val >> 16) & 0xff, m.group(1))
    for val, names in byval.items():
        if len(names) > 1:
            note('conflicts', 'value 0x%08x has names %s' % (val, sorted(names)))
    return pins, holder_of


# ----------------------------------------------------------------------------------------------
# Type helpers

class Ctx:
    pass


def resolve_type(ctx, name, path):
    if not name:
        return None
    name = name.strip().rstrip('?').split('<')[0]
    if name in ('Object', 'Any', 'T', 'V'):
        return None
    fq = ctx.ji.resolve(name, path) if path else None
    if fq and '.' in fq:
        return fq
    if name in W.FRAMEWORK:
        return W.FRAMEWORK[name]
    if '.' in name:
        return name
    for cands in ctx.ji.by_simple.get(name, []):
        return cands.fqn
    for full in W.SUPER:
        if full.endswith('.' + name):
            return full
    return None


def concrete(ctx, fqn):
    if fqn in W.ABSTRACT:
        return W.ABSTRACT[fqn]
    ctx.hier.parent(fqn)
    if fqn in ctx.hier.abstract:
        for c in ctx.hier.chain(fqn)[1:]:
            if c not in ctx.hier.abstract and c not in W.ABSTRACT:
                note('layouts', 'abstract view class %s replaced by %s' % (fqn, c))
                return c
    return fqn


def is_binding_type(ctx, fqn):
    return fqn and ('androidx.databinding.ViewDataBinding' in ctx.hier.chain(fqn) or
                    'androidx.viewbinding.ViewBinding' in ctx.hier.chain(fqn) or
                    (fqn.endswith('Binding') and not ctx.hier.is_view(fqn)))


def pick_type(ctx, cands, where):
    """Most derived of the candidate FQNs."""
    cands = [c for c in cands if c and c not in ('android.view.View',)]
    if not cands:
        return 'android.view.View'
    uniq = list(dict.fromkeys(cands))
    for c in uniq:
        if all(ctx.hier.is_subclass(c, o) for o in uniq):
            return c
    counts = collections.Counter(cands)
    best = counts.most_common(1)[0][0]
    note('type conflicts', '%s: %s -> %s' % (where, uniq, best))
    return best


# ----------------------------------------------------------------------------------------------
# Layout model

class View:
    def __init__(self, fqn, id_=None, tag=None, include=None):
        self.fqn, self.id, self.tag, self.include = fqn, id_, tag, include
        self.children = []
        self.attrs = {}
        self.slot = None


def build_db_layout(ctx, layout, imp):
    """Views for a DataBinding layout from its impl class."""
    count = imp.count or (max(list(imp.types) + list(imp.ids) + [0]) + 1)
    inc_by_slot = {s: (p, l) for p, l, s in imp.includes}
    inc_order = {s: k for k, (p, l, s) in enumerate(imp.includes)}
    slots = {}
    for s in range(count):
        if s in inc_by_slot:
            v = View(None, include=inc_by_slot[s][1])
            v.slot = s
            v.inc_order = inc_order[s]
            slots[s] = v
            continue
        t = imp.types.get(s)
        fq = resolve_type(ctx, t, imp.path) if t else None
        if s in imp.stubs:
            fq = 'android.view.ViewStub'
        if fq and is_binding_type(ctx, fq):
            note('layouts', '%s: slot %d is binding %s without an include entry; made a plain include-less View'
                 % (layout, s, fq))
            fq = None
        if not fq:
            fq = 'android.view.View' if s else 'android.widget.LinearLayout'
        v = View(concrete(ctx, fq))
        v.slot = s
        if s in imp.stubs:
            ctx.stub_slots.append((layout, imp, s, v))
        if s == 0:
            v.tag = 'layout/%s_0' % layout
            # a binding has a field for its root only when the root has an id: name it after the field
            if 0 in imp.super_slots:
                base = ctx.ji.by_fqn.get(imp.base)
                names = [n for t, n in (bindings.parse_base_fields(base.path)[0] if base else [])[3:]]
                k = imp.super_slots.index(0)
                if k < len(names):
                    v.id = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', names[k]).lower()
                    v.field_id = True
        elif s in imp.ids:
            v.id = imp.ids[s]
        else:
            v.tag = 'binding_%d' % s
        slots[s] = v
    root = slots[0]
    if root.include:
        note('problems', '%s: slot 0 is an include' % layout)
        root = View('android.widget.LinearLayout', tag='layout/%s_0' % layout)
    others = [slots[s] for s in sorted(slots) if s != 0]
    fixed = {s: p for s, (p, l) in inc_by_slot.items()}
    if imp.multi_root:
        merge = View('merge')
        merge.children.append(root)
        if ctx.hier.capacity(root.fqn) == 'multi':
            place_children(ctx, layout, root, others, fixed, slots)
        else:
            for v in others:
                if v.slot in fixed and fixed[v.slot] != 0:
                    p = slots.get(fixed[v.slot])
                    (p.children if p is not None else merge.children).append(v)
                else:
                    if not v.include:
                        v.tag = 'layout/%s_%d' % (layout, v.slot)
                    merge.children.append(v)
        return merge
    return place_children(ctx, layout, root, others, fixed, slots)


def order_includes(v):
    """Included layouts under one parent must come in the order of the impl's include table."""
    pos = [k for k, c in enumerate(v.children) if getattr(c, 'inc_order', None) is not None]
    incs = sorted((v.children[k] for k in pos), key=lambda c: c.inc_order)
    for k, c in zip(pos, incs):
        v.children[k] = c
    for c in v.children:
        order_includes(c)


def place_children(ctx, layout, root, others, fixed_parent, slots):
    """Attach views under root; included layouts go under their given parent slot."""
    cap = ctx.hier.capacity(root.fqn)
    general = root
    if cap == 'single':
        wrapper = View('android.widget.LinearLayout')
        wrapper.attrs['android:orientation'] = 'vertical'
        general = wrapper
        root.children.append(wrapper)
    elif cap == 'none':
        cont = [v for v in others if v.fqn and ctx.hier.capacity(v.fqn) == 'multi']
        if others:
            if cont:
                general = cont[0]
            else:
                note('problems', '%s: root %s cannot hold children; wrapped in a FrameLayout root'
                     % (layout, root.fqn))
    constraint_parent = None
    for v in [root] + others:
        if v.fqn in W.CONSTRAINT_PARENTS:
            constraint_parent = v
            break
    for v in others:
        if v is general:
            continue
        parent = general
        if v.slot in fixed_parent:
            p = slots.get(fixed_parent[v.slot])
            if p is not None and p is not root and p.fqn and ctx.hier.capacity(p.fqn) == 'none':
                note('problems', '%s: include parent slot %s (%s) cannot hold children'
                     % (layout, p.slot, p.fqn))
            if p is root and cap == 'single':
                parent = root if len(root.children) == 0 else general
                if parent is general:
                    note('problems', '%s: include %s under a one-child root, placed in a wrapper'
                         % (layout, v.include))
            elif p is not None:
                parent = p
                if p.fqn and ctx.hier.capacity(p.fqn) == 'single' and p.children:
                    parent = p.children[0]
                elif p.fqn and ctx.hier.capacity(p.fqn) == 'single':
                    pass
        elif v.fqn in W.HELPERS and constraint_parent is not None:
            parent = constraint_parent
        parent.children.append(v)
    if cap == 'none' and others and general is root:
        new_root = View('android.widget.LinearLayout', tag=root.tag)
        root.tag = None
        new_root.children = [root] + root.children
        root.children = []
        return new_root
    return root


def build_plain_layout(ctx, layout, views, root_type=None):
    root = View(root_type or 'android.widget.LinearLayout')
    root.default_type = root_type is None
    if root.fqn == 'android.widget.LinearLayout':
        root.attrs['android:orientation'] = 'vertical'
    by_id = {}
    for v in views:
        by_id[v.id] = v
    for v in views:
        seen, cur = set(), v
        while getattr(cur, 'parent_id', None) and cur.parent_id in by_id:
            if cur.id in seen:
                v.parent_id = None
                break
            seen.add(cur.id)
            cur = by_id[cur.parent_id]
    placed = []
    for v in views:
        pid = getattr(v, 'parent_id', None)
        p = by_id.get(pid) if pid else None
        if p is not None and p is not v and ctx.hier.capacity(p.fqn) != 'none':
            if ctx.hier.capacity(p.fqn) == 'single':
                if not p.children:
                    p.children.append(View('android.widget.LinearLayout'))
                    p.children[0].attrs['android:orientation'] = 'vertical'
                p.children[0].children.append(v)
            else:
                p.children.append(v)
        else:
            placed.append(v)
    return place_children(ctx, layout, root, placed, {}, {})


def add_extra_views(ctx, layout, root, extra):
    """Add looked-up views (not yet present by id) to an existing tree."""
    present = set()

    def walk(v):
        if v.id:
            present.add(v.id)
        for c in v.children:
            walk(c)
    walk(root)
    todo = [v for v in extra if v.id not in present]
    # the code looks up a view of the root's own class (a fragment base's SwipeRefreshLayout) and the root's id only
    # names its binding field: the root is that view (so is a root FragmentContainerView the container that the code
    # adds a fragment to: CustomerReservationFragment's appBaseActivity.addFragment(R.id.parent, f))
    same = [v for v in todo if getattr(root, 'field_id', False) and (v.fqn == root.fqn or v.fqn == 'android.widget.FrameLayout'
                                                                     and root.fqn == 'androidx.fragment.app.FragmentContainerView')
            and root.id not in set(x.id for x in extra)]
    if len(same) == 1:
        note('layouts', '%s: the root %s takes the looked-up id %s' % (layout, root.id, same[0].id))
        root.id, root.field_id = same[0].id, False
        todo.remove(same[0])
    if not todo:
        return root
    nodes = {}

    def index(v):
        if v.id:
            nodes[v.id] = v
        for c in v.children:
            index(c)
    index(root)
    for v in todo:
        nodes.setdefault(v.id, v)
    rest = []
    for v in todo:
        par = nodes.get(getattr(v, 'parent_id', None) or '')
        if par is not None and par is not v and par.fqn and ctx.hier.capacity(par.fqn) == 'multi' \
                and getattr(par, 'parent_id', None) != v.id:
            par.children.append(v)
        else:
            rest.append(v)
    todo = rest
    if not todo:
        return root
    if root.fqn == 'merge':
        first = root.children[0] if root.children else None
        target = first if first is not None and first.fqn and ctx.hier.capacity(first.fqn) == 'multi' else root
        target.children.extend(todo)
        return root
    cap = ctx.hier.capacity(root.fqn)
    target = root
    if cap == 'single':
        target = root.children[0] if root.children else root
        if not root.children:
            w = View('android.widget.LinearLayout')
            w.attrs['android:orientation'] = 'vertical'
            root.children.append(w)
            target = w
        elif ctx.hier.capacity(target.fqn or 'android.view.View') != 'multi':
            note('problems', '%s: extra views %s have no place' % (layout, [v.id for v in todo]))
            return root
    elif cap == 'none':
        conts = []

        def find(v):
            if v.fqn and v is not root and ctx.hier.capacity(v.fqn) == 'multi' and not v.include:
                conts.append(v)
            for c in v.children:
                find(c)
        find(root)
        if conts:
            target = conts[0]
        else:
            # a fragment container root: a looked-up FrameLayout (a fragment's container id) names the root itself
            frame = next((v for v in todo if v.fqn == 'android.widget.FrameLayout'), None)
            if frame is not None and not root.id and 'FragmentContainerView' in (root.fqn or ''):
                root.id = frame.id
                todo = [v for v in todo if v is not frame]
            if todo:
                note('problems', '%s: extra views %s have no place' % (layout, [v.id for v in todo]))
            return root
    for v in todo:
        target.children.append(v)
    return root


# ----------------------------------------------------------------------------------------------
# XML writers

# layouts that the code shows in a dialog window of wrapped height (wrapped_windows)
WRAPPED = set()


def full_height(layout):
    return bool(layout) and layout not in WRAPPED and \
        re.match(r'(activity|fragment|dialog|bottom_sheet|content|screen)_', layout) is not None


def dialog_classes(ctx):
    """The Dialog and DialogFragment classes, each with the files of the class and of its superclasses."""
    for fq, ci in sorted(ctx.ji.by_fqn.items()):
        if any(ctx.hier.is_subclass(fq, k) for k in ('androidx.fragment.app.DialogFragment', 'android.app.Dialog')):
            yield fq, ci, [ci.path] + [ctx.ji.by_fqn[s].path for s in ctx.ji.superclass_chain(fq) if s in ctx.ji.by_fqn]


def wrapped_windows(ctx, files, file_layouts):
    """The layouts of a Dialog or DialogFragment whose window wraps its height (a floating dialog theme, or
    window.setLayout(w, WRAP_CONTENT)) wrap their content: not a bottom sheet, a full-screen theme
    (R.style.FullScreenDialog) or a window given a height (setLayout(-1, -1), or a method handed the dialog that
    sets one: DialogUtils.setupDialogWindow)."""
    def sized(t):
        return any(not re.fullmatch(r'-2|[\w.]*WRAP_CONTENT', (split_args(call_args(t, m.end() - 1)[0]) or [''])[-1])
                   for m in re.finditer(r'\bsetLayout\s*\(', t))
    sizers = set()
    for p in files:
        t = read_clean(p)
        for m in re.finditer(r'\b(\w+)\s*\(\s*(?:final\s+)?(?:android\.app\.)?Dialog\s+\w+[^)]*\)[^;{]*\{', t):
            if sized(lookups._block(t, m.end() - 1)):
                sizers.add(m.group(1))
    for fq, ci, paths in dialog_classes(ctx):
        if ctx.hier.is_subclass(fq, 'com.google.android.material.bottomsheet.BottomSheetDialogFragment'):
            continue
        t = '\n'.join(read_clean(q) for q in paths)
        if sized(t) or re.search(r'\bBottomSheetDialog\s*\(|R\s*\.\s*style\s*\.\s*\w*full_?screen|Theme_\w*Fullscreen', t, re.I) \
                or any(re.search(r'\b' + m + r'\s*\(', t) for m in sizers):
            continue
        for lay in sorted(file_layouts.get(ci.path, ())):
            if full_height(lay):
                WRAPPED.add(lay)
                note('layouts', '%s: shown in a dialog window of wrapped height (%s), wraps its content' % (lay, ci.name))


# the views that take the height left: pagers, then lists and the WebView, which shows a page as a list does
FILLERS = ('androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2',
           'androidx.recyclerview.widget.RecyclerView', 'android.widget.AbsListView', 'android.webkit.WebView')
ONE_CHILD = ('android.widget.FrameLayout', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout')
# lays its children over one another, as a FrameLayout does
PILES = ('androidx.coordinatorlayout.widget.CoordinatorLayout',)
OWN_CHILDREN = ('android.widget.ViewAnimator', 'com.google.android.material.appbar.CollapsingToolbarLayout',
                'android.widget.DatePicker', 'android.widget.TimePicker', 'android.widget.CalendarView')
STACKS = ('androidx.constraintlayout.widget.ConstraintLayout', 'android.widget.RelativeLayout')
SCROLLS = ('android.widget.ScrollView', 'androidx.core.widget.NestedScrollView')
TOOLBARS = ('androidx.appcompat.widget.Toolbar', 'android.widget.Toolbar')
BARS = TOOLBARS + ('com.google.android.material.tabs.TabLayout', 'com.google.android.material.appbar.AppBarLayout')
CARDS = ('androidx.cardview.widget.CardView',)


def walk_views(v):
    yield v
    for c in v.children:
        yield from walk_views(c)


def is_a(ctx, v, kinds):
    return bool(v.fqn) and not v.include and v.fqn != 'merge' and any(ctx.hier.is_subclass(v.fqn, k) for k in kinds)


# what follows a view's name where the code sets its visibility, with the value set (x.setVisibility(..);, Kotlin's
# x!!.visibility = ..)
VIS_SET = r'\s*[!?]*\s*\.\s*(?:setVisibility\s*\(\s*([^;]*?)\s*\)\s*;|visibility\s*=\s*([^;\n]*?)\s*[;\n])'

IF_OPEN = r'\bif\s*\((?:[^(){};]|\((?:[^()]|\([^()]*\))*\))*\)\s*$'
# what opens a tap's handler: observeClicks(owner) {, setOnClickListener { / (v -> {, fun onClick(v: View) {
TAP_OPEN = (r'\b(?:observeClicks|setOn\w*Click\w*)\s*(?:\((?:[^(){};]|\([^()]*\))*\)?)?\s*$'
            r'|\b(?:void|fun)\s+onClick\s*\([^()]*\)\s*(?::\s*\w+\s*)?$')


def in_if_block(t, pos):
    """The block that holds pos in t is opened by an if (..) ({ .. } right after it)."""
    k = lookups.block_open(t, pos)
    return k is not None and bool(re.search(IF_OPEN, t[max(0, k - 300):k]))


def shown_in_inner_branch(t, var, vis):
    """t shows var once and hides it once, in the if (..) { } and else { } blocks of one if that itself lies in an if
    block (if (isNailPicker) { if (h != w) { ..; iv.setVisibility(View.VISIBLE); .. } else { ..; iv.setVisibility(
    View.GONE) } })."""
    sets = list(re.finditer(r'\b' + var + r'\s*[!?]*\s*\.\s*(?:setVisibility\s*\(|visibility\s*=(?!=))', t))
    shows = [m.start() for m in sets if re.match(r'\w+\s*[!?]*\s*\.\s*(?:setVisibility\s*\(\s*' + vis
                                                + r'\s*\)|visibility\s*=\s*' + vis + r'\b)', t[m.start():])]
    if len(sets) != 2 or len(shows) != 1:
        return False
    hide = next(m.start() for m in sets if m.start() not in shows)
    k = lookups.block_open(t, shows[0])
    cond = k is not None and re.search(IF_OPEN, t[max(0, k - 300):k])
    end = cond and lookups._block(t, k)
    other = end and re.match(r'\s*else\s*\{', t[k + len(end):])
    return bool(other) and lookups.block_open(t, hide) == k + len(end) + other.end() - 1 and in_if_block(
        t, max(0, k - 300) + cond.start())


def shown_in_own_method(t, var, vis, at):
    """t sets var's visibility to View.VISIBLE or View.GONE alone and shows it in one place, in a method other than
    the one that looks it up at at (onTempMenuSelected: tagMenuRoot.setVisibility(View.VISIBLE))."""
    sets = [(m.start(), m.group(1) or m.group(2)) for m in re.finditer(r'\b' + var + VIS_SET, t)]
    shows = [pos for pos, x in sets if re.fullmatch(vis, x)]
    if len(shows) != 1 or not all(x in ('0', 'View.VISIBLE', '8', 'View.GONE') for _, x in sets):
        return False
    k = lookups.block_open(t, shows[0])
    return k is not None and k != lookups.block_open(t, at) and bool(re.search(
        r'\b(?!(?:if|for|while|switch|catch|synchronized|when)\b)\w+\s*\([^(){};]*\)\s*(?:throws\s+[\w.,\s]+)?$',
        t[max(0, k - 300):k]))


def unopened_activities(ctx):
    """The files of the activities that nothing opens: the manifest gives them no intent filter, no code names them
    as a class (X.class, X::class: the Intents that open them) and no class extends them."""
    man = os.path.join(ctx.ji.root, '..', 'AndroidManifest.xml')
    man = ET.parse(man).getroot().iter() if os.path.exists(man) else ()
    filtered = {a.get('{%s}name' % ANDROID).lstrip('.') for a in man if a.find('intent-filter') is not None}
    supers = {ctx.hier.parent(c) for c in ctx.ji.by_fqn}
    texts = [read_clean(p) for p in source_files(ctx.ji.root)]
    return {ci.path for fqn, ci in ctx.ji.by_fqn.items() if ctx.hier.is_subclass(fqn, 'android.app.Activity')
            and not any(('.' + fqn).endswith('.' + n) for n in filtered) and fqn not in supers and not any(re.search(
                r'\b' + ci.name + r'\s*(?:\.|::)\s*class\b', t) for t in texts)}


def shown_on_condition(ctx, per_file, file_layouts, db_impl_of, layout_root):
    """Ids of views that the code makes visible only under a condition (View v = findViewById(R.id.x);
    if (v != null && visible) { v.setVisibility(0); .. } else .. v.setVisibility(8), or shown in the else branch):
    they start gone. So does a field looked up so (x = findViewById(..), x = root.findViewById(..)) that the file
    shows in one place alone, in a method other than the one looking it up (tagMenuRoot, shown in
    onTempMenuSelected). So do, in the
    layouts of the file (all layouts for a helper with none), a field looked up in a view (x = root.findViewById(..))
    shown so anywhere in the file, Kotlin's if (..) { x!!.visibility = View.VISIBLE }, and
    x.setVisibility(show ? View.VISIBLE : View.GONE): these are given as layout/id. A Kotlin property that looks its
    view up each time it is read (val x: View get() = rootView!!.findViewById(..)) counts as such a field, and so, in
    the layouts of a file that only ever shows it (holder.x.setVisibility(View.VISIBLE)), does a ButterKnife field
    that another file's holder class binds. The code of an activity that nothing opens decides none of these in a
    layout that the other files show too (TransferHistoryActivityKt's year arrows)."""
    out = set()
    dead = ctx.unopened = unopened_activities(ctx)
    live = ctx.live = {l for p, ls in file_layouts.items() if p not in dead for l in ls}
    ctx.parts = {}
    ctx.hidden = {}
    ctx.tap_shown = set()
    vis = r'(?:0|View\.VISIBLE)'
    tern = r'[!\w.()]+\s*\?\s*' + vis + r'\s*:\s*(?:8|View\.GONE)'
    texts = {p: read_clean(p) for p in per_file}
    bound = collections.defaultdict(set)
    for p, t in texts.items():
        own = {m.group(3): m.group(1) for m in lookups.BINDVIEW_J.finditer(t)}
        own.update({m.group(2): m.group(1) for m in lookups.BINDVIEW_K.finditer(t)})
        if own:
            # (the _ViewBinding class is what binds the fields at run time: its ids win over the annotations')
            own.update((f, i) for f, i in binder_names(p).items() if i)
        for field, idn in own.items():
            bound[field].add((idn, p))
    for p, t in texts.items():
        hits = [(m, m.group(1), m.group(2), m.group(3)) for m in re.finditer(
            r'\b(\w+)\s*=\s*(?:\(\s*\w+\s*\)\s*)?(?:(\w+)\s*\.\s*)?(?:findViewById|requireViewById)'
            r'\s*(?:<[^<>]*>)?\s*\(\s*' + lookups.RID + r'\s*\)', t)]
        hits += [(m, m.group(1), m.group(2), m.group(3)) for m in re.finditer(
            r'\bva[lr]\s+(\w+)\s*:\s*[\w.]+\s*get\(\)\s*=\s*(\w+)\s*!*\s*\.\s*(?:findViewById|requireViewById)'
            r'\s*(?:<[^<>]*>)?\s*\(\s*' + lookups.RID + r'\s*\)', t)]
        # (a ButterKnife field, @BindView(R.id.x) T var;, is looked up in the view it is bound to)
        hits += [(m, m.group(2), 'this', m.group(1)) for m in re.finditer(
            r'@BindView\s*\(\s*' + lookups.RID + r'\s*\)\s*(?:\w+\s+)*?[\w.<>]+\s+(\w+)\s*;', t)]
        # (another file's holder field whose visibility this file sets, holder.x.setVisibility(..), each once; one
        # this file ever hides is left to the other rules)
        for use in re.finditer(r'(?=\b\w+\s*\.\s*(\w+)\s*[!?]*\s*\.\s*(?:setVisibility|visibility)\b)', t):
            field, ids = use.group(1), bound.get(use.group(1), ())
            if len({i for i, _ in ids}) == 1 and p not in {f for _, f in ids} \
                    and field not in [h[1] for h in hits] and not re.search(
                        r'\.\s*' + field + r'\s*[!?]*\s*\.\s*(?:setVisibility\s*\(\s*(?!' + vis + r'\s*\))'
                        r'|visibility\s*=\s*(?!' + vis + r'\b))', t):
                hits.append((use, field, 'holder', next(iter(ids))[0]))
        for m, var, recv, idn in hits:
            local = re.search(r'(?:\b[A-Z][\w.<>]*|\bva[lr])\s+$', t[max(0, m.start() - 60):m.start()])
            rest = t[m.end():m.end() + 1500] if local or not recv else t[m.end():]
            found = re.findall(r'\b' + var + VIS_SET, rest)
            sets = [a or b for a, b in found]
            # (the views the code hides, as layout/id, with the ids it looks up right before: arrange)
            if any(x in ('8', 'View.GONE') for x in sets):
                before = re.findall(lookups.RID, t[max(0, m.start() - 400):m.start()])
                for k in set(l + '/' + idn for l in file_layouts.get(p) or ()) or {idn}:
                    ctx.hidden.setdefault(k, set()).update(before)
            if sets and all(x in ('0', 'View.VISIBLE', '8', 'View.GONE') or re.fullmatch(tern, x) for x in sets) and (
                    re.search(r'(?:\bif\s*\([^{};]*\)|\belse)\s*\{?\s*' + var + r'\s*[!?]*\s*\.\s*(?:setVisibility\s*\(\s*'
                              + vis + r'\s*\)|visibility\s*=\s*' + vis + r'\b)', rest)
                    or any(re.fullmatch(tern, x) for x in sets) or shown_in_inner_branch(rest, var, vis)) or (
                    not local and recv not in ('this', 'holder') and shown_in_own_method(t, var, vis, m.start())):
                plain = not recv and not any(b for a, b in found) and not any(re.fullmatch(tern, x) for x in sets)
                lays = () if plain else file_layouts.get(p)
                if p in dead:
                    lays = [l for l in (layout_root if plain else lays) if l not in live]
                    if not lays:
                        continue
                out |= set(l + '/' + idn for l in lays) if lays else {idn}
                note('layouts', '%s starts gone (%s only shows it on a condition)' % (idn, os.path.basename(p)))
            elif sets and all(x in ('0', 'View.VISIBLE') for x in sets) and file_layouts.get(p):
                # a view the code only ever shows starts gone; the views looked up right after it in the same view
                # are its parts (toolbar.findViewById(fl_toolbar_search), .. (et_search), .. (ib_delete))
                out |= set(l + '/' + idn for l in file_layouts[p] if p not in dead or l not in live)
                note('layouts', '%s starts gone (%s only ever shows it)' % (idn, os.path.basename(p)))
                for n in re.finditer(r'(\w+)\s*\.\s*(?:findViewById|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*'
                                     + lookups.RID + r'\s*\)\s*;', t[m.end():m.end() + 400]):
                    if n.group(1) != recv:
                        break
                    ctx.parts.setdefault(idn, []).append(n.group(2))
    # a binding field that its layout's owners show only in if (!flag) { } blocks and never hide: shown but where the
    # flag is set (if (!fromTutorialSchedule) { binding.icon.visibility = View.VISIBLE }); or only in taps' handlers
    # (observeClicks(..) { .. }, setOnClickListener { .. }), also through the field of a layout including it
    # (binding.includedBottomBar.filterList): shown once a tool is tapped
    hosts = collections.defaultdict(list)
    for host, root in sorted(layout_root.items()):
        for v in walk_views(root):
            hosts[v.include] += [(host, f) for f, s in ctx.fields_of.get(host, {}).items() if v.include and s == v.slot]
    for lay, fields in sorted(ctx.fields_of.items()):
        ids = db_impl_of[lay].ids if lay in db_impl_of else {}
        texts = [(read_clean(p), r'\w+') for p in sorted(ctx.owners.get(lay, ())) if p not in dead or lay not in live]
        texts += [(read_clean(p), f) for h, f in hosts[lay] for p in sorted(ctx.owners.get(h, ()))]
        for f, slot in sorted(fields.items()):
            found = [(t, m, lookups.block_open(t, m.start()), recv != r'\w+') for t, recv in texts for m in re.finditer(
                r'\b' + recv + r'\s*[!?]*\s*\.\s*' + f + r'\s*[!?]*\s*\.\s*(?:setVisibility\s*\(\s*([^;]*?)\s*\)\s*;'
                r'|visibility\s*=\s*([^;\n]*?)\s*[;\n]|is(?:Visible|Gone|Invisible)\s*=)', t)]
            own = [(t, m, k) for t, m, k, via in found if not via]
            if ids.get(slot) and own and all(k is not None and (m.group(1) or m.group(2)) in ('0', 'View.VISIBLE')
                                             and re.search(r'\bif\s*\(\s*!\s*[\w.]+\s*\)\s*$', t[max(0, k - 200):k])
                                             for t, m, k in own):
                out.add(lay + '/' + ids[slot])
                note('layouts', '%s: %s starts gone (its code shows it only where a flag is off)' % (lay, ids[slot]))
                continue
            shows = [(t, k) for t, m, k, via in found if (m.group(1) or m.group(2)) in ('0', 'View.VISIBLE')]
            idn = ids.get(slot) or next((v.id for v in walk_views(layout_root.get(lay, View(None))) if v.slot == slot), None)
            if idn and shows and all((m.group(1) or m.group(2)) in ('0', 'View.VISIBLE', '8', 'View.GONE')
                                     for t, m, k, via in found) and all(
                    k is not None and re.search(TAP_OPEN, t[max(0, k - 300):k]) for t, k in shows):
                out.add(lay + '/' + idn)
                ctx.tap_shown.add(lay + '/' + idn)
                note('layouts', '%s: %s starts gone (its code shows it only where a tap is handled)' % (lay, idn))
    return out


def shown_includes(ctx, per_file, file_layouts, fields_of, layout_root):
    """An included layout that the code only ever shows through its binding field (binding.includedPanel.root
    .isVisible = true, x.getRoot().setVisibility(View.VISIBLE); never hidden: the gallery's no-access words, shown
    where access is missing) starts gone."""
    sets = collections.defaultdict(set)
    for p in per_file:
        for m in re.finditer(r'\b(\w+)\s*[!?]*\s*\.\s*(?:getRoot\s*\(\s*\)|root)\s*[!?]*\s*\.\s*(?:setVisibility\s*\(\s*'
                             r'([^;]*?)\s*\)\s*;|visibility\s*=\s*([^;\n]*?)\s*[;\n]|is(Visible|Gone|Invisible)\s*=\s*(\w+))',
                             read_clean(p)):
            shown = (m.group(2) or m.group(3)) in ('0', 'View.VISIBLE') or \
                (m.group(4), m.group(5)) in (('Visible', 'true'), ('Gone', 'false'), ('Invisible', 'false'))
            sets[(p, m.group(1))].add(shown)
    for (p, field), shown in sorted(sets.items()):
        if shown != {True}:
            continue
        for lay in sorted(l for l in file_layouts.get(p, ()) if p not in ctx.unopened or l not in ctx.live):
            slot = fields_of.get(lay, {}).get(field)
            for v in walk_views(layout_root.get(lay, View(None))) if slot is not None else ():
                if v.include and v.slot == slot:
                    v.attrs['android:visibility'] = 'gone'
                    note('layouts', '%s: %s starts gone (%s only ever shows it)' % (lay, field, os.path.basename(p)))


def unread_views(ctx, files, db_impl_of, fields_of, layout_root):
    """Marks unread the binding views that only their binding class names (its id map, its constructor, a field
    nobody reads): no code reads the field (.f, getF(), a bare f in Kotlin or in the binding's own classes) or looks
    the id up (R.id.x, ViewIds.x, a Kotlin synthetic, "x"), executeBindings sets nothing on it and the generator gives
    it no word or picture; roots, includes, stubs, lists and fragment containers are read. Those that hold no used
    view start gone (hide_unread)."""
    declared = r'\b(?:public|protected|private)\s+(?:static\s+)?(?:final\s+)?[\w.<>\[\]]+\s+\w+\s*;'
    texts = {}
    for p in files:
        t = read_clean(p)
        if p in ctx.binding_files:
            # (what every binding class does with its views: declares and assigns the fields, clears their tags,
            # maps their ids, takes them as constructor parameters)
            cm = re.search(r'\bclass\s+(\w+)', t)
            km = cm and re.search(r'(?:public|protected)\s+' + cm.group(1) + r'\s*\(', t)
            if km:
                t = t[:km.end()] + t[call_args(t, km.end() - 1)[1]:]
            t = re.sub(declared + r'|\bthis\s*\.\s*\w+\s*=\s*\w+\s*;'
                       r'|(?:\bthis\s*\.\s*)?\b\w+\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?\w+\s*\[\s*\d+\s*\]\s*;'
                       r'|(?:\bthis\s*\.\s*)?\w+\s*\.\s*setTag\s*\(\s*null\s*\)\s*;'
                       r'|\.\s*put\s*\(\s*[\w.]*\bR\s*\.\s*id\s*\.\s*\w+\s*,\s*\d+\s*\)', ' ', t)
        texts[p] = t
    dotted, bare_kt, ids = set(), set(), set()
    for p, t in texts.items():
        dotted |= set(re.findall(r'\.\s*(\w+)', t)) | set(m[3].lower() + m[4:] for m in re.findall(r'\bget[A-Z]\w*', t))
        if p.endswith('.kt'):
            bare_kt |= set(re.findall(r'\b\w+\b', t))
            if 'kotlinx.android.synthetic' in t:
                ids |= set(re.findall(r'\b\w+\b', t))
        # (a name in quotes only where the code looks an id up by it: getIdentifier("x", "id", ..); not a key or a
        # parameter's name, params.put("serviceRating", ..))
        ids |= set(x for g in re.findall(r'\bid\s*\.\s*(\w+)|\bViewIds\s*\.\s*(\w+)'
                                         r'|\bgetIdentifier\s*\(\s*"(\w+)"\s*,\s*"id"', t) for x in g if x)
    own = ('android:orientation', 'xmlns:app')
    for lay, im in sorted(db_impl_of.items()):
        root = layout_root.get(lay)
        if root is None:
            continue
        base = ctx.ji.by_fqn.get(im.base)
        base_fields = bindings.parse_base_fields(base.path)[1] if base else set()
        # (also a field that the impl sets itself: public View pbLoading;)
        base_fields |= set(re.findall(r'\bpublic\s+[\w.<>]+\s+(\w+)\s*;', read_clean(base.path))) if base else set()
        mine = set(re.findall(r'\b\w+\b', texts.get(im.path, '') + (texts.get(base.path, '') if base else '')))
        fields = collections.defaultdict(list)
        for f, s in fields_of.get(lay, {}).items():
            fields[s].append(f)
        tops = [root] + (root.children if root.fqn == 'merge' else [])
        for v in walk_views(root):
            # (a field's hint is no word of its own: what it takes, no code reads)
            ok = own + (('android:hint',) if is_a(ctx, v, ('android.widget.EditText',)) else ())
            v.unread = not (v in tops or v.include or v.slot is None or v.slot in im.stubs or not v.fqn
                            or any(k not in ok for k in v.attrs) or v.id in ids
                            or is_a(ctx, v, FILLERS + ('androidx.fragment.app.FragmentContainerView',))
                            or any(f in mine or (f in dotted or f in bare_kt) and f in base_fields
                                   for f in fields[v.slot]))


def hide_unread(layout_root):
    """Once the views stand where they show, an unread view (unread_views) that holds no used view starts gone."""
    for lay, root in sorted(layout_root.items()):
        def used(v):
            # (each child is visited, so that every unused one below a used view is found)
            kids = [used(c) for c in v.children]
            if v is root or not getattr(v, 'unread', False) or any(kids):
                for c, k in zip(v.children, kids):
                    if not k:
                        c.attrs['android:visibility'] = 'gone'
                        note('layouts', '%s: %s starts gone (only its binding names it)' % (lay, c.id or c.slot))
                return True
            return False
        used(root)


def named_part(idn, part):
    """A leaf view is named as a part of part also where its id less its leading kind words
    (progress_bar_suggest_follower) is part's leading words (suggest_follower_follow), two or more."""
    words, pw = idn.split('_'), part.split('_')
    while words and words[0] not in pw:
        words.pop(0)
    return len(words) >= 2 and len(words) < len(pw) and pw[:len(words)] == words


def bare_words(v):
    """v's id's words less the kind words, its class's and a number: salonImg1, salonImageConstraint -> salon;
    cancelPolicyImage, cancelPolicyLnl -> cancel policy."""
    kinds = set(clicks.KINDS) | clicks.NAMELESS | set(camel_to_snake((v.fqn or '').rsplit('.', 1)[-1]).split('_'))
    return [w for w in re.findall(r'[a-z]+', camel_to_snake(v.id or '')) if w not in kinds]


def parts_after(ctx, c, rest, looked=(), word=False):
    """The views right after an empty layout c (rest) that it holds: those named as its parts (their ids less the
    kind words start with its id's words or their last two: vTaggedMenu: tvTaggedMenuName, tvTaggedMenuPrice; or are
    its id but for a letter or two: img_no_data_notificaton; or, for one with no number, its id less the kind words,
    their classes' and a number: salonImageConstraint: salonImg1; customer_page_fl_follow:
    customer_page_progress_bar_follow; for a numbered one, carry its number: clExplain01: cb01Explain, tv_title_01,
    tv_content_01; clExplain02: tv_content_0221) or that the code looks up through it
    (looked), and the views between them named only by their place (memoLayout: textView, memoText, memoInput,
    memoList). A tappable layout (word) also holds the views between them of a kind that holds none (ln_tag_menu:
    devider_tag_menu, img_delete, tv_tag_menu) and those named with its first word (ln_branch_code: ln_branch_name,
    tv_branch_name_title, divider, tv_branch_code_title, tv_branch_code), and holds them only where one of them is a
    text or a picture named as it (post_detail_ln_love: post_detail_img_love); a leaf named as a part of the name of one that is not tappable
    goes into it (fl_suggest_follower_follow: progress_bar_suggest_follower, shown in place of the follow button)."""
    sub = clicks.name_words(c.id)
    name = c.id.split('_', 1)[-1]
    num = re.search(r'\d+$', c.id)

    def part(d):
        ws = clicks.name_words(d.id) if d.id else []
        return bool(ws) and (ws[:len(sub)] == sub or ws[:2] == sub[-2:] or d.id in looked
                             or not num and bare_words(d) == bare_words(c) != []
                             or num and any(n.startswith(num.group()) for n in re.findall(r'\d+', d.id))
                             or '_' in d.id and difflib.SequenceMatcher(None, d.id.split('_', 1)[1], name).ratio() >= .9
                             or not word and named_part(d.id, name)
                             and ctx.hier.capacity(d.fqn or 'android.view.View') != 'multi')

    def leaf(d):
        return d.include or not d.fqn or word and ctx.hier.capacity(d.fqn) == 'none' or \
            clicks.positional(clicks.name_words(d.id) if d.id else []) or \
            word and len(sub) > 1 and bool(d.id) and clicks.name_words(d.id)[:1] == sub[:1]
    k = 0
    while k < len(rest) and (part(rest[k]) or leaf(rest[k])):
        k += 1
    while k and not part(rest[k - 1]):
        k -= 1
    return rest[:k] if not word or any(is_a(ctx, d, ('android.widget.TextView',)) or is_a(
        ctx, d, ('android.widget.ImageView',)) and clicks.name_words(d.id or '') == sub for d in rest[:k]) else []


def shown_alone(ctx, lay, c):
    """The ids of the views that the code shows in a block that leaves the layout c, which it hides, hidden (ln_no_data
    gone; else { mTvNoData.setVisibility(View.VISIBLE); .. }): they show without it."""
    texts, ids = owner_texts(ctx, lay)
    mine, out = [f for f, i in ids.items() if i == c.id], set()
    vis = r'\s*\.\s*setVisibility\s*\(\s*(?:0|View\.VISIBLE)\s*\)'
    for t in texts:
        if any(re.search(r'\b%s\s*\.\s*setVisibility\s*\(\s*(?:8|View\.GONE)\s*\)' % f, t) for f in mine):
            for b in re.findall(r'\{[^{}]*\}', t):
                if not any(re.search(r'\b' + f + vis, b) for f in mine):
                    out |= {ids[f] for f in re.findall(r'\b(\w+)' + vis, b) if f in ids}
    return out


def owner_texts(ctx, lay):
    """The code of lay's owners, their ButterKnife binders and subclasses, and the ids of its binders' fields."""
    own = set(ctx.owners.get(lay, ()))
    fqns = {ci.fqn for ci in ctx.ji.by_fqn.values() if ci.path in own}
    own |= {ci.path for ci in ctx.ji.by_fqn.values() if fqns & set(ctx.ji.superclass_chain(ci.fqn))}
    own |= {q for p in list(own) for q in glob.glob(glob.escape(re.sub(r'\.(java|kt)$', '', p)) + '_ViewBinding.java')}
    texts = [read_clean(p) for p in sorted(own)]
    return texts, {f: i for t in texts for i, f in re.findall(lookups.RID + r"""\s*,\s*"field '(\w+)'""", t)}


def checked_fields(ctx, lay):
    """The one field whose text the code checks where it marks a row: if (TextUtils.isEmpty(etName.getText()..)) {
    .. llUserName.setBackgroundResource(..) } gives {ll_user_name: et_name}."""
    texts, ids = owner_texts(ctx, lay)
    rows = {}
    for t in texts:
        for m in re.finditer(r'\bif\s*\(([^{};]*)\)\s*\{[^{}]*?\b(\w+)\s*\.\s*setBackground\w*\s*\(', t):
            fs = set(re.findall(r'\b(\w+)\s*\.\s*getText\s*\(', m.group(1)))
            if len(fs) == 1 and m.group(2) in ids and fs <= set(ids):
                rows.setdefault(ids[m.group(2)], ids[fs.pop()])
    return rows


def hidden_and_filled(ctx, lay, word):
    """The ids of lay's views that its code (its owners, their ButterKnife binders and subclasses) hides through a
    field (llSalonInfo.setVisibility(View.GONE)), and of those it fills from a value whose name starts with word
    (etPostalCode.setText(profile.getString("salonPostalCode")))."""
    texts, ids = owner_texts(ctx, lay)
    hidden = {ids[f] for t in texts for f in re.findall(
        r'\b(\w+)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*GONE|8)\s*\)', t) if f in ids}
    filled = {ids[f] for t in texts for f in re.findall(
        r'\b(\w+)\s*\.\s*setText\s*\(\s*[\w.]+\s*\.\s*get\w*\s*\(\s*"%s[A-Z]\w*"\s*\)\s*\)' % word, t) if f in ids}
    return hidden, filled


def shown_fields(ctx, lay):
    """The ids of lay's views that a file shows or hides through a field of the owners' code that holds one, also read
    through an object (menuLayout.mLnCounponCode.setVisibility(..); menuLayout.detailHolder.container: detailHolder =
    new DetailHolder(root.findViewById(R.id.llUpdatedPrice)))."""
    if not hasattr(ctx, 'shown_chains'):
        ctx.shown_chains, ctx.shown_ids = set(), {}
        for p in sorted({ci.path for ci in ctx.ji.by_fqn.values()}):
            t = read_clean(p)
            for m in re.finditer(r'\.\s*(?:setVisibility\s*\(|visibility\s*=(?!=))', t):
                ctx.shown_chains |= set(re.findall(r'\w+', re.search(r'(?:\w+\s*[!?]*\s*\.\s*)*(?:\w+\s*[!?]*\s*)?$',
                                                                     t[max(0, m.start() - 200):m.start()]).group()))
    if lay not in ctx.shown_ids:
        ids = {f: i for t in owner_texts(ctx, lay)[0] for f, i in receiver_ids(t).items()}
        ctx.shown_ids[lay] = {i for f, i in ids.items() if f in ctx.shown_chains}
    return ctx.shown_ids[lay]


def given_adapters(ctx, lay):
    """The ids of the lists that lay's owners give an adapter (x.setAdapter(..), x?.adapter = ..)."""
    texts, ids = owner_texts(ctx, lay)
    ids = dict({f: i for t in texts for f, i in receiver_ids(t).items()}, **ids)
    return {ids[f] for t in texts for f in re.findall(r'\b(\w+)\s*[!?]*\s*\.\s*(?:setAdapter\s*\(|adapter\s*=[^=])', t)
            if f in ids}


def filled_pager(ctx, lay, pg):
    """lay's owners give the pager pg an adapter, through its id, a field that looks it up or its binding field
    (binding!!.pager.setAdapter(..): the home tab's banner pager)."""
    texts, ids = owner_texts(ctx, lay)
    ids = dict({f: i for t in texts for f, i in receiver_ids(t).items()}, **ids)
    names = [n for n in [pg.id] + [f for f, i in ids.items() if i == pg.id and pg.id] + [
        f for f, s_ in getattr(ctx, 'fields_of', {}).get(lay, {}).items() if s_ == pg.slot is not None] if n]
    return bool(names) and any(re.search(r'\b(?:%s)\s*[!?]*\s*\.\s*(?:setAdapter\s*\(|adapter\s*=[^=])' % '|'.join(
        map(re.escape, names)), t) for t in texts)


def shown_rows(ctx, lay, v, direct):
    """v's empty TableRows and plain Views that the code shows or hides through their binding field or id hold the
    views beside it: first those that the code fills in the if (c) { .. } block it opens by showing one (the memo
    card: cvAdditionalPriceMemo.visibility = VISIBLE; nameValue.text = memo), then the views right after a row named
    with its words or first with its last word (vUsedCoupon: tvCouponTitle, tvCouponPrice), then those that the code
    fills in the if (c) blocks of the condition it shows a row on (headerRow.visibility = if (isDiscount) ..:
    discountedPriceValue in vFinalPrice); in their order, a row's first taking the width left, a View a LinearLayout.
    A row that the if block opens by showing it starts gone. An empty LinearLayout or View that a file shows or hides
    through a field holding it (menuLayout.mLnCounponCode.setVisibility(View.GONE)) holds the views right after it
    named with its first word, but for a letter (ln_counpon_code: tv_coupon_title, tv_coupon_minus, tv_coupon_price).
    A TableRow that holds views already (cast into it: vPriceNormal) lays them side by side too, with the view named
    as a title of it less title (tvTotalPriceTitle: tvTotalPrice) last. A row named as a root is named by the words
    before its kind (ixtetia_info_ln_root: ixtetia_name, ixtetia_phone); a row shown while a value is set holds the
    views that the code shows in the cases of a switch on that value (bank_info_ln_root: cardView, atoneView)."""
    texts = [read_clean(p) for p in ctx.owners.get(lay, ())]
    toggled = shown_fields(ctx, lay)
    cands = [c for c in v.children if c.id and not c.children and not direct(c)
             and (c.fqn in ('android.widget.TableRow', 'android.view.View')
                  or c.id in toggled and is_a(ctx, c, ('android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat')))]
    held, opened = {}, set()

    def alt(c):
        return '|'.join([c.id] + [f for f, s_ in ctx.fields_of.get(lay, {}).items() if s_ == c.slot is not None])

    def free(d):
        return d.id and d not in cands and not direct(d) and not any(d in h for h in held.values())

    def fill(c, bodies):
        held.setdefault(id(c), []).extend(d for d in v.children if free(d) and any(re.search(
            r'\b(?:%s)\s*\.\s*(?:text\s*=|setText\s*\(|setCompoundDrawables\w*\s*\()' % alt(d), b) for b in bodies))

    def blocks(cond):
        return [lookups._block(t, m.end() - 1) for t in texts for m in re.finditer(r'\bif\s*\(\s*(.*?)\s*\)\s*\{', t)
                if cond(m.group(1), lookups._block(t, m.end() - 1))]
    for c in cands:
        # (also through a local it is given to first: val viewEmpty: View = viewNoDataIxtetia!!)
        bs = blocks(lambda cond, b: re.match(r'\{\s*(?:va[lr]\s+(\w+)\s*(?::\s*[\w.]+\s*)?=\s*(?:%s)\s*!*\s*;?\s*\1|(?:\w+\s*\.\s*)?'
                                             r'(?:%s))\s*\.\s*visibility\s*=\s*View\s*\.\s*VISIBLE\b' % (alt(c), alt(c)), b))
        fill(c, bs)
        opened |= {id(c)} if bs else set()
    rids = {f: i for t in owner_texts(ctx, lay)[0] for f, i in receiver_ids(t).items()} \
        if any(c.id in toggled for c in cands) else {}
    for c in [c for c in cands if c.fqn == 'android.widget.TableRow' or c.id in toggled]:
        sub, k = clicks.name_words(c.id), v.children.index(c) + 1
        # (a row named as a root is named by the words before its kind: ixtetia_info_ln_root, ixtetia info)
        ws = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', c.id) if w]
        if sub == ['root'] and len(ws) > 2 and ws[-2] in clicks.KINDS:
            sub = ws[:-2]
        if c.id in toggled or any(re.search(r'\b(?:%s)\s*\.\s*visibility\s*=' % alt(c), t) for t in texts):
            while k < len(v.children) and free(v.children[k]) and (
                    clicks.name_words(v.children[k].id)[:len(sub)] == sub or clicks.name_words(v.children[k].id)[:1] == sub[-1:]
                    or c.id in toggled and difflib.SequenceMatcher(None, clicks.name_words(v.children[k].id)[0], sub[0]).ratio() >= .9):
                held.setdefault(id(c), []).append(v.children[k])
                k += 1
        shown = {m for t in texts for m in re.findall(
            r'\b(?:%s)\s*\.\s*visibility\s*=\s*if\s*\(\s*(.*?)\s*\)\s*View\s*\.\s*VISIBLE\b' % alt(c), t)}
        fill(c, blocks(lambda cond, b: cond in shown))
        # (a row shown while a value is set, if (paymentMethod == null) { row.setVisibility(View.GONE); .. } else ..,
        # holds the views beside it that the code shows in the cases of a switch on that value: the payment row's
        # card, atone and PayPay views)
        if c.id in toggled:
            fs = '|'.join([alt(c)] + [f for f, i in rids.items() if i == c.id])
            vals = {m.group(1) for t in texts for m in re.finditer(r'\bif\s*\(\s*(\w+)\s*(==|!=)\s*null\s*\)\s*\{', t)
                    if re.search(r'\b(?:%s)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*)?%s\s*\)' % (
                        fs, '(?:GONE|8)' if m.group(2) == '==' else '(?:VISIBLE|0)'), lookups._block(t, m.end() - 1))}
            cased = {rids.get(f, f) for t in texts for x in vals for m in re.finditer(r'\bswitch\s*\(\s*%s\s*\)\s*\{' % x, t)
                     for f in re.findall(r'\b(\w+)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*VISIBLE|0)\s*\)',
                                         lookups._block(t, m.end() - 1))}
            held.setdefault(id(c), []).extend([d for d in v.children if free(d) and d.id in cased])
    for c in [c for c in v.children if c.fqn == 'android.widget.TableRow' and c.children and c not in cands]:
        titles = [clicks.name_words(d.id)[:-1] for d in c.children if d.id and clicks.name_words(d.id)[-1:] == ['title']]
        held[id(c)] = c.children + [d for d in v.children if free(d) and clicks.name_words(d.id) in titles]
        cands.append(c)
    for c in [c for c in cands if held.get(id(c))]:
        c.children = sorted(held[id(c)], key=lambda d: (d not in c.children, v.children.index(d) if d in v.children else 0))
        v.children = [d for d in v.children if d not in c.children]
        if id(c) in opened:
            c.attrs['android:visibility'] = 'gone'
        if c.fqn == 'android.view.View':
            c.fqn = 'android.widget.LinearLayout'
        elif c.fqn == 'android.widget.TableRow':
            c.attrs['android:orientation'] = 'horizontal'
            for d in c.children:
                d.width = 'wrap_content'
            c.children[0].width = '0dp'
            c.children[0].attrs['android:layout_weight'] = '1'
        note('layouts', '%s: %s holds %s' % (lay, c.id, ', '.join(d.id for d in c.children)))


def one_case_holders(ctx, lay, v, direct, layout_root):
    """v's empty bound layouts that the code shows in one case alone (an if block that returns) and hides after it
    (no_login_lnl: if (customer == null) { noLoginLnl.setVisibility(View.VISIBLE); .. return; } noLoginLnl
    .setVisibility(View.GONE), a guest's page) hold the views that the binding numbers right after them beside them, up
    to the next one that the code shows or hides in a block with other views (customer_page_devider, hidden with the
    tabs), so that the rest of the screens show none of them; each stands before the first view beside it that holds
    views the code fills after that block (the header a guest's page leaves empty, also in the layouts it includes),
    the two in one vertical LinearLayout in that view's place (a ScrollableLayout's header stays its first child), so
    that the one case sees it first."""
    cands = [c for c in v.children if c.id and c.slot is not None and not c.children and not direct(c)
             and c.fqn and ctx.hier.capacity(c.fqn) == 'multi']
    if not cands:
        return
    texts, ids = owner_texts(ctx, lay)
    ids = dict({f: i for t in texts for f, i in receiver_ids(t).items()}, **ids)
    vis = r'\b(\w+)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*)?(\w+)\s*\)'
    sets = [(t, m) for t in texts for m in re.finditer(vis, t) if m.group(1) in ids]
    apart = {ids[m.group(1)] for t, m in sets if len({ids[x.group(1)] for x in re.finditer(
        vis, lookups._block(t, lookups.block_open(t, m.start())) or '') if x.group(1) in ids}) > 1}
    for c in cands:
        mine = [(t, m) for t, m in sets if ids[m.group(1)] == c.id]
        shows = [(t, m) for t, m in mine if m.group(2) in ('VISIBLE', '0')]
        if len(shows) != 1 or not in_if_block(shows[0][0], shows[0][1].start()):
            continue
        t, m = shows[0]
        k = lookups.block_open(t, m.start())
        body = lookups._block(t, k) or ''
        if not re.search(r'\breturn\s*;\s*\}$', body) or not any(
                x.group(2) in ('GONE', '8') and x.start() > k + len(body)
                and lookups.block_open(t, x.start()) == lookups.block_open(t, k)
                for t_, x in mine if t_ is t):
            continue
        held, at = [], v.children.index(c)
        for d in v.children[at + 1:]:
            if d.slot != c.slot + 1 + len(held) or direct(d) or d.id in apart:
                break
            held.append(d)
        if held:
            c.children = held
            v.children = [d for d in v.children if d not in held]
            if c.fqn == 'android.view.View':
                c.fqn = 'android.widget.LinearLayout'
            note('layouts', '%s: %s holds %s (shown in one case alone)' % (lay, c.id, ', '.join(
                d.id or d.tag or '?' for d in held)))
        o = lookups.block_open(t, k)
        after = t[k + len(body):o + len(lookups._block(t, o))] if o is not None else ''
        filled = {ids[f] for f in re.findall(r'\b(\w+)\s*\.', after) if f in ids} - {c.id}

        def fills(d, seen=()):
            return any(x.id in filled or x.include in layout_root and x.include not in seen
                       and fills(layout_root[x.include], seen + (x.include,)) for x in walk_views(d))
        first = next((d for d in v.children[:v.children.index(c)] if fills(d)), None)
        if first is not None:
            w = View('android.widget.LinearLayout')
            w.children = [c, first]
            v.children[v.children.index(first)] = w
            v.children.remove(c)
            note('layouts', '%s: %s stands before %s (filled after its one case)' % (lay, c.id, first.id or first.tag
                                                                                  or first.include or '?'))


def flag_cases(ctx, lay, v, direct):
    """v's empty plain Views and LinearLayouts that the code shows where a flag is off and hides where it is on, in
    turn with views it shows there (if (hasBooking) { rows.setVisibility(View.VISIBLE); x.setVisibility(View.GONE) }
    else { x.setVisibility(View.VISIBLE); .. }: a first-time customer's form and payment choice beside a returning
    one's summary rows), hold what the screen shows where the flag is off: one named as a layout that the layout
    includes, less that layout's first word (ixtetia_info: include_ixtetia_info), is that include, which takes its id;
    another holds the views beside it that the code shows, fills or reads in the else branches of if (flag) and in
    if (!flag) { } blocks, but for those it only hides there, and the lists whose adapters it fills there
    (payment_method: the payment radios, the card list), and stands in the place of the first of the rows it replaces,
    the ones the code shows where it hides it (bank_info_ln_root, the returning customer's payment summary), else of
    the first of the views it holds."""
    cands = [c for c in v.children if c.id and not c.children and not direct(c) and c.fqn in (
        'android.view.View', 'android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat')]
    if not cands:
        return
    texts, ids = owner_texts(ctx, lay)
    ids = dict({f: i for t in texts for f, i in receiver_ids(t).items()}, **ids)
    on, off = collections.defaultdict(list), collections.defaultdict(list)
    for t in texts:
        for m in re.finditer(r'\bif\s*\(\s*(!?)\s*([a-z]\w*)\s*\)\s*\{', t):
            a = lookups._block(t, m.end() - 1)
            e = re.match(r'\s*else\s*\{', t[m.end() - 1 + len(a):])
            (off if m.group(1) else on)[m.group(2)].append(a)
            if e and not m.group(1):
                off[m.group(2)].append(lookups._block(t, m.end() - 2 + len(a) + e.end()))

    def sets(f, b, what):
        return re.search(r'\b%s\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*)?%s\s*\)' % (f, what), b)
    shown, gone = r'(?:VISIBLE|0)', r'(?:GONE|8)'
    adapters = [m for t in texts for m in re.findall(r'\b(\w+)\s*\.\s*setAdapter\s*\(\s*(\w+)\s*\)', t)]
    held = []
    for c in cands:
        fs = [f for f, i in ids.items() if i == c.id]
        flag = next((g for g in off for f in fs if any(sets(f, b, shown) for b in off[g]) and any(
            sets(f, b, gone) and any(sets(o, b, shown) for o in ids if o not in fs) for b in on[g])), None)
        if flag is None:
            continue
        inc = next((x for x in walk_views(v) if x.include and not x.id and x.include.split('_', 1)[-1] == c.id), None)
        if inc is not None:
            inc.id = c.id
            v.children.remove(c)
            note('layouts', '%s: %s is the layout it includes, %s (shown where %s is off)'
                 % (lay, c.id, inc.include, flag))
            continue
        used = set()
        for b in off[flag]:
            for f in set(re.findall(r'\b(\w+)\s*\.', b)) & set(ids):
                if not all(sets(f, st, gone) for st in re.findall(r'\b%s\s*\.[^;]*' % f, b)):
                    used.add(ids[f])
            used |= {ids[x] for x, ad in adapters if x in ids and re.search(r'\b%s\s*\.' % ad, b)}
        rows = {ids[o] for b in on[flag] if any(sets(f, b, gone) for f in fs) for o in ids if sets(o, b, shown)}
        held.append((c, used, flag, rows))
    for c, used, flag, rows in held:
        c.children = [d for d in v.children if d.id in used and not direct(d) and d not in [h[0] for h in held]]
        if not c.children:
            continue
        v.children.remove(c)
        v.children.insert(v.children.index(next((d for d in v.children if d.id in rows - used), c.children[0])), c)
        v.children = [d for d in v.children if d not in c.children]
        if c.fqn == 'android.view.View':
            c.fqn = 'android.widget.LinearLayout'
        note('layouts', '%s: %s holds %s (shown where %s is off)'
             % (lay, c.id, ', '.join(d.id for d in c.children), flag))


def form_rows(ctx, lay, v, direct):
    """v's empty form rows get their fields: a row named as a field beside it (ll_phone_number: et_phone_number, the
    same words less the kind words), or marked where the code checks that field's text alone (checked_fields:
    ll_user_name: et_name), holds it, in the row's place; then an empty layout named of one word that the
    code hides (llSalonInfo.setVisibility(View.GONE): ll_salon) holds the views beside it named with that word and
    the rows holding the ones the code fills from a value named with it (etPostalCode.setText(profile.getString(
    "salonPostalCode")): ll_postal_code), in its place. A view that only has to stay in its scroll view (scrollToView)
    may go into a row beside it."""
    def free(d):
        return not direct(d) or getattr(d, 'scrolled', False) and getattr(d, 'inc_order', None) is None
    rows = [c for c in v.children if re.match(r'(?:ln|ll|lnl|rl)_', c.id or '') and not c.children and not direct(c)
            and ctx.hier.capacity(c.fqn or 'android.view.View') == 'multi' and not is_a(ctx, c, FILLERS + ONE_CHILD[1:])]
    checked = checked_fields(ctx, lay) if rows else {}
    for c in rows:
        held = [d for d in v.children if d.id and not d.children and free(d) and is_a(ctx, d, (
            'android.widget.EditText',)) and (clicks.name_words(d.id) == clicks.name_words(c.id)
                                              or d.id == checked.get(c.id))]
        c.children += held
        v.children = [d for d in v.children if d not in held]
    for c in [c for c in v.children if re.fullmatch(r'(?:ln|ll|lnl)_[a-z]+', c.id or '') and not c.children
              and not direct(c) and ctx.hier.capacity(c.fqn or 'android.view.View') == 'multi']:
        word = c.id.split('_')[1]
        hidden, filled = hidden_and_filled(ctx, lay, word)
        if c.id in hidden:
            held = [d for d in v.children if d is not c and d.id and free(d) and (
                clicks.name_words(d.id)[0] == word or any(e.id in filled for e in [d] + d.children))]
            c.children += held
            v.children = [d for d in v.children if d not in held]


def names_in_chain(ctx, fqn, views, pattern):
    """fqn is one of views, or it or a library superclass (up to the framework's classes) names pattern in its
    source or class file."""
    for c in ctx.hier.chain(fqn or 'android.view.View'):
        if c in views:
            return True
        if c.startswith('android.'):
            return False
        ci = ctx.ji.by_fqn.get(c)
        rel = c.replace('.', '/') + '.class'
        data = read_clean(ci.path) if ci else next(
            (open(os.path.join(r, rel), 'rb').read().decode('latin-1') for r in ctx.hier.class_roots
             if os.path.exists(os.path.join(r, rel))), None) or next(
            (z.read(rel).decode('latin-1') for z in ctx.hier.jars if rel in z.namelist()), '')
        if re.search(pattern, data):
            return True
    return False


def pans(ctx, fqn):
    """A view that shows a page of its own: a WebView, a FragmentContainerView, or a class that pans or zooms its
    content (it or a library superclass uses a ScaleGestureDetector or a Scroller: PDF, image and schedule viewers)."""
    return names_in_chain(ctx, fqn, ('android.webkit.WebView', 'androidx.fragment.app.FragmentContainerView'),
                          r'ScaleGestureDetector|Scroller\b')


def takes_offered_height(ctx, fqn):
    """A view that takes the height it is offered: a SurfaceView or TextureView, or a class that holds one (it or a
    library superclass names one: GPUImageView's GLSurfaceView); a scroll view offers none."""
    return names_in_chain(ctx, fqn, ('android.view.SurfaceView', 'android.view.TextureView'),
                          r'\b(?:GL)?(?:Surface|Texture)View\b')


def takes_given_height(ctx, fqn):
    """A view class that measures itself to the whole height its parent offers (onMeasure: makeMeasureSpec(
    MeasureSpec.getSize(heightMeasureSpec) .., EXACTLY): ScrollableLayout): empty, like a plain View, it is 1dp high."""
    ci = ctx.ji.by_fqn.get(fqn)
    return bool(ci) and re.search(r'makeMeasureSpec\s*\(\s*MeasureSpec\s*\.\s*getSize\s*\(\s*heightMeasureSpec\s*\)'
                                  r'[^;]*EXACTLY', read_clean(ci.path)) is not None


def arrange(ctx, lay, root, layout_root, all_ids, gone, start=0):
    """Children show one below the other: a scroll view holds the views after it, an empty one all beside it, but
    the bars; a SwipeRefreshLayout with no child takes the scroll view, else the list, else the views beside it; a scroll
    view, SwipeRefreshLayout, FrameLayout or CoordinatorLayout holds one vertical LinearLayout with the rest (the views the code needs
    right in it stay); a ConstraintLayout's or RelativeLayout's children go each below the one before; a full-height
    layout with nothing to fill it scrolls. In a
    full-height layout the first pager, else the first list, else the fragment container, else the first scroll
    view takes the height that is left; a Toolbar's views take their own width; a pager in a scroll view has a fixed height. A toolbar sits first. Loose radio buttons
    go into the nearest RadioGroup; views the code only shows on a condition start gone. The children that a
    stack refers to get ids stacked_<n>, numbered after those of the layouts it includes; returns the last n."""
    lists = FILLERS[2:]

    def direct(c):
        return getattr(c, 'direct', False) or getattr(c, 'inc_order', None) is not None

    def walk(v):
        for c in v.children:
            walk(c)
        if v.include or not v.fqn or v.fqn == 'merge':
            return
        if v.id in gone or '%s/%s' % (lay, v.id) in gone:
            v.attrs['android:visibility'] = 'gone'
            v.tap_shown = '%s/%s' % (lay, v.id) in ctx.tap_shown
        # a toolbar sits first in its parent, at the top of its screen (only the view class below goes before it)
        for c in [c for c in v.children if is_a(ctx, c, TOOLBARS)]:
            v.children.remove(c)
            v.children.insert(0, c)
        # a Toolbar measures its own views side by side before its title: each takes its own width, so the next
        # ones and the title keep theirs; a search bar (search_bars) takes the width left
        if is_a(ctx, v, TOOLBARS):
            for c in v.children:
                c.width = 'match_parent' if getattr(c, 'search_bar', False) else 'wrap_content'
        # a view class that takes its own position as an offset into its picture ((getTop() + ..) / scale) sits
        # first in its parent, at the parent's origin
        for c in [c for c in v.children if c.fqn in ctx.ji.by_fqn and re.search(
                r'\(\s*get(?:Top|Left)\s*\(\s*\)\s*\+', read_clean(ctx.ji.by_fqn[c.fqn].path))]:
            v.children.remove(c)
            v.children.insert(0, c)
        # an empty layout named of several words (ln_no_data_notification) holds the views right after it named as
        # its parts (img_no_data_notificaton, tv_no_data_notification)
        for c in list(v.children):
            part = c.id and re.match(r'(?:ln|ll|lnl|rl|fl)_\w+_', c.id) and c.id.split('_', 1)[1]
            if part and c in v.children and not c.children and not is_a(ctx, c, FILLERS + ONE_CHILD[1:]) \
                    and ctx.hier.capacity(c.fqn or 'android.view.View') == 'multi':
                alone = shown_alone(ctx, lay, c)
                held = [d for d in parts_after(ctx, c, v.children[v.children.index(c) + 1:], ctx.parts.get(c.id, ()))
                        if not direct(d) and d.id not in alone]
                c.children += held
                v.children = [d for d in v.children if d not in held]
                # a FrameLayout holds one vertical LinearLayout with them
                if is_a(ctx, c, ONE_CHILD[:1]) and len(c.children) > 1:
                    w = View('android.widget.LinearLayout')
                    w.children, c.children = c.children, [w]
        # an empty layout that the code hides right after it fills (or not) the text named as it (tv_reason_04
        # .setText(r) .. llReason04.setVisibility(8): a row that goes when it has no text) holds the views beside it
        # named as it that the code looks up there, in the place of the first of them
        for c in [c for c in v.children if c.id and not c.children and not direct(c)
                  and ctx.hier.capacity(c.fqn or 'android.view.View') == 'multi']:
            near = ctx.hidden.get(lay + '/' + c.id, ctx.hidden.get(c.id, ()))
            held = [d for d in v.children if d is not c and d.id in near and not direct(d)
                    and ''.join(clicks.name_words(d.id)) == ''.join(clicks.name_words(c.id))]
            if held:
                v.children.remove(c)
                v.children.insert(v.children.index(held[0]), c)
                c.children += held
                v.children = [d for d in v.children if d not in held]
        flag_cases(ctx, lay, v, direct)
        shown_rows(ctx, lay, v, direct)
        one_case_holders(ctx, lay, v, direct, layout_root)
        # a scroll view holds the views after it in its parent (the screen scrolls from there down), the last one
        # first, so that one before it holds it too; an empty one, where no scroll view beside it holds any views,
        # also the views before it; the bars (toolbars, tab bars, app bars), an empty SwipeRefreshLayout and the views
        # the code needs right in the parent stay (and a frame's panel, over them), and the scroll view stands below
        # the bars; in a full-height layout it reaches to the bottom
        svs = [c for c in v.children if is_a(ctx, c, SCROLLS)]
        # (the bar of a field whose focus shows the frame's panel stays out of it: the panel lies below the bar)
        bar = [c for c in v.children if v is root and lay in ctx.focus_bars and ctx.focus_bars[lay](c)
               and any(d.id in ctx.panels for d in v.children)]
        lead = None if any(c.children for c in svs) else next(iter(svs), None)
        # the first one in the root of a full-height layout holds the views before it too, first
        top = next(iter(svs), None) if v is root and full_height(lay) else None
        for sv in reversed(svs):
            k = v.children.index(sv)
            held = [c for j, c in enumerate(v.children) if (j > k or sv is lead or sv is top) and c is not sv and not direct(c)
                    and not is_a(ctx, c, BARS) and not (is_a(ctx, c, ONE_CHILD[1:]) and not c.children)
                    and not (c.id in ctx.panels and not c.children and is_a(ctx, v, ONE_CHILD[:1])) and c not in bar]
            if held and not any(direct(d) for d in sv.children):
                for d in held:
                    d.fill = False
                w = sv.children[0] if len(sv.children) == 1 else None
                if w is None or (w.fqn, w.id, w.tag, w.slot, w.include) != ('android.widget.LinearLayout',) + (None,) * 4:
                    w = View('android.widget.LinearLayout')
                    w.children, sv.children = sv.children, [w]
                w.children = [c for c in held if v.children.index(c) < k] + w.children + \
                    [c for c in held if v.children.index(c) > k]
                k -= len([c for c in held if v.children.index(c) < k])
                v.children = [c for c in v.children if c not in held and c is not sv]
                v.children.insert(max([j + 1 for j, c in enumerate(v.children) if is_a(ctx, c, BARS)] + [k]), sv)
                sv.fill = full_height(lay)
                note('layouts', '%s: %s holds the %d views beside it' % (lay, sv.id or sv.tag, len(held)))
        for x in [v] + [sv.children[0] for sv in svs if len(sv.children) == 1]:
            form_rows(ctx, lay, x, direct)
        # (of the lists, the first that the code gives an adapter: the fragment's list, not one only a binding names)
        for c in list(v.children):
            if is_a(ctx, c, ONE_CHILD[1:]) and not c.children:
                lsts = [d for d in v.children if is_a(ctx, d, lists) and not direct(d)]
                given = given_adapters(ctx, lay) if len(lsts) > 1 else set()
                lst = next((d for d in v.children if is_a(ctx, d, SCROLLS) and d.children and not direct(d)), None) \
                    or next((d for d in lsts if d.id in given), next(iter(lsts), None))
                if lst is not None:
                    v.children.remove(lst)
                    c.children.append(lst)
        # a SwipeRefreshLayout still empty holds the views after it, else those before it (the views the code needs
        # right in the parent stay): a SwipeRefreshLayout holds one child, a vertical LinearLayout with several
        for c in [c for c in v.children if is_a(ctx, c, ONE_CHILD[1:]) and not c.children and not direct(c)]:
            if c not in v.children:
                continue
            k = v.children.index(c)
            held = [d for d in v.children[k + 1:] if not direct(d)] or \
                [d for d in v.children[:k] if not direct(d) and not is_a(ctx, d, BARS)]
            if held:
                v.children = [d for d in v.children if d not in held]
                w = held[0] if len(held) == 1 else View('android.widget.LinearLayout')
                if len(held) > 1:
                    w.children = held
                c.children.append(w)
                note('layouts', '%s: %s holds the %d views beside it' % (lay, c.id or c.tag, len(held)))
        # a FrameLayout's fragment container whose fragment the code adds hidden (add(R.id.x, f).hide(f)) is a panel
        # that lies over the rest at the frame's size
        panels = [c for c in v.children if c.id in ctx.panels and not c.children and not direct(c)] \
            if is_a(ctx, v, ONE_CHILD[:1]) else []
        for c in panels:
            c.fill = True
        # a field whose focus shows the panel stands side by side with the views its listeners touch (taking the
        # width left) in a bar above it; the panel lies over the scroll view below the bar, which takes the height left
        sv = next((c for c in v.children if is_a(ctx, c, SCROLLS) and not direct(c)), None)
        if bar and panels and sv is not None:
            row, fr = View('android.widget.LinearLayout'), View('android.widget.FrameLayout')
            row.attrs['android:orientation'] = 'horizontal'
            row.children = sorted([c for c in bar if not direct(c)], key=lambda c: -ctx.focus_bars[lay](c))
            for c in row.children:
                c.fill, c.width = False, 'wrap_content'
            row.children[0].width = '0dp'
            row.children[0].attrs['android:layout_weight'] = '1'
            fr.children, fr.fill = [sv] + panels, True
            v.children = [row] + [c for c in v.children if c not in row.children + fr.children] + [fr]
            panels = []
            note('layouts', '%s: %s stands above %s' % (lay, row.children[0].id or row.children[0].tag,
                                                       fr.children[1].id))
        loose = [c for c in v.children if not direct(c) and c not in panels]
        if (is_a(ctx, v, ONE_CHILD + PILES) and not is_a(ctx, v, OWN_CHILDREN)
                or ctx.hier.capacity(v.fqn) == 'single') and len(loose) > 1:
            w = View('android.widget.LinearLayout')
            w.children = loose
            # the layouts the binding includes in a bound frame go first into the LinearLayout, which carries the
            # frame's binding tag: DataBinding looks for them among the children of the views so tagged
            incs = [c for c in v.children if getattr(c, 'inc_order', None) is not None
                    and not getattr(c, 'direct', False)] if v.slot is not None else []
            if incs:
                w.children = incs + loose
                w.tag = 'binding_%d' % v.slot
            v.children = [c for c in v.children if direct(c) and c not in incs] + [w] + panels

    # a full-height screen with no pager, list, fragment container, scroll view, CoordinatorLayout, view that shows
    # a page of its own or view made to fill it (a page's picture; also in the layouts it includes) scrolls: an empty
    # scroll view first in its root holds the root's views (the scroll view rule above); not one whose root the code
    # makes tappable (ctx.tapped_roots)
    def inner(v, seen=()):
        for d in walk_views(v):
            if d.include in layout_root and d.include not in seen:
                yield layout_root[d.include]
                yield from inner(layout_root[d.include], seen + (d.include,))
            elif d is not v:
                yield d
    if (full_height(lay) or lay in WRAPPED) and ctx.hier.capacity(root.fqn) == 'multi' and not is_a(ctx, root, OWN_CHILDREN) \
            and lay not in ctx.tapped_roots and not any(
            is_a(ctx, d, FILLERS + SCROLLS + PILES) or d.id in ctx.containers.get(lay, ()) or pans(ctx, d.fqn)
            or getattr(d, 'fill', False) for d in inner(root)):
        root.children.insert(0, View('android.widget.ScrollView'))
        note('layouts', '%s: scrolls (no pager, list, fragment container or scroll view)' % lay)
    walk(root)
    # an empty layout (not a view class of the app's) named by the first words of the click words of the controls
    # beside it (lnConfirmDecline: "Confirm the request", "Decline the request") holds them, and starts gone where
    # the code shows it under a condition
    for v in list(walk_views(root)):
        for c in [c for c in v.children if c.id and not c.children and not direct(c) and c.fqn not in ctx.ji.by_fqn
                  and ctx.hier.capacity(c.fqn or 'android.view.View') == 'multi']:
            said = {}
            for d in v.children:
                sname = d.attrs.get('android:text', '')[len('@string/'):]
                words = sname and d is not c and not direct(d) and getattr(d, 'said', False) and (
                    ctx.word_strings.get(sname) or V.words_text(sname)).split()
                if words:
                    said.setdefault(words[0].lower(), d)
            sub = clicks.name_words(c.id)
            if len(sub) > 1 and all(w in said for w in sub):
                c.children = [said[w] for w in sub]
                v.children = [d for d in v.children if d not in c.children]
                names = '|'.join([c.id] + [f for f, s_ in ctx.fields_of.get(lay, {}).items()
                                       if s_ == c.slot is not None])
                if any(re.search(r'\bif\s*\([^{};]*\)\s*\{?\s*(?:[\w()]+\s*\.\s*)*(?:%s)\s*\.\s*setVisibility\s*\(\s*'
                                 r'(?:View\.VISIBLE|0)\s*\)' % names, read_clean(p)) for p in ctx.owners.get(lay, ())):
                    c.attrs['android:visibility'] = 'gone'
                note('layouts', '%s: %s holds the views it names (%s)' % (lay, c.id, ', '.join(sub)))

    # an empty app bar whose offset the code follows (addOnOffsetChangedListener) collapses as the list scrolls: a
    # CoordinatorLayout (the one that holds the views' LinearLayout, else that LinearLayout made one, else one in the
    # parent) holds it, with the views beside the list in it, each scrolling away (a pager 180dp high), and the list
    # (or the view holding it) below it, which scrolls the app bar with it
    for ab in [a for a in walk_views(root) if getattr(a, 'collapsing', False) and not a.children]:
        par = parent_in(root, ab)
        body = next((c for c in par.children if c is not ab and not direct(c) and any(
            is_a(ctx, d, lists + SCROLLS) for d in walk_views(c))), None)
        if body is None:
            continue
        ab.children = [c for c in par.children if c not in (ab, body) and not direct(c)]
        for c in ab.children:
            c.attrs['xmlns:app'] = APP_NS
            c.attrs['app:layout_scrollFlags'] = 'scroll'
        for pg in [d for d in walk_views(ab) if is_a(ctx, d, FILLERS[:2])]:
            pg.height = '180dp'
        # an empty CollapsingToolbarLayout among them wraps the Toolbar and the pager, which lies under the Toolbar
        # at its height, with the page indicator after it at its foot; it stands where the first of them stood. A
        # pager that the code fills (x.setAdapter(..), also through its binding field: the home tab's banners) lies
        # over the Toolbar instead, so that its pages take the touches, which a Toolbar over them would all take
        ctl = next((c for c in ab.children if is_a(ctx, c, OWN_CHILDREN[1:2]) and not c.children), None)
        pg = next((c for c in ab.children if is_a(ctx, c, FILLERS[:2])), None)
        tb = next((c for c in ab.children if is_a(ctx, c, TOOLBARS)), None)
        if ctl is not None and pg is not None and tb is not None:
            k = ab.children.index(pg) + 1
            ind = ab.children[k] if k < len(ab.children) and (ab.children[k].fqn or '').endswith('Indicator') else None
            filled = filled_pager(ctx, lay, pg)
            ctl.children = [c for c in ((tb, pg, ind) if filled else (pg, ind, tb)) if c is not None]
            for c in ctl.children:
                c.attrs.pop('app:layout_scrollFlags', None)
            pg.height = 'match_parent'
            if ind is not None:
                ind.attrs['android:layout_gravity'] = 'bottom'
            k = min(ab.children.index(c) for c in ctl.children)
            ab.children = [c for c in ab.children if c is not ctl and c not in ctl.children]
            ab.children.insert(k, ctl)
            note('layouts', '%s: %s holds %s %s %s' % (lay, ctl.id or ctl.tag, pg.id or pg.tag,
                                                         'over' if filled else 'under', tb.id or tb.tag))
        body.attrs['xmlns:app'] = APP_NS
        body.attrs['app:layout_behavior'] = '@string/appbar_scrolling_view_behavior'
        gp = parent_in(root, par)
        plain = (par.fqn, par.id, par.tag, par.slot) == ('android.widget.LinearLayout', None, None, None)
        if plain and gp is not None and is_a(ctx, gp, PILES):
            k = gp.children.index(par)
            gp.children[k:k + 1] = [ab, body]
        elif plain and par is not root or is_a(ctx, par, PILES):
            par.fqn = PILES[0]
            par.attrs.pop('android:orientation', None)
            par.children = [c for c in par.children if direct(c)] + [ab, body]
        else:
            co = View(PILES[0])
            co.children = [ab, body]
            par.children = [c for c in par.children if direct(c)] + [co]
        note('layouts', '%s: %s collapses as %s scrolls, in a CoordinatorLayout' % (lay, ab.id or ab.tag,
                                                                                   body.id or body.tag))

    # an empty LinearLayout class that the code looks up and that measures itself to the height its parent offers
    # plus its first child's, the header it scrolls away (ScrollableLayout), holds the views before it in its parent
    # and, first, those before its holders in theirs (there not the bars, plain View placeholders or empty ones of
    # its kind): the first of them is its header (a pager in it 180dp high), and the pager below takes the height left
    for sl in [s for s in walk_views(root) if s.id and not s.children and s.fqn and full_height(lay)
               and ctx.hier.is_subclass(s.fqn, 'android.widget.LinearLayout') and takes_given_height(ctx, s.fqn)]:
        held, x, par = [], sl, parent_in(root, sl)
        while par is not None:
            held = [c for c in par.children[:par.children.index(x)] if not direct(c) and (x is sl or not is_a(
                ctx, c, BARS) and c.fqn != 'android.view.View' and not (c.fqn == sl.fqn and not c.children))] + held
            x, par = par, parent_in(root, par)
        for c in held:
            parent_in(root, c).children.remove(c)
        sl.children = held
        # a pager in the header (also in the layout the header includes) is 180dp high, as in a scroll view
        for d in walk_views(held[0]) if held else ():
            for p in walk_views(layout_root.get(d.include, d) if d.include else d):
                if is_a(ctx, p, FILLERS[:2]):
                    p.height = '180dp'
        note('layouts', '%s: %s holds the %d views before it, the first its header' % (lay, sl.id, len(held)))

    # radio buttons beside a RadioGroup go into the nearest one before them (else the first after them)
    order, parent_of = [], {}

    def index(v, par):
        order.append(v)
        parent_of[id(v)] = par
        for c in v.children:
            index(c, v)
    index(root, None)
    groups = [v for v in order if is_a(ctx, v, ('android.widget.RadioGroup',))]
    for k, v in enumerate(order):
        if groups and is_a(ctx, v, ('android.widget.RadioButton',)) and not getattr(v, 'direct', False) \
                and not any(contains(g, v) for g in groups):
            before = [g for g in groups if order.index(g) < k]
            g = before[-1] if before else groups[0]
            parent_of[id(v)].children.remove(v)
            g.children.append(v)
            note('layouts', '%s: radio button %s put into its RadioGroup %s' % (lay, v.id or v.tag, g.id or g.tag))
    # the pager, else the list, else the container that the code adds the screen's fragments to, else the scroll view,
    # else an image view that pans or zooms its picture (the image viewer's TouchImageView, then also the whole width),
    # else the ConstraintLayout whose views the code centres (centred_views) of a full-height layout and the views
    # that hold it take the height that is left; a pager in a scroll view has a fixed height
    for s in [s for s in walk_views(root) if is_a(ctx, s, SCROLLS)]:
        for p in walk_views(s):
            if is_a(ctx, p, FILLERS[:2]):
                p.height = '180dp'
    path = []
    if full_height(lay):
        conts = [c for c in ctx.containers.get(lay, ()) if c not in ctx.panels]
        for kinds in (FILLERS[:2], lists, None, SCROLLS, 'zoom', 'centring'):
            def seek(v, trail):
                if (v.id in conts[:1] and not v.children) if kinds is None else (
                        is_a(ctx, v, ('android.widget.ImageView',)) and pans(ctx, v.fqn)) if kinds == 'zoom' \
                        else getattr(v, 'centring', False) if kinds == 'centring' else is_a(ctx, v, kinds):
                    return trail + [v]
                if v.include or not v.fqn or v.fqn == 'merge' or ctx.hier.capacity(v.fqn) != 'multi' \
                        or getattr(v, 'collapsing', False):
                    return None
                for c in v.children:
                    got = seek(c, trail + [v])
                    if got:
                        return got
                return None
            path = seek(root, []) or []
            if path:
                break
    # a full-height layout whose views before and after its filling pager or list (or the SwipeRefreshLayout holding
    # it) would take more than a screen on their own scrolls as one: that SwipeRefreshLayout (else the root) holds a
    # NestedScrollView holding one vertical LinearLayout with the views before, the list (its own height, not
    # scrolling itself; a pager 180dp high, as in a scroll view) and the views after it, each below the one before
    # (the bars and the views the code needs right in the root stay; the layouts a bound root's binding includes go
    # along, the LinearLayout carrying the root's binding tag, as in a bound frame)
    lst = path[-1] if len(path) > 1 and is_a(ctx, path[-1], FILLERS) else None
    if lst is not None and not direct(lst) and (len(path) == 2 or len(path) == 3 and is_a(ctx, path[1], ONE_CHILD[1:])
                            and path[1].children == [lst]):
        k = root.children.index(path[1])
        incs = [c for c in root.children if getattr(c, 'inc_order', None) is not None
                and not getattr(c, 'direct', False)] if root.slot is not None else []
        held = [c for c in root.children if c is not path[1] and (not direct(c) or c in incs)
                and not is_a(ctx, c, BARS)]
        if sum(est_height(ctx, c, layout_root) for c in held) > SCREEN_DP:
            sv, w = View(SCROLLS[1]), View('android.widget.LinearLayout')
            if incs:
                w.tag = 'binding_%d' % root.slot
            w.children = [c for c in held if root.children.index(c) < k] + [lst] + \
                [c for c in held if root.children.index(c) > k]
            sv.children = [w]
            lst.height = '180dp' if is_a(ctx, lst, FILLERS[:2]) else 'wrap_content'
            lst.attrs['android:nestedScrollingEnabled'] = 'false'
            if len(path) == 3:
                path[1].children = [sv]
            root.children = [c for c in root.children if c not in held]
            root.children[root.children.index(path[1])] = path[1] if len(path) == 3 else sv
            path = path[:-1] + [sv]
            # (alone in the root it is as high as the root, also where the screen's container wraps its content)
            if len(root.children) == 1:
                path[1].height = sv.height = 'match_parent'
                path = []
            note('layouts', '%s: scrolls as one (%d views before and after %s)' % (lay, len(held), lst.id or lst.tag))
    for v in path[1:]:
        v.fill = True
    # a view that takes the height it is offered is 180dp high in a scroll view (also in the layouts it includes there),
    # as a pager is
    def offered(v, seen):
        for d in walk_views(v):
            if d.include in layout_root and d.include not in seen:
                offered(layout_root[d.include], seen + (d.include,))
            elif d.fqn and not d.include and d.fqn != 'merge' and takes_offered_height(ctx, d.fqn):
                d.height = '180dp'
    for s in [s for s in walk_views(root) if is_a(ctx, s, SCROLLS)]:
        offered(s, (lay,))
    # ConstraintLayout / RelativeLayout: each child below the one before; from the filling child on, each stands
    # above the next, the last at the bottom, so the filling child takes the height between them
    n = [start]

    def ref(c):
        if c.include and not c.id and c.include in layout_root and layout_root[c.include].id:
            return layout_root[c.include].id
        if not c.id:
            n[0] += 1
            c.id = 'stacked_%d' % n[0]
            all_ids.add(c.id)
        return c.id

    def stack(v):
        for c in v.children:
            stack(c)
        host = ctx.merge_hosts.get(lay) if v is root and v.fqn == 'merge' else None
        if not is_a(ctx, v, STACKS) and not (host and any(ctx.hier.is_subclass(host, k) for k in STACKS)) \
                or getattr(v, 'overlaid', False):
            return
        cl = is_a(ctx, v, STACKS[:1]) or bool(host) and ctx.hier.is_subclass(host, STACKS[0])
        seq = [c for c in v.children if c.fqn not in W.HELPERS
               and not (c.include and c.include in layout_root and layout_root[c.include].fqn == 'merge')]
        f = next((k for k, c in enumerate(seq) if getattr(c, 'fill', False)), len(seq))
        for c in seq[f + 1:]:
            c.fill = False
        # (no child hangs on one whose layout params the code replaces: the new params keep none of its rules, so
        # the ones above or below it would lose their place: the filter sheet's list stands clear of its fl_bottom)
        kept = [c for c in seq if not getattr(c, 'params_replaced', False)]

        def after(k):
            return next((d for d in seq[k + 1:] if d in kept), None)

        def before(k):
            return next((d for d in reversed(seq[:k]) if d in kept), None)
        for k, c in enumerate(seq):
            if k > f:
                stand_above(c, after(k), cl, ref)
                continue
            if cl:
                c.attrs['xmlns:app'] = APP_NS
                c.attrs['app:layout_constraintTop_to%s' % ('TopOf' if before(k) is None else 'BottomOf')] = \
                    'parent' if before(k) is None else '@id/' + ref(before(k))
            elif before(k) is not None:
                c.attrs['android:layout_below'] = '@id/' + ref(before(k))
            if getattr(c, 'fill', False):
                stand_above(c, after(k), cl, ref)
                # (a list keeps at least a few rows' height, down at the views below it, where those above it take
                # the screen: a chat room's messages above its input bar)
                if cl and k + 1 < len(seq) and is_a(ctx, c, lists):
                    c.attrs.update({'app:layout_constraintHeight_min': '120dp', 'app:layout_constraintVertical_bias': '1'})
    # a panel (ctx.panels, and an empty fragment container that the layout's own code adds to after the filling child:
    # a list's search results) in a ConstraintLayout / RelativeLayout lies over the rest from its list (or scroll view,
    # pager) down to the bottom, else over all of it, drawn last, with the window's background; one that the code
    # hides itself starts hidden
    panels = [(v, c) for v in walk_views(root) if is_a(ctx, v, STACKS) for k, c in enumerate(v.children)
              if not c.children and not c.include and (c.id in ctx.panels or c.id in ctx.own_containers.get(lay, ())
                                                       and any(getattr(d, 'fill', False) for d in v.children[:k]))]
    for v, c in panels:
        v.children.remove(c)
    lie_over(ctx, lay, root, direct)
    image_lines(ctx, lay, root, direct)
    sequence_rows(ctx, lay, root, direct)
    word_labels(ctx, root, direct)
    stack(root)
    for v, c in panels:
        top = next((ref(d) for d in v.children if any(is_a(ctx, e, FILLERS + SCROLLS) for e in walk_views(d))), None)
        v.children.append(c)
        c.fill = True
        c.attrs.setdefault('android:background', '?android:attr/colorBackground')
        if is_a(ctx, v, STACKS[:1]):
            c.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintTop_toTopOf': '@id/' + top if top else 'parent',
                            'app:layout_constraintBottom_toBottomOf': 'parent'})
        elif top:
            c.attrs.update({'android:layout_alignTop': '@id/' + top, 'android:layout_alignParentBottom': 'true'})
        if c.id in ctx.hidden_panels:
            c.attrs['android:visibility'] = 'invisible'
    return n[0]


# the height of the screen the app is run at (320x470dp)
SCREEN_DP = 470


def est_height(ctx, v, layout_root):
    """The height in dp a view takes as the layouts size it: none gone (but one a tap shows, which the screen holds
    once shown), a fixed dp size, an image 48dp, a plain View 1dp, a line of text 25dp, a view class that inflates its
    own layout that layout's, a row or frame its highest child, other containers their children's sum."""
    if v.attrs.get('android:visibility') == 'gone' and not getattr(v, 'tap_shown', False):
        return 0
    if v.include:
        return est_height(ctx, layout_root[v.include], layout_root) if v.include in layout_root else 0
    h = (getattr(v, 'size', None) or (None, getattr(v, 'height', None) or ''))[1]
    if re.match(r'\d+dp$', h):
        return int(h[:-2])
    if not v.fqn or v.fqn == 'merge':
        return sum(est_height(ctx, c, layout_root) for c in v.children)
    if ctx.hier.is_subclass(v.fqn, 'android.widget.ImageView'):
        return 48
    # (a view class that inflates its own layout into itself is as high as that layout)
    if not v.children and self_layout(ctx, v.fqn) in layout_root:
        return est_height(ctx, layout_root[self_layout(ctx, v.fqn)], layout_root)
    if not v.children:
        return 1 if v.fqn == 'android.view.View' else 25 if ctx.hier.is_subclass(v.fqn, 'android.widget.TextView') else 0
    hs = [est_height(ctx, c, layout_root) for c in v.children]
    return max(hs) if v.attrs.get('android:orientation') == 'horizontal' or is_a(ctx, v, ONE_CHILD + PILES) else sum(hs)


def measures_square(ctx, fqn):
    """A view class whose onMeasure passes one spec as both width and height (super.onMeasure(squareSpec,
    squareSpec), setMeasuredDimension(w, w): SquareConstraintLayout) is as high as it is wide."""
    ci = ctx.ji.by_fqn.get(fqn)
    return bool(ci) and re.search(r'(?:super\s*\.\s*onMeasure|setMeasuredDimension)\s*\(\s*(\w+)\s*,\s*\1\s*\)',
                                  read_clean(ci.path)) is not None


def lie_over(ctx, lay, root, direct):
    """In a view that measures itself square (a grid cell) the children lie over one another rather than below
    each other, which the square would clip: its first image fills it and the other views (the views the code needs
    right in it stay) lie over the image at the bottom, side by side in one row of their own width and height, their
    images small icons; the image shows a light placeholder until its picture loads."""
    for v in [v for v in walk_views(root) if not v.include and measures_square(ctx, v.fqn)]:
        loose = [c for c in v.children if not direct(c) and c.fqn not in W.HELPERS]
        img = next((c for c in loose if ctx.hier.is_subclass(c.fqn, 'android.widget.ImageView')), None)
        if img is None:
            continue
        rest = [c for c in loose if c is not img]
        w = View('android.widget.LinearLayout')
        w.children = rest
        w.attrs['android:orientation'] = 'horizontal'
        for c in rest:
            c.width = 'wrap_content'
        for d in [d for c in rest for d in walk_views(c)]:
            if not d.include and ctx.hier.is_subclass(d.fqn, 'android.widget.ImageView'):
                d.size = ('16dp', '16dp')
        v.children = [c for c in v.children if c not in loose] + [img] + ([w] if rest else [])
        v.overlaid = True
        img.attrs.setdefault('android:background', '?android:attr/colorControlHighlight')
        if is_a(ctx, v, STACKS[:1]):
            img.size = ('0dp', '0dp')
            img.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintTop_toTopOf': 'parent',
                              'app:layout_constraintBottom_toBottomOf': 'parent',
                              'app:layout_constraintStart_toStartOf': 'parent',
                              'app:layout_constraintEnd_toEndOf': 'parent'})
            w.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintBottom_toBottomOf': 'parent'})
        else:
            img.size = ('match_parent', 'match_parent')
            w.attrs['android:layout_alignParentBottom' if is_a(ctx, v, STACKS[1:]) else 'android:layout_gravity'] = \
                'true' if is_a(ctx, v, STACKS[1:]) else 'bottom'
        note('layouts', '%s: %s is square: %s fills it, %d views lie over it at the bottom' % (
            lay, v.id or v.tag, img.id or img.tag, len(rest)))


def image_lines(ctx, lay, root, direct):
    """In a row or card (a layout that is no screen), images that stand right after one another in a vertical stack
    stand side by side in one line, with the text right after them, which takes the width left (an avatar and its
    badge beside the card's status, an icon beside its label); the views the code needs right in the parent stay.
    A row's root that holds a text and then an image alone lays them side by side (a bank's name, its check mark)."""
    if full_height(lay):
        return
    lls = ('android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat')

    def image(c):
        return is_a(ctx, c, ('android.widget.ImageView',)) and not c.children and not direct(c)

    def text(c):
        return is_a(ctx, c, ('android.widget.TextView',)) and not direct(c) and \
            not is_a(ctx, c, ('android.widget.EditText', 'android.widget.Button'))
    for v in list(walk_views(root)):
        if getattr(v, 'overlaid', False) or is_a(ctx, v, ('android.widget.TableRow',)) or not (
                is_a(ctx, v, STACKS) or is_a(ctx, v, lls) and v.attrs.get('android:orientation', 'vertical') == 'vertical'):
            continue
        k = 0
        while k < len(v.children):
            e = k
            while e < len(v.children) and image(v.children[e]):
                e += 1
            if e < len(v.children) and e > k and text(v.children[e]):
                e += 1
            if e - k < 2:
                k += 1
                continue
            w = View('android.widget.LinearLayout')
            w.children = v.children[k:e]
            w.attrs['android:orientation'] = 'horizontal'
            v.children[k:e] = [w]
            if not image(w.children[-1]):
                w.children[-1].width = '0dp'
                w.children[-1].attrs['android:layout_weight'] = '1'
            note('layouts', '%s: %s stand side by side' % (lay, ', '.join(c.id or c.tag or c.fqn for c in w.children)))
            k += 1
    # a row whose root holds only a text and then one image (a bank's name and its check mark) lays them side by
    # side, the text taking the width left and the image at the row's end
    if is_a(ctx, root, lls) and root.attrs.get('android:orientation', 'vertical') == 'vertical' and \
            len(root.children) == 2 and text(root.children[0]) and image(root.children[1]):
        root.attrs['android:orientation'] = 'horizontal'
        root.children[0].width = '0dp'
        root.children[0].attrs.update({'android:layout_weight': '1', 'android:layout_gravity': 'center_vertical'})
        note('layouts', '%s: %s and %s stand side by side' % (lay, root.children[0].id, root.children[1].id))


def word_labels(ctx, root, direct):
    """A tappable image that shows a placeholder for want of a picture of the code's (click_words) has its word
    beside it: a text right after it, the two side by side in one line of their own in its place, with its params
    there (in a line or a
    toolbar already, the text follows it there; after a view the code needs right in its parent or that a binding
    finds by its root tag, too). One that
    starts gone or whose visibility the code sets (shown_by_code) has none: the text could not follow it; nor has one
    in a line where a text says its word already (its tappable row's: customer_page_tv_follow)."""
    for v in [v for v in walk_views(root) if not getattr(v, 'overlaid', False)]:
        for c in [c for c in v.children if getattr(c, 'word_label', None) and 'android:visibility' not in c.attrs]:
            # (a text in its line that says its word already leaves it none: customer_page_tv_follow)
            if v.attrs.get('android:orientation') == 'horizontal' and any(
                    d.attrs.get('android:text') == '@string/' + c.word_label for d in v.children):
                continue
            t = View('android.widget.TextView')
            t.width = 'wrap_content'
            t.attrs.update({'android:layout_gravity': 'center_vertical', 'android:text': '@string/' + c.word_label})
            k, c.word_label = v.children.index(c), None
            # (a view a binding finds by its root tag, layout/x_<n>, stays right in the root)
            if direct(c) or (c.tag or '').startswith('layout/') or is_a(ctx, v, TOOLBARS) or \
                    v.attrs.get('android:orientation') == 'horizontal':
                v.children.insert(k + 1, t)
                continue
            w = View('android.widget.LinearLayout')
            w.attrs['android:orientation'] = 'horizontal'
            w.children = [c, t]
            # (a rating bar's word stands before its stars and takes the width left: the review's Skills, Service, Price)
            if getattr(c, 'rated', False):
                w.children, t.width, c.width = [t, c], '0dp', 'wrap_content'
                t.attrs['android:layout_weight'] = '1'
            v.children[k] = w
            # (the line takes the image's place in its parent: its params there, an app bar's scroll flags)
            for a in [a for a in c.attrs if re.match(r'(?:android|app):layout_', a)]:
                w.attrs.update({'xmlns:app': APP_NS} if a.startswith('app:') else {})
                w.attrs[a] = c.attrs.pop(a)


def number_runs(items):
    """{(kind, stem): {n: x}} of the (kind, name, x) whose names end in a number, the runs numbered 1..N (N >= 3)."""
    runs = collections.defaultdict(dict)
    for kind, name, x in items:
        m = re.match(r'(\w*?[A-Za-z_])0*(\d+)$', name or '')
        if m:
            runs[(kind, m.group(1))][int(m.group(2))] = x
    return {k: r for k, r in runs.items() if len(r) >= 3 and set(r) == set(range(1, len(r) + 1))}


def sequences(files):
    """The names that the code numbers 1..N (N >= 3) as one sequence: the items of one list or array
    (arrayListOf(getOtpCode1(), .., getOtpCode6()), new View[]{x1, x2, x3}) or getters getX1()..getXN(); as words."""
    got = set()

    def add(names):
        for _, stem in number_runs((None, n, n) for n in names):
            got.add(' '.join(clicks.name_words(re.sub(r'^get(?=[A-Z])', '', stem))))
    for p in files:
        t = read_clean(p)
        for body in clicks.list_bodies(t):
            add(clicks.list_items(body))
        add(re.findall(r'(?:\bfun|[A-Z][\w<>\[\]?.]*)\s+(get[A-Z]\w*?\d+)\s*\(\s*\)\s*[:{;]', t))
    return got


def sequence_rows(ctx, lay, root, direct):
    """Sibling views of one kind whose ids differ only in a number 1..N (N >= 3) that the code treats as one sequence
    (ctx.sequences: the digits of an OTP code, tvOtpCode1..tvOtpCode6) stand side by side in one row in their place,
    sharing its width; the views the code needs right in the parent stay."""
    for v in list(walk_views(root)):
        if v.include or getattr(v, 'overlaid', False):
            continue
        runs = number_runs((c.fqn, c.id, c) for c in v.children if not c.include and not direct(c))
        for (fqn, stem), by_n in runs.items():
            if ' '.join(clicks.name_words(stem)) not in ctx.sequences:
                continue
            row = [by_n[k] for k in sorted(by_n)]
            w = View('android.widget.LinearLayout')
            w.attrs['android:orientation'] = 'horizontal'
            v.children[v.children.index(row[0])] = w
            v.children = [c for c in v.children if c not in row]
            w.children = row
            for c in row:
                c.fill = False
                if ctx.hier.is_subclass(c.fqn, 'android.widget.ImageView'):
                    c.size = ('0dp', '48dp')
                else:
                    c.width = '0dp'
                c.attrs['android:layout_weight'] = '1'
            note('layouts', '%s: %s stand side by side in one row' % (lay, ', '.join(c.id for c in row)))


def stand_above(c, nxt, cl, ref):
    """In a ConstraintLayout / RelativeLayout, the filling child and the children after it stand from the bottom
    up: each above the next one, the last at the parent's bottom; so the filling child takes the height between
    the ones before it and the ones after it."""
    if cl:
        c.attrs['xmlns:app'] = APP_NS
        c.attrs['app:layout_constraintBottom_to%s' % ('TopOf' if nxt else 'BottomOf')] = '@id/' + ref(nxt) if nxt else 'parent'
    else:
        c.attrs['android:layout_above' if nxt else 'android:layout_alignParentBottom'] = '@id/' + ref(nxt) if nxt else 'true'
        if nxt:
            # (above a gone view that stands at the bottom itself: at the bottom)
            c.attrs['android:layout_alignWithParentIfMissing'] = 'true'


def view_xml(ctx, v, depth, root=False, layout=None, fill=False):
    ind = '    ' * depth
    attrs = []
    if v.include:
        attrs.append('layout="@layout/%s"' % v.include)
        if v.id:
            attrs.append('android:id="@id/%s"' % v.id)
        if v.attrs:
            attrs += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
            attrs += ['%s="%s"' % kv for kv in v.attrs.items()]
        return '%s<include %s />\n' % (ind, ' '.join(attrs))
    if v.fqn == 'merge':
        body = ''.join(view_xml(ctx, c, depth + 1) for c in v.children)
        return '%s<merge xmlns:android="%s">\n%s%s</merge>\n' % (ind, ANDROID, body, ind)
    tag, cls = W.xml_tag(v.fqn)
    if root:
        attrs.append('xmlns:android="%s"' % ANDROID)
    if cls:
        attrs.append('class="%s"' % cls)
    if v.id:
        attrs.append('android:id="@id/%s"' % v.id)
    if v.tag:
        attrs.append('android:tag="%s"' % v.tag)
    if v.fqn != 'android.view.ViewStub' or True:
        # an image gets a small size of its own (its picture would cover the views below it)
        image = ctx.hier.is_subclass(v.fqn, 'android.widget.ImageView')
        # (a plain View placeholder that wraps its content would take the whole width: a 1dp square)
        # (a size the arrangement gives: a square cell's picture and icons)
        size = getattr(v, 'size', None)
        width = size[0] if size else '48dp' if image and not fill else getattr(v, 'width', 'match_parent')
        attrs.append('android:layout_width="%s"' % (
            '1dp' if width == 'wrap_content' and v.fqn == 'android.view.View' and not v.children else width))
        # a plain View placeholder has no content to wrap (View.onMeasure would give it its parent's whole
        # height), so it is a 1dp line; the pager/list of a full-height layout takes the rest (0dp: a vertical
        # LinearLayout's weight or a ConstraintLayout's constraints size it)
        attrs.append('android:layout_height="%s"' % (
            size[1] if size else
            'match_parent' if root and full_height(layout) else '0dp' if fill in ('weight', '0dp') else
            v.height if getattr(v, 'height', None) else
            'match_parent' if fill else '48dp' if image else
            '1dp' if (v.fqn == 'android.view.View' or takes_given_height(ctx, v.fqn)) and not v.children else
            'wrap_content'))
        if fill == 'weight':
            attrs.append('android:layout_weight="1"')
    if v.fqn == 'android.view.ViewStub' and 'android:layout' not in v.attrs:
        v.attrs['android:layout'] = '@layout/' + ctx.stub_target.get(id(v), STUB_FALLBACK)
        ctx.stub_fallback_used |= v.attrs['android:layout'] == '@layout/' + STUB_FALLBACK
    if (v.fqn == 'android.widget.LinearLayout' or v.children and any(ctx.hier.is_subclass(v.fqn, k) for k in (
            'android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat'))) \
            and 'android:orientation' not in v.attrs:
        v.attrs['android:orientation'] = 'vertical'
    if v.fqn == 'androidx.recyclerview.widget.RecyclerView' and 'app:layoutManager' not in v.attrs:
        # lists whose code sets no layout manager get the plain vertical one (code that sets its own replaces it)
        v.attrs['xmlns:app'] = 'http://schemas.android.com/apk/res-auto'
        v.attrs['app:layoutManager'] = 'androidx.recyclerview.widget.LinearLayoutManager'
    if v.fqn == 'androidx.constraintlayout.widget.Guideline' and 'android:orientation' not in v.attrs:
        # a Guideline needs an orientation and a position, or ConstraintLayout can't place it
        v.attrs['xmlns:app'] = 'http://schemas.android.com/apk/res-auto'
        v.attrs['android:orientation'] = 'vertical'
        v.attrs['app:layout_constraintGuide_begin'] = '0dp'
    for k, val in v.attrs.items():
        attrs.append('%s="%s"' % (k, val))
    sep = '\n' + ind + '    '
    head = '%s<%s%s%s' % (ind, tag, sep, sep.join(attrs))
    if v.children:
        how = 'weight' if v.attrs.get('android:orientation') == 'vertical' else \
            '0dp' if ctx.hier.is_subclass(v.fqn, STACKS[0]) else 'match'
        body = ''.join(view_xml(ctx, c, depth + 1, fill=getattr(c, 'fill', False) and how) for c in v.children)
        return '%s>\n%s%s</%s>\n' % (head, body, ind, tag)
    return head + ' />\n'


XML_HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
STUB_FALLBACK = 'view_stub_content'


def write(path, content, binary=False):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb' if binary else 'w') as fh:
        fh.write(content)


def values_file(items):
    return XML_HEAD + '<resources>\n' + ''.join(items) + '</resources>\n'


# ----------------------------------------------------------------------------------------------

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--repo', default=os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..')))
    ap.add_argument('--aars', default=None, help='dir of unpacked AARs (default <repo>/libs/target/aars)')
    ap.add_argument('--report', default='/tmp/res-gen-report.txt')
    ap.add_argument('--check', action='store_true',
                    help='then link with build/link-res.sh into /tmp/res-check and check the R it writes')
    args = ap.parse_args()
    repo = args.repo
    src = os.path.join(repo, 'src/main/java')
    res = os.path.join(repo, 'src/main/res')
    assets = os.path.join(repo, 'src/main/assets')
    aars = args.aars or os.path.join(repo, 'libs/target/aars')

    ctx = Ctx()
    ctx.ji = javaindex.JavaIndex(src)
    class_roots = [os.path.join(repo, 'libs/target/classes')]
    ctx.hier = W.Hierarchy(ctx.ji, class_roots, glob.glob(os.path.join(aars, '*/classes.jar')),
                           javaindex.JavaIndex(os.path.join(repo, 'stubs/java')))
    ctx.stub_slots, ctx.stub_target, ctx.stub_fallback_used = [], {}, False
    lib = libres.load(aars)
    ctx.lib = lib
    files = list(source_files(src))
    use = usage.Usage(ctx.ji, files)
    refs = use.refs
    pins, holder_of = collect_pins(src)

    # ------------------------------------------------------------------ ids
    app_ids = set(refs['id'])
    pinned_ids = {n for (tb, n) in pins if tb == 0x09}
    all_ids = app_ids | pinned_ids

    # ------------------------------------------------------------------ DataBinding layouts
    impls = {}
    for p in files:
        if p.endswith('.java') and 'mapBindings' in read_clean(p):
            im = bindings.parse_impl(p, ctx.ji)
            if im:
                impls[im.cls] = im
    mapper, table = bindings.parse_mapper(src)
    lay2cls = collections.defaultdict(list)
    multi_layouts = set(l for l, c, p, multi in mapper if multi)
    for lay, cls, p, multi in mapper:
        f = ctx.ji.resolve(cls, p) or cls
        if f not in lay2cls[lay]:
            lay2cls[lay].append(f)
    bases = {}
    for c, ci in ctx.ji.by_fqn.items():
        if ci.path.endswith('.java') and ci.supers and ci.supers[0].split('.')[-1] == 'ViewDataBinding':
            bases[c] = bindings.base_layouts(ci.path)
    lay_from_base = collections.defaultdict(list)
    for b, ls in bases.items():
        for l in ls:
            lay_from_base[l].append(b)
    impl_by_base = collections.defaultdict(list)
    for c, im in impls.items():
        impl_by_base[im.base].append(c)
    db_layouts = set(table) | set(lay2cls) | set(lay_from_base)
    binding_files = set(im.path for im in impls.values())
    binding_files |= set(ctx.ji.by_fqn[b].path for b in bases)
    binding_files |= set(glob.glob(os.path.join(src, 'app/databinding/LayoutBinderMapper*.java')))
    ctx.binding_files = binding_files
    layout_root = {}
    db_impl_of = {}
    for lay in sorted(db_layouts):
        chosen = None
        for c in lay2cls.get(lay, []):
            if c in impls:
                chosen = impls[c]
                break
        if chosen is None:
            for b in lay_from_base.get(lay, []):
                for c in impl_by_base.get(b, []):
                    chosen = impls[c]
                    break
                if chosen:
                    break
        if chosen is None:
            missing = lay2cls.get(lay, [])
            base = lay_from_base.get(lay, [])
            root = None
            if base:
                root = build_from_base(ctx, lay, base[0], all_ids)
                if lay in multi_layouts:
                    m_ = View('merge')
                    m_.children.append(root)
                    root = m_
                note('db layouts without impl', '%s: mapper class %s missing; views from base %s ctor: %s'
                     % (lay, missing, base[0], describe(root)))
            else:
                root = View('android.widget.LinearLayout', tag='layout/%s_0' % lay)
                note('db layouts without impl', '%s: mapper class %s missing, no base in the tree; root only'
                     % (lay, missing))
            layout_root[lay] = root
            continue
        db_impl_of[lay] = chosen
        layout_root[lay] = build_db_layout(ctx, lay, chosen)
        order_includes(layout_root[lay])
        for v_ in [layout_root[lay]] + layout_root[lay].children:
            if v_.id:
                all_ids.add(v_.id)
        for s, (rc, nm) in chosen.lib_ids.items():
            all_ids.add(nm)
        for p_, l_, s_ in chosen.includes:
            if l_ not in db_layouts:
                note('problems', '%s: includes %s which has no binding in the mapper' % (lay, l_))
        others = [impls[c] for c in lay2cls.get(lay, []) if c in impls and impls[c] is not chosen]
        for o in others:
            cmp_impls(lay, chosen, o)

    # ------------------------------------------------------------------ lookups / owners
    for p in files:
        lookups.WRAPPERS |= lookups.find_wrappers(read_clean(p))
    note('view lookup methods', ', '.join(sorted(lookups.WRAPPERS)))
    per_file = {}
    file_layouts = collections.defaultdict(set)
    file_menus = collections.defaultdict(set)
    for p in files:
        text = read_clean(p)
        if not uses_app_r(text) and 'sybetix.app.android.R' not in text and 'calralix.sybetix.R' not in text \
                and not re.search(r'\bViewIds\s*\.', text):
            # a file that names no R but works on a binding (binding.memoList.layoutManager as ..)
            if p not in binding_files and re.search(r'\b[A-Z]\w*Binding\b', text):
                per_file[p] = []
            continue
        if p not in binding_files:
            for l in lookups.layout_refs(text):
                file_layouts[p].add(l)
        for m in lookups.menu_refs(text):
            file_menus[p].add(m)
        if p in binding_files:
            continue
        per_file[p] = lookups.scan_file(p, text, binder_names(p))
    # binding classes a file names -> their layouts
    binding_layouts = collections.defaultdict(set)
    for b, ls in bases.items():
        binding_layouts[b.rsplit('.', 1)[-1]] |= set(ls)
    for lay, im in db_impl_of.items():
        binding_layouts[im.cls.rsplit('.', 1)[-1]].add(lay)
    for lay, cl in lay2cls.items():
        for c in cl:
            binding_layouts[c.rsplit('.', 1)[-1]].add(lay)
    for p in per_file:
        text = read_clean(p)
        for tok in set(re.findall(r'\b([A-Z]\w*Binding\w*)\b', text)):
            if tok in binding_layouts and not foreign_binding(text, tok):
                file_layouts[p] |= binding_layouts[tok]
    ctx.db_impl_of = db_impl_of
    ctx.by_base = collections.defaultdict(set)     # a binding base's simple name -> the layouts of its impls
    for lay, im in db_impl_of.items():
        ctx.by_base[im.base.rsplit('.', 1)[-1]].add(lay)
    resolve_stubs(ctx, files, binding_layouts, bases, impls, db_layouts | set(refs['layout']))
    # ButterKnife _ViewBinding and Outer$Inner files -> the file of the target class
    for p in list(per_file):
        b = os.path.basename(p)
        stem = re.sub(r'\.(java|kt)$', '', b)
        if stem.endswith('_ViewBinding'):
            stem = stem[:-len('_ViewBinding')]
        stem = stem.split('$')[0]
        if stem + os.path.splitext(b)[1] == b:
            continue
        tgt = None
        for ext in ('.java', '.kt'):
            cand = os.path.join(os.path.dirname(p), stem + ext)
            if os.path.exists(cand):
                tgt = cand
                break
        if tgt:
            # an inner holder's binder (ListCardAdapter$AddCardHolder_ViewBinding) looks up in the one layout that the
            # outer file builds that holder with, each time (new AddCardHolder(inflater.inflate(R.layout.item_add_card, ..)))
            inner = re.sub(r'_ViewBinding$', '', re.sub(r'\.(java|kt)$', '', b)).split('$')[1:]
            made = [lookups.layout_refs(call_args(read_clean(tgt), m.end() - 1)[0]) for m in re.finditer(
                r'(?:\bnew\s+|[=(,]\s*|\breturn\s+)' + inner[-1] + r'\s*\(', read_clean(tgt))] if inner else []
            made = {l for ls in made for l in ls} if made and all(made) else set()
            for lk in per_file[p]:
                if len(made) == 1 and lk.only is None:
                    lk.only = next(iter(made))
            per_file.setdefault(tgt, [])
            per_file[tgt] = per_file[tgt] + per_file.pop(p)
            file_layouts[tgt] |= file_layouts.pop(p, set())
    # a static holder class's own lookups go only to the one layout that the file builds it with, each time
    # (new BankViewHolder(inflate(R.layout.famous_bank_item, ..), ..): BankListAdapter's three row layouts)
    for p, lks in per_file.items():
        t = read_clean(p)
        for cm in re.finditer(r'\bstatic\s+class\s+(\w+)[^{;]*\{', t):
            end = cm.end() - 1 + len(lookups._block(t, cm.end() - 1))
            made = [set(lookups.layout_refs(call_args(t, m.end() - 1)[0]))
                    for m in re.finditer(r'\bnew\s+' + cm.group(1) + r'\s*\(', t)]
            if made and all(len(ls) == 1 for ls in made) and len(set.union(*made)) == 1:
                for lk in lks:
                    if lk.path == p and lk.only is None and lk.at is not None and cm.start() < lk.at < end:
                        lk.only = next(iter(made[0]))
    wrapped_windows(ctx, files, file_layouts)
    # a layout that a file only inflates into a local takes the lookups through that local, not the file's others
    local_of = {p: lookups.local_layouts(read_clean(p)) for p in file_layouts}

    def main_layouts(p):
        # (a file whose layouts are all locals has them as its own, unless it lends its lookups to its subclasses')
        ls = set(file_layouts.get(p, set()))
        return (ls - local_of.get(p, set())) or (set() if borrowed.get(p) else ls)
    # files with lookups but no layouts: give their lookups to files that use their classes
    classes_in = collections.defaultdict(list)
    for fq, ci in ctx.ji.by_fqn.items():
        classes_in[ci.path].append(ci)
    # a layout that file q builds only its own inner holder with, where that holder is none of file base's classes
    # (ListCardAdapter's new AddCardHolder(inflate(R.layout.item_add_card)), no CardBaseAdapter.ViewHolder): not base's
    def own_holder_layouts(q, base):
        qt, out = read_clean(q), set()
        for h in classes_in.get(q, []):
            if h.name == os.path.basename(q).split('.')[0] or any(
                    getattr(ctx.ji.by_fqn.get(s), 'path', None) == base for s in ctx.ji.superclass_chain(h.fqn)):
                continue
            made = [set(lookups.layout_refs(call_args(qt, m.end() - 1)[0]))
                    for m in re.finditer(r'\bnew\s+' + h.name + r'\s*\(', qt)]
            if made and all(made):
                out |= set.union(*made)
        return out

    borrowed = collections.defaultdict(set)   # file with lookups -> layouts of the files that use its classes
    via_root = set()    # (file, layout) borrowed through a binding's root: its lookups go there, not its words
    # repeated until nothing changes: a holder's base class borrows the layouts its subclass borrowed
    changed, rounds = True, 0
    while changed and rounds < 5:
        changed, rounds = False, rounds + 1
        for p, lks in per_file.items():
            if not lks or file_layouts.get(p):
                continue
            names = [ci.name for ci in classes_in.get(p, [])]
            for q in list(file_layouts) + [x for x in list(borrowed) if not file_layouts.get(x)]:
                ls = file_layouts.get(q) or borrowed.get(q)
                if q == p or not ls:
                    continue
                qt = read_clean(q)
                near, used = set(), False
                for n in names:
                    for m in re.finditer(r'\b' + n + r'\s*\(', qt):
                        used = True
                        cargs = call_args(qt, m.end() - 1)[0]
                        near |= set(lookups.layout_refs(cargs)) & ls
                        for b in re.findall(r'\b([A-Z]\w*Binding)\s*\.\s*inflate\s*\(', cargs):
                            near |= binding_layouts.get(b, set()) & ls
                        if re.fullmatch(r'\s*\w+\s*(?:!!)?\s*\.\s*root\s*', cargs):
                            got = root_bound(ctx, qt, m.start(), binding_layouts)
                            near |= got
                            via_root |= {(p, l) for l in got}
                    if re.search(r'\bextends\s+' + n + r'\b|:\s*' + n + r'\s*\(', qt):
                        used = True
                if used:
                    new = near or (main_layouts(q) - own_holder_layouts(q, p) if file_layouts.get(q) else set(ls))
                    if not new <= borrowed[p]:
                        borrowed[p] |= new
                        changed = True
    # a superclass's lookups also belong to the layouts of its subclasses (not to a layout whose root the subclass
    # fills with its fragments, nor to one of its own holders' layouts)
    for q in list(file_layouts):
        ls = main_layouts(q) - fragment_roots(read_clean(q), main_layouts(q), layout_root)
        if not ls:
            continue
        for ci in classes_in.get(q, []):
            for sup in ctx.ji.superclass_chain(ci.fqn):
                sci = ctx.ji.by_fqn.get(sup)
                if sci is not None and sci.path != q and per_file.get(sci.path):
                    borrowed[sci.path] |= ls - own_holder_layouts(q, sci.path)
    layout_lookups = collections.defaultdict(list)
    for p in files:
        if p.endswith('.kt'):
            text = read_clean(p)
            if 'kotlinx.android.synthetic' in text:
                for lay, lks in lookups.synthetic_views(p, text, all_ids):
                    layout_lookups[lay] += lks
                    note('kotlin synthetic views', '%s: %s' % (lay, ', '.join(lk.id for lk in lks)))
    # binding.<field>.findViewById(..): the lookup goes into the view that the binding field holds
    fields_of = {}
    for lay, im in db_impl_of.items():
        base = ctx.ji.by_fqn.get(im.base)
        fields_of[lay] = bindings.field_slots(im, base.path if base else None)
    field_lookups = []
    for p, lks in per_file.items():
        targets = main_layouts(p) | borrowed.get(p, set())
        # addFragment(binding.<field>.id, f): the container is the view with the id the binding maps the field to
        for f in lookups.binding_containers(read_clean(p)):
            for l in sorted(main_layouts(p)):
                idn = db_impl_of[l].ids.get(fields_of[l][f]) if f in fields_of.get(l, {}) else None
                if idn:
                    lks.append(lookups.Lookup(idn, 'androidx.fragment.app.FragmentContainerView', None, p, 'container'))
                    lks[-1].only = l
        for lk in lks:
            q = foreign_view_class(ctx, p, read_clean(p), lk)
            if q and main_layouts(q):
                lk.only = '-'
                for l in main_layouts(q):
                    layout_lookups[l].append(lk)
        for lk in lks:
            if not lk.field:
                continue
            ls = [l for l in sorted(targets) if lk.field in fields_of.get(l, {}) and lk.only in (None, l)]
            if ls:
                field_lookups += [(l, lk) for l in ls]
                lk.only = '-'
        # a holder's layouts of different view types get the lookups their own bind paths use
        typed = lookups.view_type_holders(p, read_clean(p), lks, binding_layouts)
        for l in targets:
            layout_lookups[l] += [lk for lk in typed.get(l, lks) if lk.only in (None, l)]
        for lk in lks:
            if lk.only and lk.only != '-' and lk.only not in targets:
                layout_lookups[lk.only].append(lk)
        if lks and not targets:
            ids_ = sorted(set(lk.id for lk in lks if lk.kind != 'container'))
            if ids_:
                note('lookups without a layout', '%s: %s' % (os.path.relpath(p, src), ', '.join(ids_[:30])))

    root_helpers(ctx, per_file, file_layouts, main_layouts, layout_lookups)

    # root view casts: (FrameLayout) inflater.inflate(R.layout.x, ...) / inflate(R.layout.x, ...) as FrameLayout
    root_casts = collections.defaultdict(list)
    for p in file_layouts:
        t = read_clean(p)
        for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?\binflate\s*\(\s*' + lookups.RLAY, t):
            root_casts[m.group(2)].append(resolve_type(ctx, m.group(1), p))
        for m in re.finditer(r'\binflate\s*\(\s*' + lookups.RLAY, t):
            close = call_args(t, t.index('(', m.start()))[1]
            am = re.match(r'\s*as\??\s+([A-Z][\w.]*)', t[close + 1:close + 60])
            if am:
                root_casts[m.group(1)].append(resolve_type(ctx, am.group(1), p))

    into_views = place_field_lookups(ctx, field_lookups, fields_of, layout_root, layout_lookups)

    # ArrayAdapter(context, R.layout.x, items) without a text view id: ArrayAdapter takes the whole row for its
    # TextView, and code that makes its own rows finds the text at android.R.id.text1
    adapter_rows = set()
    for p in files:
        t = read_clean(p)
        if 'ArrayAdapter' not in t:
            continue
        for m in re.finditer(r'\b(?:ArrayAdapter\s*(?:<[^<>]*>)?|super)\s*\(\s*[\w!?.()]+\s*,\s*' + lookups.RLAY +
                             r'\s*(?:,\s*(?!(?:[\w.]*R\s*\.\s*)?id\b)[^,;]*?)?\)', t):
            adapter_rows.add(m.group(1))

    # ------------------------------------------------------------------ all layouts
    layouts = set(refs['layout']) | db_layouts
    for lay in sorted(layouts):
        lks = layout_lookups.get(lay, [])
        if lay in adapter_rows and lay not in layout_root:
            row = View('android.widget.TextView')
            row.attrs['android:id'] = '@android:id/text1'
            layout_root[lay] = row
            note('layouts', '%s: an ArrayAdapter row, one TextView @android:id/text1 (lookups left out: %s)'
                 % (lay, ', '.join(sorted(set(lk.id for lk in lks)))))
            continue
        views = lookup_views(ctx, lay, lks, all_ids, layout_root.get(lay))
        if lay in db_impl_of:
            note_binding_conflicts(ctx, lay, layout_root[lay], views, lks)
            views = same_data_views(ctx, lay, layout_root[lay], views, lks, fields_of.get(lay, {}))
            views = same_choice_radios(ctx, lay, layout_root[lay], views, lks, fields_of.get(lay, {}))
        if lay in layout_root:
            layout_root[lay] = add_extra_views(ctx, lay, layout_root[lay], views)
            lookup_parents(ctx, lay, layout_root[lay], views)
        else:
            rt = pick_type(ctx, root_casts.get(lay, []), lay + '/root') if root_casts.get(lay) else None
            if rt == 'android.view.View':
                rt = None
            layout_root[lay] = build_plain_layout(ctx, lay, views, concrete(ctx, rt) if rt else None)
            root_id(ctx, lay, layout_root[lay])

    sibling_roots(ctx, layout_lookups, layout_root)
    framework_ids(ctx, per_file, layout_root)
    for lay, v, lks in into_views:
        fill_field_view(ctx, lay, layout_root[lay], v, lookup_views(ctx, lay, lks, all_ids))
    include_copies(layout_root)
    searched_texts(ctx, per_file, file_layouts, borrowed, fields_of, layout_root)
    nav_graphs = navigation(ctx, files, per_file, file_layouts, fields_of, layout_root)
    background_readers(ctx, layout_root)
    text_colour_readers(ctx, layout_root)
    painted_texts(ctx, files, file_layouts, fields_of, layout_root)
    number_readers(ctx, db_impl_of, fields_of, layout_root)
    bottom_banners(ctx, files, layout_root)
    shown_when_invisible(ctx, file_layouts, fields_of, layout_root)
    input_bars(ctx, file_layouts, fields_of, layout_root)
    parent_casts(ctx, per_file, file_layouts, borrowed, fields_of, layout_root)
    search_bars(ctx, per_file, file_layouts, layout_root)
    given_views(ctx, per_file, file_layouts, layout_root)
    list_headers(ctx, per_file, file_layouts, borrowed, fields_of, layout_root)
    ratio_frames(ctx, per_file, file_layouts, fields_of, layout_root)
    centred_views(ctx, per_file, file_layouts, borrowed, fields_of, layout_root)
    ratio_sets(ctx, per_file, file_layouts, fields_of, layout_root)
    dialog_pictures(ctx, per_file, file_layouts, layout_root)
    formatted_texts(ctx, per_file, file_layouts, fields_of, layout_root)
    shared_pictures(ctx, files, binding_layouts, fields_of, layout_root)
    picture_pages(ctx, per_file, file_layouts, binding_layouts, fields_of, layout_root)
    owners = collections.defaultdict(set)
    for p_, ls_ in list(file_layouts.items()) + list(borrowed.items()):
        for l_ in ls_:
            if (p_, l_) not in via_root:
                owners[l_].add(p_)
    for l_, im_ in db_impl_of.items():
        owners[l_].add(im_.path)
    click_words(ctx, files, fields_of, layout_root, owners, use)
    transparent_windows(ctx, files, file_layouts, layout_root)
    ctx.owners, ctx.fields_of = owners, fields_of
    calendar_pickers(ctx, owners, layout_root)
    range_ends(ctx, files, refs, layout_root)
    row_strips(ctx, binding_layouts, fields_of, layout_root, owners)

    # ------------------------------------------------------------------ write
    if os.path.isdir(res):
        shutil.rmtree(res)
    os.makedirs(res)
    counts = collections.Counter()
    missing_cls = collections.defaultdict(set)

    def check_classes(lay, v):
        names = [v.fqn] + ([v.attrs['android:name']] if 'android:name' in v.attrs else [])
        for c in names:
            if c and c != 'merge' and not c.startswith('android.') and c not in ctx.ji.by_fqn \
                    and ctx.hier._lib_super(c) is None:
                missing_cls[c].add(lay)
        for ch in v.children:
            check_classes(lay, ch)
    for lay, root in sorted(layout_root.items()):
        check_classes(lay, root)
        seen_ids = collections.Counter()

        def ids_of(v):
            if v.id:
                seen_ids[v.id] += 1
            for ch in v.children:
                ids_of(ch)
        ids_of(root)
        dup = [i for i, k in seen_ids.items() if k > 1]
        if dup:
            note('problems', '%s: ids used twice: %s' % (lay, dup))
    for c, ls in sorted(missing_cls.items()):
        note('view classes not on the class path', '%s (%d layouts: %s)' % (c, len(ls), ', '.join(sorted(ls)[:4])))
    gone = shown_on_condition(ctx, per_file, file_layouts, db_impl_of, layout_root)
    shown_includes(ctx, per_file, file_layouts, fields_of, layout_root)
    unread_views(ctx, files, db_impl_of, fields_of, layout_root)
    # the fragment containers of each layout (add/replace(R.id.x, f)): those its own files add to, else its base
    # classes' (AppBaseActivity's ixtetia_page_fl_content)
    ctx.containers, ctx.own_containers = {}, {}
    for lay, lks in layout_lookups.items():
        conts = [lk.id for lk in lks if lk.kind == 'container']
        ctx.own_containers[lay] = [i for i in conts if any(
            lk.id == i and lay in main_layouts(lk.path) for lk in lks)]
        ctx.containers[lay] = ctx.own_containers[lay] or conts
    # a NavHostFragment's view (navigation) is its layout's own container: its graph's fragments show in it
    for lay, root in layout_root.items():
        hosts = [v.id for v in walk_views(root) if 'app:navGraph' in v.attrs]
        if hosts:
            ctx.containers[lay] = ctx.own_containers[lay] = ctx.own_containers.get(lay, []) + hosts
    # a fragment that the code adds hidden (add(R.id.x, f).hide(f)) is a panel over the screen: its container x lies
    # over the rest (arrange), and the layouts of the fragments added to x have the window's background at their root,
    # so the views below don't show through
    ctx.panels = set(m.group(1) for p in per_file for m in re.finditer(
        r'\.\s*add\s*\(\s*' + lookups.RID + r'\s*,\s*([^;]*?)\)\s*\.\s*hide\s*\(\s*\2\s*\)', read_clean(p)))
    # (so is a fragment container that the code hides itself: binding.fragmentContainer.setVisibility(View.INVISIBLE);
    # it starts hidden)
    ctx.hidden_panels = set()
    for lay, conts in ctx.containers.items():
        for v in [v for v in walk_views(layout_root.get(lay, View(None))) if v.id in conts and not v.children]:
            names = [v.id] + [f for f, s_ in fields_of.get(lay, {}).items() if s_ == v.slot is not None]
            if any(re.search(r'\b(?:%s)\s*[!?]*\.\s*(?:setVisibility\s*\(\s*(?:View\.INVISIBLE|4)\s*\)|visibility\s*=\s*'
                             r'View\.INVISIBLE)' % '|'.join(names), read_clean(p_)) for p_ in owners.get(lay, ())):
                ctx.hidden_panels.add(v.id)
    ctx.panels |= ctx.hidden_panels

    def cover(fq, **attrs):
        # the full-height layouts of fragment class fq have the window's background at their root (and attrs)
        for lay in file_layouts.get(ctx.ji.by_fqn[fq].path, ()) if fq in ctx.ji.by_fqn else ():
            if lay in layout_root and full_height(lay):
                for a, val in [('android:background', '?android:attr/colorBackground')] + sorted(attrs.items()):
                    layout_root[lay].attrs.setdefault(a, val)
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\.\s*add\s*\(\s*' + lookups.RID + r'\s*,\s*(new\s+)?(\w+)\s*(?:\(\s*\))?\s*\)', t):
            # the fragment's class: the type of the variable or getter named there (or the class it makes)
            tm = m.group(1) in ctx.panels and re.search(r'\b([A-Z]\w*)\s+' + m.group(3) + r'\s*[(;=]', t)
            cls = m.group(3) if m.group(2) else tm and tm.group(1)
            cover(m.group(1) in ctx.panels and cls and resolve_type(ctx, cls, p))
    # a fragment that a method adds over the one in the container it is handed and puts on the back stack
    # (addFragmentToBackStack(R.id.x, f, tag): add(containerId, fragment, tag).addToBackStack(tag)) is a page over the
    # page: its layout has the window's background at its root and takes the taps that fall on it
    stackers = set()
    for p in per_file:
        t = read_clean(p)
        for d in re.finditer(r'\b(\w+)\s*\(\s*int\s+(\w+)\s*,\s*\w+\s+(\w+)[^)]*\)\s*\{', t):
            if re.search(r'\.\s*add\s*\(\s*%s\s*,\s*%s\b[^;]*\.\s*addToBackStack\s*\(' % d.group(2, 3),
                         lookups._block(t, d.end() - 1)):
                stackers.add(d.group(1))
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\b(?:%s)\s*\(\s*%s\s*,\s*(new\s+)?(\w+)(\s*\.)?' % ('|'.join(stackers) or '$^',
                                                                              lookups.RID), t):
            # the fragment's class: the one it makes (new X(), X.newInstance(..)), else the type of the variable
            # declared last before the call
            tm = not (m.group(2) or m.group(4)) and re.findall(r'\b([A-Z]\w*)\s+' + m.group(3) + r'\s*[;=]',
                                                               t[:m.start()])
            cover(resolve_type(ctx, tm[-1] if tm else m.group(3), p), **{'android:clickable': 'true'})
    # a field whose focus shows a fragment (b.f.setOnFocusChangeListener(.. show(..) ..)) and the views of b that its
    # focus and text listeners touch (the cancel text it shows, the clear icon) form a bar above the panel (arrange)
    ctx.focus_bars = {}
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\b(\w+)\s*\.\s*(\w+)\s*\.\s*setOnFocusChangeListener\s*\(', t):
            recv, names = m.group(1), [m.group(2)]
            body = call_args(t, m.end() - 1)[0]
            if not re.search(r'\.\s*show\s*\(', body):
                continue
            for b in [body] + [call_args(t, n.end() - 1)[0] for n in re.finditer(
                    r'\b%s\s*\.\s*%s\s*\.\s*addTextChangedListener\s*\(' % (recv, names[0]), t)]:
                names += [x for x in re.findall(r'\b%s\s*\.\s*(\w+)\s*\.' % recv, b) if x not in names]
            for lay in file_layouts.get(p, ()):
                ids = {fields_of.get(lay, {}).get(x, x) for x in names}
                first = fields_of.get(lay, {}).get(names[0], names[0])
                ctx.focus_bars[lay] = lambda c, ids=ids, first=first: (
                    2 if first in (c.id, c.slot) else 1 if c.id in ids or c.slot in ids else 0)
                note('layouts', '%s: %s and the views its listeners touch stand above the panel' % (lay, names[0]))
    # a layout whose root the code makes tappable (binding.getRoot().setOnClickListener(..): a tutorial page that
    # turns on a tap) takes the page's touches itself: it doesn't scroll (arrange), a scroll view would take them
    ctx.tapped_roots = set()
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\b(\w+)\s*[!?]*\s*\.\s*(?:getRoot\s*\(\s*\)|root)\s*[!?]*\s*\.\s*setOnClickListener\b', t):
            for tok in re.findall(r'\b([A-Z]\w*Binding)\s+%s\b|\b%s\s*:\s*([A-Z]\w*Binding)\b' % (m.group(1), m.group(1)), t):
                ctx.tapped_roots |= binding_layouts.get(tok[0] or tok[1], set())
    # a merge layout that a view class inflates into itself (XBinding.inflate(.., this, true), inflate(R.layout.x,
    # this)) has that class for its parent: its views stack as that class's children do (arrange)
    ctx.merge_hosts = {}
    for fq, ci in ctx.ji.by_fqn.items():
        t = read_clean(ci.path)
        for lay in set(l for tok in re.findall(r'\b([A-Z]\w*Binding)\s*\.\s*inflate\s*\([^;]*?,\s*this\s*,\s*true\s*\)',
                                                t) for l in binding_layouts.get(tok, ())) | {self_layout(ctx, fq)}:
            if lay in layout_root and layout_root[lay].fqn == 'merge' and \
                    os.path.basename(ci.path).split('.')[0] == fq.rsplit('.', 1)[-1]:
                ctx.merge_hosts.setdefault(lay, fq)
    ctx.sequences = sequences(files)
    stacked = {}

    def arrange_with_includes(lay):
        if lay not in stacked:
            stacked[lay] = 0
            incs = [v.include for v in walk_views(layout_root[lay]) if v.include in layout_root]
            start = max([arrange_with_includes(i) for i in incs] + [0])
            stacked[lay] = arrange(ctx, lay, layout_root[lay], layout_root, all_ids, gone, start)
        return stacked[lay]
    for lay in sorted(layout_root):
        arrange_with_includes(lay)
    hide_unread(layout_root)
    fill_readers(ctx, layout_root)
    for lay in sorted(ctx.strip_cells):
        own_width(layout_root[lay])
    for lay, root in sorted(layout_root.items()):
        write(os.path.join(res, 'layout', lay + '.xml'), XML_HEAD + view_xml(ctx, root, 0, True, lay))
        counts['layout'] += 1
    # a MotionLayout's scene: each transition the code reads, from an empty start to an empty end constraint set
    for scene, trs in sorted(ctx.scenes.items()):
        body = ''.join('    <Transition android:id="@id/%s" app:constraintSetStart="@id/start" '
                       'app:constraintSetEnd="@id/end" />\n' % tr for tr in sorted(trs))
        write(os.path.join(res, 'xml', scene + '.xml'), XML_HEAD + '<MotionScene xmlns:android="%s" xmlns:app="%s">\n%s'
              '    <ConstraintSet android:id="@id/start" />\n    <ConstraintSet android:id="@id/end" />\n'
              '</MotionScene>\n' % (ANDROID, APP_NS, body))
        counts['xml'] += 1

    if ctx.stub_fallback_used:
        fb = View('android.widget.FrameLayout')
        write(os.path.join(res, 'layout', STUB_FALLBACK + '.xml'), XML_HEAD + view_xml(ctx, fb, 0, True))
        counts['layout'] += 1
        note('layouts', '%s: written for ViewStubs whose inflated layout could not be traced' % STUB_FALLBACK)
    # ids: declare every app id no library declares
    id_items = []
    for n in sorted(all_ids):
        if not lib.has('id', n):
            id_items.append('    <item type="id" name="%s" />\n' % n)
    write(os.path.join(res, 'values/ids.xml'), values_file(id_items))
    counts['id'] = len(id_items)

    # public.xml
    pub = []
    for (tb, n), val in sorted(pins.items(), key=lambda kv: kv[1]):
        typ = {0x09: 'id', 0x06: 'color'}.get(tb) or TYPE_BY_BYTE.get(tb)
        if not typ:
            note('problems', 'pin %s 0x%08x: unknown type byte' % (n, val))
            continue
        pub.append('    <public type="%s" name="%s" id="0x%08x" />\n' % (typ, lib.orig.get((typ, n), n), val))
    write(os.path.join(res, 'values/public.xml'), values_file(pub))
    counts['public'] = len(pub)

    import verify_db
    mapper_cls = {}
    for lay, cl in lay2cls.items():
        for c in cl:
            mapper_cls.setdefault(lay, c)
    for msg in verify_db.verify(res, db_impl_of, ctx.hier,
                                lambda t, pth: resolve_type(ctx, t, pth), mapper_cls):
        note('binding check', msg)
    for name, body in nav_graphs:
        write(os.path.join(res, 'navigation', name + '.xml'), XML_HEAD + body)
        counts['navigation'] += 1
    gen_values(ctx, res, refs, use, lib, pins, counts)
    gen_files(ctx, res, assets, refs, use, lib, file_menus, counts, src)

    with open(args.report, 'w') as fh:
        fh.write('Generated by: python3 build/res-gen/gen_res.py --repo %s --aars %s\n' % (repo, aars))
        fh.write('counts: %s\n\n' % dict(sorted(counts.items())))
        for sec in sorted(report):
            fh.write('== %s (%d)\n' % (sec, len(report[sec])))
            for m in report[sec]:
                fh.write('  ' + m + '\n')
    print('counts:', dict(sorted(counts.items())))
    print('report:', args.report, {k: len(v) for k, v in report.items()})
    if args.check:
        sys.exit(link_and_check(repo))


def link_and_check(repo):
    import subprocess
    out = '/tmp/res-check'
    os.makedirs(out, exist_ok=True)
    env = dict(os.environ)
    if not os.path.exists(os.path.join(repo, 'src/main/AndroidManifest.xml')):
        man = os.path.join(out, 'AndroidManifest.xml')
        with open(man, 'w') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="%s" '
                     'package="jp.sybetix.app.android">\n    <application android:theme="@style/AppTheme" '
                     'android:icon="@mipmap/ic_launcher" android:label="@string/app_name" />\n</manifest>\n' % ANDROID)
        env['APP_MANIFEST'] = man
    r = subprocess.run(['bash', os.path.join(repo, 'build/link-res.sh'), os.path.join(out, 'link')], env=env)
    if r.returncode:
        print('link failed')
        return r.returncode
    return subprocess.run([sys.executable, os.path.join(os.path.dirname(os.path.abspath(__file__)), 'check_r.py'),
                           '--repo', repo, os.path.join(out, 'link/generated-sources/r')]).returncode


BIND_RE = (r'bind\s*<\s*(\w+)\s*>|\(\s*(\w+Binding\w*)\s*\)\s*DataBindingUtil\s*\.\s*bind'
           r'|DataBindingUtil\s*\.\s*<\s*(\w+)\s*>\s*bind'
           r'|\b(\w+Binding\w*)\s+\w+\s*=\s*DataBindingUtil\s*\.\s*bind')     # XBinding b = DataBindingUtil.bind(..)
STUB_BIND_AFTER = re.compile(
    BIND_RE +
    r'|\(\s*(\w+Binding\w*)\s+\w+\s*\)\s*->'                              # (XBinding b) -> ..
    r'|\{\s*\w+\s*:\s*(\w+Binding\w*)\??\s*->'                            # { b: XBinding -> ..
    r'|\bas\??\s+(\w+Binding\w*)|\bis\s+(\w+Binding\w*)')
# a layout whose root (bound as binding.rootLayout) the file adds its fragments to (addFragment(binding.rootLayout.id,
# f)): the fragment fills the root, at its top
def fragment_roots(text, lays, layout_root):
    fields = set(camel_to_snake(m.group(1)) for m in re.finditer(
        r'\b(?:add|replace)\w*\s*\(\s*\w+\s*\.\s*(\w+)\s*\.\s*(?:id\b|getId\s*\(\s*\))', text))
    return set(l for l in lays if l in layout_root and getattr(layout_root[l], 'field_id', False)
               and layout_root[l].id in fields)


# a binding class that a file names only to read another object's binding ((XBinding) fragment.binding, also held in a
# local: XBinding b = (XBinding) page.binding; Kotlin: holder.binding as XBinding) is that object's layout, not the
# file's: the file's own lookups don't go into it
def foreign_binding(text, tok):
    t = re.sub(r'^\s*import\s+[\w.]+;?\s*$', '', text, flags=re.M)
    cast = r'\(\s*' + tok + r'\s*\)\s*\(*(?:\s*\([A-Z][\w.]*\)\s*)?(?!this\b)\w+\)*(?:\s*\.\s*\w+)*?\s*\.\s*binding\b' \
        + r'|\b(?!this\b)\w+(?:\s*\.\s*\w+)*?\s*\.\s*binding\s+as\??\s+' + tok + r'\b'
    if not re.search(cast, t):
        return False
    t = re.sub(r'\b' + tok + r'\s+\w+\s*=\s*(?=\()', '', t)
    t = re.sub(r'\b(?:val|var)\s+\w+\s*:\s*' + tok + r'\s*=', '', t)
    return not re.search(r'\b' + tok + r'\b', re.sub(cast, '', t))


# x.requireView().findViewById(..), x.getView().findViewById(..), x.view?.findViewById(..): a lookup in the view of
# object x (EditIxtetiaProfileActivity's profileFragment), not of the file: it goes to the layouts of x's class
def foreign_view_class(ctx, p, text, lk):
    if lk.at is None or lk.kind != 'find':
        return None
    m = re.search(r'(?:(?<![\w.])|(?<=this\.))(\w+)\s*[!?]*\s*\??\.\s*(?:requireView\s*\(\s*\)|getView\s*\(\s*\)'
                  r'|view\s*[!?]*)$', text[max(0, lk.at - 120):lk.at] + re.match(r'[\w)!?]*', text[lk.at:]).group(0))
    fq = m and m.group(1) != 'this' and resolve_type(ctx, lookups.decl_type(text, m.group(1)), p)
    ci = ctx.ji.by_fqn.get(fq) if fq else None
    return ci.path if ci is not None and ci.path != p else None


# showStub<XBinding>(binding.field): the type comes before the field
STUB_BIND_BEFORE = re.compile(r'\b\w+\s*<\s*(\w+Binding\w*)\s*>\s*\(\s*[\w.!?()]*$')


# a method's declaration, its name given: fun x(..) {, void x(..) {, fun x(..): T {; not an if (..) { block
METHOD_DEF = r'(?:\bfun\s+|\b[\w<>\[\]]+\s+)(?!(?:if|for|while|when|switch|catch|synchronized)\b)(%s)\s*\([^()]*\)\s*' \
             r'(?::\s*[\w.?<>]+\s*)?\{'


def bound_layouts(ctx, binding_layouts, bm):
    """The layouts of the binding class a bind match names (a base binding: its impls' layouts)."""
    b = next(g for g in bm.groups() if g)
    return set(binding_layouts.get(b, ())) | ctx.by_base.get(b, set())


def root_bound(ctx, t, at, binding_layouts):
    """A holder built at `at` on the root of a binding that its method is given (MenuBaseViewHolder(binding.root) in
    bindContainedMenu(binding: ViewDataBinding, ..)): the layouts of the bindings that the file binds the locals it
    hands that method with (val menuBinding = DataBindingUtil.bind<ConstraintLayoutBinding>(inflated))."""
    defs = [d for d in re.finditer(METHOD_DEF % r'\w+', t) if d.start() < at]
    if not defs:
        return set()
    fn, out = defs[-1].group(1), set()
    for c in re.finditer(r'\b%s\s*\(\s*(\w+)\s*,' % fn, t):
        for d in re.finditer(r'\b%s\s*(?::\s*[\w.?<>]+\s*)?=\s*([^;\n]*)' % c.group(1), t):
            bm = re.search(BIND_RE, d.group(1))
            if bm:
                out |= bound_layouts(ctx, binding_layouts, bm)
    return out


def listener_bind(t, win):
    """The bind in a method of the file that a stub's inflate listener calls
    (setOnInflateListener((stub, inflated) -> onStubInflated(this, stub, inflated)) or this::onStubInflated)."""
    lm = re.search(r'\bsetOnInflateListener\s*\(', win)
    if not lm:
        return None
    for m in re.finditer(r'::\s*(\w+)|\b(\w+)\s*\(', call_args(win, lm.end() - 1)[0]):
        name = m.group(1) or m.group(2)
        dm = re.search(METHOD_DEF % name, t)
        bm = dm and STUB_BIND_AFTER.search(t[dm.end():dm.end() + 900])
        if bm:
            return bm
    return None


def stub_name_layout(idn, layouts):
    """A stub whose id names a stub layout (vsManualConfirm -> view_stub_thanks_manual_confirm_booking): the
    id's words, less the stub prefix, as one run of the layout's words; only when one layout fits."""
    words = [w for w in camel_to_snake(idn or '').split('_') if w]
    while words and words[0] in ('vs', 'vsb', 'view', 'stub'):
        words = words[1:]
    if not words:
        return None
    run = '_' + '_'.join(words) + '_'
    fits = [l for l in layouts if re.match(r'(view_)?stub_', l) and run in '_' + l + '_']
    return fits[0] if len(fits) == 1 else None


def binder_names(p):
    """The fields and methods of p's classes that their ButterKnife binders (X_ViewBinding, Outer$Inner_ViewBinding)
    bind: the binder that runs looks their views up by its own ids. Each field maps to the id its binder gives it
    (target.mCardView = Utils.findRequiredView(source, R.id.cardView, ..), target.imgMore =
    Utils.castView(source.findViewById(R.id.img_more), ..)), a method to None."""
    stem = re.sub(r'\.(java|kt)$', '', p)
    if stem.endswith('_ViewBinding'):
        return {}
    out = {}
    for q in glob.glob(glob.escape(stem) + '_ViewBinding.java') + glob.glob(glob.escape(stem) + '$*_ViewBinding.java'):
        t = read_clean(q)
        ids = dict(re.findall(r'\btarget\s*\.\s*(\w+)\s*=[^;]*?' + lookups.RID, t))
        out.update((n, ids.get(n)) for n in re.findall(r"\b(?:field|method) '(\w+)'", t))
    return out


def resolve_stubs(ctx, files, binding_layouts, bases, impls, known_layouts):
    """A ViewStub of a binding gets the layout whose binding the code binds the inflated view with (or, failing
    that, the stub layout its id names)."""
    texts = None
    binding_texts = [(os.path.basename(p)[:-5], read_clean(p)) for p in sorted(ctx.binding_files)]
    for layout, imp, s, v in ctx.stub_slots:
        base = ctx.ji.by_fqn.get(imp.base)
        params = bindings.parse_base_fields(base.path)[0] if base else []
        names = [n for t, n in params[3:]]
        k = imp.super_slots.index(s) if s in imp.super_slots else None
        field = names[k] if k is not None and k < len(names) else None
        target = None
        if field:
            fields = [field]
            if base:
                fields += [f for f, p in re.findall(r'\bthis\s*\.\s*(\w+)\s*=\s*(\w+)\s*;', read_clean(base.path))
                           if p == field and f != field]
            if texts is None:
                texts = [(p, read_clean(p)) for p in files if p not in ctx.binding_files]
            owners = {imp.base.rsplit('.', 1)[-1], imp.cls.rsplit('.', 1)[-1]}
            # a binding holding the stubs' binding as a field (binding.statsSection.errorStub) reaches them too
            owners |= {c for c, bt in binding_texts
                       if re.search(r'\b(?:%s)\s+\w+\s*;' % '|'.join(sorted(owners)), bt)}
            others = [names[imp.super_slots.index(s2)] for s2 in imp.stubs
                      if s2 != s and s2 in imp.super_slots and imp.super_slots.index(s2) < len(names)]
            for p, t in texts:
                if not any(re.search(r'\b' + o + r'\b', t) for o in owners):
                    continue
                for m in re.finditer(r'\.\s*(?:' + '|'.join(fields) + r')\b', t):
                    bm = STUB_BIND_BEFORE.search(t[max(0, m.start() - 80):m.start()])
                    if not bm:
                        win = t[m.end():m.end() + 900]
                        # the window ends where the code turns to another stub of the binding
                        om = re.search(r'\.\s*(?:' + '|'.join(others) + r')\b', win) if others else None
                        win = win[:om.start()] if om else win
                        bm = STUB_BIND_AFTER.search(win) or listener_bind(t, win)
                    if bm:
                        ls = sorted(bound_layouts(ctx, binding_layouts, bm))
                        if ls:
                            target = ls[0]
                            break
                if target:
                    break
        how = 'bound'
        if not target:
            target = stub_name_layout(v.id, known_layouts)
            how = 'named by its id'
        if target:
            ctx.stub_target[id(v)] = target
        note('view stubs', '%s slot %d (%s): %s' % (layout, s, field, ('%s (%s)' % (target, how)) if target
                                                     else STUB_FALLBACK))


def self_layout(ctx, fqn):
    """The layout a custom view class (or a superclass) inflates into itself: inflate(.., R.layout.x, this ..)."""
    for c in [fqn] + list(ctx.ji.superclass_chain(fqn) if fqn in ctx.ji.by_fqn else []):
        ci = ctx.ji.by_fqn.get(c)
        if ci is None:
            continue
        m = re.search(r'\binflate\s*\([^;]*?' + lookups.RLAY + r'\s*,\s*this\b', read_clean(ci.path))
        if m:
            return m.group(1)
    return None


def place_field_lookups(ctx, field_lookups, fields_of, layout_root, layout_lookups):
    """Lookups made through a binding field: an included layout's field sends them into that layout, a custom view
    that inflates its own layout into it sends them there; any other view holds them as its children (returned
    as (layout, view, lookups) for fill_field_view once the layout is complete)."""
    slot_views = {}

    def walk(lay, v):
        if v.slot is not None:
            slot_views[(lay, v.slot)] = v
        for c in v.children:
            walk(lay, c)
    for lay in fields_of:
        if lay in layout_root:
            walk(lay, layout_root[lay])
    into = collections.OrderedDict()
    for lay, lk in field_lookups:
        v = slot_views.get((lay, fields_of[lay][lk.field]))
        where = '%s.%s' % (lay, lk.field)
        if v is None:
            note('binding field lookups', '%s: no view for slot; %s left at the root' % (where, lk.id))
            layout_lookups[lay].append(lk)
            continue
        own = None if v.include else self_layout(ctx, v.fqn)
        if v.include or own:
            tgt = v.include or own
            note('binding field lookups', '%s -> %s in %s layout %s' % (where, lk.id, 'included' if v.include
                                                                        else v.fqn.split('.')[-1], tgt))
            layout_lookups[tgt].append(lk)
            continue
        note('binding field lookups', '%s -> %s inside %s' % (where, lk.id, v.id or v.tag))
        into.setdefault((lay, id(v)), (lay, v, []))[2].append(lk)
    return list(into.values())


def fill_field_view(ctx, lay, root, holder, views):
    """Put the views looked up through a binding field inside that field's view (moved there if placed elsewhere)."""
    cap = ctx.hier.capacity(holder.fqn) if holder.fqn else 'none'
    if cap == 'none':
        if holder.fqn != 'android.view.View':
            note('problems', '%s: %s (%s) cannot hold %s' % (lay, holder.id or holder.tag, holder.fqn,
                                                           [v.id for v in views]))
            return
        holder.fqn = 'android.widget.LinearLayout'
        cap = 'multi'
    target = holder
    if cap == 'single':
        if not holder.children:
            holder.children.append(View('android.widget.LinearLayout'))
        target = holder.children[0]
        if ctx.hier.capacity(target.fqn or 'android.view.View') != 'multi':
            note('problems', '%s: %s cannot hold %s' % (lay, holder.id or holder.tag, [v.id for v in views]))
            return

    def detach(v, idn):
        for c in list(v.children):
            if c.id == idn and c is not holder:
                v.children.remove(c)
                return c
            got = detach(c, idn)
            if got is not None:
                return got
        return None
    for nv in views:
        old = detach(root, nv.id)
        if old is not None:
            if old.fqn in (None, 'android.view.View'):
                old.fqn = nv.fqn
            nv = old
        target.children.append(nv)


def root_helpers(ctx, per_file, file_layouts, main_layouts, layout_lookups):
    """A helper class with no layout of its own whose static method looks views up in the view it is given
    (ViewUtils.setEmptyState(root, ..) -> setNoData(root, ..) -> root.findViewById(R.id.view_no_data)): the layouts of
    the files that call it with their own root hold those views."""
    for p, lks in per_file.items():
        if not lks or file_layouts.get(p):
            continue
        t = read_clean(p)
        looks = {}
        for m in re.finditer(r'\bstatic\s+[\w<>\[\]]+\s+(\w+)\s*\(\s*(?:final\s+)?View\s+(\w+)[^)]*\)\s*\{', t):
            body = lookups._block(t, m.end() - 1)
            looks[m.group(1)] = (m.group(2), body)
        ids = {}
        for name, (param, body) in looks.items():
            if re.search(r'\b' + param + r'\s*\.\s*findViewById\s*\(', body):
                ids[name] = set(re.findall(r'findViewById\s*\(\s*' + lookups.RID, body))
        for _ in range(3):
            for name, (param, body) in looks.items():
                for callee in re.findall(r'\b(\w+)\s*\(\s*' + param + r'\b', body):
                    if callee in ids and callee != name:
                        ids[name] = ids.get(name, set()) | ids[callee]
        ids = {n: i for n, i in ids.items() if i}
        if not ids:
            continue
        for ci in [c for c in ctx.ji.by_fqn.values() if c.path == p]:
            for q in file_layouts:
                if q == p:
                    continue
                # given the file's own root (rootView, binding.root, getView()), not a view of another object's
                called = set(n for n, arg in re.findall(r'\b' + ci.name + r'\s*\.\s*(\w+)\s*\(\s*((?:[^,;()]|\((?:[^;()]|\([^;()]*\))*\))*?)\s*[,)]',
                                                         read_clean(q)) if re.sub(r'\s', '', arg).split('.')[-1]
                             in ('root', 'rootView', 'view', 'itemView') or '.' not in arg or arg.endswith(')')) & set(ids)
                want = set().union(*[ids[n] for n in called]) if called else set()
                for lay in [l for l in main_layouts(q) if full_height(l)] if want else ():
                    layout_lookups[lay] += [lk for lk in lks if lk.id in want]
                    note('layouts', '%s: holds %s (%s calls %s.%s)' % (lay, ', '.join(sorted(want)),
                                                                     os.path.basename(q), ci.name, sorted(called)[0]))


def searched_texts(ctx, per_file, file_layouts, borrowed, fields_of, layout_root):
    """TextUtils.indexOf(binding.<field>.text, getString(R.string.s)) (or a variable holding it): the code looks
    for that string in the view's text, so the view shows it (android:text="@string/s")."""
    rstr = r'getString\s*\(\s*(?:[\w.]*R\s*\.\s*)?string\s*\.\s*(\w+)\s*\)'
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\bindexOf\s*\(\s*[\w!?.()]*?(\w+)\s*[!?]*\s*\.\s*(?:text|getText\s*\(\s*\))\s*,'
                             r'\s*(?:' + rstr + r'|(\w+)\s*\))', t):
            field, sname, var = m.group(1), m.group(2), m.group(3)
            if var:
                vm = None
                for vm in re.finditer(r'\b' + var + r'\s*(?::\s*\w+\s*)?=\s*[\w.!?()]*?' + rstr, t[:m.start()]):
                    pass
                sname = vm.group(1) if vm else None
            if not sname:
                continue
            for lay in sorted(set(file_layouts.get(p, set())) | borrowed.get(p, set())):
                slot = fields_of.get(lay, {}).get(field)
                if slot is None or lay not in layout_root:
                    continue

                def find(v):
                    if v.slot == slot and not v.include:
                        return v
                    for c in v.children:
                        got = find(c)
                        if got is not None:
                            return got
                    return None
                v = find(layout_root[lay])
                if v is not None and v.fqn and ctx.hier.is_subclass(v.fqn, 'android.widget.TextView'):
                    v.attrs['android:text'] = '@string/' + sname
                    note('layouts', '%s: %s shows @string/%s (%s searches its text for it)'
                         % (lay, v.id or v.tag, sname, os.path.basename(p)))


GENERIC_RECEIVERS = {'itemView', 'view', 'rootView', 'root', 'v', 'convertView', 'contentView', 'mView', 'parent',
                     'it', 'this', 'layout'}


def receiver_ids(t):
    """The ids that a file's view fields and locals hold: @BindView, its _ViewBinding's, x = findViewById(R.id.y)."""
    rid = lookups.RID
    ids = {}
    for m in re.finditer(r'@(?:field:)?BindView\s*\(\s*' + rid + r'\s*\)\s*(?:@\w+\s*)*(?:[\w.<>?]+\s+)*?(\w+)\s*[:;=]', t):
        ids[m.group(2)] = m.group(1)
    # the _ViewBinding class is what binds the fields at run time: its ids win over the annotations'
    for m in re.finditer(r'\btarget\s*\.\s*(\w+)\s*=\s*\w+\s*\.\s*\w+\s*\(\s*\w+\s*,\s*' + rid, t):
        ids[m.group(1)] = m.group(2)
    for m in re.finditer(r'\b(\w+)\s*(?::[^=;\n]*)?=\s*[^;\n=]*?\b(?:findViewById|requireViewById)\b[^;\n]*?' + rid, t):
        ids.setdefault(m.group(1), m.group(2))
    return ids


ADAPTERS = ('androidx.recyclerview.widget.RecyclerView$Adapter', 'androidx.recyclerview.widget.RecyclerView.Adapter')


def adapter_rows(ctx, fqn, binding_layouts):
    """The layouts that an adapter class inflates in its own body (R.layout.x, XBinding.inflate(..)): its rows."""
    ci = ctx.ji.by_fqn.get(fqn)
    t = read_clean(ci.path) if ci else ''
    m = re.search(r'\b(?:class|object)\s+' + ci.name + r'\b', t) if ci else None
    b = t.find('{', m.end()) if m else -1
    if b < 0:
        return set()
    body = lookups._block(t, b)
    rows = set(lookups.layout_refs(body))
    for tok in re.findall(r'\b([A-Z]\w*Binding\w*)\s*\.\s*inflate\b', body):
        rows |= binding_layouts.get(tok, set())
    return rows


def assigned(t, prop, setter):
    """(receiver, value) of each x.setProp(v) / x.prop = v, also prop = v in an x.apply { } / with(x) { } block."""
    out = []
    for m in re.finditer(r'(\w+)\s*\)?\s*[!?]*\s*\.\s*' + setter + r'\s*\(', t):
        out.append((m.group(1), call_args(t, m.end() - 1)[0]))
    for m in re.finditer(r'(?:(\w+)\s*\)?\s*[!?]*\s*\.\s*|^[ \t]*)' + prop + r'\s*=(?!=)([^;\n]*)', t, re.M):
        recv = m.group(1)
        if recv is None:
            blocks = list(re.finditer(r'(\w+)\s*[!?]*\s*\.\s*(?:apply|run|also)\s*\{|\bwith\s*\(\s*(?:[\w!?]+\s*\.\s*)*(\w+)'
                                      r'\s*[!?]*\s*\)\s*\{', t[:m.start()]))
            # (the innermost block that holds it: not one that closed before it)
            blocks = [b for b in blocks if b.end() - 1 + len(lookups._block(t, b.end() - 1)) > m.start()]
            recv = blocks and (blocks[-1].group(1) or blocks[-1].group(2))
        if recv:
            out.append((recv, m.group(2)))
    return out


def value_classes(ctx, t, p, val):
    """The classes a value names: the classes it makes, or the declared types of the getters and fields it reads
    (PostDetailAdapter getPostsAdapter(), val a: A, val a = A(..), val a by lazy { A(..) })."""
    out = set()
    for tok in re.findall(r'\b[A-Za-z]\w*', val):
        if tok[0].islower():
            dm = re.search(r'\b([A-Z]\w*)(?:<[^;{()]*?>)?\s+' + tok + r'\s*[(;=]|\b(?:val|var|fun)\s+' +
                           tok + r'\s*(?:\(\s*\))?\s*(?::\s*([A-Z]\w*)|(?:=|by\s+lazy\s*\{)\s*([A-Z]\w*)\s*\()', t)
            tok = dm and (dm.group(1) or dm.group(2) or dm.group(3))
        f = tok and resolve_type(ctx, tok, p)
        if f:
            out.add(f)
    return out


def row_strips(ctx, binding_layouts, fields_of, layout_root, owners):
    """A list in a row layout (one that an adapter inflates as its rows, not a full-height screen) whose layout
    manager the code never sets is a strip that scrolls sideways: a horizontal LinearLayoutManager. The rows of
    its adapters (the layouts they inflate) take their own width, and so do their views that would fill it."""
    adapters = sorted(f for f in ctx.ji.by_fqn if any(ctx.hier.is_subclass(f, a) for a in ADAPTERS))
    row_lays = set()
    for f in adapters:
        row_lays |= adapter_rows(ctx, f, binding_layouts)
    cells = {}
    for lay in sorted(row_lays):
        root = layout_root.get(lay)
        if root is None or full_height(lay):
            continue
        lists = [v for v in walk_views(root) if is_a(ctx, v, FILLERS[2:3]) and 'app:layoutManager' not in v.attrs]
        if not lists:
            continue
        # the files that own the row, with their ButterKnife binders
        texts = [(p, '\n'.join(read_clean(q) for q in [p] + glob.glob(glob.escape(re.sub(r'\.(java|kt)$', '', p)) +
                                                                        '*_ViewBinding.java')))
                 for p in sorted(owners.get(lay, ()))]
        fields = fields_of.get(lay, {})
        for p, t in texts:
            ids = receiver_ids(t)
            ids.update((i, i) for i in re.findall(r'\(\s*' + lookups.RID +
                                                  r'\s*\)\s*[!?]*\s*\.\s*(?:setLayoutManager|layoutManager)\b', t))
            for recv, _ in assigned(t, 'layoutManager', 'setLayoutManager'):
                x = find_view(root, recv, fields, ids) if recv not in GENERIC_RECEIVERS else None
                lists = [v for v in lists if v is not x]
        for x in lists:
            x.attrs['xmlns:app'] = APP_NS
            x.attrs['app:layoutManager'] = 'androidx.recyclerview.widget.LinearLayoutManager'
            x.attrs['android:orientation'] = 'horizontal'
            used = set()
            for p, t in texts:
                ids = receiver_ids(t)
                for recv, val in assigned(t, 'adapter', 'setAdapter'):
                    if recv in GENERIC_RECEIVERS or find_view(root, recv, fields, ids) is not x:
                        continue
                    used |= value_classes(ctx, t, p, val) & set(adapters)
            for f in sorted(used):
                for c in adapter_rows(ctx, f, binding_layouts):
                    cells.setdefault(c, set()).add('%s %s' % (lay, x.id or x.tag))
            note('layouts', '%s: %s is a sideways strip (its layout manager is not the code\'s; rows of %s)'
                 % (lay, x.id or x.tag, ', '.join(f.rsplit('.', 1)[-1] for f in sorted(used)) or 'no known adapter'))
    ctx.strip_cells = set()
    for c, why in sorted(cells.items()):
        if c in layout_root and not full_height(c):
            ctx.strip_cells.add(c)
            note('layouts', '%s: a cell of the strip %s, at its own width' % (c, ', '.join(sorted(why))))


def own_width(v):
    """A strip's cell (once arranged): its views that would fill the strip's width take their own."""
    if getattr(v, 'size', None) is None and getattr(v, 'width', 'match_parent') == 'match_parent':
        v.width = 'wrap_content'
    for c in v.children:
        own_width(c)


def parent_casts(ctx, per_file, file_layouts, borrowed, fields_of, layout_root):
    """(x.layoutParams as P.LayoutParams) / (P.LayoutParams) x.getLayoutParams(): x's parent is a P; a.indexOfChild(b):
    b is a child of a. A view whose parent is not such a view moves into the nearest such view before it in the
    layout; with none there, a root whose type no code gave becomes a P. (x.parent as View).visibility = ..: x gets a
    parent of its own, a LinearLayout holding it alone, also in the layouts that the file's layouts include."""
    src = ctx.ji.root
    rid = lookups.RID
    ctx.scenes = {}
    for p in per_file:
        t = read_clean(p)
        stem = re.sub(r'\.(java|kt)$', '', p)
        for q in glob.glob(glob.escape(stem) + '*_ViewBinding.java'):
            t += '\n' + read_clean(q)
        ids = receiver_ids(t)
        wants = []     # (receiver, parent class or None, parent receiver or None)
        # a local holding a view (View sheet = mRlAvailableTime;) or its layout params (lp = sheet.getLayoutParams())
        alias = {a: b for a, b in re.findall(r'\b(?:View|val|var|final\s+View)\s+(\w+)\s*(?::\s*View\??\s*)?=\s*'
                                              r'(?:this\s*\.\s*)?(\w+)\s*[;\n]', t)}
        lp_of = {a: alias.get(b, b) for a, b in re.findall(
            r'\b(\w+)\s*(?::[^=;\n]*)?=\s*(\w+)\s*[!?]*\s*\.\s*(?:getLayoutParams\s*\(\s*\)|layoutParams\b)', t)}
        behaviors = []  # (receiver, behavior class): ((P.LayoutParams) lp).getBehavior() checked as / cast to B
        for lp, recv in lp_of.items():
            for m in re.finditer(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*' + lp + r'\b|\b' + lp +
                                 r'\s+(?:instanceof|is|as\??)\s+([\w.]+)\.LayoutParams\b', t):
                wants.append((recv, m.group(1) or m.group(2), None, None))
            for m in re.finditer(r'\b(\w+)\s*(?::[^=;\n]*)?=\s*\(\s*\([\w.]+\.LayoutParams\s*\)\s*' + lp +
                                 r'\s*\)\s*\.\s*getBehavior\s*\(\s*\)', t):
                bm = re.search(r'\b' + m.group(1) + r'\s+(?:instanceof|is)\s+(\w+)|\(\s*\(\s*(\w+)\s*\)\s*' + m.group(1) + r'\b',
                               t[m.end():])
                if bm:
                    behaviors.append((recv, bm.group(1) or bm.group(2)))
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*layoutParams\s*\)?\s*as\s+([\w.]+)\.LayoutParams\b', t):
            wants.append((m.group(1), m.group(2), None, None))
        for m in re.finditer(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*[\w!?.()]*?(\w+)\s*\.\s*getLayoutParams\s*\(\s*\)', t):
            wants.append((m.group(2), m.group(1), None, None))
        # x.run { layoutParams as P.LayoutParams }: the block's receiver is x
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*(?:run|apply)\s*\{', t):
            cm = re.search(r'(?<![.\w])layoutParams\s*[!?]*\s*as\??\s+([\w.]+)\.LayoutParams\b', lookups._block(t, m.end() - 1))
            if cm:
                wants.append((m.group(1), cm.group(1), None, None))
        # x.setLayoutParams(new P.LayoutParams(..)) / x.setLayoutParams(lp) with D.LayoutParams lp = new P.LayoutParams:
        # x's parent is a D (the declared type), else a P
        made = {}
        for m in re.finditer(r'(?:\b([\w.]+)\.LayoutParams\s+|\b(?:val|var)\s+)(\w+)\s*=\s*(?:new\s+)?([\w.]+)\.LayoutParams\s*\(', t):
            made.setdefault(m.group(2), []).append((m.start(), m.group(1) or m.group(3)))
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*(?:setLayoutParams\s*\(|layoutParams\s*=(?!=))\s*(?:new\s+([\w.]+)\.LayoutParams\b|(\w+)\s*[);\n])', t):
            cls = m.group(2) or next((c for at, c in reversed(made.get(m.group(3) or '', [])) if at < m.start()), None)
            if cls and cls.split('.')[-1] not in ('ViewGroup', 'MarginLayoutParams'):
                wants.append((m.group(1), cls, None, 'replaces its layout params'))
        # a.removeAllViews() .. a.addView(b): a layout's view b is put back into a, so it was a's child
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\.\s*addView\s*\(\s*(\w+)\s*\)', t):
            if re.search(r'\b' + m.group(1) + r'\s*[!?]*\s*\.\s*(?:removeAllViews\s*\(\s*\)|removeView\s*\(\s*' + m.group(2) + r'\s*\))',
                         t[max(0, m.start() - 8000):m.start()]):
                wants.append((m.group(2), None, m.group(1), '%s.addView(%s) after emptying it' % (m.group(1), m.group(2))))
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\.\s*indexOfChild\s*\(\s*[\w!?.()]*?(\w+)\s*\)', t):
            wants.append((m.group(2), None, m.group(1), '%s.indexOfChild(%s)' % (m.group(1), m.group(2))))
        # (x.parent as View).visibility = .. / ((View) x.getParent()).setVisibility(..): x's parent, which the code shows
        # or hides, holds x alone
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*(?:parent\s+as\??\s+View|getParent\s*\(\s*\))\s*\)\s*[!?]*\s*\??\.\s*'
                             r'(?:visibility\s*=(?!=)|setVisibility\s*\()', t):
            wants.append((m.group(1), 'android.widget.LinearLayout', None, 'shows or hides its parent'))
        # scrollToView(v) { .. sv.smoothScrollTo(0, <v's offset>) }: every view the file scrolls to is inside sv
        for m in re.finditer(r'\b(?:fun\s+(\w+)\s*\(\s*(\w+)\s*:\s*View\??\s*\)|(\w+)\s*\(\s*(?:final\s+)?View\s+(\w+)\s*\))'
                             r'[^{;]*\{', t):
            name, param = m.group(1) or m.group(3), m.group(2) or m.group(4)
            body = lookups._block(t, m.end() - 1)
            # the scroll view by name, or looked up in place: findViewById<NestedScrollView>(R.id.x)!!.smoothScrollTo
            sm = re.search(r'(?:(\w+)|findViewById\s*(?:<[^<>]*>)?\s*\(\s*' + rid + r'\s*\))\s*[!?]*\s*\.\s*'
                           r'(?:smoothScrollTo|scrollTo)\s*\(', body)
            if not sm or not re.search(r'\b' + param + r'\b', body[:sm.start()]):
                continue
            scroller = sm.group(1) or sm.group(2)
            if sm.group(2):
                ids.setdefault(scroller, scroller)
            for cm in re.finditer(r'\b' + name + r'\s*\(\s*[\w.()!?]*?findViewById\s*(?:<[^<>]*>)?\s*\(\s*' + rid + r'\s*\)', t):
                ids.setdefault(cm.group(1), cm.group(1))
                wants.append((cm.group(1), None, scroller, '%s(%s) scrolls %s to it' % (name, cm.group(1), scroller)))
            # scrollToView(binding.header.line2Text): the view the binding field names first (an include's own
            # view) goes inside the scroll view
            for cm in re.finditer(r'\b' + name + r'\s*\(\s*(?:this\s*\.\s*|\w*[Bb]inding\w*\s*(?:\(\s*\))?\s*[!?]*\s*\.\s*)?'
                                  r'(\w+)[\w.!?]*\s*\)', t):
                if cm.start() != m.start() and cm.group(1) != param:
                    wants.append((cm.group(1), None, scroller, '%s(%s) scrolls %s to it' % (name, cm.group(1), scroller)))
        lms = []       # (x.layoutManager as GridLayoutManager): the list's layout manager in the layout is that one
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*layoutManager\s*[!?]*\s*\)?\s*as\s+(\w*LayoutManager)\b', t):
            lms.append((m.group(1), m.group(2)))
        for m in re.finditer(r'\(\s*(\w*LayoutManager)\s*\)\s*[\w!?.()]*?(\w+)\s*\.\s*getLayoutManager\s*\(\s*\)', t):
            lms.append((m.group(2), m.group(1)))
        # x.addOnOffsetChangedListener(..): the code follows how far the app bar x has collapsed
        bars = re.findall(r'(\w+)\s*[!?]*\s*\.\s*addOnOffsetChangedListener\s*\(', t)
        # x.getTransition(R.id.t): the MotionLayout x has a scene with the transition t
        motions = re.findall(r'(\w+)\s*[!?]*\s*\.\s*getTransition\s*\(\s*' + rid, t)
        if not wants and not lms and not bars and not motions:
            continue
        targets = sorted(set(file_layouts.get(p, set())) | borrowed.get(p, set()))
        # (a view whose parent the code shows or hides also in the layouts those include, reached through the include's
        # binding: salonSection.binding.descriptionText, include_salon_top's salonDesTxt)
        included = sorted({v.include for l in targets if l in layout_root for v in walk_views(layout_root[l])
                           if v.include} - set(targets))
        for recv in bars:
            for lay in targets:
                x = find_view(layout_root[lay], recv, fields_of.get(lay, {}), ids) if lay in layout_root else None
                if x is not None and is_a(ctx, x, BARS[-1:]):
                    x.collapsing = True
        for recv, tr in motions:
            for lay in targets:
                x = find_view(layout_root[lay], recv, fields_of.get(lay, {}), ids) if lay in layout_root else None
                if x is not None and is_a(ctx, x, ('androidx.constraintlayout.motion.widget.MotionLayout',)):
                    scene = 'scene_%s_%s' % (lay, camel_to_snake(x.id or x.tag or recv))
                    x.attrs['xmlns:app'] = APP_NS
                    x.attrs['app:layoutDescription'] = '@xml/' + scene
                    ctx.scenes.setdefault(scene, set()).add(tr)
        for recv, bcls in behaviors:
            bfq = resolve_type(ctx, bcls, p)
            for lay in targets:
                x = find_view(layout_root[lay], recv, fields_of.get(lay, {}), ids) if lay in layout_root else None
                if x is not None and bfq:
                    x.attrs['xmlns:app'] = APP_NS
                    x.attrs['app:layout_behavior'] = bfq
                    note('layouts', '%s: %s has the %s behaviour (%s reads it)' % (lay, x.id or x.tag, bcls,
                                                                                  os.path.basename(p)))
        for recv, lmcls in lms:
            lmfq = resolve_type(ctx, lmcls, p)
            if recv in GENERIC_RECEIVERS or not lmfq or lmfq.endswith('.LayoutManager'):
                continue
            for lay in targets:
                root = layout_root.get(lay)
                x = find_view(root, recv, fields_of.get(lay, {}), ids) if root is not None else None
                if x is None or not x.fqn or not ctx.hier.is_subclass(x.fqn, 'androidx.recyclerview.widget.RecyclerView'):
                    continue
                cur = x.attrs.get('app:layoutManager')
                if cur and (cur == lmfq or ctx.hier.is_subclass(cur, lmfq)):
                    continue
                if cur and not ctx.hier.is_subclass(lmfq, cur):
                    note('problems', '%s: %s is cast to %s and %s' % (lay, x.id or x.tag, cur, lmfq))
                    continue
                x.attrs['xmlns:app'] = APP_NS
                x.attrs['app:layoutManager'] = lmfq
                note('layouts', '%s: %s lays out with %s (%s casts it)' % (lay, x.id or x.tag, lmcls, os.path.basename(p)))
        for recv, pcls, precv, why in wants:
            if recv in GENERIC_RECEIVERS or (precv or '') in GENERIC_RECEIVERS:
                continue
            alone = why == 'shows or hides its parent'
            pfq = None
            if pcls:
                pfq = resolve_type(ctx, pcls.split('.')[-1] if pcls.count('.') == 0 else pcls, p)
                if not pfq or not ctx.hier.is_view(pfq) or ctx.hier.capacity(pfq) != 'multi' \
                        or pfq in ('android.view.ViewGroup',):
                    continue
            for lay in targets + (included if alone else []):
                root = layout_root.get(lay)
                if root is None:
                    continue
                x = find_view(root, recv, fields_of.get(lay, {}), ids)
                if x is None or x is root or (x.include and not precv):
                    continue
                x.direct = True
                # (no child of a stack hangs on one whose layout params the code replaces: arrange)
                x.params_replaced = getattr(x, 'params_replaced', False) or why == 'replaces its layout params'
                # (one that the code only scrolls to only has to stay in that scroll view: form_rows)
                x.scrolled = getattr(x, 'scrolled', True) and 'scrolls' in (why or '')
                if precv and x.include:
                    # DataBinding finds an included layout only under its own parent view: that one moves
                    x = parent_in(root, x)
                    if x is None or x is root:
                        continue
                if precv:
                    par = find_view(root, precv, fields_of.get(lay, {}), ids)
                    if par is None or par is x or not par.fqn or ctx.hier.capacity(par.fqn) == 'none':
                        continue
                    if ctx.hier.capacity(par.fqn) == 'single':
                        if contains(par, x):
                            continue
                        if not par.children:
                            w = View('android.widget.LinearLayout')
                            w.attrs['android:orientation'] = 'vertical'
                            par.children.append(w)
                        par = par.children[0]
                        if not par.fqn or ctx.hier.capacity(par.fqn) != 'multi':
                            continue
                    if contains(x, par):
                        continue
                    if move_under(root, x, par):
                        note('layouts', '%s: %s moved into %s (%s: %s)' % (
                            lay, x.id or x.tag, par.id or par.tag or precv, os.path.basename(p), why))
                    continue
                order, parent_of = [], {}

                def walk(v):
                    order.append(v)
                    for c in v.children:
                        parent_of[id(c)] = v
                        walk(c)
                walk(root)
                cur = parent_of.get(id(x))
                if cur is None or (len(cur.children) == 1 if alone else cur.fqn and cur.fqn != 'merge'
                                   and ctx.hier.is_subclass(cur.fqn, pfq)):
                    continue
                inside = set()

                def mark(v):
                    inside.add(id(v))
                    for c in v.children:
                        mark(c)
                mark(x)
                before = order[:order.index(x)]
                cands = [v for v in before if id(v) not in inside and v.fqn and not v.include and v.fqn != 'merge'
                         and ctx.hier.is_subclass(v.fqn, pfq) and ctx.hier.capacity(v.fqn) == 'multi' and not alone]
                if cands:
                    move_under(root, x, cands[-1])
                    note('layouts', '%s: %s moved into %s (%s casts its layout params to %s)' % (
                        lay, x.id or x.tag, cands[-1].id or cands[-1].tag, os.path.basename(p), pcls))
                elif not x.include and cur.fqn != 'merge' and ctx.hier.capacity(cur.fqn) == 'multi':
                    # with no such view before it, x gets one of its own in its place
                    w = View(concrete(ctx, pfq))
                    cur.children[cur.children.index(x)] = w
                    w.children.append(x)
                    note('layouts', '%s: %s wrapped in a %s (%s %s)' % (
                        lay, x.id or x.tag, pcls, os.path.basename(p), why if alone else 'gives it its layout params'))
                elif cur is root and getattr(root, 'default_type', False):
                    root.fqn = concrete(ctx, pfq)
                    root.default_type = False
                    root.attrs.pop('android:orientation', None)
                    note('layouts', '%s: root made a %s (%s casts the layout params of %s)' % (
                        lay, pfq.split('.')[-1], os.path.basename(p), x.id))
                else:
                    note('problems', '%s: %s needs a %s parent (%s); none fits' % (lay, x.id or x.tag, pcls,
                                                                                os.path.basename(p)))


def given_views(ctx, per_file, file_layouts, layout_root):
    """A method that looks views up in the view it is given (view.findViewById(R.id.x)), casting it to a class
    ((view as CardView)): each view the file hands it (bindBonusView(findViewById(R.id.bonusGoldView), ..)) is of that
    class and holds those views, the first one the layout's own, the others copies (one card each)."""
    rid = lookups.RID
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\bfun\s+(\w+)\s*\(([^()]*)\)\s*(?::\s*[\w.?]+\s*)?\{|\b(\w+)\s*\(([^()]*)\)\s*\{', t):
            name = m.group(1) or m.group(3)
            for k, prm in enumerate(split_args(m.group(2) or m.group(4) or '')):
                pm = re.match(r'(\w+)\s*:\s*View\??$|(?:final\s+)?View\s+(\w+)$', prm.strip())
                if not pm:
                    continue
                var = pm.group(1) or pm.group(2)
                body = lookups._block(t, m.end() - 1)
                inner = list(dict.fromkeys(re.findall(r'\b' + var + r'\s*[!?]*\s*\.\s*(?:findViewById|requireViewById)\s*'
                                                      r'(?:<[^<>]*>)?\s*\(\s*' + rid, body)))
                if not inner:
                    continue
                cm = re.search(r'\(\s*' + var + r'\s+as\??\s+([\w.]+)\s*\)|\(\s*\(\s*([\w.]+)\s*\)\s*' + var + r'\b', body)
                cls = resolve_type(ctx, cm.group(1) or cm.group(2), p) if cm else None
                passed = []
                for c in re.finditer(r'(?<![\w.])' + name + r'\s*\(', t):
                    if c.start() == m.start() or c.start() == m.start(1 if m.group(1) else 3):
                        continue
                    args = split_args(call_args(t, c.end() - 1)[0])
                    am = len(args) > k and re.match(r'(?:findViewById|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*' + rid + r'\s*\)$',
                                                    args[k].strip())
                    if am and am.group(1) not in passed:
                        passed.append(am.group(1))
                for lay in sorted(file_layouts.get(p, ())):
                    root = layout_root.get(lay)
                    nodes = {}
                    for v in walk_views(root) if root is not None else ():
                        if v.id and not v.include:
                            nodes.setdefault(v.id, v)
                    holders = [nodes[i] for i in passed if i in nodes and nodes[i] is not root]
                    if not holders or any(h.children for h in holders):
                        continue
                    views = [nodes[i] for i in inner if i in nodes and nodes[i] not in holders and nodes[i] is not root]
                    for n, h in enumerate(holders):
                        if cls and ctx.hier.is_view(cls) and ctx.hier.capacity(cls) != 'none':
                            h.fqn = concrete(ctx, cls)
                        elif h.fqn == 'android.view.View':
                            h.fqn = 'android.widget.LinearLayout'
                        for x in views:
                            if n == 0:
                                move_under(root, x, h)
                            else:
                                h.children.append(copy.deepcopy(x))
                    note('layouts', '%s: %s hold %s (%s(%s) looks them up in the view it is given)' % (
                        lay, ', '.join(h.id for h in holders), ', '.join(x.id for x in views), name, var))


def list_headers(ctx, per_file, file_layouts, borrowed, fields_of, layout_root):
    """An empty AppBarLayout that the code sizes (lp = x.getLayoutParams(); lp.height = ..; x.setLayoutParams(lp)) or
    expands (x.setExpanded(..)), alone in the CoordinatorLayout that its layout params are cast to (parent_casts),
    heads the list beside that CoordinatorLayout that the code gives an adapter: the list goes into the
    CoordinatorLayout below the app bar as its scrolling view (appbar_scrolling_view_behavior), so that scrolling it
    collapses the app bar, and the CoordinatorLayout, holding the list, takes the height left (arrange). The app bar
    holds a frame that scrolls away with the list, as high as the app bar where the code sizes it, with the pictures
    beside that CoordinatorLayout over one another: the first that the code gives a picture (x.setImage..(..),
    ..into(x)) fills it, and so do the others but those the code makes tappable, which keep their size in its bottom
    corner (the photo picker's crop view, the avatar border over it and the expand icon, above the photo grid)."""
    given = r'(\w+)\s*[!?]*\s*\.\s*setImage\w*\s*\(|\.\s*into\s*\(\s*(?:\w+\s*[!?]*\.\s*)*(\w+)\s*\)'
    for p in per_file:
        t = read_clean(p)
        stem = re.sub(r'\.(java|kt)$', '', p)
        for q in glob.glob(glob.escape(stem) + '*_ViewBinding.java'):
            t += '\n' + read_clean(q)
        # x.getLayoutParams().height = .. / x.layoutParams.height = .., or through a local that holds them (also cast:
        # P.LayoutParams lp = (P.LayoutParams) x.getLayoutParams(); lp.height = ..)
        sized = set(re.findall(r'(\w+)\s*[!?]*\s*\??\.\s*(?:getLayoutParams\s*\(\s*\)|layoutParams)\s*[!?]*\s*\.\s*'
                               r'height\s*=(?!=)', t))
        for m in re.finditer(r'\b(\w+)\s*(?::[^=;\n]*)?=\s*(?:\(\s*[\w.]+\s*\)\s*)?\(?\s*(\w+)\s*[!?]*\s*\.\s*'
                             r'(?:getLayoutParams\s*\(\s*\)|layoutParams\b)', t):
            if re.search(r'\b' + m.group(1) + r'\s*\.\s*height\s*=(?!=)', t[m.end():]):
                sized.add(m.group(2))
        expanded = set(re.findall(r'(\w+)\s*[!?]*\s*\??\.\s*setExpanded\s*\(', t))
        if not sized | expanded:
            continue
        filled = [recv for recv, val in assigned(t, 'adapter', 'setAdapter')]
        pictured = {a or b for a, b in re.findall(given, t)}
        tapped = set(re.findall(r'(\w+)\s*[!?]*\s*\??\.\s*setOnClickListener\s*\(', t))
        ids = receiver_ids(t)
        for lay in sorted(set(file_layouts.get(p, set())) | borrowed.get(p, set())):
            root = layout_root.get(lay)
            fields = fields_of.get(lay, {})
            for recv in sorted(sized | expanded) if root is not None else ():
                ab = find_view(root, recv, fields, ids)
                co = ab is not None and parent_in(root, ab)
                par = co and parent_in(root, co)
                if not par or ab.children or not is_a(ctx, ab, BARS[-1:]) or not is_a(ctx, co, PILES) \
                        or co.children != [ab]:
                    continue
                body = next((x for x in (find_view(root, r, fields, ids) for r in filled) if x is not None
                             and x in par.children and is_a(ctx, x, FILLERS[2:])), None)
                if body is None:
                    continue
                shown = [find_view(root, r, fields, ids) for r in sorted(pictured)]
                taps = [find_view(root, r, fields, ids) for r in sorted(tapped)]
                pics = [c for c in par.children if c is not co and not c.children and not c.include
                        and not getattr(c, 'direct', False) and is_a(ctx, c, ('android.widget.ImageView',))]
                pics.sort(key=lambda c: c not in shown)
                par.children = [c for c in par.children if c is not body and c not in pics]
                body.direct = True
                body.attrs['xmlns:app'] = APP_NS
                body.attrs['app:layout_behavior'] = '@string/appbar_scrolling_view_behavior'
                co.children.append(body)
                if not pics:
                    continue
                frame = View('android.widget.FrameLayout')
                frame.attrs['xmlns:app'] = APP_NS
                frame.attrs['app:layout_scrollFlags'] = 'scroll'
                if recv in sized:
                    frame.height = 'match_parent'
                frame.overlaid = True
                frame.children = pics
                ab.children = [frame]
                for k, c in enumerate(pics):
                    c.direct = True
                    if k and c in taps:
                        c.attrs['android:layout_gravity'] = 'bottom|start'
                    else:
                        c.size = ('match_parent', 'match_parent')
                note('layouts', '%s: %s heads %s in %s, holding %s (%s sizes or expands it)' % (
                    lay, ab.id or recv, body.id or body.tag, co.id or co.tag or 'a CoordinatorLayout',
                    ', '.join(c.id or c.tag for c in pics), os.path.basename(p)))


def ratio_frames(ctx, per_file, file_layouts, fields_of, layout_root):
    """An empty view whose shape the code sets (x.run { (layoutParams as ConstraintLayout.LayoutParams)
    .dimensionRatio = .. }, lp = x.layoutParams; lp.dimensionRatio = ..) is the frame of what its layout shows at
    that shape: the view class that takes its own position as an offset into its picture (CropImageView, which crops
    what it shows) fills it, the frame keeps its shape in the space its parent has (0dp, constrained to the four
    sides) and that parent takes the height that is left."""
    offset = r'\(\s*get(?:Top|Left)\s*\(\s*\)\s*\+'
    for p in per_file:
        t = read_clean(p)
        recvs = [m.group(1) for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*(?:run|apply)\s*\{', t)
                 if re.search(r'(?<![\w.])(?:\w+\s*\.\s*)?dimensionRatio\s*=(?!=)', lookups._block(t, m.end() - 1))]
        for m in re.finditer(r'\b(\w+)\s*(?::[^=;\n]*)?=\s*\(?\s*(\w+)\s*[!?]*\s*\.\s*(?:getLayoutParams\s*\(\s*\)|layoutParams\b)', t):
            if re.search(r'\b' + m.group(1) + r'\s*\.\s*(?:dimensionRatio\s*=(?!=))', t[m.end():]):
                recvs.append(m.group(2))
        if not recvs:
            continue
        ids = receiver_ids(t)
        for lay in sorted(file_layouts.get(p, ())):
            root = layout_root.get(lay)
            if root is None:
                continue
            for recv in recvs:
                x = find_view(root, recv, fields_of.get(lay, {}), ids)
                par = x is not None and parent_in(root, x)
                shown = next((v for v in walk_views(root) if v.fqn in ctx.ji.by_fqn and not v.children and
                              re.search(offset, read_clean(ctx.ji.by_fqn[v.fqn].path))), None)
                if not par or x.children or shown is None or not is_a(ctx, par, STACKS[:1]) \
                        or ctx.hier.capacity(x.fqn) != 'multi':
                    continue
                move_under(root, shown, x)
                shown.size = ('match_parent', 'match_parent')
                x.size = ('0dp', '0dp')
                x.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintTop_toTopOf': 'parent',
                                'app:layout_constraintBottom_toBottomOf': 'parent',
                                'app:layout_constraintStart_toStartOf': 'parent',
                                'app:layout_constraintEnd_toEndOf': 'parent'})
                par.fill = True
                note('layouts', '%s: %s fills %s, the frame whose shape %s sets' % (
                    lay, shown.id, x.id or recv, os.path.basename(p)))


def centred_views(ctx, per_file, file_layouts, borrowed, fields_of, layout_root):
    """Views whose ConstraintLayout params the code centres (lp = x.layoutParams as ConstraintLayout.LayoutParams,
    (ConstraintLayout.LayoutParams) x.getLayoutParams(); lp.horizontalBias / lp.verticalBias = 0.5f) lie over one
    another, each constrained to the four sides of their ConstraintLayout, which fills its page (it takes the height
    that is left); one whose params the code sets to WRAP_CONTENT wraps its picture, the others fill the layout (the
    image editor's page: the photo's MotionImageVIew over its GPUImageView)."""
    for p in per_file:
        t = read_clean(p)
        found = [(m.end(), m.group(1), m.group(2)) for m in re.finditer(
            r'\b(?:val|var)\s+(\w+)\s*(?::[^=;\n]*)?=\s*[^;\n]*?(\w+)\s*[!?]*\s*\??\.\s*layoutParams\s*\)?\s*as\??\s+'
            r'(?:[\w.]*\.)?ConstraintLayout\.LayoutParams\b', t)]
        found += [(m.end(), m.group(1), m.group(2)) for m in re.finditer(
            r'\b(\w+)\s*=\s*\(\s*(?:[\w.]*\.)?ConstraintLayout\.LayoutParams\s*\)\s*[\w!?.()]*?(\w+)\s*\.\s*'
            r'getLayoutParams\s*\(\s*\)', t)]
        centred = {}
        for at, lp, recv in found:
            # (the statements on lp up to its next assignment)
            nxt = re.search(r'\b' + lp + r'\s*(?::[^=;\n]*)?=(?!=)', t[at:])
            body = t[at:at + nxt.start()] if nxt else t[at:]
            if re.search(r'\b' + lp + r'\s*\.\s*(?:horizontalBias|verticalBias)\s*=\s*0?\.5f?\b', body):
                centred[recv] = centred.get(recv, False) or re.search(
                    r'\b' + lp + r'\s*\.\s*(?:width|height)\s*=\s*[\w.]*WRAP_CONTENT\b', body) is not None
        if not centred:
            continue
        ids = receiver_ids(t)
        for lay in sorted(set(file_layouts.get(p, set())) | borrowed.get(p, set())):
            root = layout_root.get(lay)
            for recv, wraps in sorted(centred.items()) if root is not None else ():
                x = find_view(root, recv, fields_of.get(lay, {}), ids)
                par = x is not None and parent_in(root, x)
                if not par or not is_a(ctx, par, STACKS[:1]):
                    continue
                x.size = ('wrap_content', 'wrap_content') if wraps else ('0dp', '0dp')
                x.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintTop_toTopOf': 'parent',
                                'app:layout_constraintBottom_toBottomOf': 'parent',
                                'app:layout_constraintStart_toStartOf': 'parent',
                                'app:layout_constraintEnd_toEndOf': 'parent'})
                par.overlaid = par.fill = par.centring = True
                note('layouts', '%s: %s lies centred in %s (%s sets its biases)%s' % (
                    lay, x.id or recv, par.id or par.tag or 'its ConstraintLayout', os.path.basename(p),
                    ', wrapping its picture' if wraps else ''))


def ratio_sets(ctx, per_file, file_layouts, fields_of, layout_root):
    """A view whose ratio the code sets in a ConstraintSet cloned from a ConstraintLayout (c.clone(b.container);
    c.setDimensionRatio(b.card.id, r)) stands in that layout, as wide as it and as high as the ratio makes it (0dp,
    1:1 until the code sets its own); an empty one holds the image that the file loads a picture into (Glide
    ..into(b.imageOne)), which fills it, and the layout stands where that image stood: a feed cell's picture."""
    for p in per_file:
        t = read_clean(p)
        pairs = []
        for m in re.finditer(r'\b(\w+)\s*\.\s*clone\s*\(\s*(?:\w+\s*[!?]*\.\s*)*(\w+)\s*\)', t):
            pairs += [(m.group(2), s.group(1)) for s in re.finditer(
                r'\b' + m.group(1) + r'\s*\.\s*setDimensionRatio\s*\(\s*(?:\w+\s*[!?]*\.\s*)*(\w+)\s*\.\s*(?:id\b|getId\s*\()', t)]
        if not pairs:
            continue
        ids = receiver_ids(t)
        loaded = set(re.findall(r'\.\s*into\s*\(\s*(?:\w+\s*[!?]*\.\s*)*(\w+)\s*\)', t))
        for lay in sorted(file_layouts.get(p, ())):
            root = layout_root.get(lay)
            for recv, card in pairs if root is not None else ():
                fields = fields_of.get(lay, {})
                cl, x = find_view(root, recv, fields, ids), find_view(root, card, fields, ids)
                if cl is None or x is None or cl is x or not is_a(ctx, cl, STACKS[:1]) or contains(x, cl):
                    continue
                move_under(root, x, cl)
                x.size = ('0dp', '0dp')
                x.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintStart_toStartOf': 'parent',
                                'app:layout_constraintEnd_toEndOf': 'parent',
                                'app:layout_constraintDimensionRatio': '1:1'})
                pics = [v for v in (find_view(root, n, fields, ids) for n in sorted(loaded)) if v is not None
                        and not v.children and ctx.hier.is_subclass(v.fqn, 'android.widget.ImageView')]
                if x.children or len(pics) != 1 or ctx.hier.capacity(x.fqn) == 'none' or contains(pics[0], cl):
                    continue
                par = parent_in(root, pics[0])
                at = par.children.index(pics[0])
                move_under(root, pics[0], x)
                pics[0].size = ('match_parent', 'match_parent')
                if parent_in(root, cl) is par:
                    par.children.remove(cl)
                    par.children.insert(at, cl)
                note('layouts', '%s: %s (its ratio set in %s) holds %s, in %s' % (
                    lay, x.id or card, os.path.basename(p), pics[0].id or pics[0].tag, cl.id or recv))


def dialog_pictures(ctx, per_file, file_layouts, layout_root):
    """In a dialog's layout (a DialogFragment's, whose window wraps what it shows) an image that the code loads a
    picture into (Glide ..into(x)) is what the dialog shows: as wide as the dialog, at least a dialog's least width
    (280dp), and as high as its picture at that width (wrap_content, adjustViewBounds), not a 48dp icon that the
    window would shrink to."""
    for p in per_file:
        t = read_clean(p)
        if not any(ctx.hier.is_subclass(ci.fqn, 'androidx.fragment.app.DialogFragment')
                   for ci in ctx.ji.by_fqn.values() if ci.path == p):
            continue
        recvs = re.findall(r'\.\s*into\s*\(\s*(?:this\s*\.\s*)?(\w+)\s*\)', t)
        ids = receiver_ids(t)
        for lay in sorted(file_layouts.get(p, ())):
            root = layout_root.get(lay)
            for recv in recvs if root is not None else ():
                x = find_view(root, recv, {}, ids)
                if x is not None and not x.include and ctx.hier.is_subclass(x.fqn, 'android.widget.ImageView'):
                    x.size = ('match_parent', 'wrap_content')
                    x.attrs['android:adjustViewBounds'] = 'true'
                    x.attrs['android:minWidth'] = '280dp'
                    note('layouts', '%s: %s is the picture its dialog shows (%s loads it)' % (lay, x.id, os.path.basename(p)))


def transparent_windows(ctx, files, file_layouts, layout_root):
    """A Dialog or DialogFragment whose window the code makes transparent (setBackgroundDrawableResource(android.R
    .color.transparent), setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)), also inset, or a helper handed
    0 that sets a ColorDrawable of its colour: CommonUtils.setWindowBackgroundColor(0, window)) shows only its layout's
    own ground, which is art that no code draws: a layout of such a class that shows words has a plain light
    background on its root, so its words don't stand on the dimmed page."""
    helpers = set()
    for p in files:
        t = read_clean(p)
        for m in re.finditer(r'\b(\w+)\s*\(\s*(?:final\s+)?int\s+(\w+)\s*,\s*(?:final\s+)?Window\s+\w+\s*\)\s*\{', t):
            if re.search(r'\bsetBackgroundDrawable\s*\(\s*new\s+ColorDrawable\s*\(\s*' + m.group(2) + r'\s*\)',
                         lookups._block(t, m.end() - 1) or ''):
                helpers.add(m.group(1))

    def clear(t):
        return re.search(r'\bsetBackgroundDrawableResource\s*\(\s*(?:android\s*\.\s*)?R\s*\.\s*color\s*\.\s*transparent\s*\)',
                         t) or re.search(r'\bColorDrawable\s*\(\s*(?:0|(?:[\w.]*\.)?TRANSPARENT)\s*\)', t) and re.search(
            r'[Ww]indow\b[^;]*\.\s*setBackgroundDrawable\s*\(|\bsetBackgroundDrawable\s*\(\s*ColorDrawable', t) or any(
            re.search(r'\b' + h + r'\s*\(\s*0\s*,', t) for h in helpers)
    for fq, ci, paths in dialog_classes(ctx):
        if not any(clear(read_clean(q)) for q in paths):
            continue
        for lay in sorted(file_layouts.get(ci.path, ())):
            root = layout_root.get(lay)
            if root is None or root.fqn in (None, 'merge') or 'android:background' in root.attrs or not any(
                    v.fqn and ctx.hier.is_subclass(v.fqn, 'android.widget.TextView') for v in walk_views(root)):
                continue
            root.attrs['android:background'] = '?android:attr/colorBackground'
            note('layouts', '%s: shown in the transparent window of %s, has a light background' % (lay, ci.name))


def formatted_texts(ctx, per_file, file_layouts, fields_of, layout_root):
    """A text whose own text the code formats (new SpannableStringBuilder(b.tvTitle.getText()), replacing "%s" in it)
    shows a string worded from its id with that placeholder (tvTitleCancelWithFee: "Cancel with fee %s"); where the
    code picks an Annotation span of it by value ("v"), the placeholder is wrapped in <annotation value="v">."""
    ctx.marked_strings = {}
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'\bSpannableStringBuilder\s*\(\s*(?:\w+\s*\.\s*)?(\w+)\s*\.\s*(?:getText\s*\(\s*\)|text)\s*\)', t):
            tail = t[m.end():m.end() + 2500]
            if '"%s"' not in tail:
                continue
            vm = re.search(r'getValue\s*\(\s*\)\s*\.\s*equals\s*\(\s*(?:"([^"]+)"|(\w+))', tail)
            value = vm and (vm.group(1) or next(iter(re.findall(r'\b' + (vm.group(2) or '') + r'\s*=\s*"([^"]+)"', tail)), None))
            for lay in sorted(file_layouts.get(p, ())):
                root = layout_root.get(lay)
                v = find_view(root, m.group(1), fields_of.get(lay, {}), {}) if root is not None else None
                if v is None or not v.id or 'android:text' in v.attrs or \
                        not ctx.hier.is_subclass(v.fqn or '', 'android.widget.TextView'):
                    continue
                ws = [w for w in clicks.name_words(v.id) if w != 'title'] or clicks.name_words(v.id)
                sname = 'word_' + '_'.join(ws)
                ctx.marked_strings[sname] = V.xml_escape(clicks.phrase(ws)) + ' ' + (
                    '<annotation value="%s">%%s</annotation>' % V.xml_escape(value) if value else '%s')
                v.attrs['android:text'] = '@string/' + sname
                note('layouts', '%s: %s shows @string/%s "%s" (%s formats it)' % (
                    lay, v.id, sname, ctx.marked_strings[sname], os.path.basename(p)))


def shared_pictures(ctx, files, binding_layouts, fields_of, layout_root):
    """A row's image that the code hands on as a shared element (makeSceneTransitionAnimation(.., Pair(image, ..)),
    sharedElements.put(name, image): the design's thumbnail, read from the row's binding) is its picture: where the
    row has an empty view that measures itself square (a grid cell), the image goes into it (lie_over then fills the
    cell with it)."""
    for p in files:
        t = read_clean(p)
        if not re.search(r'\bmakeSceneTransitionAnimation\b|\bsharedElements\s*\.\s*put\s*\(', t):
            continue
        for tok in set(re.findall(r'\b([A-Z]\w*Binding)\b', t)):
            for lay in sorted(binding_layouts.get(tok, ())):
                root, fields = layout_root.get(lay), fields_of.get(lay, {})
                read = [f for f in dict.fromkeys(re.findall(r'\.\s*(\w+)\b', t)) if f in fields]
                cells = [v for v in walk_views(root) if not v.children and not v.include and measures_square(ctx, v.fqn)] \
                    if root is not None else []
                for f in read:
                    x = next((v for v in walk_views(root) if v.slot == fields[f] and not v.include and not v.children), None)
                    if x is not None and len(cells) == 1 and ctx.hier.is_subclass(x.fqn, 'android.widget.ImageView') \
                            and ctx.hier.capacity(cells[0].fqn) == 'multi':
                        move_under(root, x, cells[0])
                        note('layouts', '%s: %s, the image %s hands on as a shared element, in %s' % (
                            lay, x.id, os.path.basename(p), cells[0].id))


PAGER_ADAPTERS = ('androidx.viewpager2.adapter.FragmentStateAdapter', 'androidx.fragment.app.FragmentStatePagerAdapter',
                  'androidx.fragment.app.FragmentPagerAdapter')


def picture_pages(ctx, per_file, file_layouts, binding_layouts, fields_of, layout_root):
    """A pager's pages of one picture: where the fragment that a pager adapter makes for each page (new X(), X()) has
    a layout whose one view (but plain View placeholders) the code gives a picture (x.setImage..(..), ..into(x)), that
    view fills the page, and a pager that the code gives that adapter is as high as it is wide (0dp, ratio 1:1, in a
    ConstraintLayout of its own in its place): the post page's design picture. The pages of a RecyclerView adapter
    that the code gives a ViewPager2 (the layouts it inflates) fill the pager at their root (match_parent both ways,
    as ViewPager2 requires): the salon photos' item_view_salon_photo."""
    given = r'(\w+)\s*[!?]*\s*\.\s*setImage\w*\s*\(|\.\s*into\s*\(\s*(?:\w+\s*[!?]*\.\s*)*(\w+)\s*\)'
    pics, rows = set(), {}
    for p in per_file:
        t = read_clean(p)
        for recv, val in assigned(t, 'adapter', 'setAdapter'):
            for lay in sorted(file_layouts.get(p, ())):
                x = lay in layout_root and find_view(layout_root[lay], recv, fields_of.get(lay, {}), receiver_ids(t))
                for f in value_classes(ctx, t, p, val) if x and is_a(ctx, x, FILLERS[1:2]) else ():
                    rows[f] = adapter_rows(ctx, f, binding_layouts) if any(
                        ctx.hier.is_subclass(f, a) for a in ADAPTERS) else set()
    for ci in [c for c in ctx.ji.by_fqn.values() if rows.get(c.fqn) or any(
            ctx.hier.is_subclass(c.fqn, a) for a in PAGER_ADAPTERS)]:
        pages = {resolve_type(ctx, n, ci.path) for n in re.findall(r'(?:\bnew\s+|(?<![\w.]))([A-Z]\w*)\s*\(',
                                                                    read_clean(ci.path))}
        lays = rows.get(ci.fqn) or {l for f in pages if f in ctx.ji.by_fqn and ctx.hier.is_subclass(
            f, 'androidx.fragment.app.Fragment') for l in file_layouts.get(ctx.ji.by_fqn[f].path, ())}
        for lay in sorted(lays):
            root = layout_root.get(lay)
            if root is not None and rows.get(ci.fqn):
                root.size = ('match_parent', 'match_parent')
                note('layouts', '%s fills the pages of %s' % (lay, ci.name))
            leaves = [v for v in walk_views(root) if v is not root and not v.children and not v.include
                      and v.fqn != 'android.view.View'] if root is not None else []
            shown = [find_view(root, a or b, fields_of.get(lay, {}), receiver_ids(read_clean(q)))
                     for q in per_file if lay in file_layouts.get(q, ()) for a, b in re.findall(given, read_clean(q))]
            if len(leaves) == 1 and leaves[0] in shown:
                leaves[0].fill = True
                pics.add(ci.fqn)
                note('layouts', '%s: %s fills the page of %s' % (lay, leaves[0].id, ci.name))
    for p in per_file:
        t = read_clean(p)
        for recv, val in assigned(t, 'adapter', 'setAdapter'):
            for lay in sorted(file_layouts.get(p, ())) if value_classes(ctx, t, p, val) & pics else ():
                root = layout_root.get(lay)
                x = root is not None and find_view(root, recv, fields_of.get(lay, {}), receiver_ids(t))
                par = x and parent_in(root, x)
                if not par or not is_a(ctx, x, FILLERS[:2]):
                    continue
                w = View(STACKS[0])
                par.children[par.children.index(x)] = w
                w.children = [x]
                x.size = ('0dp', '0dp')
                x.attrs.update({'xmlns:app': APP_NS, 'app:layout_constraintStart_toStartOf': 'parent',
                                'app:layout_constraintEnd_toEndOf': 'parent',
                                'app:layout_constraintDimensionRatio': '1:1'})
                note('layouts', '%s: %s, a pager of pictures, is as high as it is wide' % (lay, x.id or recv))


def click_words(ctx, files, fields_of, layout_root, owners, use):
    """A view that the code makes clickable and never gives a text shows a word for what it does: the code's own
    string that names it (the title of what its listener opens, else a string named as its listener, click source,
    getter, id or field), else a word worded from one of those (a plain View leaf becomes a TextView to show it; a
    clickable layout with no views in it gets a TextView that shows it; an EditText gets it as its hint, so that no
    input is made up). Switches, check boxes, radio buttons, form rows' labels and error labels that the code never
    words are worded from their id."""
    V.LISTED.update(clicks.listed(files))
    ck = clicks.Clicks(files, [n for n in use.refs['string'] if not ctx.lib.has('string', n) and not use.format_args.get(n)
                               and n not in use.pattern_use and n not in use.annotated])
    ctx.clicks = ck
    # a file's base classes act on its views too (AbstractLoginFragment's getLoginButton().setOnClickListener)
    classes = collections.defaultdict(list)
    for ci in ctx.ji.by_fqn.values():
        classes[ci.path].append(ci.fqn)
    # ButterKnife's X_ViewBinding acts on the views of X's file (Adapter$Holder_ViewBinding for Adapter's rows)
    binders = collections.defaultdict(set)
    for p in files:
        b = os.path.basename(p).split('.')[0]
        if b.endswith('_ViewBinding'):
            for ci in ctx.ji.by_simple.get(b.split('$')[-1][:-len('_ViewBinding')], []):
                binders[ci.path].add(p)
    # a file that uses a layout's binding class (BookingInfoFragment2 with IxtetiaBookingInfoBinding) acts on its views
    bound_by = collections.defaultdict(set)
    for lay, ps in owners.items():
        for p in ps:
            for c in classes.get(p, []):
                if c.endswith('Binding'):
                    bound_by[c.rsplit('.', 1)[-1]].add(lay)
    users, uses_binding = collections.defaultdict(set), collections.defaultdict(set)
    for p in files:
        for b in set(re.findall(r'\b\w+Binding\d*\b', read_clean(p))):
            uses_binding[b].add(p)
            for lay in bound_by.get(b, ()):
                users[lay].add(p)
    # a layout that a binding includes is filled by its host's files too (binding.header.line3Text)
    hosts, id_layouts, via = collections.defaultdict(set), collections.defaultdict(set), collections.defaultdict(set)
    for lay, root in layout_root.items():
        for v in walk_views(root):
            if v.include and v.slot is not None:
                hosts[v.include].add(lay)
                via[v.include] |= {f for f, s_ in fields_of.get(lay, {}).items() if s_ == v.slot}
            if v.id:
                id_layouts[v.id].add(lay)
    ctx.word_strings, ctx.word_pictures, ctx.state_pictures = dict(ctx.bar_words), set(), set()
    # the views whose selected state each file sets (binding.closeIcon.setSelected(..), Kotlin's x.isSelected = ..), by
    # name and by the id of a field it looks up (checkImage = itemView.findViewById(R.id.img_check)) or of a lookup
    # in place (findCachedView<ImageView>(ViewIds.cancelPolicyImage)!!.isSelected = ..): their pictures show it
    sel = r'\s*[!?]*\s*\.\s*(?:setSelected\s*\(|isSelected\s*=(?!=))'
    found = r'\b(?:%s)\s*(?:<[^<>]*>)?\s*\(\s*%s\s*\)' % ('|'.join(['findViewById', 'requireViewById'] + sorted(
        lookups.WRAPPERS)), lookups.RID)
    flips = {p: set(re.findall(r'\b(\w+)' + sel, read_clean(p))) | set(re.findall(found + sel, read_clean(p)))
             for p in files}
    for p, ns in flips.items():
        ns |= {i for n, i in receiver_ids(read_clean(p)).items() if n in ns} if ns else set()
    flipped = set().union(*flips.values())
    for lay, root in sorted(layout_root.items()):
        names_of = collections.defaultdict(list)
        for f, s_ in fields_of.get(lay, {}).items():
            names_of[s_].append(f)
        own = set(owners.get(lay, set())) | users.get(lay, set())
        for p in list(own):
            for c in classes.get(p, []):
                own |= {ctx.ji.by_fqn[b].path for b in ctx.ji.superclass_chain(c) if b in ctx.ji.by_fqn}
        for p in list(own):
            own |= binders.get(p, set())
        screen = set(lay.split('_'))
        # the files that use a binding class of the layout's files, its impl's base too (InviteFriendBinding3)
        based = {q for p in own for c in classes.get(p, []) if re.search(r'Binding\d*$', c)
                 for q in uses_binding.get(c.rsplit('.', 1)[-1], ())} - own
        hosted = own | {p for h in hosts.get(lay, ()) for p in owners.get(h, set()) | users.get(h, set())}
        # the names of the hosts' fields and locals that look each id up (checkImage = itemView.findViewById(..))
        looked = collections.defaultdict(list)
        for p in sorted(hosted):
            for n, i in receiver_ids(read_clean(p)).items():
                looked[i].append(n)
        # the texts whose hint colour the files set (binding.searchBinding.titleText.setHintTextColor(..): a host's
        # file through the include's field) and the views whose rating changes they listen to (rbSkills
        # .setOnRatingBarChangeListener(l), not null: the bars one rates with)
        # (one whose hint colour is the grey that the code works out, Color.rgb(n, n, n), handed on through a LiveData
        # that it observes, a fade up to white: greyed)
        hinted, rated, greyed = set(), set(), set()
        for p in sorted(hosted):
            t = read_clean(p)
            for m in re.finditer(r'(?:\b(\w+)\s*[!?]*\s*\.\s*)?\b(\w+)\s*[!?]*\s*\.\s*(?:setHintTextColor\s*\(|hintTextColor'
                                 r'\s*=(?!=))\s*(\w*)', t):
                if m.group(1) in via[lay] or p in own and m.group(1) not in set().union(*via.values()):
                    hinted.add(m.group(2))
                    o = m.group(3) and re.search(r'\b(\w+)\s*\.\s*observe\s*\([^{}]*\)\s*\{\s*%s\s*->' % m.group(3), t)
                    src = o and re.search(r'\b%s\s*\.\s*(?:value\s*=|setValue\s*\()\s*(\w+)' % o.group(1), t)
                    if src and re.search(r'\b%s\s*=\s*Color\s*\.\s*rgb\s*\(\s*(\w+)\s*,\s*\1\s*,\s*\1\s*\)' % src.group(1), t):
                        greyed.add(m.group(2))
            rated |= set(re.findall(r'\b(\w+)\s*[!?]*\s*\.\s*setOnRatingBarChangeListener\s*\(\s*(?!null\s*\))',
                                    read_clean(p)))

        def texts(v):
            return ([v] if ctx.hier.is_subclass(v.fqn or '', 'android.widget.TextView') else []) + [
                t for c in v.children for t in texts(c)]
        # a page whose text views the code never words (a tutorial page) shows each one's word
        static = not any(ck.texted.get(clicks.norm(n), set()) & own
                         for t in texts(root) for n in ([t.id] if t.id else []) + names_of.get(t.slot, []))

        def walk(v):
            if not v.include and v.fqn and v.fqn != 'merge' and 'android:text' not in v.attrs:
                leaf_view = v.fqn == 'android.view.View' and not v.children
                # a form row (ln_bank_name, ln_login_fb) that holds none of the views the code uses
                # (or a bound one with no id that the code makes tappable: the search screen's sortLayout)
                row = (not v.children and ctx.hier.is_subclass(v.fqn, 'android.view.ViewGroup') and (bool(v.id)
                       and re.search(r'(?:^|_)(?:ln|ll|lnl|rl)(?:_|[A-Z])', v.id)
                       and not re.search(r'(?i)root|container|content|section|card|header|footer|tutorial|bar', v.id)
                       or not v.id and v.slot is not None and ck.clicked(names_of.get(v.slot, []), [], own) and any(
                           re.search(r'[a-z]Layout$', n) and not re.search(
                               r'(?i)root|container|content|section|card|header|footer|tutorial|bar|secondary', n)
                           for n in names_of.get(v.slot, []))))
                # (also another empty layout that the code makes tappable, where its tap or a text's name says what it
                # does: fl_delete -> onDelete, tv_add_menu; not a layout named as an image, a RadioGroup,
                # nor a view class of the app's, which fills itself)
                tapped = not row and not v.children and ctx.hier.capacity(v.fqn) != 'none' \
                    and ctx.hier.is_subclass(v.fqn, 'android.view.ViewGroup') and v.fqn not in ctx.ji.by_fqn \
                    and not is_a(ctx, v, ('android.widget.RadioGroup',)) \
                    and not re.match(r'(?:iv|img)(?:_|[A-Z])', v.id or '') \
                    and not re.search(r'(?i)root|container|content|section|card|header|footer|tutorial',
                                      ' '.join([v.id or ''] + names_of.get(v.slot, []))) \
                    and not re.search(r'(?:^|[^a-zA-Z])[bB]ar|Bar', ' '.join([v.id or ''] + names_of.get(v.slot, [])))
                row = row or tapped
                text = ctx.hier.is_subclass(v.fqn, 'android.widget.TextView')
                # a tappable image the code gives no picture shows a placeholder of its own colour, and says its word;
                # one it loads a picture into has the placeholder as its background, under the picture (an avatar
                # of a user without one shows it)
                image = ctx.hier.is_subclass(v.fqn, 'android.widget.ImageView') and 'android:src' not in v.attrs
                pictured = image and ck.pictured_in(names_of.get(v.slot, []) + ([v.id] if v.id else []), own)
                if leaf_view or row or text or image:
                    # (so is a check box with no id whose binding field names its kind, then what it is for: checkAgree)
                    compound = ctx.hier.is_subclass(v.fqn, 'android.widget.CompoundButton')
                    label = (v.id or compound and any(clicks.name_words(n)[:1] == ['check'] and len(clicks.name_words(
                        n)) > 1 for n in names_of.get(v.slot, [])) or None) and ('check' if compound else 'text'
                                      if text and not ctx.hier.is_subclass(v.fqn, 'android.widget.EditText') and (
                                          static or re.search(r'(?:^|_)(?:title|label|error|header)(?:_|$)|_no_data$',
                                                              camel_to_snake(v.id).lower())) else None)
                    names = names_of.get(v.slot, []) if v.slot is not None else []
                    # (a text that the code fills, also from the files of the layouts that include it, starts empty:
                    # the OTP code's digits)
                    # (a host's file through the include's field: binding.header.titleText, not binding.titleText)
                    if label == 'text' and (ck.texted_in(names + [v.id], own) or ck.texted_via(
                            via[lay], names + [v.id], hosted - own)):
                        label = None
                    got = ck.word(names, [v.id] if v.id else [], own, screen, label, image=image)
                    # (an image with no picture whose selected state an owner sets shows its placeholder, tappable or
                    # not: the menu rows' img_check, which the row's tap selects)
                    if not got and image and not pictured and any(flips.get(p, set()) & set(names + [v.id]) for p in hosted):
                        got = ck.word(names, [v.id] if v.id else [], own, screen, 'text')
                    # (one that a tappable layout holds as named as it, the tick before its row (tap_holders), says
                    # that layout's word: cancelPolicyImage in cancelPolicyLnl, "Cancel policy")
                    hd = getattr(v, 'held_by', None)
                    if got and image and not pictured and hd is not None:
                        got = ck.word(names_of.get(hd.slot, []) if hd.slot is not None else [], [hd.id] if hd.id else [],
                                      own, screen, None) or got
                    # (a view of an included layout that a host's file makes tappable through the include's field,
                    # binding.includedBinding.actionButton.setOnClickListener(::onSaveClick), says what that tap runs)
                    host = not got and ck.clicked_via(via[lay], names + ([v.id] if v.id else []), hosted - own)
                    if host:
                        got = ck.word(names, [v.id] if v.id else [], host, screen, label)
                        got = got if got and got[2] not in names + [v.id] else None
                    # (so does one that a file makes tappable through such a binding's field:
                    # inviteFriendBinding3.inviteButtonText in InviteFriendFragment2)
                    if not got and names and based:
                        got = ck.word(names, [v.id] if v.id else [], based, screen, label)
                    # (a tappable holder says what it holds, its id less the kind words: fl_bank_photo_holder -> "Bank
                    # photo", the empty spot that a tap fills with the picture)
                    hws = [w for w in clicks.name_words(v.id or '') if w != 'holder']
                    if got and tapped and v.id and re.search(r'(?:^|_)holder$', v.id) and hws:
                        got = (None, ck.named(hws), v.id) if ck.named(hws) else (clicks.phrase(hws), None, v.id)
                    # a label that the code marks with a field it checks says what that field takes (tvLabelMenuName
                    # beside etReason: "Reason")
                    fld = label == 'text' and got and ck.labelled(names + [v.id], own)
                    ws = fld and [w for w in clicks.name_words(fld) if w not in ('edt', 'input', 'edit')]
                    if ws:
                        got = (None, ck.named(ws), fld) if ck.named(ws) else (clicks.phrase(ws), None, fld)
                    # a tappable text the code fills (a picker) says, while empty, what its tap does
                    fill = text and not got and ck.word(names, [v.id] if v.id else [], hosted, screen, filled=True)
                    # a text whose hint colour the code sets shows a hint: its name's words, or where they only say
                    # where it sits (titleText), its layout's subject, less its kinds (include_search_bar: "Search")
                    if text and not got and not fill and 'android:hint' not in v.attrs and hinted & set(names + [v.id]) \
                            and not ctx.hier.is_subclass(v.fqn, 'android.widget.EditText'):
                        ws = next((clicks.name_words(n) for n in names + ([v.id] if v.id else [])
                                   if not clicks.positional(clicks.name_words(n))), None)
                        ls = lay.split('_')
                        ws = ws or [w for w in ls[ls[0] in ('fragment', 'activity', 'dialog', 'layout', 'include', 'item'):]
                                    if w not in ('bar', 'layout', 'view')]
                        fill = (None, ck.named(ws), lay) if ck.named(ws) else (clicks.phrase(ws), None, lay)
                        # (on a dark ground where the code fades it up to white, so the word reads on a light card)
                        if greyed & set(names + [v.id]) and 'android:background' not in v.attrs:
                            v.attrs['android:background'] = '#191919'
                    # a field that the code gives no hint says what it takes, worded from its id, else from the getter that
                    # returns it or its field (et_last_name -> "Last name", getPhoneInput() -> "Phone")
                    if not got and not fill and 'android:hint' not in v.attrs and ctx.hier.is_subclass(
                            v.fqn, 'android.widget.EditText'):
                        norms = {clicks.norm(n) for n in names + ([v.id] if v.id else [])}
                        ws = [w for w in clicks.name_words(v.id) if w not in ('edt', 'input', 'edit')] if v.id else []
                        # (one with no id, that only the binding's field names, is worded from what the code reads
                        # its text into: a named local, else the model field it sets: val postalCode =
                        # binding.emailInput.text -> "Postal code", tutorialStep.fullName = ..firstNameInput.getText()
                        # -> label_full_name)
                        # (a host's file reads it through the include's field: binding.header.nameInput)
                        ws, wn = not v.id and (clicks.read_into(names, fields_of.get(lay, {}), own, sources=files) or
                                               clicks.read_into(names, {}, hosted - own, via[lay], files)) or (ws, v.id)
                        got = ((None, ck.named(ws), wn) if ck.named(ws) else (clicks.phrase(ws), None, wn)) if ws \
                            else ck.word(sorted(g[3:] for (g, p), f in ck.getters.items() if p in hosted and clicks.norm(
                                f) in norms) + names, [], set(), screen, 'text')
                        if got and got[0]:
                            got = (re.sub(r'(?<=\w) (?:input|edit|edt|field)$', '', got[0]), None, got[2])
                    if fill:
                        word, sname, name = fill
                        if sname is None:
                            sname = 'word_' + re.sub(r'[^a-z0-9]+', '_', word.lower()).strip('_')
                            ctx.word_strings[sname] = word
                        v.attrs['android:hint'] = '@string/' + sname
                        note('click words', '%s: %s shows @string/%s "%s" while empty' % (
                            lay, v.id or name, sname, word or V.words_text(sname)))
                    # a page title named after another page that shares its id (fragment_ixtetia_insert_salon_phone's
                    # tv_update_salon_phone_title) says its own page's subject, the last two words of its layout
                    # (fragment_ixtetia_insert_salon_name: "Salon name")
                    subject, idn = lay.split('_')[-2:], '_' + camel_to_snake(v.id or '').lower() + '_'
                    if got and label == 'text' and '_title_' in idn and '_%s_' % '_'.join(subject) not in idn and any(
                            '_%s_' % '_'.join(o.split('_')[-2:]) in idn for o in id_layouts.get(v.id, ()) if o != lay):
                        got = (None, ck.named(subject), v.id) if ck.named(subject) else (clicks.phrase(subject), None, v.id)
                    # (so does a text of a page of a numbered series whose other pages hold the same id: the payment
                    # tutorial's tvCheckOut01 on fragment_tutorial_checkout_02 .. _04: "Checkout 02")
                    elif got and label == 'text' and static and subject[-1].isdigit() and any(
                            o != lay and o.split('_')[:-1] == lay.split('_')[:-1] and o.split('_')[-1].isdigit()
                            for o in id_layouts.get(v.id, ())):
                        got = (clicks.phrase(subject), None, v.id)
                    # a text named only as a title (tv_title) of a numbered step page whose texts the code never
                    # sets says the page's name, its layout's words less its kind (fragment_tutorial_schedule_step_3:
                    # "Tutorial schedule step 3")
                    if not got and label == 'text' and static and v.id and clicks.name_words(v.id) == ['title'] \
                            and re.search(r'_step_\d+$', lay):
                        ws = lay.split('_')
                        ws = ws[1:] if ws[0] in ('fragment', 'activity', 'dialog', 'layout', 'include', 'item') else ws
                        ws = ws[:-1] if len(ws) > 1 and ws[-1] in ('layout', 'fragment', 'dialog') else ws
                        got = (None, ck.named(ws), v.id) if ck.named(ws) else (clicks.phrase(ws), None, v.id)
                    # an image that the code makes tappable (also through a field that looks it up) or shows as a
                    # row's mark, to which no code gives a picture and that the rules above leave without a word, says
                    # the last word of its id that names no picture and no numbered kind, all of it where it opens
                    # with an action (customer_page_img_camera: "Camera", img_credit_card_check: "Check"), else the
                    # action its listener is named by (search_bar_icon's onClearFilter: "Clear"); a plain View named
                    # as a picture that the code only makes tappable and that the rules above word is such an image
                    # (img_close: "Close", the image viewer's img_download: "Download")
                    seen = names + ([v.id] + looked[v.id] if v.id else [])
                    if got and leaf_view and v.id and {'img', 'iv', 'image'} & set(
                            camel_to_snake(v.id).lower().split('_')) and tapped_only(v.id, own):
                        v.fqn, leaf_view, image = 'android.widget.ImageView', False, True
                    elif not got and image and not pictured and not ck.pictured_in(seen, hosted) and (
                            ck.clicked(seen, [], hosted) or host or shown_as_mark(seen, hosted)):
                        ws = [w for w in clicks.name_words(v.id or '')[-1:] if w not in ('icon', 'image', 'picture')
                              and not clicks.positional([w])]
                        # (all of it where it opens with an action: ivRemoveWalkingMinutes, "Remove walking minutes")
                        ws = clicks.name_words(v.id) if ws and clicks.name_words(v.id)[0] in clicks.ACTIONS else ws
                        ws = ws or [w for n in seen for p in sorted(hosted) for r in ck.runs.get((clicks.norm(n), p), [])
                                    for w in clicks.name_words(r)[:1] if w in clicks.ACTIONS][:1]
                        got = ws and ((None, ck.named(ws), v.id) if ck.named(ws) else (clicks.phrase(ws), None, v.id))
                    if got:
                        word, sname, name = got
                        if is_a(ctx, v, ('android.widget.Button',)):
                            submits.append((v, name))
                        # a bare View leaf shows its word where it is named as a button, a text or a layout, or where
                        # the code only makes it tappable, holding no field of it and naming no class of it, and it is
                        # not named as a picture: a control, a finger's size (fl_tap_schedule, view_next)
                        control = False
                        if leaf_view and not clicks.texty(name) and not clicks.texty(v.id or '') and not re.search(
                                r'(?:^|_)(?:ln|ll|lnl|rl)(?:_|[A-Z])', v.id or ''):
                            control = v.slot is None and bool(v.id) and not {'img', 'iv', 'image'} & set(
                                w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', v.id)) and tapped_only(v.id, own)
                            if not control:
                                return
                        # (so is a text of a page whose texts the code never sets that the code only makes tappable:
                        # the schedule walkthrough's tv_ok)
                        elif (text or leaf_view) and static and v.id and not v.children and tapped_only(v.id, own) \
                                and not ctx.hier.is_subclass(v.fqn, 'android.widget.EditText'):
                            control = True
                        # (not when only its binding field's name says it: clExplain01's field layoutFive; a tap
                        # that only minds the keyboard is no control)
                        said = (word or V.words_text(sname)).lower()
                        if tapped and ('keyboard' in said or said in [
                                clicks.phrase(clicks.name_words(n)).lower() for n in names] and not (v.id and said == (
                                    clicks.phrase(clicks.name_words(v.id)).lower()))):
                            return
                        if sname is None:
                            sname = 'word_' + re.sub(r'[^a-z0-9]+', '_', word.lower()).strip('_')
                            ctx.word_strings[sname] = word
                        if image:
                            ctx.word_pictures.add('picture_' + sname)
                            if flipped & set(names + [v.id]):
                                ctx.state_pictures.add('picture_' + sname)
                            v.attrs['android:background' if pictured else 'android:src'] = '@drawable/picture_' + sname
                            v.attrs['android:contentDescription'] = '@string/' + sname
                            # (a placeholder's word shows beside it too, where the code leaves it shown, also through
                            # a field that looks it up (checkImage.setVisibility(..)): word_labels)
                            if not pictured and not shown_by_code(
                                    names + ([v.id] + looked[v.id] if v.id else []), hosted):
                                v.word_label = sname
                            note('click words', '%s: %s shows @drawable/picture_%s%s, says @string/%s "%s"' % (
                                lay, v.id or name, sname, ' under its picture' if pictured else '', sname,
                                word or V.words_text(sname)))
                            return
                        v.said = label is None
                        if leaf_view:
                            v.fqn = 'android.widget.TextView'
                        if control:
                            # (as high as a finger needs, its word in the middle of that height)
                            v.attrs['android:minHeight'] = '48dp'
                            v.attrs['android:gravity'] = 'center_vertical'
                        if row:
                            v.children.append(View('android.widget.TextView'))
                            v = v.children[-1]
                        edit = ctx.hier.is_subclass(v.fqn, 'android.widget.EditText')
                        v.attrs['android:hint' if edit else 'android:text'] = '@string/' + sname
                        # an error label starts hidden: the code shows it when a check fails (not one named as its
                        # screen: the card-error banner's tv_card_error)
                        if label == 'text' and 'error' in camel_to_snake(v.id or '').lower().split('_') and \
                                'error' not in screen:
                            v.attrs['android:visibility'] = 'gone'
                        note('click words', '%s: %s shows @string/%s "%s"' % (
                            lay, v.id or name, sname, word or V.words_text(sname)))
                        return
            for c in v.children:
                walk(c)
        selected_sections(ctx, lay, root, lambda v: ([v.id] if v.id else []) + names_of.get(v.slot, []), own, ck)
        tap_holders(ctx, lay, root, lambda v: ([v.id] if v.id else []) + names_of.get(v.slot, []), own | based, ck,
                    hosted, looked)
        row_ticks(ctx, lay, root, lambda v: ([v.id] if v.id else []) + names_of.get(v.slot, []), own | based, ck,
                  hosted, looked)
        submits = []
        walk(root)
        # a rating bar that the code listens to, one the user rates with, says its word beside it, from its id less
        # its kind (rb_skills -> "Skills"): word_labels
        for v in walk_views(root):
            ns = names_of.get(v.slot, []) + ([v.id] + looked[v.id] if v.id else [])
            if v.id and not v.children and rated & set(ns) and not shown_by_code(ns, hosted):
                ws = clicks.name_words(v.id)
                sname = ck.named(ws) or 'word_' + '_'.join(ws)
                if not ck.named(ws):
                    ctx.word_strings[sname] = clicks.phrase(ws)
                v.word_label, v.rated = sname, True
                note('click words', '%s: %s says @string/%s beside it' % (lay, v.id, sname))
        case_words(ctx, lay, root, lambda v: ([v.id] if v.id else []) + names_of.get(v.slot, []), own, ck)
        # a layout that the code makes tappable, that stays empty and that the code gives no text holds a text
        # worded as the screen its tap opens (My page's flDesignSection: IxtetiaDesignActivity's title_design_list; a
        # nailist page's footer row and review card: IxtetiaReviewActivity's label_review)
        figures = []

        def plain_layout(x):
            # a layout that is not a view class of the app's
            return x.fqn and x.fqn not in ctx.ji.by_fqn and ctx.hier.is_subclass(x.fqn, 'android.view.ViewGroup')
        for v in walk_views(root):
            ns, ids = names_of.get(v.slot, []) if v.slot is not None else [], [v.id] if v.id else []
            # (or holds only empty layouts: a nailist page's salon card, which holds the review row that its layout
            # params are cast for)
            empty = plain_layout(v) and ctx.hier.capacity(v.fqn) != 'none' and (not v.children or ctx.hier.capacity(
                v.fqn) == 'multi' and all(plain_layout(c) and not c.children and not c.include for c in v.children))
            got = empty and ck.clicked(ns, ids, own) and not ck.texted_in(ns + ids, own) and ck.opened(ns, ids, own, screen)
            # (so does an empty card or container that its binding binds to a click source, worded from what that
            # source's observers open: home's history, points and reservation cards)
            if not got and empty and re.search(r'(?i)card|container', ' '.join(
                        ns + ids)) and any((clicks.norm(n), p) in ck.bound for n in ns for p in own) \
                    and not ck.texted_in(ns + ids, own):
                got = ck.word(ns, ids, own, screen)
            if got:
                word, sname, name = got
                if sname is None:
                    sname = 'word_' + re.sub(r'[^a-z0-9]+', '_', word.lower()).strip('_')
                    ctx.word_strings[sname] = word
                v.children.append(View('android.widget.TextView'))
                v.children[-1].attrs['android:text'] = '@string/' + sname
                note('click words', '%s: %s holds @string/%s "%s", the screen its tap opens (%s)' % (
                    lay, v.id or ns[0], sname, word or V.words_text(sname), name))
                figures.append((v, source_figures(files, own, {ck.bound[(clicks.norm(n), p)] for n in ns for p in own
                                                               if (clicks.norm(n), p) in ck.bound})))
        # (a text that its binding fills from a variable that the code sets from a value named as a card's click
        # source stands in that card below its word: home's points figure, setSelectedIndex(...bookingPoint), in the
        # card bound to bookingPointsClicks)
        for v, fs in figures:
            for x in [x for x in walk_views(root) if x.slot is not None and x.slot in {
                    fields_of.get(lay, {}).get(f) for f in fs} and not contains(x, v)]:
                if move_under(root, x, v):
                    note('click words', '%s: %s stands in %s, the card of its value' % (lay, x.tag, v.tag))
        bound_holders(ctx, lay, root, lambda v: ([v.id] if v.id else []) + names_of.get(v.slot, []), own | based, ck)
        submitted_fields(ctx, lay, root, submits, names_of, own)

        # a tab row whose mode the code never sets keeps its tabs fixed while their words fit, else scrolls, so that
        # each tab's word shows whole ("Reservation" takes more than a sixth of a phone's width)
        for v in walk_views(root):
            if v.fqn and ctx.hier.is_subclass(v.fqn, 'com.google.android.material.tabs.TabLayout'):
                v.attrs['xmlns:app'] = APP_NS
                v.attrs.setdefault('app:tabMode', 'auto')
        # a tappable layout (the card-error banner's ln_root) whose title the code never words shows the code's own
        # string named as the layout (card_error_after_treatment_layout -> title_card_error)
        rnames = ([root.id] if root.id else []) + names_of.get(root.slot, [])
        if ck.clicked(rnames, [root.id] if root.id else [], own):
            titles = [t for t in texts(root) if t is not root and t.id and 'android:text' not in t.attrs
                      and re.search(r'(?i)title$', t.id) and not ck.texted_in([t.id] + names_of.get(t.slot, []), own)]
            words = [w for w in lay.split('_') if w not in ('layout', 'item', 'view', 'fragment', 'dialog')]
            for k in range(len(words), 1, -1):
                sname = ck.named(words[:k])
                if titles and sname:
                    titles[0].attrs['android:text'] = '@string/' + sname
                    note('click words', '%s: %s shows @string/%s (the tappable layout\'s name)' % (lay, titles[0].id, sname))
                    break


def source_figures(files, own, sources):
    """The binding fields that a binding of the owners fills with a text (setText(this.f, x)) made from a variable
    (x = ..(v) where v = this.v) that a file sets from a value named as one of these click sources
    (setSelectedIndex(..bookingPoint) for bookingPointsClicks)."""
    out = []
    for p in sorted(own) if sources else ():
        t = read_clean(p)
        for m in re.finditer(r'\bsetText\s*\(\s*this\s*\.\s*(\w+)\s*,\s*(\w+)\s*\)', t):
            made = ' '.join(re.findall(r'\b' + m.group(2) + r'\s*=\s*([^;]*);', t))
            for var in [w for w in re.findall(r'\w+', made) if re.search(r'\b%s\s*=\s*this\s*\.\s*%s\s*;' % (w, w), t)]:
                setter = r'\.\s*set' + var[:1].upper() + var[1:] + r'\s*\('
                vals = [(re.findall(r'\w+', call_args(read_clean(q), c.end() - 1)[0]) or [''])[-1] for q in files
                        if re.search(setter, read_clean(q)) for c in re.finditer(setter, read_clean(q))]
                if any(len(x) > 3 and x != 'null' and s_.lower().startswith(x.lower()) for x in vals for s_ in sources):
                    out.append(m.group(1))
    return out


def submitted_fields(ctx, lay, root, submits, names_of, own):
    """A field whose text the method that a button's tap runs reads (onBackEvent: ..secondEditText.getText()) and that
    stands after that button in its parent stands right before it (the wizard address's building above Save); a
    title after that button stands before the first field of its parent, or the text right before that field."""
    for b, m in [(b, m) for b, m in submits if m]:
        par, read = parent_in(root, b), set()
        for p in sorted(own):
            t = read_clean(p)
            for d in re.finditer(r'\b(?:void|fun)\s+' + re.escape(m) + r'\s*\([^{;]*(?=\{)', t):
                read |= set(re.findall(r'\.\s*(\w+)\s*[!?]*\.\s*(?:getText\s*\(|text\b)',
                                       lookups._block(t, d.end()) or ''))
        after = par.children[par.children.index(b) + 1:] if par is not None else []
        for c in [c for c in after if is_a(ctx, c, ('android.widget.EditText',)) and read & set(
                names_of.get(c.slot, []) + [c.id])]:
            par.children.remove(c)
            par.children.insert(par.children.index(b), c)
            note('layouts', '%s: %s, which %s reads, stands before the button it runs from' % (lay, c.id or c.slot, m))
        # a title after that button titles nothing below it: it stands above the form's fields, before its first
        # field (or the text right before that field: the wizard address's "Salon address" above its address text)
        after = par.children[par.children.index(b) + 1:] if par is not None else []
        text = lambda d: is_a(ctx, d, ('android.widget.TextView',)) and not is_a(
            ctx, d, ('android.widget.Button', 'android.widget.EditText'))
        for c in [c for c in after if 'title' in camel_to_snake(c.id or '').lower().split('_') and text(c)]:
            first = next((d for d in par.children if is_a(
                ctx, d, ('android.widget.EditText', 'android.widget.RadioGroup'))), None)
            k = par.children.index(first) if first is not None else len(par.children)
            if k and text(par.children[k - 1]):
                first, k = par.children[k - 1], k - 1
            if k < par.children.index(b):
                par.children.remove(c)
                par.children.insert(par.children.index(first), c)
                note('layouts', '%s: %s, a title, stands above the fields of its form' % (lay, c.id))


def tapped_only(idn, files):
    """The files reach the view with this id only to run a method on its tap, holding no field of it and naming no
    class of it: a ButterKnife binder's findRequiredView(source, R.id.x, "method 'm'") with no field, @OnClick(R.id.x)."""
    seen = False
    for p in sorted(files):
        t = read_clean(p)
        spans = [m.span() for m in re.finditer(r'\bfindRequiredView\s*\(\s*\w+\s*,\s*' + lookups.RID +
                                               r'\s*,\s*"([^"]*)"\s*\)', t)
                 if m.group(1) == idn and "method '" in m.group(2) and "field '" not in m.group(2)]
        spans += [m.span() for m in re.finditer(r'@OnClick\s*\(\s*(?:value\s*=\s*)?\{?[^)}]*\}?\s*\)', t)]
        for m in re.finditer(lookups.RID, t):
            if m.group(1) == idn:
                if not any(a <= m.start() < b for a, b in spans):
                    return False
                seen = True
    return seen


def shown_by_code(names, files):
    """One of the files sets the visibility of the view known by these names (x.setVisibility(..), x.visibility =
    .., x.isVisible = .., an adapter handed it: setVisible(this.x, ..), or its lookup: findViewById(R.id.x)
    .setVisibility(..))."""
    ns = '|'.join(re.escape(n) for n in names if n)
    if not ns:
        return False
    pat = re.compile(r'\b(?:%s)\b\s*\)?\s*[!?]*\s*\??\.\s*(?:setVisibility\s*\(|(?:visibility|isVisible|isGone|isInvisible)\s*=(?!=))'
                     r'|(?:Visib|Gone|Show|Hide)\w*\s*\(\s*(?:this\s*\.\s*)?(?:%s)\s*[,)]' % (ns, ns))
    return any(pat.search(read_clean(p)) for p in sorted(files))


def shown_as_mark(names, files):
    """One of the files shows the view known by these names on a condition and hides it otherwise, as a row's mark
    (x.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE), x.visibility = if (..) ..)."""
    ns = '|'.join(re.escape(n) for n in names if n)
    pat = ns and re.compile(r'\b(?:%s)\s*[!?]*\s*\.\s*(?:setVisibility\s*\([^;]*\?\s*(?:View\s*\.\s*)?VISIBLE\b'
                            r'|visibility\s*=\s*if\b)' % ns)
    return bool(pat) and any(pat.search(read_clean(p)) for p in sorted(files))


def branches(t):
    """The branches of each switch (Kotlin when) of t: [(labels, the text it runs)], a label the last part of its
    name (METHOD_ATONE, "ATONE", R.id.x as is); labels falling through to the next (case A: case B:) go with it."""
    out = []
    for m in re.finditer(r'\b(switch|when)\s*\((?:[^()]|\([^()]*\))*\)\s*\{', t):
        if m.group(1) == 'switch':
            spans = lookups._cases(t, m.end() - 1)
        else:
            block, depth, labels = lookups._block(t, m.end() - 1), 0, []
            for b in re.finditer(r'[{}]|^[ \t]*([^\s{}][^\n{}]*?)\s*->', block, re.M):
                depth += {'{': 1, '}': -1}.get(b.group(0), 0)
                if b.group(1) and depth == 1:
                    labels.append((b.group(1), m.end() - 1 + b.start(), m.end() - 1 + b.end()))
            spans = [(lab, s_, labels[k + 1][1] if k + 1 < len(labels) else m.end() - 1 + len(block) - 1)
                     for k, (lab, _, s_) in enumerate(labels)]
        pending = []
        for lab, s_, e in spans:
            pending += [x.strip() if re.match(lookups.RID, x.strip()) else re.sub(r'^.*\.', '', x.strip())
                        for x in lab.split(',')]
            if t[s_:e].strip():
                out.append((pending, t[s_:e]))
                pending = []
    return out


def word_string(ctx, ck, words):
    """The string that says the words: the app's own, else a new word_<words>."""
    sname = ck.named(words)
    if not sname:
        sname = 'word_' + '_'.join(words)
        ctx.word_strings[sname] = clicks.phrase(words)
    return sname


def case_words(ctx, lay, root, names, own, ck):
    """A text that the code only shows or hides, never fills, and shows in one case of a switch (Kotlin when) over a
    named or quoted value (case METHOD_ATONE: mAtoneView.setVisibility(View.VISIBLE)) says the word of the choice that picks that
    value: the view of the layout whose case, in a switch over view ids, names it (case R.id.booking_payment_atone_rb:
    ..setValue(METHOD_ATONE): word_payment_atone), so a returning customer's payment row says its method. One shown
    in the case true (or false) alone and hidden in the other says its id's words."""
    texts = [read_clean(p) for p in sorted(own)]
    rids = {f: i for t in texts for f, i in receiver_ids(t).items()}
    arms = [b for t in texts for b in branches(t)]
    views = [v for v in walk_views(root) if v.id]

    def known(v):
        return names(v) + [f for f, i in rids.items() if i == v.id]

    def labelled(lab):
        # (a label naming a view: R.id.x, or a field that holds it in Kotlin's when (view) { binding.x -> .. })
        m = re.match(lookups.RID, lab)
        return [c for c in views if (c.id == m.group(1) if m else lab in known(c))]
    for v in views:
        ns = known(v)
        if 'android:text' in v.attrs or not ctx.hier.is_subclass(v.fqn or '', 'android.widget.TextView') or \
                ck.texted_in(ns, own):
            continue
        shown = re.compile(r'\b(?:%s)\s*\.\s*(?:setVisibility\s*\(\s*(?:View\s*\.\s*VISIBLE|0)\s*\)|visibility\s*='
                           r'\s*View\s*\.\s*VISIBLE\b|isVisible\s*=\s*true\b)' % '|'.join(map(re.escape, ns)))
        keys = [labs for labs, body in arms if shown.search(body)]
        # a text shown in the case true (or false) of a switch and hidden in the other heads that state: it says its
        # id's words (tvManagedBySalon, shown where the salon edit screen is read only: "Managed by salon")
        hidden = re.compile(r'\b(?:%s)\s*\.\s*(?:setVisibility\s*\(\s*View\s*\.\s*(?:GONE|INVISIBLE)\b|visibility\s*='
                            r'\s*View\s*\.\s*(?:GONE|INVISIBLE)\b|isVisible\s*=\s*false\b)' % '|'.join(map(re.escape, ns)))
        ws = clicks.name_words(v.id)
        if len(keys) == 1 and keys[0] in (['true'], ['false']) and ws and any(
                labs == [{'true': 'false', 'false': 'true'}[keys[0][0]]] and hidden.search(body) for labs, body in arms):
            sname = word_string(ctx, ck, ws)
            v.attrs['android:text'] = '@string/' + sname
            note('click words', '%s: %s, shown in case %s alone, says @string/%s' % (lay, v.id, keys[0][0], sname))
            continue
        # (a named value or a quoted one: not true / false, which say no choice, nor a view id)
        if len(keys) != 1 or len(keys[0]) != 1 or not re.match(r'^(?:"[^"]+"|[A-Za-z_]\w*)$', keys[0][0]) or \
                keys[0][0] in ('true', 'false', 'null', 'else', 'default'):
            continue
        key = re.compile(r'(?<![\w"])%s(?![\w"])' % re.escape(keys[0][0]))
        picked = [c for labs, body in arms if key.search(body) for lab in labs for c in labelled(lab)
                  if 'android:text' in c.attrs]
        if picked:
            v.attrs['android:text'] = picked[0].attrs['android:text']
            note('click words', '%s: %s, shown in case %s, says %s, as %s that picks it' % (
                lay, v.id, keys[0][0], v.attrs['android:text'], picked[0].id))


def selected_sections(ctx, lay, root, names, own, ck):
    """An empty layout whose listener reads the selected state of an icon (firstSection.setOnClickListener(v -> { if
    (!leftIcon.isSelected()) .. })) holds that icon and, beside it, the text that the code colours black where it
    selects the icon (titleText black .. leftIcon.setSelected(true)), which says what the tap chooses: the code's
    string that the listener shows, less a leading question ("Switch to company bank account")."""
    texts = [read_clean(p) for p in sorted(own)]
    views = list(walk_views(root))
    for c in [c for c in views if not c.children and not c.include and c.fqn and ctx.hier.capacity(c.fqn) == 'multi']:
        for t in texts if names(c) else ():
            for m in re.finditer(r'\b(?:%s)\s*\.\s*setOnClickListener\s*\(' % '|'.join(map(re.escape, names(c))), t):
                body = call_args(t, m.end() - 1)[0]
                im = re.search(r'\b(\w+)\s*\.\s*isSelected\s*\(\s*\)', body)
                sm = re.search(r'\bR\s*\.\s*string\s*\.\s*(\w+)', body)
                # (the statements before each x.setSelected(true), back to the brace before them)
                before = [t[:s.start()] for s in re.finditer(
                    r'\b%s\s*\.\s*setSelected\s*\(\s*true\s*\)' % im.group(1), t)] if im else []
                sel = [b[max(b.rfind('{'), b.rfind('}')):] for b in before]
                lab = {x for s in sel for x in re.findall(
                    r'\b(\w+)\s*\.\s*setTextColor\s*\([^;]*\bR\s*\.\s*color\s*\.\s*black\s*\)', s)}
                held = [v for n in ([im.group(1)] if im else []) + sorted(lab) for v in views if n in names(v)]
                if c.children or not sm or len(held) != 2 or any(v.children or v is root for v in held):
                    continue
                words = V.name_words(sm.group(1))
                for q in clicks.QUESTIONS:
                    words = words[len(q):] if words[:len(q)] == q and len(words) > len(q) else words
                sname = word_string(ctx, ck, words)
                for v in held:
                    move_under(root, v, c)
                c.attrs['android:orientation'] = 'horizontal'
                held[1].width = '0dp'
                held[1].attrs.update({'android:layout_weight': '1', 'android:layout_gravity': 'center_vertical',
                                      'android:text': '@string/' + sname})
                note('layouts', '%s: %s holds %s, which says @string/%s' % (
                    lay, c.id, ', '.join(v.id for v in held), sname))
                break


def tap_holders(ctx, lay, root, names, own, ck, hosted, looked):
    """A layout that the code makes tappable gets the views it is tapped for: in a row, one named as the row's root
    (rl_root, notification_root, root: no other words than kinds and the row's name) holds the rest of the row after
    it; an empty layout (also a plain View named as one) holds the views right after it named as its parts
    (parts_after), a tappable one also the picture named as it right before it (cancelPolicyLnl: its tick
    cancelPolicyImage, which says the layout's word); one that the code shows or hides holds none that the code shows
    or hides too and that shows right where the code hides it (the progress bar shown in its place) or is an empty
    layout, which holds its own (fl_suggest_follower_follow). An empty tappable card known only by its binding and
    first in its parent holds the bound texts and pictures after it there, where they are all that follows it: the
    binding numbers the views in document order (include_search_bar's card; item_announcement's). After the
    tappable ones beside it, an empty layout that the code shows or hides holds its parts where one of them is a
    control that the code makes tappable (customer_page_fl_follow: customer_page_ln_follow and the progress bar;
    salonImageConstraint: salonImg1..3). The hosts' files count where
    a field looks the view up (CustomerPageFragment's mLnFollow, mFlFollow). Views the code needs right in the parent
    stay."""
    screen = set(lay.split('_'))

    def tapped(d):
        return ck.clicked(names(d), [d.id] if d.id else [], own) or ck.clicked(looked[d.id], [], hosted)

    def shown(d):
        return shown_by_code(names(d) + looked[d.id], hosted)

    def swapped(c, d):
        # (the code shows d right where it hides c, or the other way round: mLnFollow.setVisibility(View.INVISIBLE);
        # mProgressBarFollow.setVisibility(View.VISIBLE))
        def vis(x, val):
            return r'\b(?:%s)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*)?(?:%s)\s*\)\s*;' % (
                '|'.join(map(re.escape, names(x) + looked[x.id])), val)
        h, s = vis(c, 'GONE|INVISIBLE|8|4'), vis(d, 'VISIBLE|0')
        return any(re.search(h + r'[\w.\s]*' + s + '|' + s + r'[\w.\s]*' + h, read_clean(p)) for p in ck.files)
    for v in list(walk_views(root)):
        # (the tappable ones first: one that the code only shows or hides holds them with their parts)
        for c in sorted(v.children, key=lambda d: not tapped(d)):
            if c not in v.children or c.include or not c.fqn or c.fqn != 'android.view.View' and \
                    ctx.hier.capacity(c.fqn) == 'none':
                continue
            rest = v.children[v.children.index(c) + 1:]
            ws = camel_to_snake(c.id or '').lower().split('_')
            sub = clicks.name_words(c.id) if c.id else []
            tap = tapped(c)
            if not full_height(lay) and ws[-1] == 'root' and all(w in screen or w in clicks.KINDS for w in ws[:-1]):
                held = rest
            # (an empty card known only by its binding, first in its parent, holds the bound texts and pictures after
            # it there: the binding numbers the views in document order, so a card's own views follow it)
            elif tap and not c.id and c.slot is not None and not c.children and is_a(ctx, c, CARDS) and \
                    v.children[0] is c and rest and all(d.slot is not None and not d.include and d.fqn and
                                                        ctx.hier.capacity(d.fqn) == 'none' for d in rest):
                held = rest
            elif c.children or sub in ([], ['root']) or not (tap or shown(c)) or \
                    ctx.hier.capacity(c.fqn) == 'none' and not set(ws) & {'ln', 'll', 'lnl', 'rl', 'fl', 'cl', 'layout'}:
                continue
            else:
                held = [d for d in parts_after(ctx, c, rest, word=tap) if not (tap and shown(c) and shown(d) and (
                    swapped(c, d) or not d.children and d.fqn and ctx.hier.capacity(d.fqn) == 'multi'))]
                held = held if tap or any(tapped(d) for d in held) else []
                # (one named as the row itself, ln_branch_item in list_branch_item, holds the rest of the row)
                if not held and tap and v is root and not full_height(lay) and ws[0] in ('ln', 'll', 'lnl', 'rl', 'fl', 'cl') and \
                        all(w in screen or w in clicks.KINDS for w in ws):
                    held = [d for d in v.children if d is not c]
                # (a tappable one also holds the picture named as it right before it, its tick: cancelPolicyLnl holds
                # cancelPolicyImage, which says the layout's word: click_words)
                k = v.children.index(c)
                lead = v.children[k - 1] if tap and k else None
                if lead is not None and lead not in held and not lead.children and \
                        is_a(ctx, lead, ('android.widget.ImageView',)) and bare_words(lead) == bare_words(c) != []:
                    lead.held_by = c
                    held = [lead] + held
            held = [d for d in held if not getattr(d, 'direct', False) and getattr(d, 'inc_order', None) is None]
            if held:
                if c.fqn == 'android.view.View':
                    c.fqn = 'android.widget.LinearLayout'
                c.children += held
                v.children = [d for d in v.children if d not in held]
                note('layouts', '%s: %s holds %s (its parts / the rest of the row)' % (
                    lay, c.id or c.tag, ', '.join(d.id or d.tag or '?' for d in held)))


def bound_holders(ctx, lay, root, names, own, ck):
    """An empty view that the binding makes tappable, known only by its binding, that the rules before leave empty,
    holds the binding-only views (mboundViewN, no field in the base class) that follow it in its parent, also where it
    is not first there: the binding numbers the views in document order (the photo picker's buttonBar holds its
    picture and word, binding_9 and binding_10)."""
    for v in list(walk_views(root)):
        for c in list(v.children):
            if c not in v.children or c.id or c.slot is None or c.children or c.include or not c.fqn or \
                    ctx.hier.capacity(c.fqn) == 'none' or not ck.clicked(names(c), [], own):
                continue
            rest = v.children[v.children.index(c) + 1:]
            n = next((i for i, d in enumerate(rest) if d.id or d.slot is None or d.include or d.children or not d.fqn
                      or not names(d) or not all(re.match(r'mboundView\d+$', f) for f in names(d))), len(rest))
            if n:
                c.children += rest[:n]
                v.children = [d for d in v.children if d not in rest[:n]]
                note('layouts', '%s: %s holds %s (the binding-only views after it)' % (
                    lay, c.tag, ', '.join(d.tag or '?' for d in rest[:n])))


def row_ticks(ctx, lay, root, names, own, ck, hosted, looked):
    """A compound button (a check box, a switch) in a layout that the code makes tappable (the area sheet's row:
    mLnRoot.setOnClickListener(..)), that the code ticks (mCheckbox.setChecked(..), x.isChecked = ..) but never
    listens to (no click or checked-change listener of its own), reads (isChecked()) nor toggles, takes no touch of its
    own (android:clickable and android:focusable false): the row takes it, whose listener ticks the model that the box
    shows. The hosts' files count where a field looks the view up (SearchAreaAdapter's mLnRoot, mCheckbox)."""
    def tapped(d):
        return ck.clicked(names(d), [d.id] if d.id else [], own) or ck.clicked(looked[d.id], [], hosted)

    def acted(d, how):
        ns = '|'.join(re.escape(n) for n in names(d) + (looked[d.id] if d.id else []) if n)
        return bool(ns) and any(re.search(r'\b(?:%s)\s*[!?]*\s*\.\s*(?:%s)' % (ns, how), read_clean(p)) for p in sorted(hosted))

    def walk(v, rows):
        for c in v.children:
            if c.include or not c.fqn or c.fqn == 'merge':
                continue
            if rows and ctx.hier.is_subclass(c.fqn, 'android.widget.CompoundButton') and not tapped(c) \
                    and acted(c, r'setChecked\s*\(|isChecked\s*=(?!=)') \
                    and not acted(c, r'isChecked\b(?!\s*=(?!=))|toggle\s*\(|setOn\w*Listener\s*\(|\w*[lL]istener\s*='):
                c.attrs['android:clickable'] = 'false'
                c.attrs['android:focusable'] = 'false'
                note('layouts', '%s: %s takes no touch, %s takes it' % (lay, c.id or c.tag, rows[-1].id or rows[-1].tag))
            walk(c, rows + [c] if tapped(c) else rows)
    walk(root, [root] if tapped(root) else [])


def root_id(ctx, lay, root):
    """A looked-up view named as the root (booking_card_root, ll_root) is the layout's root: code hands it on as
    the row (getChildAdapterPosition(v)), so it is the root that carries its id (and its type, when the root has
    none of its own)."""
    if root.id or root.fqn == 'merge':
        return
    named = [c for c in root.children if c.id and re.search(r'(?:^|_)root$|[a-z]Root$', c.id) and not c.children
             and not c.include and c.fqn and ctx.hier.capacity(c.fqn) != 'none' or
             c.id and re.search(r'(?:^|_)root$|[a-z]Root$', c.id) and c.fqn == 'android.view.View' and not c.children]
    if len(named) != 1:
        return
    c = named[0]
    root.id = c.id
    root.children.remove(c)
    if c.fqn != 'android.view.View' and getattr(root, 'default_type', False) and c.fqn != root.fqn:
        root.fqn = c.fqn
        if c.fqn != 'android.widget.LinearLayout':
            root.attrs.pop('android:orientation', None)
    note('layouts', '%s: the root is %s' % (lay, c.id))


def sibling_roots(ctx, layout_lookups, layout_root):
    """A file that looks up id x in several layouts, x being the root of one of them (a binding's root field): x is
    the root of the others too, where their root has no id that the code looks up (MenuBaseViewHolder's container)."""
    root_ids = {l: r.id for l, r in layout_root.items() if r.id and r.fqn != 'merge'}
    layouts_of = collections.defaultdict(set)
    for l, lks in layout_lookups.items():
        for lk in lks:
            layouts_of[(lk.path, lk.id)].add(l)
    for (path, x), ls in sorted(layouts_of.items()):
        if not any(root_ids.get(l) == x for l in ls):
            continue
        for l in sorted(ls):
            r = layout_root.get(l)
            if r is None or r.id == x or r.fqn == 'merge' or \
                    r.id in set(lk.id for lk in layout_lookups[l]):
                continue
            c = next((c for c in r.children if c.id == x and not c.children and not c.include), None)
            if c is None or not r.fqn or ctx.hier.capacity(r.fqn) != 'multi' or \
                    not ctx.hier.is_subclass(r.fqn, getattr(c, 'declared', None) or c.fqn):
                continue
            r.children.remove(c)
            r.id, r.field_id = x, False
            note('layouts', '%s: the root is %s, as in the other layouts %s looks it up in'
                 % (l, x, os.path.basename(path)))


def framework_ids(ctx, per_file, layout_root):
    """v = inflate(R.layout.x, ..); (TextView) v.findViewById(android.R.id.text1): x holds a view with that
    framework id."""
    for p in per_file:
        t = read_clean(p)
        if 'android.R.id.' not in t and 'android.R.id .' not in t:
            continue
        inflated = {}
        for m in re.finditer(r'(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(?:\([\w.]+\)\s*)?[^;\n]*?\binflate\s*\(\s*' + lookups.RLAY, t):
            inflated[m.group(1)] = m.group(2)
        for m in re.finditer(r'(?:\(\s*([\w.]+)\s*\)\s*)?(\w+)\s*\.\s*findViewById\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*android\s*\.\s*R\s*\.\s*id\s*\.\s*(\w+)\s*\)', t):
            lay = inflated.get(m.group(2))
            root = layout_root.get(lay)
            if root is None:
                continue
            fid = '@android:id/' + m.group(4)

            def has(v):
                return v.attrs.get('android:id') == fid or any(has(c) for c in v.children)
            if has(root) or not root.fqn or root.fqn == 'merge' or ctx.hier.capacity(root.fqn) != 'multi':
                continue
            typ = resolve_type(ctx, m.group(1) or m.group(3), p) if (m.group(1) or m.group(3)) else None
            v = View(concrete(ctx, typ) if typ and ctx.hier.is_view(typ) else 'android.widget.TextView')
            v.attrs['android:id'] = fid
            root.children.append(v)
            note('layouts', '%s: a %s with %s (%s looks it up)' % (lay, v.fqn.split('.')[-1], fid, os.path.basename(p)))


def lookup_parents(ctx, lay, root, views):
    """A view that the code looks up inside another (p.findViewById(R.id.x)) goes inside that one, when the binding
    put both beside each other."""
    nodes = {}

    def index(v):
        if v.id and not v.include:
            nodes.setdefault(v.id, v)
        for c in v.children:
            index(c)
    index(root)
    # (a view looked up in a ButterKnife field's view, mCardView.findViewById(..), goes there once that view has its
    # class: a plain View that the code looks views up in is a LinearLayout)
    for lv in sorted(views, key=lambda lv: getattr(lv, 'parent_bound', False)):
        x = nodes.get(lv.id)
        # a binding's View slot that the code casts to a view class takes that class (both casts then hold)
        if x is not None and x is not root and x.fqn and lv.fqn and lv.fqn != x.fqn and not x.children \
                and ctx.hier.is_subclass(lv.fqn, x.fqn) and x.fqn != 'android.view.ViewStub':
            note('layouts', '%s: %s made a %s (the binding has %s)' % (lay, x.id, lv.fqn.split('.')[-1],
                                                                      x.fqn.split('.')[-1]))
            x.fqn = lv.fqn
        # only a parent the file itself looked the view up in (not one guessed from a receiver's name) moves it
        pid = None if getattr(lv, 'parent_hinted', False) else getattr(lv, 'parent_id', None)
        x, par = nodes.get(lv.id), nodes.get(pid or '')
        if x is None or par is None or x is par or x is root or contains(par, x) or contains(x, par) or not par.fqn:
            continue
        cap = ctx.hier.capacity(par.fqn)
        if cap == 'single' and par.children and ctx.hier.capacity(par.children[0].fqn or 'android.view.View') == 'multi':
            par = par.children[0]
        elif cap != 'multi':
            continue
        if move_under(root, x, par):
            note('layouts', '%s: %s moved into %s (the code looks it up there)' % (lay, x.id, par.id))


INCLUDE_IDS = {}   # included layout -> the ids it holds (with its own includes)


def include_copies(layout_root):
    """An id shows once on a screen: a view of a layout whose id a layout it includes holds too (the code's lookups
    put both there) is left out of the including layout, unless its own binding binds it there."""
    def held(lay, seen=()):
        ids = set()
        if lay in layout_root and lay not in seen:
            for v in walk_views(layout_root[lay]):
                if v.include and v.include not in seen:
                    ids.update(held(v.include, seen + (lay,)))
                elif v.id and not v.include:
                    ids.add(v.id)
        return ids
    for lay, root in layout_root.items():
        inc_ids = set()
        for i in [v.include for v in walk_views(root) if v.include]:
            INCLUDE_IDS[i] = held(i)
            inc_ids |= INCLUDE_IDS[i]

        def drop(v):
            for k in range(len(v.children) - 1, -1, -1):
                c = v.children[k]
                drop(c)
                if c.id in inc_ids and not c.include and c.slot is None:
                    v.children[k:k + 1] = c.children
                    note('layouts', '%s: %s left out, a layout it includes holds it' % (lay, c.id))
        if inc_ids:
            drop(root)


def find_view(root, recv, fields, ids):
    """The view a receiver names: a binding field's slot, a ButterKnife/findViewById variable's id, or an id that
    reads as the receiver's name (mFooBar = foo_bar)."""
    slot = fields.get(recv)
    idn = ids.get(recv)
    norm = re.sub(r'^m(?=[A-Z])', '', recv).replace('_', '').lower()

    def walk(v):
        if slot is not None and v.slot == slot and v.fqn != 'merge':
            return v
        if not v.include and v.fqn != 'merge':
            if slot is None and v.id and (v.id == idn or (idn is None and v.id.replace('_', '').lower() == norm)):
                return v
        if v.include and slot is None and idn in INCLUDE_IDS.get(v.include, ()):
            return v
        for c in v.children:
            got = walk(c)
            if got is not None:
                return got
        return None
    return walk(root)


def parent_in(root, x):
    for c in root.children:
        if c is x:
            return root
        got = parent_in(c, x)
        if got is not None:
            return got
    return None


def contains(a, b):
    return a is b or any(contains(c, b) for c in a.children)


def move_under(root, x, par):
    def detach(v):
        for c in list(v.children):
            if c is x:
                v.children.remove(c)
                return True
            if detach(c):
                return True
        return False
    if x in par.children:
        return False
    detach(root)
    par.children.append(x)
    return True


def background_readers(ctx, layout_root):
    """A view class that reads its own background while it is built (Kotlin init { .. background .. }, a Java
    constructor calling getBackground()) needs one from the layout: it gets a colour the class names."""
    readers = {}
    for fq, ci in ctx.ji.by_fqn.items():
        t = read_clean(ci.path)
        bodies = [lookups._block(t, m.end() - 1) for m in re.finditer(r'\binit\s*\{', t)]
        bodies += [lookups._block(t, m.end() - 1) for m in
                   re.finditer(r'\b(?:public|protected)?\s*' + ci.name + r'\s*\([^)]*\)\s*\{', t)]
        if any(re.search(r'(?<![.\w])background\b(?!\s*=[^=])|\bgetBackground\s*\(\s*\)', b) for b in bodies):
            cm = re.search(r'\bR\s*\.\s*color\s*\.\s*(\w+)', t)
            readers[fq] = '@color/' + cm.group(1) if cm else '@android:color/white'

    def walk(lay, v):
        if v.fqn and v.fqn != 'merge' and 'android:background' not in v.attrs:
            for c in readers:
                if ctx.hier.is_subclass(v.fqn, c):
                    v.attrs['android:background'] = readers[c]
                    note('layouts', '%s: %s gets a background (%s reads its own)' % (lay, v.id or v.tag,
                                                                                    c.split('.')[-1]))
                    break
        for ch in v.children:
            walk(lay, ch)
    for lay, root in layout_root.items():
        walk(lay, root)


def bottom_banners(ctx, files, layout_root):
    """A view that the code adds over the whole content (addContentView(v, params), params full size) keeping a
    margin below it uncovered (params.bottomMargin = ..: the tab bar) is a banner at the bottom: the root of the
    layout its class inflates into itself (inflate(R.layout.x, this)) gets layout_gravity bottom, and the window's
    background, as it lies over the content."""
    for p in files:
        t = read_clean(p)
        for m in re.finditer(r'\baddContentView\s*\(\s*(?:this\s*\.\s*)?(\w+)\s*,\s*(\w+)\s*\)', t):
            before = t[max(0, m.start() - 1000):m.start()]
            cm = list(re.finditer(r'\b' + m.group(1) + r'\s*=\s*new\s+([A-Z][\w.]*)\s*\(', before))
            if not cm or not re.search(r'\b' + m.group(2) + r'\s*\.\s*bottomMargin\s*=', before[cm[-1].end():]):
                continue
            fq = resolve_type(ctx, cm[-1].group(1), p)
            ci = ctx.ji.by_fqn.get(fq)
            for lm in re.finditer(r'\binflate\s*\(\s*' + lookups.RLAY + r'\s*,\s*this\s*\)', read_clean(ci.path) if ci else ''):
                if lm.group(1) in layout_root:
                    layout_root[lm.group(1)].attrs['android:layout_gravity'] = 'bottom'
                    layout_root[lm.group(1)].attrs.setdefault('android:background', '?android:attr/colorBackground')
                    note('layouts', '%s: at the bottom of %s (added over the content above a bottom margin)'
                         % (lm.group(1), cm[-1].group(1)))


def shown_when_invisible(ctx, file_layouts, fields_of, layout_root):
    """A view that the code makes visible only where it finds it invisible (v = binding.f / findViewById(x);
    if (v.getVisibility() == View.INVISIBLE) v.setVisibility(View.VISIBLE)) starts invisible."""
    inv = r'(?:View\s*\.\s*)?INVISIBLE|4'
    for p, lays in file_layouts.items():
        t = read_clean(p)
        for m in re.finditer(r'\b(\w+)\s*\.\s*getVisibility\s*\(\s*\)\s*==\s*(?:' + inv + r')\s*\)\s*\{?\s*\1\s*\.\s*'
                             r'setVisibility\s*\(\s*(?:View\s*\.\s*VISIBLE|0)\s*\)', t):
            d = re.search(r'\b' + m.group(1) + r'\s*=\s*(?:\(\s*\w+\s*\)\s*)?(?:\w+\s*\.\s*(\w+)\s*;|[\w.]*findViewById\s*\(\s*'
                          + lookups.RID + r'\s*\))', t[:m.start()])
            for lay in lays if d else ():
                slot = fields_of.get(lay, {}).get(d.group(1)) if d.group(1) else None
                for v in walk_views(layout_root.get(lay, View(None))):
                    if slot is not None and v.slot == slot or d.group(2) and v.id == d.group(2):
                        v.attrs['android:visibility'] = 'invisible'
                        note('layouts', '%s: %s starts invisible (%s shows it only when invisible)'
                             % (lay, v.id or v.tag, os.path.basename(p)))


def input_bars(ctx, file_layouts, fields_of, layout_root):
    """A field whose text a view's enabled state follows (text = f.getText(); b.setEnabled(..text..)) and that view
    (its send button) go side by side, the field taking the width left, into the empty layout named as the input
    (field or id with "input": rl_input, inputLayout), the bar at the bottom of a chat below its message list."""
    for p, lays in file_layouts.items():
        t = read_clean(p)
        for m in re.finditer(r'\b(\w+)\s*=\s*(?:\w+\s*\.\s*)?(\w+)\s*\.\s*getText\s*\(\s*\)\s*;\s*'
                             r'(?:\w+\s*\.\s*)?(\w+)\s*\.\s*setEnabled\s*\([^;]*\b\1\b', t):
            for lay in lays:
                root, fields = layout_root.get(lay), fields_of.get(lay, {})
                named = {n: v for v in walk_views(root or View(None)) for n in (v.id, v.slot) if n is not None}
                field, button = (named.get(fields.get(n, n)) for n in m.group(2, 3))
                bar = next((v for v in walk_views(root or View(None)) if not v.children and v.fqn and
                            ctx.hier.is_subclass(v.fqn, 'android.view.ViewGroup') and any(
                                'input' in (n or '').lower() for n in [v.id] + [f for f, s in fields.items()
                                                                               if s == v.slot is not None])), None)
                if field is None or button is None or bar is None:
                    continue
                for v in (field, button):
                    parent_in(root, v).children.remove(v)
                    bar.children.append(v)
                bar.attrs['android:orientation'] = 'horizontal'
                field.width = '0dp'
                field.attrs['android:layout_weight'] = '1'
                note('layouts', '%s: %s and %s sit in the input bar %s' % (lay, m.group(2), m.group(3), bar.id or bar.tag))


def search_bars(ctx, per_file, file_layouts, layout_root):
    """A search bar's parts and the controls that the code lays out around it: a view that other files look up right
    after x in the same view (toolbar.findViewById(fl_toolbar_search), .. (ib_delete)) goes into x where a file looks
    both up, with the text it sets right before it shows or hides that part (searchTxt.setText(..);
    deleteHashTagBtn.setVisibility(..)), side by side, the text taking the width left; in if (..) { w.setVisibility(
    View.GONE); .. } else { a.findViewById(..) .. w.setVisibility(View.VISIBLE) } the views a that the shown branch
    looks views up in go into w (the filter chips into filter_wrapper), which starts gone; the view shown right before
    the code sets the right margin of x's RelativeLayout.LayoutParams (filterButtonWrapper.setVisibility(View.VISIBLE);
    params.rightMargin = ..; toolbarSearch.setLayoutParams(params)) stands at the end of x's RelativeLayout, in that
    margin, holding the views right after it named with its first word (imv_filter_img, tv_filter_count), and the
    views after the pager stand above the tabs right before it (the bar above the tabs and pager); a view that the
    code slides in from the bottom (R.anim.bottom_to_top) lies over that pager at its foot."""
    parts, ctx.bar_words = {}, {}
    for p in per_file:
        t = read_clean(p)
        for m in re.finditer(r'(\w+)\s*=\s*(?:\(\s*\w+\s*\)\s*)?(\w+)\s*\.\s*findViewById\s*\(\s*' + lookups.RID
                             + r'\s*\)\s*;', t):
            # (x is one that the file only ever shows)
            sets = re.findall(r'\b%s\s*\.\s*setVisibility\s*\(\s*([^;]*?)\s*\)\s*;' % m.group(1), t)
            if not sets or any(v not in ('0', 'View.VISIBLE') for v in sets):
                continue
            for n in re.finditer(r'(\w+)\s*\.\s*findViewById\s*\(\s*' + lookups.RID + r'\s*\)\s*;', t[m.end():m.end() + 400]):
                if n.group(1) != m.group(2):
                    break
                parts.setdefault(m.group(3), set()).add(n.group(2))
    for p, lays in file_layouts.items():
        t = read_clean(p)
        ids = receiver_ids(t + ''.join(read_clean(q) for q in glob.glob(glob.escape(re.sub(r'\.(java|kt)$', '', p)) + '_ViewBinding.java')))
        for lay in lays:
            root = layout_root.get(lay)
            named = {v.id: v for v in walk_views(root or View(None)) if v.id}
            # the parts of a search bar, and the text set right before one is shown or hidden
            for x in [named[i] for i in sorted(parts) if i in named and named[i].fqn
                      and ctx.hier.capacity(named[i].fqn) == 'multi']:
                held = [named[i] for i in sorted(parts[x.id]) if i in named and not contains(x, named[i])]
                for v in list(held):
                    fs = [f for f, i in ids.items() if i == v.id]
                    txt = re.search(r'\b(\w+)\s*\.\s*setText\s*\([^;]*\)\s*;\s*(?:%s)\s*\.\s*setVisibility\s*\('
                                    % '|'.join(fs), t) if fs else None
                    if txt and ids.get(txt.group(1)) in named:
                        held.insert(0, named[ids[txt.group(1)]])
                held = [v for k, v in enumerate(held) if v not in held[:k] and parent_in(root, v) is not None
                        and not contains(v, x)]
                held = [v for v in held if not any(d is not v and contains(d, v) for d in held)]
                if not held:
                    continue
                row = View('android.widget.LinearLayout')
                row.attrs['android:orientation'] = 'horizontal'
                for v in held:
                    parent_in(root, v).children.remove(v)
                    v.width = 'wrap_content'
                held[0].width = '0dp'
                held[0].attrs['android:layout_weight'] = '1'
                # (a text that the code fills there says, while empty, the bar's last word: "Search")
                if not ctx.hier.is_subclass(held[0].fqn or 'android.view.View', 'android.widget.EditText') and \
                        is_a(ctx, held[0], ('android.widget.TextView',)) and 'android:text' not in held[0].attrs:
                    ws = clicks.name_words(x.id)[-1:]
                    ctx.bar_words['word_' + ws[0]] = clicks.phrase(ws)
                    held[0].attrs['android:hint'] = '@string/word_' + ws[0]
                row.children, x.children = held, x.children + [row]
                x.search_bar = True
                note('layouts', '%s: %s holds its parts %s' % (lay, x.id, ', '.join(v.id for v in held)))
            # the views the shown branch looks views up in go into the view that branch shows
            for m in re.finditer(r'\b(\w+)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*GONE|8)\s*\)\s*;', t):
                w = named.get(ids.get(m.group(1)))
                shown = re.search(r'\b%s\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*VISIBLE|0)\s*\)' % m.group(1), t[m.end():])
                seg = t[m.end():m.end() + shown.start()] if shown else ''
                e = re.search(r'\}\s*else\s*\{', seg)
                if w is None or e is None or not w.fqn or ctx.hier.capacity(w.fqn) == 'none' or re.search(r'\b%s\s*\.\s*setVisibility' % m.group(1), seg):
                    continue
                held = []
                for r in re.findall(r'\b(\w+)\s*\.\s*findViewById\s*\(', seg[e.end():]):
                    v = named.get(ids.get(r))
                    if v is not None and v not in held and not contains(v, w):
                        held.append(v)
                if not held:
                    continue
                kids = next((v.children for v in held if v.children), [])
                for v in held:
                    parent_in(root, v).children.remove(v)
                    if not v.children and kids:
                        v.fqn = 'android.widget.LinearLayout' if v.fqn == 'android.view.View' else v.fqn
                        v.children = copy.deepcopy(kids)
                box = View('android.widget.LinearLayout')
                box.attrs['android:orientation'] = 'horizontal' if is_a(
                    ctx, w, ('android.widget.HorizontalScrollView',)) else 'vertical'
                box.children = held
                for v in held:
                    v.width = 'wrap_content'
                w.children.append(box)
                w.attrs['android:visibility'] = 'gone'
                note('layouts', '%s: %s holds %s, gone' % (lay, w.id, ', '.join(v.id for v in held)))
            # the view shown right before the bar's right margin is set stands in that margin, at the bar's end
            for m in re.finditer(r'\b(\w+)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*VISIBLE|0)\s*\)\s*;\s*(?:\w+\s*\.\s*'
                                 r'leftMargin\s*=[^;]*;\s*)?(\w+)\s*\.\s*rightMargin\s*=[^;]*;', t):
                lp = re.search(r'\b%s\s*=\s*new\s+RelativeLayout\s*\.\s*LayoutParams\s*\(' % m.group(2), t)
                setl = re.search(r'\b(\w+)\s*\.\s*setLayoutParams\s*\(\s*%s\s*\)' % m.group(2), t[m.end():])
                y = named.get(ids.get(m.group(1)))
                x = named.get(ids.get(setl.group(1))) if setl else None
                rl = parent_in(root, x) if x is not None else None
                if lp is None or y is None or rl is None or not is_a(ctx, rl, ('android.widget.RelativeLayout',)) \
                        or contains(rl, y):
                    continue
                par = parent_in(root, y)
                rest = par.children[par.children.index(y) + 1:]
                word = clicks.name_words(y.id)[:1]
                badge = []
                for d in rest:
                    if not d.id or not set(word) & set(clicks.name_words(d.id)):
                        break
                    badge.append(d)
                par.children = [d for d in par.children if d is not y and d not in badge]
                # (it says its words less wrapper beside them: "Filter")
                ws = [w for w in clicks.name_words(y.id) if w != 'wrapper']
                label = View('android.widget.TextView')
                ctx.bar_words['word_' + '_'.join(ws)] = clicks.phrase(ws)
                label.attrs['android:text'] = '@string/word_' + '_'.join(ws)
                box = View('android.widget.LinearLayout')
                box.attrs['android:orientation'] = 'horizontal'
                box.children = [label] + badge
                for d in box.children:
                    d.width = 'wrap_content'
                box.width = 'wrap_content'
                y.children = [box]
                y.width = 'wrap_content'
                y.attrs.update({'android:layout_alignParentEnd': 'true', 'android:layout_alignParentRight': 'true'})
                rl.children.append(y)
                rl.overlaid = True
                # the views after the pager stand above the tabs right before it
                for v in walk_views(root):
                    k = next((j for j, c in enumerate(v.children) if is_a(ctx, c, FILLERS[:2])), None)
                    if k and is_a(ctx, v.children[k - 1], ('com.google.android.material.tabs.TabLayout',)):
                        v.children = v.children[k + 1:] + v.children[:k + 1]
                note('layouts', '%s: %s stands at the end of %s\'s bar, above the tabs' % (lay, y.id, x.id))
            # a view that the code slides in from the bottom (x.setVisibility(View.VISIBLE); animation =
            # AnimationUtils.loadAnimation(.., R.anim.bottom_to_top)) lies over the pager at its foot
            for m in re.finditer(r'\b(\w+)\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*VISIBLE|0)\s*\)\s*;\s*\w+\s*=\s*'
                                 r'AnimationUtils\s*\.\s*loadAnimation\s*\([^;]*R\s*\.\s*anim\s*\.\s*bottom_to_top\b', t):
                b = named.get(ids.get(m.group(1)))
                pg = next((v for v in walk_views(root or View(None)) if is_a(ctx, v, FILLERS[:2])), None)
                par = parent_in(root, pg) if pg is not None else None
                if b is None or par is None or parent_in(root, b) is None or not full_height(lay):
                    continue
                fr = View('android.widget.FrameLayout')
                parent_in(root, b).children.remove(b)
                par.children[par.children.index(pg)] = fr
                fr.children, pg.direct, b.direct = [pg, b], True, True
                b.width = 'wrap_content'
                b.attrs['android:layout_gravity'] = 'bottom|center_horizontal'
                note('layouts', '%s: %s lies over %s at its foot' % (lay, b.id, pg.id))


def colour_attr_readers(ctx, used):
    """The view classes that read a colour attribute of their own into a variable that used(text, name) finds in use
    (x = a.getColor(i, ..) of its obtainStyledAttributes(.., StyleableAttributes.S)): {class: 'app:<attribute>'}."""
    readers = {}
    for fq, ci in ctx.ji.by_fqn.items():
        t = read_clean(ci.path)
        m = re.search(r'obtainStyledAttributes\s*\([^;]*?\b(?:StyleableAttributes|R\s*\.\s*styleable)\s*\.\s*(\w+)', t)
        for gm in re.finditer(r'\b(\w+)\s*=\s*\w+\s*\.\s*getColor\s*\(\s*(\d+)\s*,', t) if m else ():
            if used(t, gm.group(1)):
                readers[fq] = 'app:' + attr_name(m.group(1), int(gm.group(2)), 'color')
    return readers


def text_colour_readers(ctx, layout_root):
    """A view class that takes its text colour from a colour attribute of its own (setTextColor(x), x = a.getColor(i,
    ..) of its obtainStyledAttributes(.., StyleableAttributes.S); the default may be transparent) gets that attribute,
    a dark colour."""
    readers = colour_attr_readers(ctx, lambda t, x: re.search(r'\bsetTextColor\s*\(\s*%s\s*\)' % x, t))

    def walk(lay, v):
        for c in readers:
            if v.fqn and v.fqn != 'merge' and ctx.hier.is_subclass(v.fqn, c) and readers[c] not in v.attrs:
                v.attrs['xmlns:app'] = APP_NS
                v.attrs[readers[c]] = '#191919'
                note('layouts', '%s: %s gets a text colour (%s reads its own)' % (lay, v.id or v.tag, c.split('.')[-1]))
        for ch in v.children:
            walk(lay, ch)
    for lay, root in layout_root.items():
        walk(lay, root)


def painted_texts(ctx, files, file_layouts, fields_of, layout_root):
    """A text whose background the code paints only dark colours (each x.setBackgroundColor(..) of it names R.color
    ones, or calls a method of the code that returns only R.color ones: getBookingStatusColor's black and red) has
    white words, so they read on it (the booking status bands)."""
    colour = r'\bR\s*\.\s*color\s*\.\s*(\w+)'
    for p, lays in file_layouts.items():
        t = read_clean(p)
        painted = collections.defaultdict(list)
        for m in re.finditer(r'\b(\w+)\s*[!?]*\s*\.\s*setBackgroundColor\s*\(', t):
            arg = call_args(t, m.end() - 1)[0]
            names = re.findall(colour, arg) or [n for c in re.findall(r'(\w+)\s*\(', arg)
                                                for b in usage.method_bodies(files, c) for n in re.findall(colour, b)]
            painted[m.group(1)].append(names)
        for recv, calls in painted.items():
            rgbs = [V.color_value(n) for names in calls for n in names if not ctx.lib.has('color', n)]
            if not all(calls) or len(rgbs) < sum(map(len, calls)) or any(
                    len(c) != 7 or 299 * int(c[1:3], 16) + 587 * int(c[3:5], 16) + 114 * int(c[5:], 16) >= 128000
                    for c in rgbs):
                continue
            for lay in sorted(lays):
                root = layout_root.get(lay)
                x = find_view(root, recv, fields_of.get(lay, {}), receiver_ids(t)) if root is not None else None
                if x is not None and 'android:textColor' not in x.attrs and \
                        ctx.hier.is_subclass(x.fqn or '', 'android.widget.TextView'):
                    x.attrs['android:textColor'] = '@android:color/white'
                    note('layouts', '%s: %s has white words (%s paints it %s)' % (
                        lay, x.id or recv, os.path.basename(p), ', '.join(sorted(set(sum(calls, []))))))


def fill_readers(ctx, layout_root):
    """A view class that sets its own background filled with a colour attribute of its own (x = a.getColor(i, ..) of
    its obtainStyledAttributes(.., StyleableAttributes.S); fillColor = ..x..; ViewCompat.setBackground(this, ..))
    draws that over the one a layout gives it: a colour background that the generator gives such a view (a
    transparent window's light ground) is that attribute instead."""
    readers = colour_attr_readers(ctx, lambda t, x: re.search(
        r'\bsetBackground\s*\(\s*this\s*,|(?<![.\w])background\s*=(?!=)', t) and re.search(
        r'\bfillColor\s*=[^;\n]*\b' + x + r'\b', t))
    for lay, root in layout_root.items():
        for v in walk_views(root):
            c = next((c for c in readers if v.fqn and v.fqn != 'merge' and ctx.hier.is_subclass(v.fqn, c)), None)
            if c and re.match(r'[?@](?:android:)?(?:attr|color)/', v.attrs.get('android:background', '')):
                v.attrs['xmlns:app'] = APP_NS
                v.attrs[readers[c]] = v.attrs.pop('android:background')
                note('layouts', '%s: %s fills its shape with %s (%s draws its own background)' % (
                    lay, v.id or v.tag, v.attrs[readers[c]], c.split('.')[-1]))


def number_readers(ctx, db_impl_of, fields_of, layout_root):
    """A view class that reads a number of its own only from its attributes (reviewPoints = getInteger(1, 5), set
    nowhere else) shows, in a binding layout, the number that the binding feeds it under a number's name
    (five = starPercentage.getFive(); this.overallBar.setPercent(five)): that number is its attribute
    (app:ipb01Integer="5"), so each of the five star rows reads its own count."""
    readers = {}
    for fq, ci in ctx.ji.by_fqn.items():
        t = read_clean(ci.path)
        m = re.search(r'obtainStyledAttributes\s*\([^;]*?\b(?:StyleableAttributes|R\s*\.\s*styleable)\s*\.\s*(\w+)', t)
        for gm in re.finditer(r'\b(\w+)\s*=\s*(?:\w+\s*\.\s*)?getInt(?:eger)?\s*\(\s*(\d+)\s*,', t) if m else ():
            if len(re.findall(r'\b' + gm.group(1) + r'\s*=(?!=)', t)) == 1:
                readers[fq] = 'app:' + attr_name(m.group(1), int(gm.group(2)), 'integer')
    for lay, im in sorted(db_impl_of.items()):
        t = read_clean(im.path)
        fed = {}
        for m in re.finditer(r'\bthis\s*\.\s*(\w+)\s*\.\s*set\w*\s*\(\s*(\w+)\s*\)', t):
            gm = re.search(r'\b' + m.group(2) + r'\s*=\s*\w+\s*\.\s*get(\w+)\s*\(\s*\)', t)
            word = (gm.group(1) if gm else m.group(2)).lower()
            if word in NUMBER_WORDS:
                fed[m.group(1)] = NUMBER_WORDS.index(word)
        slots = {fields_of[lay][f]: n for f, n in fed.items() if f in fields_of.get(lay, {})}
        for v in walk_views(layout_root.get(lay)) if layout_root.get(lay) and fed else ():
            for c, a in readers.items():
                if v.slot in slots and v.fqn and v.fqn != 'merge' and ctx.hier.is_subclass(v.fqn, c):
                    v.attrs['xmlns:app'] = APP_NS
                    v.attrs[a] = str(slots[v.slot])
                    note('layouts', '%s: %s reads %d (%s)' % (lay, v.id or v.tag, slots[v.slot], a))


NUMBER_WORDS = ('zero', 'one', 'two', 'three', 'four', 'five', 'six', 'seven', 'eight', 'nine', 'ten')


def calendar_pickers(ctx, owners, layout_root):
    """material-calendar-view's CalendarView picks no day unless its app:type says so: the code that reads
    getSelectedDates() of it (by its id or the field bound to it) makes it a many_days_picker, getSelectedDate() a
    one_day_picker."""
    cal = 'com.applandeo.materialcalendarview.CalendarView'

    def walk(lay, v):
        if v.fqn == cal and v.id and 'app:type' not in v.attrs:
            texts = []
            for p in owners.get(lay, ()):
                texts.append(read_clean(p))
                vb = re.sub(r'\.(java|kt)$', '_ViewBinding.java', p)
                if os.path.exists(vb):
                    texts.append(read_clean(vb))
            t = '\n'.join(texts)
            names = {v.id} | set(re.findall(r'@BindView\s*\(\s*' + lookups.RID.replace('(\\w+)', v.id) +
                                            r'\s*\)\s*(?:[\w.<>]+\s+)*?(\w+)\s*[;:]', t))
            kind = None
            for n in names:
                if re.search(r'\b' + n + r'\s*[!?]*\s*\.\s*(?:getSelectedDates\s*\(|selectedDates\b)', t):
                    kind = 'many_days_picker'
                elif not kind and re.search(r'\b' + n + r'\s*[!?]*\s*\.\s*(?:getSelectedDate\s*\(|selectedDate\b)', t):
                    kind = 'one_day_picker'
            if kind:
                v.attrs['xmlns:app'] = 'http://schemas.android.com/apk/res-auto'
                v.attrs['app:type'] = kind
                note('layouts', '%s: %s is a %s (its code reads the picked days)' % (lay, v.id, kind))
        for c in v.children:
            walk(lay, c)
    for lay, root in layout_root.items():
        walk(lay, root)


def range_ends(ctx, files, refs, layout_root):
    """A stand-in view (stubs/java) with getters of its range's two ends that the code reads (getTickStart() and
    getTickEnd(), Kotlin's .tickStart) runs over the integer resources min_w and max_w that the code reads, w the first
    word of its id: the ends are attributes named as the getters, declared as floats (price_rangebar:
    app:tickStart="@integer/min_price", app:tickEnd="@integer/max_price", the yen that the filter sheets compare its
    pins with)."""
    code = '\n'.join(read_clean(p) for p in files)
    ends = {}
    for fq, ci in ctx.hier.stubs.by_fqn.items():
        t = read_clean(ci.path)
        for m in re.finditer(r'\bget(\w+)Start\s*\(\s*\)\s*\{', t):
            name = m.group(1)[0].lower() + m.group(1)[1:]
            if re.search(r'\bget%sEnd\s*\(\s*\)\s*\{' % m.group(1), t) and \
                    re.search(r'\.\s*(?:get%s|%s)(?:Start|End)\b' % (m.group(1), name), code):
                ends[fq] = name
    ctx.range_attrs = set()
    for lay, root in sorted(layout_root.items()):
        for v in walk_views(root):
            c = next((c for c in ends if v.fqn and v.fqn != 'merge' and ctx.hier.is_subclass(v.fqn, c)), None)
            w = (v.id or '').split('_')[0]
            if c and 'min_' + w in refs['integer'] and 'max_' + w in refs['integer']:
                v.attrs['xmlns:app'] = APP_NS
                v.attrs['app:%sStart' % ends[c]] = '@integer/min_' + w
                v.attrs['app:%sEnd' % ends[c]] = '@integer/max_' + w
                ctx.range_attrs |= {ends[c] + 'Start', ends[c] + 'End'}
                note('layouts', '%s: %s runs from min_%s to max_%s' % (lay, v.id, w, w))


NAV_ARG_TYPES = {'putString': 'string', 'putInt': 'integer', 'putLong': 'long', 'putBoolean': 'boolean',
                 'putFloat': 'float'}


def navigation(ctx, files, per_file, file_layouts, fields_of, layout_root):
    """Navigation graphs from the code's navigation classes. A NavDirections class (getActionId() = R.id.a, its
    bundle keys) is an action from the fragment that navigates with it to the fragment that reads those keys
    through its NavArgs class (navArgs<XArgs>()); the fragment that no action reaches starts the graph. The view
    that the code casts findFragmentById(..) to NavHostFragment becomes a FragmentContainerView hosting it."""
    texts = {p: read_clean(p) for p in files}
    owner = {}        # file -> its fragment class (or its class named as the file)
    for fq, ci in ctx.ji.by_fqn.items():
        if ctx.hier.is_subclass(fq, 'androidx.fragment.app.Fragment') or \
                os.path.basename(ci.path).split('.')[0] == ci.name:
            if ci.path not in owner or ctx.hier.is_subclass(fq, 'androidx.fragment.app.Fragment'):
                owner[ci.path] = fq
    actions = []      # (action id, directions class, {key: type})
    for p, t in texts.items():
        m = re.search(r'\bclass\s+(\w+)[^{]*\bNavDirections\b', t)
        am = re.search(r'getActionId\s*\(\s*\)[^=;{]*(?:=|\{\s*return)\s*' + lookups.RID, t)
        if m and am:
            keys = collections.OrderedDict((k, NAV_ARG_TYPES.get(f, 'string'))
                                           for f, k in re.findall(r'\b(put\w+)\s*\(\s*"(\w+)"', t))
            actions.append((am.group(1), m.group(1), keys))
    args = {}         # NavArgs class -> keys it reads
    for p, t in texts.items():
        m = re.search(r'\bclass\s+(\w+)[^{]*\bNavArgs\b', t)
        if m:
            args[m.group(1)] = set(re.findall(r'\bget\w*\s*\(\s*"(\w+)"', t))
    if not actions:
        return []
    edges = []        # (source fqn, action id, dest fqn, keys)
    for aid, dcls, keys in actions:
        src = [owner[p] for p, t in texts.items() if re.search(r'\bnavigate\s*\(\s*' + dcls + r'\s*\(', t) and p in owner]
        dst = []
        for acls, akeys in args.items():
            if akeys == set(keys):
                dst += [owner[p] for p, t in texts.items() if p in owner and
                        re.search(r'\bnavArgs\s*<\s*' + acls + r'\s*>|\b' + acls + r'\s*\.\s*fromBundle\b', t)]
        frag = [c for c in src + dst if ctx.hier.is_subclass(c, 'androidx.fragment.app.Fragment')]
        src, dst = [c for c in src if c in frag], [c for c in dst if c in frag]
        for s_ in src:
            for d_ in dst:
                edges.append((s_, aid, d_, keys))
        note('navigation', '%s: %s from %s to %s' % (dcls, aid, src, dst))
    if not edges:
        return []
    # hosts: findFragmentById(R.id.x / binding.f.id) as NavHostFragment
    hosts = []        # (layout, view, owner fqn)
    for p, t in texts.items():
        for m in re.finditer(r'findFragmentById\s*\(\s*(?:' + lookups.RID + r'|[\w!?.()]*?(\w+)\s*[!?]*\s*\.\s*'
                             r'(?:id|getId\s*\(\s*\)))\s*\)\s*as\??\s+NavHostFragment|\(\s*NavHostFragment\s*\)\s*'
                             r'[\w.()]*findFragmentById\s*\(\s*' + lookups.RID, t):
            idn, field = m.group(1) or m.group(3), m.group(2)
            for lay in sorted(file_layouts.get(p, ())):
                root = layout_root.get(lay)
                if root is None:
                    continue
                v = find_view(root, field, fields_of.get(lay, {}), {}) if field else find_view(root, idn, {}, {idn: idn})
                if v is not None:
                    hosts.append((lay, v, owner.get(p, '')))
    nodes = list(dict.fromkeys([e[0] for e in edges] + [e[2] for e in edges]))
    out = []
    for lay, v, own in hosts:
        pkg = own.rsplit('.', 1)[0]
        mine = [n for n in nodes if n.startswith(pkg + '.')] or nodes
        starts = [n for n in mine if n not in [e[2] for e in edges]] or mine
        name = 'nav_' + re.sub(r'^(activity|fragment)_', '', lay)
        body = '<navigation xmlns:android="%s" xmlns:app="%s"\n    android:id="@+id/%s"\n    app:startDestination="@id/%s">\n' \
            % (ANDROID, APP_NS, name, camel_to_snake(starts[0].rsplit('.', 1)[-1]))
        for n in mine:
            body += '    <fragment\n        android:id="@+id/%s"\n        android:name="%s">\n' \
                % (camel_to_snake(n.rsplit('.', 1)[-1]), n)
            for s_, aid, d_, keys in edges:
                if s_ == n:
                    body += '        <action\n            android:id="@id/%s"\n            app:destination="@id/%s" />\n' \
                        % (aid, camel_to_snake(d_.rsplit('.', 1)[-1]))
            for k, typ in (next((e[3] for e in edges if e[2] == n), {})).items():
                body += '        <argument\n            android:name="%s"\n            app:argType="%s" />\n' % (k, typ)
            body += '    </fragment>\n'
        body += '</navigation>\n'
        v.fqn = 'androidx.fragment.app.FragmentContainerView'
        v.attrs['android:name'] = 'androidx.navigation.fragment.NavHostFragment'
        v.attrs['xmlns:app'] = APP_NS
        v.attrs['app:navGraph'] = '@navigation/' + name
        v.attrs['app:defaultNavHost'] = 'true'
        note('navigation', '%s: %s hosts @navigation/%s (start %s)' % (lay, v.id, name, starts[0]))
        out.append((name, body))
    return out


def note_binding_conflicts(ctx, lay, root, views, lks):
    """Report ids whose binding slot type and looked-up type can't be one view (the binding's type is kept)."""
    typed = {}

    def walk(v):
        if v.id and v.fqn:
            typed[v.id] = v.fqn
        for c in v.children:
            walk(c)
    walk(root)
    cast = {lk.id for lk in lks if lk.kind != 'container' and lk.type}
    for v in views:
        b = typed.get(v.id)
        if b and v.id in cast and v.fqn and v.fqn != 'android.view.View' and not ctx.hier.is_subclass(b, v.fqn) \
                and not ctx.hier.is_subclass(v.fqn, b):
            who = sorted(set(os.path.basename(lk.path) for lk in lks if lk.id == v.id))
            note('binding/lookup type conflicts', '%s: %s is %s in the binding, %s in %s; the binding\'s type is kept'
                 % (lay, v.id, b, v.fqn, ', '.join(who)))


def same_data_views(ctx, lay, root, views, lks, fields):
    """A view that a file looks up and fills from the same getter of its item (holder.areaText.setText(
    item.getSalonArea()), if (item.isMark()) { holder.premiumBadge.. }) as the binding fills a slot view that has no id
    (setText(this.nameText, itemSalonArea)) is that slot view: the slot view takes the looked-up id."""
    im = ctx.db_impl_of.get(lay)
    if im is None:
        return views
    t = read_clean(im.path)
    var_get = dict(re.findall(r'\b(\w+)\s*=\s*\w+\s*\.\s*((?:get|is)[A-Z]\w*)\s*\(\s*\)', t))
    field_get = collections.defaultdict(set)
    for f, var in re.findall(r'\(\s*this\s*\.\s*(\w+)\s*,\s*(\w+)\s*\)', t):
        if var in var_get:
            field_get[f].add(var_get[var])
    slot_of = {}
    for f, gs in field_get.items():
        if len(gs) == 1 and f in fields:
            g = next(iter(gs))
            slot_of[g] = None if g in slot_of else fields[f]
    if not slot_of:
        return views
    slot_views = {}

    def walk(v):
        if v.slot is not None and not v.id and not v.include:
            slot_views[v.slot] = v
        for c in v.children:
            walk(c)
    walk(root)
    getters = '|'.join(sorted(slot_of))
    by_id = {v.id: v for v in views}
    taken = set()
    for lk in lks:
        v = by_id.get(lk.id)
        if v is None or lk.kind != 'find' or lk.id in taken:
            continue
        text = read_clean(lk.path)
        fm = re.search(r'\b(\w+)\s*=\s*[\w.()]*?\bfindViewById\s*\(\s*' + lookups.RID.replace('(\\w+)', lk.id) + r'\s*\)', text)
        if not fm:
            continue
        fld = fm.group(1)
        gs = set()
        for st in re.split(r'[;{}]', text):
            if re.search(r'\.\s*' + fld + r'\b', st):
                gs |= set(re.findall(r'\.\s*(' + getters + r')\s*\(\s*\)', st))
        for m in re.finditer(r'\bif\s*\(\s*\w+\s*\.\s*(' + getters + r')\s*\(\s*\)\s*\)\s*\{', text):
            if re.search(r'\.\s*' + fld + r'\b', lookups._block(text, m.end() - 1)):
                gs.add(m.group(1))
        if len(gs) != 1:
            continue
        sv = slot_views.get(slot_of.get(next(iter(gs))))
        want = getattr(v, 'declared', None) or v.fqn
        if sv is None or not sv.fqn or (want and not ctx.hier.is_subclass(sv.fqn, want)):
            continue
        sv.id = lk.id
        taken.add(lk.id)
        del slot_views[sv.slot]
        note('layouts', '%s: the binding\'s slot %d view is %s (%s fills both from %s)'
             % (lay, sv.slot, lk.id, os.path.basename(lk.path), next(iter(gs))))
    return [v for v in views if v.id not in taken]


def same_choice_radios(ctx, lay, root, views, lks, fields):
    """A radio button that a file looks up only to show or hide it ((getView(ViewIds.rbPaymentAtone) as
    AppCompatRadioButton).isVisible = ..: a method that the config offers) is the binding's radio whose check that
    file reads as the value its id ends with (optionOneRadio.setOnCheckedChangeListener { .. paymentMethod = "ATONE"
    .. }): one view, with the looked-up id and the binding's tag (binding_<slot>), by which the binding finds it; so
    each choice shows once, worded from that id."""
    radio = ('android.widget.RadioButton',)
    slot_views = [v for v in walk_views(root) if v.slot is not None and v.id and is_a(ctx, v, radio)]
    by_id = {v.id: v for v in views}
    taken = set()
    for lk in lks:
        v = by_id.get(lk.id)
        if v is None or lk.id in taken or not is_a(ctx, v, radio) or any(s.id == lk.id for s in slot_views):
            continue
        t = read_clean(lk.path)
        uses = [st for st in re.split(r'[;\n]', t) if re.search(r'\b%s\b' % lk.id, st)]
        if not uses or not all(re.search(r'\.\s*(?:isVisible|visibility)\s*=|\.\s*setVisibility\s*\(', st)
                               for st in uses):
            continue
        ws = clicks.name_words(lk.id)
        for sv in slot_views:
            vals = set()
            for f in [f for f, s_ in fields.items() if s_ == sv.slot]:
                for m in re.finditer(r'\b%s\s*\.\s*setOnCheckedChangeListener\b[^{]*' % f, t):
                    vals |= set(re.findall(r'\b\w+\s*=\s*"(\w+)"', lookups._block(t, m.end())))
            ends = {''.join(ws[k:]) for k in range(len(ws))}
            if len(vals) == 1 and next(iter(vals)).lower().replace('_', '') in ends:
                note('layouts', '%s: the binding\'s radio %s is %s (%s reads its check as the value %s names)'
                     % (lay, sv.id, lk.id, os.path.basename(lk.path), lk.id))
                sv.id, sv.tag = lk.id, 'binding_%d' % sv.slot
                taken.add(lk.id)
                slot_views.remove(sv)
                break
    return [v for v in views if v.id not in taken]


def describe(root):
    out = []

    def walk(v):
        if v.id or v.include:
            out.append('%s:%s' % (v.id or ('include ' + v.include), (v.fqn or '').split('.')[-1]))
        for c in v.children:
            walk(c)
    walk(root)
    return ', '.join(out)


def cmp_impls(lay, a, b):
    for s, nm in b.ids.items():
        if a.ids.get(s) not in (None, nm):
            note('impl differences', '%s: %s slot %d id %s vs %s in %s' % (lay, b.cls, s, nm, a.ids.get(s), a.cls))
    if set(a.ids.values()) != set(b.ids.values()):
        note('impl differences', '%s: ids only in %s: %s; only in %s: %s' % (
            lay, a.cls, sorted(set(a.ids.values()) - set(b.ids.values())), b.cls,
            sorted(set(b.ids.values()) - set(a.ids.values()))))


def camel_to_snake(s):
    return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', s).lower()


def build_from_base(ctx, lay, base, all_ids):
    params, fields = bindings.parse_base_fields(ctx.ji.by_fqn[base].path)
    root = View('android.widget.LinearLayout', tag='layout/%s_0' % lay)
    root.attrs['android:orientation'] = 'vertical'
    views = []
    for typ, name in params[3:] if len(params) >= 3 else []:
        fq = resolve_type(ctx, typ, ctx.ji.by_fqn[base].path)
        if not fq:
            continue
        if is_binding_type(ctx, fq):
            continue
        if fq == 'androidx.databinding.ViewStubProxy':
            fq = 'android.view.ViewStub'
        if not (ctx.hier.is_view(fq) or fq in W.SUPER or fq in W.ABSTRACT):
            continue
        idn = name if name in all_ids else (camel_to_snake(name) if camel_to_snake(name) in all_ids else name)
        all_ids.add(idn)
        views.append(View(concrete(ctx, fq), id_=idn))
    return place_children(ctx, lay, root, views, {}, {})


def lookup_views(ctx, lay, lks, all_ids, tree=None):
    by_id = collections.OrderedDict()
    parents = {}
    for lk in lks:
        by_id.setdefault(lk.id, []).append(lk)
        if lk.parent:
            parents[lk.id] = lk.parent
    # x.findViewById(..) where x is a view the file didn't look up itself (a field of a superclass, ..):
    # the parent is the layout's view whose id is x's name
    known = list(by_id)

    def tree_ids(v):
        if v.id:
            known.append(v.id)
        for c in v.children:
            tree_ids(c)
    if tree is not None:
        tree_ids(tree)
    norm = {}
    for i in known:
        norm.setdefault(i.replace('_', '').lower(), i)
    hinted = set()
    for lk in lks:
        if not lk.parent and lk.hint and norm.get(lk.hint) not in (None, lk.id) and lk.id not in parents:
            parents[lk.id] = norm[lk.hint]
            hinted.add(lk.id)
    out = []
    for idn, group in by_id.items():
        all_ids.add(idn)
        kinds = [g.kind for g in group]
        frag = [g for g in group if g.kind.startswith('fragment:')]
        if frag:
            fcls = None
            for g in frag:
                nm = g.kind.split(':', 1)[1]
                if nm:
                    fcls = resolve_type(ctx, nm, g.path)
                    break
            if fcls:
                v = View('androidx.fragment.app.FragmentContainerView', id_=idn)
                v.attrs['android:name'] = fcls
                out.append(v)
                continue
        cands = []
        for g in group:
            if g.kind == 'container':
                cands.append('android.widget.FrameLayout')
            else:
                cands.append(resolve_type(ctx, g.type, g.path) if g.type else None)
        cands = [c for c in cands if c is None or ctx.hier.is_view(c) or c in W.SUPER or c in W.ABSTRACT]
        fq = pick_type(ctx, cands, '%s/%s' % (lay, idn))
        v = View(concrete(ctx, fq), id_=idn)
        v.declared = fq
        v.parent_id = parents.get(idn)
        v.parent_hinted = idn in hinted
        v.parent_bound = any(g.bound for g in group)
        out.append(v)
    # a plain View that the code looks other views up in (noData.findViewById(..)) holds them: a LinearLayout
    held = set(v.parent_id for v in out if getattr(v, 'parent_id', None) and not v.parent_hinted)
    for v in out:
        if v.id in held and v.fqn == 'android.view.View':
            v.fqn = 'android.widget.LinearLayout'
    return out


# ----------------------------------------------------------------------------------------------
# values

def gen_values(ctx, res, refs, use, lib, pins, counts):
    # strings
    items = []
    name = app_title(ctx)
    for n in sorted(refs['string']):
        if lib.has('string', n):
            continue
        text = V.xml_escape(V.words_text(n))
        # the app's name, wherever the code uses it (a toolbar's title, a notification's, a folder's name)
        if n == 'app_name':
            text = name
        else:
            text = appended_text(refs, n) or text
        k = use.format_args.get(n, 0)
        if n in use.pattern_use and not k:
            text = ('#,###' if use.pattern_use[n] == 'decimal' else
                    "HH:mm" if 'time' in n and 'date' not in n else 'yyyy/MM/dd')
            note('values', 'string %s is a %s pattern: %s' % (n, use.pattern_use[n], text))
        if k:
            args = ' '.join('%%%d$s' % (i + 1) for i in range(k))
            if n.startswith('format_'):
                # a format string named as one (format_x) is its arguments alone, so that what the code formats
                # with it reads as the value itself; a phone number's is an international number (+<code><number>)
                text = ('+' if n.endswith('phone_number') and k == 1 else '') + args
                # (a time's two parts read hour:minute; a period's three, month/day~day)
                if re.search(r'_time$', n) and k == 2:
                    text = '%1$s:%2$s'
                elif re.search(r'_period$', n) and k == 3:
                    text = '%1$s/%2$s~%3$s'
            elif n in use.limited:
                # a value formatted with its limit (a resource integer max_x) reads as the value over its limit
                text = '%1$s/%2$s'
            else:
                text += ' ' + args
            items.append('    <string name="%s" formatted="true">%s</string>\n' % (n, text))
        elif n in use.annotated:
            value, prefix = use.annotated[n]
            if prefix and not lib.has('string', prefix) and not use.format_args.get(prefix):
                text = V.xml_escape(V.words_text(prefix)) + ' ' + text
            else:
                prefix = None
            items.append('    <string name="%s">%s%s</string>\n' % (
                n, text[:-len(V.xml_escape(V.words_text(n)))],
                '<annotation value="%s">%s</annotation>' % (V.xml_escape(value), V.xml_escape(V.words_text(n)))))
            note('values', 'string %s: %s<annotation value="%s"> link (the code picks the annotation by value)'
                 % (n, ('@string/%s\'s text + ' % prefix) if prefix else '', value))
        else:
            items.append('    <string name="%s">%s</string>\n' % (n, text))
    for n, t in sorted(getattr(ctx, 'word_strings', {}).items()):
        if n not in refs['string'] and not lib.has('string', n):
            items.append('    <string name="%s">%s</string>\n' % (n, V.xml_escape(t)))
    for n, t in sorted(getattr(ctx, 'marked_strings', {}).items()):
        if n not in refs['string'] and not lib.has('string', n):
            items.append('    <string name="%s">%s</string>\n' % (n, t))
    extra_strings = [('app_name', name)]
    for n, t in extra_strings:
        if n not in refs['string'] and not lib.has('string', n):
            items.append('    <string name="%s">%s</string>\n' % (n, t))
    write(os.path.join(res, 'values/strings.xml'), values_file(items))
    counts['string'] = len(items)
    # plurals
    items = []
    for n in sorted(refs['plurals']):
        if lib.has('plurals', n):
            continue
        k = max(use.plural_args.get(n, 0), use.format_args.get(n, 0))
        base = V.xml_escape(V.words_text(n))
        suffix = (' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))) if k else ''
        items.append('    <plurals name="%s">\n        <item quantity="one">%s%s</item>\n'
                     '        <item quantity="other">%s%s</item>\n    </plurals>\n' % (n, base, suffix, base, suffix))
    if items:
        write(os.path.join(res, 'values/plurals.xml'), values_file(items))
    counts['plurals'] = len(items)
    # colors
    items = []
    for n in sorted(set(refs['color']) | {nm for (tb, nm) in pins if tb == 0x06}):
        if lib.has('color', n):
            continue
        items.append('    <color name="%s">%s</color>\n' % (n, V.color_value(n)))
    theme_colors = [('colorPrimary', '#1E88E5'), ('colorPrimaryDark', '#1565C0'), ('colorAccent', '#EC407A')]
    for n, c in theme_colors:
        if n not in refs['color'] and not lib.has('color', n):
            items.append('    <color name="%s">%s</color>\n' % (n, c))
    write(os.path.join(res, 'values/colors.xml'), values_file(items))
    counts['color'] = len(items)
    # dimens
    items = ['    <dimen name="%s">%s</dimen>\n' % (n, V.dimen_value(n))
             for n in sorted(refs['dimen']) if not lib.has('dimen', n)]
    if items:
        write(os.path.join(res, 'values/dimens.xml'), values_file(items))
    counts['dimen'] = len(items)
    # integers
    lengths = phone_lengths(ctx)
    items = ['    <integer name="%s">%d</integer>\n' % (n, lengths.get(n) or V.integer_value(n))
             for n in sorted(refs['integer']) if not lib.has('integer', n)]
    if items:
        write(os.path.join(res, 'values/integers.xml'), values_file(items))
    counts['integer'] = len(items)
    items = ['    <bool name="%s">%s</bool>\n' % (n, 'false') for n in sorted(refs['bool']) if not lib.has('bool', n)]
    # read by the Crashlytics library at start, not by the app's code: no build id is made here
    items.append('    <bool name="com.crashlytics.RequireBuildId">false</bool>\n')
    if items:
        write(os.path.join(res, 'values/bools.xml'), values_file(items))
    counts['bool'] = len(items)
    # arrays
    items = []
    for n in sorted(refs['array']):
        if lib.has('array', n):
            continue
        kinds = use.array_kinds.get(n, {'string'})
        special = array_items(ctx, refs, n)
        if special:
            items.append('    <string-array name="%s">\n%s    </string-array>\n' % (
                n, ''.join('        <item>%s</item>\n' % s for s in special)))
            continue
        count = max(3, array_reads(refs, n))
        if 'int' in kinds:
            items.append('    <integer-array name="%s">\n%s    </integer-array>\n' % (
                n, ''.join('        <item>%d</item>\n' % i for i in range(1, count + 1))))
        else:
            words = V.words_text(n)
            items.append('    <string-array name="%s">\n%s    </string-array>\n' % (
                n, ''.join('        <item>%s %d</item>\n' % (V.xml_escape(words), i) for i in range(1, count + 1))))
        if 'typed' in kinds:
            note('values', 'array %s is read with obtainTypedArray; written as strings' % n)
    if items:
        write(os.path.join(res, 'values/arrays.xml'), values_file(items))
    counts['array'] = len(items)
    # attrs and styleables
    gen_attrs(ctx, res, refs, lib, counts)
    gen_styles(ctx, res, refs, lib, counts)


def app_title(ctx):
    """The app's name: its Application class's name (the one no other class extends) less Application
    (SybetixApplication -> Sybetix)."""
    apps = {fq: ctx.ji.superclass_chain(fq) for fq in ctx.ji.by_fqn}
    apps = {fq: c for fq, c in apps.items() if 'android.app.Application' in c}
    for fq in sorted(apps):
        if not any(fq in c for c in apps.values()):
            return re.sub(r'Application$', '', fq.rsplit('.', 1)[-1]) or 'App'
    return 'App'


def appended_text(refs, n):
    """A short string that the code only appends to a value (province + getString(R.string.label_suffix_area),
    builder.append(name).append(getString(..))) reads as that suffix: " area"; one it puts between values (also
    appended in a loop: errors joined with label_and) has a space after it too: " and "; one named as a mark says
    the mark (text_split_dot: "・")."""
    after = between = False
    for path, off in refs['string'].get(n, []):
        text = read_clean(path)
        head = text[max(0, off - 300):off]
        cm = re.search(r'(?:\b\w+(?:\s*\(\s*\))?\s*[!?]*\.\s*)*\bget(?:String|Text)\s*\(\s*$', head)
        if head[head.rfind('\n') + 1:].count('"') % 2:
            continue
        if not cm:
            return None
        pre = head[:cm.start()].rstrip()
        # (the separator that a join puts between the values: joinToString(list, sep), TextUtils.join(sep, list))
        lm = re.search(r'\b(\w+)\s*=$', pre)
        if re.search(r'\bjoin(?:ToString)?\s*\((?:\s*[\w.]+\s*,)?$', pre) or lm and re.search(
                r'\bjoin(?:ToString)?\s*\((?:\s*[\w.]+\s*,)?\s*' + lm.group(1) + r'\s*[,)]', text[off:off + 600]):
            after = between = True
            continue
        # (the value before it: not a literal, nor another string of the code's)
        value = r'(?:[\w\])]|\)\s*\.\s*\w+)$'
        if pre.endswith('+'):
            got = re.search(value, pre[:-1].rstrip()) and not re.search(r'R\s*\.\s*string\s*\.\s*\w+\s*\)$',
                                                                        pre[:-1].rstrip())
        else:
            am = re.search(r'(?:\.|\b(\w+)\s*\.)\s*append\s*\($', pre)
            recv = pre[:am.start()].rstrip() if am else ''
            got = am and (re.search(r'\(\s*(?!["\s)])(?![^()]*R\s*\.\s*string)[^()]*(?:\([^()]*\))?[^()]*\)$', recv)
                          if not am.group(1) else
                          re.search(r'\b' + am.group(1) + r'\s*\.\s*append\s*\(\s*(?!["\s)])(?![^;\n]*R\s*\.\s*string)',
                                    recv[-200:] + text[off:off + 200]))
        if not got:
            return None
        after = True
        end = off + len(text[off:].split(')', 1)[0]) + 1
        tail = text[end:end + 200]
        if re.match(r'\s*\+\s*(?!["\s])|\s*\)\s*\.\s*append\s*\(\s*(?!["\s)])', tail) or in_loop(text, off):
            between = True
    words = V.name_words(n)
    words = [w for w in words if w not in ('suffix', 'prefix')] or words
    if not after or len(words) > 2:
        return None
    if words[-1] in V.MARKS:
        return V.xml_escape(V.MARKS[words[-1]])
    return '"%s"' % V.xml_escape(' ' + ' '.join(V.CAPS.get(w, w) for w in words) + (' ' if between else ''))


def in_loop(text, off):
    """The code at off runs in a loop's body (for (..) { .. }, while, forEach { .. })."""
    depth = 0
    for i in range(off - 1, max(0, off - 3000), -1):
        if text[i] == '}':
            depth += 1
        elif text[i] == '{':
            if depth:
                depth -= 1
            elif re.search(r'\b(?:for|while)\s*\((?:[^()]|\([^()]*\))*\)\s*$|\bforEach\w*\s*(?:\([^()]*\)\s*)?$',
                           text[max(0, i - 200):i]):
                return True
    return False


def phone_lengths(ctx):
    """Phone number lengths: the code checks a number against length_phone_minimum / length_phone_required (either
    passes) and elsewhere against a literal length (phone.length() != 11); the longest literal is the required
    length, and the minimum is one digit less (a landline number beside a mobile one)."""
    lits = set()
    for fq, ci in ctx.ji.by_fqn.items():
        for m in re.finditer(r'(?i)phone\w*\s*[!?]*\s*\.\s*length\s*(?:\(\s*\))?\s*(?:[!=]=|>=?|<=?)\s*(\d+)\b',
                             read_clean(ci.path)):
            lits.add(int(m.group(1)))
    if not lits:
        return {}
    n = max(lits)
    note('values', 'phone lengths: required %d, minimum %d (literal checks %s)' % (n, n - 1, sorted(lits)))
    return {'length_phone_required': n, 'length_phone_minimum': n - 1}


def array_reads(refs, n):
    """How many items the code reads from an array: one past the highest index it reads from the variable it
    holds the array in (String[] a = getStringArray(R.array.n) (or c ? getStringArray(..) : ..); a[4])."""
    most = 0
    for path, off in refs['array'].get(n, []):
        text = read_clean(path)
        vm = re.search(r'(\w+)\s*(?::[^=;\n]*)?=[^;=]*$', text[max(0, off - 300):off])
        if not vm:
            continue
        end = text.find(';', off)
        for m in re.finditer(r'\b' + vm.group(1) + r'\s*[!?]*\s*(?:\[\s*(\d+)\s*\]|\.\s*get\s*\(\s*(\d+)\s*\))',
                             text[end:end + 4000]):
            most = max(most, int(m.group(1) or m.group(2)) + 1)
    if most > 3:
        note('values', 'array %s: %d items (the code reads index %d)' % (n, most, most - 1))
    return most


def array_items(ctx, refs, n):
    """Items for string arrays whose content the code depends on."""
    for path, off in refs['array'].get(n, []):
        text = read_clean(path)
        tail = text[off:off + 900]
        strs = re.findall(r'getString\s*\(\s*R\s*\.\s*string\s*\.\s*(\w+)\s*\)', tail)
        if strs and re.search(r'equals', tail):
            note('values', 'array %s: items are the strings it is compared with: %s' % (n, strs))
            return ['@string/' + s for s in dict.fromkeys(strs)]
        im = re.search(r'int\s*\[\s*\]\s*\w+\s*=\s*\{([^}]*)\}', tail)
        if im:
            nums = re.findall(r'-?\d+', im.group(1))
            note('values', 'array %s: one label per entry of the int array next to it (%d)' % (n, len(nums)))
            return ['%s min' % x for x in nums]
    # a variable named as the array that the code compares with words (TextUtils.equals(hiragaraPrefix, "あ行"))
    var = re.sub(r'_(\w)', lambda m: m.group(1).upper(), n)
    for path in sorted(ctx.ji.file_info):
        lits = re.findall(r'equals\s*\(\s*%s\s*,\s*"([^"]+)"\s*\)' % var, read_clean(path))
        if len(lits) > 1:
            note('values', 'array %s: the words %s compares %s with' % (n, os.path.basename(path), var))
            return [V.xml_escape(s) for s in lits + tag_words(ctx, refs, n, lits)]
    if 'permission' in n:
        return ['public_profile', 'email']
    if 'time' in n:
        return ['%02d:%02d' % (h, m) for h in range(24) for m in (0, 30)]
    return None


def tag_words(ctx, refs, n, have):
    """The words that a file building the class which tags its rows with an array's items (prefixRoot.setTag(
    hiraganaPrefix[i]), hiraganaPrefix = getStringArray(R.array.n)) compares a row's tag with (view.getTag().equals(
    "A-Z"): the row that opens the banks named in Latin letters), less those the array has."""
    got = []
    for path, off in refs['array'].get(n, []):
        text = read_clean(path)
        vm = re.search(r'(\w+)\s*(?::[^=;\n]*)?=[^;=]*$', text[max(0, off - 300):off])
        if not vm or not re.search(r'\.\s*setTag\s*\(\s*' + vm.group(1) + r'\s*\[', text):
            continue
        for cls in sorted(ci.name for ci in ctx.ji.by_fqn.values() if ci.path == path):
            for q in sorted(ctx.ji.file_info):
                t = read_clean(q)
                if re.search(r'\bnew\s+' + cls + r'\s*\(', t):
                    got += [w for w in re.findall(r'\bgetTag\s*\(\s*\)\s*\.\s*equals\s*\(\s*"([^"]+)"\s*\)', t)
                            if w not in have + got]
    if got:
        note('values', 'array %s: then the words its rows\' tags are compared with: %s' % (n, got))
    return got


STYLEABLE_FILES = ['app/booking/adapter/SaleDateHeaderDecoration.java']


GETTER_FMT = {'getColor': 'color', 'getColorStateList': 'color', 'getDimension': 'dimension',
              'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension',
              'getLayoutDimension': 'dimension', 'getBoolean': 'boolean', 'getInt': 'integer',
              'getInteger': 'integer', 'getFloat': 'float', 'getString': 'string', 'getText': 'string',
              'getNonResourceString': 'string', 'getResourceId': 'reference', 'getDrawable': 'reference',
              'getFraction': 'fraction'}


def attr_name(styleable, k, fmt):
    initials = ''.join(c for c in styleable if c.isupper()).lower() or styleable[:3].lower()
    return '%s%02d%s' % (initials, k, fmt.capitalize())


def gen_attrs(ctx, res, refs, lib, counts):
    """declare-styleable for R.styleable.* / app.databinding.StyleableAttributes.* uses.

    Code that reads a styleable by index (getColor(6, ...)) gets one attr per index, named
    <initials><index><format> so that aapt2's name order puts each attr at the index the code reads."""
    src = ctx.ji.root
    groups = collections.OrderedDict()
    ctx.styleable_attrs = {}
    for p in source_files(src):
        text = read_clean(p)
        for m in re.finditer(r'\b(?:StyleableAttributes|R\s*\.\s*styleable)\s*\.\s*(\w+)', text):
            if 'StyleableAttributes' not in m.group(0) and not uses_app_r(text):
                continue
            name = m.group(1)
            if lib.has('styleable', name):
                continue
            g = groups.setdefault(name, {})
            end = text.find('recycle()', m.end())
            win = text[m.end():end if end > 0 else m.end() + 2000]
            for gm in re.finditer(r'\b(get[A-Z]\w*?)(?:OrThrow)?\s*\(\s*(?:[A-Za-z_]\w*\s*,\s*)?(\d+)\s*[,)]', win):
                if gm.group(1) in GETTER_FMT:
                    k = int(gm.group(2))
                    var = re.search(r'(\w+)\s*(?::\s*\w+\s*)?=\s*[\w.]*$', win[max(0, gm.start() - 80):gm.start()])
                    g[k] = (GETTER_FMT[gm.group(1)], var.group(1) if var else None, p)
            note('styleable uses', '%s: %s reads %s' % (os.path.relpath(p, src), name,
                                                       ', '.join('%d:%s' % (k, v[0]) for k, v in sorted(g.items()))))
    items = []
    declared = set()
    for name, idx in groups.items():
        n = max(idx) + 1 if idx else 0
        body = ''
        attrs = []
        for k in range(n):
            fmt = idx.get(k, ('string', None, None))[0]
            an = attr_name(name, k, fmt)
            attrs.append((an, fmt, idx.get(k)))
            body += '        <attr name="%s" format="%s" />\n' % (an, fmt)
            declared.add(an)
        ctx.styleable_attrs[name] = attrs
        items.append('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (name, body))
    for a in sorted(ctx.range_attrs):
        items.append('    <attr name="%s" format="float" />\n' % a)
        declared.add(a)
    for a in sorted(refs['attr']):
        if not lib.has('attr', a) and a not in declared:
            items.append('    <attr name="%s" format="reference" />\n' % a)
            declared.add(a)
    if items:
        write(os.path.join(res, 'values/attrs.xml'), values_file(items))
    counts['styleable'] = len(groups)
    counts['attr'] = len(declared)


def styleable_style_items(ctx, styleable):
    """Values for every attr of a styleable that code reads from a style resource."""
    out = ''
    for an, fmt, info in ctx.styleable_attrs.get(styleable, []):
        var, path = (info[1], info[2]) if info else (None, None)
        text = read_clean(path) if path else ''
        use = ''
        if var:
            for m in re.finditer(r'[^;\n]*\b' + var + r'\b[^;\n]*', text):
                use += m.group(0) + '\n'
        if fmt == 'color':
            val = '#191919' if re.search(r'[Tt]ext\w*\s*\.\s*setColor\s*\(\s*' + str(var), use) else (
                '#F5F5F5' if re.search(r'[Bb]ackground\w*\s*\.\s*setColor\s*\(\s*' + str(var), use) else '#BDBDBD')
        elif fmt == 'dimension':
            val = '14sp' if re.search(r'SizeSpan\s*\(\s*' + str(var) + r'|[Tt]extSize', use) else '16dp'
        elif fmt == 'string':
            val = 'fonts/Poppins-Regular.ttf' if re.search(r'createFromAsset\s*\(.*\b' + str(var), use) else 'text'
        elif fmt == 'boolean':
            val = 'true'
        elif fmt in ('integer',):
            val = '1'
        elif fmt == 'float':
            val = '1.0'
        else:
            val = '@null'
        out += '        <item name="%s">%s</item>\n' % (an, val)
    return out


def gen_styles(ctx, res, refs, lib, counts):
    items = []
    names = set(refs['style'])
    for n in sorted(names):
        if lib.has('style', n):
            continue
        sty = n.split('_', 1)[1] if n.startswith('Widget_') else None
        if sty and sty in getattr(ctx, 'styleable_attrs', {}):
            items.append('    <style name="%s" parent="">\n%s    </style>\n' % (n.replace('_', '.'), styleable_style_items(ctx, sty)))
            continue
        items.append(style_xml(n))
    if not lib.has('style', 'AppTheme'):
        items.append('    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">\n'
                     '        <item name="colorPrimary">@color/colorPrimary</item>\n'
                     '        <item name="colorPrimaryDark">@color/colorPrimaryDark</item>\n'
                     '        <item name="colorAccent">@color/colorAccent</item>\n'
                     '    </style>\n')
    write(os.path.join(res, 'values/styles.xml'), values_file(items))
    counts['style'] = len(items)


def style_xml(n):
    xn = n.replace('_', '.')
    low = n.lower()
    if 'bottomsheet' in low:
        parent = 'Theme.MaterialComponents.Light.BottomSheetDialog'
    elif 'fullscreen' in low:
        parent = 'Theme.MaterialComponents.Light.NoActionBar'
        return ('    <style name="%s" parent="%s">\n        <item name="android:windowIsFloating">false</item>\n'
                '    </style>\n' % (xn, parent))
    elif 'dialog' in low and 'theme' in low or low == 'alertdialog':
        parent = 'ThemeOverlay.MaterialComponents.Dialog.Alert' if 'alert' in low else 'Theme.MaterialComponents.Light.Dialog'
    elif low.startswith('font'):
        parent = 'TextAppearance.AppCompat'
        w = re.search(r'w(\d)', low)
        bold = w and int(w.group(1)) >= 6
        return ('    <style name="%s" parent="%s">\n        <item name="android:textStyle">%s</item>\n'
                '    </style>\n' % (xn, parent, 'bold' if bold else 'normal'))
    elif low.startswith('widget'):
        parent = 'TextAppearance.AppCompat.Small'
    else:
        parent = 'Theme.MaterialComponents.Light.NoActionBar'
    return '    <style name="%s" parent="%s" />\n' % (xn, parent)


# ----------------------------------------------------------------------------------------------
# file resources

def menu_title(ctx, item):
    """A menu item's title is worded as a control's: its id less the kind words (menu_item_done -> done), in the
    code's own string where one says it (common_done), else in those words ("Done")."""
    ws = clicks.name_words(item)
    while len(ws) > 1 and ws[0] in ('menu', 'item'):
        ws = ws[1:]
    while len(ws) > 1 and ws[-1] in ('menu', 'item'):
        ws = ws[:-1]
    s = ctx.clicks.named(ws)
    return '@string/' + s if s else V.xml_escape(clicks.phrase(ws))


def selector_xml(states, size=None):
    """A selector of solid shapes: states is [(the item's state attributes, rgb)], the last the default."""
    size = '            <size android:width="%s" android:height="%s" />\n' % (size, size) if size else ''
    return XML_HEAD + '<selector xmlns:android="%s">\n' % ANDROID + ''.join(
        '    <item%s>\n        <shape>\n            <solid android:color="#%02X%02X%02X" />\n%s        </shape>\n'
        '    </item>\n' % ((st,) + rgb + (size,)) for st, rgb in states) + '</selector>\n'


def gen_files(ctx, res, assets, refs, use, lib, file_menus, counts, src):
    # drawables
    n_d = 0
    for n in sorted(refs['drawable']):
        if lib.has('drawable', n):
            continue
        kind = use.drawable_kind.get(n)
        rgb = V.drawable_rgb(n, n in use.under_white)
        if kind == 'ninepatch':
            write(os.path.join(res, 'drawable', n + '.9.png'), pngs.ninepatch(rgb), binary=True)
        elif kind == 'animatable':
            other = tuple(255 - c for c in rgb)
            write(os.path.join(res, 'drawable', n + '.xml'), XML_HEAD +
                  '<animation-list xmlns:android="%s" android:oneshot="true">\n'
                  '    <item android:duration="100">\n        <shape>\n            <solid android:color="#%02X%02X%02X" />\n'
                  '            <size android:width="8px" android:height="8px" />\n        </shape>\n    </item>\n'
                  '    <item android:duration="100">\n        <shape>\n            <solid android:color="#%02X%02X%02X" />\n'
                  '            <size android:width="8px" android:height="8px" />\n        </shape>\n    </item>\n'
                  '</animation-list>\n' % ((ANDROID,) + rgb + other))
        elif kind == 'selector':
            # the selected/pressed state takes the opposite colour; a light background a middle one, so text stays readable
            other = tuple(c - 100 for c in rgb) if min(rgb) >= 200 else tuple(255 - c for c in rgb)
            write(os.path.join(res, 'drawable', n + '.xml'), selector_xml(
                [(' android:state_selected="true"', other), (' android:state_pressed="true"', other), ('', rgb)]))
        else:
            write(os.path.join(res, 'drawable', n + '.png'), pngs.solid(rgb), binary=True)
        n_d += 1
    for n in sorted(getattr(ctx, 'word_pictures', ())):
        if n not in refs['drawable'] and not lib.has('drawable', n):
            # (as big as its view, 48dp: also a view that draws its picture unscaled, an ImageButton, shows it whole;
            # a view whose selected state the code sets shows it in the opposite colour)
            rgb = V.drawable_rgb(n)
            if n in ctx.state_pictures:
                write(os.path.join(res, 'drawable', n + '.xml'), selector_xml(
                    [(' android:state_selected="true"', tuple(255 - c for c in rgb)), ('', rgb)], '48dp'))
            else:
                write(os.path.join(res, 'drawable', n + '.png'), pngs.solid(rgb, 48), binary=True)
            n_d += 1
    counts['drawable'] = n_d
    # mipmap launcher icon
    for n in ('ic_launcher', 'ic_launcher_round'):
        if not lib.has('mipmap', n):
            write(os.path.join(res, 'mipmap', n + '.png'), pngs.solid((0x1e, 0x88, 0xe5), 48), binary=True)
            counts['mipmap'] += 1
    # anim / animator
    for (typ, n), calls in sorted(use.anim_kind.items()):
        if lib.has(typ, n):
            continue
        if typ == 'anim':
            low = n.lower()
            if 'fade_in' in low:
                body = '<alpha xmlns:android="%s" android:duration="300" android:fromAlpha="0.0" android:toAlpha="1.0" />\n'
            elif 'fade_out' in low:
                body = '<alpha xmlns:android="%s" android:duration="300" android:fromAlpha="1.0" android:toAlpha="0.0" />\n'
            else:
                fx, tx, fy, ty = '0%', '0%', '0%', '0%'
                if 'bottom_to_top' in low:
                    fy = '100%'
                elif 'top_to_bottom' in low:
                    ty = '100%'
                elif 'slide_in_right' in low:
                    fx = '100%'
                elif 'slide_out_right' in low:
                    tx = '100%'
                elif 'slide_in_left' in low:
                    fx = '-100%'
                elif 'slide_out_left' in low:
                    tx = '-100%'
                body = ('<translate xmlns:android="NS" android:duration="300" android:fromXDelta="%s" '
                        'android:toXDelta="%s" android:fromYDelta="%s" android:toYDelta="%s" />\n' % (fx, tx, fy, ty))
            if '1s' in low:
                body = body.replace('"300"', '"1000"')
            write(os.path.join(res, 'anim', n + '.xml'), XML_HEAD + body.replace('%s', 'NS', 1).replace('NS', ANDROID, 1)
                  if 'NS' in body or '%s' in body else XML_HEAD + body)
            counts['anim'] += 1
        else:
            if 'loadStateListAnimator' in calls:
                body = ('<selector xmlns:android="%s">\n    <item>\n        <objectAnimator android:duration="150" '
                        'android:propertyName="translationZ" android:valueTo="0" android:valueType="floatType" />\n'
                        '    </item>\n</selector>\n')
            elif 'AnimatorSet' in calls or 'scale' in n:
                body = ('<set xmlns:android="%s">\n    <objectAnimator android:duration="300" android:propertyName="scaleX" '
                        'android:valueFrom="1.0" android:valueTo="1.1" android:valueType="floatType" />\n'
                        '    <objectAnimator android:duration="300" android:propertyName="scaleY" '
                        'android:valueFrom="1.0" android:valueTo="1.1" android:valueType="floatType" />\n</set>\n')
            else:
                show = 'show' in n
                body = ('<objectAnimator xmlns:android="%%s" android:duration="300" android:propertyName="alpha" '
                        'android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType" />\n'
                        % (('0.0', '1.0') if show else ('1.0', '0.0')))
            write(os.path.join(res, 'animator', n + '.xml'), XML_HEAD + body % ANDROID)
            counts['animator'] += 1
    # menus
    menu_ids = collections.defaultdict(list)
    for p, ms in file_menus.items():
        text = read_clean(p)
        ids = lookups.menu_items(text)
        for cn in set(re.findall(r'\bnew\s+((?:[a-z]\w*\.)*[A-Z]\w*)\s*\(', text)):
            fq = ctx.ji.resolve(cn, p)
            ci = ctx.ji.by_fqn.get(fq) if fq else None
            if ci is not None and ci.path != p:
                ids += [i for i in lookups.menu_items(read_clean(ci.path)) if i not in ids]
        for m in ms:
            for i in ids:
                if i not in menu_ids[m]:
                    menu_ids[m].append(i)
    # menu_x and menu_dex (a row's popup for each state): each offers the other state's item, not its own
    for n in list(menu_ids):
        m = re.match(r'menu_(\w+)$', n)
        if m and 'menu_de' + m.group(1) in menu_ids:
            for own, other in (('menu_item_' + m.group(1), n), ('menu_item_de' + m.group(1), 'menu_de' + m.group(1))):
                if own in menu_ids[other] and len(menu_ids[other]) > 1:
                    menu_ids[other].remove(own)
                    note('menus', '%s: %s left out (the menu of that state)' % (other, own))
    # menu_x with no state pair and an item menu_item_x that the code handles: that item alone
    for n in list(menu_ids):
        m = re.match(r'menu_(de)?(\w+)$', n)
        paired = m and ('menu_' + m.group(2) in menu_ids and 'menu_de' + m.group(2) in menu_ids)
        if m and not paired and 'menu_item_' + (m.group(1) or '') + m.group(2) in menu_ids[n] and len(menu_ids[n]) > 1:
            menu_ids[n] = ['menu_item_' + (m.group(1) or '') + m.group(2)]
            note('menus', '%s: holds its own item alone' % n)
    # an item whose action view the code sets (setActionView, or a method that does: setMenuTextAction) shows as an
    # action in the bar, where that view (its word, its listener) can be tapped; in the overflow it would not show
    texts = [read_clean(p) for p in source_files(src)]
    setters = set().union(*(lookups.action_view_setters(t) for t in texts))
    actions = set().union(*(lookups.action_view_items(t, setters) for t in texts))
    note('menus', 'shown as actions (the code sets their action view): %s' % ', '.join(sorted(actions)))
    for n in sorted(refs['menu']):
        if lib.has('menu', n):
            continue
        body = ''.join('    <item\n        android:id="@id/%s"\n        android:title="%s"%s />\n'
                       % (i, menu_title(ctx, i), '\n        app:showAsAction="always"' if i in actions else '')
                       for i in menu_ids.get(n, []))
        if not menu_ids.get(n):
            note('menus', '%s: no item ids found' % n)
        ns = (' xmlns:app="%s"' % APP_NS) if 'app:' in body else ''
        write(os.path.join(res, 'menu', n + '.xml'), XML_HEAD + '<menu xmlns:android="%s"%s>\n%s</menu>\n' % (ANDROID, ns, body))
        counts['menu'] += 1
    # raw
    for n in sorted(refs['raw']):
        if lib.has('raw', n):
            continue
        content = raw_content(src, n)
        write(os.path.join(res, 'raw', n + ('.json' if content.startswith('{') else '')), content)
        counts['raw'] += 1
    # fonts in assets
    fonts = set()
    for p in source_files(src):
        with open(p, encoding='utf-8', errors='replace') as fh:
            for m in re.finditer(r'"(fonts/[\w.-]+\.(?:ttf|otf))"', fh.read()):
                fonts.add(m.group(1))
    for f in sorted(fonts):
        bold = re.search(r'Bold|Black|Medium|SemiBold', f)
        srcf = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf' if bold else '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
        dst = os.path.join(assets, f)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(srcf, dst)
        counts['asset font'] += 1
    # font resources
    for n in sorted(refs['font']):
        if lib.has('font', n):
            continue
        bold = 'bold' in n or 'black' in n or 'medium' in n
        shutil.copyfile('/usr/share/fonts/truetype/dejavu/DejaVuSans%s.ttf' % ('-Bold' if bold else ''),
                        os.path.join(res, 'font', n + '.ttf'))
        counts['font'] += 1
    # xml resources
    for n in sorted(refs['xml']):
        if lib.has('xml', n):
            continue
        write(os.path.join(res, 'xml', n + '.xml'), XML_HEAD + '<paths>\n    <cache-path name="cache" path="." />\n</paths>\n')
        counts['xml'] += 1


def raw_content(src, name):
    for p in source_files(src):
        text = read_clean(p)
        m = re.search(r'R\s*\.\s*raw\s*\.\s*' + name + r'\b', text)
        if not m:
            continue
        tail = text[m.end():m.end() + 1500]
        if 'fromJson' in tail:
            keys = []
            vm = re.search(r'(?:val|var)\s+(\w+)\s*=\s*\w+\.fromJson', tail)
            if vm:
                keys = list(dict.fromkeys(re.findall(r'\b' + vm.group(1) + r'\s*\.\s*(\w+)', tail)))
            return '{' + ','.join('"%s":[]' % k for k in keys) + '}\n'
    return ''


if __name__ == '__main__':
    main()
