"""Views the code makes clickable, and the views it gives a text: a clickable view that never gets a text from
the code shows a word worded from its click listener (onLoginClick -> "Log in") or its id / field name
(tvSkip -> "Skip", btn_login -> "Log in")."""
import collections
import os
import re

from lookups import RID, _block, block_open
from srcscan import read_clean, call_args, split_args
import values

SETTERS = (r'setOn(?:Long|Safe|Single)?Click\w*|setOnClick|throttleClick\w*')
GENERIC = {'', 'view', 'item', 'button', 'btn', 'it', 'v', 'click', 'text', 'image', 'layout', 'root', 'this',
           'holder', 'binding', 'itemview', 'rootview', 'convertview', 'parent', 'child', 'widget', 'event', 'button_',
           'listener', 'debounced', 'safe', 'single', 'root'}
PHRASES = {'login': 'log in', 'logout': 'log out', 'signup': 'sign up', 'signin': 'sign in', 'signout': 'sign out',
           'ok': 'OK', 'faq': 'FAQ', 'sns': 'SNS', 'sms': 'SMS', 'url': 'URL', 'id': 'ID', 'fb': 'Facebook',
           'fullname': 'full name', 'otp': 'OTP'}
# how a wrapping listener takes the taps (debounceClickListener { .. }), not what they do
MANNERS = {'debounce', 'debounced', 'throttle', 'throttled', 'single', 'safe', 'create'}
# a method that a listener runs, named by what it does: openContactUs, showMemoDialog, attemptLogin
VERBS = {'open', 'show', 'emit', 'go', 'goto', 'start', 'handle', 'do', 'observe', 'perform', 'attempt', 'navigate', 'launch',
         'display', 'notify'}
# a method named by the action itself (submitMemo, addCard): its whole name says what the tap does
ACTIONS = {'submit', 'save', 'send', 'cancel', 'delete', 'add', 'edit', 'close', 'select', 'confirm', 'accept', 'decline',
           'apply', 'reset', 'clear', 'retry', 'pay', 'share', 'copy', 'search', 'book', 'follow', 'report', 'skip',
           'remove', 'update', 'change', 'register', 'invite', 'call', 'login', 'logout', 'signup', 'toggle', 'adjust',
           'increase'}
SCREENS = ('fragment', 'dialog', 'activity', 'screen', 'sheet', 'bottom', 'button', 'view', 'event', 'resource',
           'source', 'click', 'clicked', 'listener', 'signal', 'events')
KINDS = ('btn', 'bt', 'ib', 'button', 'tv', 'txt', 'lbl', 'img', 'iv', 'll', 'ln', 'lnl', 'rl', 'cl', 'fl', 'cb', 'chk',
         'sw', 'switch', 'checkbox', 'rb', 'rg', 'et', 'mtv', 'actv')
PREFIXES = KINDS + ('text', 'label', 'layout', 'view', 'vw', 'action', 'v')
SUFFIXES = KINDS + ('text', 'textview', 'view', 'layout', 'label', 'clicked', 'click', 'root')


# the name of a screen class a tap opens (BookingActionDialog); the kinds of class it opens or hands its event to
# (CancelEditObserver)
OPENED = r'[A-Z]\w*(?:Fragment|Dialog|Activity|Sheet)'
CLASS_KINDS = {'fragment', 'dialog', 'activity', 'sheet', 'bottom', 'observer', 'handler', 'callback', 'listener'}
# a title that asks whether to do the action: do_you_want_to_decline_the_request -> decline the request
QUESTIONS = (['do', 'you', 'want', 'to'], ['would', 'you', 'like', 'to'], ['are', 'you', 'sure', 'to'])


# names that tell where a view sits, not what it does: such a view is worded from its listener when it has one
POSITIONAL = {'title', 'subtitle', 'action', 'first', 'second', 'third', 'text', 'label', 'description', 'desc',
              'hint', 'status', 'message', 'caption', 'content', 'mbound', 'sub'}
# the words of a name that only says what kind of view it is (imageView4, frameLayout)
NAMELESS = {'image', 'view', 'text', 'layout', 'button', 'frame', 'linear', 'relative', 'constraint', 'card', 'square'}
# strings that tell the user something (msg_x, warn_x), not name a control
MESSAGES = {'msg', 'mgs', 'message', 'warn', 'error', 'please', 'do', 'txt', 'text'}
SCREEN_KINDS = {'fragment', 'activity', 'dialog', 'layout', 'item', 'view', 'setting', 'settings', 'bottom', 'sheet',
                'list', 'new', 'page'}
OWNERS = {'model', 'vm', 'viewmodel', 'handlers', 'handler', 'presenter'}


def positional(words):
    # (also a name of kind words and a number alone: imageView4, textView2)
    # (first name, first / last as a name's part, is no position)
    return not words or words[0] in POSITIONAL and words[:2] != ['first', 'name'] or all(re.match(r'^(?:[a-z]+\d+|\d+|view\d*)$', w) for w in words) or \
        all(re.sub(r'\d+$', '', w) in NAMELESS for w in words)


def texty(name):
    """The name says the view is a button or a text (btnNext, ib_delete, tv_skip, okTxt), not a layout or a cover."""
    words = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', name) if w]
    return any(w in ('btn', 'bt', 'ib', 'button', 'tv', 'txt', 'text', 'label', 'lbl') for w in words)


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


# a source read as a field (vm.backEvents) or through its getter (vm.getBackEvents()): source_name() gives its field name
GOT = r'(?:get([A-Z]\w*)\s*\(\s*\)|(\w+))'


def source_name(groups):
    g, f = groups
    return g[:1].lower() + g[1:] if g else f


KEYWORDS = r'(?:if|when|return|while|for|switch|synchronized|try|class)\b'
# a leading condition of a lambda's body: v -> { if (booking != null) .., { it ?: return@observe ..
COND = r'(?:(?:if|when)\s*\((?:[^()]|\([^()]*\))*\)\s*(?:return\b[^;{}\n]*[;\n]\s*)?\{?\s*|\w+\s*\?:\s*return(?:@\w+)?\s*)?'
# a screen type constant a tap opens its host with (CustomActivity.ScreenType.EMERGENCY_DETAIL)
SCREEN_TYPE = r'\b([A-Z]\w*(?:Activity|Fragment))\s*\.\s*[A-Z]\w*\s*\.\s*([A-Z][A-Z0-9]*(?:_[A-Z0-9]+)+)\b'


# an activity it starts before any block: Intent(requireContext(), LoginActivity::class.java), StationActivity.start(..)
STARTED = (r'\bIntent\s*\((?:[^;()]|\([^()]*\))*?\b(' + OPENED + r')\s*(?:::|\.)\s*class\b|\b(' + OPENED +
           r')\s*\.\s*start\s*\(')


def runs(text):
    """The method a listener runs: this::showMemoDialog, v -> openContactUs(this, v), { v -> attemptLogin() }, past a
    leading condition (v -> { if (booking != null) ..); else the screen it opens (BookingActionDialog.newInstance) or
    starts."""
    m = re.search(r'::\s*(?!' + KEYWORDS + r')([a-z]\w*)|->\s*\{?\s*' + COND + r'(?:this\s*\.\s*)?(?!' + KEYWORDS +
                  r')([a-z]\w*)\s*\(', text)
    if m:
        return [m.group(1) or m.group(2)]
    m = re.search(r'->\s*\{?\s*' + COND + r'(?:new\s+)?(' + OPENED + r')\s*(?:\.\s*newInstance\s*)?\(',
                  text) or re.search(STARTED, re.sub(r'^\s*\{', '', text.split('->', 1)[-1]).split('{', 1)[0])
    return [next(g for g in m.groups() if g)] if m else []


def run_words(name):
    """openTermsOfService -> ['terms', 'of', 'service'], showMemoDialog -> ['memo'], submitMemo -> ['submit',
    'memo'], BookingActionDialog -> ['booking', 'action']; None unless a verb leads or it names a class."""
    words = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', name) if w]
    if name[:1].isupper():
        # a class the tap opens or hands on to says it less its kind: BookingActionDialog -> booking action
        while len(words) > 1 and words[-1] in CLASS_KINDS:
            words = words[:-1]
        return words if words[-1] not in CLASS_KINDS and len(words) <= 4 else None
    if words and words[0] in ACTIONS:
        while len(words) > 1 and words[-1] in SCREENS:
            words = words[:-1]
        return words if len(words) <= 4 else None
    if len(words) < 2 or words[0] not in VERBS:
        return None
    # (one that goes to a place says so, as the code's txt_go_to_login does: navigateToMain -> go to main)
    words = ['go'] + words[1:] if words[1] == 'to' and len(words) > 2 else words[1:]
    while len(words) > 1 and words[-1] in SCREENS:
        words = words[:-1]
    return words if words[0] not in SCREENS and len(words) <= 5 else None


def listener_word(text):
    """The word a click listener names: onLoginClick, onClickBack, loginClickListener, onCancelRequested, ::onSkip,
    { onSkip() }."""
    for m in re.finditer(r'\b(?:on([A-Z]\w*?)(?:Click(?:ed)?|Requested)|onClick([A-Z]\w*)|([a-z]\w*?)ClickListener)\b', text):
        words = name_words(next(g for g in m.groups() if g))
        while len(words) > 1 and words[0] in OWNERS:
            words = words[1:]
        # (past a wrapper named by how it takes the taps: debounceClickListener { listener.onAvatarClick() })
        # (or a listener object's generic name: onClickListener?.onPresentClick(..))
        if words and words[0] in MANNERS and m.group(3) or words == ['listener']:
            continue
        if not words or len(words) > 3 or ' '.join(words) in GENERIC or words[0] in GENERIC:
            return None
        return phrase(words)
    return None


