// Stand-in for the MPAndroidChart class XAxis (no registry serves that library): the x axis, drawn at
// the top or bottom (for a horizontal bar chart: right or left), labels optionally slanted.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float degrees) {
        labelRotationAngle = degrees;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    // The charts always keep x labels inside their width, so this only accepts the setting.
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
