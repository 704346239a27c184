/*
 * Checks how ByteQueue finds frames that start with 0xF5: bytes before the header are skipped,
 * find stays false until the whole frame is in, and a buffer without a header is emptied.
 */
package com.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ByteQueueTest {
	@Test
	public void framesComeOutOnlyWhenWhole() {
		ByteQueue queue = new ByteQueue();
		queue.Enqueue(new byte[] { 0x00, 0x00, (byte) 0xF5, 0x01, 0x12, 0x34, 0, 0, 0, 0 });
		assertTrue(queue.find());
		assertArrayEquals(new byte[] { (byte) 0xF5, 0x01, 0x12, 0x34, 0, 0, 0, 0 }, queue.Dequeue());

		// After three junk bytes only five of the eight frame bytes are here, so the frame is not
		// complete until three more bytes arrive.
		queue.Enqueue(new byte[] { 0x00, 0x00, 0x00, (byte) 0xF5, 0x01, 0x12, 0x34, 0x00 });
		assertFalse(queue.find());
		queue.Enqueue(new byte[] { 0x00, 0x00, 0x00 });
		assertTrue(queue.find());
		assertArrayEquals(new byte[] { (byte) 0xF5, 0x01, 0x12, 0x34, 0, 0, 0, 0 }, queue.Dequeue());

		// With 0x31 as the second byte the whole frame is 207 bytes, so 206 bytes are one short.
		byte[] longFrame = new byte[207];
		longFrame[0] = (byte) 0xF5;
		longFrame[1] = 0x31;
		queue.Enqueue(Arrays.copyOf(longFrame, 206));
		assertFalse(queue.find());
		queue.Enqueue(new byte[] { 0 });
		assertTrue(queue.find());
		assertArrayEquals(longFrame, queue.Dequeue());
	}

	@Test
	public void bytesWithoutHeaderAreCleared() {
		ByteQueue queue = new ByteQueue();
		// Eight zero bytes hold no header, so find fails and every byte is dropped.
		queue.Enqueue(new byte[8]);
		assertFalse(queue.find());
		assertEquals(0, queue.getLength());
	}
}
