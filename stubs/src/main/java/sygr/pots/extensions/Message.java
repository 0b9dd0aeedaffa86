// Stand-in for the host's plug-in API (see README): a message in or out of a plug-in.
package sygr.pots.extensions;

import java.util.ArrayList;

public class Message {
    private String content;
    private ArrayList<Creator> creators = new ArrayList<>();
    private ArrayList<Updater> updaters = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<Creator> getCreators() {
        return creators;
    }

    public void addCreator(Creator cr) {
        creators.add(cr);
    }

    public ArrayList<Updater> getUpdaters() {
        return updaters;
    }

    public void addUpdater(Updater up) {
        updaters.add(up);
    }
}
