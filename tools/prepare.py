#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Mirrors src/main/java into target/src-main, leaving out the files of the pom's left-out list.
2. Unpacks each AAR of target/aars: its classes into target/classes, its res/ into target/aar/<name>,
   with the fixes that the Debian aapt tools need (android-build-notes.md).
3. Runs aapt2 (aapt 1 wants attr as the first type, while the code names anim ids 0x7f01....):
   R for the app's packages, target/resources.ap_, and R classes for each library (from its own
   R.txt, with the merged values).
4. Writes Robolectric's com/android/tools/test_config.properties.
Arguments: <basedir> <android-all jar> <left-out list (paths under src/main/java, one a line)>.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, ANDROID_ALL, LEFT_OUT = sys.argv[1], sys.argv[2], sys.argv[3]
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_EXTRA_PACKAGES = ["com.garreno", "br.com.alvebex.clips", "br.com.alvebex.stories"]


def mirror_sources():
    src = os.path.join(BASE, "src/main/java")
    dst = os.path.join(T, "src-main")
    out = [l.strip() for l in LEFT_OUT.splitlines() if l.strip() and not l.strip().startswith("#")]
    files = set(l for l in out if not l.endswith("/"))
    folders = tuple(l for l in out if l.endswith("/"))
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, names in os.walk(src):
        for n in names:
            full = os.path.join(root, n)
            rel = os.path.relpath(full, src)
            if rel in files or rel.startswith(folders):
                continue
            target = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(full, target)


def fix_values(text, macros):
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<macro\b[^>]*/>", "", text)

    def strip_format(m):
        return re.sub(r'\s+format="[^"]*"', "", m.group(0))
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>",
                  lambda m: re.sub(r"<attr\b[^>]*name=\"android:[^\"]+\"[^>]*>", strip_format, m.group(0)),
                  text, flags=re.S)
    text = re.sub(r"<dimen\s+name=(\"[^\"]+\")\s*>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    return text


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    stamp = hashlib.sha1("\n".join(os.path.basename(a) for a in aars).encode()).hexdigest()
    stamp_file = os.path.join(T, "aar", ".stamp")
    classes = os.path.join(T, "classes")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp \
            and os.path.exists(os.path.join(classes, ".aar-classes")):
        return
    shutil.rmtree(os.path.join(T, "aar"), ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, out)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = z.extract(entry, out)
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if e.endswith("module-info.class") or e.endswith("/"):
                                continue
                            j.extract(e, classes)
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(res, d))
        macros = {}
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for n, v in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", open(f, encoding="utf-8").read(), re.S):
                macros[n] = v.strip()
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            new = text
            if macros and "@macro/" in new:
                for _ in range(3):
                    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                new = fix_values(new, macros)
            if new != text:
                open(f, "w", encoding="utf-8").write(new)
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt):
            ids = sorted(set(re.findall(r"^int id (\S+) ", open(rtxt).read(), re.M)))
            if ids:
                os.makedirs(os.path.join(res, "values"), exist_ok=True)
                with open(os.path.join(res, "values", "zz_r_ids.xml"), "w") as w:
                    w.write("<resources>\n")
                    for i in ids:
                        w.write(f'<item type="id" name="{i}"/>\n')
                    w.write("</resources>\n")
    open(os.path.join(classes, ".aar-classes"), "w").write(stamp)
    open(stamp_file, "w").write(stamp)


def framework_extension():
    """Declares the framework attributes newer than Android 10 with their real ids (package android)."""
    apk = os.path.join(T, "fwext.apk")
    if os.path.exists(apk):
        return apk
    out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr"],
                         capture_output=True, text=True, check=True).stdout
    attrs = [(n, int(v)) for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", out)]
    attrs = [(n, v) for n, v in attrs if v > 0x01010606 and not (v >> 16) == 0x01b7 and (v >> 24) == 1]
    d = os.path.join(T, "fwext")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as w:
        w.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, "res", "values", "attrs.xml"), "w") as w:
        w.write("<resources>\n")
        for n, v in attrs:
            w.write(f'<attr name="{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n')
            w.write(f'<public type="attr" name="{n}" id="0x{v:08x}"/>\n')
        w.write("</resources>\n")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-F", apk], check=True, capture_output=True)
    return apk


