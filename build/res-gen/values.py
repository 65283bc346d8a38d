"""Plain values derived from resource names."""
import hashlib
import re

NAMED = {
    'black': (0x19, 0x19, 0x19), 'white': (0xff, 0xff, 0xff), 'red': (0xe5, 0x39, 0x35),
    'gray': (0x9e, 0x9e, 0x9e), 'grey': (0x9e, 0x9e, 0x9e), 'silver': (0xc0, 0xc0, 0xc0),
    'blue': (0x1e, 0x88, 0xe5), 'azure': (0x00, 0x7f, 0xff), 'green': (0x43, 0xa0, 0x47),
    'teal': (0x00, 0x89, 0x7b), 'pink': (0xec, 0x40, 0x7a), 'orange': (0xfb, 0x8c, 0x00),
    'tan': (0xd2, 0xb4, 0x8c), 'brown': (0x79, 0x55, 0x48), 'gold': (0xff, 0xc1, 0x07),
    'bronze': (0xcd, 0x7f, 0x32), 'platinum': (0xb0, 0xbe, 0xc5), 'diamond': (0x4f, 0xc3, 0xf7),
    'yellow': (0xfd, 0xd8, 0x35), 'purple': (0x8e, 0x24, 0xaa),
}


def _hash_rgb(name, light=None):
    h = hashlib.md5(name.encode()).digest()
    r, g, b = h[0], h[1], h[2]
    if light is True:
        r, g, b = 200 + r % 56, 200 + g % 56, 200 + b % 56
    elif light is False:
        r, g, b = r % 80, g % 80, b % 80
    return r, g, b


