/*
 * Reads fields from a bit-packed audio sync frame header and its presentation config, and writes a
 * matching seven-byte frame header. parseHeader derives total frame size, sample rate and samples
 * per frame; the config parsers mostly skip bits, keeping only a channel count or selected index
 * in the shared StreamConfig, and both call skipLanguageTag for optional tags.
 */
package unnamed;

public abstract class AudioHeaderUtil {
   public static final int[] FRAME_SIZE_TABLE = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

   public static SyncFrameInfo parseHeader(BitReader data) {
      int syncWord = data.readBits(16);
      int frameSize = data.readBits(16);
      int headerSize;
      if (frameSize == 65535) {
         frameSize = data.readBits(24);
         headerSize = 7;
      } else {
         headerSize = 4;
      }

      // The total adds the header to the coded size: a field of 1000 gives 1004, while the 65535
      // escape reads 24 bits, so 70000 gives 70007; sync word 44097 adds 2 more.
      frameSize += headerSize;
      // 0xAC41 sync word
      if (syncWord == 44097) {
         frameSize += 2;
      }

      // A 2-bit value of 3 starts a variable-length extension: 2 more bits are read for as long as
      // each following flag bit is set.
      if (data.readBits(2) == 3) {
         do {
            data.readBits(2);
         } while (data.readBit());
      }

      int sequenceCounter = data.readBits(10);
      if (data.readBit() && data.readBits(3) > 0) {
         data.skipBits(2);
      }

      boolean is48kHz = data.readBit();
      int rate = is48kHz ? 48000 : 44100;
      int frameRateIndex = data.readBits(4);
      int samplesPerFrame;
      // At 44100 Hz only index 13 is valid; at 48000 Hz indices 0 to 13 read the table, and some
      // rise by one with sequenceCounter % 5: index 8 (800) with counter 6 gives case 1 and 801.
      // Any other case yields 0 samples.
      if (rate == 44100 && frameRateIndex == 13) {
         samplesPerFrame = FRAME_SIZE_TABLE[frameRateIndex];
      } else if (rate == 48000 && frameRateIndex < 14) {
         samplesPerFrame = FRAME_SIZE_TABLE[frameRateIndex];
         switch(sequenceCounter % 5) {
            case 1:
            case 3:
               if (frameRateIndex == 3 || frameRateIndex == 8) {
                  ++samplesPerFrame;
               }
               break;
            case 2:
               if (frameRateIndex == 8 || frameRateIndex == 11) {
                  ++samplesPerFrame;
               }
               break;
            case 4:
               if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                  ++samplesPerFrame;
               }
               break;
            default:
               break;
         }
      } else {
         samplesPerFrame = 0;
      }

      return new SyncFrameInfo(rate, frameSize, samplesPerFrame);
   }

   public static void skipLanguageTag(BitReader data) throws MalformedStreamException {
      int tagBytesNumber = data.readBits(6);
      // Accepts 2 to 42 tag bytes and skips them whole, so 5 skips 40 bits; any other count
      // throws.
      if (tagBytesNumber >= 2 && tagBytesNumber <= 42) {
         data.skipBits(tagBytesNumber * 8);
      } else {
         throw MalformedStreamException.malformed(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", tagBytesNumber));
      }
   }

   public static void parseMultiConfig(BitReader data, StreamConfig config) throws MalformedStreamException {
      data.skipBits(2);
      boolean shortHeaderSizeField = data.readBit();
      int numPresentations = data.readBits(8);

      for(int pres = 0; pres < numPresentations; ++pres) {
         data.skipBits(2);
         if (data.readBit()) {
            data.skipBits(5);
         }

         if (shortHeaderSizeField) {
            data.skipBits(24);
         } else {
            if (data.readBit()) {
               if (!data.readBit()) {
                  data.skipBits(4);
               }

               // Six bits plus one, so 5 means 6 channels; with several presentations the last one
               // carrying this field wins.
               config.channelCount = data.readBits(6) + 1;
            }

            data.skipBits(4);
         }
      }

      if (data.readBit()) {
         data.skipBits(3);
         if (data.readBit()) {
            skipLanguageTag(data);
         }
      }

   }

   public static void parseSingleConfig(BitReader data, StreamConfig config) throws MalformedStreamException {
      int frameRateMultiplier = data.readBits(5);
      data.skipBits(2);
      if (data.readBit()) {
         data.skipBits(5);
      }

      if (frameRateMultiplier >= 7 && frameRateMultiplier <= 10) {
         data.skipBit();
      }

      if (data.readBit()) {
         int assetIndex = data.readBits(3);
         // selectedIndex is set at most once, by the first call that finds it still -1 with a
         // value up to 15 and asset index 0 or 1.
         if (config.selectedIndex == -1 && frameRateMultiplier >= 0 && frameRateMultiplier <= 15 && (assetIndex == 0 || assetIndex == 1)) {
            config.selectedIndex = frameRateMultiplier;
         }

         if (data.readBit()) {
            skipLanguageTag(data);
         }
      }

   }

   public static void writeFrameHeader(int frameSize, ByteReader frameHeader) {
      // Bytes 2 and 3 are 0xFF, the 65535 escape parseHeader checks, so the size comes from the
      // next 24 bits, big-endian: 0x012345 becomes 0x01, 0x23, 0x45.
      frameHeader.reset(7);
      byte[] frameHeaderData = frameHeader.data;

      frameHeaderData[0] = -84;
      frameHeaderData[1] = 64;
      frameHeaderData[2] = -1;
      frameHeaderData[3] = -1;
      frameHeaderData[4] = (byte)(frameSize >> 16 & 255);
      frameHeaderData[5] = (byte)(frameSize >> 8 & 255);
      frameHeaderData[6] = (byte)(frameSize & 255);
   }
}
