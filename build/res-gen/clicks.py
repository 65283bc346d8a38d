"""Views the code makes clickable, and the views it gives a text: a clickable view that never gets a text from
the code shows a word worded from its click listener (onLoginClick -> "Log in") or its id / field name
(tvSkip -> "Skip", btn_login -> "Log in")."""
import re

from lookups import RID, _block
from srcscan import read_clean, call_args

SETTERS = (r'setOn(?:Long|Safe|Single)?Click\w*|setOnClick|throttleClick\w*')
GENERIC = {'', 'view', 'item', 'button', 'btn', 'it', 'v', 'click', 'text', 'image', 'layout', 'root', 'this',
           'holder', 'binding', 'itemview', 'rootview', 'convertview', 'parent', 'child', 'widget', 'event', 'button_',
           'listener', 'debounced', 'safe', 'single', 'root'}
PHRASES = {'login': 'log in', 'logout': 'log out', 'signup': 'sign up', 'signin': 'sign in', 'signout': 'sign out',
           'ok': 'OK', 'faq': 'FAQ', 'sns': 'SNS', 'sms': 'SMS', 'url': 'URL', 'id': 'ID'}
KINDS = ('btn', 'bt', 'ib', 'button', 'tv', 'txt', 'lbl', 'img', 'iv', 'll', 'ln', 'rl', 'cl', 'fl', 'cb', 'chk', 'sw',
         'rb', 'et', 'mtv', 'actv')
PREFIXES = KINDS + ('text', 'label', 'layout', 'view', 'vw', 'action')
SUFFIXES = KINDS + ('text', 'textview', 'view', 'layout', 'label', 'clicked', 'click', 'root')


# names that tell where a view sits, not what it does: such a view is worded from its listener when it has one
POSITIONAL = {'title', 'subtitle', 'action', 'first', 'second', 'third', 'text', 'label', 'description', 'desc',
              'hint', 'status', 'message', 'caption', 'content', 'mbound'}
OWNERS = {'model', 'vm', 'viewmodel', 'handlers', 'handler', 'presenter'}


def positional(words):
    return not words or words[0] in POSITIONAL or all(re.match(r'^(?:[a-z]+\d+|\d+|view\d*)$', w) for w in words)


def texty(name):
    """The name says the view is a button or a text (btnNext, tv_skip, okTxt), not a layout or a cover."""
    words = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', name) if w]
    return any(w in ('btn', 'bt', 'button', 'tv', 'txt', 'text', 'label', 'lbl') for w in words)


def norm(name):
    return re.sub(r'^m(?=[A-Z])', '', name).replace('_', '').lower()


def name_words(name):
    """tvSkip -> ['skip'], btn_login -> ['login'], onClickButtonBack -> ['back']."""
    words = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', re.sub(r'^m(?=[A-Z])', '', name)) if w]
    # a screen's prefix before the view's kind: booking_tv_send_request -> send request
    kind = [k for k, w in enumerate(words[:-1]) if w in KINDS]
    if kind:
        words = words[kind[-1] + 1:]
    while len(words) > 1 and words[0] in PREFIXES + ('on', 'click', 'tap'):
        words = words[1:]
    while len(words) > 1 and words[-1] in SUFFIXES + ('listener', 'event', 'action', 'tapped', 'pressed'):
        words = words[:-1]
    return words


def phrase(words):
    text = ' '.join(PHRASES.get(w, w) for w in words).strip()
    return text[:1].upper() + text[1:] if text else text


def listener_word(text):
    """The word a click listener names: onLoginClick, onClickBack, loginClickListener, ::onSkip, { onSkip() }."""
    m = re.search(r'\b(?:on([A-Z]\w*?)Click(?:ed)?|onClick([A-Z]\w*)|([a-z]\w*?)ClickListener)\b', text)
    if not m:
        return None
    words = name_words(next(g for g in m.groups() if g))
    while len(words) > 1 and words[0] in OWNERS:
        words = words[1:]
    if not words or len(words) > 3 or ' '.join(words) in GENERIC or words[0] in GENERIC:
        return None
    return phrase(words)


