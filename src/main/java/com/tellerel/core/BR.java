package com.tellerel.core;

/** Hand-written equivalent of the data-binding compiler's BR class: ids of the layout variables. */
public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int text = 2;
}
