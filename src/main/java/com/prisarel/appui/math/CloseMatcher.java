/*
 * Finds the index in an ascending int array whose value is nearest a target. It clamps to the
 * ends, then runs a binary search that stops as soon as the target falls between two neighbours.
 */
package com.prisarel.appui.math;

public class CloseMatcher {


  /***
   * assume list is sorted ascending
   */
  public static int findClosest(int[] list, int value) {

    int lo = 0;
    int hi = list.length;

    // An empty array throws ArrayIndexOutOfBoundsException here.
    if (value <= list[0]) {
      return 0;
    }

    if (value >= list[list.length - 1]) {
      return list.length - 1;
    }

    int key = 0;
    while (lo < hi) {
      key = (lo + hi) / 2;

      if (list[key] == value) {
        return key;
      } else if (value < list[key]) {

        // For {10,20,30} and 24, the first probe is key 1. Since 24 lies between 20 and 30,
        // getClosest compares 4 against 6 and returns 1.
        if (key > 0 && value > list[key - 1]) {
          return getClosest(list, key - 1, key, value);
        }

        hi = key;
      } else {

        if (key < list.length - 1 && value < list[key + 1]) {
          return getClosest(list, key, key + 1, value);
        }

        lo = key + 1;
      }
    }

    return key;
  }

  private static int getClosest(int[] list,  int lo, int hi, int value) {

    // Ties go to the lower index. For example, 25 between 20 and 30 gives 5 <= 5, so lo is
    // returned.
    if ((value - list[lo]) <= (list[hi] - value)) {
      return lo;
    }

    return hi;
  }
}
