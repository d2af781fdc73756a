// Stand-in for Catnip's LerpedFloat: a value that animates; here it is set at once.
package net.createmod.catnip.animation;

public class LerpedFloat {
    private float value;

    public LerpedFloat setValue(double value) {
        this.value = (float) value;
        return this;
    }

    public float getValue() {
        return value;
    }
}
