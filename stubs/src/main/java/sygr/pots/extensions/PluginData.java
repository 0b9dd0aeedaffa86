// Stand-in for the host's plug-in API (see README): what the host hands a plug-in on each run.
package sygr.pots.extensions;

import java.util.ArrayList;

public class PluginData {
    public Message messageIn = new Message();
    public Message messageOut = new Message();
    public ArrayList<Object> transfer = new ArrayList<>();
}