class Clicks:
    def __init__(self, files):
        self.clickable = {}     # (normalised name, file) -> word from its listener (or None)
        self.ids = {}           # (id, file) -> word from its listener (or None)
        self.texted = {}        # normalised name -> the files that give it a text
        self.bound = {}         # (normalised name, file) -> the click source field a binding binds it to
        self.sources = {}       # (click source field, file) -> word from the listener that observes it
        for p in files:
            self.path = p
            self.scan(read_clean(p))

    def mark(self, name, word, is_id=False):
        if not name or norm(name) in GENERIC:
            return
        d, k = (self.ids, (name, self.path)) if is_id else (self.clickable, (norm(name), self.path))
        if d.get(k) is None:
            d[k] = word

    def scan(self, t):
        alias = {}
        for m in re.finditer(r'(\w+)\s*(?::[^=;\n]*)?=\s*[^;\n]*?\b(?:findViewById|requireViewById|findRequiredView\w*)'
                             r'\b[^;\n]*?' + RID, t):
            alias[m.group(1)] = m.group(2)
        # a local holding a field (TextView textView = binding.tvSkip;): the field its nearest assignment names
        held = {}
        for m in re.finditer(r'\b(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(?:\([\w.]+\)\s*)?(?:[\w()!?]+\s*\.\s*)+([A-Za-z_]\w*)\s*[;\n]', t):
            held.setdefault(m.group(1), []).append((m.start(), m.group(2)))

        def field_of(var, pos):
            got = None
            for at, f in held.get(var, ()):
                if at < pos:
                    got = f
            return got
        for m in re.finditer(r'(\w+|\))\s*[!?]*\s*\??\.\s*(?:' + SETTERS + r')\s*(\(|\{)', t):
            body = call_args(t, m.end() - 1)[0] if m.group(2) == '(' else _block(t, m.end() - 1)
            word = listener_word(body[:400])
            recv = m.group(1)
            if recv == ')':
                fm = re.search(r'(?:findViewById|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*' + RID + r'\s*\)\s*\)?\s*$',
                               t[max(0, m.start() - 120):m.start() + 1])
                if fm:
                    self.mark(fm.group(1), word, True)
                continue
            if recv in alias:
                self.mark(alias[recv], word, True)
            self.mark(recv, word)
            self.mark(field_of(recv, m.start()), word)
        for m in re.finditer(r'\b(?:setClickEvents?|setOnSafeClick|bindClickEvent)\s*\(\s*(?:this\s*\.\s*)?(\w+)\s*,'
                             r'(?:\s*(\w+)\s*\))?', t):
            self.mark(m.group(1), None)
            # the source a binding reads from its variable (src = item.fieldEvent;)
            src = re.findall(r'\b' + m.group(2) + r'\s*=\s*\w+\s*\.\s*(\w+)\s*;', t) if m.group(2) else []
            if src and norm(m.group(1)) not in GENERIC:
                self.bound[(norm(m.group(1)), self.path)] = src[-1]
        # a click source's observer: vm.fieldEvent.observeClicks(owner, v -> onSalesClicked(..))
        for m in re.finditer(r'\.\s*(\w+)\s*\.\s*observeClicks\s*\(', t):
            word = listener_word(call_args(t, m.end() - 1)[0][:400])
            if word:
                self.sources.setdefault((m.group(1), self.path), word)
        # ButterKnife: findRequiredView(source, R.id.x, "field 'f' and method 'onClickBack'")
        for m in re.finditer(r'findRequiredView\s*\(\s*\w+\s*,\s*' + RID + r'\s*,\s*"([^"]*method[^"]*)"', t):
            mm = re.search(r"method '(\w+)'", m.group(2))
            self.mark(m.group(1), listener_word(mm.group(1)) if mm else None, True)
        for m in re.finditer(r'@OnClick\s*\(\s*(?:value\s*=\s*)?\{?([^)}]*)\}?\s*\)\s*(?:\w+\s+)*?(?:void\s+|fun\s+)(\w+)', t):
            ids = re.findall(RID, m.group(1))
            for i in ids:
                self.mark(i, listener_word(m.group(2)) if len(ids) == 1 else None, True)
        # texts: x.setText(..), x.text = .., TextViewBindingAdapter.setText(this.x, ..)
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*(?:setText\s*\(|text\s*=(?!=)|append\s*\()', t):
            self.text(m.group(1))
            self.text(field_of(m.group(1), m.start()))
            self.text(alias.get(m.group(1)))
        for m in re.finditer(r'\bsetText\w*\s*\(\s*(?:this\s*\.\s*)?(\w+)\s*,', t):
            self.text(m.group(1))

    def text(self, name):
        if name:
            self.texted.setdefault(norm(name), set()).add(self.path)

    def word(self, names, ids, owners):
        """(word, name it is worded from) for a view known by these field/variable names and ids, or None when
        the code never makes it clickable, or one of the layout's owner files gives it a text itself."""
        if any(self.texted.get(norm(n), set()) & owners for n in list(names) + list(ids)):
            return None
        hit, heard = None, None
        for i in ids:
            for p in owners:
                if (i, p) in self.ids:
                    hit, heard = i, heard or self.ids[(i, p)]
        for n in list(names) + list(ids):
            for p in owners:
                if (norm(n), p) in self.clickable:
                    hit, heard = hit or n, heard or self.clickable[(norm(n), p)]
        if hit is None:
            return None
        if heard is None:
            # a view bound to a click source is worded from the listener an owner observes that source with
            for n in names:
                for p in owners:
                    f = self.bound.get((norm(n), p))
                    got = [self.sources[(f, q)] for q in sorted(owners) if (f, q) in self.sources]
                    if got and positional(name_words(n)):
                        return got[0], got[0].lower().replace(' ', '_')
        words = name_words(hit)
        # a short listener name says what the tap does (onLoginClick: "Log in"); else the view's own name does
        if heard and len(heard.split()) <= 2 and not positional(heard.lower().split()):
            return heard, hit
        if positional(words) or ' '.join(words) in GENERIC:
            return (heard, hit) if heard else None
        return phrase(words), hit