def list_bodies(t):
    """The insides of the lists and arrays that a file writes out: intArrayOf(..), listOf(..), new T[]{..}."""
    for m in re.finditer(r'\b(?:intArrayOf|arrayOf|listOf|arrayListOf|mutableListOf|asList)\s*\(|'
                         r'\bnew\s+[\w.]+\s*\[\s*\]\s*\{', t):
        yield call_args(t, m.end() - 1)[0] if t[m.end() - 1] == '(' else (_block(t, m.end() - 1) or '{}')[1:-1]


def list_items(body):
    """The names that a written-out list holds, past their receivers and call brackets (binding.x, getX1())."""
    return re.findall(r'(?:^|,)\s*(?:[\w!?]+\s*\.\s*)*(\w+)\s*(?:\(\s*\))?\s*(?=,|$)', body)


def listed(files):
    """The strings the code lists together (intArrayOf(R.string.tab_page_top, ..), new String[]{getString(..), ..})
    -> how many leading words (less the sorting ones) they all share while each says more: tab_page_ -> 1."""
    got = {}
    for p in files:
        t = read_clean(p)
        for body in list_bodies(t):
            names = re.findall(r'\bR\s*\.\s*string\s*\.\s*(\w+)', body)
            words = [values.name_words(n) for n in names]
            k = 0
            while len(names) > 1 and all(len(w) > k + 1 for w in words) and len({tuple(w[:k + 1]) for w in words}) == 1:
                k += 1
            got.update((n, k) for n in names if k)
    return got


