/*
 * Tests analytics payloads and the frames that carry them: payloads serialize to fixed JSON keys,
 * and frames add a type, flags and a creation time. Some calls post frames to the shared EventBus
 * singleton, whose posted list is cleared first because other tests write to it too. A drop rule
 * that caps distinct session-property names is checked across a reset. Consent managers pass
 * choices to listeners on another thread, so those assertions wait with a timeout.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void payloadsSerializeToTheirKeys() throws Exception {
        JSONObject session = new SessionEvent(7, 100, 50, 1).toJson();
        // With end 50 below start 100 no end-time key is written, while the next line shows that
        // an end equal to the start, 100, is written.
        assertEquals("{\"fl.frame.version\":1,\"fl.session.id\":7,\"fl.session.elapsed.start.time\":100,"
                + "\"fl.session.id.current.state\":1}", session.toString());
        assertEquals(100, new SessionEvent(7, 100, 100, 1).toJson().getLong("fl.session.elapsed.end.time"));

        Map<String, List<String>> referrer = new HashMap<>();
        // Empty strings are removed from each list and a key whose list ends up empty is removed,
        // so only utm with x remains; a null map leaves the key out entirely.
        referrer.put("utm", Arrays.asList("x", ""));
        referrer.put("e", Collections.singletonList(""));
        assertEquals("{\"utm\":[\"x\"]}", new ReferrerEvent(referrer).toJson().getJSONObject("fl.referrer.map").toString());
        assertFalse(new ReferrerEvent(null).toJson().has("fl.referrer.map"));

        JSONObject gdpr = new GdprConsentData(true, null).toJson();
        assertTrue(gdpr.getBoolean("fl.consent.isGdprScope"));
        // Null consent strings serialize as an empty object, not as a missing key.
        assertEquals(0, gdpr.getJSONObject("fl.consent.strings").length());

        // The negative orientation -3 is written as 0.
        assertEquals("{\"fl.frame.version\":1,\"fl.app.orientation\":0}", new OrientationParams(-3).toJson().toString());

        JSONObject property = new SessionPropertyEvent("level", "3").toJson();
        assertEquals("level", property.getString("fl.session.property.param.name"));
        assertEquals("3", property.getString("fl.session.property.param.value"));
    }

    @Test
    public void payloadBecomesTypedTimestampedFrame() {
        long before = System.currentTimeMillis();
        CcpaOptOutAction frame = new CcpaOptOutAction(new CcpaOptOutAttribute(true));
        assertEquals(EventType.CCPA_OPTOUT, frame.getType());
        assertEquals(174, frame.getType().code);
        // The frame has type CCPA_OPTOUT with code 174, and its JSON is the attribute's payload
        // with the frame version.
        assertEquals("{\"fl.frame.version\":1,\"fl.ccpa.optout\":true}", frame.toJsonString());
        // An active frame reports flags 0x80, and clearing active makes it 0x81.
        assertEquals((byte) 0x80, frame.getFlags());
        assertTrue(frame.isActive());
        // The creation time is taken when the frame is built, so it is not earlier than the time
        // read just before.
        assertTrue(frame.getCreationTimeMillis() >= before);

        frame.active = false;
        assertEquals((byte) 0x81, frame.getFlags());

        SessionIdAttribute session = SessionIdAttribute.create(7, 100, 150, 2);
        assertEquals(EventType.SESSION_ID, session.getType());
        // create wraps a SessionEvent, and its end time, 150, is kept.
        assertEquals(150, ((SessionEvent) session.getData()).endTime);
    }

    @Test
    public void framesArePostedToTheBus() throws Exception {
        List<Frame> posted = EventBus.getInstance().posted;
        // The bus is a process-wide singleton, so earlier tests' frames are cleared before
        // counting.
        posted.clear();
        CcpaOptOutAction.optOut(true);
        DynamicSessionInfoRequest.send();
        OrientationEvent.setOrientation(2);
        OrientationEvent.setOrientation(2);
        OrientationEvent.setOrientation(0);

        // Of the three orientation calls only the first posts a frame, since the repeated 2 and
        // the 0 add nothing, which gives three frames in all.
        assertEquals(3, posted.size());
        assertEquals(EventType.CCPA_OPTOUT, posted.get(0).getType());
        assertEquals(EventType.DYNAMIC_SESSION_INFO, posted.get(1).getType());
        JSONObject info = new JSONObject(posted.get(1).toJsonString());
        assertTrue(info.getBoolean("fl.background.enabled"));
        // The dynamic session info frame reports background enabled and the SDK version code as a
        // string.
        assertEquals("14000000", info.getString("fl.sdk.version.code"));
        assertEquals(EventType.APP_ORIENTATION, posted.get(2).getType());
        assertEquals(2, new JSONObject(posted.get(2).toJsonString()).getInt("fl.app.orientation"));

        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.dispatch(posted.get(0));
        // The dispatcher hands the frame to its inner dispatcher, which records it in routed.
        assertEquals(posted.subList(0, 1), dispatcher.dispatcher.routed);
    }

    @Test
    public void sessionPropertiesDropRuleCapsDistinctNames() {
        SessionPropertiesDropRule rule = new SessionPropertiesDropRule();
        rule.reset();
        for (int i = 0; i < 10; i++) {
            // After reset, the first ten distinct property names, p0 to p9, are accepted.
            assertEquals(DropRule.ACCEPT, rule.evaluate(property("p" + i)));
        }
        // An eleventh distinct name is rejected and logged with the limit of 10.
        assertEquals(DropRule.REJECT, rule.evaluate(property("p10")));
        assertTrue(ShadowLog.getLogsForTag("SessionPropertiesParamsDropRule").get(0).msg.contains("exceeded: 10"));
        // A name already seen is still accepted after the cap is reached, and frames that are not
        // property frames are always let through.
        assertEquals(DropRule.ACCEPT, rule.evaluate(property("p0")));
        assertEquals(DropRule.ACCEPT, rule.evaluate(new CcpaOptOutAction(new CcpaOptOutAttribute(false))));
        rule.reset();
        // reset forgets the names it has seen, so p10 is accepted again.
        assertEquals(DropRule.ACCEPT, rule.evaluate(property("p10")));
    }

    private static Frame property(String name) {
        // Builds a frame with a session property named name and the value v, and overrides its
        // type so the drop rule treats it as a property frame.
        return new BaseEvent(new SessionPropertyEvent(name, "v")) {
            @Override
            public EventType getType() {
                return EventType.SESSION_PROPERTIES_PARAMS;
            }
        };
    }

    @Test
    public void consentChoicesReachListenersThroughTheWorker() throws Exception {
        BlockingQueue<PrivacyConsent> ccpa = new ArrayBlockingQueue<>(2);
        TutorialManager tutorial = new TutorialManager();
        // Listeners run on a worker thread, so the test waits up to five seconds on a queue
        // instead of checking right after the call.
        tutorial.addListener(ccpa::add);
        tutorial.setOptOut(true);
        assertEquals(PrivacyConsent.ConsentOption.OPT_OUT, ccpa.poll(5, TimeUnit.SECONDS).choice);

        BlockingQueue<ConsentState> gdpr = new ArrayBlockingQueue<>(2);
        AchievementManager achievements = new AchievementManager();
        achievements.addListener(gdpr::add);
        ConsentState consent = new ConsentState(true, Collections.singletonMap("iab", "1"));
        achievements.setConsent(consent);
        // The manager keeps the very ConsentState object it was given and passes that same object
        // to its listeners.
        assertSame(consent, achievements.consent);
        assertSame(consent, gdpr.poll(5, TimeUnit.SECONDS));
    }
}
