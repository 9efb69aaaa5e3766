/*
 * Glide Key that wraps a non-null string. It feeds the string's UTF-8 bytes into the disk cache
 * digest, and it defines equality and hashing by the string alone, so two instances with equal
 * text count as the same key.
 */
package com.privetix.utilitytools.Activitys.signature;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class StringSignature implements Key {
  private final String signature;

  public StringSignature(String signature) {
    // Rejecting null here lets equals, hashCode and the digest update use the field without
    // checks.
    if (signature == null) {
      throw new NullPointerException("Signature cannot be null!");
    }
    this.signature = signature;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
    messageDigest.update(signature.getBytes("UTF-8"));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    StringSignature that = (StringSignature) o;

    return signature.equals(that.signature);
  }

  @Override
  public int hashCode() {
    return signature.hashCode();
  }

  @Override
  public String toString() {
    return "StringSignature{"
            + "signature='" + signature + '\'' + '}';
  }
}
