#!/usr/bin/env python3
"""The resource step of the Maven build (generate-sources), with Debian's aapt.

1. Unpacks each AAR in target/aars (target/aars-test) into target/classes (target/test-classes): its
   classes.jar and libs/*.jar, so that kotlinc, javac and surefire see them.
2. Copies each AAR's res/ with the three rewrites Debian's aapt needs.
3. Writes public.xml (and the ids it pins) so that the ids of the first commit's R.java keep their values
   for the resources that exist in src/main/res (all types but anim and attr, which aapt can't pin).
4. Runs aapt: R classes for the app and every library package with resources, and target/resources.ap_.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
main = os.path.join(base, 'src', 'main')
framework = '/usr/share/android-framework-res/framework-res.apk'
first_r = os.path.join(main, 'java', 'com', 'bridara', 'sigmon2021', 'R.java')
work = os.path.join(target, 'aar-res')
gen_res = os.path.join(target, 'generated-res')
gen_src = os.path.join(target, 'generated-sources', 'r')
PACKAGE = 'com.bridara.sigmon2021'


def unpack(aar, classes):
    """Puts the AAR's jars into the class directory; returns (package, res dir or None)."""
    name = os.path.splitext(os.path.basename(aar))[0]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if not member.endswith('/') and member != 'META-INF/MANIFEST.MF':
                            j.extract(member, classes)
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        r_txt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not res:
            return package, None, bool(r_txt.strip())
        out = os.path.join(work, name)
        for entry in res:
            dest = os.path.join(out, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(entry)
            if entry.endswith('.xml'):
                data = rewrite(entry, data.decode('utf-8')).encode('utf-8')
            with open(dest, 'wb') as f:
                f.write(data)
        return package, os.path.join(out, 'res'), bool(r_txt.strip())


def rewrite(entry, text):
    # Debian's aapt rejects a format on a framework attr inside declare-styleable.
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    # It knows no <id name="…"/> shorthand either.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # lStar (API 31) is unknown to the API 29 framework; keep the field androidx.core reads.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if '/layout' in entry:
        text = text.replace('"@id/', '"@+id/')
    return text


def existing_resources():
    """Names that src/main/res defines, by type (values by tag, files by folder): R field -> name."""
    found = {}
    res = os.path.join(main, 'res')
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
        if folder == 'values':
            for tag, name in re.findall(r'<(\w+(?:-array)?)\s[^>]*name="([^"]+)"', text):
                kind = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                        'item': None, 'public': None}.get(tag, tag)
                if tag == 'item':
                    m = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="' + re.escape(name) + '"', text) or \
                        re.search(r'<item\s[^>]*name="' + re.escape(name) + r'"[^>]*type="(\w+)"', text)
                    kind = m.group(1) if m else None
                if kind:
                    found.setdefault(kind, {})[name.replace('.', '_')] = name
        else:
            name = os.path.basename(path).split('.')[0]
            found.setdefault(folder, {})[name] = name
        for name in re.findall(r'@\+id/([\w.]+)', text):
            found.setdefault('id', {})[name] = name
    return found


def write_public():
    existing = existing_resources()
    publics, ids = [], []
    kind = None
    for line in open(first_r, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+)=(0x[0-9a-f]+);', line)
        if m and kind not in ('anim', 'attr', 'styleable') and m.group(1) in existing.get(kind, ()):
            name = existing[kind][m.group(1)]
            publics.append(f'    <public type="{kind}" name="{name}" id="{m.group(2)}" />')
            if kind == 'id':
                ids.append(f'    <item type="id" name="{name}" />')
    os.makedirs(os.path.join(gen_res, 'values'), exist_ok=True)
    with open(os.path.join(gen_res, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(ids + publics) + '\n</resources>\n')


def main_step():
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen_res, ignore_errors=True)
    shutil.rmtree(gen_src, ignore_errors=True)
    packages, res_dirs = [], []
    for classes, folder in (('classes', 'aars'), ('test-classes', 'aars-test')):
        for aar in sorted(glob.glob(os.path.join(target, folder, '*.aar'))):
            package, res, has_r = unpack(aar, os.path.join(target, classes))
            if res and folder == 'aars':
                res_dirs.append(res)
            if has_r and package not in packages and package != PACKAGE:
                packages.append(package)
    write_public()
    os.makedirs(gen_src, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', framework,
               '-S', gen_res, '-S', os.path.join(main, 'res')]
    for res in res_dirs:
        command += ['-S', res]
    assets = os.path.join(main, 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-J', gen_src, '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(main, "AndroidManifest.xml")}\n'
                f'android_merged_assets={assets}\n'
                f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                f'android_custom_package={PACKAGE}\n')


if __name__ == '__main__':
    main_step()
