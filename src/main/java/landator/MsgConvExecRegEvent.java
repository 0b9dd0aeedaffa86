/*
 * Handles a RegEvent passed in data.transfer by building an Updater with a fixed ball type and
 * match pair. The Updater's Attr holds a remark plus the event's Data node, and it is added to
 * data.messageOut. Without a transfer list or a RegEvent in it, only a log line is written.
 */
package landator;

import java.util.ArrayList;

import sygr.pots.extensions.Attr;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.PluginUtilInterface;
import sygr.pots.extensions.RegEvent;
import sygr.pots.extensions.Updater;

public class MsgConvExecRegEvent implements PluginInterface {
    /**
     * This prefix differs from the other plugins' prefix, so these log entries can be told apart.
     */
    private String LOGPREFIX = "ExecuteRegEvent: ";
    /**
     * Fixed type for every Updater this plugin produces.
     */
    private String BALLTYPE = "RegevTest";
    
    @Override
    public void execute(PluginData data, PluginUtilInterface util) {
        if(data==null) return;
        if(util==null) return;
        
        if(data.transfer==null) {
            util.log(LOGPREFIX + "no data.transfer." );
            return;
        }
        RegEvent re = null;
        boolean gotit = false;
        
        // The loop never breaks, so when several RegEvent items are present, the last one is used.
        for(Object item: data.transfer) {
            if( item instanceof RegEvent ) {
                re = (RegEvent)item;
                gotit = true;
            }
        }
        if(!gotit){
            util.log(LOGPREFIX + "data.transfer does not contain RegEvent" );
            return;
        }
        util.log(LOGPREFIX + "got the event, prepare Updater" );
        Updater up = new Updater();
        up.setType(BALLTYPE);
        up.setThrough(true);
        // The match pair is constant, so every run targets the same match regardless of which
        // event fired.
        up.setMatchkey("RegEvExec");
        up.setMatchval("RegEvExec");
        Attr attr = new Attr();
        // The arguments are (node, value, location): the text goes under the location "remark".
        util.setNodeValue(attr, "This is coming from the plugin test", "remark");
        // Copy the Data part of the RegEvent into it
        util.setNode(attr, re.getData(), "Data from the RegEvent" );
        up.setAttr(attr);
        util.log(LOGPREFIX + "adding Updater to data.messageOut" );
        data.messageOut.addUpdater(up);
        util.log(LOGPREFIX + "done." );
    }
    
    /**
     * Intentionally empty; the plugin keeps no configuration to reload.
     */
    @Override
    public void reloadConfig(ArrayList<String> changes, PluginUtilInterface util){
    }
    
}
