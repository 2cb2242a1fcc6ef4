#!/usr/bin/env python3
"""Developer tool: finds which files of src/main/java and stubs/ compile, and rewrites leave-out.txt.

Needs one `mvn -B -DskipTests generate-sources` first (AAR classes in target/classes, R.java, the
jar class path in target/aar/jars.txt).
Compiles with kotlinc (Compose plugin) then javac, as the Maven build does; every file with an
error goes on the list with its first message; repeats until both pass.
usage: fixpoint.py [--all]   (--all: start from every file, not from the current list)
       fixpoint.py --log FILE   (one kotlinc pass over every file; its messages go to FILE)
"""
import os, re, subprocess, sys, glob, shutil

ROOT = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(ROOT)
T = 'target'
KV = '2.4.21'
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
def jar(g, a, v): return '%s/%s/%s/%s/%s-%s.jar' % (M2, g, a, v, a, v)
KC = ':'.join([jar('kotlin', 'kotlin-compiler-embeddable', KV), jar('kotlin', 'kotlin-stdlib', KV),
               jar('kotlin', 'kotlin-script-runtime', KV), jar('kotlin', 'kotlin-daemon-embeddable', KV),
               jar('kotlin', 'kotlin-build-tools-api', KV), M2 + '/annotations/13.0/annotations-13.0.jar',
               glob.glob(M2 + '/../jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')[0]])
PLUGIN = jar('kotlin', 'kotlin-compose-compiler-plugin-embeddable', KV)

def all_sources():
    out = []
    for r in ('src/main/java', 'stubs'):
        for d, _, fs in os.walk(r):
            out += [os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java'))]
    return sorted(out)

def read_list():
    m = {}
    for line in open('leave-out.txt'):
        p, _, why = line.partition('#')
        if p.strip(): m[p.strip()] = why.strip()
    return m

def write_list(m):
    with open('leave-out.txt', 'w') as f:
        for p in sorted(m):
            f.write('%s  # %s\n' % (p, m[p][:150].replace('\n', ' ')))

def cp():
    base = open(T + '/aar/jars.txt').read().strip()
    aa = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))[0]
    # the AARs' own jars, not target/classes, which may hold stale app classes of an earlier build
    aars = sorted(glob.glob(T + '/aar/main/*/classes.jar') + glob.glob(T + '/aar/main/*/libs/*.jar'))
    return ':'.join(aars + [base, aa])

def kotlinc(files):
    out = T + '/fp-kt'
    shutil.rmtree(out, ignore_errors=True)
    args = ['java', '-Xmx4g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', out, '-jvm-target', '17',
            '-no-stdlib', '-no-reflect', '-Xplugin=' + PLUGIN, '-Xnullability-annotations=@android.annotation:warn',
            '-nowarn', '-cp', cp() + ':' + jar('kotlin', 'kotlin-stdlib', KV)] + files + glob.glob(T + '/generated-sources/*')
    r = subprocess.run(args, capture_output=True, text=True)
    return parse(r.stdout + r.stderr, r'^(?:e: file://)?(/?[^\s:]+\.kt|/?[^\s:]+\.java):(\d+):\d+:? (?:error: )?(.*)$'), r.returncode, r.stdout + r.stderr

def javac(files):
    out = T + '/fp-java'
    shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    srcs = [f for f in files if f.endswith('.java')] + [g for g in glob.glob(T + '/generated-sources/**/*.java', recursive=True)]
    if not srcs: return {}, 0, ''
    args = ['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', out, '-cp', cp() + ':' + T + '/fp-kt:' + jar('kotlin', 'kotlin-stdlib', KV)] + srcs
    r = subprocess.run(args, capture_output=True, text=True)
    return parse(r.stdout + r.stderr, r'^(/?[^\s:]+\.java):(\d+): error: (.*)$'), r.returncode, r.stdout + r.stderr

def parse(text, rx):
    errs = {}
    for line in text.splitlines():
        m = re.match(rx, line)
        if m:
            p = os.path.relpath(m.group(1), ROOT)
            errs.setdefault(p, '%s: %s' % (m.group(2), m.group(3)))
    return errs

def main():
    allf = all_sources()
    if '--log' in sys.argv:
        open(sys.argv[sys.argv.index('--log') + 1], 'w').write(kotlinc(allf)[2]); return
    left = {} if '--all' in sys.argv else {p: w for p, w in read_list().items() if p in allf}
    if '--all' not in sys.argv:
        pass
    while True:
        files = [f for f in allf if f not in left]
        print('compiling %d files (%d left out)' % (len(files), len(left)), flush=True)
        errs, rc, log = kotlinc(files)
        gen = [p for p in errs if p not in allf]
        if gen:
            print(log[-3000:]); sys.exit('errors in generated sources: %s' % gen[:5])
        if errs:
            print('  kotlinc: %d files with errors' % len(errs), flush=True)
            left.update(errs); continue
        if rc != 0:
            print(log[-3000:]); sys.exit('kotlinc failed without file errors')
        errs, rc, log = javac(files)
        gen = [p for p in errs if p not in allf]
        if gen:
            print(log[-3000:]); sys.exit('errors in generated sources: %s' % gen[:5])
        if errs:
            print('  javac: %d files with errors' % len(errs), flush=True)
            left.update(errs); continue
        if rc != 0:
            print(log[-3000:]); sys.exit('javac failed without file errors')
        break
    write_list(left)
    print('done: %d compile, %d left out' % (len(allf) - len(left), len(left)))

main()
