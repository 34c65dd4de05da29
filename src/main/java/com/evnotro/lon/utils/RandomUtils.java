/*
 * Returns a random int from start to end, both inclusive.
 */
package com.evnotro.lon.utils;

import java.util.Random;

public class RandomUtils {
    public static int randomInt(int start,int end) {
        Random random = new Random();
        return random.nextInt(end - start + 1) + start;
    }
}
