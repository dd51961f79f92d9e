#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid filled circle of a colour on a transparent square.
Usage: placeholder.py FILE SIZE RRGGBB"""
import struct, sys, zlib

path, size, colour = sys.argv[1], int(sys.argv[2]), bytes.fromhex(sys.argv[3])
r = size / 2
rows = []
for y in range(size):
    row = bytearray(b'\0')
    for x in range(size):
        inside = (x + 0.5 - r) ** 2 + (y + 0.5 - r) ** 2 <= r * r
        row += colour + (b'\xff' if inside else b'\0')
    rows.append(bytes(row))


def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)


with open(path, 'wb') as f:
    f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(b''.join(rows))) + chunk(b'IEND', b''))
