#!/usr/bin/env python3
"""Stand-in for a board on a serial line: a pseudo-terminal that writes back every byte it reads,
like a loopback plug. Prints the device path as its first line; with a path as its one argument it
also links that path to the device. Runs until it is killed."""
import os
import pty
import sys
import tty

master, slave = pty.openpty()
tty.setraw(slave)
path = os.ttyname(slave)
if len(sys.argv) > 1:
    if os.path.lexists(sys.argv[1]):
        os.remove(sys.argv[1])
    os.symlink(path, sys.argv[1])
print(path, flush=True)
# The slave stays open here, so a read waits for data rather than failing between two users.
while True:
    os.write(master, os.read(master, 1024))
