/*
 * Exposes a single permission name string as a compile-time constant.
 */
package com.dalridex.classes;

public final class Manifest {
  public final static class permission {
    public final static String C2D_MESSAGE = "com.example.christmas.songs.music.permission.C2D_MESSAGE";
  }
}
