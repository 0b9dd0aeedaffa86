/*
 * Parses a text message body into a RegEvent and registers it through util.createRegisteredEvent.
 * The body is split into lines on any line break. Each line is split on ";", with field 0 as the
 * key and field 1 (or fields 1 and 2 for DATA) as values; lines whose key matches nothing are
 * ignored. Processing stops without creating anything in these cases: a TIMESTAMP line without a
 * value or with a value that does not parse as a DTM, an empty EVENTNAME or USER value, or any
 * exception while handling a line. Other empty values are only logged. The string returned by the
 * registration call decides whether an error or a success is logged.
 */
package landator;

import java.util.ArrayList;
import java.util.Collections;

import sygr.pots.extensions.Attr;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.PluginUtilInterface;
import sygr.pots.extensions.RegEvent;
import sygr.pots.extensions.ValueObject;

public class MsgConvCreateRegEvent implements PluginInterface {
    /**
     * Prepended to every log message so that this plugin's entries can be picked out of the shared
     * log.
     */
    private String LOGPREFIX = "LandaTor: ";
    
    @Override
    public void execute(PluginData data, PluginUtilInterface util) {
        if(data==null) return;
        if(util==null) return;
        
        // An empty body ends here, before any line handling, so no RegEvent is ever built for it.
        if(data.messageIn==null || data.messageIn.getContent()==null || data.messageIn.getContent().equals("")) {
            util.log(LOGPREFIX + "no content arrived.");
            return;
        }
        RegEvent re = new RegEvent();
        String pts[];
        ArrayList<String> lines = new ArrayList();
        
        try {
            // "\\R" matches every line-break sequence, including "\r\n", so bodies with CRLF and
            // LF endings split the same way.
            pts = data.messageIn.getContent().split("\\R");
            Collections.addAll(lines, pts);
        }
        catch(Exception e) {
            util.log(LOGPREFIX + "content could not split into lines.");
            return;
        }
        // Reachable even for non-empty content: a body of "\n\n" splits to zero elements because
        // String.split drops trailing empty strings.
        if(lines ==null || lines.size()==0) {
            util.log(LOGPREFIX + "no lines received.");
            return;
        }
        for(String line : lines ) {
            try {
                // Trailing empty fields are dropped, so "OBJECTID;" yields one element and is
                // caught by the pts.length<2 checks below, while "OBJECTID;;x" yields an empty
                // pts[1]. A value containing ";" is cut at its first semicolon.
                pts = line.split(";");
                // Only a line of nothing but semicolons, such as ";;", splits to an empty array. A
                // blank line yields one empty field and simply matches no key.
                if(pts==null || pts.length==0 ) continue;
                
                // Keys are compared case-sensitively. The blocks are not chained with else, so
                // every line is tested against every key. A later line with the same key
                // overwrites the earlier value.
                if(pts[0].equals("TIMESTAMP")) {
                    if(pts.length<2)  {
                        util.log(LOGPREFIX + "TIMESTAMP line is too short: " + line);
                        return;
                    }
                    util.log(LOGPREFIX + "TIMESTAMP = " + pts[1] );
                    // The value is stored only if the util turns it into a ValueObject of type
                    // "DTM". Any other outcome aborts the whole message, unlike the INT keys
                    // below, which are just skipped.
                    ValueObject vts = util.convertStringToValueObject(pts[1]);
                    if(vts==null) {
                        util.log(LOGPREFIX + "TIMESTAMP is not understandable");
                        return;
                    }else {
                        if(!vts.getType().equals("DTM")) {
                            util.log(LOGPREFIX + "TIMESTAMP is invalid");
                            return;
                        }
                        re.setTimestamp(vts.getInstantval());
                    }
                }
                // OBJECTID is optional: an empty value is logged and the field keeps its previous
                // state.
                if(pts[0].equals("OBJECTID")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "OBJECTID is not set");
                    }else {
                        util.log(LOGPREFIX + "OBJECTID = " + pts[1] );
                        re.setObjectid(pts[1]);
                    }
                }
                // EVENTNAME and USER are mandatory only once their line appears. A body that never
                // mentions them still reaches createRegisteredEvent.
                if(pts[0].equals("EVENTNAME")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "EVENTNAME is missing, cannot create RegEvent");
                        return;
                    }else {
                        util.log(LOGPREFIX + "EVENTNAME = " + pts[1] );
                        re.setEventname(pts[1]);
                    }
                }
                if(pts[0].equals("USER")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "USER is missing, cannot create RegEvent");
                        return;
                    }else {
                        util.log(LOGPREFIX + "USER = " + pts[1] );
                        re.setUser(pts[1]);
                    }
                }
                if(pts[0].equals("BALLTYPE")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "BALLTYPE is not set");
                    }else {
                        util.log(LOGPREFIX + "BALLTYPE = " + pts[1] );
                        re.setBalltype(pts[1]);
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
                // Only the exact lowercase text "true" enables THROUGH. "TRUE", "yes" or an empty
                // value all store false.
                if(pts[0].equals("THROUGH")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "THROUGH is not set");
                        re.setThrough(false);
                    }else {
                        util.log(LOGPREFIX + "THROUGH = " + pts[1] );
                        if(pts[1].equals("true")) re.setThrough(true);
                        else re.setThrough(false);
                    }
                }
                if(pts[0].equals("MSGCONV")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "MSGCONV is not set");
                    }else {
                        util.log(LOGPREFIX + "MSGCONV = " + pts[1] );
                        re.setMsgconv(pts[1]);
                    }
                }
                // The four REIN* keys share one pattern. The raw value is logged, and it is stored
                // only when it converts to an "INT" ValueObject; otherwise it is silently left
                // unset.
                if(pts[0].equals("REINSTATE")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "REINSTATE is not set");
                    }else {
                        util.log(LOGPREFIX + "REINSTATE = " + pts[1] );
                        ValueObject vts = util.convertStringToValueObject(pts[1]);
                        if(vts!=null && vts.getType().equals("INT") ) {
                            re.setReinstate(vts.getIntegerval());
                        }
                    }
                }
                if(pts[0].equals("REINRNDPLUS")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "REINRNDPLUS is not set");
                    }else {
                        util.log(LOGPREFIX + "REINRNDPLUS = " + pts[1] );
                        ValueObject vts = util.convertStringToValueObject(pts[1]);
                        if(vts!=null && vts.getType().equals("INT") ) {
                            re.setReinrndplus(vts.getIntegerval());
                        }
                    }
                }
                if(pts[0].equals("REINRNDMINUS")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "REINRNDMINUS is not set");
                    }else {
                        util.log(LOGPREFIX + "REINRNDMINUS = " + pts[1] );
                        ValueObject vts = util.convertStringToValueObject(pts[1]);
                        if(vts!=null && vts.getType().equals("INT") ) {
                            re.setReinrndminus(vts.getIntegerval());
                        }
                    }
                }
                if(pts[0].equals("REINCOUNT")) {
                    if(pts.length<2 || pts[1].equals("")) {
                        util.log(LOGPREFIX + "REINCOUNT is not set");
                    }else {
                        util.log(LOGPREFIX + "REINCOUNT = " + pts[1] );
                        ValueObject vts = util.convertStringToValueObject(pts[1]);
                        if(vts!=null && vts.getType().equals("INT") ) {
                            re.setReincount(vts.getIntegerval());
                        }
                    }
                }
                if(pts[0].equals("DATA")) {
                    // The Attr is created at the first DATA line even when that line is invalid,
                    // so one malformed DATA line still leaves an empty Attr on the event.
                    if( re.getData() == null ) re.setData(new Attr());
                    if(pts.length<3 || pts[1].equals("") || pts[2].equals("")) {
                        util.log(LOGPREFIX + "DATA invalid, skip" );
                    }else {
                        util.log(LOGPREFIX + "DATA: "  + pts[1] + " = " + pts[2] );
                        // The argument order is (node, value, location): "DATA;score;5" passes "5"
                        // as the value and "score" as the location. Repeated DATA lines add to the
                        // same Attr.
                        util.setNodeValue(re.getData(), pts[2], pts[1] );
                    }
                }
                
            }catch( Exception e) {
                // Any exception in a line abandons the whole message rather than just that line.
                util.log(LOGPREFIX + "line not understandable: " + line );
                return;
            }
            
        }
        
        util.log(LOGPREFIX + "Calling util.createRegisteredEvent(re)" );
        // A null or empty return means success; any other text is treated as the error
        // description.
        String result = util.createRegisteredEvent(re);
        util.log(LOGPREFIX + "Returned, result is: "  + result );
        if(result != null && !result.equals("") ) {
            util.log(LOGPREFIX + "ERROR: " + result );
        }else {
            util.log(LOGPREFIX + "RegEvent successfully created" );
        }
        
    }
    
    /**
     * Intentionally empty; the plugin keeps no configuration to reload.
     */
    @Override
    public void reloadConfig(ArrayList<String> changes, PluginUtilInterface util){
    }

}
