package com.privetix.utilitytools.Activitys.keys;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A key that writes its identity into a digest.
 */
public interface Key {

    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
