/*
 * Parses a port path, a baud rate and hex frames from the arguments, sends each frame in turn and
 * waits up to a second for a whole frame to come back. The receive listener copies each chunk into
 * a ByteQueue, takes out every complete frame, prints its fields and sets the event that the send
 * loop waits on.
 */
package example;

import com.io.Ports.SerialPort;
import com.utils.AutoResetEvent;
import com.utils.BufferReader;
import com.utils.ByteQueue;
import com.utils.OnDataReceiveListener;

/**
 * Sends frames given in hex to a serial port and prints the frames that come back.
 * Arguments: port path, baud rate, then one or more frames in hex.
 */
public class Example {
	public static void main(String[] args) throws InterruptedException {
		SerialPort port = new SerialPort(args[0], Integer.parseInt(args[1]));
		final ByteQueue queue = new ByteQueue();
		final AutoResetEvent received = new AutoResetEvent(true);
		port.setOnDataReceiveListener(new OnDataReceiveListener() {
			@Override
			public void onDataReceive(byte[] buffer, int size) {
				// Only the first size bytes of buffer are valid, so they are copied into an array
				// of exactly that length before queueing.
				byte[] data = new byte[size];
				System.arraycopy(buffer, 0, data, 0, size);
				queue.Enqueue(data);
				// One chunk can complete more than one frame, so frames are taken out until find
				// reports none left.
				while (queue.find()) {
					byte[] frame = queue.Dequeue();
					BufferReader reader = new BufferReader(frame);
					// The header byte is skipped; a frame F5 01 12 34 00 00 00 00 prints cmd 0x01,
					// value 0x1234, length 8.
					reader.readByte();
					int cmd = reader.readByte() & 0xff;
					int value = reader.readShort() & 0xffff;
					System.out.println(String.format("frame: cmd 0x%02X, value 0x%04X, length %d",
							cmd, value, frame.length));
					received.Set();
				}
			}
		});
		if (!port.Open()) {
			System.out.println("could not open port " + args[0]);
			System.exit(1);
		}
		for (int i = 2; i < args.length; i++) {
			// Clearing the event first drops any signal left by an earlier reply, so the wait
			// below ends only on a frame that arrives after this send.
			received.Reset();
			port.Send(hexToBytes(args[i]));
			if (!received.WaitOne(1000)) {
				System.out.println("no frame came back for " + args[i]);
			}
		}
		port.Close();
	}

	private static byte[] hexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// Each pair of hex digits becomes one byte, so "0AFF" gives 0x0A and 0xFF; a trailing
			// odd digit is dropped by the halved length.
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}
}
