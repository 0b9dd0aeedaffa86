// Stand-in for the host's plug-in API (see README): a change the plug-in asks the host to make to matching pots.
package sygr.pots.extensions;

public class Updater {
    private String type;
    private boolean through;
    private String matchkey;
    private String matchval;
    private Attr attr;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isThrough() {
        return through;
    }

    public void setThrough(boolean through) {
        this.through = through;
    }

    public String getMatchkey() {
        return matchkey;
    }

    public void setMatchkey(String matchkey) {
        this.matchkey = matchkey;
    }

    public String getMatchval() {
        return matchval;
    }

    public void setMatchval(String matchval) {
        this.matchval = matchval;
    }

    public Attr getAttr() {
        return attr;
    }

    public void setAttr(Attr attr) {
        this.attr = attr;
    }

    @Override
    public String toString() {
        return "Updater type=" + type + " through=" + through + " match=" + matchkey + "=" + matchval
                + System.lineSeparator() + (attr==null ? "" : attr.toString());
    }
}
