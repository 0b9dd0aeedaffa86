/*
 * Builds a Creator from a text message body and adds it to data.messageOut. The body is split into
 * lines, and each line into ";" fields keyed by field 0. The keys fill in the pot type, five fixed
 * match pairs, any number of extra matches, up to ten props, an init plugin name and attribute
 * nodes. A known key with too few fields, or any exception, ends execute without adding the
 * Creator. Otherwise the Creator is added after the last line, even if no known key was seen.
 */
package landator;

import java.util.ArrayList;
import java.util.Collections;

import sygr.pots.extensions.Creator;
import sygr.pots.extensions.ExtraMatch;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.PluginUtilInterface;

public class MsgConvCreateTestPot implements PluginInterface {
    private String LOGPREFIX = "LandaTor: ";
    
    @Override
    public void execute(PluginData data, PluginUtilInterface util) {
        if(data==null) return;
        if(util==null) return;
        
        // An empty body stops here, so no Creator reaches messageOut.
        if(data.messageIn==null || data.messageIn.getContent()==null || data.messageIn.getContent().equals("")) {
            util.log(LOGPREFIX + "no content arrived.");
            return;
        }
        Creator cr = new Creator();
        String pts[];
        ArrayList<String> lines = new ArrayList();
        
        try {
            // "\\R" splits on any line-break sequence. Trailing blank lines vanish because split
            // drops trailing empty strings.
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
                // Trailing empty fields are dropped, so "MATCH0;key;" has length 2 and fails the
                // length check. Empty middle fields are accepted, so "MATCH0;;x" stores an empty
                // key.
                pts = line.split(";");
                if(pts==null || pts.length==0 ) continue;
                
                // Keys are case-sensitive and every block is tested for each line. A repeated
                // POTTYPE, MATCHn or INITPLUGIN line overwrites the earlier value.
                if(pts[0].equals("POTTYPE")) {
                    if(pts.length<2)  {
                        util.log(LOGPREFIX + "POTTYPE line incorrect");
                        return;
                    }
                    cr.setType(pts[1]);
                    util.log(LOGPREFIX + "POTTYPE = " + cr.getType());
                }
                // MATCH0 to MATCH4 are five fixed slots: each line fills exactly one key/value
                // pair, and fields after the third are ignored.
                if(pts[0].equals("MATCH0")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "MATCH0 line incorrect");
                        return;
                    }
                    cr.setMatchkey0(pts[1]);
                    cr.setMatchval0(pts[2]);
                    util.log(LOGPREFIX + "MATCH0 = " + cr.getMatchkey0() + " - " + cr.getMatchval0());
                }
                if(pts[0].equals("MATCH1")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "MATCH1 line incorrect");
                        return;
                    }
                    cr.setMatchkey1(pts[1]);
                    cr.setMatchval1(pts[2]);
                    util.log(LOGPREFIX + "MATCH1 = " + cr.getMatchkey1() + " - " + cr.getMatchval1());
                }
                if(pts[0].equals("MATCH2")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "MATCH2 line incorrect");
                        return;
                    }
                    cr.setMatchkey2(pts[1]);
                    cr.setMatchval2(pts[2]);
                    util.log(LOGPREFIX + "MATCH2 = " + cr.getMatchkey2() + " - " + cr.getMatchval2());
                }
                if(pts[0].equals("MATCH3")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "MATCH3 line incorrect");
                        return;
                    }
                    cr.setMatchkey3(pts[1]);
                    cr.setMatchval3(pts[2]);
                    util.log(LOGPREFIX + "MATCH3 = " + cr.getMatchkey3() + " - " + cr.getMatchval3());
                }
                if(pts[0].equals("MATCH4")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "MATCH4 line incorrect");
                        return;
                    }
                    cr.setMatchkey4(pts[1]);
                    cr.setMatchval4(pts[2]);
                    util.log(LOGPREFIX + "MATCH4 = " + cr.getMatchkey4() + " - " + cr.getMatchval4());
                }
                // Each EXTRAMATCH line appends a new ExtraMatch, so unlike MATCH0-4, repeats
                // accumulate instead of overwriting.
                if(pts[0].equals("EXTRAMATCH")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "EXTRAMATCH line incorrect");
                        return;
                    }
                    ExtraMatch em = new ExtraMatch();
                    em.setMatchkey(pts[1]);
                    em.setMatchval(pts[2]);
                    cr.getExtramatches().add(em);
                    util.log(LOGPREFIX + "EXTRAMATCH = " + pts[1] + " - " + pts[2]);
                }
                // Fields map by position: pts[1] goes to prop0 and so on up to pts[10] for prop9;
                // anything beyond that is ignored. For example, "PROPS;a;b;c" sets prop0 to prop2
                // and leaves the rest as they were, including values from an earlier PROPS line.
                if(pts[0].equals("PROPS")) {
                    if(pts.length<2)  {
                        util.log(LOGPREFIX + "PROPS line incorrect");
                        return;
                    }
                    cr.setProp0(pts[1]);
                    if(pts.length>2) cr.setProp1(pts[2]);
                    if(pts.length>3) cr.setProp2(pts[3]);
                    if(pts.length>4) cr.setProp3(pts[4]);
                    if(pts.length>5) cr.setProp4(pts[5]);
                    if(pts.length>6) cr.setProp5(pts[6]);
                    if(pts.length>7) cr.setProp6(pts[7]);
                    if(pts.length>8) cr.setProp7(pts[8]);
                    if(pts.length>9) cr.setProp8(pts[9]);
                    if(pts.length>10) cr.setProp9(pts[10]);
                    // Props that no PROPS line set are logged with whatever the getters return for
                    // them.
                    util.log(LOGPREFIX + "PROPS = " + cr.getProp0() + " - " + cr.getProp1() + " - " + cr.getProp2() + " - " + cr.getProp3() + " - " + cr.getProp4() + " - " + cr.getProp5() + " - " + cr.getProp6() + " - " + cr.getProp7() + " - " + cr.getProp8() + " - " + cr.getProp9());
                }
                if(pts[0].equals("INITPLUGIN")) {
                    if(pts.length<2)  {
                        util.log(LOGPREFIX + "INITPLUGIN line incorrect");
                        return;
                    }
                    cr.setInitplugin(pts[1]);
                    util.log(LOGPREFIX + "INITPLUGIN = " + cr.getInitplugin());
                }
                if(pts[0].equals("ATTR")) {
                    if(pts.length<3)  {
                        util.log(LOGPREFIX + "ATTR line incorrect");
                        return;
                    }
                    String location = pts[1];
                    String value = pts[2];
                    // setNodeValue takes the value before the location, which is the reverse of
                    // the field order in the line.
                    util.setNodeValue(cr.getAttr(), value, location);
                    util.log(LOGPREFIX + "ATTR added: = " + location + " = " + value );
                }
                
            }catch( Exception e) {
                // One bad line abandons the whole message, and the partly filled Creator is
                // discarded.
                util.log(LOGPREFIX + "line not understandable: " + line );
                return;
            }
            
        }
        util.log(LOGPREFIX + "Adding Creator" );
        // Reached only after every line has been processed without an abort; this is the single
        // point where the Creator leaves the plugin.
        data.messageOut.addCreator(cr);
        
    }
    /**
     * Intentionally empty; the plugin keeps no configuration to reload.
     */
    @Override
    public void reloadConfig(ArrayList<String> changes, PluginUtilInterface util){
    }

}
