// Stand-in for the host's plug-in API (see README): one more match pair of a Creator.
package sygr.pots.extensions;

public class ExtraMatch {
    private String matchkey;
    private String matchval;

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

    @Override
    public String toString() {
        return matchkey + "=" + matchval;
    }
}