def library_packages():
    libs = []
    for d in sorted(glob.glob(os.path.join(T, "aar", "*"))):
        rtxt = os.path.join(d, "R.txt")
        man = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(man):
            continue
        m = re.search(r"package=\"([^\"]+)\"", open(man, encoding="utf-8").read())
        if m:
            libs.append((m.group(1), rtxt))
    return libs


def run_aapt(fwext):
    gen = os.path.join(T, "generated-sources", "r")
    inputs = [os.path.join(BASE, "src/main/AndroidManifest.xml")]
    for root, _, names in os.walk(os.path.join(BASE, "src/main/res")):
        inputs += [os.path.join(root, n) for n in names]
    h = hashlib.sha1()
    for f in sorted(inputs):
        h.update(f.encode())
        h.update(open(f, "rb").read())
    h.update(open(os.path.join(T, "aar", ".stamp")).read().encode())
    stamp_file = os.path.join(T, "resources.stamp")
    if os.path.exists(stamp_file) and open(stamp_file).read() == h.hexdigest() and os.path.isdir(gen):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    flats = os.path.join(T, "flat")
    shutil.rmtree(flats, ignore_errors=True)
    os.makedirs(flats)
    link = ["aapt2", "link", "--auto-add-overlay", "--non-final-ids", "--no-version-vectors",
            "-I", FRAMEWORK, "-I", fwext, "--manifest", os.path.join(BASE, "src/main/AndroidManifest.xml"),
            "--java", gen, "--extra-packages", ":".join(APP_EXTRA_PACKAGES),
            "--output-text-symbols", os.path.join(T, "R.txt"), "-o", os.path.join(T, "resources.ap_")]
    dirs = sorted(glob.glob(os.path.join(T, "aar", "*", "res"))) + [os.path.join(BASE, "src/main/res")]
    for i, d in enumerate(dirs):
        out = os.path.join(flats, f"{i:03d}.zip")
        p = subprocess.run(["aapt2", "compile", "--dir", d, "-o", out], capture_output=True, text=True)
        if p.returncode != 0:
            print(p.stdout + p.stderr)
            sys.exit("aapt2 compile failed: " + d)
        link += ["-R", out]
    p = subprocess.run(link, capture_output=True, text=True)
    for line in (p.stdout + p.stderr).splitlines():
        if "no default translation" in line:
            continue
        print(line)
    if p.returncode != 0:
        sys.exit("aapt failed")
    merged = {}
    for line in open(os.path.join(T, "R.txt")):
        if line.count(" ") < 3:
            continue
        parts = line.split(" ", 3)
        merged[(parts[1], parts[2])] = line.rstrip("\n")
    done = set(["com.garreno.app"] + APP_EXTRA_PACKAGES)
    for pkg, rtxt in library_packages():
        if pkg in done:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            m = merged.get((parts[1], parts[2]))
            if m is None:
                continue
            kind, typ, name, value = m.split(" ", 3)
            if kind == "int[]":
                decl = f"public static int[] {name} = {value.replace('{ ', '{').replace(' }', '}')};"
            else:
                decl = f"public static int {name} = {value};"
            types.setdefault(typ, []).append(decl)
        path = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as w:
            w.write(f"package {pkg};\n\npublic final class R {{\n")
            for typ, decls in sorted(types.items()):
                w.write(f"  public static final class {typ} {{\n")
                for dcl in decls:
                    w.write(f"    {dcl}\n")
                w.write("  }\n")
            w.write("}\n")
    open(stamp_file, "w").write(h.hexdigest())


def test_config():
    d = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(BASE, "src/main/assets")
    if not os.path.isdir(assets):
        assets = os.path.join(T, "assets")
        os.makedirs(assets, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as w:
        w.write(f"android_resource_apk={T}/resources.ap_\n")
        w.write(f"android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n")
        w.write(f"android_merged_assets={assets}\n")
        w.write("android_custom_package=com.garreno.app\n")


mirror_sources()
unpack_aars()
run_aapt(framework_extension())
test_config()
