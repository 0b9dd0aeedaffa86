/*
 * Runs the landator plug-ins through PluginInterface.execute the way the host would, then checks
 * what each one leaves behind. Message-driven plug-ins get semicolon-separated lines joined into
 * messageIn. Their results show up either as RegEvents kept by the shared util or as Creators in
 * messageOut. The exec plug-in instead gets a RegEvent in transfer and answers with an Updater.
 * Several tests change the separator partway through to prove that CRLF-joined content parses the
 * same way.
 */
package landator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import host.PluginUtil;
import sygr.pots.extensions.Creator;
import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.RegEvent;
import sygr.pots.extensions.Updater;

/** Drives each plug-in as the host does: a message in messageIn, the stand-in util shared by the runs. */
class PluginsTest {
    /**
     * JUnit Jupiter builds a new test instance for each test method, so every test starts with an
     * empty event list. Within one test, events pile up across run calls, which is why later
     * assertions read index 1.
     */
    private PluginUtil util = new PluginUtil();
    /**
     * Tests reassign this to "\r\n". The change lasts only for the rest of that test, because the
     * field belongs to the per-test instance.
     */
    private String separator = System.lineSeparator();

    /**
     * Builds a fresh PluginData on each call and returns it, so callers can inspect messageOut.
     * With no lines, String.join gives "", which the empty-content test relies on.
     */
    private PluginData run(PluginInterface plugin, String... lines) {
        PluginData data = new PluginData();
        data.messageIn.setContent(String.join(separator, lines));
        plugin.execute(data, util);
        return data;
    }

    /** A create message that registers, with more lines after it. */
    private static String[] event(String... more) {
        // The six defaults always come first and the extra lines follow. A repeated key such as
        // "OBJECTID;pot-18" therefore takes effect only if the plug-in lets the later line win,
        // and the tests expect exactly that.
        return Stream.concat(Stream.of("TIMESTAMP;2026-12-24T10:00:00Z", "OBJECTID;pot-17", "EVENTNAME;christmas",
                "USER;alice", "MATCHKEY;city", "MATCHVAL;Vienna"), Stream.of(more)).toArray(String[]::new);
    }

    // create

    @Test
    void createRegistersTheEventWithEveryField() {
        // Sets every RegEvent field once. The DATA line is a "/"-separated path plus a value,
        // expected to become the nested node reward → coins with value "50".
        run(new MsgConvCreateRegEvent(), event("BALLTYPE;Gift", "THROUGH;true", "MSGCONV;landator.MsgConvExecRegEvent",
                "REINSTATE;3600", "REINRNDPLUS;60", "REINRNDMINUS;30", "REINCOUNT;2", "DATA;reward/coins;50"));
        assertEquals(1, util.getRegisteredEvents().size());
        RegEvent re = util.getRegisteredEvents().get(0);
        assertEquals(Instant.parse("2026-12-24T10:00:00Z"), re.getTimestamp());
        assertEquals(List.of("pot-17", "christmas", "alice", "Gift", "city", "Vienna", "landator.MsgConvExecRegEvent"),
                List.of(re.getObjectid(), re.getEventname(), re.getUser(), re.getBalltype(), re.getMatchkey(), re.getMatchval(), re.getMsgconv()));
        assertTrue(re.isThrough());
        assertEquals(List.of(3600, 60, 30, 2), List.of(re.getReinstate(), re.getReinrndplus(), re.getReinrndminus(), re.getReincount()));
        assertEquals("50", re.getData().getChild("reward").getChild("coins").getValue());

        // The second message repeats OBJECTID. It is expected to override pot-17 while keeping the
        // default MATCHVAL, and to land at index 1 behind the first event.
        separator = "\r\n";
        run(new MsgConvCreateRegEvent(), event("OBJECTID;pot-18", "THROUGH;true"));
        assertEquals(2, util.getRegisteredEvents().size());
        re = util.getRegisteredEvents().get(1);
        assertEquals(List.of("pot-18", "Vienna"), List.of(re.getObjectid(), re.getMatchval()));
        assertTrue(re.isThrough());
    }

