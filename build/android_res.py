#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks each AAR dependency, puts its classes on the class path
(target/classes), hands its res/ to Debian's aapt with the app's res, generates R for the app and for every library
package whose R its classes read, and writes the resource APK and test_config.properties that Robolectric reads."""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
framework = '/usr/share/android-framework-res/framework-res.apk'
aar_dir, classes, gen = os.path.join(target, 'aar'), os.path.join(target, 'classes'), os.path.join(target, 'generated-sources', 'r')
manifest, app_res, assets = (os.path.join(base, 'src', 'main', p) for p in ('AndroidManifest.xml', 'res', 'assets'))

aars = []
for line in open(os.path.join(target, 'aar-list.txt')):
    m = re.match(r'\s*([^:\s]+):([^:]+):aar:([^:]+):([a-z]+):(.+\.aar)', line.strip())
    if m:
        aars.append((m.group(1), m.group(2), m.group(5).strip(), m.group(4) == 'test'))

def fix_res(src, dst):
    """The textual fixes old aapt needs on library res: <id> tags, typed android:translation attrs, the API 31 lStar
    attribute, ids a layout names before it declares them, percent dimens, the <macro> values (old aapt knows no macros: each @macro/ reference gets the macro's value); and res
    folders for API levels above the Android 10 framework that aapt links against."""
    macros = {}
    for root, dirs, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[name] = value.strip()
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        level = re.search(r'-v(\d+)$', rel.split(os.sep)[0])
        if level and int(level.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            data = open(os.path.join(root, f), 'rb').read()
            if f.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="dimension" name="(android:translation[XYZ])"\s*/>', r'<attr name="\1"/>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                if rel.startswith('layout'):  # old aapt wants an id declared before a layout refers to it
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            open(os.path.join(dst, rel, f), 'wb').write(data)

res_dirs, libs, lib_manifests = [], [], []
for group, artifact, path, test in aars:
    out = os.path.join(aar_dir, f'{group}_{artifact}')
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(path) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    if os.path.isdir(os.path.join(out, 'libs')):
        jars += [os.path.join(out, 'libs', j) for j in sorted(os.listdir(os.path.join(out, 'libs')))]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:  # a test library's classes go on the test class path alone
            z.extractall(os.path.join(target, 'test-classes') if test else classes, [n for n in z.namelist() if not n.startswith('META-INF/versions/') and n != 'module-info.class'])
    if test:
        continue
    lib_manifests.append(os.path.join(out, 'AndroidManifest.xml'))
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    rtxt = os.path.join(out, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        libs.append((package, rtxt, group == 'com.android.support'))
    # the old support library's res clash with AndroidX's: their classes get R from the merged table instead
    if os.path.isdir(os.path.join(out, 'res')) and group != 'com.android.support':
        fix_res(os.path.join(out, 'res'), os.path.join(out, 'res-fixed'))
        res_dirs.append(os.path.join(out, 'res-fixed'))

# The merged manifest: the app's, with the components, permissions and meta-data the libraries declare
ANDROID = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', ANDROID[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
merged_tree = ET.parse(manifest)
root = merged_tree.getroot()
app_package = root.get('package')
application = root.find('application')
def named(parent, tag):
    return {e.get(ANDROID + 'name'): e for e in parent.findall(tag)}
for path in lib_manifests:
    lib = ET.fromstring(open(path).read().replace('${applicationId}', app_package))
    for perm in lib.findall('uses-permission'):
        if perm.get(ANDROID + 'name') not in named(root, 'uses-permission'):
            root.insert(0, perm)
    lib_app = lib.find('application')
    for child in lib_app if lib_app is not None else []:
        mine = named(application, child.tag).get(child.get(ANDROID + 'name'))
        if mine is None:
            application.append(child)
        else:  # one component declared by several libraries (the startup provider): its meta-data merged
            for meta in child.findall('meta-data'):
                if meta.get(ANDROID + 'name') not in named(mine, 'meta-data'):
                    mine.append(meta)
merged_manifest = os.path.join(target, 'AndroidManifest.xml')
merged_tree.write(merged_manifest, encoding='utf-8', xml_declaration=True)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
symbols = os.path.join(target, 'r-symbols')
os.makedirs(symbols, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', merged_manifest, '-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--auto-add-overlay', '--no-version-vectors', '-I', framework, '--output-text-symbols', symbols,
        '-F', os.path.join(target, 'resources.apk')]
if subprocess.run(cmd).returncode:
    sys.exit('aapt failed')

# R of each library package: the names its R.txt lists, with the ids of the merged table
app = {}
for line in open(os.path.join(symbols, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    app[(rtype, name)] = (kind, value)
for package, rtxt, legacy in libs:
    if package == app_package:
        continue
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) != 4:
            continue
        rtype, name = parts[1], parts[2]
        # android:lStar was stripped (see fix_res): its styleable index is the one of the library's own lStar
        found = app.get((rtype, name)) or app.get((rtype, name.replace('_android_lStar', '_lStar')))
        if not found and legacy:  # a support-library resource AndroidX renamed: no such resource here
            found = (parts[0], '{ }' if parts[0] == 'int[]' else '0')
        if found:
            types.setdefault(rtype, {})[name] = found
    body = []
    for rtype in sorted(types):
        body.append(f'  public static final class {rtype} {{')
        for name, (kind, value) in sorted(types[rtype].items()):
            body.append(f'    public static {kind} {name} = {value.strip()};')
        body.append('  }')
    pdir = os.path.join(gen, *package.split('.'))
    os.makedirs(pdir, exist_ok=True)
    open(os.path.join(pdir, 'R.java'), 'w').write(f'package {package};\n\npublic final class R {{\n' + '\n'.join(body) + '\n}\n')

props = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(props, exist_ok=True)
open(os.path.join(props, 'test_config.properties'), 'w').write(
    f'android_resource_apk={os.path.join(target, "resources.apk")}\n'
    f'android_merged_manifest={merged_manifest}\n'
    f'android_merged_assets={assets}\n'
    f'android_custom_package={app_package}\n')
