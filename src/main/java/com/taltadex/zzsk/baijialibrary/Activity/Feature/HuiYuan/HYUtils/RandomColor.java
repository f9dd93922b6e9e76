package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils;


import java.util.Random;

/**
 * Colours for member tags, drawn at random among strong colours that white text reads well on.
 */
public class RandomColor {
    private static final int[] COLORS = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB, 0xFF1E88E5,
            0xFF039BE5, 0xFF00897B, 0xFF43A047, 0xFF7CB342, 0xFFF4511E, 0xFF6D4C41};
    private final Random random = new Random();

    public int nextColor() {
        return COLORS[random.nextInt(COLORS.length)];
    }
}
