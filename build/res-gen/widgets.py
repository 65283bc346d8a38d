"""What is known about view classes: framework names, superclasses, which can hold children."""

FRAMEWORK = {
    'View': 'android.view.View', 'ViewGroup': 'android.view.ViewGroup', 'ViewStub': 'android.view.ViewStub',
    'SurfaceView': 'android.view.SurfaceView', 'TextureView': 'android.view.TextureView',
    'WebView': 'android.webkit.WebView',
}
for _n in ('TextView EditText Button ImageView ImageButton LinearLayout FrameLayout RelativeLayout '
           'ScrollView HorizontalScrollView ListView GridView CheckBox RadioButton RadioGroup Switch '
           'ToggleButton ProgressBar SeekBar RatingBar Spinner TableLayout TableRow CheckedTextView '
           'AutoCompleteTextView MultiAutoCompleteTextView CompoundButton AbsListView AdapterView '
           'ViewFlipper ViewAnimator ViewSwitcher TextSwitcher ImageSwitcher Space DatePicker '
           'TimePicker NumberPicker CalendarView Chronometer VideoView GridLayout SearchView '
           'Toolbar ExpandableListView AbsSeekBar AbsSpinner Gallery ZoomButton QuickContactBadge '
           'TextClock AnalogClock DigitalClock MediaController StackView').split():
    FRAMEWORK[_n] = 'android.widget.' + _n

