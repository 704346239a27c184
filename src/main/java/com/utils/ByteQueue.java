/*
 * Collects received bytes and cuts them into frames that begin with 0xF5. The order of calls is
 * Enqueue, then find, then Dequeue only after find returns true. Frame length comes from the
 * command byte after the header: 0x31 gives 207 bytes, any other value gives 8.
 */
package com.utils;

public class ByteQueue {
	private List<Byte> m_buffer = new List<Byte>();

	public boolean find() {
		if (this.m_buffer.size() < 8){
			return false;
		}  
		// frame header byte
		int  HeadIndex = m_buffer.indexOf((byte)0xf5);
		if (HeadIndex == -1){
		    this.m_buffer.clear();
		    return false;
		}
		if (HeadIndex > 0){
			// Drops the bytes before the header, so the frame starts at index 0 and getCmd reads
			// the right byte.
			this.m_buffer.removeRange(0, HeadIndex);
		}
		int length = getLength();
		// True only once a whole frame is buffered; for command 0x31 that takes 207 bytes.
		if (length == 0 || m_buffer.size() < length) { 
			return false;
		}
	    return true;
	}

	public void Enqueue(byte[] buffer) {
		for(int i = 0 ; i < buffer.length ; i++)
		{
			this.m_buffer.add(buffer[i]);
		} 
		
	}
	
	public int getCmd(){
		if (this.m_buffer.size() >= 2)
			return (m_buffer.get(1) & 0xff);
		return 0;
	}

	public int getLength() {
		if (this.m_buffer.size() >= 8) {
		  switch (getCmd()) {
		  case 0x31:
			return 12 + 195;
		  default:
		    return 8;
		  }
		} else {
			return 0;
		}

	}

	public byte[] Dequeue() { 
		int length = getLength();
		// Needs find to have just returned true, otherwise fewer than length bytes may be
		// buffered.
		List<Byte> result = this.m_buffer.Take(length);
		this.m_buffer.removeRange(0, length);
		byte[] b_buffer = new byte[length];
		for(int i = 0 ; i < result.size() ; i++)
		{
			b_buffer[i] = result.get(i);
		} 
		return b_buffer;
	} 
 
}
