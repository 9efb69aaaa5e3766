/*
 * Gives Glide one cache Key per package, built from the app's versionCode, so a new versionCode
 * yields a different key. getSignature looks the key up in a static concurrent map by package name
 * and builds it through createSignature only on a miss.
 */
package com.privetix.utilitytools.Activitys.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cache that always returns the same Key for an application.
 */
public final class KeyCache {
  private static final ConcurrentHashMap<String, Key> CACHE = new ConcurrentHashMap<>();

  public static Key getSignature(Context context) {
    String packageName = context.getPackageName();

    Key signature = CACHE.get(packageName);
    if (signature == null) {
      Key newSignature = createSignature(context);
      // If two threads miss together, both build a key, but putIfAbsent keeps the first stored one
      // and both callers return that same key.
      signature = CACHE.putIfAbsent(packageName, newSignature);
      if (signature == null) {
        signature = newSignature;
      }
    }

    return signature;
  }

  private static Key createSignature(Context context) {
    PackageInfo info = null;
    try {
      info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // If the package lookup failed, a random UUID is used instead, so each key built that way
    // differs from every other.
    String versionCode = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID()
            .toString();

    return new StringSignature(versionCode);
  }
}