# superclass of common classes (FQN -> FQN)
SUPER = {
    'android.view.ViewGroup': 'android.view.View',
    'android.widget.TextView': 'android.view.View',
    'android.widget.EditText': 'android.widget.TextView',
    'android.widget.AutoCompleteTextView': 'android.widget.EditText',
    'android.widget.MultiAutoCompleteTextView': 'android.widget.AutoCompleteTextView',
    'android.widget.Button': 'android.widget.TextView',
    'android.widget.CompoundButton': 'android.widget.Button',
    'android.widget.CheckBox': 'android.widget.CompoundButton',
    'android.widget.RadioButton': 'android.widget.CompoundButton',
    'android.widget.Switch': 'android.widget.CompoundButton',
    'android.widget.ToggleButton': 'android.widget.CompoundButton',
    'android.widget.CheckedTextView': 'android.widget.TextView',
    'android.widget.ImageView': 'android.view.View',
    'android.widget.ImageButton': 'android.widget.ImageView',
    'android.widget.ProgressBar': 'android.view.View',
    'android.widget.AbsSeekBar': 'android.widget.ProgressBar',
    'android.widget.SeekBar': 'android.widget.AbsSeekBar',
    'android.widget.RatingBar': 'android.widget.AbsSeekBar',
    'android.widget.LinearLayout': 'android.view.ViewGroup',
    'android.widget.FrameLayout': 'android.view.ViewGroup',
    'android.widget.RelativeLayout': 'android.view.ViewGroup',
    'android.widget.ScrollView': 'android.widget.FrameLayout',
    'android.widget.HorizontalScrollView': 'android.widget.FrameLayout',
    'android.widget.RadioGroup': 'android.widget.LinearLayout',
    'android.widget.TableLayout': 'android.widget.LinearLayout',
    'android.widget.TableRow': 'android.widget.LinearLayout',
    'android.widget.AdapterView': 'android.view.ViewGroup',
    'android.widget.AbsListView': 'android.widget.AdapterView',
    'android.widget.ListView': 'android.widget.AbsListView',
    'android.widget.GridView': 'android.widget.AbsListView',
    'android.widget.ExpandableListView': 'android.widget.ListView',
    'android.widget.Spinner': 'android.widget.AdapterView',
    'android.widget.SearchView': 'android.widget.LinearLayout',
    'android.widget.Toolbar': 'android.view.ViewGroup',
    'android.widget.ViewAnimator': 'android.widget.FrameLayout',
    'android.widget.ViewFlipper': 'android.widget.ViewAnimator',
    'android.widget.GridLayout': 'android.view.ViewGroup',
    'android.widget.Space': 'android.view.View',
    'android.widget.NumberPicker': 'android.widget.LinearLayout',
    'android.widget.DatePicker': 'android.widget.FrameLayout',
    'android.widget.TimePicker': 'android.widget.FrameLayout',
    'android.widget.CalendarView': 'android.widget.FrameLayout',
    'android.widget.Chronometer': 'android.widget.TextView',
    'android.widget.TextClock': 'android.widget.TextView',
    'android.widget.ViewSwitcher': 'android.widget.ViewAnimator',
    'android.widget.TextSwitcher': 'android.widget.ViewSwitcher',
    'android.widget.ImageSwitcher': 'android.widget.ViewSwitcher',
    'android.webkit.WebView': 'android.widget.AbsoluteLayout',
    'android.widget.AbsoluteLayout': 'android.view.ViewGroup',
    'android.view.ViewStub': 'android.view.View',
    'android.view.SurfaceView': 'android.view.View',
    'android.view.TextureView': 'android.view.View',
    'android.widget.VideoView': 'android.view.SurfaceView',
    'androidx.appcompat.widget.AppCompatTextView': 'android.widget.TextView',
    'androidx.appcompat.widget.AppCompatEditText': 'android.widget.EditText',
    'androidx.appcompat.widget.AppCompatAutoCompleteTextView': 'android.widget.AutoCompleteTextView',
    'androidx.appcompat.widget.AppCompatButton': 'android.widget.Button',
    'androidx.appcompat.widget.AppCompatImageView': 'android.widget.ImageView',
    'androidx.appcompat.widget.AppCompatImageButton': 'android.widget.ImageButton',
    'androidx.appcompat.widget.AppCompatCheckBox': 'android.widget.CheckBox',
    'androidx.appcompat.widget.AppCompatRadioButton': 'android.widget.RadioButton',
    'androidx.appcompat.widget.AppCompatCheckedTextView': 'android.widget.CheckedTextView',
    'androidx.appcompat.widget.AppCompatSpinner': 'android.widget.Spinner',
    'androidx.appcompat.widget.AppCompatSeekBar': 'android.widget.SeekBar',
    'androidx.appcompat.widget.AppCompatRatingBar': 'android.widget.RatingBar',
    'androidx.appcompat.widget.SwitchCompat': 'android.widget.CompoundButton',
    'androidx.appcompat.widget.LinearLayoutCompat': 'android.view.ViewGroup',
    'androidx.appcompat.widget.Toolbar': 'android.view.ViewGroup',
    'androidx.appcompat.widget.SearchView': 'androidx.appcompat.widget.LinearLayoutCompat',
    'androidx.constraintlayout.widget.ConstraintLayout': 'android.view.ViewGroup',
    'androidx.constraintlayout.motion.widget.MotionLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'androidx.constraintlayout.widget.ConstraintHelper': 'android.view.View',
    'androidx.constraintlayout.widget.Guideline': 'android.view.View',
    'androidx.constraintlayout.widget.Barrier': 'androidx.constraintlayout.widget.ConstraintHelper',
    'androidx.constraintlayout.widget.Group': 'androidx.constraintlayout.widget.ConstraintHelper',
    'androidx.constraintlayout.helper.widget.Flow': 'androidx.constraintlayout.widget.ConstraintHelper',
    'androidx.constraintlayout.helper.widget.Layer': 'androidx.constraintlayout.widget.ConstraintHelper',
    'androidx.coordinatorlayout.widget.CoordinatorLayout': 'android.view.ViewGroup',
    'androidx.core.widget.NestedScrollView': 'android.widget.FrameLayout',
    'androidx.recyclerview.widget.RecyclerView': 'android.view.ViewGroup',
    'androidx.viewpager.widget.ViewPager': 'android.view.ViewGroup',
    'androidx.viewpager2.widget.ViewPager2': 'android.view.ViewGroup',
    'androidx.swiperefreshlayout.widget.SwipeRefreshLayout': 'android.view.ViewGroup',
    'androidx.cardview.widget.CardView': 'android.widget.FrameLayout',
    'androidx.drawerlayout.widget.DrawerLayout': 'android.view.ViewGroup',
    'androidx.fragment.app.FragmentContainerView': 'android.widget.FrameLayout',
    'com.google.android.material.card.MaterialCardView': 'androidx.cardview.widget.CardView',
    'com.google.android.material.button.MaterialButton': 'androidx.appcompat.widget.AppCompatButton',
    'com.google.android.material.button.MaterialButtonToggleGroup': 'android.widget.LinearLayout',
    'com.google.android.material.textview.MaterialTextView': 'androidx.appcompat.widget.AppCompatTextView',
    'com.google.android.material.textfield.TextInputLayout': 'android.widget.LinearLayout',
    'com.google.android.material.textfield.TextInputEditText': 'androidx.appcompat.widget.AppCompatEditText',
    'com.google.android.material.appbar.AppBarLayout': 'android.widget.LinearLayout',
    'com.google.android.material.appbar.CollapsingToolbarLayout': 'android.widget.FrameLayout',
    'com.google.android.material.appbar.MaterialToolbar': 'androidx.appcompat.widget.Toolbar',
    'com.google.android.material.tabs.TabLayout': 'android.widget.HorizontalScrollView',
    'com.google.android.material.tabs.TabItem': 'android.view.View',
    'com.google.android.material.chip.Chip': 'androidx.appcompat.widget.AppCompatCheckBox',
    'com.google.android.material.chip.ChipGroup': 'android.view.ViewGroup',
    'com.google.android.material.floatingactionbutton.FloatingActionButton': 'android.widget.ImageButton',
    'com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton': 'com.google.android.material.button.MaterialButton',
    'com.google.android.material.bottomnavigation.BottomNavigationView': 'android.widget.FrameLayout',
    'com.google.android.material.navigation.NavigationView': 'android.widget.FrameLayout',
    'com.google.android.material.imageview.ShapeableImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'com.google.android.material.switchmaterial.SwitchMaterial': 'androidx.appcompat.widget.SwitchCompat',
    'com.google.android.material.checkbox.MaterialCheckBox': 'androidx.appcompat.widget.AppCompatCheckBox',
    'com.google.android.material.radiobutton.MaterialRadioButton': 'androidx.appcompat.widget.AppCompatRadioButton',
    'com.google.android.material.progressindicator.LinearProgressIndicator': 'android.widget.ProgressBar',
    'com.google.android.material.progressindicator.CircularProgressIndicator': 'android.widget.ProgressBar',
    'com.google.android.material.slider.Slider': 'android.view.View',
    'de.hdodenhof.circleimageview.CircleImageView': 'android.widget.ImageView',
}

