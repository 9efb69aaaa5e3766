package com.privetix.utilitytools.Activitys.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * After mark(n), reads and skips are capped so no more than n bytes pass before reset(), which
 * keeps the mark valid.
 */
public class MarkLimitInputStream extends FilterInputStream {

    /**
     * Integer.MIN_VALUE means no mark is active, so reads are unlimited.
     */
    private int markLimit = Integer.MIN_VALUE;

    public MarkLimitInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Determines what the read limit should be given the intended number of bytes to read and the
     * current mark position/limit.
     *
     * @param bytesRead The number of bytes intended to be read.
     * @return The maximum number of bytes to read, or -1 if the limit has been reached.
     */
    private long calculateReadLimit(long bytesRead) {
        if (markLimit == 0) {
            // We've already read up to the mark limit.
            bytesRead = -1;
        } else if (markLimit != Integer.MIN_VALUE) {
            // Example: after mark(10), read(buf, 0, 64) asks for only 10 bytes. The next read then
            // returns -1.
            if (bytesRead > markLimit) {
                // There is a limit, but we haven't reached it yet.
                bytesRead = markLimit;
            }
        }
        return bytesRead;
    }

    /**
     * Update the marked position after reading some bytes from the stream or skipping some bytes.
     *
     * @param bytesRead The number of bytes that have been read from the stream or skipped.
     */
    private void updateMarkLimit(long bytesRead) {
        // An end-of-stream result of -1 does not use up any of the limit.
        if (markLimit != Integer.MIN_VALUE && bytesRead != -1) {
            markLimit -= bytesRead;
        }
    }

    @Override
    public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        }
        // Never reports more than the bytes left before the mark limit.
        return Math.min(markLimit, super.available());
    }

    @Override
    public void mark(int readLimit) {
        super.mark(readLimit);
        markLimit = readLimit;
    }

    @Override
    public int read() throws IOException {
        int readLimit = (int) calculateReadLimit(1);
        if (readLimit == -1) {
            return -1;
        }
        int result = super.read();
        updateMarkLimit(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        length = (int) calculateReadLimit(length);
        if (length == -1) {
            return -1;
        }
        int result = super.read(buffer, offset, length);
        updateMarkLimit(result);
        return result;
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        // Once reset() succeeds the cap is lifted until the next mark().
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = calculateReadLimit(byteCount);
        if (byteCount == -1) {
            // Once the limit is reached, skip reports -1.
            return -1;
        }
        long result = super.skip(byteCount);
        updateMarkLimit(result);
        return result;
    }
}
