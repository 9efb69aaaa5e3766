/*
 * Pooled wrapper that passes calls to another InputStream. An IOException from read or skip
 * becomes an end-of-stream result and is kept for getException. Callers take an instance from
 * obtain, read from it, check getException and then call release. Release clears both fields and
 * puts the instance back in the shared pool for reuse. The calls to available, close, mark,
 * markSupported and reset are passed straight through and can still throw.
 */
package com.privetix.utilitytools.Activitys.util;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class ExceptionCatchingInputStream extends InputStream {
  /**
   * Every access goes through a lock on the queue itself, in obtain and in release, because
   * instances are shared across callers.
   */
  private static final Queue<ExceptionCatchingInputStream> POOL = Util.createQueue(0);
  private InputStream wrapped;
  private IOException exception;

  public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
    ExceptionCatchingInputStream result;
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new ExceptionCatchingInputStream();
    }
    result.setStream(toWrap);
    return result;
  }

  ExceptionCatchingInputStream() {
    // Do nothing.
  }

  public IOException getException() {
    return exception;
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  /**
   * After this call the instance may be handed to another caller, so it must not be used again.
   * With wrapped set to null, any further delegating call throws NullPointerException.
   */
  public void release() {
    wrapped = null;
    exception = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  void setStream(InputStream toWrap) {
    wrapped = toWrap;
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  @Override
  public void mark(int readLimit) {
    wrapped.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read() {
    int result;
    try {
      result = wrapped.read();
    } catch (IOException e) {
      // Only the latest exception is kept; a later failure overwrites an earlier one.
      exception = e;
      result = -1;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer) {
    int result;
    try {
      result = wrapped.read(buffer);
    } catch (IOException e) {
      exception = e;
      result = -1;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int offset, int byteCount) {
    int result;
    try {
      result = wrapped.read(buffer, offset, byteCount);
    } catch (IOException e) {
      exception = e;
      result = -1;
    }
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) {
    long result;
    try {
      result = wrapped.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      // Returns 0 rather than -1 because skip reports a count of bytes skipped, so a failure looks
      // like nothing was skipped.
      result = 0;
    }
    return result;
  }
}
