#!/usr/bin/env python3
# Stand-in data for the themes server (see stubs/java/host/ThemesServer.java): writes the tiny media files it
# serves from files/: one solid-colour 32x32 PNG per colour, a short silent WAV per ringtone and, as there is no
# video encoder here, per video theme a minimal MP4 container (ftyp + moov with an empty movie header, no track).
import struct, wave, zlib, os

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'files')
COLOURS = {'red': (220, 40, 40), 'green': (40, 180, 80), 'blue': (40, 90, 220), 'orange': (240, 150, 30),
           'grey': (128, 128, 128), 'white': (250, 250, 250), 'black': (10, 10, 10), 'purple': (130, 50, 200)}

def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

def png(rgb, size=32):
    rows = b''.join(b'\0' + bytes(rgb) * size for _ in range(size))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))

def box(kind, data):
    return struct.pack('>I', 8 + len(data)) + kind + data

def mp4():
    mvhd = struct.pack('>B3xIIII', 0, 0, 0, 1000, 1000) + struct.pack('>IH10x', 0x10000, 0x100) \
        + struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000) + bytes(24) + struct.pack('>I', 1)
    return box(b'ftyp', b'isom' + struct.pack('>I', 512) + b'isomiso2mp41') + box(b'moov', box(b'mvhd', mvhd))

os.makedirs(OUT, exist_ok=True)
for name, rgb in COLOURS.items():
    open(os.path.join(OUT, name + '.png'), 'wb').write(png(rgb))
for name in ('chime', 'bell'):
    with wave.open(os.path.join(OUT, name + '.wav'), 'wb') as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000); w.writeframes(b'\x80' * 800)
for name in ('wave', 'glow'):
    open(os.path.join(OUT, name + '.mp4'), 'wb').write(mp4())
