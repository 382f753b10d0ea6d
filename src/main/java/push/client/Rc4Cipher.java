/*
 * Implements the RC4 stream cipher. init runs the full key schedule over a 256-byte state, and
 * nextByte yields keystream bytes that xorStream and cryptRange XOR into data, so the same call
 * both encrypts and decrypts. Each static helper builds a fresh cipher, so its keystream always
 * starts from the key's first output byte. initState can also stop the schedule early and log the
 * partial state.
 */
package push.client;

import logging.Logger;

import app.connection.StringUtils;

public class Rc4Cipher {

	public static int defaultKeyBits = 8;

	// j value the next key-scheduling step would produce; only computed for partial schedules
	public int l = -666;

	public byte[] state = new byte[256];

	public int j = 0;

	public int i = 0;


	/**
	 * Maps a signed byte to 0..255 so it can be summed or used as an index; for example, -1
	 * becomes 255.
	 */
	public static int toUnsigned(byte v) {
		return (v >= 0) ? (int) v : (int) v + 256;
	}

	public static void swap(byte[] array, int i, int j) {
		byte temp = array[i];
		array[i] = array[j];
		array[j] = temp;
	}

	public static byte[] keyWithSuffix(String prefix, String suffix) {
		byte[] prefixBytes = StringUtils.toBytes(prefix);
		byte[] suffixBytes = suffix.getBytes();

		// The length is the prefix, plus one separator, plus the suffix. For example, a 3-byte
		// prefix and the suffix "ab" give 6 bytes, with '_' at index 3.
		byte[] result = new byte[prefixBytes.length + 1 + suffixBytes.length];

		int idx = 0;
		for (int i = 0; i < prefixBytes.length; i++, idx++) {
			result[idx] = prefixBytes[i];
		}
		result[idx] = '_';
		idx++;
		for (int i = 0; i < suffixBytes.length; i++, idx++) {
			result[idx] = suffixBytes[i];
		}
		return result;
	}

	public static byte[] cryptWithKey(byte[] key, String s) {
		return xorStream(key, StringUtils.toBytes(s));
	}

	public static byte[] xorStream(byte[] xorKey, byte[] data) {
		final byte[] output = new byte[data.length];
		final Rc4Cipher cipher = new Rc4Cipher();
		cipher.init(xorKey);
		cipher.resetIndices();
		for (int i = 0; i < data.length; i++) {
			output[i] = (byte) (data[i] ^ cipher.nextByte());
		}
		return output;
	}

	public final void resetIndices() {
		i = 0;
		j = 0;
	}

	/**
	 * @return next byte from RC4 cipher
	 */
	public byte nextByte() {
		// This is the RC4 output step. It advances i, adds S[i] to j, swaps the two entries and
		// returns S[(S[i]+S[j]) mod 256].
		i = (i + 1) % 256;
		j = (j + Rc4Cipher.toUnsigned(state[i])) % 256;
		Rc4Cipher.swap(state, i, j);

		int k = (Rc4Cipher.toUnsigned(state[i]) + Rc4Cipher.toUnsigned(state[j])) % 256;
		return state[k];
	}


	public final void initState(int n, byte[] key, boolean hex) {
		final int keyLength = key.length;

		for (i = 0; i < 256; i++) {
			state[i] = (byte) i;
		}

		j = 0;
		i = 0;
		while (i < n) {
			j = (j + Rc4Cipher.toUnsigned(state[i]) + Rc4Cipher.toUnsigned(key[i % keyLength])) % 256;
			Rc4Cipher.swap(state, i, j);

			i++;
		}

		// When n is 256 the schedule is complete and state[n] would be out of bounds, so l keeps
		// its initial value.
		if (n != 256) {
			l = (j + Rc4Cipher.toUnsigned(state[n]) + Rc4Cipher.toUnsigned(key[n % keyLength])) % 256;
		}

		if (hex) {
			StringBuilder sb = new StringBuilder();
			sb.append("S_").append(n - 1).append(":");
			for (int i = 0; i <= n; i++) {
				sb.append(" ").append(Rc4Cipher.toUnsigned(state[i]));
			}
			sb.append("   j_").append(n - 1).append("=").append(j).append("   j_").append(n).append("=").append(l)
					.append("   S_").append(n - 1).append("[j_").append(n - 1).append("]=")
					.append(Rc4Cipher.toUnsigned(state[j])).append("   S_").append(n - 1).append("[j_").append(n).append("]=")
					.append(Rc4Cipher.toUnsigned(state[l]));
			if (state[1] != 0) {
				sb.append("   S[1]!=0");
			}
			Logger.debug(sb.toString());
		}
	}

	public final void init(byte[] key) {
		initState(256, key, false);
	}

	public static byte[] cryptRange(byte[] key, byte[] input, boolean inPlace, int start, int len) {
		// Rejects ranges that run past the end. For example, on 10 bytes, start 8 with len 3 fails
		// because 11 exceeds 10.
		if (start < 0 || start > input.length || start + len > input.length) {
			throw new IllegalArgumentException("start = " + start + " len = " + len);
		}
		byte[] output;
		int offset;
		// Out of place, it returns a new len-byte array. In place, it overwrites input from start
		// and returns input itself.
		if (!inPlace) {
			output = new byte[len];
			offset = 0;
		} else {
			output = input;
			offset = start;
		}
		Rc4Cipher cipher = new Rc4Cipher();
		cipher.init(key);
		cipher.resetIndices();
		for (int i = 0; i < len; i++) {
			output[offset + i] = (byte) (input[start + i] ^ cipher.nextByte());
		}
		return output;
	}
}
