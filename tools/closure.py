#!/usr/bin/env python3
"""closure.py [START] : the kept-out files that START (default: the Application) needs, directly or through
others, found from imports, names written in full and same-package names (Kotlin top-level functions too).
One file a line, relative to src/main/java."""
import os, re, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
START = sys.argv[1] if len(sys.argv) > 1 else 'com/hihonor/search/HnSearchApplication.kt'
kept = set(); hand = set(); cur = None
for l in open(os.path.join(ROOT, 'build-excludes.txt')):
    l = l.strip()
    if l.startswith('#'): cur = l; continue
    if l:
        (hand if cur.startswith('# Kept out by hand') else kept).add(l)
strip = re.compile(r'//[^\n]*|/\*[\s\S]*?\*/|"(?:\\.|[^"\\\n])*"')
decl = re.compile(r'^\s*(?:(?:public|private|internal|protected|final|abstract|open|sealed|data|inline|value|enum|annotation|static|fun|expect|actual)\s+)*(?:class|interface|object|@interface|enum|record|typealias)\s+(\w+)', re.M)
defs = {}  # (pkg, name) -> files
lower = set()
info = {}
for f in kept:
    p = os.path.join(SRC, f)
    if not os.path.exists(p): continue
    t = strip.sub('', open(p, encoding='utf-8', errors='replace').read())
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pkg = m.group(1) if m else ''
    names = set(decl.findall(t))
    if f.endswith('.kt'):
        top = set(re.findall(r'^(?:(?:public|internal|private|inline|suspend|operator|infix|const|tailrec)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
        if not names:  # a file of top-level functions only, written indented
            top |= set(re.findall(r'^\s*(?:(?:public|internal|private|inline|suspend|operator|infix|const|tailrec)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
        names |= top
        lower.update((pkg, n) for n in top)
    if f.endswith('.java'): names.add(os.path.basename(f).split('.')[0])
    for n in names: defs.setdefault((pkg, n), set()).add(f)
    imps = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+?)(\.\*)?(?:\s+as\s+\w+)?\s*;?\s*$', t, re.M)
    body = re.sub(r'^\s*(?:package|import)\b.*$', '', t, flags=re.M)
    imps = imps + [(q, '') for q in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)', body)]
    body = re.sub(r'\b[a-z]\w*(?:\.[a-z]\w*)+\.[A-Z]\w*', ' ', body)  # names written in full are not same-package names
    info[f] = (pkg, imps, set(re.findall(r'\b[A-Za-z_]\w*', body)))
def deps(f):
    pkg, imps, words = info[f]
    out = set()
    full = {i.rsplit('.', 1)[-1]: i.rsplit('.', 1)[0] for i, star in imps if not star}
    stars = [i for i, star in imps if star]
    for w in words:
        for q in ([full[w]] if w in full else [pkg] + stars):
            if q is not None and (q, w) in defs: out |= defs[(q, w)]
    # imports of nested or top-level names written in full
    for i, star in imps:
        parts = i.split('.')
        for k in range(len(parts) - 1, 0, -1):
            key = ('.'.join(parts[:k]), parts[k])
            if key in defs: out |= defs[key]; break
    return out - {f}
seen = {START}; todo = [START]
while todo:
    f = todo.pop()
    for d in deps(f):
        if d not in seen: seen.add(d); todo.append(d)
for f in sorted(seen): print(f)
