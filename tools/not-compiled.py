#!/usr/bin/env python3
"""Finds which first-commit files compile now, and with --write puts the others into README.md's
"Not yet compiled" list, the list that tools/sources.sh leaves out of the build.

javac compiles src/main/java, the generated R classes and stubs/; the files it reports errors in
are left out and the rest compiled again, until none is left with an error. A file dropped in a
later round is fine itself but names a file left out before it. Needs the class path of a build
(run `mvn -B generate-sources` once first).

  tools/not-compiled.py [--write] [--target DIR] [--work DIR]
"""
import argparse, os, re, shutil, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument('--write', action='store_true', help='rewrite the list in README.md')
ap.add_argument('--target', default=None, help='the build folder (default: target)')
ap.add_argument('--work', default='/tmp/not-compiled', help='scratch folder')
a = ap.parse_args()
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = a.target or os.path.join(base, 'target')
work = a.work
os.makedirs(work, exist_ok=True)
cpfile = os.path.join(work, 'cp.txt')
if not os.path.exists(cpfile):
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(base, 'pom.xml'), 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + cpfile], check=True, stdout=subprocess.DEVNULL)
cp = open(cpfile).read().strip() + ':' + os.path.join(target, 'classes')
src = os.path.join(base, 'src/main/java')
files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith('.java'))
roots = [os.path.join(target, 'generated-sources/r'), os.path.join(base, 'stubs')]
server = os.path.join(base, 'stubs/server')  # the dispatch-server stand-in: its own program, not the app
extra = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs
         if f.endswith('.java') and not d.startswith(server)]
tree, out = os.path.join(work, 'src'), os.path.join(work, 'out')
dropped, rnd = {}, 0
while True:
    rnd += 1
    shutil.rmtree(tree, ignore_errors=True)
    keep = [f for f in files if f not in dropped]
    for f in keep:
        os.makedirs(os.path.dirname(os.path.join(tree, f)), exist_ok=True)
        os.symlink(os.path.join(src, f), os.path.join(tree, f))
    with open(os.path.join(work, 'args'), 'w') as fh:
        fh.write('\n'.join([os.path.join(tree, f) for f in keep] + extra))
    shutil.rmtree(out, ignore_errors=True)
    r = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000',
                        '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '-d', out, '-cp', cp,
                        '-sourcepath', ':'.join([tree] + roots), '@' + os.path.join(work, 'args')],
                       capture_output=True, text=True)
    errs, outside = {}, []
    for m in re.finditer(r'^(/\S+?\.java):(\d+): error: (.*)\n(?:(?:.*\n){2}  symbol: +(.*)\n)?', r.stderr, re.M):
        msg = m.group(3) + (': ' + m.group(4) if m.group(4) else '')
        if m.group(1).startswith(tree + '/'):
            errs.setdefault(m.group(1)[len(tree) + 1:], msg if rnd == 1 else 'uses a file left out (' + msg + ')')
        else:
            outside.append('%s:%s: %s' % (m.group(1), m.group(2), msg))
    print('round %d: %d files, errors in %d' % (rnd, len(keep), len(errs)), file=sys.stderr)
    if outside:
        print('errors outside src/main/java (these must be mended):\n  ' + '\n  '.join(outside[:50]), file=sys.stderr)
        sys.exit(1)
    if not errs:
        if r.returncode:
            print(r.stderr[-3000:], file=sys.stderr)
            sys.exit(1)
        break
    dropped.update(errs)
with open(os.path.join(work, 'dropped.txt'), 'w') as fh:
    fh.writelines('%s\t%s\n' % (k, dropped[k]) for k in sorted(dropped))
print('%d of %d first-commit files compile; %d left out (%s)' % (len(files) - len(dropped), len(files), len(dropped),
                                                                 os.path.join(work, 'dropped.txt')))
if a.write:
    p = os.path.join(base, 'README.md')
    s = open(p).read()
    head, sep, rest = s.partition('## Not yet compiled\n')
    body = rest.split('\n## ', 1)
    tail = ('\n## ' + body[1]) if len(body) > 1 else ''
    intro = body[0].split('\n- `', 1)[0].rstrip('\n') + '\n\n'
    lines = ''.join('- `src/main/java/%s`: %s\n' % (k, dropped[k].replace('`', "'")) for k in sorted(dropped))
    open(p, 'w').write(head + sep + intro + lines + tail)
