"""Writes an R class for each library package, holding the symbols of the library's own R.txt
with the ids that the app's link gave them. Usage: rclasses.py APP_R.txt AAR_DIR OUT_DIR"""
import collections, os, re, sys

app_r, aar_dir, out_dir = sys.argv[1:4]
final = {}
for line in open(app_r):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    final[(rtype, name)] = (kind, value)

for aar in sorted(os.listdir(aar_dir)):
    r_txt = os.path.join(aar_dir, aar, 'R.txt')
    manifest = os.path.join(aar_dir, aar, 'AndroidManifest.xml')
    if not os.path.isfile(r_txt) or not os.path.isfile(manifest) or os.path.getsize(r_txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = collections.defaultdict(list)
    for line in open(r_txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            kind, value = final[(parts[1], parts[2])]
            types[parts[1]].append(f'    public static {kind} {parts[2]} = {value};')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for rtype, fields in sorted(types.items()):
            f.write(f'  public static final class {rtype} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
