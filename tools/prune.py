#!/usr/bin/env python3
"""Prune step, run by hand (never by CI): makes build-excludes.txt the set of first-commit files that
do not compile, so that the build is green with every other file in it.

  python3 tools/prune.py            start again from the whole tree (the groups kept out by hand stay)
  python3 tools/prune.py --resume   keep the current list and only add to it
  python3 tools/prune.py --since REV   keep the list, but first let back in the kept-out files that
                                     changed since REV or that name a class or resource added or
                                     changed since then (quicker than a fresh start after a merge)

Each round compiles what the list lets in (mvn compile), keeps out every file the compilers name
in an error, and every file that imports a project class that only kept-out files define; it repeats
until the build is green. Round logs go to target/prune/.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LIST = os.path.join(ROOT, 'build-excludes.txt')
LOGS = os.path.join(ROOT, 'target', 'prune')
HAND = '# Kept out by hand'
OWN = '# Does not compile: errors of its own (missing classes, members or resources)'
NEEDS = '# Does not compile: needs a file that is kept out (listed above)'
PROJECT = ('unnamed.', 'com.hihonor.', 'com.dorbebex.', 'cloud.melberio.', 'org.brivirel.', 'com.huawei.',
           'com.networkbench.')
CLASSLIKE = set()
ERR = re.compile(r'target/build-src/([^\s:\[\]]+?\.(?:kt|java))\b')


def read_list():
    groups, cur = {}, None
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            line = line.rstrip('\n')
            if line.startswith('#'):
                cur = line
                groups.setdefault(cur, [])
            elif line.strip() and cur is not None:
                groups[cur].append(line.strip())
    return groups


def write_list(groups):
    with open(LIST, 'w', encoding='utf-8') as f:
        for header, files in groups.items():
            if files or header.startswith(HAND):
                f.write(header + '\n')
                for p in sorted(set(files)):
                    f.write(p + '\n')


def definitions():
    """Maps each project FQN (package.TopLevelName) to the files that define it."""
    defs = {}
    decl = re.compile(r'^(?:(?:public|private|internal|protected|final|abstract|open|sealed|data|inline|value|'
                      r'inner|enum|annotation|static|strictfp|fun|suspend|operator|infix|const|lateinit|'
                      r'external|tailrec|expect|actual)\s+)*(?:class|interface|object|@interface|enum|record|'
                      r'typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)
    classlike = re.compile(r'^(?:(?:public|private|internal|protected|final|abstract|open|sealed|data|inline|'
                           r'value|enum|annotation|static|strictfp|fun|expect|actual)\s+)*(?:class|interface|object|'
                           r'@interface|enum|record|typealias)\s+(\w+)', re.M)
    for root in (SRC, os.path.join(ROOT, 'stubs')):
        for d, _, files in os.walk(root):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8', errors='replace').read()
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                pkg = m.group(1) if m else ''
                rel = os.path.relpath(p, SRC) if root == SRC else None
                names = set(decl.findall(text))
                CLASSLIKE.update(f'{pkg}.{n}' if pkg else n for n in classlike.findall(text))
                if f.endswith('.java'):
                    names.add(f.split('.')[0])
                for n in names:
                    defs.setdefault(f'{pkg}.{n}' if pkg else n, set()).add(rel)
    return defs


def imports():
    out = {}
    pat = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M)
    fqn = re.compile(r'(?<![\w.])((?:com\.hihonor|com\.dorbebex|cloud\.melberio|org\.brivirel|com\.huawei|'
                     r'com\.networkbench)(?:\.[a-z_]\w*)*\.[A-Z]\w*)')
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.kt', '.java')):
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8', errors='replace').read()
                names = [i for i in pat.findall(text) if i.startswith(PROJECT)]
                names += fqn.findall(text)  # names written out in full in the code
                out[os.path.relpath(p, SRC)] = names
    return out


def closure(kept_out, defs, imps):
    """Files that import a project name which only kept-out files define."""
    added = set()
    changed = True
    while changed:
        changed = False
        for f, names in imps.items():
            if f in kept_out or f in added:
                continue
            for name in names:
                parts = name.split('.')
                if 'R' in parts:
                    continue  # aapt makes the R classes
                for i in range(len(parts), 1, -1):
                    owners = defs.get('.'.join(parts[:i]))
                    if owners:
                        if None not in owners and owners <= (kept_out | added):
                            added.add(f)
                            changed = True
                        break
                if f in added:
                    break
    return added


def library_nested_names():
    """Simple names of nested classes of the library and platform classes that the code extends: a
    same-package mention of one of these may mean the inherited nested class, so the same-package
    closure leaves such names alone."""
    import zipfile
    bases = re.compile(r'^(android/(view|widget|app|content|os|database|graphics|preference|webkit)|androidx/'
                       r'(recyclerview|fragment|appcompat|constraintlayout|viewpager|viewpager2|lifecycle|core|'
                       r'coordinatorlayout|media3|room|work|paging)|com/google/android/(material|exoplayer2))/')
    outer = re.compile(r'(View|Group|Layout|Adapter|Fragment|Activity|Service|Dialog|Drawable|Animator|Behavior|'
                       r'Manager|Holder|Preference|Client|Application|Context|Wrapper|Callback|Provider|Receiver|'
                       r'Task|Handler|Binder|Helper|Player|Database)$')
    names = set()
    classes = os.path.join(ROOT, 'target', 'classes')
    for d, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), classes)
            if '$' in f and bases.match(rel) and outer.search(rel.split('$')[0]):
                names.add(f[:-6].split('$')[-1])
    jar = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                             'android-all-15-robolectric-14663667-2.jar')
    if os.path.exists(jar):
        for n in zipfile.ZipFile(jar).namelist():
            if '$' in n and n.endswith('.class') and bases.match(n) and outer.search(n.split('$')[0]):
                names.add(n[:-6].split('$')[-1])
    return names


def same_package(kept_out, defs, skip_names):
    """Files that name a class of their own package which only kept-out files define."""
    by_pkg = {}
    for fqn, owners in defs.items():
        if None in owners or not owners <= kept_out or fqn not in CLASSLIKE:
            continue
        pkg, _, name = fqn.rpartition('.')
        if re.match(r'[A-Z]\w*[a-z]', name) and name not in skip_names:
            by_pkg.setdefault(pkg, set()).add(name)
    strip = re.compile(r'//[^\n]*|/\*[\s\S]*?\*/|"(?:\\.|[^"\\\n])*"')
    word = re.compile(r'\b[A-Z]\w*')
    added = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.join(d, f)
            rel = os.path.relpath(p, SRC)
            if rel in kept_out:
                continue
            text = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            names = by_pkg.get(m.group(1) if m else '')
            if not names or re.search(r'^\s*import\s+[\w.]+\.\*', text, re.M):
                continue
            body = strip.sub('', text)
            imported = set(re.findall(r'^\s*import\s+[\w.]+\.(\w+)(?:\s+as\s+(\w+))?', body, re.M))
            imported = {a for pair in imported for a in pair if a}
            declared = set(re.findall(r'\b(?:class|interface|object|enum|typealias)\s+(\w+)', body))
            for params in re.findall(r'\b(?:class|interface|fun)\s+(?:\w+\s*)?<([^>(]*)>', body):
                declared.update(re.findall(r'(?:^|,)\s*(?:in\s+|out\s+|reified\s+)?(\w+)', params))
            body = re.sub(r'\b[a-z]\w*(?:\.[a-z]\w*)+(?:\.[A-Z]\w*)+', ' ', body)  # names written in full are not same-package names
            used = set(word.findall(re.sub(r'^\s*(?:package|import)\b.*$', '', body, flags=re.M)))
            if (used & names) - imported - declared:
                added.add(rel)
    return added


def changed_since(rev, own, needs):
    """The kept-out files that may compile now: changed since rev, or naming a class defined in a
    changed file, or a resource added since rev."""
    diff = subprocess.run(['git', 'diff', '--name-only', rev, '--', 'src/main/java', 'stubs', 'src/main/res'],
                          cwd=ROOT, capture_output=True, text=True, check=True).stdout.split()
    untracked = subprocess.run(['git', 'ls-files', '--others', '--exclude-standard', 'src/main/java', 'stubs',
                                'src/main/res'], cwd=ROOT, capture_output=True, text=True).stdout.split()
    changed = set(diff) | set(untracked)
    names = set()
    for p in changed:
        full = os.path.join(ROOT, p)
        if p.endswith(('.kt', '.java')):
            names.add(os.path.basename(p).split('.')[0])
            if os.path.exists(full):
                names.update(re.findall(r'\b(?:class|interface|object|enum|typealias)\s+(\w+)',
                                        open(full, encoding='utf-8', errors='replace').read()))
        elif p.startswith('src/main/res/'):
            names.add(os.path.basename(p).split('.')[0])
            if os.path.exists(full) and '/values' in p:
                names.update(re.findall(r'name="(\w+)"', open(full, encoding='utf-8', errors='replace').read()))
    back = set()
    word = re.compile(r'\b\w+\b')
    for rel in own | needs:
        full = os.path.join(SRC, rel)
        if not os.path.exists(full):
            back.add(rel)
        elif 'src/main/java/' + rel in changed or names & set(word.findall(open(full, encoding='utf-8', errors='replace').read())):
            back.add(rel)
    return back


def compile_round(n):
    os.makedirs(LOGS, exist_ok=True)
    log = os.path.join(LOGS, f'round-{n}.log')
    with open(log, 'w') as out:
        rc = subprocess.run(['mvn', '-B', 'compile'], cwd=ROOT, stdout=out, stderr=subprocess.STDOUT).returncode
    return rc, log


def main():
    groups = read_list()
    hand = {h: v for h, v in groups.items() if h.startswith(HAND)}
    if '--resume' in sys.argv or '--since' in sys.argv:
        own, needs = set(groups.get(OWN, [])), set(groups.get(NEEDS, []))
        if '--since' in sys.argv:
            back = changed_since(sys.argv[sys.argv.index('--since') + 1], own, needs)
            own, needs = own - back, needs - back
            print(f'let back in {len(back)} kept-out files', flush=True)
    else:
        own, needs = set(), set()
    hand_files = {f for v in hand.values() for f in v}
    defs, imps = definitions(), imports()
    n = 0
    javac_seen = False
    skip_names = library_nested_names()
    while True:
        extra = set()
        while True:
            more = closure(hand_files | own | needs | extra, defs, imps)
            more |= same_package(hand_files | own | needs | extra | more, defs, skip_names)
            if not more - extra:
                break
            extra |= more
        needs |= extra
        write_list({**hand, OWN: sorted(own), NEEDS: sorted(needs)})
        n += 1
        rc, log = compile_round(n)
        text = open(log, encoding='utf-8', errors='replace').read()
        failing = set()
        for line in text.splitlines():
            if line.startswith(('[ERROR]', 'e: ')):
                failing.update(ERR.findall(line))
        failing -= hand_files | own | needs
        print(f'round {n}: rc={rc}, {len(failing)} files with errors, kept out {len(own) + len(needs)} + closure {len(extra)}',
              flush=True)
        if rc == 0:
            break
        if not failing:
            sys.exit(f'the build fails but names no first-commit file: see {log}')
        # Kotlin names all its files' own errors in the first round; javac runs only once Kotlin is
        # green, and names the Java files' own errors the first time it runs. Later failures come
        # from files kept out since.
        javac = 'java-compile' in text and 'COMPILATION ERROR' in text
        for f in failing:
            first_look = n == 1 if f.endswith('.kt') else (javac and not javac_seen)
            (own if first_look else needs).add(f)
        javac_seen = javac_seen or javac
    write_list({**hand, OWN: sorted(own), NEEDS: sorted(needs)})
    print(f'green: {len(own) + len(needs) + len(hand_files)} files kept out')


if __name__ == '__main__':
    main()
