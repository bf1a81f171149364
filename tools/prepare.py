#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): see pom.xml.

  prepare.py [true|false]   unpack the AARs, make R and the resource apk with aapt, compile the R classes
                            into target/classes (apart: 128 R sources of ~3 MB each in the main compile
                            would need gigabytes more heap), and copy src/main/java less build-excludes.txt
                            (all of it with 'true') to target/build-src
  prepare.py --count        print how many first-commit source files the build compiled
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
BUILD_SRC = os.path.join(TARGET, 'build-src')
AARS = os.path.join(TARGET, 'aars')
AAR_DIR = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
TEST_ASSETS = os.path.join(ROOT, 'src', 'test', 'assets')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
ANDROID_ALL = os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')


def sh(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]) + ' ...')
    return r.stdout


def excluded():
    out = set()
    path = os.path.join(ROOT, 'build-excludes.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                out.add(line)
    return out


def sync_sources(ignore_list):
    skip = set() if ignore_list else excluded()
    wanted = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(d, f), SRC)
                if rel not in skip:
                    wanted.add(rel)
    for d, _, files in os.walk(BUILD_SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), BUILD_SRC)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(SRC, rel), os.path.join(BUILD_SRC, rel)
        st = os.stat(s)
        if os.path.exists(t):
            tt = os.stat(t)
            if tt.st_size == st.st_size and int(tt.st_mtime) == int(st.st_mtime):
                continue
        os.makedirs(os.path.dirname(t), exist_ok=True)
        shutil.copy2(s, t)
    print(f'prepare: {len(wanted)} source files in target/build-src')


# ---- AARs -------------------------------------------------------------------------------------

def rewrite_res(res):
    """Rewrites an AAR's res folder (aapt2 output) into what aapt v1 reads."""
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            text = orig = open(p, encoding='utf-8').read()
            if macros:
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith('values'):
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<overlayable[\s\S]*?</overlayable>', '', text)
            elif d.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            if text != orig:
                open(p, 'w', encoding='utf-8').write(text)
        split_inline_attrs(res, d)


def split_inline_attrs(res, d):
    """aapt v1 has no <aapt:attr> inline resources: moves each into a file of its own."""
    from xml.dom import minidom
    qual = d[len(d.split('-')[0]):]
    kinds = {'objectAnimator': 'animator', 'animator': 'animator', 'set': 'animator',
             'pathInterpolator': 'interpolator', 'gradient': 'drawable'}
    for f in list(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, f)
        if not f.endswith('.xml') or '<aapt:attr' not in open(p, encoding='utf-8').read():
            continue
        doc = minidom.parse(p)
        count = [0]

        def extract(node):
            for child in list(node.childNodes):
                if child.nodeType != child.ELEMENT_NODE:
                    continue
                extract(child)
                if child.tagName == 'aapt:attr':
                    inner = [c for c in child.childNodes if c.nodeType == c.ELEMENT_NODE][0]
                    kind = kinds.get(inner.tagName, 'drawable')
                    if inner.tagName == 'gradient':
                        kind = 'color'
                    name = f'{f[:-4]}__{count[0]}'
                    count[0] += 1
                    inner.setAttribute('xmlns:android', 'http://schemas.android.com/apk/res/android')
                    os.makedirs(os.path.join(res, kind + qual), exist_ok=True)
                    with open(os.path.join(res, kind + qual, name + '.xml'), 'w', encoding='utf-8') as out:
                        out.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml() + '\n')
                    node.setAttribute(child.getAttribute('name'), f'@{kind}/{name}')
                    node.removeChild(child)

        extract(doc)
        root = doc.documentElement
        if root.hasAttribute('xmlns:aapt'):
            root.removeAttribute('xmlns:aapt')
        with open(p, 'w', encoding='utf-8') as out:
            out.write(doc.toxml())


