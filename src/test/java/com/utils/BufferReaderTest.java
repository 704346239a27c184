/*
 * Checks that BufferReader reads single bytes, byte runs and shorts in order, and what each read
 * gives once the data run out.
 */
package com.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BufferReaderTest {
	@Test
	public void readsFieldsInOrder() {
		BufferReader reader = new BufferReader(new byte[] { (byte) 0xF5, 0x01, (byte) 0xAA, (byte) 0xBB, 0x12, 0x34 });
		assertEquals((byte) 0xF5, reader.readByte());
		assertEquals(0x01, reader.readByte());
		assertArrayEquals(new byte[] { (byte) 0xAA, (byte) 0xBB }, reader.readBytes(2));
		// The bytes 0x12 then 0x34 give 0x1234, so a short is read high byte first.
		assertEquals(0x1234, reader.readShort());
		// Past the end, readByte and readShort give 0 and readBytes gives null.
		assertEquals(0, reader.readByte());
		assertEquals(0, reader.readShort());
		assertNull(reader.readBytes(1));
	}

	@Test
	public void readBytesMovesOnlyWhenItReturnsData() {
		BufferReader reader = new BufferReader(new byte[] { 0x01, 0x02, 0x03 });
		// Asking for four of three bytes gives null and leaves the position at the start, as the
		// next read of 0x01 shows.
		assertNull(reader.readBytes(4));
		assertEquals(0x01, reader.readByte());
		assertArrayEquals(new byte[] { 0x02, 0x03 }, reader.readBytes());
		assertEquals(0, reader.readByte());
	}
}
