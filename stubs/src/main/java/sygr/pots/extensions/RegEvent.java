// Stand-in for the host's plug-in API (see README): an event registered with the host, fired when its timestamp comes.
package sygr.pots.extensions;

import java.time.Instant;

public class RegEvent {
    private Instant timestamp;
    private String objectid;
    private String eventname;
    private String user;
    private String balltype;
    private String matchkey;
    private String matchval;
    private boolean through;
    private String msgconv;
    private int reinstate;
    private int reinrndplus;
    private int reinrndminus;
    private int reincount;
    private Attr data;

    public Instant getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Instant timestamp) {
        this.timestamp = timestamp;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getBalltype() {
        return balltype;
    }

    public void setBalltype(String balltype) {
        this.balltype = balltype;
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

    public boolean isThrough() {
        return through;
    }

    public void setThrough(boolean through) {
        this.through = through;
    }

    public String getMsgconv() {
        return msgconv;
    }

    public void setMsgconv(String msgconv) {
        this.msgconv = msgconv;
    }

    public int getReinstate() {
        return reinstate;
    }

    public void setReinstate(int reinstate) {
        this.reinstate = reinstate;
    }

    public int getReinrndplus() {
        return reinrndplus;
    }

    public void setReinrndplus(int reinrndplus) {
        this.reinrndplus = reinrndplus;
    }

    public int getReinrndminus() {
        return reinrndminus;
    }

    public void setReinrndminus(int reinrndminus) {
        this.reinrndminus = reinrndminus;
    }

    public int getReincount() {
        return reincount;
    }

    public void setReincount(int reincount) {
        this.reincount = reincount;
    }

    public Attr getData() {
        return data;
    }

    public void setData(Attr data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RegEvent timestamp=" + timestamp + " objectid=" + objectid + " eventname=" + eventname + " user=" + user
                + " balltype=" + balltype + " match=" + matchkey + "=" + matchval + " through=" + through + " msgconv=" + msgconv
                + " reinstate=" + reinstate + " reinrndplus=" + reinrndplus + " reinrndminus=" + reinrndminus + " reincount=" + reincount
                + System.lineSeparator() + (data==null ? "" : data.toString());
    }
}
