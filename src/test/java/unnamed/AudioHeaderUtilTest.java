package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class AudioHeaderUtilTest {
    // Packs (value, bit count) pairs most significant bit first, padding the last byte with zeros.
    private static byte[] bits(long... fields) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            for (int b = (int) fields[i + 1] - 1; b >= 0; b--) {
                s.append((fields[i] >> b) & 1);
            }
        }
        byte[] out = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            out[i / 8] |= (byte) ((s.charAt(i) - '0') << (7 - i % 8));
        }
        return out;
    }

    @Test
    public void shortSizeFieldAt48kHzAddsASampleOnTheCounter() {
        // Sync 0xAC40, size 1000, version 0, sequence counter 6, no wait frames, 48 kHz, index 8.
        SyncFrameInfo info = AudioHeaderUtil.parseHeader(new BitReader(bits(0xAC40, 16, 1000, 16, 0, 2, 6, 10, 0, 1, 1, 1, 8, 4)));
        assertEquals(1004, info.frameSize);
        assertEquals(48000, info.sampleRate);
        assertEquals(801, info.sampleCount);
    }

    @Test
    public void escapedSizeWithCrcSyncWordAt44kHz() {
        // Sync 0xAC41, escape, 24-bit size 70000, version 3 with two extension steps, wait frames
        // 1 (two more bits), 44.1 kHz, index 13; then an index 44.1 kHz does not allow.
        SyncFrameInfo info = AudioHeaderUtil.parseHeader(new BitReader(bits(0xAC41, 16, 0xFFFF, 16, 70000, 24,
                3, 2, 1, 2, 1, 1, 2, 2, 0, 1, 0, 10, 1, 1, 1, 3, 0, 2, 0, 1, 13, 4)));
        assertEquals(70009, info.frameSize);
        assertEquals(44100, info.sampleRate);
        assertEquals(2048, info.sampleCount);
        assertEquals(0, AudioHeaderUtil.parseHeader(new BitReader(bits(0xAC40, 16, 10, 16, 0, 2, 0, 10, 0, 1, 0, 1, 7, 4))).sampleCount);
    }

    @Test
    public void writtenHeaderReadsBack() {
        ByteReader header = new ByteReader();
        AudioHeaderUtil.writeFrameHeader(0x012345, header);
        assertArrayEquals(new byte[] {(byte) 0xAC, 0x40, -1, -1, 0x01, 0x23, 0x45}, header.data);
        byte[] frame = Arrays.copyOf(header.data, 10);
        // Version 0, counter 0, no wait frames, 48 kHz, index 7 (960 samples).
        System.arraycopy(bits(0, 2, 0, 10, 0, 1, 1, 1, 7, 4), 0, frame, 7, 3);
        SyncFrameInfo info = AudioHeaderUtil.parseHeader(new BitReader(frame));
        assertEquals(0x012345 + 7, info.frameSize);
        assertEquals(960, info.sampleCount);
    }

    @Test
    public void singleConfigPicksIndexOnceAndRejectsShortLanguageTag() throws Exception {
        StreamConfig config = new StreamConfig();
        // Multiplier 3, no extra fields, presentation with asset 1 and no language tag.
        AudioHeaderUtil.parseSingleConfig(new BitReader(bits(3, 5, 0, 2, 0, 1, 1, 1, 1, 3, 0, 1)), config);
        AudioHeaderUtil.parseSingleConfig(new BitReader(bits(4, 5, 0, 2, 0, 1, 1, 1, 0, 3, 0, 1)), config);
        assertEquals(3, config.selectedIndex);
        // A language tag of 1 byte is malformed.
        assertThrows(MalformedStreamException.class, () -> AudioHeaderUtil.parseSingleConfig(
                new BitReader(bits(3, 5, 0, 2, 0, 1, 1, 1, 0, 3, 1, 1, 1, 6, 0, 8)), new StreamConfig()));
    }
}
