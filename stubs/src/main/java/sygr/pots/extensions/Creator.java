// Stand-in for the host's plug-in API (see README): a new pot the plug-in asks the host to create.
package sygr.pots.extensions;

import java.util.ArrayList;

public class Creator {
    private String type;
    private String matchkey0;
    private String matchval0;
    private String matchkey1;
    private String matchval1;
    private String matchkey2;
    private String matchval2;
    private String matchkey3;
    private String matchval3;
    private String matchkey4;
    private String matchval4;
    private ArrayList<ExtraMatch> extramatches = new ArrayList<>();
    private String prop0;
    private String prop1;
    private String prop2;
    private String prop3;
    private String prop4;
    private String prop5;
    private String prop6;
    private String prop7;
    private String prop8;
    private String prop9;
    private String initplugin;
    private Attr attr = new Attr();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatchkey0() {
        return matchkey0;
    }

    public void setMatchkey0(String matchkey0) {
        this.matchkey0 = matchkey0;
    }

    public String getMatchval0() {
        return matchval0;
    }

    public void setMatchval0(String matchval0) {
        this.matchval0 = matchval0;
    }

    public String getMatchkey1() {
        return matchkey1;
    }

    public void setMatchkey1(String matchkey1) {
        this.matchkey1 = matchkey1;
    }

    public String getMatchval1() {
        return matchval1;
    }

    public void setMatchval1(String matchval1) {
        this.matchval1 = matchval1;
    }

    public String getMatchkey2() {
        return matchkey2;
    }

    public void setMatchkey2(String matchkey2) {
        this.matchkey2 = matchkey2;
    }

    public String getMatchval2() {
        return matchval2;
    }

    public void setMatchval2(String matchval2) {
        this.matchval2 = matchval2;
    }

    public String getMatchkey3() {
        return matchkey3;
    }

    public void setMatchkey3(String matchkey3) {
        this.matchkey3 = matchkey3;
    }

    public String getMatchval3() {
        return matchval3;
    }

    public void setMatchval3(String matchval3) {
        this.matchval3 = matchval3;
    }

    public String getMatchkey4() {
        return matchkey4;
    }

    public void setMatchkey4(String matchkey4) {
        this.matchkey4 = matchkey4;
    }

    public String getMatchval4() {
        return matchval4;
    }

    public void setMatchval4(String matchval4) {
        this.matchval4 = matchval4;
    }

    public ArrayList<ExtraMatch> getExtramatches() {
        return extramatches;
    }

    public String getProp0() {
        return prop0;
    }

    public void setProp0(String prop0) {
        this.prop0 = prop0;
    }

    public String getProp1() {
        return prop1;
    }

    public void setProp1(String prop1) {
        this.prop1 = prop1;
    }

    public String getProp2() {
        return prop2;
    }

    public void setProp2(String prop2) {
        this.prop2 = prop2;
    }

    public String getProp3() {
        return prop3;
    }

    public void setProp3(String prop3) {
        this.prop3 = prop3;
    }

    public String getProp4() {
        return prop4;
    }

    public void setProp4(String prop4) {
        this.prop4 = prop4;
    }

    public String getProp5() {
        return prop5;
    }

    public void setProp5(String prop5) {
        this.prop5 = prop5;
    }

    public String getProp6() {
        return prop6;
    }

    public void setProp6(String prop6) {
        this.prop6 = prop6;
    }

    public String getProp7() {
        return prop7;
    }

    public void setProp7(String prop7) {
        this.prop7 = prop7;
    }

    public String getProp8() {
        return prop8;
    }

    public void setProp8(String prop8) {
        this.prop8 = prop8;
    }

    public String getProp9() {
        return prop9;
    }

    public void setProp9(String prop9) {
        this.prop9 = prop9;
    }

    public String getInitplugin() {
        return initplugin;
    }

    public void setInitplugin(String initplugin) {
        this.initplugin = initplugin;
    }

    public Attr getAttr() {
        return attr;
    }

    public void setAttr(Attr attr) {
        this.attr = attr;
    }

    @Override
    public String toString() {
        return "Creator type=" + type + " match0=" + matchkey0 + "=" + matchval0 + " match1=" + matchkey1 + "=" + matchval1
                + " match2=" + matchkey2 + "=" + matchval2 + " match3=" + matchkey3 + "=" + matchval3 + " match4=" + matchkey4 + "=" + matchval4
                + " extramatches=" + extramatches + " props=" + prop0 + "," + prop1 + "," + prop2 + "," + prop3 + "," + prop4
                + "," + prop5 + "," + prop6 + "," + prop7 + "," + prop8 + "," + prop9 + " initplugin=" + initplugin
                + System.lineSeparator() + attr.toString();
    }
}
