/*
 * Declares the one binding-variable id, zero, named _all, used by the mapper.
 */
package com.ixnedex.vipulselfcare;

public class BR {
  public static final int _all = 0;
}
