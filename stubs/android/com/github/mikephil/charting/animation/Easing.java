// Stand-in for the MPAndroidChart class Easing (no registry serves that library): the easing names
// passed to animateX/animateY. The stand-in charts do not animate, so these are only names.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutQuad }
}
