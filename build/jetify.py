#!/usr/bin/env python3
"""Points a pre-AndroidX library's compiled classes at AndroidX, as the Android build's Jetifier does: in each
class file under the given folders, the names of the support library's classes (in the constant pool's UTF-8
entries: class names, descriptors, signatures) become those of their AndroidX counterparts. Only the names in MAP."""
import os
import struct
import sys

MAP = {
    b"android/support/v7/app/AppCompatActivity": b"androidx/appcompat/app/AppCompatActivity",
    b"android/support/v7/app/ActionBar": b"androidx/appcompat/app/ActionBar",
    b"android/support/v7/view/ContextThemeWrapper": b"androidx/appcompat/view/ContextThemeWrapper",
}
# constant pool tag -> size of its entry after the tag (UTF-8, tag 1, is read by its length)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(name):
    for old, new in MAP.items():
        # whole class names only: followed by the end, ';', '<', '$' (an inner class) or nothing more of a name
        name = name.replace(old + b";", new + b";").replace(old + b"<", new + b"<").replace(old + b"$", new + b"$")
        if name == old:
            name = new
    return name


def jetify(path):
    with open(path, "rb") as f:
        data = f.read()
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, index, changed = 10, 1, False
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            new = rename(text)
            changed |= new != text
            out += bytes([1]) + struct.pack(">H", len(new)) + new
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    if changed:
        with open(path, "wb") as f:
            f.write(bytes(out) + data[pos:])


for folder in sys.argv[1:]:
    for root, _, files in os.walk(folder):
        for name in files:
            if name.endswith(".class"):
                jetify(os.path.join(root, name))