def unpack_aars():
    os.makedirs(AAR_DIR, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    out = []
    for f in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not f.endswith('.aar'):
            continue
        d = os.path.join(AAR_DIR, f[:-4])
        stamp = os.path.join(d, '.unpacked')
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(CLASSES, '.aar-classes')):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(AARS, f)) as z:
                z.extractall(d)
            jars = [os.path.join(d, 'classes.jar')]
            if os.path.isdir(os.path.join(d, 'libs')):
                jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            if os.path.isdir(os.path.join(d, 'res')):
                rewrite_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        out.append(d)
    open(os.path.join(CLASSES, '.aar-classes'), 'w').close()
    return out


# ---- framework resources newer than the API 29 framework-res that aapt reads -------------------

def framework_public():
    names = set()
    dump = sh('aapt', 'dump', 'resources', FRAMEWORK)
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)', dump):
        if int(m.group(3), 16) & 0x40000000:
            names.add((m.group(1), m.group(2)))
    return names


def android_extra(res_dirs):
    """Builds target/android-extra.apk: the framework entries that the libraries use and that the
    API 29 framework-res lacks, under the ids that android-all (API 35) gives them."""
    apk = os.path.join(TARGET, 'android-extra.apk')
    stamp = apk + '.stamp'
    if os.path.exists(apk) and os.path.exists(stamp):
        return apk
    used = set()
    pat = re.compile(r'[@?]android:(attr|color|dimen|style|string|drawable|id|integer|bool)/([\w.]+)'
                     r'|name="android:([\w]+)"|\sandroid:(\w+)=')
    for res in res_dirs:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    for m in pat.finditer(open(os.path.join(d, f), encoding='utf-8').read()):
                        if m.group(1):
                            used.add((m.group(1), m.group(2)))
                        else:
                            used.add(('attr', m.group(3) or m.group(4)))
    have = framework_public()
    missing = sorted(u for u in used if u not in have)
    ids = {}
    for t in sorted({t for t, _ in missing}):
        out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, f'android.R${t}'],
                             capture_output=True, text=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            ids[(t, m.group(1))] = int(m.group(2)) & 0xffffffff
    values, public = [], []
    for t, n in missing:
        key = (t, n.replace('.', '_'))
        if key not in ids:
            continue
        public.append(f'<public type="{t}" name="{n}" id="0x{ids[key]:08x}"/>')
        if t == 'attr':
            values.append(f'<attr name="{n}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
        elif t == 'color':
            values.append(f'<color name="{n}">#ff808080</color>')
        elif t == 'dimen':
            values.append(f'<dimen name="{n}">0dp</dimen>')
        elif t == 'style':
            values.append(f'<style name="{n}" parent=""/>')
        elif t == 'string':
            values.append(f'<string name="{n}">{n}</string>')
        elif t == 'id':
            values.append(f'<item type="id" name="{n}"/>')
        elif t == 'integer':
            values.append(f'<integer name="{n}">0</integer>')
        elif t == 'bool':
            values.append(f'<bool name="{n}">false</bool>')
        elif t == 'drawable':
            values.append(f'<drawable name="{n}">#00000000</drawable>')
    work = os.path.join(TARGET, 'android-extra')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res', 'values'))
    open(os.path.join(work, 'res', 'values', 'values.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    open(os.path.join(work, 'res', 'values', 'public.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    open(os.path.join(work, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    sh('aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
       '-S', os.path.join(work, 'res'), '-F', apk)
    open(stamp, 'w').close()
    print(f'prepare: android-extra.apk with {len(public)} framework entries newer than API 29')
    return apk


def r_packages():
    """Every package whose R class the code names."""
    pkgs = set()
    pat = re.compile(r'\b((?:com|org|androidx|cloud|io|net|cn)\.(?:[a-z][a-z0-9_]*\.)+)R\b(?=[\s;.])')
    for d in (SRC, os.path.join(ROOT, 'stubs'), os.path.join(ROOT, 'src', 'test', 'java')):
        for dd, _, files in os.walk(d):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    text = open(os.path.join(dd, f), encoding='utf-8', errors='replace').read()
                    for m in pat.finditer(text):
                        pkgs.add(m.group(1)[:-1])
    return pkgs


def run_aapt(aar_dirs):
    res_dirs = [os.path.join(d, 'res') for d in aar_dirs if os.path.isdir(os.path.join(d, 'res'))]
    extra = android_extra(res_dirs)
    pkgs = set()
    for d in aar_dirs:
        m = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(m):
            p = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if p:
                pkgs.add(p.group(1))
    pkgs |= r_packages()
    pkgs.discard('com.hihonor.search')
    pkgs.discard('android')
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', extra, '-I', FRAMEWORK]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['--extra-packages', ':'.join(sorted(pkgs)), '-J', GEN, '-F', os.path.join(TARGET, 'resources.ap_')]
    sh(*cmd)
    print(f'prepare: R for com.hihonor.search and {len(pkgs)} more packages; target/resources.ap_')
    test_apk()
    compile_r()


def test_apk():
    """The tests' resource apk: the app's, with src/test/assets in place of the shipped assets of the same
    name (the tests' own address settings, pointing at a local server), so the shipped settings stay."""
    own = {}
    for d, _, fs in os.walk(TEST_ASSETS):
        for f in fs:
            p = os.path.join(d, f)
            own['assets/' + os.path.relpath(p, TEST_ASSETS).replace(os.sep, '/')] = p
    with zipfile.ZipFile(os.path.join(TARGET, 'resources.ap_')) as src, \
            zipfile.ZipFile(os.path.join(TARGET, 'test-resources.ap_'), 'w') as out:
        for info in src.infolist():
            if info.filename not in own:
                out.writestr(info, src.read(info))
        for name, p in sorted(own.items()):
            out.write(p, name, zipfile.ZIP_DEFLATED)


def compile_r():
    """javac the R sources into target/classes, again only when aapt's output changed."""
    files = sorted(os.path.join(d, f) for d, _, fs in os.walk(GEN) for f in fs if f.endswith('.java'))
    digest = hashlib.sha1()
    for f in files:
        digest.update(f.encode())
        digest.update(open(f, 'rb').read())
    stamp = os.path.join(CLASSES, '.r-classes')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and \
            os.path.exists(os.path.join(CLASSES, 'com', 'hihonor', 'search', 'R.class')):
        return
    os.makedirs(CLASSES, exist_ok=True)
    listing = os.path.join(TARGET, 'r-sources.txt')
    with open(listing, 'w') as out:
        out.write('\n'.join(files) + '\n')
    sh('javac', '-J-Xmx3g', '-nowarn', '--release', '17', '-d', CLASSES, '@' + listing)
    open(stamp, 'w').write(digest.hexdigest())
    print(f'prepare: compiled {len(files)} R classes into target/classes')


# ---- the compiled figure ----------------------------------------------------------------------

def count():
    try:
        root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True,
                              text=True, check=True).stdout.split()[-1]
        files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, '--', 'src/main/java'], cwd=ROOT,
                               capture_output=True, text=True, check=True).stdout.split('\n')
        renames = subprocess.run(['git', 'diff', '-M', '--name-status', '--diff-filter=R', root, 'HEAD', '--',
                                  'src/main/java'], cwd=ROOT, capture_output=True, text=True, check=True).stdout
    except (subprocess.CalledProcessError, IndexError, FileNotFoundError):
        print('compiled ? of ? first-commit source files (no git history here)')
        return
    moved = dict(line.split('\t')[1:3] for line in renames.splitlines())
    first = [moved.get(f, f)[len('src/main/java/'):] for f in files if f.endswith(('.kt', '.java'))]
    n = sum(1 for f in first if os.path.exists(os.path.join(BUILD_SRC, f)))
    print(f'compiled {n} of {len(first)} first-commit source files')


def main():
    if sys.argv[1:] == ['--count']:
        count()
        return
    ignore_list = sys.argv[1:] == ['true']
    aar_dirs = unpack_aars()
    run_aapt(aar_dirs)
    sync_sources(ignore_list)


if __name__ == '__main__':
    main()
