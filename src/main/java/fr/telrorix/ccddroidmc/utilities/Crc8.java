/*
 * Computes an 8-bit CRC over a byte range, one bit at a time. The shorter overloads fill in the
 * whole array, a zero offset or the default seed, then call the four-argument form.
 */
package fr.telrorix.ccddroidmc.utilities;

public class Crc8 {
    // CRC-8 with polynomial 0x1D, computed bit by bit
    public static byte GetCrc(byte[] bytes,int offset,int length,byte seed) {
        byte crc=seed;
        // Zero length returns the seed unchanged. A range past the array end throws
        // ArrayIndexOutOfBoundsException.
        for (int i=offset; i<offset+length; i++) {
            crc ^= bytes[i];
            for(int k=0 ; k<8 ;k++)
                crc = (byte)((crc & 0x80)!=0?(crc << 1)^0x1D : crc << 1);
        }
        return crc;
    }
    public static byte GetCrc(byte[] bytes)
     {
         return GetCrc(bytes, 0, bytes.length, (byte)(0xC7));
     }
    public static byte GetCrc(byte[] bytes, int length)
     {
         return GetCrc(bytes, 0, length, (byte)(0xC7));
     }
    public static byte GetCrc(byte[] bytes, int offset, int length)
     {
         return GetCrc(bytes, offset, length, (byte)(0xC7));
     }
    public static byte GetCrc(byte[] bytes, byte seed)
     {
         return GetCrc(bytes, 0, bytes.length, seed);
     }

}