class Clicks:
    def __init__(self, files, strings=None):
        self.clickable = {}     # (normalised name, file) -> word from its listener (or None)
        self.ids = {}           # (id, file) -> word from its listener (or None)
        self.texted = {}        # normalised name -> the files that give it a text
        self.via = {}           # normalised name -> {normalised receiver: the files that give it a text through it}
        self.click_via = {}     # normalised name -> {normalised receiver: the files that make it clickable through it}
        self.pictured = {}      # normalised name -> the files that give it a picture
        self.bound = {}         # (normalised name, file) -> the click source field a binding binds it to
        self.sources = {}       # (click source field, file) -> word from the listener that observes it
        self.by_getter = set()  # (normalised name, file) of the views bound to a source read through its getter
        self.runs = {}          # (normalised name / id / source, file) -> the methods its listener runs
        self.getters = {}       # (getter, file) -> the binding field it returns (getLoginButton() = binding.btnLogin)
        self.got_clicks = {}    # getter -> the methods run by the listener set on what it returns
        self.titled = {}        # (method, file) -> the string it titles what it opens with (extra_title, setTitle)
        self.known = set(strings or ())     # the code's own strings that a control may show
        self.strings = {}                   # their key() -> the string (the shortest name of those that say it)
        for n in sorted(self.known, key=lambda n: (len(values.name_words(n)), n)):
            if n.split('_')[0] not in ('msg', 'mgs', 'message', 'warn', 'please', 'do'):
                self.strings.setdefault(self.key(values.name_words(n)), n)
        self.listeners = {}     # listener field -> the method it runs (onCustomerClick = view -> emitSignup(..))
        self.listeners_in = {}  # listener field -> {file: the method it runs there}
        self.read = {}          # (local, file) -> the listener it reads (l = searchFilter.getRegionListener())
        self.opens = {}         # (method, file) -> (the screen class it opens, the flag it opens it with)
        self.emits = {}         # method -> the event field it emits (onPrimaryClick -> primaryClickEvent)
        self.emits_in = {}      # method -> {file: the event field it emits there}
        self.unsaid = {}        # (normalised name, file) -> what a listener runs that says none of its view's name
        self.flagged = {}       # (method, file) -> (the method it hands on to, the flag it passes)
        self.builds = {}        # (method, file) -> the other screen class than its name says that it builds
        self.emitting = {}      # listener field -> the other events it only emits, in the classes that declare one of
                                # its name (skipClickListener = v -> backClickEvent.setValue(1))
        self.calls = {}         # method / observer class -> the methods it hands on to
        self.ends = {}          # method -> the method of its file that each way through it ends in calling
        self.observers = {}     # (event field, file) -> the observer classes / methods that observe it
        self.same = {}          # event field -> the public names it is given
        self.aka = {}           # (normalised field, file) -> the locals that hold it
        self.saves = set()      # (method, file) of the methods that save (saveCurrentTutorialStep(..))
        self.declares = {}      # click source / live data field -> the files whose class declares it
        self.posts = {}         # (click source, file) -> the live data its observer there posts to (zoomData)
        self.moved = {}         # (click source, file) -> the words of the calendar step its observer there takes
        self.fed = {}           # (live data, file) -> the methods its observers there run
        self.users = {}         # class -> the files that name it
        self.paths = {os.path.basename(p).split('.')[0]: p for p in files}
        self.files = files
        self.texted_getters = set()   # getters of the views the code gives a text through a list of them
        self.labels = {}        # (label id / name, file) -> the field the code marks it with (tvLabelMenuName: etReason)
        self.taps = {}          # (normalised name / id, file) -> the code its tap runs (a listener's, an onClick branch)
        self.backing = {}       # Kotlin property -> the field its getter returns (scheduleEvent get() = myPageClickEvent)
        # variable id -> the click sources a containing binding hands a stub's or include's binding under it
        # (vsCustomerBooking.getBinding().setVariable(21, src), src = searchState.viewingHistoryClicks); source -> the
        # containing bindings that hand it (they name the class that declares it)
        self.handed, self.handing = {}, {}
        for p in files:
            t = read_clean(p)
            for m in re.finditer(r'\.\s*getBinding\s*\(\s*\)\s*\.\s*setVariable\s*\(\s*(\d+)\s*,\s*(\w+)\s*\)', t):
                for g in re.findall(r'\b' + m.group(2) + r'\s*=\s*\w+\s*\.\s*' + GOT + r'\s*;', t)[-1:]:
                    self.handed.setdefault(m.group(1), set()).add(source_name(g))
                    self.handing.setdefault(source_name(g), set()).add(p)
        for p in files:
            self.path = p
            self.scan(read_clean(p))
        for (g, p), f in self.getters.items():
            if g in self.texted_getters:
                self.texted.setdefault(norm(f), set()).add(p)

    def mark(self, name, word, is_id=False, ran=()):
        if not name or norm(name) in GENERIC:
            return
        d, k = (self.ids, (name, self.path)) if is_id else (self.clickable, (norm(name), self.path))
        if d.get(k) is None:
            d[k] = word
        self.runs.setdefault(k, []).extend(ran)

    def scan(self, t):
        alias = {}
        for m in re.finditer(r'(\w+)\s*(?::[^=;\n]*)?=\s*[^;\n]*?\b(?:findViewById|requireViewById|findRequiredView\w*)'
                             r'\b[^;\n]*?' + RID, t):
            alias[m.group(1)] = m.group(2)
        # a local holding a field (TextView textView = binding.tvSkip;): the field its nearest assignment names
        held = {}
        # (also read from a cast binding: RelativeLayout row = ((XBinding) this.binding).container;)
        for m in re.finditer(r'\b(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(?:\([\w.]+\)\s*)?(?:\(\s*\([\w.]+\)\s*[\w.]+\s*\)\s*\.\s*'
                             r'(?:[\w()!?]+\s*\.\s*)*|(?:[\w()!?]+\s*\.\s*)+)([A-Za-z_]\w*)\s*[;\n]', t):
            held.setdefault(m.group(1), []).append((m.start(), m.group(2)))
            self.aka.setdefault((norm(m.group(2)), self.path), []).append(m.group(1))

        def field_of(var, pos):
            got = None
            for at, f in held.get(var, ()):
                if at < pos:
                    got = f
            return got
        # the methods of this file, and the string a method titles what it opens with
        for m in re.finditer(r'\b(?:void|fun|Unit)\s+(\w+)\s*\([^)]*\)[^{;=]*\{', t):
            # (not the title of a message it shows, showTitleMessageDialog(R.string.title_available_point, ..): that
            # tells why the tap did nothing)
            tm = next((x for x in re.finditer(r'[Tt]itle[^;\n]{0,80}?R\s*\.\s*string\s*\.\s*(\w+)', _block(t, m.end() - 1) or '')
                       if 'Message' not in x.group(0)), None)
            if tm:
                self.titled.setdefault((m.group(1), self.path), tm.group(1))
            body = _block(t, m.end() - 1) or ''
            # the screen it opens with a flag (BookingConfirmFragment.newInstance(id, true), or new X() with
            # bundle.putBoolean(.., false)): the title that screen shows under that flag
            om = re.search(r'\bnew\s+(' + OPENED + r')\s*\(\s*\)|\b(' + OPENED + r')\s*\.\s*newInstance\s*\(', body)
            if om:
                args = call_args(body, om.end() - 1)[0] if om.group(2) else ''
                fm = re.search(r'\b(true|false)\b', args) or re.search(
                    r'\bputBoolean\s*\([^,;]*,\s*(true|false)\s*\)', body)
                if fm:
                    self.opens.setdefault((m.group(1), self.path), (om.group(1) or om.group(2), fm.group(1) == 'true'))
            if re.search(r'\bsave\w*\s*\(', body):
                self.saves.add((m.group(1), self.path))
            # an event it emits (primaryClickEvent.setValue(1))
            em = re.search(r'\b(\w+)\s*\.\s*(?:setValue|postValue)\s*\(', body)
            if em:
                self.emits.setdefault(m.group(1), em.group(1))
                self.emits_in.setdefault(m.group(1), {}).setdefault(self.path, em.group(1))
            # (one that only hands on to another with a flag: reloadInvitation() { loadInvitation(true) })
            fm = re.match(r'\{\s*(?:this\s*\.\s*)?([a-z]\w*)\s*\(\s*(true|false)\s*\)\s*;?\s*\}$', body)
            if fm:
                self.flagged[(m.group(1), self.path)] = (fm.group(1), fm.group(2) == 'true')
            # (one named as a screen that builds another one: showTutorialDialog { AcceptSalonInvitationDialog().. })
            ws = run_words(m.group(1)) or []
            bm = re.findall(r'\b(' + OPENED + r')\s*\(\s*\)', body)
            if name_words(m.group(1))[-1:] and name_words(m.group(1))[-1] in CLASS_KINDS and len(set(bm)) == 1 and \
                    not set(ws) & set(run_words(bm[0]) or ws):
                self.builds[(m.group(1), self.path)] = bm[0]
            # an observer's onChanged: the calls it makes (RecommendPostFragment.onClickEvent(this.fragment))
            if m.group(1) == 'onChanged':
                base = os.path.basename(self.path).split('.')[0]
                self.calls.setdefault(base, re.findall(
                    r'(?:^|[;{}])\s*(?:[A-Z]\w*\s*\.\s*)?(?:this\s*\.\s*)?(?!' + KEYWORDS + r')([a-z]\w*)\s*\(', body[1:], re.M))
            # a method that only hands on to another: { return submit(..); } / fun onClickEvent(..) = submit(..)
            dm = re.match(r'\{\s*(?:return\s+)?(?:[A-Z]\w*\s*\.\s*)?(?!' + KEYWORDS + r')([a-z]\w*)\s*\([^;{}]*\)\s*;?\s*\}$', body)
            if dm:
                self.calls.setdefault(m.group(1), [dm.group(1)])
            # the method of the file that each way through it ends in calling (onLayerSelected: textEditor(this) in
            # each branch; a local fun textEditor(fragment) { fragment.showTextInput() })
            ends = set()
            for b in re.finditer(r'\{[^{}]*\}', body):
                if b.start() and re.search(r'\bfun\s+\w+\s*\([^)]*\)[^{;=]*$', body[max(0, b.start() - 300):b.start()]):
                    continue
                last = ([x.strip() for x in re.split(r'[;\n]', b.group(0)[1:-1]) if x.strip()] or [''])[-1]
                em = re.match(r'(?:\w+\s*[!?]*\.\s*)?([a-z]\w*)\s*\([^;{}]*\)$', last)
                ends.add(em.group(1) if em and em.group(1) != m.group(1) and re.search(
                    r'\b(?:fun|void)\s+' + em.group(1) + r'\s*\(', t) else None)
            if len(ends) == 1 and None not in ends:
                self.ends.setdefault(m.group(1), ends.pop())
        for m in re.finditer(r'\bfun\s+(\w+)\s*\([^)]*\)\s*(?::\s*[\w.?<>]+\s*)?=\s*(?:[A-Z]\w*\s*\.\s*)?(?!' + KEYWORDS +
                             r')([a-z]\w*)\s*\(', t):
            self.calls.setdefault(m.group(1), [m.group(2)])
        # an event's observer: vm.primaryClickEvent.observe(owner, CancelEditObserver(this)) / this::m / x -> m()
        # (also on a name read bare, as a with(viewModel) { .. } block reads its fields: backClickEventLive.observe(owner)
        # { .. }, its lambda trailing the call)
        for m in re.finditer(r'(?:\.|^)\s*(\w+)\s*\.\s*observe\s*\(', t, re.M):
            body, end = call_args(t, m.end() - 1)
            trail = re.match(r'\s*\{', t[end + 1:]) if ',' not in body else None
            # (its statements before any block of its own, past the guards that open it: if (!valid) {
            # showMessageRes(..); return@observe })
            body = body + ' -> { ' + re.sub(r'^\{\s*(?:if\s*\((?:[^()]|\([^()]*\))*\)\s*\{[^{}]*\breturn\b[^{}]*\}\s*)*', '',
                                            _block(t, end + 1 + trail.end() - 1)).split('{', 1)[0] if trail else body
            # what a live data's observer runs, also as a Kotlin lambda with no parameter list (observe(owner, {
            # it ?: return@observe; adjustTextSize(..) })): for a click source's observer that posts to it
            self.fed.setdefault((m.group(1), self.path), []).extend(
                runs(body if '->' in body else re.sub(r',\s*\{', ' -> {', body, 1)))
            om = re.match(r'[^,]*,\s*(?:new\s+)?([A-Z]\w*)\s*(?:<[^<>]*>)?\s*\(', body)
            # (or a static method it calls: u -> AutoMessageFragment.onDeclineRequest(this, u))
            sm = re.search(r'->\s*\{?\s*[A-Z]\w*\s*\.\s*(?!newInstance\b)([a-z]\w*)\s*\(', body)
            got = [om.group(1)] if om else runs(body) or ([sm.group(1)] if sm else [])
            # a handler named by its action: onDeclineRequest -> declineRequest
            got = [re.sub(r'^on([A-Z])', lambda c: c.group(1).lower(), g) if re.match(
                r'on(?:' + '|'.join(a.capitalize() for a in ACTIONS) + r')[A-Z]', g) else g for g in got]
            # (one that runs nothing that says an action and ends by finishing the screen closes it)
            if re.search(r'\bfinish\s*\(\s*\)\s*;?\s*\}?\s*\)?\s*$', body) and not any(map(run_words, got)):
                got = ['closeScreen']
            # (one that opens a screen says it: the title its host sets for the screen type it starts, else the first
            # screen class it builds: InputOtpFragment())
            whole = body + (_block(t, end + 1 + trail.end() - 1) or '' if trail else '')
            if self.screen_title(whole):
                got = ['#' + m.group(1)] + got
                self.titled.setdefault(('#' + m.group(1), self.path), self.screen_title(whole))
            elif not any(map(run_words, got)):
                got += re.findall(r'\b(' + OPENED + r')\s*\(\s*\)', whole)[:1]
            if got:
                self.observers.setdefault((m.group(1), self.path), []).extend(got)
        for m in re.finditer(r'\bval\s+(\w+)\s*:[^=\n]*?\bget\s*\(\s*\)\s*=\s*(\w+)\s*$', t, re.M):
            self.backing.setdefault(m.group(1), m.group(2))
        for m in re.finditer(r'\b(get[A-Z]\w*)\s*\(\s*\)\s*(?::\s*[\w.?]+\s*)?(?:\{\s*return\s+|=\s*)[^;\n]*?'
                             r'\bbinding\b\)?\s*[!?]*\.\s*(\w+)\s*;?\s*\}?', t):
            self.getters[(m.group(1), self.path)] = m.group(2)
        # (or through a local: final var editPhoneButton = binding.titleText; .. return editPhoneButton; also a view of
        # an included layout's binding: tvOtpCode1 = binding.otpView.firstLabel)
        for m in re.finditer(r'\b(get[A-Z]\w*)\s*\(\s*\)\s*\{', t):
            body = _block(t, m.end() - 1) or ''
            rm = re.search(r'\breturn\s+(\w+)\s*;', body)
            fm = rm and re.search(r'\b' + rm.group(1) + r'\s*=\s*binding(?:\s*\.\s*\w+)*?\s*\.\s*(\w+)\s*;', body)
            if fm:
                self.getters.setdefault((m.group(1), self.path), fm.group(1))
        for m in re.finditer(r'\b(\w+)\s*=\s*\w+\s*\.\s*(?:get([A-Z]\w*Listener)\s*\(\s*\)|(\w+Listener))\s*;', t):
            self.read[(m.group(1), self.path)] = m.group(2) or m.group(3)
        for m in re.finditer(r'\b(\w+)\s*=\s*(?:\w+|\([^()]*\))\s*->\s*\{?\s*(?:this\s*\.\s*)?([a-z]\w*)\s*\(', t):
            self.listeners.setdefault(m.group(1), m.group(2))
            self.listeners_in.setdefault(m.group(1), {}).setdefault(self.path, m.group(2))
        # a listener field that emits an event (scanCreditCardClickListener = view -> _submitCardData.setValue(1)), and
        # the public name of an event (submitCardData = _submitCardData;)
        for m in re.finditer(r'\b(\w+)\s*=\s*(?:\w+|\([^()]*\))\s*->\s*\{?\s*(?:this\s*\.\s*)?(\w+)\s*\.\s*(?:setValue|postValue)\s*\(', t):
            self.emits.setdefault(m.group(1), m.group(2))
            # (one named as another event than its own: skipClickListener emits backClickEvent)
            if re.sub(r'(?:Click)?Listener$', '', m.group(1)).lower() != re.sub(
                    r'^_|(?:Click)?(?:Event|Signal)?$', '', m.group(2)).lower():
                self.emitting.setdefault(m.group(1), set()).add(m.group(2))
        # (val zoom: LiveData<Int> = zoomData; LiveData<Integer> backClickEventLive = backClickEvent; this.navigate =
        # navigateEvent;)
        for m in re.finditer(r'\bthis\s*\.\s*(\w+)\s*=\s*(?:this\s*\.\s*)?(\w+)\s*;', t):
            self.same.setdefault(m.group(2), []).append(m.group(1))
        for m in re.finditer(r'\b(\w+)\s*=\s*(_\w+)\s*;|\bval\s+(\w+)\s*:\s*\w*LiveData\s*<[^=\n]*>\s*=\s*(\w+)\s*$'
                             r'|\bLiveData\s*<[^=;\n]*>\s+(\w+)\s*=\s*(\w+)\s*;', t, re.M):
            self.same.setdefault(m.group(2) or m.group(4) or m.group(6), []).append(m.group(1) or m.group(3) or m.group(5))
        # the click sources and live data a class declares (val resetEvent = ClickEventSource(), this.errorEvents = new
        # ClickEventSource(); internal val zoomData = MutableLiveData<Int>())
        for m in re.finditer(r'\b(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*(?:new\s+)?(?:ClickEventSource|\w*LiveData)\s*[(<]', t):
            self.declares.setdefault(m.group(1), set()).add(self.path)
        for m in re.finditer(r'(\w+|\))\s*[!?]*\s*\??\.\s*(?:' + SETTERS + r'|setOnCheckedChangeListener)\s*(\(|\{)', t):
            body = call_args(t, m.end() - 1)[0] if m.group(2) == '(' else _block(t, m.end() - 1)
            # (a listener object of a class of the file: new ClickAction(): what its invoke / onClick runs)
            cm = not re.search(r'->|::', body) and re.search(r'\bnew\s+([A-Z]\w*)\s*\(\s*\)', body)
            km = cm and re.search(r'\bclass\s+' + cm.group(1) + r'\b[^{;]*\{', t)
            fm = km and re.search(r'\b(?:invoke|onClick)\s*\([^)]*\)\s*\{', _block(t, km.end() - 1) or '')
            if fm:
                body = 'v -> ' + _block(_block(t, km.end() - 1), fm.end() - 1)
            word = listener_word(body[:400])
            # (a local that a binding reads from its variable's field, otpStateBackClickListener = otpState
            # .backClickListener: the field's name, not the variable's too)
            bm = re.match(r'\s*(\w+)\s*$', body)
            if bm and (bm.group(1), self.path) in self.read:
                word = listener_word(self.read[(bm.group(1), self.path)]) or word
            ran = runs(body[:400]) or ['@' + n for n in re.findall(r'(?:^|:)\s*(?:[\w.]+\.)?(\w+)\s*$', body)]
            recv = m.group(1)
            # (and the field it is read through: a host's binding.includedBinding.actionButton)
            rm = re.search(r'(\w+)\s*[!?]*\s*\??\.\s*$', t[max(0, m.start() - 60):m.start()])
            self.click_via.setdefault(norm(recv), {}).setdefault(norm(rm.group(1)) if rm else '', set()).add(self.path)
            for n in (recv, field_of(recv, m.start())):
                if n:
                    self.taps.setdefault((norm(n), self.path), []).append(body)
            # (a Kotlin lambda with no parameters: the first action it calls, finish() closing the screen, and the
            # words it says, for a view whose names it says none of: rotateRight { .. saveBitmapToFile(it) .. })
            if not ran and re.match(r'\{(?!\s*[\w\s,:?]*->)', body) and norm(recv) not in GENERIC:
                did = [c for c in re.findall(r'\b(?!' + KEYWORDS + r')([a-z]\w*)\s*\(', body)
                       if c == 'finish' or (run_words(c) or [''])[0] in ACTIONS][:1]
                self.unsaid[(norm(recv), self.path)] = (['closeScreen' if c == 'finish' else c for c in did],
                                                        {w.lower() for w in re.findall(r'[A-Z]?[a-z]+', body)})
            if recv == ')':
                fm = re.search(r'(?:findViewById|requireViewById|findCachedView\w*)\s*(?:<[^<>]*>)?\s*\(\s*' + RID +
                               r'\s*\)\s*(?:as\??\s+[\w.]+\s*)?\)?\s*$', t[max(0, m.start() - 120):m.start() + 1])
                if fm:
                    self.mark(fm.group(1), word, True, ran)
                gm = re.search(r'\b(get[A-Z]\w*)\s*\(\s*\)\s*$', t[max(0, m.start() - 80):m.start() + 1])
                if gm:
                    self.got_clicks.setdefault(gm.group(1), []).extend(ran)
                continue
            if recv in alias:
                # (the nearest lookup before it: one local may hold the avatar, then the message view)
                near = [a.group(1) for a in re.finditer(r'\b' + recv + r'\s*(?::[^=;\n]*)?=\s*[^;\n]*?\b(?:findViewById|'
                                                       r'requireViewById|findRequiredView\w*)\b[^;\n]*?' + RID, t[:m.start()])]
                self.mark(near[-1] if near else alias[recv], word, True, ran)
            self.mark(recv, word, ran=ran)
            self.mark(field_of(recv, m.start()), word, ran=ran)
        # an onClick(View) that tells its views apart by id: case R.id.btn_login: attemptLogin();
        for m in re.finditer(r'\b(?:void|fun)\s+onClick\s*\([^)]*\)[^{]*\{', t):
            body = _block(t, m.end() - 1) or ''
            # (the code each branch runs: case R.id.x: .. break; Kotlin when { view == binding.x -> .. })
            for c in re.finditer(r'\bcase\s+' + RID + r'\s*:', body):
                self.taps.setdefault((norm(c.group(1)), self.path), []).append(
                    re.split(r'\bbreak\b|\bcase\s', body[c.end():], 1)[0])
            for c in re.finditer(r'(?:^|\n)\s*\w+\s*===?\s*(?:\w+\s*\.\s*)*(\w+)\s*->\s*', body):
                rest = body[c.end():]
                self.taps.setdefault((norm(c.group(1)), self.path), []).append(
                    _block(rest, 0) if rest[:1] == '{' else rest.split('\n', 1)[0])
            for c in re.finditer(r'(?:\bcase\s+|==\s*)' + RID + r'\s*(?::|\))', body):
                self.mark(c.group(1), None, True, re.findall(r'^\s*(?:this\s*\.\s*)?([a-z]\w*)\s*\(', body[c.end():]))
            # (Kotlin: when (view) { header.line3Text -> { ..; StationActivity.start(..) } }: what the branch runs past
            # its guards, or the title of the screen type it opens)
            branches = [(c.group(1) or c.group(2), c.group(2) is not None, c.end() - 1) for c in re.finditer(
                r'(?:^|\n)\s*(?:\w+\s*\.\s*)*(\w+)\s*->\s*\{|(?:^|\n)\s*\w+\s*===?\s*[\w.()]*?'
                r'(?:findViewById|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*' + RID + r'\s*\)\s*->\s*\{', body)]
            # (also an if / else-if chain on the tapped view: if (view === binding!!.footerRow || view ===
            # binding!!.reviewCard) { .. } else if (view === binding!!.footerText) { .. })
            pm = re.search(r'\(\s*(?:final\s+)?(?:(\w+)\s*:|[\w.]+\s+(\w+))', m.group(0))
            for c in re.finditer(r'\bif\s*\(((?:[^()]|\([^()]*\))*)\)\s*\{', body) if pm else ():
                alts = [re.fullmatch(r'\s*' + (pm.group(1) or pm.group(2)) + r'\s*===?\s*(?:\w+\s*[!?]*\s*\.\s*)*(\w+)\s*',
                                     a) for a in c.group(1).split('||')]
                for a in alts if all(alts) else ():
                    self.taps.setdefault((norm(a.group(1)), self.path), []).append(_block(body, c.end() - 1))
                    branches.append((a.group(1), False, c.end() - 1))
            for name, is_id, at in branches:
                branch = re.sub(r'\bif\s*\((?:[^()]|\([^()]*\))*\)\s*(?:\{[^{}]*\breturn\b[^{}]*\}|return\b)', '',
                                _block(body, at) or '')
                # (v === findViewById(R.id.tvBirthday) -> { ..; BirthdayDialogFragment.newInstance(..) }, header.line4Text
                # -> { ..; WalkingMinutesDialog() .. }: the screen it opens, before a call in it, which may be a listener's
                # that the branch only sets: { _, _, newValue -> setWalkingMinutes(newValue) })
                om = re.search(r'\b(' + OPENED + r')\s*(?:\.\s*newInstance\s*)?\(', branch)
                self.mark(name, None, is_id, ran=['#' + name] + (
                    [self.screen_class(branch)] if self.screen_class(branch) else [om.group(1)] if om else
                    runs('v -> ' + branch)))
                if self.screen_title(branch):
                    self.titled.setdefault(('#' + name, self.path), self.screen_title(branch))
        for m in re.finditer(r'\b(?:setClickEvent(?:s|Source)?|setOnSafeClick|bindClickEvent(?:Source)?|setClickLiveData|'
                             r'setClickableText|bindEvent)\s*\(\s*'
                             r'(?:this\s*\.\s*)?(\w+)\s*,(?:\s*(\w+)\s*\)|[^;,()]*?\?[^;,()]*:\s*\w+\s*\.\s*' + GOT + r'\s*\))?', t):
            self.mark(m.group(1), None)
            # the source a binding reads from its variable (src = item.fieldEvent; src = processor.getBackEvents();)
            src = re.findall(r'\b' + m.group(2) + r'\s*=\s*\w+\s*\.\s*' + GOT + r'\s*;', t) if m.group(2) else []
            src = src or ([m.group(3, 4)] if m.group(3) or m.group(4) else [])
            # (a variable of the binding that the one containing it hands it: the source handed, where one is)
            vm = src and re.search(r'\bif\s*\(\s*(\d+)\s*==\s*variableId\s*\)\s*\{\s*this\s*\.\s*' +
                                   source_name(src[-1]) + r'\s*=', t)
            if vm and len(self.handed.get(vm.group(1), ())) == 1:
                src = [(None, next(iter(self.handed[vm.group(1)])))]
            # (a binding's own field may have a generic name: this.button)
            if src and (norm(m.group(1)) not in GENERIC or re.match(r'\w+\s*\(\s*this\s*\.', m.group(0))):
                self.bound[(norm(m.group(1)), self.path)] = source_name(src[-1])
                if src[-1][0]:
                    self.by_getter.add((norm(m.group(1)), self.path))
        # any adapter a binding hands a click source it reads (ClickEventSource src = vm.phoneHelper;
        # BindingAdapters.setPhoneHelper(this.timerText, src)) sends that view's taps to it
        for local in re.findall(r'\bClickEventSource\s+(\w+)\s*=', t):
            src = re.findall(r'\b' + local + r'\s*=\s*\w+\s*\.\s*' + GOT + r'\s*;', t)
            for m in re.finditer(r'\b\w+\s*\(\s*(?:this\s*\.\s*)?(\w+)\s*,\s*' + local + r'\s*\)', t):
                if src and norm(m.group(1)) not in GENERIC:
                    self.mark(m.group(1), None)
                    self.bound.setdefault((norm(m.group(1)), self.path), source_name(src[-1]))
        # a click source's observer: vm.fieldEvent.observeClicks(owner, v -> onSalesClicked(..)), also read through its
        # getter (vm.getBackEvents().observeClicks) or a local that holds it (backEvents = vm.getBackEvents(); ..)
        for m in re.finditer(r'(?:\.\s*)?\b' + GOT + r'\s*\.\s*observeClicks\s*\(', t):
            src = source_name(m.group(1, 2))
            if m.group(2) and not m.group(0).startswith('.'):
                # (the nearest assignment before it: one local may hold the back, then the close events)
                held_ = re.findall(r'\b' + src + r'\s*=\s*[^;=\n]*?\.\s*' + GOT + r'\s*;', t[:m.start()])
                src = source_name(held_[-1]) if held_ else src
            body, end = call_args(t, m.end() - 1)
            trail = re.match(r'\s*\{', t[end + 1:])
            full = body + ' -> ' + _block(t, end + 1 + trail.end() - 1) if trail else body
            body = full[:400]
            word = listener_word(body)
            # an observer that only closes the screen (v -> requireActivity().finish()) says "Close"
            # (also after setting the result: activity?.setResult(Activity.RESULT_CANCELED); activity?.finish())
            recv = r'(?:\w+(?:\s*\(\s*\))?\s*[!?]*\.\s*)?'
            if not word and re.search(r'->\s*\{?\s*(?:' + recv + r'setResult\s*\([^()]*\)\s*;?\s*)?' + recv +
                                      r'finish\s*\(\s*\)\s*;?\s*\}?\s*\)?$', body):
                word = 'Close'
            if word:
                self.sources.setdefault((src, self.path), word)
            # (one that starts its host with a screen type runs the screen the host builds for it: CROP_IMAGE ->
            # CropImageFragment)
            self.runs.setdefault((src, self.path), [self.screen_class(full)] if self.screen_class(full) else runs(body)
                                 # (else the first screen class it builds: CurrentPointDialog().apply { .. show(..) })
                                 or re.findall(r'\b(' + OPENED + r')\s*\(\s*\)', full)[:1])
            # an observer that opens a screen type whose host titles it (EMERGENCY_DETAIL: emergency_detail), or that
            # only posts to a live data (processor.zoomData.postValue(i), processor.progressData.value = i)
            if self.screen_title(full):
                self.titled.setdefault((src, self.path), self.screen_title(full))
            # (one that moves a calendar a step, c.add(Calendar.MONTH, -1): previous month; one that sets it back to
            # now, c = Calendar.getInstance(): today)
            cm = re.search(r'\.\s*add\s*\(\s*Calendar\s*\.\s*(MONTH|YEAR|DATE)\s*,\s*(-?)\s*1\s*\)', full)
            if cm:
                self.moved[(src, self.path)] = ['previous' if cm.group(2) else 'next',
                                                cm.group(1).lower().replace('date', 'day')]
            elif re.search(r'\b\w+\s*=\s*Calendar\s*\.\s*getInstance\s*\(\s*\)', full):
                self.moved[(src, self.path)] = ['today']
            pm = re.search(r'\b(\w+)\s*\.\s*(?:postValue\s*\(|setValue\s*\(|value\s*=(?!=))', full)
            if pm and not self.runs[(src, self.path)]:
                self.posts.setdefault((src, self.path), pm.group(1))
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
            if self.only_else(t, m.start()) or self.off_by_default(t, m.start()):
                continue
            self.text(m.group(1))
            self.text(field_of(m.group(1), m.start()))
            self.text(alias.get(m.group(1)))
            r = re.search(r'(\w+)\s*[!?]*\s*\.\s*$', t[max(0, m.start() - 60):m.start()])
            self.via.setdefault(norm(m.group(1)), {}).setdefault(norm(r.group(1)) if r else '', set()).add(self.path)
        for m in re.finditer(r'\bsetText\w*\s*\(\s*(?:this\s*\.\s*)?(\w+)\s*,', t):
            self.text(m.group(1))
        # (on a view looked up in place: ((TextView) root.findViewById(R.id.tv_reason_01)).setText(..); or an item of a
        # list of views: listTvOTPCode = arrayListOf(getOtpCode1(), ..); listTvOTPCode[i].setText(..))
        for m in re.finditer(r'(?:findViewById|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*' + RID +
                             r'\s*\)\s*(?:as\??\s+[\w.]+\s*)?\)?\s*[!?]*\.\s*(?:setText\s*\(|text\s*=(?!=))', t):
            self.text(m.group(1))
        for m in re.finditer(r'\b(\w+)\s*=\s*(?:\w+\s*\.\s*)?(?:arrayListOf|mutableListOf|listOf|arrayOf|asList)\s*\(', t):
            if re.search(r'\b' + m.group(1) + r'\s*(?:\[[^\]]*\]|\.\s*get\s*\([^()]*\))\s*[!?]*\.\s*(?:setText\s*\(|'
                         r'text\s*=(?!=))', t):
                for e in list_items(call_args(t, m.end() - 1)[0]):
                    self.texted_getters.add(e) if re.match(r'get[A-Z]', e) else self.text(e)
        # a label that the code colours in one branch with the field whose background it sets there (a failed check:
        # tvLabelMenuName.setTextColor(red); etReason.setBackgroundResource(red_stroke)) labels that field
        for b in re.findall(r'\{[^{}]*\}', t):
            marked = [re.findall(r'(?:' + RID + r'\s*\)|(\w+))\s*[!?]*\s*\??\.\s*' + k + r'\s*\(', b)
                      for k in (r'setTextColor', r'setBackground\w*')]
            if len(marked[0]) == len(marked[1]) == 1:
                self.labels.setdefault(tuple(n for n in marked[0][0] if n) + (self.path,), ''.join(marked[1][0]))
        # pictures: x.setImageResource(..), x.setBackground..(..), Glide...into(binding.x), a helper or adapter that
        # loads one into a view it is given (AppUtils.loadImage(context, url, myPage.ivAvatar), BindingAdapters.
        # loadImage(this.avatar, url), ImageViewBindingAdapter.setImageDrawable(this.x, ..))
        for m in re.finditer(r'(\w+)\s*[!?]*\s*\??\.\s*(?:setImage\w*|setBackground\w*|background\s*=(?!=))|\b(into|\w*(?:'
                             r'[Ll]oad|Image|Icon|Photo|Avatar|Src|Drawable|Picture|Url)\w*)\s*\(', t):
            got = [m.group(1)] if m.group(1) else re.findall(r'(?:^|,)\s*(?:[\w!?]+\s*\.\s*)*(\w+)\s*(?=,|$)',
                                                             call_args(t, m.end() - 1)[0])
            for n in got + [field_of(g, m.start()) for g in got]:
                if n:
                    self.pictured.setdefault(norm(n), set()).add(self.path)
                    self.pictured.setdefault(norm(alias.get(n, n)), set()).add(self.path)

    def screen_class(self, body):
        """The screen class that the host a body starts with a screen type builds in that type's case (LIST_OF_ALL_AREA:
        new AreaListFragment())."""
        m = re.search(SCREEN_TYPE, body)
        if not m or m.group(1) not in self.paths:
            return None
        t = read_clean(self.paths[m.group(1)])
        c = re.search(r'\bcase\s+(?:\w+\s*\.\s*)*' + m.group(2) + r'\s*:', t)
        om = c and re.search(r'\bnew\s+(' + OPENED + r')\s*\(', re.split(r'\bbreak\b', t[c.end():], 1)[0])
        return om.group(1) if om else None

    def screen_title(self, body):
        """The title that the host a body starts with a screen type sets for it (CustomActivity.ScreenType.
        EMERGENCY_DETAIL: case EMERGENCY_DETAIL: .. setTitle(getString(R.string.emergency_detail))), else the code's
        string named as that type."""
        m = re.search(SCREEN_TYPE, body)
        if not m or m.group(1) not in self.paths or not re.search(r'\bstart\w*\s*\(', body):
            return None
        t = read_clean(self.paths[m.group(1)])
        c = re.search(r'\bcase\s+(?:\w+\s*\.\s*)*' + m.group(2) + r'\s*:', t)
        tm = re.search(r'[Tt]itle[^;\n]{0,80}?R\s*\.\s*string\s*\.\s*(\w+)',
                       re.split(r'\bcase\s|\bbreak\b', t[c.end():], 1)[0]) if c else None
        n = tm.group(1) if tm else m.group(2).lower()
        return n if n in self.known else None

    def opened(self, names, ids, owners, screen=()):
        """(word, the code's string that says it or None, the screen) for the screen that a tap on the view known by
        these names / ids opens: the title that screen sets (getTitleText, setTitle), else its class's words."""
        for n in list(ids) + list(names):
            for p in sorted(owners):
                cls = next(filter(None, (self.screen_of(b, p) for b in self.taps.get((norm(n), p), []))), None)
                if not cls:
                    continue
                t = read_clean(self.paths[cls]) if cls in self.paths else ''
                gm = re.search(r'\bgetTitleText\s*\(\s*\)[^{=]*(?:\{|=)', t)
                tm = re.search(r'\bR\s*\.\s*string\s*\.\s*(\w+)', (_block(t, gm.end() - 1) if t[gm.end() - 1] == '{' else
                               t[gm.end():].split('\n', 1)[0]) if gm else '') or re.search(
                    r'\bsetTitle\s*\(\s*(?:getString\s*\()?\s*R\s*\.\s*string\s*\.\s*(\w+)', t)
                if tm and tm.group(1) in self.known:
                    return None, tm.group(1), cls
                ws = self.less_screen(run_words(cls) or [], screen)
                if ws:
                    return (None, self.named(ws), cls) if self.named(ws) else (phrase(ws), None, cls)
        return None

    def screen_of(self, body, path, depth=0):
        """The screen class that code opens: the activity it starts (Intent(.., X::class.java), X.launch(..)), the one
        its host builds for the screen type it starts it with, else the one that a method of the file it calls or an
        observer of an event it sets (scheduleClickEvent.value = Unit, also under another name of the same field)
        opens."""
        if depth > 3:
            return None
        m = re.search(r'\bIntent\s*\((?:[^;()]|\([^()]*\))*?\b(' + OPENED + r')\s*(?:::|\.)\s*class\b|\b(' + OPENED +
                      r')\s*\.\s*(?:start|launch\w*)\s*\(', body)
        if m:
            # (a host started with a screen type: the screen it builds for that type)
            return self.screen_class(body) if re.search(SCREEN_TYPE, body) else m.group(1) or m.group(2)
        t = read_clean(path)
        for c in re.finditer(r'(?<![\w.])(?!' + KEYWORDS + r')([a-z]\w*)\s*\(', body):
            fm = re.search(r'\b(?:fun|void)\s+' + c.group(1) + r'\s*\([^)]*\)[^{;=]*\{', t)
            got = fm and self.screen_of(_block(t, fm.end() - 1), path, depth + 1)
            if got:
                return got
        for e in re.findall(r'\b(\w+)\s*\.\s*(?:value\s*=(?!=)|setValue\s*\(|postValue\s*\()', body):
            field = self.backing.get(e, e)
            for n in [field] + sorted(k for k, f in self.backing.items() if f == field):
                for o in re.finditer(r'\b' + n + r'\s*\.\s*observe\s*\(', t):
                    args, end = call_args(t, o.end() - 1)
                    trail = re.match(r'\s*\{', t[end + 1:])
                    got = self.screen_of(args + (_block(t, end + 1 + trail.end() - 1) if trail else ''), path, depth + 1)
                    if got:
                        return got
        return None

    def users_of(self, field, names):
        """The files that name a class that declares field and that one of the files `names` names (the view model
        a binding reads a click source from: the fragment that observes it there)."""
        got = set()
        for d in self.declares.get(field, ()):
            cls = os.path.basename(d).split('.')[0]
            if any(re.search(r'\b' + cls + r'\b', read_clean(o)) for o in names):
                if cls not in self.users:
                    self.users[cls] = {q for q in self.files
                                       if cls in read_clean(q) and re.search(r'\b' + cls + r'\b', read_clean(q))}
                got |= self.users[cls]
        return sorted(got)

    def opened_title(self, method, path):
        """The words of the title that the screen a method opens with a flag shows under that flag (isAccept true:
        do_you_want_to_confirm_the_request -> confirm the request), less a leading question."""
        cls, flag = self.opens.get((method, path), (None, None))
        if cls not in self.paths:
            return None
        t = read_clean(self.paths[cls])
        title = r'[Tt]itle\w*\s*[!?]*\.\s*(?:setText\s*\(|text\s*=)\s*(?:getString\s*\()?\s*R\s*\.\s*string\s*\.\s*(\w+)'
        for m in re.finditer(r'\bif\s*\(\s*(!?)\s*\w+\s*\)\s*\{', t):
            then = _block(t, m.end() - 1)
            em = re.match(r'\s*else\s*\{', t[m.end() - 1 + len(then):])
            other = _block(t, m.end() - 1 + len(then) + em.end() - 1) if em else ''
            if bool(m.group(1)) != flag:
                got = re.search(title, then)
            else:
                got = re.search(title, other)
            if got and got.group(1) in self.known:
                words = values.name_words(got.group(1))
                for q in QUESTIONS:
                    if words[:len(q)] == q and len(words) > len(q):
                        words = words[len(q):]
                return words
        return None

    def flag_said(self, method, path):
        """The words of the message that the code shows under the flag that a method hands on with (reloadInvitation
        -> loadInvitation(true); if (isAccept) { .. R.string.msg_reject_salon_invitation .. }: reject salon invitation)."""
        callee, flag = self.flagged.get((method, path), (None, None))
        t = read_clean(path) if callee else ''
        pm = re.search(r'\bfun\s+' + callee + r'\s*\(\s*(\w+)\s*:\s*Boolean\b|\bvoid\s+' + callee +
                       r'\s*\(\s*(?:final\s+)?boolean\s+(\w+)', t) if callee else None
        for m in re.finditer(r'\bif\s*\(\s*(!?)\s*' + (pm.group(1) or pm.group(2)) + r'\s*\)\s*\{', t) if pm else ():
            then = _block(t, m.end() - 1)
            em = re.match(r'\s*else\s*\{', t[m.end() - 1 + len(then):])
            other = _block(t, m.end() - 1 + len(then) + em.end() - 1) if em else ''
            got = re.search(r'\bR\s*\.\s*string\s*\.\s*(\w+)', then if bool(m.group(1)) != flag else other)
            if got:
                return values.name_words(got.group(1))
        return None

    def toggled(self, method, path):
        """The words of a handler named as turning something on or off that hands on to a method with a flag
        (onEnableRequested -> this$0.confirmSoldaDexChange(true)): its action on the subject of the title its screen
        sets, less menu and setting (label_menu_direct_booking_setting: enable direct booking)."""
        word = (listener_word(method) or '').lower()
        t = read_clean(path) if word in ('enable', 'disable') else ''
        fm = re.search(r'\b(?:void|fun)\s+' + method + r'\s*\([^)]*\)[^{;=]*\{\s*(?:this(?:\$0)?\s*\.\s*)?[a-z]\w*\s*\(\s*'
                       r'(?:true|false)\s*\)\s*;?\s*\}', t)
        tm = fm and re.search(r'\bsetTitle\s*\(\s*(?:getString\s*\()?\s*R\s*\.\s*string\s*\.\s*(\w+)', t)
        subject = [w for w in values.name_words(tm.group(1)) if w not in ('menu', 'setting', 'settings')] \
            if tm and tm.group(1) in self.known else []
        return [word] + subject if subject else None

    def follow(self, r, owners, depth=0):
        """What a method or class that says nothing itself leads to: the observers an owner has for the event it
        emits (onPrimaryClick -> primaryClickEvent -> CancelEditObserver), what an observer's onChanged runs, else
        its name (CancelEditObserver -> cancel edit), the method it hands on to (onClickEvent = submitRecommendations)."""
        if depth > 4:
            return []
        # (a listener field that only emits an event does what that event's observers do, whatever its own name
        # says: skipClickListener emits backClickEvent)
        if r[:1].islower() and run_words(r) and r not in self.emitting or r[:1] == '#':
            return [r]
        nxt = list(self.calls.get(r, [])) if depth or r[:1].isupper() else []
        # (one that ends each way in the same call of its file does what that call does: onLayerSelected -> textEditor
        # -> showTextInput)
        nxt += [self.ends[r]] if r in self.ends and r not in self.calls else []
        if r in self.emits:
            # (the event it emits in the class an owner names: CountryPickerViewModel's onNextClick emits nextEvent)
            ev = next((e for q, e in sorted(self.emits_in.get(r, {}).items()) if q in owners or any(re.search(
                r'\b' + os.path.basename(q).split('.')[0] + r'\b', read_clean(o)) for o in sorted(owners))), self.emits[r])
            nxt += [o for e0 in [ev] + sorted(self.emitting.get(r, set()) - {ev})
                    for e in [e0] + self.same.get(e0, []) for p in sorted(owners) for o in self.observers.get((e, p), [])]
        got = [x for n in nxt if n != r for x in self.follow(n, owners, depth + 1)]
        return got or ([r] if r[:1].isupper() and run_words(r) else [])

    @staticmethod
    def only_else(t, pos):
        """The text set at pos is in an else branch (EditPhoneEmailFragment words saveButton in email mode only; in
        phone mode it keeps the layout's word)."""
        i = block_open(t, pos, 3000)
        return i is not None and bool(re.search(r'\belse\s*$', t[max(0, i - 20):i]))

    @staticmethod
    def off_by_default(t, pos):
        """The text set at pos is in an if block that the file's own default of its flag skips (if (!isEditable) {
        saveButton.text = .. } with var isEditable = true: SettingDialog's save button says OK only where the hours
        can't be edited)."""
        i = block_open(t, pos, 3000)
        m = i is not None and re.search(r'\bif\s*\(\s*(!?)\s*(\w+)\s*\)\s*$', t[max(0, i - 80):i])
        d = m and re.search(r'\b(?:var|boolean)\s+' + m.group(2) + r'\s*(?::\s*Boolean\s*)?=\s*(true|false)\b', t)
        return bool(d) and (d.group(1) == 'true') == bool(m.group(1))

    def text(self, name):
        if name:
            self.texted.setdefault(norm(name), set()).add(self.path)

    @staticmethod
    def key(words):
        """The key a string is found by from its words: joined, each less a plural s (terms of service)."""
        return ''.join(w[:-1] if len(w) > 3 and w.endswith('s') and not w.endswith('ss') else w for w in words)

    def named(self, words):
        """The code's own string whose words are these, if any."""
        return (self.strings or {}).get(self.key(words)) if words else None

    def word(self, names, ids, owners, screen=(), label=False, filled=False, image=False):
        """(word, the code's string that says it or None, name it is worded from) for a view known by these
        field/variable names and ids, or None when the code never makes it clickable, or one of the layout's owner
        files gives it a text itself. label: a switch, check box, radio button, form row's label or error label,
        worded from its id even when the code never makes it clickable. filled: a tappable view that the code fills
        with a text of its own (a picker showing the chosen station), worded only from what its tap runs (the title of
        the screen it opens, the method it runs), which it shows while its text is empty. image: an image, worded
        from the listener its binding sets on it before its field's name."""
        if filled != any(self.texted.get(norm(n), set()) & owners for n in list(names) + list(ids)):
            return None
        self.ran = set()
        got = self.worded(names, ids, owners, screen, label, image)
        if filled and not (got and got[2] in self.ran):
            # (worded from its name: the screen its tap opens words it instead, BirthdayDialogFragment -> label_birthday)
            for r in sorted(r for r in self.ran if r[:1].isupper() and run_words(r)):
                ws = self.less_screen(run_words(r), screen)
                return (None, self.named(ws), r) if self.named(ws) else (phrase(ws), None, r)
        return got if not filled or got and got[2] in self.ran else None

    def worded(self, names, ids, owners, screen, label, image=False):
        hit, heard, ran, got, read_heard = None, None, [], [], None
        for i in ids:
            for p in sorted(owners):
                if (i, p) in self.ids:
                    hit, heard = i, heard or self.ids[(i, p)]
                    ran += self.runs.get((i, p), [])
        for n in list(names) + list(ids):
            for p in sorted(owners):
                if (norm(n), p) in self.clickable:
                    hit, heard = hit or n, heard or self.clickable[(norm(n), p)]
                    ran += self.runs.get((norm(n), p), [])
        # a getter that returns the view, whose result the code makes clickable (getLoginButton().setOnClick..)
        for (g, p), f in self.getters.items():
            if p in owners and g in self.got_clicks and norm(f) in {norm(n) for n in names}:
                hit, got = hit or f, got + [g[3:]]
                ran += self.got_clicks[g]
        sources, observed, got_sources, heard_at, led = [], [], [], {}, []
        for n in names:
            for p in sorted(owners):
                f = self.bound.get((norm(n), p))
                if f:
                    hit = hit or n
                    sources.append(f)
                    if (norm(n), p) in self.by_getter:
                        got_sources.append(f)
                    # (where no owner observes it: the files that use the class the binding reads it from)
                    # (or that the binding containing this one hands it: the files that use its searchState's class)
                    heard_at[f] = [q for q in sorted(owners) if (f, q) in self.runs or (f, q) in self.observers] or \
                        self.users_of(f, sorted(set(owners) | self.handing.get(f, set())))
                    for q in heard_at[f]:
                        observed += self.runs.get((f, q), []) + self.observers.get((f, q), [])
                        # (an observer that only posts to a live data: what the observers of it or its public name run)
                        d = self.posts.get((f, q))
                        led += [o for e in ([d] + self.same.get(d, []) if d else []) for q_ in self.users_of(d, [q])
                                for o in self.fed.get((e, q_), [])]
        ran += observed + led
        # (a method named as a screen that builds another one runs that one: showTutorialDialog ->
        # AcceptSalonInvitationDialog)
        ran = [next((self.builds[(r, p)] for p in sorted(owners) if (r, p) in self.builds), r) for r in ran]
        if hit is None and not label:
            return None
        own = [n for n in ids if not positional(name_words(n))]
        if label and not own:
            # a label named as a title of something (tvTitlePaymentTutorial) says that something, not its field
            own = [n for n in ids if name_words(n)[0] in ('title', 'label') and not positional(name_words(n)[1:])]
        own = own or [n for n in got + list(names) if not positional(name_words(n))]
        if not ids:
            # a view with no id is named by the locals that hold it too (swAutoMessage = binding.switchToggle)
            own += [a for n in names for p in sorted(owners) for a in self.aka.get((norm(n), p), [])
                    if a not in own and not positional(name_words(a))]
        # what the view does, in the words of the code's own strings: the title of what its listener opens, else a
        # string named as its listener, its click source, the method it runs, its getter, its id or field
        for r in ran:
            # a listener the binding reads from its variable: searchFilter.getRegionListener() -> "Region"
            for p in sorted(owners):
                ws = name_words(self.read.get((r[1:], p), '')) if r[:1] == '@' else []
                if ws and not heard and not set(ws) & {'listener', 'click', 'item', 'on'}:
                    heard = read_heard = phrase(ws)
        # a listener passed by name: the method its field runs, else a name that says the action (submitSignal)
        # (or the field it reads: clickHandlers.primaryClickListener -> onPrimaryClick)
        read = {r: self.read[(r[1:], p)] for r in ran for p in sorted(owners) if (r[1:], p) in self.read}
        passed = list(ran)
        # a listener field that emits an event: what the owners' observers of it run (scanCreditCardClickListener ->
        # _submitCardData -> submitCardData())
        # (where one only emits, that is what the tap does, whatever the view's name says: loginButton runs
        # skipClickListener, which emits backClickEvent, whose observer closes the screen)
        led_by = {x for r in ran if read.get(r) in self.emitting for x in self.follow(read[r], owners)}
        # (as is one whose listener runs what its name doesn't say: rotateRight saves)
        said = {w for n in list(names) + list(ids) for w in name_words(n)} - NAMELESS
        unsaid = [x for n in list(names) + list(ids) for p in sorted(owners) for x in self.unsaid.get((norm(n), p), ((),))[0]
                  if not said & self.unsaid[(norm(n), p)][1]]
        ran, led_by = ran + unsaid, led_by | set(unsaid)
        ran = [x for r in ran for x in ((self.follow(read[r], owners) if read.get(r) in self.emits else []) or [r])]
        ran = [m for r in ran for m in ([self.listener(r[1:], owners) or self.listener(read.get(r), owners) or (
            None if re.search('Listener|Click', r) else r[1:])] if r[:1] == '@' else [r]) if m]
        known = self.known
        self.ran |= set(ran)
        for r in ran:
            # an observer of the view's click source that saves (onSaveClicked, saveMapCenter, one that calls
            # saveCurrentTutorialStep): the code's string for save
            if r in observed and self.named(['save']) and (
                    name_words(r)[:1] == ['save'] or any((r, p) in self.saves for p in owners)):
                return None, self.named(['save']), r
            for p in sorted(owners):
                if self.titled.get((r, p)) in known:
                    return None, self.titled[(r, p)], r
                ws = self.toggled(r, p) or self.opened_title(r, p) or self.flag_said(r, p)
                if ws:
                    return (None, self.named(ws), r) if self.named(ws) else (phrase(ws), None, r)
        # an observer of its click source that opens a titled screen type
        for f in sources:
            for q in heard_at[f]:
                if self.titled.get((f, q)) in known:
                    return None, self.titled[(f, q)], f
                # (or that moves the screen's calendar: closeButton -> pageEvent -> add(Calendar.MONTH, -1))
                ws = self.moved.get((f, q))
                if ws:
                    return (None, self.named(ws), f) if self.named(ws) else (phrase(ws), None, f)
        # a method that says nothing itself is worded from what it leads to
        ran = [x for r in ran for x in (([r] if run_words(r) else self.follow(r, owners)) or [r])]
        # (an observer it leads to that opens a titled screen: the next event's observer opens the terms)
        for r in ran:
            for p in sorted(owners):
                if r[:1] == '#' and self.titled.get((r, p)) in known:
                    return None, self.titled[(r, p)], r
        did = [r for r in ran if run_words(r)]
        self.ran |= set(did)
        # a class it opens or hands on to words it after its own names (cancelResource -> common_cancel)
        cands = [r for r in did if r[:1].islower()]
        # (a click source read through its getter, or whose observer's listener names its action, is worded from
        # what its observer runs, not from its name)
        sources_ = [f for f in sources if f not in got_sources and not any((f, q) in self.sources for q in heard_at[f])]
        # (a view bound to a click source is worded from what the source's observers run, else from the source's
        # name, not from its own: the thanks screen's cancelButton sends navigateEvents, whose observer goes to main)
        bound_ = any(f.endswith('Events') for f in sources) and bool(did or sources_)
        # (a listener the binding reads from its variable's getter names the action before the view's own name:
        # searchFilter.getSaveListener() on the search screen's backButton)
        cands = cands + ([read_heard] if read_heard and not cands else []) + ([] if led_by & set(did) or bound_ else own) + ([] if cands or led_by & set(did) else sources_ + ([heard] if heard else [])) + [r for r in did if r not in cands]
        if label == 'check' and own:
            # a switch, check box or radio button: a string that says its name on its screen's subject
            ws = self.less_screen(name_words(own[0]), screen)
            # (a name that starts with its kind, checkAgree, says the rest: "Agree")
            ws = ws[1:] if ws[:1] == ['check'] and len(ws) > 1 else ws
            for k, t in sorted((self.strings or {}).items(), key=lambda kv: (len(kv[1]), kv[1])):
                sw = values.name_words(t)
                if t.split('_')[0] not in MESSAGES and set(ws) <= set(sw) and (set(sw) - set(ws)) & (screen - SCREEN_KINDS):
                    return None, t, own[0]
            if hit is None and ws != self.less_screen(name_words(own[0]), screen):
                return phrase(ws), None, own[0]
        # an image's picture and word follow the listener its binding sets on it, named by its action, ahead of its
        # field's name (the gallery's nextButton, bound to viewModelOnPrevClick: "Prev")
        if image and not did and self.passed_word(passed, heard):
            return self.passed_word(passed, heard)
        for c in cands:
            ws = run_words(c) if c in did else c.lower().split() if c == heard else name_words(c)
            ws = [w for w in ws if w not in ('event', 'resource', 'source')] or ws
            ws = self.less_screen(ws, screen)
            # a class named by its action on the screen's edits (CancelEditObserver): the code's string for it
            t = self.named(ws) or (self.named(ws[:1]) if c in did and (c[:1].isupper() or c in led_by) and ws[0] in ACTIONS
                                   else None)
            if t:
                return None, t, c
        if heard is None:
            # a view bound to a click source is worded from the listener an owner observes that source with
            for f in sources:
                got_ = [self.sources[(f, q)] for q in heard_at[f] if (f, q) in self.sources]
                if got_:
                    # (in the code's own string for that action where there is one: onCancelRequested -> common_cancel)
                    t = self.named(got_[0].lower().split())
                    return (None, t, got_[0]) if t else (got_[0], None, got_[0].lower().replace(' ', '_'))
        # the method the tap runs says what it does (emitCustomerSignup: "Customer sign up"); else a short listener
        # name (onLoginClick: "Log in"); else the view's own name
        if did and (positional([w.lower() for w in name_words(hit)]) or heard or sources or led_by & set(did)):
            return phrase(run_words(did[0])), None, did[0]
        if heard and len(heard.split()) <= 2 and not positional(heard.lower().split()):
            return heard, None, hit
        for n in ([] if did else sources_) if bound_ else ():
            words = [w for w in name_words(n) if w not in ('events', 'event', 'source')]
            if words and ' '.join(words) not in GENERIC:
                return phrase(words), None, n
        for n in own:
            words = self.less_screen(name_words(n), screen)
            # a single word that only says where the view sits (tvScreenTitle, tv_header) is no word for it
            if ' '.join(words) not in GENERIC and not (len(words) == 1 and words[0] in (
                    'the', 'a', 'to', 'screen', 'header', 'footer', 'toolbar', 'top', 'bottom', 'main')):
                return phrase(words), None, n
        # a text whose name, less the words that open and close it, leaves a lone little word (tv_tap_the_button:
        # "the") says its whole name less its kind: "Tap the button"
        for n in own if label == 'text' else ():
            words = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', re.sub(r'^m(?=[A-Z])', '', n)) if w]
            while len(words) > 1 and words[0] in KINDS:
                words = words[1:]
            if self.less_screen(name_words(n), screen) in (['the'], ['a'], ['to']) and len(words) > 1:
                return phrase(words), None, n
        for r in ran:
            if run_words(r):
                return phrase(run_words(r)), None, r
        return self.passed_word(passed, heard) or ((heard, None, hit) if heard else None)

    def passed_word(self, passed, heard):
        """A listener the binding reads as its variable's field, named by its action (viewModelOnBackClicked):
        "Back"."""
        for r in passed:
            m = re.search(r'[a-z]O(n[A-Z]\w*)$', r) if r[:1] == '@' and not heard else None
            word = m and listener_word('o' + m.group(1))
            if word:
                t = self.named(word.lower().split())
                return (None, t, r) if t else (word, None, r)
        return None

    def listener(self, field, owners):
        """The method a listener field runs: where an owner or a class that an owner names declares it, that one
        (the binding's data.clickListener: InvitationCodeViewModel's), else the first one of its name."""
        for p, m in self.listeners_in.get(field, {}).items():
            cls = os.path.basename(p).split('.')[0]
            if p in owners or any(re.search(r'\b' + cls + r'\b', read_clean(o)) for o in sorted(owners)):
                return m
        return self.listeners.get(field)

    def labelled(self, names, owners):
        """The field that the code marks the label known by these names with, if any."""
        return next((self.labels[(n, p)] for n in names for p in sorted(owners) if (n, p) in self.labels), None)

    def clicked(self, names, ids, owners):
        """The code makes the view known by these names / ids clickable."""
        return any((i, p) in self.ids for i in ids for p in owners) or any(
            (norm(n), p) in self.clickable or (norm(n), p) in self.bound for n in names for p in owners)

    def texted_in(self, names, owners):
        return any(self.texted.get(norm(n), set()) & owners for n in names)

    def texted_via(self, fields, names, owners):
        """One of the owners gives the view known by these names a text, through one of these fields where it names
        the view's receiver (a host's binding.header.titleText, not its own binding.titleText)."""
        for n in names:
            for p in sorted(self.texted.get(norm(n), set()) & owners):
                rs = {r for r, ps in self.via.get(norm(n), {}).items() if p in ps}
                if not rs or '' in rs or rs & {norm(f) for f in fields}:
                    return True
        return False

    def clicked_via(self, fields, names, owners):
        """The owners that make the view known by these names clickable through one of these fields (a host's
        binding.includedBinding.actionButton)."""
        fs = {norm(f) for f in fields}
        return {p for n in names for r, ps in self.click_via.get(norm(n), {}).items() if r in fs for p in ps & owners}

    def pictured_in(self, names, owners):
        return any(self.pictured.get(norm(n), set()) & owners for n in names)

    @staticmethod
    def less_screen(words, screen):
        """A view's name less the leading words its screen's name already says (fragment_login's
        tv_login_forgot_password -> forgot password), and less a last word that says it is a title or label."""
        if len(words) > 1 and words[-1] in ('title', 'label'):
            words = words[:-1]
        elif len(words) > 1 and words[0] in ('title', 'label'):
            words = words[1:]
        while len(words) > 2 and words[0] in screen and words[1] not in ('us', 'the', 'of', 'to', 'a', 'in', 'on'):
            words = words[1:]
        return words