    @Test
    void createRegistersNothingForABadTimestampOrAnEmptyEventnameOrUser() {
        // Each bad line comes after the valid TIMESTAMP, EVENTNAME and USER defaults, so it has to
        // override them to block registration. The list stays empty across iterations, so every
        // check covers all earlier cases too, and the line itself is the failure message.
        for(String line : new String[] {"TIMESTAMP", "TIMESTAMP;tomorrow", "TIMESTAMP;42", "EVENTNAME;", "USER;"}) {
            run(new MsgConvCreateRegEvent(), event(line));
            assertTrue(util.getRegisteredEvents().isEmpty(), line);
        }
    }

    @Test
    void createTakesOnlyLowercaseTrueAndWholeNumbers() {
        // "THROUGH;TRUE" comes after "THROUGH;true" and is expected to leave through false, so
        // only the exact lowercase word counts. "REINCOUNT;many" is expected to leave the int at
        // 0.
        run(new MsgConvCreateRegEvent(), event("THROUGH;true", "THROUGH;TRUE", "REINCOUNT;many"));
        RegEvent re = util.getRegisteredEvents().get(0);
        assertFalse(re.isThrough());
        assertEquals(0, re.getReincount());
    }

    // test pot

    @Test
    void createTestPotAddsOneCreator() {
        // PROPS carries eleven values, but only p0 to p9 are expected, one per prop field.
        // EXTRAMATCH lines are expected to be appended in message order.
        PluginData data = run(new MsgConvCreateTestPot(), "POTTYPE;TestPot", "MATCH0;k0;v0", "MATCH1;k1;v1", "MATCH2;k2;v2",
                "MATCH3;k3;v3", "MATCH4;k4;v4", "EXTRAMATCH;color;red", "EXTRAMATCH;size;large",
                "PROPS;p0;p1;p2;p3;p4;p5;p6;p7;p8;p9;p10", "INITPLUGIN;landator.MsgConvExecRegEvent", "ATTR;owner/name;alice");
        assertEquals(1, data.messageOut.getCreators().size());
        Creator cr = data.messageOut.getCreators().get(0);
        assertEquals("TestPot", cr.getType());
        assertEquals(List.of("k0", "v0", "k1", "v1", "k2", "v2", "k3", "v3", "k4", "v4"), List.of(cr.getMatchkey0(), cr.getMatchval0(),
                cr.getMatchkey1(), cr.getMatchval1(), cr.getMatchkey2(), cr.getMatchval2(), cr.getMatchkey3(), cr.getMatchval3(),
                cr.getMatchkey4(), cr.getMatchval4()));
        // The list's toString prints each pair as key=value in insertion order, giving
        // "[color=red, size=large]".
        assertEquals("[color=red, size=large]", cr.getExtramatches().toString());
        assertEquals(List.of("p0", "p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9"), List.of(cr.getProp0(), cr.getProp1(),
                cr.getProp2(), cr.getProp3(), cr.getProp4(), cr.getProp5(), cr.getProp6(), cr.getProp7(), cr.getProp8(), cr.getProp9()));
        assertEquals("landator.MsgConvExecRegEvent", cr.getInitplugin());
        assertEquals("alice", cr.getAttr().getChild("owner").getChild("name").getValue());

        separator = "\r\n";
        // A CRLF message with only POTTYPE and MATCH0 must still yield a creator.
        cr = run(new MsgConvCreateTestPot(), "POTTYPE;TestPot", "MATCH0;k0;v0").messageOut.getCreators().get(0);
        assertEquals(List.of("TestPot", "v0"), List.of(cr.getType(), cr.getMatchval0()));
    }

