/*
 * Reads big-endian values in order from a byte array, advancing m_Index. When too few bytes
 * remain, the fixed-size reads return 0 and leave the position unchanged.
 */
package com.utils;

public class BufferReader {
	private byte[] m_Data;
	private int m_Length;
	private int m_Index;

	public BufferReader(byte[] data) {
		m_Data = data;
		m_Length = data.length;
		m_Index = 0;
	}

	public byte readByte() {
		if (m_Index + 1 > m_Length) {
			return 0;
		}
		return this.m_Data[m_Index++];
	}

	public short readShort() {
		if (m_Index + 2 > m_Length) {
			return 0;
		}
		// The first byte is the high byte: 0x12 followed by 0x34 gives 0x1234.
		return (short) (((this.m_Data[m_Index++] & 0xff) << 8) | (this.m_Data[m_Index++] & 0xff));
	}

	public byte[] readBytes() {
		// Returns the rest of the array and moves the position to the end; at the end this is an
		// empty array.
		byte[] bytes = new byte[m_Length - m_Index];
		System.arraycopy(this.m_Data, m_Index, bytes, 0, bytes.length);
		m_Index = m_Length;
		return bytes;
	}

	/**
	 * Returns null, and moves nothing, if fewer than size bytes remain.
	 */
	public byte[] readBytes(int size) {
		if (m_Index + size > m_Length) {
			return null;
		}
		byte[] bytes = new byte[size];
		System.arraycopy(this.m_Data, m_Index, bytes, 0, bytes.length);
		m_Index += size;
		return bytes;
	}
}