# a local or model field that only says it holds a text (val text = ..), not what the field takes
HELD = GENERIC | {'value', 'input', 's', 'str', 'string', 'result', 'data', 'temp', 'tmp', 'edit', 'editable', 'txt'}


def read_into(names, fields, files, via=None, sources=()):
    """(words, name) of what the code reads a field's text into: the named local most of its reads go to (val
    postalCode = binding.emailInput.text.toString()), else the model field it sets with it (editedSalon.salonName =
    binding.websiteInput.text.., tutorialStep.fullName = String.valueOf(((B) binding).firstNameInput.getText()),
    x.setPhone(..getText()..)), also through a local that only holds it (String obj = StringsKt.trim(String.valueOf(
    b.thirdEditText.getText())).toString(); value.salonTown = obj; a read so trimmed counts only there); a field read
    through another of the binding's fields (binding.header.nameInput) is another layout's, and with via only a read
    through one of those fields counts (a host's binding.header.nameInput). A one-word model field is worded as the
    parameter the code sends it on as, where that one's name says more after it (tutorial.address as
    updateSalonProfile's addressNumber). None where the code reads it into neither."""
    got = {'local': collections.Counter(), 'model': collections.Counter()}
    for n in names:
        text = (r'(?:(?:StringsKt\s*\.\s*)?trim\s*\(\s*|String\.valueOf\(\s*)*(?:\(\s*\(\s*[\w.]+\s*\)\s*[\w$]+\s*\)\s*\.\s*|'
                r'([\w$]+)\s*[?!]*\.\s*)*\b' + re.escape(n) + r'\s*[?!]*\.\s*(?:text|getText\(\s*\)|editableText|'
                r'getEditableText\(\s*\))(?:\s*\)|\s*[?!]*\.\s*(?:toString|trim)\(\s*\))*')
        for p in files:
            t = read_clean(p)
            for m in re.finditer(r'(?:\b(?:val|var|final|[A-Z]\w*)\s+)?([\w.$]+)\s*(?::\s*[\w?.]+\s*)?=\s*' + text +
                                 r'\s*(?:;|\n)', t):
                if (m.group(2) in fields) if via is None else (m.group(2) not in via):
                    continue
                lhs = m.group(1).split('.')
                held = len(lhs) == 1 and (lhs[0].lower() in HELD or re.fullmatch(r'(?:obj|str|s)\d*', lhs[0]))
                hm = held and re.search(r'([\w$]+)\s*\.\s*(\w+)\s*=\s*' + lhs[0] + r'\s*(?:;|\n)', t[m.end():])
                if not hm and re.match(r'(?:StringsKt\s*\.\s*)?trim\s*\(', m.group(0).split('=', 1)[1].lstrip()):
                    continue
                lhs = [hm.group(1), hm.group(2)] if hm else lhs
                got['model' if len(lhs) > 1 else 'local'][lhs[-1]] += 1
            for m in re.finditer(r'\.\s*set([A-Z]\w*)\(\s*' + text + r'\s*\)\s*(?:;|\n)', t):
                if (m.group(2) not in fields) if via is None else (m.group(2) in via):
                    got['model'][m.group(1)[:1].lower() + m.group(1)[1:]] += 1
    for kind in ('local', 'model'):
        for name, _ in got[kind].most_common():
            words = name_words(name)
            if words and ' '.join(words) not in HELD and name.lower() not in HELD:
                sent = kind == 'model' and len(words) == 1 and sent_as(name, sources)
                return (name_words(sent), sent) if sent else (words, name)
    return None


def sent_as(name, sources):
    """The parameter that the code hands a model field to a method as (updateSalonProfile(.., tutorial.address, ..)),
    declared updateSalonProfile(.., String addressNumber, ..)), where its name starts with the field's and says more."""
    arg = re.compile(r'\s*(?:String\.valueOf\(\s*)?[\w$]+\s*\.\s*' + name + r'\s*\)?\s*')
    for p in [p for p in sources if re.search(r'\.\s*' + name + r'\s*\)?\s*[,)]', read_clean(p))]:
        t = read_clean(p)
        for m in re.finditer(r'\.\s*(\w+)\s*\(', t):
            args = split_args(call_args(t, m.end() - 1)[0])
            k = next((k for k, a in enumerate(args) if arg.fullmatch(a)), None)
            for q in sources if k is not None else ():
                for d in re.finditer(r'[\w>]\s+' + m.group(1) + r'\s*\(', read_clean(q)):
                    ps = split_args(call_args(read_clean(q), d.end() - 1)[0])
                    pn = len(ps) == len(args) and re.search(r'(\w+)\s*(?::[^:]*)?$', ps[k])
                    if pn and pn.group(1) != name and pn.group(1).startswith(name):
                        return pn.group(1)
    return None

