"""Puts android:lStar (id 0x01010647 from API 31 on) back into the styleable ColorStateListItem of each generated
R class, as aapt2 would have written it with a framework that declares the attribute (see patch-aar-res.sh)."""
import pathlib, re, sys

LSTAR = 0x01010647
for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = path.read_text()
    m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem=\{)([^}]*)(\};)', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        continue
    old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    new = sorted(old + [LSTAR])
    text = text[:m.start(2)] + '\n      ' + ', '.join('0x%08x' % v for v in new) + '\n    ' + text[m.end(2):]
    fields = re.compile(r'(public static (?:final )?int ColorStateListItem_(\w+)=)(\d+);')
    text = fields.sub(lambda f: f.group(1) + str(new.index(old[int(f.group(3))])) + ';', text)
    first = fields.search(text)
    modifier = 'final ' if 'static final int ColorStateListItem_' in text else ''
    text = text[:first.start()] + 'public static %sint ColorStateListItem_android_lStar=%d;\n    ' % (modifier, new.index(LSTAR)) + text[first.start():]
    path.write_text(text)
