"""Tiny PNG and nine-patch writers (zlib + struct only)."""
import struct
import zlib


def _chunk(kind, data):
    c = struct.pack('>I', len(data)) + kind + data
    return c + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)


def png_rgba(w, h, pixel):
    """pixel(x, y) -> (r, g, b, a)."""
    raw = b''
    for y in range(h):
        raw += b'\x00' + b''.join(bytes(pixel(x, y)) for x in range(w))
    return (b'\x89PNG\r\n\x1a\n' + _chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) +
            _chunk(b'IDAT', zlib.compress(raw, 9)) + _chunk(b'IEND', b''))


def solid(rgb, size=8):
    r, g, b = rgb
    return png_rgba(size, size, lambda x, y: (r, g, b, 255))


def ninepatch(rgb, size=10):
    """A nine-patch: 1px frame, black stretch marks on the top and left edges, content on right/bottom."""
    r, g, b = rgb
    last = size - 1

    def px(x, y):
        if y == 0:
            return (0, 0, 0, 255) if 3 <= x <= last - 3 else (0, 0, 0, 0)
        if x == 0:
            return (0, 0, 0, 255) if 3 <= y <= last - 3 else (0, 0, 0, 0)
        if y == last:
            return (0, 0, 0, 255) if 2 <= x <= last - 2 else (0, 0, 0, 0)
        if x == last:
            return (0, 0, 0, 255) if 2 <= y <= last - 2 else (0, 0, 0, 0)
        return (r, g, b, 255)
    return png_rgba(size, size, px)
