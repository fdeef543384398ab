package com.elvaro.plugin;

/**
 * Objects of this class are never instantiated. It is a container class for the
 * manifest constants that are parsed from AndroidManifest.xml.
 */
public final class Manifest {
  /**
   * This value is expected to match the permission declared in AndroidManifest.xml.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.aefishing2.permission.C2D_MESSAGE";
  }
}