def color_value(name):
    """#AARRGGBB or #RRGGBB for a colour resource name."""
    low = name.lower()
    if low == 'transparent' or 'transparent' in low:
        return '#00000000'
    m = re.search(r'(?:^|_)([0-9a-fA-F]{6})(?:_|$)', name)
    rgb = None
    if m:
        rgb = tuple(int(m.group(1)[i:i + 2], 16) for i in (0, 2, 4))
    else:
        words = re.findall(r'[a-z]+', re.sub(r'([a-z])([A-Z])', r'\1_\2', name).lower())
        for w in words:
            if w in NAMED:
                rgb = NAMED[w]
                break
        if rgb is None:
            if any(w in words for w in ('text', 'font', 'title', 'label')):
                rgb = _hash_rgb(name, light=False)
            elif any(w in words for w in ('background', 'bg', 'light', 'off', 'surface')):
                rgb = _hash_rgb(name, light=True)
            else:
                rgb = _hash_rgb(name)
        if 'light' in words and rgb not in (NAMED['white'],):
            rgb = tuple(min(255, c + (255 - c) // 2) for c in rgb)
        if 'dark' in words:
            rgb = tuple(c // 2 for c in rgb)
    am = re.search(r'(?:alpha|opacity)_?(\d{1,3})$|_(\d{2})$', name)
    alpha = 255
    if am:
        pct = int(am.group(1) or am.group(2))
        if pct <= 100:
            alpha = round(255 * pct / 100)
    if alpha != 255:
        return '#%02X%02X%02X%02X' % ((alpha,) + tuple(rgb))
    return '#%02X%02X%02X' % tuple(rgb)


def drawable_rgb(name, dark=False):
    low = name.lower()
    words = re.findall(r'[a-z]+', low)
    fill = words[words.index('solid') - 1] if 'solid' in words[1:] else None
    for w in words:
        if w in NAMED and w not in ('white',) and fill in (None, w):
            base = NAMED[w]
            h = hashlib.md5(name.encode()).digest()
            rgb = tuple(max(0, min(255, c + (h[i] % 40) - 20)) for i, c in enumerate(base))
            # an outline's colour (x_stroke, border) fills its placeholder as a light tint, so text on it stays readable
            if fill is None and ('stroke' in words or 'border' in words):
                rgb = tuple(c + (255 - c) * 3 // 4 for c in rgb)
            return rgb
    # a background (bg_, _background) is light, so the dark text on it stays readable; one under white words is dark
    return _hash_rgb(name, light=False if dark else True if 'bg' in words or 'background' in words else None)


def dimen_value(name):
    m = re.search(r'(\d+(?:_\d+)?)(dp|sp|px)?$', name) or re.search(r'_(\d+)(dp|sp|px)?_', name)
    words = name.lower()
    unit = 'sp' if ('text' in words or 'font' in words or 'textsize' in words or words.endswith('sp')) else 'dp'
    if m:
        num = m.group(1).replace('_', '.')
        unit = m.group(2) or unit
        return num + unit
    if 'text' in words:
        if 'xxlarge' in words:
            return '24sp'
        if 'xlarge' in words:
            return '20sp'
        if 'large' in words:
            return '18sp'
        if 'small' in words:
            return '12sp'
        return '14sp'
    for k, v in (('radius', '8dp'), ('corner', '8dp'), ('stroke', '1dp'), ('height', '48dp'),
                 ('width', '48dp'), ('icon', '24dp'), ('spacing', '8dp'), ('margin', '16dp'),
                 ('padding', '8dp'), ('elevation', '4dp'), ('size', '16dp')):
        if k in words:
            return v
    return '8dp'


def integer_value(name):
    m = re.search(r'(\d+)$', name)
    low = name.lower()
    if m:
        return int(m.group(1))
    if 'duration' in low or 'anim' in low:
        return 300
    if 'max_price' in low:
        return 100000
    if 'min_price' in low:
        # the lowest price a menu may have (AddMenuFragment), so the price bars' left end is a price
        return 100
    if 'cache' in low:
        return 20
    if 'postal' in low:
        return 7
    if 'phone' in low:
        return 10
    if 'code' in low:
        return 6
    if 'max' in low or 'length' in low:
        return 50
    return 1


# leading name parts that only sort a string among its kind (common_ok, main_tab_home, txt_list_upcoming)
SORTING = {'common', 'label', 'lb', 'txt', 'text', 'title', 'msg', 'mgs', 'main', 'tab', 'list', 'button', 'btn',
           'warn', 'hint', 'toolbar', 'screen'}
# strings that the code lists together (tab titles) whose leading words they all share only to sort them: name -> how
# many of those words (home_hot, home_new, home_following -> Hot, New, Following); filled from the code's lists
LISTED = {}
# a string named as a mark that the code puts between values (text_split_dot) says that mark
MARKS = {'dot': '・', 'comma': ', ', 'slash': '/'}
CAPS = {'ok': 'OK', 'sms': 'SMS', 'faq': 'FAQ', 'sns': 'SNS', 'url': 'URL', 'otp': 'OTP', 'id': 'ID'}


def name_words(name):
    """The words a resource name says, less the leading parts that only sort it: main_tab_home -> ['home']."""
    words = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name).replace('_', ' ').lower().split()
    while len(words) > 1 and words[0] in SORTING:
        words = words[1:]
    # a last part that says how it is drawn, not what it says (term_of_service_no_underline)
    for style in (['no', 'underline'], ['underline'], ['one', 'line']):
        if len(words) > len(style) and words[-len(style):] == style:
            words = words[:-len(style)]
    return words


def words_text(name):
    """error_network_title -> Error network title; camelCase split too; common_ok -> OK; a string keyed by a constant
    the code appends to its name (booking_status_DONE) says that constant: Done; one of a list: LISTED."""
    key = re.match(r'[a-z][a-z0-9_]*?_([A-Z][A-Z0-9]+(?:_[A-Z0-9]+)*)$', name)
    words = name_words(key.group(1) if key else name)[LISTED.get(name, 0):]
    if not words:
        return name
    s = ' '.join(CAPS.get(w, w) for w in words)
    return s[0].upper() + s[1:] if s[:1].isalpha() else s


def xml_escape(s):
    return (s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
            .replace("'", "\\'").replace('"', '\\"').replace('@', '\\@').replace('?', '\\?'))
