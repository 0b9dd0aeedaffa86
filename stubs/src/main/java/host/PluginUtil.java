// Stand-in for the host's plug-in services (see README): logs, converts values, edits Attr trees
// and keeps the registered events in memory.
package host;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Objects;

import sygr.pots.extensions.Attr;
import sygr.pots.extensions.PluginUtilInterface;
import sygr.pots.extensions.RegEvent;
import sygr.pots.extensions.ValueObject;

public class PluginUtil implements PluginUtilInterface {
    private ArrayList<RegEvent> registeredEvents = new ArrayList<>();

    public ArrayList<RegEvent> getRegisteredEvents() {
        return registeredEvents;
    }

    @Override
    public void log(String text) {
        System.out.println(text);
    }

    @Override
    public ValueObject convertStringToValueObject(String text) {
        if(text==null) return null;
        ValueObject vo = new ValueObject();
        try {
            vo.setIntegerval(Integer.parseInt(text));
            vo.setType("INT");
            return vo;
        }
        catch(NumberFormatException e) {
        }
        try {
            vo.setInstantval(Instant.parse(text));
            vo.setType("DTM");
            return vo;
        }
        catch(DateTimeParseException e) {
            return null;
        }
    }

    @Override
    public void setNodeValue(Attr attr, String value, String location) {
        node(attr, location).setValue(value);
    }

    @Override
    public void setNode(Attr attr, Attr node, String location) {
        if(node==null) return;
        Attr target = node(attr, location);
        target.setValue(node.getValue());
        for(Attr child : node.getChildren()) {
            setNode(target, child, child.getName());
        }
    }

    /** The node at a "/"-separated path of names under attr; missing nodes are created. */
    private Attr node(Attr attr, String location) {
        Attr current = attr;
        for(String name : location.split("/")) {
            Attr child = current.getChild(name);
            if(child==null) {
                child = new Attr();
                child.setName(name);
                current.getChildren().add(child);
            }
            current = child;
        }
        return current;
    }

    @Override
    public String createRegisteredEvent(RegEvent re) {
        if(re.getTimestamp()==null) return "RegEvent has no timestamp";
        if(re.getEventname()==null || re.getEventname().equals("")) return "RegEvent has no event name";
        if(re.getUser()==null || re.getUser().equals("")) return "RegEvent has no user";
        registeredEvents.add(re);
        return "";
    }

    @Override
    public boolean deleteRegisteredEvent(String objectid, String eventname, String matchkey, String matchval) {
        return registeredEvents.removeIf(re -> Objects.equals(re.getObjectid(), objectid)
                && Objects.equals(re.getEventname(), eventname)
                && Objects.equals(re.getMatchkey(), matchkey)
                && Objects.equals(re.getMatchval(), matchval));
    }
}