    @Test
    void createTestPotAddsNoCreatorForAShortLine() {
        // Each line is one field short: a tag without a value, a MATCH key without a value, or an
        // ATTR path without a value. Even with a valid POTTYPE line before it, the whole creator
        // is expected to be dropped, not just that field.
        for(String line : new String[] {"POTTYPE", "MATCH0;k", "MATCH1;k", "MATCH2;k", "MATCH3;k", "MATCH4;k", "EXTRAMATCH;k",
                "PROPS", "INITPLUGIN", "ATTR;owner"}) {
            assertTrue(run(new MsgConvCreateTestPot(), "POTTYPE;TestPot", line).messageOut.getCreators().isEmpty(), line);
        }
    }

    // delete

    @Test
    void deleteRemovesTheNamedEventOnly() {
        // The two events differ only in OBJECTID, so the delete must match on all four keys to
        // remove just one of them.
        run(new MsgConvCreateRegEvent(), event());
        run(new MsgConvCreateRegEvent(), event("OBJECTID;pot-18"));
        run(new MsgConvDeleteRegEvent(), "OBJECTID;pot-17", "EVENTNAME;christmas", "MATCHKEY;city", "MATCHVAL;Vienna");
        assertEquals(1, util.getRegisteredEvents().size());
        assertEquals("pot-18", util.getRegisteredEvents().get(0).getObjectid());
        // The trailing empty EVENTNAME line must keep pot-18 from being deleted, so the count
        // stays 1.
        run(new MsgConvDeleteRegEvent(), "OBJECTID;pot-18", "EVENTNAME;christmas", "EVENTNAME;", "MATCHKEY;city", "MATCHVAL;Vienna");
        assertEquals(1, util.getRegisteredEvents().size());
    }

    // exec

    @Test
    void execAnswersTheFiredEventWithAnUpdater() {
        run(new MsgConvCreateRegEvent(), event("DATA;reward/coins;50"));
        PluginData data = new PluginData();
        // Hands the event over in transfer, as Host does when it fires an event, rather than
        // through messageIn.
        data.transfer.add(util.getRegisteredEvents().get(0));
        new MsgConvExecRegEvent().execute(data, util);
        assertEquals(1, data.messageOut.getUpdaters().size());
        Updater up = data.messageOut.getUpdaters().get(0);
        // Type, matchkey and matchval are fixed values that don't depend on the event. The event's
        // DATA tree is expected to be copied under the "Data from the RegEvent" node.
        assertEquals(List.of("RegevTest", "RegEvExec", "RegEvExec"), List.of(up.getType(), up.getMatchkey(), up.getMatchval()));
        assertTrue(up.isThrough());
        assertEquals("This is coming from the plugin test", up.getAttr().getChild("remark").getValue());
        assertEquals("50", up.getAttr().getChild("Data from the RegEvent").getChild("reward").getChild("coins").getValue());
    }

    @Test
    void execAddsNoUpdaterWithoutARegEvent() {
        PluginData data = new PluginData();
        // A non-RegEvent entry and then a null transfer list must both be ignored without
        // throwing. The same data is reused, so the final check covers both runs.
        data.transfer.add("not an event");
        new MsgConvExecRegEvent().execute(data, util);
        data.transfer = null;
        new MsgConvExecRegEvent().execute(data, util);
        assertTrue(data.messageOut.getUpdaters().isEmpty());
    }

    // all

    @Test
    void emptyOrMissingContentDoesNothing() {
        // Covers the three message-driven plug-ins with empty content, null content and a null
        // messageIn. Only messageIn is nulled, so messageOut can still be checked.
        for(PluginInterface plugin : Arrays.asList(new MsgConvCreateRegEvent(), new MsgConvCreateTestPot(), new MsgConvDeleteRegEvent())) {
            PluginData empty = run(plugin);
            PluginData nullContent = new PluginData();
            nullContent.messageIn.setContent(null);
            plugin.execute(nullContent, util);
            PluginData noMessage = new PluginData();
            noMessage.messageIn = null;
            plugin.execute(noMessage, util);
            for(PluginData data : List.of(empty, nullContent, noMessage)) {
                assertTrue(data.messageOut.getCreators().isEmpty(), plugin.getClass().getName());
            }
        }
        // The create plug-in also must not register anything in any of these cases.
        assertTrue(util.getRegisteredEvents().isEmpty());
    }
}
