// Stand-in for the host's plug-in API (see README): a typed value, "INT" or "DTM".
package sygr.pots.extensions;

import java.time.Instant;

public class ValueObject {
    private String type;
    private int integerval;
    private Instant instantval;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIntegerval() {
        return integerval;
    }

    public void setIntegerval(int integerval) {
        this.integerval = integerval;
    }

    public Instant getInstantval() {
        return instantval;
    }

    public void setInstantval(Instant instantval) {
        this.instantval = instantval;
    }
}
