package com.privetix.utilitytools.Activitys.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that allows the caller to set an expected size and will throw an
 * {@link java.io.IOException} if the end of the stream is reached before that number of bytes
 * has been read.
 */
public final class ContentLengthInputStream extends FilterInputStream {

  private final long expectedLength;
  private int bytesRead;

  /**
   * Returns an input stream wrapping the given {@link InputStream} and setting the given
   * expected length that will be confirmed when the end of the stream is reached if the
   * expected length is greater than 0.
   *
   * @param other  The InputStream to wrap.
   * @param length The expected length of data to be read from the stream, or 0 to disable.
   */
  public static InputStream wrap(InputStream other, long length) {
    return new ContentLengthInputStream(other, length);
  }

  ContentLengthInputStream(InputStream in, long length) {
    super(in);
    this.expectedLength = length;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream reports. For
    // example, expected 100, read 40, in.available() 10 gives 60.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    return onBytesRead(super.read());
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    // Goes through the three-argument overload so the bytes are counted there.
    return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    return onBytesRead(super.read(buffer, byteOffset, byteCount));
  }

  private int onBytesRead(int newBytesRead) throws IOException {
    // A negative value is end of stream. Only then is the total compared against the expected
    // length.
    if (newBytesRead >= 0) {
      bytesRead += newBytesRead;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException(
              "Failed to read all expected data"
                      + ", expected: " + expectedLength
                      + ", but read: " + bytesRead);
    }
    return newBytesRead;
  }
}