# classes that must not be instantiated (abstract or interface) -> a concrete stand-in
ABSTRACT = {
    'android.view.ViewGroup': 'android.widget.LinearLayout',
    'android.widget.CompoundButton': 'android.widget.CheckBox',
    'android.widget.AbsListView': 'android.widget.ListView',
    'android.widget.AdapterView': 'android.widget.ListView',
    'android.widget.AbsSeekBar': 'android.widget.SeekBar',
    'android.widget.AbsSpinner': 'android.widget.Spinner',
    'androidx.constraintlayout.widget.ConstraintHelper': 'androidx.constraintlayout.widget.Barrier',
    'android.widget.Checkable': 'android.widget.CheckBox',
    'android.widget.Adapter': 'android.widget.ListView',
    'android.view.ViewParent': 'android.widget.LinearLayout',
    'android.widget.ViewAnimator': 'android.widget.ViewFlipper',
}

# can hold any number of plain children
MULTI = {
    'android.widget.LinearLayout', 'android.widget.FrameLayout', 'android.widget.RelativeLayout',
    'android.widget.RadioGroup', 'android.widget.TableLayout', 'android.widget.TableRow',
    'androidx.appcompat.widget.LinearLayoutCompat', 'androidx.appcompat.widget.Toolbar', 'android.widget.Toolbar',
    'androidx.constraintlayout.widget.ConstraintLayout', 'androidx.constraintlayout.motion.widget.MotionLayout',
    'androidx.coordinatorlayout.widget.CoordinatorLayout', 'androidx.cardview.widget.CardView',
    'com.google.android.material.card.MaterialCardView', 'com.google.android.material.appbar.AppBarLayout',
    'com.google.android.material.appbar.CollapsingToolbarLayout', 'com.google.android.material.appbar.MaterialToolbar',
    'com.google.android.material.chip.ChipGroup', 'android.widget.GridLayout', 'android.widget.ViewFlipper',
    'androidx.drawerlayout.widget.DrawerLayout', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'com.google.android.material.textfield.TextInputLayout', 'android.widget.AbsoluteLayout',
}
# exactly one child
SINGLE = {'android.widget.ScrollView', 'android.widget.HorizontalScrollView', 'androidx.core.widget.NestedScrollView'}
# ViewGroups that take no plain children from XML
NO_CHILDREN = {
    'androidx.recyclerview.widget.RecyclerView', 'androidx.viewpager2.widget.ViewPager2',
    'androidx.viewpager.widget.ViewPager', 'com.google.android.material.tabs.TabLayout',
    'android.widget.ListView', 'android.widget.GridView', 'android.widget.Spinner', 'android.webkit.WebView',
    'com.google.android.material.bottomnavigation.BottomNavigationView', 'android.widget.SearchView',
    'androidx.appcompat.widget.SearchView', 'com.google.android.material.navigation.NavigationView',
    'com.google.android.material.button.MaterialButtonToggleGroup', 'android.widget.ExpandableListView',
    'androidx.fragment.app.FragmentContainerView',
}
HELPERS = {'androidx.constraintlayout.widget.Guideline', 'androidx.constraintlayout.widget.Barrier',
           'androidx.constraintlayout.widget.Group', 'androidx.constraintlayout.helper.widget.Flow',
           'androidx.constraintlayout.helper.widget.Layer'}
CONSTRAINT_PARENTS = {'androidx.constraintlayout.widget.ConstraintLayout',
                      'androidx.constraintlayout.motion.widget.MotionLayout'}


