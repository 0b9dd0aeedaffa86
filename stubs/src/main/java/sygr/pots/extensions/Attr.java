// Stand-in for the host's plug-in API (see README): a tree of named nodes, each with a value and children.
package sygr.pots.extensions;

import java.util.ArrayList;

public class Attr {
    private String name;
    private String value;
    private ArrayList<Attr> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<Attr> getChildren() {
        return children;
    }

    public Attr getChild(String name) {
        for(Attr child : children) {
            if(child.getName().equals(name)) return child;
        }
        return null;
    }

    @Override
    public String toString() {
        return toString("");
    }

    private String toString(String indent) {
        StringBuilder sb = new StringBuilder();
        for(Attr child : children) {
            sb.append(indent).append(child.getName());
            if(child.getValue()!=null) sb.append(" = ").append(child.getValue());
            sb.append(System.lineSeparator()).append(child.toString(indent + "    "));
        }
        return sb.toString();
    }
}
