/*
 * Reads OBJECTID, EVENTNAME, MATCHKEY and MATCHVAL lines from a text message body and asks
 * util.deleteRegisteredEvent to remove the matching registered event. The fields are parsed with
 * the same line and ";" splitting as the creation plugin. Empty optional values are only logged,
 * while an empty EVENTNAME or any exception stops before the delete call. The boolean result is
 * only logged.
 */
package landator;

import java.util.ArrayList;
import java.util.Collections;

import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.PluginUtilInterface;
import sygr.pots.extensions.RegEvent;

public class MsgConvDeleteRegEvent implements PluginInterface {
    private String LOGPREFIX = "LandaTor: ";
    
    @Override
    public void execute(PluginData data, PluginUtilInterface util) {
        if(data==null) return;
        if(util==null) return;
        
        if(data.messageIn==null || data.messageIn.getContent()==null || data.messageIn.getContent().equals("")) {
            util.log(LOGPREFIX + "no content arrived.");
            return;
        }
        // The RegEvent is only a holder for the four values; it is never passed on as a whole.
        RegEvent re = new RegEvent();
        String pts[];
        ArrayList<String> lines = new ArrayList();
        
        try {
            pts = data.messageIn.getContent().split("\\R");
            Collections.addAll(lines, pts);
        }
        catch(Exception e) {
            util.log(LOGPREFIX + "content could not split into lines.");
            return;
        }
        if(lines ==null || lines.size()==0) {
            util.log(LOGPREFIX + "no lines received.");
            return;
        }
        for(String line : lines ) {
            try {
                // Trailing empty fields are dropped, so "MATCHKEY;" has length 1 and is reported
                // as not set.
                pts = line.split(";");
                if(pts==null || pts.length==0 ) continue;
                
                if(pts[0].equals("OBJECTID")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "OBJECTID is not set");
                    }else {
                        util.log(LOGPREFIX + "OBJECTID = " + pts[1] );
                        re.setObjectid(pts[1]);
                    }
                }
                // An EVENTNAME line with no value aborts, but a body with no EVENTNAME line at all
                // still reaches the delete call.
                if(pts[0].equals("EVENTNAME")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "EVENTNAME is missing, cannot create RegEvent");
                        return;
                    }else {
                        util.log(LOGPREFIX + "EVENTNAME = " + pts[1] );
                        re.setEventname(pts[1]);
                    }
                }
                if(pts[0].equals("MATCHKEY")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "MATCHKEY is not set");
                    }else {
                        util.log(LOGPREFIX + "MATCHKEY = " + pts[1] );
                        re.setMatchkey(pts[1]);
                    }
                }
                if(pts[0].equals("MATCHVAL")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "MATCHVAL is not set");
                    }else {
                        util.log(LOGPREFIX + "MATCHVAL = " + pts[1] );
                        re.setMatchval(pts[1]);
                    }
                }
                
            }catch( Exception e) {
                util.log(LOGPREFIX + "line not understandable: " + line );
                return;
            }
            
        }
        
        util.log(LOGPREFIX + "Calling util.deleteRegisteredEvent(objkey, evtname, mkey, mval)" );
        // Fields that no line set are passed as whatever the RegEvent getters return for an
        // untouched object.
        boolean result = util.deleteRegisteredEvent(re.getObjectid(),re.getEventname(), re.getMatchkey(), re.getMatchval());
        util.log(LOGPREFIX + "Returned, result is: "  + result);
        // true means the util reported a deletion; false covers every other outcome without
        // telling them apart.
        if(result) {
            util.log(LOGPREFIX + "RegEvent successfully deleted" );
        }else {
            util.log(LOGPREFIX + "ERROR deleting regev.");
        }
        
        
    }
    
    /**
     * Intentionally empty; the plugin keeps no configuration to reload.
     */
    @Override
    public void reloadConfig(ArrayList<String> changes, PluginUtilInterface util){
    }

}