def xml_tag(fqn):
    """Tag for a layout element: framework classes by simple name, others by FQN; nested by view class."""
    if fqn.startswith('android.widget.') and fqn.count('.') == 2:
        return fqn.split('.')[-1], None
    if fqn in ('android.view.View', 'android.view.ViewStub', 'android.webkit.WebView'):
        return fqn.split('.')[-1], None
    parts = fqn.split('.')
    for k in range(len(parts) - 1):
        if parts[k][:1].isupper():
            return 'view', '.'.join(parts[:k + 1]) + '$' + '$'.join(parts[k + 1:])
    return fqn, None


import os
import struct
import zipfile


def _class_super(data):
    """Superclass internal name from a .class file's bytes."""
    if data[:4] != b'\xca\xfe\xba\xbe':
        return None
    count = struct.unpack('>H', data[8:10])[0]
    pool = [None] * count
    i, k = 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            pool[k] = ('utf8', data[i + 3:i + 3 + ln].decode('utf-8', 'replace'))
            i += 3 + ln
        elif tag == 7:
            pool[k] = ('class', struct.unpack('>H', data[i + 1:i + 3])[0])
            i += 3
        elif tag in (8, 16, 19, 20):
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9
            k += 1
        else:
            return None
        k += 1
    super_idx = struct.unpack('>H', data[i + 4:i + 6])[0]
    flags = struct.unpack('>H', data[i:i + 2])[0]
    if not super_idx:
        return None, flags
    ci = pool[super_idx]
    return pool[ci[1]][1].replace('/', '.'), flags


class Hierarchy:
    """Superclass lookup over app sources, the table above and library class files/jars."""

    def __init__(self, ji, class_roots=(), jars=(), stubs=None):
        self.ji = ji
        self.stubs = stubs      # index of stubs/java: stand-ins of libraries that no registry serves
        self.class_roots = [r for r in class_roots if os.path.isdir(r)]
        self.jars = []
        for j in jars:
            try:
                self.jars.append(zipfile.ZipFile(j))
            except (OSError, zipfile.BadZipFile):
                pass
        self.cache = {}
        self.abstract = set()

    def _lib_super(self, fqn):
        rel = fqn.replace('.', '/') + '.class'
        parts = fqn.split('.')
        # nested classes
        cands = [rel]
        for k in range(len(parts) - 1, 0, -1):
            if parts[k - 1][:1].isupper():
                cands.append('/'.join(parts[:k]) + '$' + '$'.join(parts[k:]) + '.class')
        for r in self.class_roots:
            for c in cands:
                p = os.path.join(r, c)
                if os.path.exists(p):
                    with open(p, 'rb') as fh:
                        return _class_super(fh.read())
        for z in self.jars:
            for c in cands:
                try:
                    return _class_super(z.read(c))
                except KeyError:
                    continue
        return None

    def parent(self, fqn):
        if fqn in self.cache:
            return self.cache[fqn]
        sup = None
        ji = self.ji
        ci = ji.by_fqn.get(fqn)
        if ci is None and self.stubs is not None and self._lib_super(fqn) is None:
            ji = self.stubs
            ci = ji.by_fqn.get(fqn)
        if ci is not None:
            if ci.supers:
                s = ci.supers[0]
                sup = ji.resolve(s, ci.path) or FRAMEWORK.get(s) or s
            if ci.path.endswith('.java'):
                from srcscan import read_clean
                import re
                if re.search(r'\babstract\s+class\s+' + ci.name + r'\b', read_clean(ci.path)):
                    self.abstract.add(fqn)
            else:
                from srcscan import read_clean
                import re
                if re.search(r'\b(abstract|sealed)\s+(?:\w+\s+)*class\s+' + ci.name + r'\b', read_clean(ci.path)):
                    self.abstract.add(fqn)
        elif fqn in SUPER:
            sup = SUPER[fqn]
        else:
            r = self._lib_super(fqn)
            if r:
                sup, flags = r
                if flags & 0x0400:
                    self.abstract.add(fqn)
        self.cache[fqn] = sup
        return sup

    def chain(self, fqn):
        out = [fqn]
        seen = {fqn}
        cur = fqn
        while True:
            p = self.parent(cur)
            if not p or p in seen or p == 'java.lang.Object':
                break
            out.append(p)
            seen.add(p)
            cur = p
        return out

    def is_view(self, fqn):
        return any(c in ('android.view.View',) for c in self.chain(fqn))

    def is_subclass(self, a, b):
        return b in self.chain(a)

    def capacity(self, fqn):
        """'multi', 'single' or 'none'."""
        for c in self.chain(fqn):
            if c in NO_CHILDREN:
                return 'none'
            if c in SINGLE:
                return 'single'
            if c in MULTI:
                return 'multi'
            if c == 'android.view.ViewGroup':
                return 'multi' if c != fqn else 'multi'
        return 'none'
