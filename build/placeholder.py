"""Writes a plain placeholder image: one solid shape (a filled rectangle or circle) in one colour
on a transparent ground, as a PNG. Usage: placeholder.py OUT.png WIDTH HEIGHT RRGGBB [rect|circle]"""
import struct
import sys
import zlib


def write_png(path, width, height, rgb, shape):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    for y in range(height):
        row = bytearray(b'\x00')
        for x in range(width):
            inside = True
            if shape == 'circle':
                dx, dy = x + 0.5 - width / 2, y + 0.5 - height / 2
                inside = (dx * dx) / (width * width / 4) + (dy * dy) / (height * height / 4) <= 1
            row += bytes((r, g, b, 255)) if inside else b'\x00\x00\x00\x00'
        rows.append(bytes(row))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(b''.join(rows))) + chunk(b'IEND', b''))


if __name__ == '__main__':
    out, w, h, colour = sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), sys.argv[4]
    write_png(out, w, h, colour, sys.argv[5] if len(sys.argv) > 5 else 'rect')
