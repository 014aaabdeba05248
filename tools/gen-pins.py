#!/usr/bin/env python3
"""gen-pins.py R_TXT JAVA_DIR RES_DIR OUT_RES
Writes OUT_RES/values/public.xml: every id-table field that a source reads (Class.field; a table is a
class with more than 20 `int name = 0x7f......` fields, as ../shared/tools/id-tables.py counts them)
pinned at the table's number, where R_TXT (a first aapt pass) holds a resource of that name whose type
has the number's type byte. Names and numbers pinned by hand in RES_DIR/values/public*.xml are left
to those pins. A pinned id is declared there too (aapt pins no id that only a layout's @+id names)."""
import glob, os, re, sys
rtxt, java, res, out = sys.argv[1:5]
have, types = set(), {}
for line in open(rtxt):
    p = line.split()
    if len(p) >= 4 and p[0] == 'int' and p[3].startswith('0x'):
        have.add((p[1], p[2]))
        types[int(p[3], 16) >> 16 & 0xff] = p[1]
hand = set()
for f in glob.glob(f'{res}/values/public*.xml'):
    for t, n, v in re.findall(r'type="(\w+)"\s+name="(\w+)"\s+id="(0x\w+)"', open(f, encoding='utf-8').read()):
        hand |= {(t, n), int(v, 16)}
tables, src = {}, []
for f in glob.glob(f'{java}/**/*.*', recursive=True):
    if not f.endswith(('.kt', '.java')):
        continue
    s = open(f, encoding='utf-8', errors='ignore').read()
    src.append(s)
    fields = dict(re.findall(r'int\s+(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21\d{8})\s*;', s))
    if f.endswith('.java') and len(fields) > 20:
        tables.setdefault(os.path.basename(f)[:-5], []).append(fields)
pins = {}
if tables:
    for c, fld in set(re.findall(r'\b(' + '|'.join(tables) + r')\.(\w+)', '\n'.join(src))):
        for fields in tables[c]:
            v = fields.get(fld)
            v = v and (int(v, 16) if v.startswith('0x') else int(v))
            t = v and types.get(v >> 16 & 0xff)
            if (t, fld) in have and (t, fld) not in hand and v not in hand:
                pins[(t, fld)] = v
os.makedirs(f'{out}/values', exist_ok=True)
with open(f'{out}/values/public.xml', 'w') as o:
    o.write('<resources>\n' + ''.join(f'  <public type="{t}" name="{n}" id="{hex(v)}"/>\n'
                                       + (f'  <item type="id" name="{n}"/>\n' if t == 'id' else '') for (t, n), v in sorted(pins.items())) + '</resources>\n')
print(f'{len(pins)} id-table fields pinned')
