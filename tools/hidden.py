#!/usr/bin/env python3
"""hidden.py OUT : javac over every kept-out Java file (in batches) against the last green build's classes
(tools/cp.sh snapshot). The build never shows these errors: javac only reads a Java file once every Kotlin file it
names compiles. Counts each file's own errors (an error that names a class, package or type that only kept-out
Kotlin files define is a need) and writes OUT: count TAB file TAB y/n (in the Application's closure,
tools/closure.py), biggest first; OUT.log holds javac's errors."""
import os, re, subprocess, sys, tempfile, shutil
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = sys.argv[1]
SRC = os.path.join(ROOT, 'src/main/java')
CP = os.path.join(ROOT, 'target/check-classes') + ':' + open(os.path.join(ROOT, 'target/deps.cp.jars')).read().strip()
kept = []; cur = None
for l in open(os.path.join(ROOT, 'build-excludes.txt')):
    l = l.strip()
    if l.startswith('#'): cur = l; continue
    if l and not cur.startswith('# Kept out by hand'): kept.append(l)
java = [f for f in kept if f.endswith('.java') and os.path.exists(os.path.join(SRC, f))]
kts = [f for f in kept if f.endswith('.kt') and os.path.exists(os.path.join(SRC, f))]
decl = re.compile(r'^\s*(?:(?:public|private|internal|protected|final|abstract|open|sealed|data|inline|value|enum|annotation|fun|expect|actual)\s+)*(?:class|interface|object|typealias)\s+(\w+)', re.M)
ktnames, ktpkgs = set(), set()
for f in kts:
    t = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    ktpkgs.add(m.group(1) if m else '')
    ktnames.update(decl.findall(t))
sp = tempfile.mkdtemp()
for f in java:
    os.makedirs(os.path.join(sp, os.path.dirname(f)), exist_ok=True)
    os.symlink(os.path.join(SRC, f), os.path.join(sp, f))
closure = set(subprocess.run([sys.executable, os.path.join(ROOT, 'tools/closure.py')], capture_output=True, text=True).stdout.split())
logs = []
skip = {'unnamed/LocalTabIntentPresenter.java'}
batch = [f for f in java if f not in skip]
N = 400
for i in range(0, len(batch), N):
    out = tempfile.mkdtemp()
    r = subprocess.run(['javac', '-J-Xmx6g', '-proc:none', '-implicit:none', '-nowarn', '-Xlint:none', '-Xmaxerrs', '1000000',
                        '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '--release', '17', '-d', out, '-cp', CP,
                        '-sourcepath', sp] + [os.path.join(sp, f) for f in batch[i:i + N]], capture_output=True, text=True)
    logs.append(r.stdout + r.stderr)
    shutil.rmtree(out)
    print(f'batch {i // N}: {len(batch[i:i+N])} files', file=sys.stderr, flush=True)
text = '\n'.join(logs)
open(OUT + '.log', 'w').write(text)
counts = {}; seen = set()
blocks = re.split(r'\n(?=\S[^\n]*\.java:\d+: error:)', text)
for b in blocks:
    m = re.match(r'(\S[^\n]*?\.java):(\d+): error: ([^\n]*)', b)
    if not m: continue
    path = os.path.relpath(m.group(1), sp) if m.group(1).startswith(sp) else m.group(1)
    key = (path, m.group(2), m.group(3), b)
    if key in seen: continue
    seen.add(key)
    msg = m.group(3)
    needs = False
    sym = re.search(r'symbol:\s+(?:class|interface|variable|method)\s+(\w+)', b)
    loc = re.search(r'location:\s+(?:class|interface|variable \w+ of type)\s+([\w.]+)', b)
    pk = re.search(r'package ([\w.]+) does not exist', msg)
    if sym and sym.group(1) in ktnames: needs = True
    elif loc and loc.group(1).split('.')[-1].split('<')[0] in ktnames: needs = True
    elif pk and (pk.group(1) in ktpkgs or pk.group(1).split('.')[-1] in ktnames): needs = True
    elif re.search(r'static import only from classes', msg): needs = True
    if not needs:
        counts[path] = counts.get(path, 0) + 1
with open(OUT, 'w') as o:
    for f, c in sorted(counts.items(), key=lambda x: -x[1]):
        o.write(f'{c}\t{f}\t{"y" if f in closure else "n"}\n')
shutil.rmtree(sp)
print(f'{len(counts)} files, {sum(counts.values())} own errors; in closure: '
      f'{sum(1 for f in counts if f in closure)} files, {sum(c for f, c in counts.items() if f in closure)} errors', file=sys.stderr)
